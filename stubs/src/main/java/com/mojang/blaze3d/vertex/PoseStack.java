// Stand-in for Minecraft's renderer: the stack of transforms a model is drawn with, here its scale on each axis.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<float[]> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.push(new float[]{1, 1, 1});
	}

	public void scale(float x, float y, float z) {
		float[] pose = poses.peek();
		pose[0] *= x;
		pose[1] *= y;
		pose[2] *= z;
	}

	/** The current scale, x, y and z. */
	public float[] last() {
		return poses.peek().clone();
	}
}
