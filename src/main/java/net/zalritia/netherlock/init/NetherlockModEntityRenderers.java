/*
 * Runs only on the client and, when renderers are registered, binds the ritual entity type to
 * RitualentityRenderer, whose constructor receives the renderer context.
 */
package net.zalritia.netherlock.init;

import net.zalritia.netherlock.client.renderer.RitualentityRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class NetherlockModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(NetherlockModEntities.RITUALENTITY.get(), RitualentityRenderer::new);
	}
}
