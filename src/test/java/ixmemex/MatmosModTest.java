/*
 * Tests that loading registers the mod's sounds, settings menu, screen, key mapping and
 * capability, and that key 296 opens the settings while 256 closes them. Every test starts from
 * Main.start() and drives the game through Game.run commands.
 */
package ixmemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixmemex.client.gui.SetingsScreen;
import ixmemex.init.MatmosModKeyMappings;
import ixmemex.init.MatmosModMenus;
import ixmemex.init.MatmosModSounds;
import ixmemex.network.MatmosModVariables;
import ixmemex.world.inventory.SetingsMenu;

import java.lang.reflect.Field;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MatmosModTest {
	@BeforeEach
	void start() throws Exception {
		Main.start();
	}

	@Test
	void loadsSoundsMenuKeyAndScreen() throws Exception {
		// Counts each public RegistryObject field of MatmosModSounds and checks that it is the
		// sound registered under its lower-cased field name. The total must be 108, so adding or
		// removing a sound means changing that number.
		int sounds = 0;
		for (Field field : MatmosModSounds.class.getFields()) {
			if (field.getType() == RegistryObject.class) {
				assertSame(((RegistryObject<?>) field.get(null)).get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos", field.getName().toLowerCase())));
				sounds++;
			}
		}
		assertEquals(108, sounds);
		assertSame(MatmosModMenus.SETINGS.get(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("matmos:setings")));
		assertTrue(MenuScreens.SCREENS.containsKey(MatmosModMenus.SETINGS.get()));
		assertTrue(KeyMapping.ALL.contains(MatmosModKeyMappings.RACOURCISETINGS));
		assertEquals(296, MatmosModKeyMappings.RACOURCISETINGS.key);
		assertTrue(RegisterCapabilitiesEvent.REGISTERED.contains(MatmosModVariables.PlayerVariables.class));
	}

	@Test
	void f7OpensTheSettingsAndEscapeClosesThem() {
		Minecraft minecraft = Minecraft.m_91087_();
		// The position is set first because the menu takes its x, y, z from where the player is
		// when the key is pressed.
		Game.run("pos 3 70 -5", "key 296");
		assertInstanceOf(SetingsScreen.class, minecraft.f_91080_);
		// The server player and the local player must each have a SetingsMenu open.
		assertInstanceOf(SetingsMenu.class, minecraft.serverPlayer.f_36096_);
		SetingsMenu menu = assertInstanceOf(SetingsMenu.class, minecraft.f_91074_.f_36096_);
		// The client menu got the position through the opening buffer: pos 3 70 -5 must come out
		// as 3 70 -5.
		assertEquals("3 70 -5", menu.x + " " + menu.y + " " + menu.z);
		String screen = Game.run("screen");
		assertTrue(screen.contains("texture matmos:textures/screens/setings.png"), screen);
		assertTrue(screen.contains("label \"Matmos Mods\""), screen);
		// Splitting on "\nbutton " gives one more piece than there are matches, hence the -1.
		// Twelve buttons are expected, four of them labelled "On" and four "Off".
		assertEquals(12, screen.split("\nbutton ").length - 1, screen);
		for (String words : new String[]{"Global sound", "Cave sound effect", "Wind", "Cave sound loop"})
			assertTrue(screen.contains("\"" + words + "\""), words);
		assertEquals(4, screen.split("\"On\"").length - 1);
		assertEquals(4, screen.split("\"Off\"").length - 1);
		// Escape must close the screen on the client and the menu on the server.
		Game.run("key 256");
		assertNull(minecraft.f_91080_);
		assertNull(minecraft.serverPlayer.f_36096_);
	}
}
