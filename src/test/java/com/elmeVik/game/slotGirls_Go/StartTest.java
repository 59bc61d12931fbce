/*
 * Checks a first start: the splash (screen 1) and the title (2) lead to the main menu (3), with
 * 10000 chips and save files for kinds 4 to 12. It also checks the back key, which closes the
 * options, rebuilds a freed menu and, on the main menu, finishes the activity.
 */
package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.device.Device;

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
	public void backClosesTheOptionsAndRebuildsAFreedMenuThenEndsTheProgramOnTheMainMenuWhichOpensAgain() {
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
		// Opened again while the process lives: the new activity's surface shows the frames.
		device.stop();
		// Unlike start, reopen leaves surfaceCreateCount as it was, as a process that lives on
		// does; frames are then counted on the new display.
		device = new Device(720, 1280);
		device.reopen();
		int shown = device.display.frames();
		device.waitFrames(5);
		assertTrue(device.display.frames() >= shown + 5);
		assertEquals(3, device.screen());
	}
}
