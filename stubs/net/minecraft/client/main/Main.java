// Stand-in for the game's start (not Minecraft): loads the mod as FML does, joins a world, then runs typed commands.
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
	private static String modId;

	/**
	 * Reads commands from standard input until end of input or a quit line, unlike the game's
	 * Main, which parses launch options and runs the game.
	 */
	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			try {
				command(line.trim());
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}

	public static void start() throws Exception {
		if (modId == null)
			load();
		Minecraft.m_91087_().join();
	}

	private static void load() throws Exception {
		Path root = Path.of(Main.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
		Matcher id = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
		if (!id.find())
			throw new IllegalStateException("no modId in mods.toml");
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		Class<?> modClass = null;
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader());
				Mod mod = type.getAnnotation(Mod.class);
				if (mod != null && mod.value().equals(id.group(1)))
					modClass = type;
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				// Registers every subscriber on the chosen bus whatever its dist or modid, whereas
				// Forge skips subscribers meant for another side or mod.
				if (subscriber != null)
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
		}
		if (modClass == null)
			throw new IllegalStateException("no @Mod(\"" + id.group(1) + "\") class");
		modClass.getConstructor().newInstance();
		modId = id.group(1);
		Level.SOUNDS.put(modId, json("/assets/" + modId + "/sounds.json"));
		json("/assets/" + modId + "/lang/en_us.json").entrySet().forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
		modBus.post(new RegisterEvent());
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterKeyMappingsEvent());
		modBus.post(new FMLClientSetupEvent());
	}

	private static JsonObject json(String path) throws IOException {
		try (InputStream in = Main.class.getResourceAsStream(path)) {
			return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
	}

	public static void command(String line) {
		Minecraft minecraft = Minecraft.m_91087_();
		List<Player> players = List.of(minecraft.f_91074_, minecraft.serverPlayer);
		String[] word = line.split("\\s+");
		switch (word[0]) {
			case "pos" -> players.forEach(p -> p.m_6034_(Double.parseDouble(word[1]), Double.parseDouble(word[2]), Double.parseDouble(word[3])));
			case "biome" -> players.forEach(p -> p.f_19853_.biome = new Holder.Reference<>(new ResourceLocation(word[1]), new Biome(Float.parseFloat(word[2]))));
			case "time" -> players.forEach(p -> p.f_19853_.dayTime = Long.parseLong(word[1]));
			case "rain" -> players.forEach(p -> p.f_19853_.raining = word[1].equals("on"));
			case "sky" -> players.forEach(p -> p.f_19853_.skyVisible = word[1].equals("on"));
			case "tick" -> {
				for (int i = Integer.parseInt(word[1]); i > 0; i--) {
					// Posts only the END phase of the client tick, while the game posts START and
					// END on each tick.
					MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
					for (Player player : players) {
						MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
						MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
						player.f_19853_.dayTime++;
					}
				}
				for (Player player : players) {
					String side = player.f_19853_.m_5776_() ? "client" : "server";
					if (player.f_19853_.sounds.isEmpty())
						System.out.println(side + ": no sound");
					player.f_19853_.sounds.forEach((sound, count) -> System.out.println(side + ": " + sound + " x" + count));
					player.f_19853_.sounds.clear();
				}
			}
			case "key" -> {
				int key = Integer.parseInt(word[1]);
				if (minecraft.f_91080_ != null) {
					minecraft.f_91080_.m_7933_(key, 0, 0);
				} else {
					for (KeyMapping mapping : KeyMapping.ALL) {
						if (mapping.key == key) {
							mapping.clickCount++;
							mapping.m_7249_(true);
							mapping.m_7249_(false);
						}
					}
				}
			}
			case "click" -> minecraft.f_91080_.renderables.get(Integer.parseInt(word[1])).m_5691_();
			case "relog" -> minecraft.relog();
			case "die" -> minecraft.respawn();
			case "dimension" -> minecraft.changeDimension();
			case "screen" -> {
				if (minecraft.f_91080_ != null)
					minecraft.f_91080_.m_86412_(new PoseStack(), 0, 0, 0);
			}
			case "" -> {
			}
			default -> System.out.println("unknown command: " + word[0]);
		}
		if (!word[0].equals("tick"))
			describe(minecraft);
	}

	private static void describe(Minecraft minecraft) {
		Player player = minecraft.f_91074_;
		Level level = player.f_19853_;
		System.out.println("world: pos " + player.m_20185_() + " " + player.m_20186_() + " " + player.m_20189_() + ", biome " + level.biome.key() + " " + level.biome.m_203334_().m_47554_() + ", time " + level.dayTime
				+ ", rain " + (level.raining ? "on" : "off") + ", sky " + (level.skyVisible ? "on" : "off") + ", screen " + (minecraft.f_91080_ == null ? "none" : minecraft.f_91080_.getClass().getSimpleName()));
	}
}
