// Stand-in for Minecraft: a player on the server; its connection takes each line the player is shown.
package net.minecraft.server.level;

import java.util.function.Consumer;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;

public class ServerPlayer extends Player implements CommandSource {
	public final MinecraftServer server;
	public Consumer<String> connection = line -> {
	};
	private final int permissionLevel;
	private final PlayerAdvancements advancements = new PlayerAdvancements(this);

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name, int permissionLevel) {
		super(level, name);
		this.server = server;
		this.permissionLevel = permissionLevel;
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(this, position(), Vec2.ZERO, (ServerLevel) level(), permissionLevel, getScoreboardName(), Component.literal(getScoreboardName()), server, this);
	}

	@Override
	public void displayClientMessage(Component message, boolean overlay) {
		// overlay is ignored here; Minecraft shows an overlay message on the action bar instead of
		// chat.
		connection.accept(message.getString());
	}

	@Override
	public void sendSystemMessage(Component message) {
		connection.accept(message.getString());
	}
}
