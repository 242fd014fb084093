/*
 * Client-side panel for the settings menu: it draws a 240 by 144 background image, a title label
 * and a grid of buttons built in m_7856_. Each clickable button sends a SetingsButtonMessage with
 * its id and the menu's x, y, z to the server, then runs the same handler on the client with the
 * same arguments. Every button is also stored in the menu's shared guistate map under a "button:"
 * key.
 */
package ixmemex.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import ixmemex.MatmosMod;
import ixmemex.network.SetingsButtonMessage;
import ixmemex.world.inventory.SetingsMenu;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class SetingsScreen extends AbstractContainerScreen<SetingsMenu> {
	/**
	 * Refers to the static map owned by SetingsMenu, so every instance of this screen writes to
	 * the same map; each m_7856_ call overwrites the same keys rather than adding new ones.
	 */
	private final static HashMap<String, Object> guistate = SetingsMenu.guistate;
	private final Level world;
	/**
	 * Block position copied from the menu; every button message carries it unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * The buttons form four rows, each with a 113 pixel wide label at x 8, a 35 pixel on button at
	 * 127 and a 40 pixel off button at 169.
	 */
	Button button_on;
	Button button_off;
	Button button_cave_sound_effect;
	Button button_global_sound;
	Button button_on1;
	Button button_off1;
	Button button_wind;
	Button button_on2;
	Button button_off2;
	Button button_cave_sound_loop;
	Button button_on3;
	Button button_off3;

	public SetingsScreen(SetingsMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two values are also passed as both the region size and the texture size in the
		// background draw, so the image maps onto the panel one to one.
		this.f_97726_ = 240;
		this.f_97727_ = 144;
	}

	@Override
	public boolean m_7043_() {
		return true;
	}

	private static final ResourceLocation texture = new ResourceLocation("matmos:textures/screens/setings.png");

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		// Draws the whole texture from source 0,0 at the panel's top-left corner, f_97735_ and
		// f_97736_.
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Escape closes the screen
		if (key == 256) {
			// Returning true stops the superclass from also handling key 256; any other key falls
			// through to it.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
		// The title is placed at 85, 10 relative to the panel and is looked up by translation key
		// rather than given as literal text.
		this.f_96547_.m_92889_(ms, Component.m_237115_("gui.matmos.setings.label_matmos_mods"), 85, 10, -12829636);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Ids follow creation order, label buttons included: on 0, off 1, labels 2 and 3, on1 4,
		// off1 5, wind 6, on2 7, off2 8, cave loop 9, on3 10, off3 11. The server and client
		// handlers must agree on this numbering.
		this.button_on = Button.m_253074_(Component.m_237115_("gui.matmos.setings.button_on"), e -> {
			MatmosMod.PACKET_HANDLER.sendToServer(new SetingsButtonMessage(0, x, y, z));
			// Runs the same action locally right after queueing the packet, so the client reacts
			// without waiting for the server.
			SetingsButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 127, this.f_97736_ + 33, 35, 20).m_253136_();
		guistate.put("button:button_on", button_on);
		this.m_142416_(button_on);
		this.button_off = Button.m_253074_(Component.m_237115_("gui.matmos.setings.button_off"), e -> {
			MatmosMod.PACKET_HANDLER.sendToServer(new SetingsButtonMessage(1, x, y, z));
			SetingsButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 169, this.f_97736_ + 33, 40, 20).m_253136_();
		guistate.put("button:button_off", button_off);
		this.m_142416_(button_off);
		// Label buttons have empty handlers, so clicking them sends nothing.
		this.button_cave_sound_effect = Button.m_253074_(Component.m_237115_("gui.matmos.setings.button_cave_sound_effect"), e -> {
		}).m_252987_(this.f_97735_ + 8, this.f_97736_ + 60, 113, 20).m_253136_();
		guistate.put("button:button_cave_sound_effect", button_cave_sound_effect);
		this.m_142416_(button_cave_sound_effect);
		// The global sound row sits at y 33, above the cave effect row at 60, even though it is
		// created second; rows are 27, 25 and 25 pixels apart.
		this.button_global_sound = Button.m_253074_(Component.m_237115_("gui.matmos.setings.button_global_sound"), e -> {
		}).m_252987_(this.f_97735_ + 8, this.f_97736_ + 33, 113, 20).m_253136_();
		guistate.put("button:button_global_sound", button_global_sound);
		this.m_142416_(button_global_sound);
		this.button_on1 = Button.m_253074_(Component.m_237115_("gui.matmos.setings.button_on1"), e -> {
			MatmosMod.PACKET_HANDLER.sendToServer(new SetingsButtonMessage(4, x, y, z));
			SetingsButtonMessage.handleButtonAction(entity, 4, x, y, z);
		}).m_252987_(this.f_97735_ + 127, this.f_97736_ + 60, 35, 20).m_253136_();
		guistate.put("button:button_on1", button_on1);
		this.m_142416_(button_on1);
		this.button_off1 = Button.m_253074_(Component.m_237115_("gui.matmos.setings.button_off1"), e -> {
			MatmosMod.PACKET_HANDLER.sendToServer(new SetingsButtonMessage(5, x, y, z));
			SetingsButtonMessage.handleButtonAction(entity, 5, x, y, z);
		}).m_252987_(this.f_97735_ + 169, this.f_97736_ + 60, 40, 20).m_253136_();
		guistate.put("button:button_off1", button_off1);
		this.m_142416_(button_off1);
		this.button_wind = Button.m_253074_(Component.m_237115_("gui.matmos.setings.button_wind"), e -> {
		}).m_252987_(this.f_97735_ + 8, this.f_97736_ + 85, 113, 20).m_253136_();
		guistate.put("button:button_wind", button_wind);
		this.m_142416_(button_wind);
		this.button_on2 = Button.m_253074_(Component.m_237115_("gui.matmos.setings.button_on2"), e -> {
			MatmosMod.PACKET_HANDLER.sendToServer(new SetingsButtonMessage(7, x, y, z));
			SetingsButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}).m_252987_(this.f_97735_ + 127, this.f_97736_ + 85, 35, 20).m_253136_();
		guistate.put("button:button_on2", button_on2);
		this.m_142416_(button_on2);
		this.button_off2 = Button.m_253074_(Component.m_237115_("gui.matmos.setings.button_off2"), e -> {
			MatmosMod.PACKET_HANDLER.sendToServer(new SetingsButtonMessage(8, x, y, z));
			SetingsButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}).m_252987_(this.f_97735_ + 169, this.f_97736_ + 85, 40, 20).m_253136_();
		guistate.put("button:button_off2", button_off2);
		this.m_142416_(button_off2);
		this.button_cave_sound_loop = Button.m_253074_(Component.m_237115_("gui.matmos.setings.button_cave_sound_loop"), e -> {
		}).m_252987_(this.f_97735_ + 8, this.f_97736_ + 110, 113, 20).m_253136_();
		guistate.put("button:button_cave_sound_loop", button_cave_sound_loop);
		this.m_142416_(button_cave_sound_loop);
		this.button_on3 = Button.m_253074_(Component.m_237115_("gui.matmos.setings.button_on3"), e -> {
			MatmosMod.PACKET_HANDLER.sendToServer(new SetingsButtonMessage(10, x, y, z));
			SetingsButtonMessage.handleButtonAction(entity, 10, x, y, z);
		}).m_252987_(this.f_97735_ + 127, this.f_97736_ + 110, 35, 20).m_253136_();
		guistate.put("button:button_on3", button_on3);
		this.m_142416_(button_on3);
		this.button_off3 = Button.m_253074_(Component.m_237115_("gui.matmos.setings.button_off3"), e -> {
			MatmosMod.PACKET_HANDLER.sendToServer(new SetingsButtonMessage(11, x, y, z));
			SetingsButtonMessage.handleButtonAction(entity, 11, x, y, z);
		}).m_252987_(this.f_97735_ + 169, this.f_97736_ + 110, 40, 20).m_253136_();
		guistate.put("button:button_off3", button_off3);
		// The last row ends at y 130, leaving 14 pixels below it in the 144 pixel high panel.
		this.m_142416_(button_off3);
	}
}
