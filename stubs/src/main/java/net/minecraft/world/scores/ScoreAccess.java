// Stand-in for Minecraft: one score, read and written.
package net.minecraft.world.scores;

public class ScoreAccess {
	private int value;

	public int get() {
		return value;
	}

	public void set(int value) {
		this.value = value;
	}
}
