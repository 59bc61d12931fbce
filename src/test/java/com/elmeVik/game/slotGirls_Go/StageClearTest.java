package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.canvas.data.View_MessageBox;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_Works;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.data.GameCharInfo_Woman;
import com.elmeVik.game.slotGirls_Go.game.GameMain;

import org.junit.Test;

/** Her chips reach 0, the stage clears, and the next woman is playable, also after a restart. */
public class StageClearTest extends PlayerRun {
	@Test
	public void clearingTheTenthWomanUnlocksTheEleventhAndReachesTheStagesStep() {
		// While the program is closed: nine stages cleared, and the tenth woman is left with 30
		// chips, so any win empties her.
		device.waitFrames(1);
		device.stop();
		Applet.SetCDataShort(0, (short) 9);
		Applet.SaveFile(2, 0, 0);
		CharacterManager.character[10].charInfo.SetMoney(30);
		Applet.SaveFile(3, 10, 0);
		device.start();

		toPlay();
		assertEquals(10, CharacterManager.curWomanIndex);
		device.waitFrames(20);
		device.tap(170, 1155); // auto: spins until a win is collected from her
		assertTrue(waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_CLEAR, 1800));
		assertTrue(waitScreen(60));
		assertEquals(10, Applet.GetCDataShort(0));
		assertEquals(10, Applet.galleryCnt);
		assertEquals(1, ((GameCharInfo_Woman)CharacterManager.character[10].charInfo).GetStripStep());
		assertEquals(1, CharacterManager.character[10].charInfo.m_AllInCnt);
		assertEquals(2, CharacterManager.defaultHeroData.m_Level);

		device.tap(610, 1240);
		assertTrue(waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_RUN && device.screen() == 50, 600));
		assertEquals(11, CharacterManager.curWomanIndex);

		restart();
		assertEquals(2, CharacterManager.defaultHeroData.m_Level);
		// The tenth clear reached the first step of the Stages row, and its gift waits in the messages.
		assertEquals(1, Applet.works.GetWorksStep(View_Works.WORKS_KIND_STAGE));
		View_MessageBox.MessageBox_Gift gift = Applet.messageBox.gift;
		assertEquals(1, gift.GetTotalGiftCnt());
		assertEquals(View_MessageBox.GIFT_FROM_WORK_RESULT, gift.gifts[0].GetCompKind());
		assertEquals(10000, gift.gifts[0].GetCnt());
		// A clear shows the intro again at Start.
		toMainMenu();
		device.tap(130, 790);
		assertTrue(waitScreen(75));
		readIntro();
		playFromGallery();
		assertEquals(11, CharacterManager.curWomanIndex);
		assertEquals(GameMain.GAME_STATE_RUN, GameMain.gameState);
	}
}
