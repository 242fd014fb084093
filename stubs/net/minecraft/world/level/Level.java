// Stand-in for Minecraft 1.19.4 (not the game): a client or server level with one biome, a day time, rain and sky; it counts the sounds played.
package net.minecraft.world.level;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.storage.LevelData;

public class Level implements LevelAccessor, LevelData {
	public static final Map<String, JsonObject> SOUNDS = new HashMap<>();
	public final boolean f_46443_;
	public final Map<String, Integer> sounds = new TreeMap<>();
	public Holder.Reference<Biome> biome = new Holder.Reference<>(new ResourceLocation("plains"), new Biome(0.8f));
	public long dayTime;
	public boolean raining;
	public boolean skyVisible = true;

	public Level(boolean clientSide) {
		this.f_46443_ = clientSide;
	}

	public boolean m_5776_() {
		return f_46443_;
	}

	public Holder<Biome> m_204166_(BlockPos pos) {
		// Ignores the position, so one biome covers the whole level here, unlike the game.
		return biome;
	}

	public long m_8044_() {
		return dayTime;
	}

	public LevelData m_6106_() {
		return this;
	}

	public boolean m_6533_() {
		return raining;
	}

	/**
	 * Ignores the position too, so the sky is visible everywhere in the level or nowhere, unlike
	 * the game.
	 */
	public boolean m_46861_(BlockPos pos) {
		return skyVisible;
	}

	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.merge(sound.m_11660_().toString(), 1, Integer::sum);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (!f_46443_)
			return;
		ResourceLocation id = sound.m_11660_();
		JsonObject event = SOUNDS.getOrDefault(id.m_135827_(), new JsonObject()).getAsJsonObject(id.m_135815_());
		if (event == null)
			System.out.println("WARN Unable to play unknown soundEvent: " + id);
		else
			for (JsonElement file : event.getAsJsonArray("sounds")) {
				ResourceLocation name = new ResourceLocation(file.getAsString());
				if (Level.class.getResource("/assets/" + name.m_135827_() + "/sounds/" + name.m_135815_() + ".ogg") == null)
					System.out.println("WARN File " + name + " does not exist, cannot add it to event " + id);
			}
		m_5594_(null, BlockPos.m_274561_(x, y, z), sound, source, volume, pitch);
	}
}
