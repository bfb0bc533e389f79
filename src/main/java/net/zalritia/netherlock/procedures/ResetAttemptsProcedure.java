/*
 * After every player tick, counts ticks on an "attempts_timer" scoreboard objective while the
 * player's "attempts" score is positive, and once the timer reaches 1200 sets both scores back to
 * 0. Scores are keyed by the entity's scoreboard name, and either objective is created on its
 * first write if it is missing.
 */
package net.zalritia.netherlock.procedures;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class ResetAttemptsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Public entry point for running the reset logic outside the tick event; the logic makes no
	 * use of the event argument.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// A missing "attempts" objective reads as 0, so the timer never starts until something
		// records attempts.
		if (0 < getEntityScore("attempts", entity)) {
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("attempts_timer");
				if (_so == null)
					_so = _sc.addObjective("attempts_timer", ObjectiveCriteria.DUMMY, Component.literal("attempts_timer"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(getEntityScore("attempts_timer", entity) + 1);
			}
			// This check reads the value just written, so the reset happens on the same tick the
			// count reaches 1200, for example when 1199 becomes 1200.
			if (1200 <= getEntityScore("attempts_timer", entity)) {
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("attempts_timer");
					if (_so == null)
						_so = _sc.addObjective("attempts_timer", ObjectiveCriteria.DUMMY, Component.literal("attempts_timer"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("attempts");
					if (_so == null)
						_so = _sc.addObjective("attempts", ObjectiveCriteria.DUMMY, Component.literal("attempts"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist instead of creating it.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}
}
