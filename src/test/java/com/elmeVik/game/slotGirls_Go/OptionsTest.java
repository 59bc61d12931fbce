package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.lib.ClbSound;

import org.junit.Test;

/** Option values, mail and coupon, and saving and loading the whole game, on screen 6. */
public class OptionsTest extends PlayerRun {
	private void openOptions() {
		device.tap(220, 1235);
		assertTrue(waitScreen(6));
	}

	private static boolean hasButton(int key) {
		for (int i = 0; i < TouchScreen.button_count; i++)
			if (TouchScreen.mButton[i].key == key) return true;
		return false;
	}

	/** The Yes of popup 40, then back on the options. */
	private void confirm() {
		assertTrue(waitScreen(40));
		device.tap(250, 748);
		assertTrue(waitScreen(6));
	}

	@Test
	public void valuesToggleAndSurviveARestartMailStartsAMailNoCouponOffered() {
		toMainMenu();
		openOptions();
		// The coupon stand-in offers none, so there is no coupon button.
		assertTrue(hasButton(1) && !hasButton(2));
		// The OFF column of effect sound, music, vibration and frame speed.
		for (int y = 561; y <= 750; y += 63) device.tap(482, y);
		assertEquals(0, Applet.soundVolume);
		assertEquals(0, Applet.bgmVolume);
		assertEquals(0, ClbSound.getVibration());
		assertEquals(0, Applet.refreshIndex);
		device.tap(390, 561);
		assertEquals(5, Applet.soundVolume);

		device.tap(270, 850);
		Intent mail = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());

		device.tap(550, 410);
		assertTrue(waitScreen(3));
		restart();
		assertEquals(5, Applet.soundVolume);
		assertEquals(0, Applet.bgmVolume);
		assertEquals(0, ClbSound.getVibration());
		assertEquals(0, Applet.refreshIndex);
		assertEquals(cons.refreshRate[0], Applet.refreshTime);
	}

	/** Money and stages cleared as a save holds them, written while the frames are stopped. */
	private void changeGame(long money, short stages) {
		device.stop();
		CharacterManager.defaultHeroData.SetMoney(money);
		Applet.SaveFile(3, 0, 0);
		Applet.SetCDataShort(0, stages);
		Applet.SaveFile(2, 0, 0);
		device.start();
		toMainMenu();
		openOptions();
	}

	@Test
	public void savedTimeShowsAndALoadFromTheDeviceOrTheCloudRestoresMoneyAndProgress() {
		changeGame(20000L, (short)3);
		// Saving needs its popup's Yes; then the time of the save shows, with a third button
		// (load from the device) where the panel was empty.
		int empty = device.shown().getPixel(490, 920);
		device.tap(230, 920);
		confirm();
		assertNotEquals("", Applet.infoString);
		assertEquals(Applet.savedGame.GetSavedTimeByShared(), Applet.infoString);
		assertNotEquals(empty, device.shown().getPixel(490, 920));

		changeGame(500L, (short)0);
		device.tap(490, 920);
		confirm();
		assertEquals(20000L, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(3, Applet.GetCDataShort(0));

		changeGame(500L, (short)0);
		device.tap(360, 920);
		confirm();
		assertTrue(waitFor(() -> CharacterManager.defaultHeroData.GetMoney() == 20000L, 30));
		assertEquals(3, Applet.GetCDataShort(0));
	}
}
