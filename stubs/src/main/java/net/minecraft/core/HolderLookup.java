// Stand-in for Minecraft: lookups into the world's registries; the mod only hands the provider on.
package net.minecraft.core;

public interface HolderLookup<T> {
	interface Provider {
	}
}
