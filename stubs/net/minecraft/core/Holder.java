// Stand-in for Minecraft 1.19.4 (not the game): a registered value with its name.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
	T m_203334_();

	boolean m_203373_(ResourceLocation id);

	record Reference<T>(ResourceLocation key, T m_203334_) implements Holder<T> {
		public boolean m_203373_(ResourceLocation id) {
			return key.equals(id);
		}
	}
}
