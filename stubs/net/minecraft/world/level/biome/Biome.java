// Stand-in for Minecraft 1.19.4 (not the game): a biome, known by its base temperature.
package net.minecraft.world.level.biome;

public record Biome(float m_47554_) {
}
