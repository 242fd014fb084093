/*
 * Turns the global sound flag off; CaveProcedure checks it before either cave group.
 * SetingsButtonMessage reaches it through button 1.
 */
package ixmemex.procedures;

import ixmemex.network.MatmosModVariables;

import net.minecraft.world.entity.Entity;

public class VolumeOffProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(MatmosModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.volumematmos = false;
			capability.syncPlayerVariables(entity);
		});
	}
}
