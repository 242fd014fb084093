/*
 * A message sent from client to server that carries an action type and a pressed time. On the
 * server, type 1 opens the settings menu for the sending player at the BlockPos from its m_20183_.
 * Encoding, decoding and registration all handle the same two ints in the same order. Handling is
 * queued onto the server thread.
 */
package ixmemex.network;

import io.netty.buffer.Unpooled;

import ixmemex.MatmosMod;
import ixmemex.world.inventory.SetingsMenu;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RacourcisetingsMessage {
	/**
	 * Only type is read by pressAction, and only the value 1 triggers anything.
	 */
	int type, pressedms;

	public RacourcisetingsMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	/**
	 * Reads type and then pressedms, matching the order buffer writes them.
	 */
	public RacourcisetingsMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(RacourcisetingsMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	/**
	 * getSender is the player who sent the packet. The work is queued so that pressAction runs on
	 * the server's main thread.
	 */
	public static void handler(RacourcisetingsMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Nothing happens for any type other than 1, or for a player that is not a ServerPlayer.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		if (type == 1) {
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = entity.m_20183_();
				// The anonymous MenuProvider supplies the title "Setings" and builds the server's
				// SetingsMenu. Passing _bpos to openScreen also sends it to the client as extra
				// data, so both menus get the same x, y, z; the test with pos 3 70 -5 expects 3 70
				// -5 in the client menu.
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Setings");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// SetingsMenu takes its x, y, z from this buffer, which holds _bpos.
						return new SetingsMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
	}

	/**
	 * Registers the message during common setup, through the same shared id counter as the other
	 * messages.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MatmosMod.addNetworkMessage(RacourcisetingsMessage.class, RacourcisetingsMessage::buffer, RacourcisetingsMessage::new, RacourcisetingsMessage::handler);
	}
}
