// Stand-in for Minecraft 1.19.4 (not the game): named values, as saved with an entity.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new HashMap<>();

	public void m_128379_(String key, boolean value) {
		values.put(key, value);
	}

	public boolean m_128471_(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}

	public void m_128365_(String key, Tag value) {
		values.put(key, value);
	}

	@Nullable
	public Tag m_128423_(String key) {
		// A boolean key gives null here; Minecraft returns its byte tag.
		return values.get(key) instanceof Tag tag ? tag : null;
	}
}
