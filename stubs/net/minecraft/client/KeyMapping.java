// Stand-in for Minecraft 1.19.4 (not the game): a key mapping, bound to one key code.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
	public static final List<KeyMapping> ALL = new ArrayList<>();
	public final int key;
	public int clickCount;

	/**
	 * Name and category are dropped here; the game's KeyMapping keeps both.
	 */
	public KeyMapping(String name, int key, String category) {
		this.key = key;
	}

	public void m_7249_(boolean isDown) {
	}

	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}
}
