package ixmemex.procedures;

import ixmemex.network.MatmosModVariables;

import net.minecraft.world.entity.Entity;

public class CaveSoundEffectProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		boolean value = true;
		entity.getCapability(MatmosModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cavesoundeffect = value;
			capability.syncPlayerVariables(entity);
		});
	}
}
