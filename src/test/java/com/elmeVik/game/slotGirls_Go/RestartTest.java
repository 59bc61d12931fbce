package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.gostop.Game_Rill9;

import org.junit.Test;

/** Job 25: what a played game saved is the same after a new start. */
public class RestartTest extends PlayerRun {
	/** Waits until the slot takes a key: bets, or a result past its first ten frames. */
	private boolean slotReady(Game_Rill9 slot) {
		return waitFor(() -> GameMain.runState == 0 && GameMain.gameEvent.eventCnt == 0 && slot.runState != 2
				&& (slot.step == Game_Rill9.SLOT_MAC_STEP_INPUT || slot.step == Game_Rill9.SLOT_MAC_STEP_RESULT && slot.tick > 10), 400);
	}

	private static long[] state() {
		Game_Rill9 slot = GameMain.gameSlot9;
		return new long[] {
			CharacterManager.defaultHeroData.GetMoney(),
			CharacterManager.character[1].charInfo.GetMoney(),
			slot.GetBatIndex(), slot.GetPowerGageCnt(), slot.GetPowerApplyCnt(), slot.GetPowerMode(), slot.GetMissionSuccessCnt(),
			Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt(),
			Applet.netManager.adControl.adGame.GetVideoDayRewardCnt(),
		};
	}

	@Test
	public void spinsBetRewardVideoAndLeavingPlayAreTheSameAfterANewStart() {
		// A hero rich enough for the second bet, 50000.
		device.stop();
		CharacterManager.defaultHeroData.SetMoney(60000L);
		Applet.SaveFile(3, 0, 0);
		device.start();
		toPlay();
		Game_Rill9 slot = GameMain.gameSlot9;
		int spins = slot.GetResRillRotCnt();
		// Bet up, then two spins; a last win is collected.
		device.tap(436, 1159);
		assertEquals(1, slot.GetBatIndex());
		for (int i = 0; i < 2; i++) {
			assertTrue(slotReady(slot));
			device.tap(530, 1139);
		}
		assertTrue(slotReady(slot));
		if (slot.step == Game_Rill9.SLOT_MAC_STEP_RESULT) device.tap(360, 700);
		assertTrue(waitFor(() -> slot.step == Game_Rill9.SLOT_MAC_STEP_INPUT, 100));
		assertEquals(spins + 2, slot.GetResRillRotCnt());

		// The in-game menu's reward video, its reward taken; then quit to the gallery.
		device.tap(530, 508);
		assertTrue(waitScreen(4));
		device.tap(140, 912);
		assertTrue(waitScreen(22));
		device.tap(460, 895);
		assertTrue(waitScreen(20));
		device.tap(360, 880);
		assertTrue(waitScreen(22));
		device.tap(260, 895);
		assertTrue(waitScreen(4));
		device.tap(145, 1072);
		assertTrue(waitFor(() -> GameMain.gameState == 2 && GameMain.runState == 0, 60));
		device.tap(210, 840);
		assertTrue(waitScreen(60));
		long[] played = state();
		assertEquals(1, played[7]);

		restart();
		assertArrayEquals(played, state());
	}
}
