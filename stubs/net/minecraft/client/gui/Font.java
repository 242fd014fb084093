// Stand-in for Minecraft 1.19.4 (not the game): draws text, here as a line of output.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Font {
	public void m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
		// Prints the text instead of drawing it; Minecraft's draws it in the given color.
		System.out.println("label \"" + text.getString() + "\" at " + (int) x + "," + (int) y);
	}
}
