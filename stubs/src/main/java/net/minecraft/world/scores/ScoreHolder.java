// Stand-in for Minecraft: whoever holds a score, known by name.
package net.minecraft.world.scores;

@FunctionalInterface
public interface ScoreHolder {
	String getScoreboardName();

	static ScoreHolder forNameOnly(String name) {
		return () -> name;
	}
}
