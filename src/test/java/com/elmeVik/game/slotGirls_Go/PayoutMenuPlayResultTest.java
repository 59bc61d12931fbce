/*
 * Drives the play screen's keys and checks the state each one reaches. The payout table scrolls by
 * drag and closes on its key. Menu screen 4 toggles sound and music, resumes, and opens video
 * screen 22. The pause state's two answers either resume play or quit to the gallery. Finally, a
 * play result is forced on the next spin.
 */
package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.gostop.Game_Rill9;
import com.elmeVik.game.slotGirls_Go.lib.ClbSound;

import org.junit.Test;

/** The payout table, the in-game menu and the play result popup, on the play screen. */
public class PayoutMenuPlayResultTest extends PlayerRun {
	/**
	 * The slot waits for a spin only in this state: game running, run state 0, slot at its input
	 * step and not in run state 2. Each test taps only after it holds.
	 */
	boolean playReady() {
		return waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_RUN && GameMain.runState == 0
				&& GameMain.gameSlot9.step == Game_Rill9.SLOT_MAC_STEP_INPUT && GameMain.gameSlot9.runState != 2, 200);
	}

	@Test
	public void payoutTableScrollsAndCloseReturns() {
		toPlay();
		assertTrue(playReady());
		device.tap(490, 508);
		assertTrue(waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_VIEW_RULE && GameMain.runState == 0, 60));
		device.drag(360, 900, 360, 500);
		// Dragging upward leaves a negative vertical offset in the table's touch area.
		assertTrue(TouchScreen.mTouchArea[0].curDrag.y < 0);
		device.tap(360, 934);
		assertTrue(waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_RUN, 30));
	}

	@Test
	public void gameMenuTogglesSoundAndMusicResumesOpensTheVideoAndQuitsToTheGallery() {
		toPlay();
		assertTrue(playReady());
		device.tap(530, 508);
		assertTrue(waitScreen(4));
		device.tap(75, 1152);
		assertEquals(0, ClbSound.getVolume());
		device.tap(205, 1152);
		assertEquals(0, ClbSound.getVolumeBgm());
		device.tap(145, 992);
		assertTrue(waitScreen(50));

		device.tap(530, 508);
		assertTrue(waitScreen(4));
		device.tap(140, 912);
		assertTrue(waitScreen(22));
		device.back();
		assertTrue(waitScreen(4));
		device.tap(145, 1072);
		// The menu's pause key brings the pause state; there the right button resumes play and the
		// left one quits to screen 60.
		assertTrue(waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_PAUSE && GameMain.runState == 0, 60));
		device.tap(510, 840);
		assertTrue(playReady());
		device.tap(530, 508);
		assertTrue(waitScreen(4));
		device.tap(145, 1072);
		assertTrue(waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_PAUSE && GameMain.runState == 0, 60));
		device.tap(210, 840);
		assertTrue(waitScreen(60));
	}

	@Test
	public void everyTwentiethSpinShowsThePlayResultWithAFullScreenAdAndOkReturns() {
		toPlay();
		assertTrue(playReady());
		// On the frame thread, between frames: the next spin is the twentieth.
		Applet.netManager.PostAnswer(() -> GameMain.gameSlot9.SetResRillRotCnt(fbrconfig.getRESULT_RILL_CNT() - 1));
		device.waitFrames(2);
		device.news();
		device.tap(530, 1140);
		// Waits past 15 ticks of the result state before tapping OK; 400 frames cover the spin
		// itself.
		assertTrue(waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_PLAYRESULT && GameMain.runState_tick > 15, 400));
		assertTrue(device.news().contains("Ads: full-screen ad opened"));
		device.tap(360, 1159);
		assertTrue(waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_RUN, 60));
		// OK clears the chips gained that the result showed.
		assertEquals(0, GameMain.gameSlot9.GetResGainChip());
	}
}
