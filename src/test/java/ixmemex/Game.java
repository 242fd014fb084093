/*
 * Test helper that runs console commands against the game and checks the output they print. run
 * swaps System.out for a buffer around the commands, restores it even if a command throws, and
 * fails if the output contains WARN. heard checks that a sound was or was not logged as played on
 * the client, and that it was never played from the server side.
 */
package ixmemex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;

final class Game {
	static String run(String... commands) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			for (String command : commands)
				Main.command(command);
		} finally {
			System.setOut(out);
		}
		assertFalse(buffer.toString().contains("WARN"), buffer::toString);
		return buffer.toString();
	}

	static void heard(String output, String sound, boolean expected) {
		assertTrue(output.contains("client: " + sound) == expected, () -> "client: " + (expected ? "missed " : "heard ") + sound + "\n" + output);
		// A "server: " line for a sound fails the test even when the client heard it.
		assertFalse(output.contains("server: " + sound), () -> "server: played " + sound + " to every player near\n" + output);
	}
}
