/*
 * Tests which sounds play for given biomes, heights, times, rain and sky, each by running ticks
 * through Game.run and checking the result with Game.heard. The settings stay at their defaults,
 * so every group is on.
 */
package ixmemex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SoundsTest {
	@BeforeEach
	void start() throws Exception {
		Main.start();
	}

	@Test
	void birdsSingByDayAndByNightInTemperateBiomes() {
		String day = Game.run("biome minecraft:forest 0.7", "pos 0 70 0", "time 1000", "tick 10000");
		Game.heard(day, "matmos:jour", true);
		Game.heard(day, "matmos:v2jour", true);
		Game.heard(day, "matmos:nuit", false);
		String night = Game.run("time 13000", "tick 9900");
		Game.heard(night, "matmos:nuit", true);
		Game.heard(night, "matmos:v2nuit", true);
		Game.heard(night, "matmos:jour", false);
		// Same time of day but in the desert case: the day birds must stay silent.
		Game.heard(Game.run("biome minecraft:desert 2.0", "time 1000", "tick 10000"), "matmos:jour", false);
	}

	@Test
	void theBeachSoundsByDayAndCrittersAtNightOnLaterDays() {
		Game.heard(Game.run("biome minecraft:beach 0.8", "pos 0 70 0", "time 1000", "tick 10000"), "matmos:plage", true);
		// Several time and tick steps in a row, after which only the night critters, not the beach
		// sound, may be heard.
		String night = Game.run("time 85000", "tick 9900", "time 109000", "tick 9900");
		Game.heard(night, "matmos:critter1", true);
		Game.heard(night, "matmos:plage", false);
	}

	@Test
	void rainIsHeardUnderOpenSkyOnly() {
		Game.heard(Game.run("biome minecraft:desert 2.0", "pos 0 90 0", "rain on", "tick 5000"), "matmos:pluie", true);
		// Only the sky changes from the previous run, so switching the sky off alone must stop the
		// rain sound.
		Game.heard(Game.run("sky off", "tick 5000"), "matmos:pluie", false);
	}

	@Test
	void windBlowsSoftlyOnThePlainsAndStronglyUpHigh() {
		String plains = Game.run("biome minecraft:desert 2.0", "pos 0 70 0", "tick 10000");
		Game.heard(plains, "matmos:ventplaine", true);
		Game.heard(plains, "matmos:ventfort", false);
		// Moving up to 110 must swap the plains wind for the strong wind.
		String high = Game.run("pos 0 110 0", "tick 5000");
		Game.heard(high, "matmos:ventfort", true);
		Game.heard(high, "matmos:ventplaine", false);
	}

	@Test
	void cavesSoundUndergroundOnly() {
		String underground = Game.run("biome minecraft:desert 2.0", "pos 0 40 0", "sky off", "tick 10000");
		Game.heard(underground, "matmos:cave", true);
		Game.heard(underground, "matmos:ambientcave", true);
		// Turning the sky back on at the same depth must stop the ambient cave loop.
		Game.heard(Game.run("sky on", "tick 10000"), "matmos:ambientcave", false);
	}

	@Test
	void nothingIsHeardOutsideEveryCondition() {
		// In the desert at 90, with no rain and the sky on, neither side may play anything in
		// 20000 ticks.
		String output = Game.run("biome minecraft:desert 2.0", "pos 0 90 0", "tick 20000");
		assertTrue(output.contains("client: no sound") && output.contains("server: no sound"), output);
	}
}
