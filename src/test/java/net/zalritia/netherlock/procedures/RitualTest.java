/*
 * Drives the ritual entity tick by tick for a portal at 10 64 0. With netherlockRitual on, soul
 * sand first appears at tick 40 and the full structure stands by tick 90. At tick 110 the
 * structure and the portal are cleared, and a marked Wither spawns with 110 invulnerable ticks.
 * Players in range get the summon_wither advancement, and the ritual entity is removed. With the
 * rule off, the portal goes and the Wither comes at tick 40.
 */
package net.zalritia.netherlock.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.zalritia.netherlock.GameTestBase;
import net.zalritia.netherlock.entity.RitualentityEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class RitualTest extends GameTestBase {
	/** Builds a portal block at 10 64 0 and summons the ritual entity for it. */
	private void summonRitual(String data) {
		run("/setblock 10 64 0 nether_portal");
		// The portal position and the flags go in under NeoForgeData, which is the entity's
		// persistent data that the procedures read.
		run("/summon netherlock:ritualentity 10 64 0 {NeoForgeData:{portal_X:10,portal_Y:64,portal_Z:0," + data + "}}");
	}

	private List<Entity> entities(Class<? extends Entity> type) {
		return server.overworld().getAllEntities().stream().filter(type::isInstance).toList();
	}

	private boolean summonedWither(ServerPlayer player) {
		return player.getAdvancements().getOrStartProgress(server.getAdvancements().get(ResourceLocation.parse("minecraft:nether/summon_wither"))).isDone();
	}

	private void assertBlocks(Block block, int[][] positions) {
		for (int[] p : positions)
			assertEquals(block, block(p[0], p[1], p[2]), p[0] + " " + p[1] + " " + p[2]);
	}

	@Test
	void withTheRuleOnTheWitherIsBuiltStageByStageThenSummoned() {
		// south_X with negative open space puts the structure at x 8, two below the portal's x 10.
		summonRitual("RitualEntity:1b,portal_direction:\"south_X\",open_space:\"negative\"");
		run("/tick step 40");
		assertBlocks(Blocks.SOUL_SAND, new int[][]{{8, 64, 0}});
		assertTrue(seen.contains("[sound] minecraft:block.soul_sand.place at 0 65 0"));
		run("/tick step 50");
		// A T shape: one soul sand at the base, three across at y 65 centred over it, and a skull
		// above each of those three.
		int[][] soulSand = {{8, 64, 0}, {8, 65, 0}, {8, 65, 1}, {8, 65, -1}};
		int[][] skulls = {{8, 66, 1}, {8, 66, -1}, {8, 66, 0}};
		assertBlocks(Blocks.SOUL_SAND, soulSand);
		assertBlocks(Blocks.WITHER_SKELETON_SKULL, skulls);
		// At tick 90 the structure is complete but the Wither has not come yet; it arrives at tick
		// 110.
		assertTrue(entities(WitherBoss.class).isEmpty());
		run("/tick step 20");
		assertBlocks(Blocks.AIR, soulSand);
		assertBlocks(Blocks.AIR, skulls);
		assertEquals(Blocks.AIR, block(10, 64, 0));
		WitherBoss wither = (WitherBoss) entities(WitherBoss.class).get(0);
		assertEquals(8.0, wither.getX());
		assertEquals(110, wither.getInvulnerableTicks());
		assertTrue(wither.getPersistentData().getBoolean("ritual_wither"));
		assertTrue(summonedWither(dev));
		assertTrue(entities(RitualentityEntity.class).isEmpty());
	}

	@Test
	void withTheRuleOffThePortalGoesAndTheWitherComesAtTheFirstStage() {
		run("/gamerule netherlockRitual false");
		// A second portal far away shows that only the ritual's own portal block is removed.
		run("/setblock 0 0 0 nether_portal");
		summonRitual("RitualEntity:1b,portal_direction:\"south_X\",open_space:\"negative\"");
		// After 39 ticks the portal is still there; the 40th tick removes it, the same tick that
		// places the first soul sand when the rule is on.
		run("/tick step 39");
		assertEquals(Blocks.NETHER_PORTAL, block(10, 64, 0));
		run("/tick step 1");
		assertEquals(Blocks.AIR, block(10, 64, 0));
		assertEquals(Blocks.NETHER_PORTAL, block(0, 0, 0));
		assertEquals(8.0, entities(WitherBoss.class).get(0).getX());
		assertTrue(summonedWither(dev));
		assertTrue(entities(RitualentityEntity.class).isEmpty());
	}

	@Test
	void alongTheOtherAxisAndOnTheOtherSideTheStructureMoves() {
		// east_Z with both sides open builds along x at z 2, the positive side.
		summonRitual("RitualEntity:1b,portal_direction:\"east_Z\",open_space:\"both\"");
		run("/tick step 90");
		assertBlocks(Blocks.SOUL_SAND, new int[][]{{10, 64, 2}, {10, 65, 2}, {11, 65, 2}, {9, 65, 2}});
		assertBlocks(Blocks.WITHER_SKELETON_SKULL, new int[][]{{11, 66, 2}, {9, 66, 2}, {10, 66, 2}});
		assertTrue(seen.contains("[particles] 40 minecraft:portal at 9.0 65.0 2.0"));
		run("/tick step 20");
		assertEquals(10.0, entities(WitherBoss.class).get(0).getX());
		assertEquals(2.0, entities(WitherBoss.class).get(0).getZ());
	}

	@Test
	void withTheRuleOffOnTheOtherAxisTheWitherComesOnTheOpenSide() {
		run("/gamerule netherlockRitual false");
		summonRitual("RitualEntity:1b,portal_direction:\"east_Z\",open_space:\"negative\"");
		run("/tick step 40");
		assertEquals(Blocks.AIR, block(10, 64, 0));
		// east_Z with only the negative side open puts the Wither at z -2.
		assertEquals(-2.0, entities(WitherBoss.class).get(0).getZ());
	}

	@Test
	void anEntityWithoutTheRitualFlagDoesNothing() {
		// Without RitualEntity:1b nothing happens for the full 110 ticks: the portal, the ground
		// and the entity all stay.
		summonRitual("portal_direction:\"south_X\",open_space:\"negative\"");
		run("/tick step 110");
		assertEquals(Blocks.NETHER_PORTAL, block(10, 64, 0));
		assertEquals(Blocks.AIR, block(8, 64, 0));
		assertTrue(entities(WitherBoss.class).isEmpty());
		assertEquals(1, entities(RitualentityEntity.class).size());
	}

	@Test
	void theAdvancementReachesPlayersInsideTheHundredBlockCubeOnly() {
		// From the Wither at 8 64 0, Near is 49 away in x and in z, inside the 50-block reach each
		// way. Far is 51 away in x, just outside, even though it is within 50 of the portal.
		ServerPlayer near = server.addPlayer("Near", false);
		near.setPos(57, 64, 49);
		ServerPlayer far = server.addPlayer("Far", false);
		far.setPos(59, 64, 0);
		run("/gamerule netherlockRitual false");
		summonRitual("RitualEntity:1b,portal_direction:\"south_X\",open_space:\"negative\"");
		run("/tick step 40");
		assertTrue(summonedWither(near));
		assertFalse(summonedWither(far));
	}
}
