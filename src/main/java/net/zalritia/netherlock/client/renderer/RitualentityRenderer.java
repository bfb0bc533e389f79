/*
 * Draws the ritual entity on the client with the vanilla silverfish model, shrunk to a tenth of
 * its size and textured from one fixed resource, while reporting its body as not visible.
 */
package net.zalritia.netherlock.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.zalritia.netherlock.entity.RitualentityEntity;
import net.minecraft.client.model.SilverfishModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RitualentityRenderer extends MobRenderer<RitualentityEntity, SilverfishModel<RitualentityEntity>> {
	private final ResourceLocation texture = ResourceLocation.parse("netherlock:textures/entities/echobase.png");

	public RitualentityRenderer(EntityRendererProvider.Context context) {
		// The 0.5f argument is the shadow radius.
		super(context, new SilverfishModel(context.bakeLayer(ModelLayers.SILVERFISH)), 0.5f);
	}

	@Override
	protected void scale(RitualentityEntity entity, PoseStack poseStack, float f) {
		// Uniform 0.1 on all three axes, so a model part one block long is drawn a tenth of a
		// block long.
		poseStack.scale(0.1f, 0.1f, 0.1f);
	}

	@Override
	public ResourceLocation getTextureLocation(RitualentityEntity entity) {
		return texture;
	}

	@Override
	protected boolean isBodyVisible(RitualentityEntity e) {
		return false;
	}
}
