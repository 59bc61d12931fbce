/*
 * Checks that saved data outlives a restart: run() starts a 360x640 Device, lets two frames pass
 * and stops it, the same way every time. The first test changes options, money, a short value and
 * the gift list, saving each with its own SaveFile call, and reads them all back after the next
 * run. The second test checks the whole-game save, restored from shared preferences and from the
 * cloud slot.
 */
package com.elmeVik.game.slotGirls_Go.savegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.device.Device;
import com.elmeVik.game.slotGirls_Go.device.ShadowDisplaySurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The program is started and stopped as a phone does; between runs its frames are stopped. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDisplaySurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {
	static void run() {
		// Each run starts from the files already saved, so the asserts after a run see what was
		// saved before it.
		Device device = new Device(360, 640);
		device.start();
		device.waitFrames(2);
		device.stop();
	}

	@Test
	public void optionsMoneyProgressAndGiftsSurviveARestart() {
		run();
		assertEquals(5, Applet.soundVolume);
		assertEquals(10000L, CharacterManager.defaultHeroData.GetMoney());
		long id = Applet.userData.GetUniqueNum();
		// The first run gives a positive unique number; after the restart it must be the same
		// number, not a new one.
		assertTrue(id > 0);

		Applet.soundVolume = 2;
		// Each change is saved by the SaveFile call right after it, one slot per kind of data.
		Applet.SaveFile(0, 0, 0);
		CharacterManager.defaultHeroData.SetMoney(123456789L);
		Applet.SaveFile(3, 0, 0);
		Applet.SetCDataShort(0, (short)7);
		Applet.SaveFile(2, 0, 0);
		Applet.messageBox.gift.AddGift(0, 1, 0, 500, 5, "works");
		Applet.SaveFile(8, 0, 0);

		run();
		assertEquals(2, Applet.soundVolume);
		assertEquals(123456789L, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(7, Applet.GetCDataShort(0));
		assertEquals(1, Applet.messageBox.gift.GetListCnt());
		assertEquals(500, Applet.messageBox.gift.gifts[0].GetCnt());
		assertEquals(id, Applet.userData.GetUniqueNum());
	}

	@Test
	public void wholeGameSaveComesBackFromTheDeviceAndFromTheCloudInAFrame() {
		run();
		CharacterManager.defaultHeroData.SetMoney(50000L);
		Applet.enterBonus.SetTotalDays(7);
		Applet.savedGame.SaveSavedGameAll();
		// After the whole-game save, the stored time is not empty and the stored description
		// matches the current one.
		assertNotEquals("", Applet.savedGame.GetSavedTimeByShared());
		assertEquals(Applet.savedGame.CurSavedGameDescription(), Applet.savedGame.GetSavedScriptionByShared());

		CharacterManager.defaultHeroData.SetMoney(10L);
		Applet.enterBonus.SetTotalDays(3);
		// Money of 10 and 3 days are written to the files first, so the restore from preferences
		// has to overwrite them.
		Applet.SaveFile(6, 0, 0);
		Applet.savedGame.LoadSavedGameByPreference();
		assertEquals(50000L, CharacterManager.defaultHeroData.GetMoney());
		// the restored files, as the next start reads them
		run();
		// Seven days after the restart shows that the restore reached the files, not only memory.
		assertEquals(7, Applet.enterBonus.GetTotalDays());
		assertEquals(50000L, CharacterManager.defaultHeroData.GetMoney());

		CharacterManager.defaultHeroData.SetMoney(10L);
		Applet.savedGame.LoadSavedGameByCloud();
		// The cloud load leaves the money at 10 until UpdateGameGlobal applies the restored data.
		assertEquals(10L, CharacterManager.defaultHeroData.GetMoney());
		Applet.UpdateGameGlobal();
		assertEquals(50000L, CharacterManager.defaultHeroData.GetMoney());
	}
}
