// Stand-in for Minecraft 1.19.4 (not the game): a screen and its buttons, drawn as text.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Screen {
	public final List<Button> renderables = new ArrayList<>();
	protected Minecraft f_96541_;
	protected Font f_96547_;
	public int f_96543_, f_96544_;

	protected Screen(Component title) {
	}

	public final void m_6575_(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		renderables.clear();
		m_7856_();
	}

	protected void m_7856_() {
	}

	public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		for (int i = 0; i < renderables.size(); i++)
			System.out.println("button " + i + " " + renderables.get(i));
	}

	public void m_7333_(PoseStack poseStack) {
	}

	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		// Always false here, so Escape never closes the screen, unlike the game, where key 256
		// calls the close method when closing on Escape is allowed.
		return false;
	}

	/**
	 * Does nothing here, while the game's version sets the current screen to null.
	 */
	public void m_7379_() {
	}

	public boolean m_7043_() {
		return true;
	}

	protected <T extends Button> T m_142416_(T widget) {
		renderables.add(widget);
		return widget;
	}

	public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		ResourceLocation texture = RenderSystem.shaderTexture;
		if (Screen.class.getResource("/assets/" + texture.m_135827_() + "/" + texture.m_135815_()) == null)
			System.out.println("WARN Missing texture " + texture);
		System.out.println("texture " + texture + " at " + x + "," + y + " " + width + "x" + height);
	}
}
