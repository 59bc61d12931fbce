/*
 * Tests three shop paths as a player meets them. With too few chips, a tap on Spin brings a popup
 * of warnKind 4, and its button opens screen 5 with the chips unchanged. A pack bought there is
 * answered with the purchase-fail message and grants nothing. A reward video pays its chips, and
 * its counters are saved. Chips are seeded while the program is stopped and written with SaveFile,
 * so the next start loads them.
 */
package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.ads.AdControl;
import com.elmeVik.game.slotGirls_Go.canvas.Canvas_Popup;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;

import org.junit.Test;

public class ShopTest extends PlayerRun {
	@Test
	public void notEnoughChipsForASpinOffersTheShop() {
		device.waitFrames(2);
		device.stop();
		// The 50 chips are saved as file kind 3, slot 0, which the next start loads; the Spin
		// below then cannot be paid.
		CharacterManager.defaultHeroData.SetMoney(50L);
		Applet.SaveFile(3, 0, 0);
		device.start();
		toPlay();
		device.tap(530, 1140);
		assertTrue(waitScreen(40));
		assertEquals(4, ((Canvas_Popup) Applet.getActiveCanvasPtr()).warnKind);
		device.tap(250, 745);
		assertTrue(waitScreen(5));
		assertEquals(50L, CharacterManager.defaultHeroData.GetMoney());
	}

	@Test
	public void buyingAPackIsAnsweredUnpaidAndGrantsNoChips() {
		toMainMenu();
		device.tap(360, 30);
		assertTrue(waitScreen(5));
		int packs = 0;
		// Counts the buttons with key 16 on the shop screen; four packs are expected before one is
		// tapped.
		for (int i = 0; i < TouchScreen.button_count; i++)
			if (TouchScreen.mButton[i].key == 16) packs++;
		assertEquals(4, packs);
		device.tap(490, 795);
		assertTrue(waitScreen(84));
		assertEquals(LanguageGlobal.STR_NET_PURCHASE_FAIL, Applet.gameNet.msgId);
		assertEquals(10000L, CharacterManager.defaultHeroData.GetMoney());
		device.tap(360, 640);
		assertTrue(waitScreen(5));
	}

	@Test
	public void rewardVideoPaysTheBoardSlotAndItsCountersSurviveARestart() {
		toMainMenu();
		device.tap(360, 30);
		assertTrue(waitScreen(5));
		device.tap(360, 900);
		assertTrue(waitScreen(22));
		device.tap(460, 895);
		assertTrue(waitScreen(20));
		// The start value of 10000 chips plus the reward gives 15000.
		assertEquals(15000L, CharacterManager.defaultHeroData.GetMoney());
		device.tap(360, 640);
		assertTrue(waitScreen(22));
		AdControl.AdGame counters = Applet.netManager.adControl.adGame;
		assertEquals(1, counters.GetVideoDayRewardCnt());

		restart();
		toMainMenu();
		assertEquals(15000L, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(1, Applet.netManager.adControl.adGame.GetVideoDayRewardCnt());
		assertEquals(1, Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt());
	}
}
