// Stand-in for Forge 45 (not Forge): posted on the mod bus for the client's setup.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
	public void enqueueWork(Runnable work) {
		// Runs at once; Forge defers it and returns a future.
		work.run();
	}
}
