/*
 * Creates four boolean game rules in the misc category during common setup, all defaulting to
 * true, and keeps their keys in static fields for other code to query.
 */
package net.zalritia.netherlock.init;

import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class NetherlockModGameRules {
	/**
	 * These key fields stay null until common setup has run, so reading a rule before then finds
	 * no key to look it up with.
	 */
	public static GameRules.Key<GameRules.BooleanValue> NETHERLOCK_WARNING;
	public static GameRules.Key<GameRules.BooleanValue> NETHERLOCK_RITUAL;
	public static GameRules.Key<GameRules.BooleanValue> NETHERLOCK_PEACEFUL;
	public static GameRules.Key<GameRules.BooleanValue> NETHERLOCK_CONSUME_STAR;

	@SubscribeEvent
	public static void registerGameRules(FMLCommonSetupEvent event) {
		NETHERLOCK_WARNING = GameRules.register("netherlockWarning", GameRules.Category.MISC, GameRules.BooleanValue.create(true));
		NETHERLOCK_RITUAL = GameRules.register("netherlockRitual", GameRules.Category.MISC, GameRules.BooleanValue.create(true));
		NETHERLOCK_PEACEFUL = GameRules.register("netherlockPeaceful", GameRules.Category.MISC, GameRules.BooleanValue.create(true));
		NETHERLOCK_CONSUME_STAR = GameRules.register("netherlockConsumeStar", GameRules.Category.MISC, GameRules.BooleanValue.create(true));
	}
}
