/*
 * Checks the client renderer made for the ritual entity type. The mod loader must have produced a
 * RitualentityRenderer, built on the silverfish model, that scales the pose to a tenth on each
 * axis, hides the body, and names a texture that exists in the packaged assets.
 */
package net.zalritia.netherlock.client.renderer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.zalritia.netherlock.GameTestBase;
import net.zalritia.netherlock.entity.RitualentityEntity;
import net.zalritia.netherlock.init.NetherlockModEntities;
import net.minecraft.client.model.SilverfishModel;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;

class RitualentityRendererTest extends GameTestBase {
	@Test
	void theClientDrawsATenthSizedSilverfishWithItsBodyHiddenAndTheModsTexture() {
		RitualentityRenderer renderer = assertInstanceOf(RitualentityRenderer.class, ModLoader.entityRenderers.get(NetherlockModEntities.RITUALENTITY.get()));
		RitualentityEntity entity = NetherlockModEntities.RITUALENTITY.get().create(server.overworld());
		assertInstanceOf(SilverfishModel.class, renderer.getModel());
		PoseStack poseStack = new PoseStack();
		// A new PoseStack starts at scale 1, so reading 0.1 afterwards means the renderer
		// multiplied by 0.1 exactly once; the last argument is the partial tick.
		renderer.scale(entity, poseStack, 0);
		assertArrayEquals(new float[]{0.1f, 0.1f, 0.1f}, poseStack.last());
		assertFalse(renderer.isBodyVisible(entity));
		ResourceLocation texture = renderer.getTextureLocation(entity);
		// The texture id becomes the classpath path assets/namespace/path, so a texture that was
		// never packaged fails the check.
		assertNotNull(RitualentityRenderer.class.getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()));
	}
}
