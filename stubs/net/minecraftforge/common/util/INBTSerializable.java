// Stand-in for Forge 45 (not Forge): what saves itself to a tag and loads itself from one.
package net.minecraftforge.common.util;

import net.minecraft.nbt.Tag;

public interface INBTSerializable<T extends Tag> {
	T serializeNBT();

	void deserializeNBT(T nbt);
}
