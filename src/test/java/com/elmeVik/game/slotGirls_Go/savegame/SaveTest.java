package com.elmeVik.game.slotGirls_Go.savegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_MessageBox;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.data.UserData;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.lib.ClbThreadSystem;
import com.elmeVik.game.slotGirls_Go.mainActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
	@Before
	public void setUp() {
		Applet.mainApp = Robolectric.buildActivity(mainActivity.class).get();
		Applet.context = Applet.mainApp;
		ClbThreadSystem.init(2);
		Applet.testValue = new byte[cons.TEST_VALUE.length()];
		for( int i=0; i<Applet.testValue.length; ++i )
			Applet.testValue[i] = (byte)cons.TEST_VALUE.charAt(i);
		LanguageGlobal.STR_SRC_SAVE_GAME = new String[] {"save", "game save", "cloud", "device", "stage %d, chips %d", "loaded", "saved", "saved"};
		LanguageGlobal.STR_SRC_NET = new String[13];
		newProcess();
	}

	/** The game's memory as a new start finds it. */
	static void newProcess() {
		Applet.soundVolume = 0;
		Arrays.fill(Applet.cData, (byte)0);
		Applet.messageBox = new View_MessageBox();
		Applet.userData = new UserData();
		CharacterManager.init();
		GameMain.LoadClass();
	}

	/** The save files in startApp's order. */
	static void loadFiles() {
		for( int kind : new int[] {0, 1, 2, 4, 10, 6, 5} )
			Applet.LoadFile(kind, 0, 0);
		Applet.messageBox.Initialize();
		for( int kind : new int[] {7, 8, 9, 11, 12} )
			Applet.LoadFile(kind, 0, 0);
		for( int i=0; i<85; ++i )
			Applet.LoadFile(3, i, 0);
	}

	@Test
	public void optionsMoneyProgressAndGiftsSurviveARestart() {
		loadFiles();
		assertEquals(5, Applet.soundVolume);
		assertEquals(10000L, CharacterManager.defaultHeroData.GetMoney());
		long id = Applet.userData.GetUniqueNum();
		assertTrue(id > 0);

		Applet.soundVolume = 2;
		Applet.SaveFile(0, 0, 0);
		CharacterManager.defaultHeroData.SetMoney(123456789L);
		Applet.SaveFile(3, 0, 0);
		Applet.SetCDataShort(0, (short)7);
		Applet.SaveFile(2, 0, 0);
		Applet.messageBox.gift.AddGift(0, 1, 0, 500, 5, "works");
		Applet.SaveFile(8, 0, 0);

		newProcess();
		loadFiles();
		assertEquals(2, Applet.soundVolume);
		assertEquals(123456789L, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(7, Applet.GetCDataShort(0));
		assertEquals(1, Applet.messageBox.gift.GetListCnt());
		assertEquals(500, Applet.messageBox.gift.gifts[0].GetCnt());
		assertEquals(id, Applet.userData.GetUniqueNum());
	}

	@Test
	public void wholeGameSaveComesBackFromTheDeviceAndFromTheCloudInAFrame() {
		loadFiles();
		CharacterManager.defaultHeroData.SetMoney(50000L);
		Applet.enterBonus.SetTotalDays(7);
		Applet.savedGame.SaveSavedGameAll();
		assertNotEquals("", Applet.savedGame.GetSavedTimeByShared());
		assertEquals("stage 0, chips 50000", Applet.savedGame.GetSavedScriptionByShared());

		CharacterManager.defaultHeroData.SetMoney(10L);
		Applet.enterBonus.SetTotalDays(3);
		Applet.SaveFile(6, 0, 0);
		Applet.savedGame.LoadSavedGameByPreference();
		assertEquals(50000L, CharacterManager.defaultHeroData.GetMoney());
		// the restored files, as the next start reads them
		Applet.LoadFile(6, 0, 0);
		Applet.LoadFile(3, 0, 0);
		assertEquals(7, Applet.enterBonus.GetTotalDays());
		assertEquals(50000L, CharacterManager.defaultHeroData.GetMoney());

		CharacterManager.defaultHeroData.SetMoney(10L);
		Applet.savedGame.LoadSavedGameByCloud();
		assertEquals(10L, CharacterManager.defaultHeroData.GetMoney());
		Applet.UpdateGameGlobal();
		assertEquals(50000L, CharacterManager.defaultHeroData.GetMoney());
	}
}
