/*
 * Tests how the space check sets open_space from portal_direction for a portal at 10 64 0. south_X
 * checks along x and east_Z checks along z, and any block within four of the portal closes that
 * side. An unknown direction leaves open_space untouched.
 */
package net.zalritia.netherlock.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.zalritia.netherlock.GameTestBase;
import net.zalritia.netherlock.init.NetherlockModEntities;
import net.zalritia.netherlock.entity.RitualentityEntity;

class CheckSpaceandDirectionProcedureTest extends GameTestBase {
	/** The open_space that the check gives a ritual entity for a portal at 10 64 0. */
	private String openSpace(String direction, String before) {
		RitualentityEntity entity = NetherlockModEntities.RITUALENTITY.get().create(server.overworld());
		entity.getPersistentData().putString("portal_direction", direction);
		entity.getPersistentData().putString("open_space", before);
		CheckSpaceandDirectionProcedure.execute(server.overworld(), 10, 64, 0, entity);
		return entity.getPersistentData().getString("open_space");
	}

	@Test
	void fourBlocksOfAirEachWayMakeBothSidesOpen() {
		assertEquals("both", openSpace("south_X", ""));
	}

	@Test
	void aBlockWithinFourClosesThatSideOnEitherAxis() {
		// Soul sand at x 6, four below the portal's 10, closes the negative side and leaves
		// positive; x 14 then closes the other side too.
		run("/setblock 6 64 0 soul_sand");
		assertEquals("positive", openSpace("south_X", ""));
		run("/setblock 14 64 0 soul_sand");
		assertEquals("neither", openSpace("south_X", ""));
		// east_Z checks only z, so the x blocks don't count; z 1 closes the positive side and
		// leaves negative.
		run("/setblock 10 64 1 soul_sand");
		assertEquals("negative", openSpace("east_Z", ""));
	}

	@Test
	void anUnknownDirectionLeavesOpenSpaceAsItWas() {
		assertEquals("kept", openSpace("north_Y", "kept"));
	}
}
