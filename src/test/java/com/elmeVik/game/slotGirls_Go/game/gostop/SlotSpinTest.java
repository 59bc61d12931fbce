package com.elmeVik.game.slotGirls_Go.game.gostop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.PlayerRun;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.game.EvtAction;
import com.elmeVik.game.slotGirls_Go.game.GameMain;

import org.junit.Test;

/**
 * The slot (screen 50): the bet, a spin and its win, gold and the power gauge,
 * the mission. Where an outcome is needed, the test stops the running reels on chosen icons
 * while the frame thread is paused between two frames.
 */
public class SlotSpinTest extends PlayerRun {
	// Button centres from Game_Rill9.SetTouch (board bottom 1280 - 71).
	static final int SPIN_X = 530, SPIN_Y = 1140, BET_DOWN_X = 245, BET_UP_X = 436, BET_Y = 1160;

	Game_Rill9 slot;

	void ready() {
		toPlay();
		slot = GameMain.gameSlot9;
	}

	/** Taps Spin; while the reels run, stops them on the icons given row by row. */
	void spinOnto(int... icons) {
		device.tap(SPIN_X, SPIN_Y);
		assertTrue(waitFor(() -> slot.step == Game_Rill9.SLOT_MAC_STEP_RUN, 30));
		betweenFrames(() -> {
			assertEquals(Game_Rill9.SLOT_MAC_STEP_RUN, slot.step);
			assertNotEquals("reels already stopped", 2, slot.runState);
			byte[] strip = slot.GetPowerMode() == Game_Rill9.SLOT_MODE_POWER ? Game_Rill9.power_slot_array : Game_Rill9.slot_array;
			for (int i = 0; i < 9; i++) {
				int at = 0;
				while (strip[at] != icons[i]) at++;
				Game_Rill9.Slots reel = slot.slots[i];
				reel.slot = (byte) icons[i];
				reel.slotLength = (long) at * Game_Rill9.SLOT_MACHINE_ONE_HEIGHT;
				reel.offset = 0;
				reel.slotRunTime = -100;
			}
		});
	}

	static boolean eventShown(int kind, int param) {
		for (int i = 0; i < GameMain.gameEvent.eventCnt; i++)
			if (GameMain.gameEvent.eventPart[i].mEventKind == kind && GameMain.gameEvent.eventPart[i].mEventParam == param) return true;
		return false;
	}

	static long heroMoney() {
		return CharacterManager.defaultHeroData.GetMoney();
	}

	@Test
	public void betPerLineGoesUpAndDownWithinTheBankroll() {
		ready();
		assertEquals(10, slot.GetBatCnt());
		// 10000 chips: the raise to 50 needs 50000, so it is refused with the error line.
		device.tap(BET_UP_X, BET_Y);
		assertEquals(10, slot.GetBatCnt());
		assertTrue(GameMain.tick_errorLineView > 0);
		assertTrue(GameMain.errorStr, GameMain.errorStr.contains("50000"));

		betweenFrames(() -> GameMain.AddCoinHero(50000, false, 1));
		device.tap(BET_UP_X, BET_Y);
		assertEquals(50, slot.GetBatCnt());
		device.tap(BET_DOWN_X, BET_Y);
		assertEquals(10, slot.GetBatCnt());
	}

	@Test
	public void spinCostsEightBetsAndAWinShowsWithLitLineAndBanner() {
		ready();
		long before = heroMoney();
		// A mission this board cannot meet, so no multiplier comes in.
		betweenFrames(() -> slot.SetMissionKind((byte) Game_Rill9.SLOT_MISSION_KIND_COLLECT_7_3));
		// Middle row of diamonds, nothing else: 200 bets, a big win.
		spinOnto(3, 6, 5, 7, 7, 7, 6, 5, 3);
		assertEquals(before - 8 * 10, heroMoney());
		assertTrue(waitFor(() -> slot.step == Game_Rill9.SLOT_MAC_STEP_RESULT, 100));
		assertEquals(2000, slot.GetCurChip());
		assertEquals(1, slot.sameLineCnt);
		assertEquals(0, slot.sameLine[0]);
		assertTrue(eventShown(EvtAction.EVEACT_BIG_WIN, 1));
		assertEquals(Game_Rill9.BoardEffectControl.PATTERN_BLINK_LEFT, slot.effectControl.pattern);
	}

