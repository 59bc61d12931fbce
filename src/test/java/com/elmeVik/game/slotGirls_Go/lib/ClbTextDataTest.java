/*
 * Checks ClbTextData against pixels of a screen-sized bitmap: word wrapping into numbered text
 * slots, pages that limit which lines are drawn, colour escapes that carry over, centred
 * anchoring, and no drawing without a canvas. setUp points Graph.gg at a new bitmap and resets the
 * clip and the font before each test, so each pixel count sees only that test's drawing.
 */
package com.elmeVik.game.slotGirls_Go.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClbTextDataTest {
	/**
	 * Pixels are matched by exact ARGB value; the test expects the $y escape to draw in YELLOW.
	 */
	static final int BLUE = 0xff0000ff, YELLOW = 0xffffff00;
	Bitmap screen;

	@Before
	public void setUp() {
		Graph.lcd_w = Graph.LCD_WIDTH;
		Graph.lcd_h = Graph.LCD_HEIGHT;
		screen = Bitmap.createBitmap(Graph.lcd_w, Graph.lcd_h, Bitmap.Config.ARGB_8888);
		Graph.gg = new Canvas(screen);
		Graph.ResetClip();
		ClbTextData.initialize();
		// Font 4 sets the widths that every GetStringWidth call below measures.
		ClbTextData.SetFont(4);
	}

	/** Counts the pixels of colour in the rows [top, bottom). */
	int count(int color, int top, int bottom) {
		int n = 0;
		for (int y = top; y < bottom; y++) {
			for (int x = 0; x < screen.getWidth(); x++) {
				if (screen.getPixel(x, y) == color) n++;
			}
		}
		return n;
	}

	@Test
	public void wrapsIntoLinesAndPagesOfItsSlot() {
		// Escapes take no room, so "aaaa $ybbbb" fits width w, and the text splits as "aaaa
		// $ybbbb", "cccc", "dddd" and "eeee", which is four lines.
		int w = ClbTextData.GetStringWidth("aaaa bbbb");
		ClbTextData.SetTextIndex(2);
		ClbTextData.WordWrapingPage("x", w, 100, 40, 2);
		ClbTextData.SetTextIndex(1);
		// words wrap at w, "\n" and the file's two-character \n break, escapes take no room
		ClbTextData.WordWrapingPage("aaaa $ybbbb cccc\\ndddd\neeee", w, 80, 40, 1);
		assertEquals(4, ClbTextData.GetParsingTextTotalLine());
		// pText keeps the source string exactly as passed, escapes and breaks included.
		assertEquals("aaaa $ybbbb cccc\\ndddd\neeee", ClbTextData.pText[1]);
		ClbTextData.SetTextIndex(2);
		assertEquals(1, ClbTextData.GetParsingTextTotalLine());

		// a page holds h / lineGap lines: only the first two are drawn
		ClbTextData.SetTextIndex(1);
		Graph.SetColor(BLUE);
		ClbTextData.DrawCurPageText(0, 0, 0, 0, 40, -1);
		assertTrue(count(BLUE, 0, 40) > 0);
		assertTrue(count(YELLOW, 0, 40) > 0);
		// the colour of an escape goes on to the next line
		assertTrue(count(YELLOW, 40, 80) > 0);
		assertEquals(0, count(BLUE, 40, 80));
		assertEquals(0, count(YELLOW, 80, 200) + count(BLUE, 80, 200));
	}

	@Test
	public void drawsInGraphsColourAnchoredAndNothingWithoutAFrame() {
		Graph.SetColor(BLUE);
		ClbTextData.DrawString_Simple("Start", 360, 100, 1, 1);
		// Anchor (1, 1) centres the text on (360, 100), so all of it lies in rows 80 to 120 and
		// within half its width, plus one pixel, of x = 360.
		assertTrue(count(BLUE, 80, 120) > 0);
		assertEquals(0, count(BLUE, 0, 80) + count(BLUE, 120, 1280));
		int w = ClbTextData.GetStringWidth("Start");
		for (int y = 0; y < 1280; y++) {
			for (int x = 0; x < 720; x++) {
				if (screen.getPixel(x, y) == BLUE) assertTrue(x >= 360 - w / 2 - 1 && x <= 360 + w / 2 + 1);
			}
		}
		assertEquals(ClbTextData.GetStringWidth("ab"), ClbTextData.GetStringWidth("$ya$wb"));

		// With no canvas the call must neither throw nor draw.
		Graph.gg = null;
		ClbTextData.DrawMultiLineString("Hello there", 160, 200, 360, 2, 0, -1, 34, -1);
		assertFalse(count(BLUE, 180, 260) > 0);
	}
}
