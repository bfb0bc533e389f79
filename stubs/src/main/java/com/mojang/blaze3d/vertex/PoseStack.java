// Stand-in for Minecraft's renderer: the transform a model is drawn with, here its scale on each axis.
package com.mojang.blaze3d.vertex;

public class PoseStack {
	private final float[] scale = {1, 1, 1};

	public void scale(float x, float y, float z) {
		scale[0] *= x;
		scale[1] *= y;
		scale[2] *= z;
	}

	/** The current scale, x, y and z. */
	public float[] last() {
		return scale.clone();
	}
}
