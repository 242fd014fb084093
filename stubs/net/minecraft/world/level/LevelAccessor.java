// Stand-in for Minecraft 1.19.4 (not the game): what the mod reads of a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor {
	Holder<Biome> m_204166_(BlockPos pos);

	long m_8044_();

	LevelData m_6106_();

	boolean m_46861_(BlockPos pos);
}
