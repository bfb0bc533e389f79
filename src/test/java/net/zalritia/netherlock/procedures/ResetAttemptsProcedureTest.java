/*
 * Checks the per-tick procedure: while a player's attempts score is above zero, attempts_timer
 * rises by one each tick and at 1200 both scores go back to zero. With zero attempts the timer
 * score is never created.
 */
package net.zalritia.netherlock.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import net.zalritia.netherlock.GameTestBase;

class ResetAttemptsProcedureTest extends GameTestBase {
	@Test
	void eachTickWithAttemptsCountsUpAndAt1200BothGoBackToZero() {
		run("/scoreboard players set Dev attempts 2");
		run("/tick step 1");
		assertEquals(1, score("Dev", "attempts_timer"));
		// 1 + 1198 = 1199 ticks, one short of the reset, so attempts is still 2.
		run("/tick step 1198");
		assertEquals(1199, score("Dev", "attempts_timer"));
		assertEquals(2, score("Dev", "attempts"));
		run("/tick step 1");
		assertEquals(0, score("Dev", "attempts_timer"));
		assertEquals(0, score("Dev", "attempts"));
	}

	@Test
	void atZeroAttemptsNothingOnTheScoreboardChanges() {
		run("/scoreboard players set Dev attempts 0");
		run("/tick step 5");
		assertNull(score("Dev", "attempts_timer"));
		assertEquals(0, score("Dev", "attempts"));
	}
}
