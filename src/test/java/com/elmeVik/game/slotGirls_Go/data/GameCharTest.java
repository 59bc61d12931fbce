package com.elmeVik.game.slotGirls_Go.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.lib.Graph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The women's figures: each woman is drawn in her own layers at the strip step asked for; the hero has none. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameCharTest {
	static final int FEET_Y = 1200;
	Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);

	/** Draws woman c at strip step (-1: her own) and gives the pixel at (dx, dy) from her feet. */
	int drawn(int c, int step, int dx, int dy) {
		screen.eraseColor(0);
		CharacterManager.DrawStrip(c, 360, FEET_Y, 100, step, 4, true, null);
		return screen.getPixel(360 + dx, FEET_Y + dy);
	}

	@Test
	public void womenAreDrawnAtTheirStripStepTheHeroHasNoFigure() {
		Applet.assetM = RuntimeEnvironment.getApplication().getAssets();
		Applet.testValue = "slotGirls_Go".getBytes();
		Graph.lcd_w = 720;
		Graph.lcd_h = 1280;
		Graph.gg = new Canvas(screen);
		Graph.ResetClip();
		CharacterManager.init();

		screen.eraseColor(0);
		assertEquals(0, CharacterManager.ChangeMotion(0, 0, 0));
		CharacterManager.Draw_direct(0, 360, FEET_Y);
		assertEquals(0, screen.getPixel(360, FEET_Y - 200));

		// woman 13 opens the second group of twelve, 200 resource ids on
		assertEquals(400, CharacterManager.ChangeMotion(13, 0, 0));
		CharacterManager.ChangeMotion(1, 0, 0);
		int body = drawn(13, 4, -48, -410);
		assertNotEquals(0, body);
		assertNotEquals(drawn(1, 4, -48, -410), body);
		// stripped (4) the waist shows her body; dressed (0) the coat covers it
		assertEquals(body, drawn(13, 4, 0, -200));
		int coat = drawn(13, 0, 0, -200);
		assertNotEquals(body, coat);
		assertEquals(0, CharacterManager.character[13].charData.curCloth);

		// at her own step 2 the coat and dress are off: the top covers the chest, the waist is bare
		((GameCharInfo_Woman)CharacterManager.character[13].charInfo).SetStripStep((byte)2);
		assertEquals(body, drawn(13, -1, 0, -200));
		int top = drawn(13, -1, 0, -290);
		assertNotEquals(body, top);
		assertNotEquals(coat, top);
		assertEquals(2, CharacterManager.character[13].charData.curCloth);
	}
}
