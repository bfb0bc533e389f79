// Stand-in for Minecraft: the server's command dispatcher and the few game commands a user needs to drive the mod.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	/** Registers the game's commands, then lets mods add theirs. */
	public Commands() {
		// Each command here takes the rest of the line as one greedy string split on spaces,
		// unlike Minecraft, whose commands parse typed arguments such as positions and selectors.
		dispatcher.register(literal("summon").requires(s -> s.hasPermission(2)).then(rest(Commands::summon)));
		dispatcher.register(literal("gamerule").requires(s -> s.hasPermission(2)).then(rest(Commands::gamerule)));
		dispatcher.register(literal("scoreboard").requires(s -> s.hasPermission(2)).then(literal("players").then(rest(Commands::scoreboard))));
		dispatcher.register(literal("setblock").requires(s -> s.hasPermission(2)).then(rest(Commands::setblock)));
		dispatcher.register(literal("tick").requires(s -> s.hasPermission(3)).then(literal("step").then(rest(Commands::step))));
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public static RequiredArgumentBuilder<CommandSourceStack, String> argument(String name, StringArgumentType type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	/** Runs a command as typed, with or without its leading slash; an error goes back to the source. */
	public void performPrefixedCommand(CommandSourceStack source, String command) {
		try {
			dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (Exception e) {
			source.sendFailure(Component.literal(String.valueOf(e.getMessage())));
		}
	}

	private interface HostCommand {
		int run(CommandSourceStack source, String[] words, String args) throws CommandSyntaxException;
	}

	private static RequiredArgumentBuilder<CommandSourceStack, String> rest(HostCommand command) {
		return argument("args", StringArgumentType.greedyString()).executes(c -> {
			String args = StringArgumentType.getString(c, "args");
			return command.run(c.getSource(), args.trim().split(" +"), args);
		});
	}

	private static double coordinate(String word, double base) {
		return word.startsWith("~") ? base + (word.length() > 1 ? Double.parseDouble(word.substring(1)) : 0) : Double.parseDouble(word);
	}

	private static int summon(CommandSourceStack source, String[] words, String args) throws CommandSyntaxException {
		int brace = args.indexOf('{');
		String[] place = (brace < 0 ? args : args.substring(0, brace)).trim().split(" +");
		EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(place[0]));
		if (type == null || (place.length != 1 && place.length != 4))
			throw new CommandSyntaxException("Unknown entity or incomplete position: " + args);
		Vec3 at = source.getPosition();
		Entity entity = type.create(source.getLevel());
		if (entity == null)
			throw new CommandSyntaxException("Unable to summon entity");
		if (place.length == 4)
			at = new Vec3(coordinate(place[1], at.x()), coordinate(place[2], at.y()), coordinate(place[3], at.z()));
		entity.setPos(at.x(), at.y(), at.z());
		if (brace >= 0)
			entity.load(TagParser.parseTag(args.substring(brace)));
		source.getLevel().addFreshEntity(entity);
		source.sendSuccess(() -> Component.literal("Summoned new " + type), true);
		return 1;
	}

	private static int gamerule(CommandSourceStack source, String[] words, String args) throws CommandSyntaxException {
		GameRules.Key<?> key = GameRules.getKey(words[0]);
		if (key == null || words.length > 2 || (words.length == 2 && !words[1].matches("true|false")))
			throw new CommandSyntaxException("Unknown game rule or value: " + args);
		// Only true or false values are accepted here, unlike Minecraft, which also has integer
		// game rules.
		GameRules.BooleanValue rule = (GameRules.BooleanValue) source.getLevel().getLevelData().getGameRules().getRule(key);
		if (words.length == 2)
			rule.set(Boolean.parseBoolean(words[1]));
		source.sendSuccess(() -> Component.literal("Gamerule " + words[0] + " is " + (words.length == 2 ? "now" : "currently") + " set to: " + rule), true);
		return 1;
	}

	private static int scoreboard(CommandSourceStack source, String[] words, String args) throws CommandSyntaxException {
		Scoreboard scoreboard = source.getServer().getScoreboard();
		boolean set = words[0].equals("set") && words.length == 4;
		if (!set && !(words[0].equals("get") && words.length == 3))
			throw new CommandSyntaxException("Unknown or incomplete command");
		Objective objective = scoreboard.getObjective(words[2]);
		if (set) {
			// A dummy objective is made on first use, so no objectives command is needed.
			if (objective == null)
				objective = scoreboard.addObjective(words[2], ObjectiveCriteria.DUMMY, Component.literal(words[2]), ObjectiveCriteria.RenderType.INTEGER, true, null);
			scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(words[1]), objective).set(Integer.parseInt(words[3]));
		}
		ScoreAccess score = objective == null ? null : scoreboard.getPlayerScoreInfo(ScoreHolder.forNameOnly(words[1]), objective);
		if (score == null)
			throw new CommandSyntaxException("No score " + words[2] + " for " + words[1]);
		source.sendSuccess(() -> Component.literal(words[1] + " has " + score.get() + " [" + words[2] + "]"), true);
		return score.get();
	}

	private static int setblock(CommandSourceStack source, String[] words, String args) throws CommandSyntaxException {
		// Only a plain block id is read here, unlike Minecraft, which also takes block state
		// properties, block data and a replace, destroy or keep mode.
		Block block = words.length == 4 ? BuiltInRegistries.BLOCK.get(ResourceLocation.parse(words[3])) : null;
		if (block == null)
			throw new CommandSyntaxException("Unknown block or incomplete position: " + args);
		Vec3 at = source.getPosition();
		BlockPos pos = BlockPos.containing(coordinate(words[0], at.x()), coordinate(words[1], at.y()), coordinate(words[2], at.z()));
		if (!source.getLevel().setBlock(pos, block.defaultBlockState(), 3))
			throw new CommandSyntaxException("Could not set the block");
		source.sendSuccess(() -> Component.literal("Changed the block at " + pos), true);
		return 1;
	}

	private static int step(CommandSourceStack source, String[] words, String args) throws CommandSyntaxException {
		int ticks = Integer.parseInt(words[0]);
		source.sendSuccess(() -> Component.literal("Stepping " + ticks + " tick(s)"), true);
		// The ticks run at once inside the command, unlike Minecraft, where tick step lets a
		// frozen game advance that many ticks over the following server ticks.
		for (int i = 0; i < ticks; i++)
			source.getServer().tickServer();
		return ticks;
	}
}
