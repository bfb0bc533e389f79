// Stand-in for Minecraft: the server's advancements, here the one the ritual gives.
package net.minecraft.server;

import java.util.List;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
	private final List<AdvancementHolder> advancements = List.of(new AdvancementHolder(ResourceLocation.parse("minecraft:nether/summon_wither"), List.of("summoned")));

	public AdvancementHolder get(ResourceLocation id) {
		return advancements.stream().filter(a -> a.id().equals(id)).findFirst().orElse(null);
	}
}
