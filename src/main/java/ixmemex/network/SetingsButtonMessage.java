/*
 * A message sent from client to server that reports which settings button was pressed, together
 * with x, y and z. On the server, handleButtonAction maps the button id to one procedure, which
 * turns a single sound setting on or off for the sender and syncs it back. The four ints go over
 * the wire in the order buttonID, x, y, z.
 */
package ixmemex.network;

import ixmemex.MatmosMod;
import ixmemex.procedures.CaveSoundEffectOffProcedure;
import ixmemex.procedures.CaveSoundEffectProcedure;
import ixmemex.procedures.CaveSoundLoopOffProcedure;
import ixmemex.procedures.CaveSoundLoopProcedure;
import ixmemex.procedures.VolumeOffProcedure;
import ixmemex.procedures.VolumeProcedure;
import ixmemex.procedures.WindOffProcedure;
import ixmemex.procedures.WindProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SetingsButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Reads the ints in the order buffer writes them. Changing only one side would shift every
	 * field.
	 */
	public SetingsButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public SetingsButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(SetingsButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * Queued onto the server thread; the sender is the player whose settings change.
	 */
	public static void handler(SetingsButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * The ids work in pairs, with the first of each pair turning a setting on and the second
	 * turning it off: 0/1 global volume, 4/5 cave effects, 7/8 wind, 10/11 cave loop. SettingsTest
	 * uses 1 then 0, 8 then 7, 5 then 4 and 11 then 10 as off then on. The ids are all different,
	 * so at most one branch runs. Any other id, such as 2 or 3, does nothing. x, y and z are not
	 * read.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (buttonID == 0) {
			VolumeProcedure.execute(entity);
		}
		if (buttonID == 1) {
			VolumeOffProcedure.execute(entity);
		}
		if (buttonID == 4) {
			CaveSoundEffectProcedure.execute(entity);
		}
		if (buttonID == 5) {
			CaveSoundEffectOffProcedure.execute(entity);
		}
		if (buttonID == 7) {
			WindProcedure.execute(entity);
		}
		if (buttonID == 8) {
			WindOffProcedure.execute(entity);
		}
		if (buttonID == 10) {
			CaveSoundLoopProcedure.execute(entity);
		}
		if (buttonID == 11) {
			CaveSoundLoopOffProcedure.execute(entity);
		}
	}

	/**
	 * Registers the message during common setup, next to the other messages.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MatmosMod.addNetworkMessage(SetingsButtonMessage.class, SetingsButtonMessage::buffer, SetingsButtonMessage::new, SetingsButtonMessage::handler);
	}
}
