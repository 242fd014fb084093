/*
 * Keeps four on/off sound settings for each player, all on by default, and copies them from the
 * server to that player's client. A provider attaches the settings to every Player entity and
 * saves them with it. Handlers on the game bus send the server copy on login, respawn and
 * dimension change, and carry it to the new entity when a player is cloned. The sync message
 * writes the four flags in a fixed order, and the client handler overwrites its own copy with
 * them.
 */
package ixmemex.network;

import ixmemex.MatmosMod;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MatmosModVariables {
	/**
	 * Adds the sync message to the mod's channel during common setup; buffer is the encoder and
	 * the FriendlyByteBuf constructor is the decoder.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		MatmosMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Registering the PlayerVariables type lets PLAYER_VARIABLES_CAPABILITY resolve, so the
	 * getCapability lookups in this file and the procedures can find the attached object.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * With no bus argument these handlers listen on the game event bus, not the mod bus used by
	 * the outer class.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		/**
		 * Each sync handler falls back to a fresh all-true PlayerVariables when the capability is
		 * missing, so such a player is sent the defaults. syncPlayerVariables sends only for a
		 * ServerPlayer, so if the event fires for a client entity, nothing is sent.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		/**
		 * Copies all four flags from the old player entity to its replacement. reviveCaps comes
		 * first because the old entity's capabilities have been invalidated by this point, and the
		 * lookup would otherwise return the all-true defaults from orElse. A new field must also
		 * be copied here, or it resets on every clone. Nothing is sent here; the respawn handler
		 * does the syncing.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			event.getOriginal().reviveCaps();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			clone.volumematmos = original.volumematmos;
			clone.wind = original.wind;
			clone.cavesoundeffect = original.cavesoundeffect;
			clone.cavesoundloop = original.cavesoundloop;
		}
	}

	/**
	 * Owns one PlayerVariables for each player entity and exposes it through the capability.
	 * serializeNBT and deserializeNBT save and load that same object along with the entity.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only Player entities get the provider. The id matmos:player_variables also keys the
			// saved data, so renaming it would stop the stored settings from loading.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("matmos", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Always hands out the same playerVariables object, so writes made through the capability
		 * change the instance that gets saved.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
			// Any other capability gets an empty optional, which is why callers use orElse or
			// ifPresent.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Every flag starts true, so a new player, and any lookup that falls back to a fresh instance,
	 * has all sounds on.
	 */
	public static class PlayerVariables {
		public boolean volumematmos = true;
		public boolean wind = true;
		public boolean cavesoundeffect = true;
		public boolean cavesoundloop = true;

		/**
		 * Sends a sync message holding this object to that one player's client. On the client the
		 * entity is not a ServerPlayer, so the call does nothing there.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				MatmosMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * One entry per flag, each keyed by its field's name; readNBT reads back the same four
		 * keys.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128379_("volumematmos", volumematmos);
			nbt.m_128379_("wind", wind);
			nbt.m_128379_("cavesoundeffect", cavesoundeffect);
			nbt.m_128379_("cavesoundloop", cavesoundloop);
			return nbt;
		}

		/**
		 * The cast is unchecked, so the tag has to be the CompoundTag that writeNBT built.
		 */
		public void readNBT(Tag tag) {
			CompoundTag nbt = (CompoundTag) tag;
			volumematmos = nbt.m_128471_("volumematmos");
			wind = nbt.m_128471_("wind");
			cavesoundeffect = nbt.m_128471_("cavesoundeffect");
			cavesoundloop = nbt.m_128471_("cavesoundloop");
		}
	}

	/**
	 * Carries one PlayerVariables from the server to a client.
	 */
	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		/**
		 * Reads in the same order that buffer writes: volumematmos, wind, cavesoundeffect,
		 * cavesoundloop. A new field must be added at the same position in both methods.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.volumematmos = buffer.readBoolean();
			this.data.wind = buffer.readBoolean();
			this.data.cavesoundeffect = buffer.readBoolean();
			this.data.cavesoundloop = buffer.readBoolean();
		}

		/**
		 * Keeps the given object itself, not a copy.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeBoolean(message.data.volumematmos);
			buffer.writeBoolean(message.data.wind);
			buffer.writeBoolean(message.data.cavesoundeffect);
			buffer.writeBoolean(message.data.cavesoundloop);
		}

		/**
		 * enqueueWork runs the copy on the client's main thread, not on the network thread that
		 * calls the handler. The packet is marked handled right away.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Writes into the local player's own capability object. If that capability is
				// missing, orElse gives a new instance, and the flags land in an object that
				// nothing keeps.
				PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				variables.volumematmos = message.data.volumematmos;
				variables.wind = message.data.wind;
				variables.cavesoundeffect = message.data.cavesoundeffect;
				variables.cavesoundloop = message.data.cavesoundloop;
			});
			context.setPacketHandled(true);
		}
	}
}
