/*
 * Tests that the settings buttons change the per-player flags on both sides, that the flags
 * survive a relog, a death and a dimension change, and that each switch silences only its own
 * sounds. Before each test a game is started and the settings are opened with key 296.
 */
package ixmemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixmemex.network.MatmosModVariables;
import ixmemex.procedures.VolumeProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsTest {
	@BeforeEach
	void openTheSettings() throws Exception {
		Main.start();
		Game.run("key 296");
	}

	/**
	 * Gives null when the capability is missing, so a test then fails on a null pointer instead of
	 * reading defaults.
	 */
	private static MatmosModVariables.PlayerVariables variables(Player player) {
		return player.getCapability(MatmosModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void globalSoundOffSilencesEverySoundAndOnBringsThemBack() {
		Minecraft minecraft = Minecraft.m_91087_();
		// click 1 turns global sound off. After 20000 ticks in a forest at pos 0 70 0, neither
		// side may have played anything, and both players' copies must read false.
		String off = Game.run("click 1", "biome minecraft:forest 0.7", "pos 0 70 0", "tick 20000");
		assertFalse(variables(minecraft.serverPlayer).volumematmos);
		assertFalse(variables(minecraft.f_91074_).volumematmos);
		assertTrue(off.contains("client: no sound") && off.contains("server: no sound"), off);
		Game.heard(Game.run("click 0", "tick 20000"), "matmos:jour", true);
		assertTrue(variables(minecraft.f_91074_).volumematmos);
	}

	@Test
	void aChangeOnTheServerReachesTheClientBySync() {
		Minecraft minecraft = Minecraft.m_91087_();
		// The client copy is set to false by hand. Running the server procedure must overwrite it
		// through the sync message, which shows that the client value comes from the server.
		variables(minecraft.f_91074_).volumematmos = false;
		VolumeProcedure.execute(minecraft.serverPlayer);
		assertTrue(variables(minecraft.f_91074_).volumematmos);
	}

	@Test
	void theSettingsOutliveARelogADeathAndADimensionChange() {
		Minecraft minecraft = Minecraft.m_91087_();
		Game.run("click 1");
		// The moves run one after another in the same game, each starting from the state the
		// previous one left. After each, both players must still show volumematmos false and the
		// other three flags true.
		for (String move : new String[]{"relog", "die", "dimension"}) {
			Game.run(move);
			for (Player player : new Player[]{minecraft.serverPlayer, minecraft.f_91074_}) {
				MatmosModVariables.PlayerVariables variables = variables(player);
				assertEquals("false true true true", variables.volumematmos + " " + variables.wind + " " + variables.cavesoundeffect + " " + variables.cavesoundloop, move);
			}
		}
	}

	@Test
	void eachSwitchSilencesOnlyItsOwnSounds() {
		// Each row gives the off button, the on button, a position where that group plays, and a
		// sound name. heard uses contains, so "matmos:cave" also matches matmos:cave1 and so on,
		// but not matmos:ambientcave.
		String[][] switches = {{"8", "7", "pos 0 110 0", "matmos:ventfort"}, {"5", "4", "pos 0 40 0", "matmos:cave"}, {"11", "10", "pos 0 40 0", "matmos:ambientcave"}};
		Game.run("biome minecraft:forest 0.7", "sky off");
		for (String[] button : switches) {
			String off = Game.run("click " + button[0], button[2], "tick 20000");
			Game.heard(off, button[3], false);
			// Some other matmos sound must still reach the client, so only the switched group has
			// gone quiet.
			assertTrue(off.split("client: matmos:").length > 1 && off.contains("server: no sound"), off);
			Game.heard(Game.run("click " + button[1], "tick 20000"), button[3], true);
		}
	}
}
