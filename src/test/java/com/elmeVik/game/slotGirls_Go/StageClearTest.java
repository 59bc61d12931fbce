package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.data.GameCharInfo_Woman;
import com.elmeVik.game.slotGirls_Go.game.GameMain;

import org.junit.Test;

/** Job 14: her chips reach 0, the stage clears, and the next woman is playable, also after a restart. */
public class StageClearTest extends PlayerRun {
	@Test
	public void clearingTheFirstWomanUnlocksTheSecond() {
		// While the program is closed, the first woman is left with 30 chips: any win empties her.
		device.waitFrames(1);
		device.stop();
		CharacterManager.character[1].charInfo.SetMoney(30);
		Applet.SaveFile(3, 1, 0);
		device.start();

		toPlay();
		assertEquals(1, CharacterManager.curWomanIndex);
		device.waitFrames(20);
		device.tap(170, 1155); // auto: spins until a win is collected from her
		assertTrue(waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_CLEAR, 1800));
		assertTrue(waitScreen(60));
		assertEquals(1, Applet.GetCDataShort(0));
		assertEquals(1, Applet.galleryCnt);
		assertEquals(1, ((GameCharInfo_Woman)CharacterManager.character[1].charInfo).GetStripStep());
		assertEquals(2, CharacterManager.defaultHeroData.m_Level);

		device.tap(610, 1240);
		assertTrue(waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_RUN && device.screen() == 50, 600));
		assertEquals(2, CharacterManager.curWomanIndex);

		restart();
		assertEquals(2, CharacterManager.defaultHeroData.m_Level);
		toPlay();
		assertEquals(2, CharacterManager.curWomanIndex);
		assertEquals(GameMain.GAME_STATE_RUN, GameMain.gameState);
	}
}
