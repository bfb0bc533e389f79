// Stand-in for Minecraft: the blocks the mod names, and a portal block to build the ritual at.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
	public static final Block AIR = register("air");
	public static final Block VOID_AIR = register("void_air");
	public static final Block CAVE_AIR = register("cave_air");
	public static final Block SOUL_SAND = register("soul_sand");
	public static final Block WITHER_SKELETON_SKULL = register("wither_skeleton_skull");
	public static final Block NETHER_PORTAL = register("nether_portal");

	private static Block register(String name) {
		return BuiltInRegistries.BLOCK.register(ResourceLocation.parse(name), new Block());
	}
}
