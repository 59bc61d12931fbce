package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.elmeVik.game.slotGirls_Go.canvas.data.View_MessageBox;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_Works;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.game.GameMain;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Achievements, messages and gifts, and the ranking icon, from the main menu. */
public class AchievementsMessagesRankTest extends PlayerRun {
	/**
	 * The 50th mission won reaches the first step of the missions row: with the frame thread
	 * stopped, the count is saved and the step is checked as a mission success checks it.
	 */
	private void reachMissionStep() {
		toMainMenu();
		device.stop();
		GameMain.gameSlot9.SetMissionSuccessCnt(View_Works.workSuccessCount[View_Works.WORKS_KIND_MISSION * 3]);
		Applet.SaveFile(10, 0, 0);
		assertTrue(Applet.works.UpdateResult(View_Works.WORKS_KIND_MISSION));
		device.start();
		toMainMenu();
	}

	private View_MessageBox.MessageBox_Gift openGifts() {
		device.tap(135, 1235);
		assertTrue(waitScreen(11));
		// Keys count from the fifth frame of the running state.
		assertTrue(waitFor(() -> Applet.messageBox.state == View_MessageBox.STATE_RUN && Applet.messageBox.tick >= 5, 60));
		return Applet.messageBox.gift;
	}

	@Test
	public void achievementRowsAndGaugesAStepSendsItsGiftAndScoreAsksTheGamesService() {
		reachMissionStep();
		device.tap(50, 1235);
		assertTrue(waitScreen(9));
		assertTrue(waitFor(() -> Applet.works.state == View_Works.STATE_RUN && Applet.works.tick >= 5, 60));
		assertEquals(50, Applet.works.workCurCnt[View_Works.WORKS_KIND_MISSION]);
		assertEquals(1, Applet.works.GetWorksStep(View_Works.WORKS_KIND_MISSION));
		// The missions gauge is filled at its start; the empty stage gauge above it is not.
		Bitmap shown = device.shown();
		int y = Applet.works.list_start_y + 50;
		assertNotEquals(shown.getPixel(186, y), shown.getPixel(186, y + Applet.works.list_contents_height));

		device.tap(360, 1000);
		assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 1, 30));
		device.back();
		assertTrue(waitScreen(3));

		View_MessageBox.MessageBox_Gift gift = openGifts();
		assertEquals(1, gift.GetTotalGiftCnt());
		assertEquals(View_MessageBox.GIFT_FROM_WORK_RESULT, gift.gifts[0].GetCompKind());
		assertEquals(10000, gift.gifts[0].GetCnt());
	}

	@Test
	public void twoTabsAndClaimingAGiftAddsItsChipsAndIsSaved() {
		reachMissionStep();
		View_MessageBox.MessageBox_Gift gift = openGifts();
		device.tap(260, 405);
		assertEquals(View_MessageBox.TAB_FRIEND_GIFT, Applet.messageBox.tab);
		device.tap(460, 405);
		assertEquals(View_MessageBox.TAB_GIFT, Applet.messageBox.tab);
		assertEquals(1, gift.GetListCnt());

		long before = CharacterManager.defaultHeroData.GetMoney();
		device.tap(500, gift.list_start_y);
		assertTrue(waitFor(() -> gift.GetListCnt() == 0, 30));
		assertEquals(before + 10000, CharacterManager.defaultHeroData.GetMoney());

		restart();
		toMainMenu();
		assertEquals(before + 10000, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(0, Applet.messageBox.gift.GetTotalGiftCnt());
	}

	@Test
	public void theRankingIconIsAnsweredByTheLeaderboard() {
		toMainMenu();
		device.tap(305, 1235);
		assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 1, 30));
		assertEquals(3, device.screen());
	}
}
