package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.data.CharacterManager;

import org.junit.Test;

public class StartTest extends PlayerRun {
	@Test
	public void splashTitleMainMenuAndTheSaveFilesOfAFirstStart() {
		assertTrue(waitFor(() -> device.screen() == 1, 5));
		assertTrue(waitFor(() -> device.screen() == 2, 300));
		toMainMenu();
		assertEquals(3, device.screen());
		assertEquals(10000L, CharacterManager.defaultHeroData.GetMoney());
		for (int kind = 4; kind <= 12; kind++)
			assertTrue(cons.saveFileName[kind], Applet.context.getFileStreamPath(cons.saveFileName[kind]).exists());
	}

	@Test
	public void backClosesTheOptionsAndRebuildsAFreedMenuThenEndsTheProgramOnTheMainMenu() {
		toMainMenu();
		device.tap(220, 1235);
		assertTrue(waitScreen(6));
		device.back();
		assertTrue(waitScreen(3));
		// options over the menu kept but freed: back rebuilds the menu
		betweenFrames(() -> {
			Applet.screenChange(6, 1, 1, 0, 111);
			Applet.screenChange(0, 0, 0, 0, 110);
		});
		assertTrue(waitScreen(3));
		assertFalse(device.finished());
		device.back();
		assertTrue(device.finished());
	}
}
