// Stand-in for Minecraft: a server with one level, the overworld, its scoreboard, advancements and commands.
package net.minecraft.server;

import java.util.Map;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class MinecraftServer implements CommandSource {
	private final Scoreboard scoreboard = new Scoreboard();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final HolderLookup.Provider registries = new HolderLookup.Provider() {
	};
	private final ServerLevel overworld;
	private final Commands commands;

	/** Starts a server on a world whose saved data lies in worldData, by name. */
	public MinecraftServer(Map<String, CompoundTag> worldData) {
		overworld = new ServerLevel(this, new DimensionDataStorage(worldData, registries));
		commands = new Commands();
	}

	/** A player joins at 0 64 0; an operator has permission level 4. */
	public ServerPlayer addPlayer(String name, boolean operator) {
		ServerPlayer player = new ServerPlayer(this, overworld, name, operator ? 4 : 0);
		player.setPos(0, 64, 0);
		overworld.addFreshEntity(player);
		return player;
	}

	/**
	 * Takes no BooleanSupplier, unlike Minecraft's tickServer, and ticks only the overworld.
	 */
	public void tickServer() {
		overworld.tick();
		for (ServerPlayer player : overworld.players()) {
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
			player.tick();
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
		}
	}

	public void saveAll() {
		overworld.getDataStorage().save();
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public Commands getCommands() {
		return commands;
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	/** The console's source: no entity, permission level 4. */
	public CommandSourceStack createCommandSourceStack() {
		// The position is fixed at 0 64 0 here, unlike Minecraft, which uses the overworld spawn
		// point.
		return new CommandSourceStack(this, new Vec3(0, 64, 0), Vec2.ZERO, overworld, 4, "Server", Component.literal("Server"), this, null);
	}

	@Override
	public void sendSystemMessage(Component message) {
		// Prints to standard output, unlike Minecraft, which writes to its log.
		System.out.println(message.getString());
	}
}
