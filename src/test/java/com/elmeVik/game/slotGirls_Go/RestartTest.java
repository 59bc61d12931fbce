package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.gostop.Game_Rill9;

import org.junit.Test;

/** What a played game saved is the same after a new start. */
public class RestartTest extends PlayerRun {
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
		// A hero rich enough for the second bet, 50000, and a woman whom no run of wins empties.
		device.stop();
		CharacterManager.defaultHeroData.SetMoney(60000L);
		Applet.SaveFile(3, 0, 0);
		CharacterManager.character[1].charInfo.SetMoney(10000000L);
		Applet.SaveFile(3, 1, 0);
		device.start();
		toPlay();
		Game_Rill9 slot = GameMain.gameSlot9;
		device.tap(436, 1159);
		assertEquals(1, slot.GetBatIndex());

		// The in-game menu's reward video, its reward taken; then back to play.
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
		device.tap(145, 992);
		assertTrue(waitScreen(50));

		// Spins until one is lost: a win waiting in RESULT is collected by the next spin, and the
		// last stake is won back by nothing, so only leaving play saves it.
		int spins = slot.GetResRillRotCnt(), taps = 0;
		do {
			spin();
			taps++;
		} while (slot.step == Game_Rill9.SLOT_MAC_STEP_RESULT && taps < 40);
		assertEquals(Game_Rill9.SLOT_MAC_STEP_INPUT, slot.step);
		assertEquals(spins + taps, slot.GetResRillRotCnt());

		// Quit to the gallery.
		assertTrue(tapWhen(PlayerRun::slotTakesSpin, 400, 530, 508));
		assertTrue(waitScreen(4));
		device.tap(145, 1072);
		assertTrue(waitFor(() -> GameMain.gameState == 2 && GameMain.runState == 0, 60));
		device.tap(210, 840);
		assertTrue(waitScreen(60));
		long[] played = state();
		assertEquals(1, played[7]);

		restart();
		assertEquals("the hero's chips after the lost spin", played[0], CharacterManager.defaultHeroData.GetMoney());
		assertArrayEquals(played, state());
	}
}
