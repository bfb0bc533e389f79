/*
 * Measures free space on both sides of a point, along the axis named by the entity's persistent
 * "portal_direction" tag, and writes the result back to the entity as an "open_space" tag. Only
 * "south_X" and "east_Z" are handled; any other value leaves "open_space" as it was.
 */
package net.zalritia.netherlock.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class CheckSpaceandDirectionProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean positive_open = false;
		boolean negative_open = false;
		double posX = 0;
		double negX = 0;
		double posZ = 0;
		double negZ = 0;
		if ("south_X".equals(entity.getPersistentData().getString("portal_direction"))) {
			posX = 1;
			positive_open = true;
			negative_open = true;
			// Checks x+1 through x+4 at the same y and z; a side counts as open only if all four
			// blocks are air, void air or cave air. For example, stone at x+3 stops the loop there
			// and marks the positive side closed.
			for (int index0 = 0; index0 < 4; index0++) {
				// BlockPos.containing floors each coordinate, so a fractional x such as 10.7
				// starts probing at block 11.
				if (!(world.getBlockState(BlockPos.containing(x + posX, y, z)).getBlock() == Blocks.AIR || world.getBlockState(BlockPos.containing(x + posX, y, z)).getBlock() == Blocks.VOID_AIR || world.getBlockState(BlockPos.containing(x + posX, y, z)).getBlock() == Blocks.CAVE_AIR)) {
					positive_open = false;
					break;
				}
				posX = posX + 1;
			}
			// The negative scan mirrors the positive one, running from x-1 down to x-4.
			negX = -1;
			for (int index1 = 0; index1 < 4; index1++) {
				if (!(world.getBlockState(BlockPos.containing(x + negX, y, z)).getBlock() == Blocks.AIR || world.getBlockState(BlockPos.containing(x + negX, y, z)).getBlock() == Blocks.VOID_AIR || world.getBlockState(BlockPos.containing(x + negX, y, z)).getBlock() == Blocks.CAVE_AIR)) {
					negative_open = false;
					break;
				}
				negX = negX - 1;
			}
			// The two flags map to four labels: both, positive only, negative only, or neither.
			if (positive_open && negative_open) {
				entity.getPersistentData().putString("open_space", "both");
			} else if (positive_open && !negative_open) {
				entity.getPersistentData().putString("open_space", "positive");
			} else if (!positive_open && negative_open) {
				entity.getPersistentData().putString("open_space", "negative");
			} else {
				entity.getPersistentData().putString("open_space", "neither");
			}
		} else if ("east_Z".equals(entity.getPersistentData().getString("portal_direction"))) {
			posZ = 1;
			positive_open = true;
			negative_open = true;
			// The same four-block scan runs along z, from z+1 to z+4 and then from z-1 to z-4.
			for (int index2 = 0; index2 < 4; index2++) {
				if (!(world.getBlockState(BlockPos.containing(x, y, z + posZ)).getBlock() == Blocks.AIR || world.getBlockState(BlockPos.containing(x, y, z + posZ)).getBlock() == Blocks.VOID_AIR || world.getBlockState(BlockPos.containing(x, y, z + posZ)).getBlock() == Blocks.CAVE_AIR)) {
					positive_open = false;
					break;
				}
				posZ = posZ + 1;
			}
			negZ = -1;
			for (int index3 = 0; index3 < 4; index3++) {
				if (!(world.getBlockState(BlockPos.containing(x, y, z + negZ)).getBlock() == Blocks.AIR || world.getBlockState(BlockPos.containing(x, y, z + negZ)).getBlock() == Blocks.VOID_AIR || world.getBlockState(BlockPos.containing(x, y, z + negZ)).getBlock() == Blocks.CAVE_AIR)) {
					negative_open = false;
					break;
				}
				negZ = negZ - 1;
			}
			if (positive_open && negative_open) {
				entity.getPersistentData().putString("open_space", "both");
			} else if (positive_open && !negative_open) {
				entity.getPersistentData().putString("open_space", "positive");
			} else if (!positive_open && negative_open) {
				entity.getPersistentData().putString("open_space", "negative");
			} else {
				entity.getPersistentData().putString("open_space", "neither");
			}
		}
	}
}
