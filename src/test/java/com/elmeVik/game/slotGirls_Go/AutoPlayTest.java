/*
 * Checks the play screen's auto key while it is not bought: its purchase prompt, a refused and a
 * paid store answer, and then auto mode spinning by itself until the key is pressed again.
 */
package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.canvas.Canvas_Popup;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.stub.Billing;

import org.junit.After;
import org.junit.Test;

public class AutoPlayTest extends PlayerRun {
	/**
	 * Puts the store back to refusing after each test, so a test that sets testPaid does not pass
	 * it on to the next one.
	 */
	@After
	public void unpaid() {
		Billing.testPaid = false;
	}

	/** The auto key while locked: the purchase prompt, then the store's answer on screen. */
	private void buyAuto(int answerScreen) {
		device.tap(170, 1155);
		assertTrue(waitScreen(40));
		assertEquals(5, ((Canvas_Popup) Applet.getActiveCanvasPtr()).warnKind);
		device.tap(250, 745);
		assertTrue(waitScreen(answerScreen));
		device.tap(360, 640);
		assertTrue(waitScreen(50));
	}

	@Test
	public void lockedAutoAsksBillingAndOnceBoughtSpinsByItself() {
		device.waitFrames(2);
		// The bought flag is cleared and saved while the frame thread is stopped, so play starts
		// with auto locked.
		device.stop();
		GameMain.gameSlot9.SetBuyAuto((byte) 0);
		Applet.SaveFile(10, 0, 0);
		device.start();
		toPlay();
		long money = CharacterManager.defaultHeroData.GetMoney();

		// The store refuses: screen 84 shows the purchase failure, and nothing is bought or
		// charged.
		buyAuto(84);
		assertEquals(LanguageGlobal.STR_NET_PURCHASE_FAIL, Applet.gameNet.msgId);
		assertEquals(0, GameMain.gameSlot9.GetBuyAuto());
		assertEquals(money, CharacterManager.defaultHeroData.GetMoney());

		Billing.testPaid = true;
		buyAuto(83);
		assertEquals(1, GameMain.gameSlot9.GetBuyAuto());

		device.tap(170, 1155);
		assertTrue(GameMain.gameSlot9.bAutoMode);
		int runs = GameMain.gameSlot9.runCount;
		// At least two more spins within 600 frames, with no spin tapped, show that auto mode
		// plays by itself.
		assertTrue(waitFor(() -> GameMain.gameSlot9.runCount >= runs + 2, 600));
		device.tap(170, 1155);
		assertFalse(GameMain.gameSlot9.bAutoMode);
	}
}
