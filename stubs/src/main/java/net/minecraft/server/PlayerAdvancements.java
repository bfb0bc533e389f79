// Stand-in for Minecraft: a player's progress on each advancement; completing one tells the player.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
	private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();
	private final ServerPlayer player;

	public PlayerAdvancements(ServerPlayer player) {
		this.player = player;
	}

	public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) {
		return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.criteria()));
	}

	public boolean award(AdvancementHolder advancement, String criterion) {
		AdvancementProgress current = getOrStartProgress(advancement);
		if (!current.grantProgress(criterion))
			return false;
		// Tells only this player, ignoring game rules; Minecraft broadcasts completion to all
		// players when announceAdvancements allows.
		if (current.isDone())
			player.connection.accept("[advancement] " + advancement.id());
		return true;
	}
}
