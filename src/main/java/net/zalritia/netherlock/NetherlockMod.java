/*
 * Mod entry point whose constructor hooks the entity register onto the mod event bus, so
 * registration happens during loading.
 */
package net.zalritia.netherlock;

import net.zalritia.netherlock.init.NetherlockModEntities;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("netherlock")
public class NetherlockMod {
	public static final String MODID = "netherlock";

	public NetherlockMod(IEventBus modEventBus) {
		NetherlockModEntities.REGISTRY.register(modEventBus);
	}
}
