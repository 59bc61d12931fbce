/*
 * Runs the game's side of billing, the rewarded video, games-service sign-in and mail against the
 * stub classes, with Robolectric supplying the activity, the main looper and toasts. setUp fills
 * the static Applet state these paths read and starts the hero on 1000 money, so each grant shows
 * as a difference. frames() repeats the game loop's network update and event check.
 * Billing.testPaid is static, so tearDown clears it before the next test.
 */
package com.elmeVik.game.slotGirls_Go.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.ads.AdControl;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_RewardBox;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.game.SkillBox;
import com.elmeVik.game.slotGirls_Go.lib.ClbStack;
import com.elmeVik.game.slotGirls_Go.lib.ClbUserEventSystem;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.mainActivity;
import com.elmeVik.game.slotGirls_Go.stub.Billing;
import com.elmeVik.game.slotGirls_Go.util.NetworkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The game's side of billing, the rewarded video, sign-in and mail, each with its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {
	AdControl ad;

	@Before
	public void setUp() {
		// The activity comes first because the toast and mail tests below act through
		// Applet.mainApp.
		Applet.mainApp = Robolectric.buildActivity(mainActivity.class).setup().get();
		Applet.testValue = new byte[cons.TEST_VALUE.length()];
		for (int i = 0; i < Applet.testValue.length; ++i)
			Applet.testValue[i] = (byte) cons.TEST_VALUE.charAt(i);
		LanguageGlobal.STR_SRC_WORD = new String[30];
		ClbUserEventSystem.init();
		Applet.canvasStack = new ClbStack(10);
		CharacterManager.init();
		CharacterManager.defaultHeroData.SetMoney(1000L);
		Applet.netManager = new NetworkManager();
		Applet.netManager.Initialize();
		ad = Applet.netManager.adControl;
		// The wait test later moves this tick back by VIDEO_REWARD_DELAY to make the video button
		// available again.
		Applet.videoRewardEnableTick = ClbUtil.CurrentTimeMs();
	}

	@After
	public void tearDown() {
		Billing.testPaid = false;
	}

	/** Frames of the game as far as these services go: answers, then the screen they open. */
	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Update runs before the event check in each pass; the purchase tests allow two passes
			// before reading the active screen.
			Applet.netManager.Update();
			if (ClbUserEventSystem.getUserEventCount() > -1) Applet.onEventCheck();
		}
	}

	@Test
	public void shopBuyIsAnsweredUnpaidAndGrantsNothing() {
		// With testPaid false the purchase is answered unpaid, so after two frames canvas 84 is
		// active with the purchase-fail message and the money stays at 1000.
		Applet.gameNet.Link(1, 0, 0, 0);
		frames(2);
		assertEquals(84, Applet.getActiveCanvasId());
		assertEquals(LanguageGlobal.STR_NET_PURCHASE_FAIL, Applet.gameNet.msgId);
		assertEquals(1000L, CharacterManager.defaultHeroData.GetMoney());
	}

	@Test
	public void paidAnswerGrantsThePack() {
		Billing.testPaid = true;
		Applet.gameNet.Link(1, 0, 1, 0);
		// No money is granted inside Link itself; the grant of CASH_CHIP_CNT[1], for the third
		// argument 1, comes during the frames.
		assertEquals(1000L, CharacterManager.defaultHeroData.GetMoney());
		frames(2);
		assertEquals(83, Applet.getActiveCanvasId());
		assertEquals(1000L + SkillBox.CASH_CHIP_CNT[1], CharacterManager.defaultHeroData.GetMoney());
	}

	/** Runs frames until the stand-in's video has ended and its reward screen is open. */
	static void watch() throws InterruptedException {
		// At most 300 frames with 10 ms sleeps take three seconds or more, which outlasts the 1000
		// ms video thread; the loop stops as soon as canvas 20 is active.
		for (int i = 0; i < 300 && Applet.getActiveCanvasId() != 20; i++) {
			frames(1);
			Thread.sleep(10);
		}
	}

	@Test
	public void rewardVideoGrantsTheBoardRewardAndSavesTheCounters() throws InterruptedException {
		// After one watched video, both counters rise by one, to 24 and 41.
		ad.adGame.SetVideoDayRewardCnt(23);
		ad.adGame.SetVideoRewardTotalCnt(40);
		ad.ShowRewardVideo();
		watch();
		assertEquals(20, Applet.getActiveCanvasId());
		// slot 23 % 20 = 3 of the board
		assertEquals(1000L + View_RewardBox.compensationVideo[3 * 3 + 2], CharacterManager.defaultHeroData.GetMoney());

		// Reading the counters after Initialize and LoadFile(11, 0, 0) shows they were saved, not
		// only held in memory.
		ad.Initialize();
		Applet.LoadFile(11, 0, 0);
		assertEquals(24, ad.adGame.GetVideoDayRewardCnt());
		assertEquals(41, ad.adGame.GetVideoRewardTotalCnt());
	}

	@Test
	public void noVideoUntilTheWaitAfterTheLastIsOver() throws InterruptedException {
		assertTrue(ad.CheckAvailRvBtn(1, 0, 0));
		ad.ShowRewardVideo();
		// Starting a video makes the button unavailable at once, and it stays unavailable after
		// the reward while the wait runs.
		assertFalse(ad.CheckAvailRvBtn(1, 0, 0));
		watch();
		assertEquals(1, ad.adGame.GetVideoRewardTotalCnt());
		assertFalse(ad.CheckAvailRvBtn(1, 0, 0));

		// the out-of-chips popup asks for a video without looking: none plays
		ad.ShowRewardVideo();
		// A 1500 ms wait outlasts the 1000 ms video, so any video started here would have ended
		// and been counted.
		Thread.sleep(1500);
		frames(2);
		assertEquals(1, ad.adGame.GetVideoRewardTotalCnt());

		// Moving the last-video tick back by the full delay ends the wait.
		Applet.videoRewardEnableTick -= AdControl.VIDEO_REWARD_DELAY;
		assertTrue(ad.CheckAvailRvBtn(1, 0, 0));
	}

	@Test
	public void rankingAndAchievementsAnswerNotSignedIn() {
		Applet.mainApp.RequestReaderboard();
		// The toast is posted to the main looper, so idling the looper runs the post before the
		// text is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Not signed in to the games service", ShadowToast.getTextOfLatestToast());
		// The reset makes the second assert read the achievements toast rather than the first one.
		ShadowToast.reset();
		Applet.mainApp.RequestAchivements();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Not signed in to the games service", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mailButtonStartsAMail() {
		Applet.mainApp.SendMail();
		shadowOf(Looper.getMainLooper()).idle();
		// The mail is an ACTION_SENDTO intent with a mailto URI, taken from the activities the
		// shadow recorded.
		Intent mail = shadowOf(Applet.mainApp).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
	}
}
