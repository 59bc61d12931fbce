/*
 * Checks the Start path from the main menu and the gallery. The prologue, screen 75, scrolls on
 * its own and is shown only once, even after a restart; after that, Start goes straight to gallery
 * screen 60. A swipe and a key move the selected woman, and Start plays her. A tap right of the
 * last face of a fully dragged face list leaves the selection as it was.
 */
package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.elmeVik.game.slotGirls_Go.canvas.Canvas_Mode;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.game.GameMain;

import org.junit.Test;

import java.io.File;

public class GalleryTest extends PlayerRun {
	/** Closes the program, saves this many cleared stages, and starts it again. */
	private void reopenWithStagesCleared(int stages) {
		// The count is saved with frames stopped, and the next start loads it, so two stages
		// cleared opens the gallery on index 2.
		device.waitFrames(2);
		device.stop();
		Applet.SetCDataShort(0, (short) stages);
		Applet.SaveFile(2, 0, 0);
		device.start();
	}

	@Test
	public void firstStartReadsThePrologueOnceThenOpensTheGalleryOnTheFirstWoman() {
		toMainMenu();
		device.tap(130, 790);
		assertTrue(waitScreen(75));
		Canvas_Mode prologue = (Canvas_Mode) Applet.getActiveCanvasPtr();
		int scrolled = prologue.itemDrawTick;
		device.waitFrames(10);
		assertTrue(prologue.itemDrawTick > scrolled);
		// Each tap is made after 30 frames of scrolling and moves the prologue on, until it leaves
		// screen 75.
		while (device.screen() == 75) {
			device.waitFrames(30);
			device.tap(360, 640);
		}
		assertTrue(waitScreen(60));
		assertEquals(0, Applet.galleryCnt);

		// Read once: a second Start, also after a new start, goes straight to the gallery.
		device.back();
		assertTrue(waitScreen(3));
		device.tap(130, 790);
		// Waits for either screen, so that a prologue shown again fails the next assert instead of
		// timing out.
		assertTrue(waitFor(() -> device.screen() == 75 || device.screen() == 60, 200));
		assertEquals(60, device.screen());
		restart();
		toMainMenu();
		device.tap(130, 790);
		assertTrue(waitFor(() -> device.screen() == 75 || device.screen() == 60, 200));
		assertEquals(60, device.screen());
	}

	@Test
	public void swipeMovesTheSelectionAndStartPlaysTheCurrentWoman() throws Exception {
		reopenWithStagesCleared(2);
		toGallery();
		assertEquals(2, Applet.galleryCnt);
		device.shot(new File("target/gallery.png"));

		// A drag to the right steps the selection back one woman, from 2 to 1.
		device.drag(200, 700, 500, 700);
		assertTrue(waitFor(() -> Applet.galleryCnt == 1, 30));
		device.tap(610, 1240);
		assertTrue(waitFor(() -> Applet.galleryCnt == 2, 30));
		device.waitFrames(10);
		device.tap(610, 1240);
		assertTrue(waitScreen(50));
		// The woman played is index 3 while galleryCnt is 2.
		assertEquals(3, CharacterManager.curWomanIndex);
		assertEquals(GameMain.GAME_STATE_READY, GameMain.gameState);
		assertTrue(waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_RUN, 300));
	}

	@Test
	public void aTapRightOfTheLastFaceChoosesNobody() {
		reopenWithStagesCleared(84);
		toGallery();
		device.drag(200, 700, 500, 700);
		assertTrue(waitFor(() -> Applet.galleryCnt == 83, 30));
		// the face list dragged to its end: face 81 at its start, nothing right of face 84
		for (int i = 0; i < 12; i++) device.drag(700, 55, 20, 55);
		// Twelve long drags go past the list's end, so the offset rests at its limit.
		assertEquals(-95 * 80, TouchScreen.mTouchArea[0].curDrag.x);
		device.tap(430, 55);
		// The tap falls where there is no face, and a few frames later galleryCnt is still 83.
		device.waitFrames(5);
		assertEquals(83, Applet.galleryCnt);
	}
}
