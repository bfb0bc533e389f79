/*
 * Declares the ritual entity type in a deferred register under the mod's id, and gives that type
 * its attributes when the mod bus fires the attribute creation event. The register has to be
 * attached to the mod bus, as the mod's constructor does, before RITUALENTITY.get can return the
 * type.
 */
package net.zalritia.netherlock.init;

import net.zalritia.netherlock.entity.RitualentityEntity;
import net.zalritia.netherlock.NetherlockMod;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class NetherlockModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, NetherlockMod.MODID);
	/**
	 * Registered in the MISC category with the builder's defaults; the name given to build matches
	 * the registry path.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<RitualentityEntity>> RITUALENTITY = REGISTRY.register("ritualentity",
			() -> EntityType.Builder.<RitualentityEntity>of(RitualentityEntity::new, MobCategory.MISC).build("ritualentity"));

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Reads the holder here, inside the event, because the type only exists once the register
		// has run on the mod bus.
		event.put(RITUALENTITY.get(), RitualentityEntity.createAttributes().build());
	}
}
