// Stand-in for Minecraft: a player, whose scoreboard name is its name.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Its name is a plain string, not Minecraft's game profile.
 */
public abstract class Player extends Entity {
	private final String name;

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	@Override
	public String getScoreboardName() {
		return name;
	}

	public abstract void displayClientMessage(Component message, boolean overlay);
}
