/*
 * Plays two winning spins against the woman. The first win is collected by a tap and must move
 * exactly its chip count from her balance to the hero's. The second is gambled in the high-low
 * game, and the settled amount must move the same way. spinToWin repeats PlayerRun.spin until the
 * slot stops in RESULT, then waits for the idle state that slotTakesSpin asks of RESULT.
 */
package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Color;

import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.HighLowBatting;
import com.elmeVik.game.slotGirls_Go.game.gostop.Game_Rill9;

import org.junit.Test;

/** The result of a winning spin, collected by a tap or gambled on Double. */
public class ResultDoubleTest extends PlayerRun {
	static Game_Rill9 slot() {
		return GameMain.gameSlot9;
	}

	/** Taps Spin until a win waits in RESULT and its flying icons have landed; a play result popup is accepted. */
	void spinToWin() {
		for (int i = 0; i < 40; i++) {
			spin();
			if (slot().step == Game_Rill9.SLOT_MAC_STEP_RESULT) {
				// A stop in RESULT is followed by a wait for eventCnt 0 and a slot tick past 10,
				// so the collecting or Double tap that comes next is taken.
				assertTrue(waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_RUN && GameMain.runState == 0
						&& GameMain.gameEvent.eventCnt == 0 && slot().tick > 10, 600));
				return;
			}
		}
		fail("no win in 40 spins");
	}

	@Test
	public void aWinIsPaidFromHerBalanceAndTheDoubleGameSettlesIt() {
		toPlay();
		spinToWin();
		// The win and both balances are read before the collecting tap, so the asserts check only
		// the change it makes.
		long win = slot().GetChipCount(), hers = CharacterManager.womanData.GetMoney(), mine = CharacterManager.defaultHeroData.GetMoney();
		device.tap(360, 300);
		assertTrue(waitFor(() -> slot().step == Game_Rill9.SLOT_MAC_STEP_INPUT, 30));
		assertEquals(hers - win, CharacterManager.womanData.GetMoney());
		assertEquals(mine + win, CharacterManager.defaultHeroData.GetMoney());

		spinToWin();
		long stake = slot().GetChipCount();
		long hers2 = CharacterManager.womanData.GetMoney(), mine2 = CharacterManager.defaultHeroData.GetMoney();
		HighLowBatting hl = GameMain.highLowBatting;
		device.tap(540, 949);
		assertTrue(waitFor(() -> slot().step == Game_Rill9.SLOT_MAC_STEP_BATTING && hl.step == HighLowBatting.STEP_CALL, 60));
		device.waitFrames(2);
		// The face-down card (its back is red) beside the shown one.
		int back = device.shown().getPixel(470, 660);
		assertTrue(Color.red(back) > 120 && Color.green(back) < 70);

		// A shown card below 6 taps x 230 and any other taps x 490; the expected chips below come
		// from hl.result, so either choice is checked.
		device.tap(hl.card < 6 ? 230 : 490, 1039);
		assertTrue(waitFor(() -> hl.step == HighLowBatting.STEP_SHOW, 30));
		// With a stake of 400, a positive result settles 800, a negative one settles 0 and a draw
		// keeps 400.
		long settled = hl.result > 0 ? stake * 2 : hl.result < 0 ? 0 : stake;
		assertEquals(settled, slot().GetChipCount());
		assertEquals(settled, slot().GetCurChip());
		// After a loss the slot returns to INPUT with no tap; otherwise the game goes back to
		// STEP_CALL and waits for the tap that takes the chips.
		if (hl.result >= 0) {
			assertTrue(waitFor(() -> hl.step == HighLowBatting.STEP_CALL, 100));
			device.tap(360, 1149);
		}
		assertTrue(waitFor(() -> slot().step == Game_Rill9.SLOT_MAC_STEP_INPUT, 100));
		assertEquals(hers2 - settled, CharacterManager.womanData.GetMoney());
		assertEquals(mine2 + settled, CharacterManager.defaultHeroData.GetMoney());
	}
}
