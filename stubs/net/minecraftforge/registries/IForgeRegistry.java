// Stand-in for Forge 45 (not Forge): a registry of values by name.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

	public void register(ResourceLocation key, V value) {
		// A duplicate name overwrites here; Forge rejects it.
		entries.put(key, value);
	}

	@Nullable
	public V getValue(ResourceLocation key) {
		return entries.get(key);
	}
}
