package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.canvas.Canvas_Popup;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_EnterBonus;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;

import org.junit.Test;

/**
 * The main menu refills a broke hero and says so, and the notice's button plays the reward
 * video; a new day clears the daily state.
 */
public class BrokeRefillTest extends PlayerRun {
	@Test
	public void brokeHeroIsRefilledOnTheMainMenu() {
		// While the program is closed: no chips left, and the last visit was on another day, the
		// board's last attendance cell already claimed.
		device.waitFrames(1);
		device.stop();
		CharacterManager.defaultHeroData.SetMoney(0);
		Applet.SaveFile(3, 0, 0);
		Applet.gameData[27] = 1;
		Applet.SaveFile(1, 0, 0);
		Applet.enterBonus.SetLastMonth((byte)ClbUtil.GetCurrentDayTime(1));
		Applet.enterBonus.SetLastDay((byte)(ClbUtil.GetCurrentDayTime(2) == 1 ? 2 : 1));
		Applet.enterBonus.SetDays((short)(View_EnterBonus.MAX_DAYS - 1));
		Applet.SaveFile(6, 0, 0);
		device.start();

		toMainMenu();
		assertTrue(waitScreen(41));
		assertEquals(2, ((Canvas_Popup)Applet.canvas_popup).warnKind);
		assertEquals(5000, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(0, Applet.gameData[27]);
		assertEquals(0, Applet.enterBonus.GetDays());
		// Accept plays the reward video; its reward is shown on screen 20.
		device.tap(360, 763);
		assertTrue(waitScreen(20));
	}
}
