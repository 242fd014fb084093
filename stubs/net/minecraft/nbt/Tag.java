// Stand-in for Minecraft 1.19.4 (not the game): a value in saved data.
package net.minecraft.nbt;

public interface Tag {
}
