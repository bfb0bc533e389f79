package net.zalritia.netherlock.init;

import net.zalritia.netherlock.client.renderer.RitualentityRenderer;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Client-only, so this renderer registration never runs on a dedicated server.
 */
@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class NetherlockModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The raw EntityType cast lets the registered entity type fit the renderer factory's
		// generic signature.
		event.registerEntityRenderer((EntityType) NetherlockModEntities.RITUALENTITY.get(), RitualentityRenderer::new);
	}
}
