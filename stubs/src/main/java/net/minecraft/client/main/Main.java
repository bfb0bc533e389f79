// Stand-in for Minecraft: a singleplayer console. It loads the mods for the client, starts a server with the
// operator Dev at 0 64 0, runs each line of standard input as a command Dev types, and prints what Dev sees and hears.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

public class Main {
	public static void main(String[] args) throws Exception {
		ModLoader.load(Dist.CLIENT);
		MinecraftServer server = new MinecraftServer(new HashMap<>());
		ServerPlayer dev = server.addPlayer("Dev", true);
		dev.connection = System.out::println;
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			if (line.isBlank())
				continue;
			System.out.println("> " + line);
			server.getCommands().performPrefixedCommand(dev.createCommandSourceStack(), line);
		}
		server.saveAll();
	}
}
