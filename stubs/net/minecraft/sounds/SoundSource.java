// Stand-in for Minecraft 1.19.4 (not the game): the sound categories.
package net.minecraft.sounds;

public enum SoundSource {
	/**
	 * Only two categories here; Minecraft's enum has ten.
	 */
	AMBIENT, NEUTRAL
}
