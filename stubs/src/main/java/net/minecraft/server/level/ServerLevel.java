// Stand-in for Minecraft: the server's level; what changes in it is told to its players.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.scores.Scoreboard;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;

	public ServerLevel(MinecraftServer server, DimensionDataStorage dataStorage) {
		super(false);
		this.server = server;
		this.dataStorage = dataStorage;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	@Override
	public Scoreboard getScoreboard() {
		return server.getScoreboard();
	}

	public List<ServerPlayer> players() {
		return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
	}

	/** Every live entity but the players ticks; the server ticks its players itself. */
	public void tick() {
		for (Entity entity : getAllEntities())
			if (!entity.isRemoved() && !(entity instanceof Player))
				entity.tick();
	}

	@Override
	protected void broadcast(String line) {
		for (ServerPlayer player : players())
			player.connection.accept(line);
	}

	@Override
	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Every player but except hears it, unlike Minecraft, which sends only to players in
		// range.
		for (ServerPlayer player : players())
			if (player != except)
				player.connection.accept("[sound] " + sound.location() + " at " + pos);
	}

	public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		broadcast("[particles] " + count + " " + type.id() + " at " + x + " " + y + " " + z);
		// Counts all players regardless of distance, unlike Minecraft, which counts only those
		// near enough.
		return players().size();
	}
}
