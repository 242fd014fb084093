// Stand-in for Minecraft 1.19.4 (not the game): a stack of items, here only the empty one.
package net.minecraft.world.item;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack();
}