	@Test
	public void goldPaysABetAndASevenFillsTheGaugeIntoPowerMode() {
		ready();
		betweenFrames(() -> slot.SetPowerGageCnt((short) 49));
		long before = heroMoney();
		// Gold in the top left, a seven in the bottom right, no line.
		spinOnto(8, 3, 6, 5, 7, 3, 6, 5, 9);
		assertTrue(waitFor(() -> slot.GetPowerMode() == Game_Rill9.SLOT_MODE_POWER, 200));
		assertEquals(0, slot.GetPowerGageCnt());
		assertEquals(10, slot.GetPowerApplyCnt());
		assertTrue(eventShown(EvtAction.EVEACT_POWER_START, 0));
		// The reels now hold the power strip: no cherry, orange or diamond.
		for (Game_Rill9.Slots reel : slot.slots)
			assertTrue(reel.slot != Game_Rill9.SLOT_ICON_CHERRY && reel.slot != Game_Rill9.SLOT_ICON_ORANGE && reel.slot != Game_Rill9.SLOT_ICON_DIAMOND);
		assertTrue(waitFor(() -> GameMain.gameEvent.eventCnt == 0, 200));
		assertEquals(before - 8 * 10 + 10, heroMoney());
	}

	@Test
	public void missionDoublesTheWinAndCounts() {
		ready();
		int done = slot.GetMissionSuccessCnt();
		// The bar mission (x2) and a top row of bars: 60 bets, doubled.
		betweenFrames(() -> {
			slot.SetMissionKind((byte) Game_Rill9.SLOT_MISSION_KIND_COLLECT_BAR);
			slot.SetMissionMulty((byte) 2);
		});
		spinOnto(5, 5, 5, 3, 6, 3, 6, 3, 6);
		assertTrue(waitFor(() -> slot.step == Game_Rill9.SLOT_MAC_STEP_RESULT, 100));
		assertEquals(2 * 600, slot.GetCurChip());
		assertTrue(eventShown(EvtAction.EVEACT_MISSION_SUCCESS, 2));
		assertEquals(done + 1, slot.GetMissionSuccessCnt());
	}

	@Test
	public void aWinOnTheTableIsPaidWhenPlayEndsOrTheNextSpinEmptiesHer() {
		ready();
		// Middle row of diamonds under a mission it cannot meet: 2000 on the table, then
		// back and quit.
		betweenFrames(() -> slot.SetMissionKind((byte) Game_Rill9.SLOT_MISSION_KIND_COLLECT_7_3));
		spinOnto(3, 6, 5, 7, 7, 7, 6, 5, 3);
		assertTrue(waitFor(PlayerRun::slotTakesSpin, 300));
		long before = heroMoney();
		device.back();
		assertTrue(waitScreen(4));
		device.tap(145, 1072);
		assertTrue(waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_PAUSE && GameMain.runState == 0, 60));
		device.tap(210, 840);
		assertTrue(waitScreen(60));
		assertEquals(before + 2000, heroMoney());

		// The same win when she holds 1000: Spin pays it, the stage clears and nothing is staked.
		playFromGallery();
		slot = GameMain.gameSlot9;
		betweenFrames(() -> {
			slot.SetMissionKind((byte) Game_Rill9.SLOT_MISSION_KIND_COLLECT_7_3);
			CharacterManager.womanData.SetMoney(1000);
		});
		spinOnto(3, 6, 5, 7, 7, 7, 6, 5, 3);
		assertTrue(waitFor(PlayerRun::slotTakesSpin, 300));
		long before2 = heroMoney();
		assertTrue(tapWhen(PlayerRun::slotTakesSpin, 100, SPIN_X, SPIN_Y));
		assertEquals(GameMain.GAME_STATE_CLEAR, GameMain.gameState);
		assertEquals(before2 + 1000, heroMoney());
	}
}
