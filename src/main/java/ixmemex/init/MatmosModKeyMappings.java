/*
 * Registers one client key mapping and reports each full press, timed from key down to key up, to
 * both the server and the local handler. A client tick listener calls m_90859_ on the mapping
 * whenever f_91080_ is null.
 */
package ixmemex.init;

import ixmemex.MatmosMod;
import ixmemex.network.RacourcisetingsMessage;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MatmosModKeyMappings {
	public static final KeyMapping RACOURCISETINGS = new KeyMapping("key.matmos.racourcisetings", 296, "key.categories.misc") {
		// Last state seen, so only changes trigger work; repeated calls with the same state do
		// nothing.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// On release, send the press duration in milliseconds
			if (isDownOld != isDown && isDown) {
				RACOURCISETINGS_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// A press at 1000 ms and a release at 1250 ms give dt 250; the value is cast to
				// int and sent with action id 1.
				int dt = (int) (System.currentTimeMillis() - RACOURCISETINGS_LASTPRESS);
				MatmosMod.PACKET_HANDLER.sendToServer(new RacourcisetingsMessage(1, dt));
				RacourcisetingsMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Written by the press branch and read by the release branch.
	 */
	private static long RACOURCISETINGS_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(RACOURCISETINGS);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				RACOURCISETINGS.m_90859_();
			}
		}
	}
}
