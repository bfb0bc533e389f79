package net.zalritia.netherlock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/**
 * Loads the mod once, as the game does on the client, and starts a new server for each test with
 * the operator Dev at 0 64 0, whose screen is kept in seen.
 */
public abstract class GameTestBase {
	protected final Map<String, CompoundTag> worldData = new HashMap<>();
	protected final List<String> seen = new ArrayList<>();
	protected MinecraftServer server;
	protected ServerPlayer dev;

	@BeforeAll
	static void loadMod() throws Exception {
		ModLoader.load(Dist.CLIENT);
	}

	@BeforeEach
	void startServer() {
		server = new MinecraftServer(worldData);
		dev = server.addPlayer("Dev", true);
		dev.connection = seen::add;
	}

	protected void run(String command) {
		server.getCommands().performPrefixedCommand(dev.createCommandSourceStack(), command);
	}

	protected Block block(int x, int y, int z) {
		return server.overworld().getBlockState(new BlockPos(x, y, z)).getBlock();
	}

	/** The holder's score, or null when the objective or the score does not exist. */
	protected Integer score(String holder, String objective) {
		Objective found = server.getScoreboard().getObjective(objective);
		ScoreAccess score = found == null ? null : server.getScoreboard().getPlayerScoreInfo(ScoreHolder.forNameOnly(holder), found);
		return score == null ? null : score.get();
	}
}
