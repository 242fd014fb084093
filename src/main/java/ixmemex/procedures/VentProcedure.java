/*
 * Plays wind sounds at a player's position, chosen by the player's height, when both the wind and
 * volumematmos flags are set on the player's capability. onPlayerTick forwards END-phase ticks
 * whose player world reports m_5776_ true, and the public execute runs the same logic with a null
 * event. Height picks one of two bands: 60 to 80 inclusive, with three low-chance rolls, or 100
 * and above, with three far likelier rolls. Heights between the two bands play nothing.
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

@Mod.EventBusSubscriber
public class VentProcedure {
	/**
	 * Registers onPlayerTick with Forge's event bus.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Same END-phase and m_5776_ filter as the other ambient procedures, so sounds from this
		// path always go through m_7785_.
		if (event.phase == TickEvent.Phase.END && event.player.f_19853_.m_5776_()) {
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(),
					event.player.m_20189_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each flag comes from its own getCapability lookup. When the capability is absent, each
		// lookup falls back to a separate new PlayerVariables.
		if ((entity.getCapability(MatmosModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MatmosModVariables.PlayerVariables())).wind && (entity
						.getCapability(MatmosModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MatmosModVariables.PlayerVariables())).volumematmos) {
			// height between 60 and 80
			if (entity.m_20186_() >= 60 && entity.m_20186_() <= 80) {
				// At 0.001 per roll, each of these three sounds starts on about one call in 1000,
				// and more than one can start on the same call.
				if (Math.random() < 0.001 && world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:ventplaine1")), SoundSource.AMBIENT,
								1, 1);
					else
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:ventplaine1")), SoundSource.AMBIENT, 1, 1, false);
				}
				if (Math.random() < 0.001 && world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:ventplaine2")), SoundSource.AMBIENT,
								1, 1);
					else
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:ventplaine2")), SoundSource.AMBIENT, 1, 1, false);
				}
				// The last of the three rolls in this band.
				if (Math.random() < 0.001 && world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:ventplaine3")), SoundSource.AMBIENT,
								1, 1);
					else
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:ventplaine3")), SoundSource.AMBIENT, 1, 1, false);
				}
			}
			// This is not an else of the band above, but the ranges cannot overlap, so at most one
			// band runs per call. For example, y = 90 fails both bands, while y = 120 runs only
			// this one.
			if (entity.m_20186_() >= 100) {
				// At 0.02 per roll, the chance that at least one of the three sounds starts on a
				// call is 1 - 0.98^3 ≈ 0.0588. Both play methods receive 0.5f here, where the
				// lower band passes 1.
				if (Math.random() < 0.02 && world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:ventfort1")), SoundSource.AMBIENT,
								0.5f, 1);
					else
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:ventfort1")), SoundSource.AMBIENT, 0.5f, 1, false);
				}
				if (Math.random() < 0.02 && world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:ventfort2")), SoundSource.AMBIENT,
								0.5f, 1);
					else
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:ventfort2")), SoundSource.AMBIENT, 0.5f, 1, false);
				}
				if (Math.random() < 0.02 && world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:ventfort3")), SoundSource.AMBIENT,
								0.5f, 1);
					else
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("matmos:ventfort3")), SoundSource.AMBIENT, 0.5f, 1, false);
				}
			}
		}
	}
}
