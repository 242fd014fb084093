// Stand-in for Forge 45 (not Forge): what a message's handler is given.
package net.minecraftforge.network;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
	public static class Context {
		private final ServerPlayer sender;

		public Context(@Nullable ServerPlayer sender) {
			this.sender = sender;
		}

		@Nullable
		public ServerPlayer getSender() {
			return sender;
		}

		public void enqueueWork(Runnable work) {
			// Runs at once; Forge queues it for the main thread.
			work.run();
		}

		public void setPacketHandled(boolean handled) {
		}
	}
}
