// Stand-in for Minecraft: the server's objectives by name and an int score per holder and objective.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
	private final Map<String, Objective> objectives = new HashMap<>();
	private final Map<String, Map<Objective, ScoreAccess>> scores = new HashMap<>();

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType, boolean displayAutoUpdate, Object numberFormat) {
		Objective objective = new Objective(name);
		// A taken name is silently replaced and the other arguments dropped; Minecraft throws on a
		// duplicate objective.
		objectives.put(name, objective);
		return objective;
	}

	public ScoreAccess getOrCreatePlayerScore(ScoreHolder holder, Objective objective) {
		return scores.computeIfAbsent(holder.getScoreboardName(), h -> new HashMap<>()).computeIfAbsent(objective, o -> new ScoreAccess());
	}

	public ScoreAccess getPlayerScoreInfo(ScoreHolder holder, Objective objective) {
		return scores.getOrDefault(holder.getScoreboardName(), Map.of()).get(objective);
	}
}
