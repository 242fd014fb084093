// Stand-in for Minecraft 1.19.4 (not the game): a side of a block; the mod only passes null.
package net.minecraft.core;

/**
 * No constants here; Minecraft's has the six sides, DOWN to EAST.
 */
public enum Direction {
}
