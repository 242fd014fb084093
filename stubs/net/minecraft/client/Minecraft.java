// Stand-in for Minecraft 1.19.4 (not the game): the client, joined to its integrated server in the same process; its player can relog, die and respawn, or change dimension.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Font f_91062_ = new Font();
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	/**
	 * The game's client has no such field; this stub keeps the single server-side player here.
	 */
	public ServerPlayer serverPlayer;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public void m_91152_(@Nullable Screen screen) {
		if (f_91080_ != null)
			f_91080_.m_7379_();
		f_91080_ = screen;
		// The game sizes a new screen from its window; this stub always passes 427 by 240.
		if (screen != null)
			screen.m_6575_(this, 427, 240);
	}

	public void join() {
		f_91080_ = null;
		f_91074_ = new LocalPlayer(new Level(true));
		serverPlayer = new ServerPlayer(new Level(false));
	}

	public void relog() {
		CompoundTag saved = serverPlayer.m_20240_(new CompoundTag());
		replace(new ServerPlayer(serverPlayer.f_19853_), f_91074_.f_19853_);
		serverPlayer.m_20258_(saved);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
	}

	public void respawn() {
		ServerPlayer original = serverPlayer;
		original.invalidateCaps();
		replace(new ServerPlayer(original.f_19853_), f_91074_.f_19853_);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(serverPlayer, original));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(serverPlayer));
	}

	public void changeDimension() {
		serverPlayer.f_19853_ = new Level(false);
		replace(serverPlayer, new Level(true));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(serverPlayer));
	}

	// the client always makes a new player, where the old one stood
	private void replace(ServerPlayer server, Level clientLevel) {
		f_91074_.m_6915_();
		LocalPlayer local = new LocalPlayer(clientLevel);
		local.m_6034_(f_91074_.m_20185_(), f_91074_.m_20186_(), f_91074_.m_20189_());
		server.m_6034_(f_91074_.m_20185_(), f_91074_.m_20186_(), f_91074_.m_20189_());
		f_91074_ = local;
		serverPlayer = server;
	}
}
