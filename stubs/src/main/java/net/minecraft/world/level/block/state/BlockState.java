// Stand-in for Minecraft: the state of a block in the world.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block getBlock) {
	@Override
	public String toString() {
		return getBlock.toString();
	}
}
