/*
 * Asks /gamerule about each of the mod's four boolean rules to show that they exist and start as
 * true. It then turns the ritual rule off and reads it and the warning rule straight from the
 * overworld's game rules, showing that changing one rule leaves the others alone.
 */
package net.zalritia.netherlock.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.zalritia.netherlock.GameTestBase;

class NetherlockModGameRulesTest extends GameTestBase {
	@Test
	void theFourRulesExistTrueByDefaultAndGameruleChangesThem() {
		for (String rule : List.of("netherlockWarning", "netherlockRitual", "netherlockPeaceful", "netherlockConsumeStar"))
			run("/gamerule " + rule);
		// One reply per rule, in the order the loop asked.
		assertEquals(List.of("Gamerule netherlockWarning is currently set to: true", "Gamerule netherlockRitual is currently set to: true", "Gamerule netherlockPeaceful is currently set to: true",
				"Gamerule netherlockConsumeStar is currently set to: true"), seen);
		run("/gamerule netherlockRitual false");
		assertFalse(server.overworld().getLevelData().getGameRules().getBoolean(NetherlockModGameRules.NETHERLOCK_RITUAL));
		assertTrue(server.overworld().getLevelData().getGameRules().getBoolean(NetherlockModGameRules.NETHERLOCK_WARNING));
	}
}
