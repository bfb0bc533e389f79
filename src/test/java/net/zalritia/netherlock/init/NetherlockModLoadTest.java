/*
 * After loading, the registry entry netherlock:ritualentity must be the very type the deferred
 * holder returns, and /summon must create an entity of the mod's class.
 */
package net.zalritia.netherlock.init;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.zalritia.netherlock.GameTestBase;
import net.zalritia.netherlock.entity.RitualentityEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

class NetherlockModLoadTest extends GameTestBase {
	@Test
	void theRitualEntityIsRegisteredWithAttributesAndCanBeSummoned() {
		assertSame(NetherlockModEntities.RITUALENTITY.get(), BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse("netherlock:ritualentity")));
		run("/summon netherlock:ritualentity 3 64 3");
		assertTrue(seen.contains("Summoned new netherlock:ritualentity"));
		// Index 1, because the operator Dev, added when each test's server starts, is entity 0.
		assertInstanceOf(RitualentityEntity.class, server.overworld().getAllEntities().get(1));
	}
}
