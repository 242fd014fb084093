/*
 * Plays the v2 night and day ambient sounds of the matmos namespace at the player's position on
 * end-phase player ticks where the level returns true from m_5776_(). It uses the same gates and
 * the same time-of-day split as OiseauProcedure, but with its own sounds and chances, and its
 * night sounds roll far more often than its day sounds. Its handler is registered on its own, so
 * its rolls are independent of the other class's rolls in the same tick.
 */
package ixmemex.procedures;

import javax.annotation.Nullable;

import ixmemex.network.MatmosModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Forge registers this class's static handlers on the event bus.
 */
@Mod.EventBusSubscriber
public class OuiseauV2Procedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END && event.player.f_19853_.m_5776_()) {
			// Runs once per tick, in the END phase only, with the player as both the entity and
			// the source of x, y and z.
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers without a tick event. It forwards null as the event and runs the
	 * same checks and rolls.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any world lookup or random roll.
		if (entity == null)
			return;
		// The m_47554_() value at the block position, times 100, must be strictly between 50 and
		// 100: 0.6 gives 60 and passes, while 0.5 and 1.0 fail. The entity's m_20186_() must be at
		// least 60. A missing capability falls back to a new PlayerVariables, and its default
		// volumematmos decides.
		if (world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203334_().m_47554_() * 100 < 100
				&& world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203334_().m_47554_() * 100 > 50
				&& entity.m_20186_() >= 60
				&& entity.getCapability(MatmosModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MatmosModVariables.PlayerVariables()).volumematmos) {
			// night: time of the current day between 12575 and 22925
			if (world.m_8044_() % 24000L >= 12575 && world.m_8044_() % 24000L <= 22925) {
				// The night window is inclusive at both ends: 46925 % 24000 = 22925 plays night
				// sounds, while 46926 gives 22926 and goes to the day set. Three night draws at
				// 0.002 each give about 0.006 sounds per call, roughly one every 167 calls.
				if (Math.random() < 0.002) {
					// A LevelAccessor that is not a Level plays nothing, though the roll has
					// already been made.
					if (world instanceof Level _level) {
						// When m_5776_() is false, m_5594_ gets a null first argument and a
						// BlockPos. Otherwise m_7785_ gets the raw coordinates and a trailing
						// false. Both pass 1 and 1 after SoundSource.AMBIENT.
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2nuit1")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2nuit1")), SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
				if (Math.random() < 0.002) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2nuit2")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2nuit2")), SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
				if (Math.random() < 0.002) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2nuit3")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2nuit3")), SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
			} else {
				// Each day sound rolls at 0.0002, a tenth of the night chance per sound. Nine
				// draws give about 0.0018 sounds per call, roughly one every 556 calls.
				if (Math.random() < 0.0002) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour1")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour1")), SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
				if (Math.random() < 0.0002) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour2")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour2")), SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
				if (Math.random() < 0.0002) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour3")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour3")), SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
				if (Math.random() < 0.0002) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour4")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour4")), SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
				if (Math.random() < 0.0002) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour5")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour5")), SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
				if (Math.random() < 0.0002) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour6")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour6")), SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
				if (Math.random() < 0.0002) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour7")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour7")), SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
				if (Math.random() < 0.0002) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour8")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour8")), SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
				// The last of the day draws. Rolls are independent, so several day sounds can
				// start in the same call, in the order written.
				if (Math.random() < 0.0002) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour9")), SoundSource.AMBIENT, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:v2jour9")), SoundSource.AMBIENT, 1, 1, false);
						}
					}
				}
			}
		}
	}
}
