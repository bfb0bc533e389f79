/*
 * Runs the NetherLock'd command through the server's dispatcher and checks the saved flag it
 * changes and the message the sender gets. It also checks that only operators can use it, that the
 * console can use it, and that the flag outlives a save and a restart on the same world data.
 */
package net.zalritia.netherlock.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.zalritia.netherlock.GameTestBase;
import net.zalritia.netherlock.network.NetherlockModVariables;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

class NetherLockCommandTest extends GameTestBase {
	private NetherlockModVariables.MapVariables variables() {
		return NetherlockModVariables.MapVariables.get(server.overworld());
	}

	@Test
	void lockByAnOperatorClearsTheFlagMarksItForSavingAndTellsThePlayer() {
		run("/NetherLock'd unlock");
		// Saving clears the dirty mark, so the later isDirty check shows that lock itself marked
		// the data again.
		server.saveAll();
		assertFalse(variables().isDirty());
		run("/NetherLock'd lock");
		assertFalse(variables().nether_unlocked);
		assertTrue(variables().isDirty());
		// seen still holds the reply to the unlock that started the test, so both messages appear
		// in order.
		assertEquals(List.of("Nether access unlocked!", "Nether access locked!"), seen);
	}

	@Test
	void unlockSetsTheFlagAndTellsThePlayer() {
		run("/NetherLock'd unlock");
		assertTrue(variables().nether_unlocked);
		assertEquals(List.of("Nether access unlocked!"), seen);
	}

	@Test
	void aPlayerWithoutOperatorRightsCannotRunIt() {
		ServerPlayer guest = server.addPlayer("Guest", false);
		List<String> guestSaw = new java.util.ArrayList<>();
		guest.connection = guestSaw::add;
		server.getCommands().performPrefixedCommand(guest.createCommandSourceStack(), "/NetherLock'd unlock");
		assertFalse(variables().nether_unlocked);
		// A source that fails the node's requirement can't match it at all, so it gets the
		// unknown-command reply rather than a permission error.
		assertEquals(List.of("Unknown or incomplete command"), guestSaw);
	}

	@Test
	void theConsoleWithNoEntityStillChangesTheFlag() {
		// The server's own source has no entity, so the command must change the flag without
		// needing a player to reply to.
		server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "/NetherLock'd unlock");
		assertTrue(variables().nether_unlocked);
		server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "/NetherLock'd lock");
		assertFalse(variables().nether_unlocked);
	}

	@Test
	void theLockStateIsSavedWithTheWorldAndLoadedBack() {
		run("/NetherLock'd unlock");
		server.saveAll();
		// The new server reads the same worldData map, so this passes only if saveAll wrote the
		// flag and load read it back.
		MinecraftServer restarted = new MinecraftServer(worldData);
		assertTrue(NetherlockModVariables.MapVariables.get(restarted.overworld()).nether_unlocked);
	}
}
