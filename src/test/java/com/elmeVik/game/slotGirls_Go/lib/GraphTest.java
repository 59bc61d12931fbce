/*
 * Draws through Graph's static helpers and Applet's number drawing onto a 720x1280 ARGB bitmap
 * under Robolectric's native graphics, then reads single pixels back. It checks anchors, mirroring
 * and turning, pixel-op blends, scaling to a smaller surface, clipping, digit layout and the
 * off-screen image buffer. Graph keeps its screen size, canvas and clip in static fields, so setUp
 * rewrites all of them before each test. The helpers halves and cells build myImage pictures of
 * known solid colours, so each expected pixel follows from the drawing position alone.
 */
package com.elmeVik.game.slotGirls_Go.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.cons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.IntUnaryOperator;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphTest {
	private Bitmap screen;

	@Before
	public void setUp() {
		// With a 720x1280 logical screen on a bitmap of the same size, logical coordinates land
		// one-to-one on pixels, which every position asserted below relies on; the centre is set
		// by hand to half of each side.
		Graph.lcd_w = 720;
		Graph.lcd_h = 1280;
		Graph.lcd_cw = 360;
		Graph.lcd_ch = 640;
		screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		Graph.gg = new Canvas(screen);
		// The clip is static like the rest and is reset only after the new canvas is in place.
		Graph.ResetClip();
	}

	/** A w x h picture whose left half is left and right half is right. */
	private static myImage halves(int w, int h, int left, int right) {
		// For w = 20, w / 2 = 10, so columns 0 to 9 take left and 10 to 19 take right; an odd
		// width gives the right half the extra column.
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < w; x++)
			for (int y = 0; y < h; y++)
				b.setPixel(x, y, x < w / 2 ? left : right);
		// With no frame list, frame 0 draws the whole bitmap, as the first test expects, and frame
		// 1 draws nothing.
		return new myImage(new Bitmap[] {b}, null);
	}

	/** count frames of w x h side by side, frame i filled with color(i). */
	private static myImage cells(int count, int w, int h, IntUnaryOperator color) {
		Bitmap b = Bitmap.createBitmap(count * w, h, Bitmap.Config.ARGB_8888);
		Rect[] frames = new Rect[count];
		for (int i = 0; i < count; i++) {
			// Frame i spans x from i*w to i*w+w, so with w = 4 frame 10 covers x 40 to 43.
			frames[i] = new Rect(i * w, 0, i * w + w, h);
			for (int x = 0; x < w; x++)
				for (int y = 0; y < h; y++)
					b.setPixel(i * w + x, y, color.applyAsInt(i));
		}
		return new myImage(new Bitmap[] {b}, frames);
	}

	private int px(int x, int y) {
		// A pixel never drawn reads 0, while a drawn opaque black reads 0xff000000, so the two can
		// be told apart.
		return screen.getPixel(x, y);
	}

	@Test
	public void anchorsAndTransformsPlaceThePictureAboutThePoint() {
		myImage img = halves(20, 10, Color.RED, Color.BLUE);
		// Anchor 0/0 puts the top-left corner on the point: the 20x10 picture covers x 100 to 119,
		// red up to 109 and blue from 110.
		Graph.DrawImage(img, 100, 100, 0, 0, 0, 0, 0, 0, null);
		assertEquals(Color.RED, px(105, 105));
		assertEquals(Color.BLUE, px(115, 105));
		// anchor 2/2: the point is the bottom-right corner
		Graph.DrawImage(img, 300, 300, 0, 0, 0, 2, 2, 0, null);
		// Anchored at (300, 300) by its bottom-right corner, it covers x 280 to 299 and y 290 to
		// 299, so 301 is past its right edge.
		assertEquals(Color.RED, px(285, 295));
		assertEquals(0, px(301, 295));
		// 1 mirrors about x: anchored left, the picture lies left of x, blue first
		Graph.DrawImage(img, 500, 100, 0, 0, 0, 0, 0, 1, null);
		// Mirrored, the 20 columns at x 480 to 499 run blue from 480 to 489, then red from 490 to
		// 499.
		assertEquals(Color.BLUE, px(485, 105));
		assertEquals(Color.RED, px(495, 105));
		assertEquals(0, px(505, 105));
		// 3 turns right about the point: the red half ends up on top, left of x
		Graph.DrawImage(img, 100, 500, 0, 0, 0, 0, 0, 3, null);
		// Turned, the picture is 10 wide and 20 tall, at x 90 to 99 and y 500 to 519, red in rows
		// 500 to 509 and blue below.
		assertEquals(Color.RED, px(95, 505));
		assertEquals(Color.BLUE, px(95, 515));
		// a part of the frame, and a frame beyond the list draws nothing
		Graph.DrawImagePart(img, 100, 700, 10, 10, 10, 0, 0, 0, 0, 0, 0, 0, null);
		// Only a 10 pixel wide blue part is drawn, at x 100 to 109, so 112 stays empty.
		assertEquals(Color.BLUE, px(105, 705));
		assertEquals(0, px(112, 705));
		Graph.DrawImage(img, 100, 900, 1, 0, 0, 0, 0, 0, null);
		Graph.DrawImage(null, 100, 900, 0, 0, 0, 0, 0, 0, null);
		// Both draws must return without throwing and must leave (105, 905) empty.
		assertEquals(0, px(105, 905));
		// scale in percent, anchored on the scaled size
		Graph.DrawImageScale(img, 400, 900, 0, 0, 0, 200, 200, 1, 1, 0, 0, null);
		// At 200 percent the picture is 40x20; anchor 1/1 centres it on (400, 900), covering x 380
		// to 419 and y 890 to 909, so 379 is outside.
		assertEquals(Color.RED, px(381, 891));
		assertEquals(Color.BLUE, px(419, 909));
		assertEquals(0, px(379, 900));
	}

	@Test
	public void pixelOpKinds() {
		myImage white = halves(10, 10, Color.WHITE, Color.WHITE);
		myImage red = halves(10, 10, Color.RED, Color.RED);
		PixelOp op = new PixelOp();
		Graph.SetColor(0xff000000);
		// A black band across rows 0 to 99 gives each blend a known background to mix with.
		Graph.FillRect(0, 0, 720, 100, 0, 0);
		PixelOp.set(op, 1, 128, 0xff000000L);
		Graph.DrawImage(white, 0, 0, 0, 0, 0, 0, 0, 0, op);
		// White at alpha 128 over black leaves about half in each channel; the delta of 1 allows
		// for rounding.
		assertEquals(128, Color.red(px(5, 5)), 1);
		PixelOp.set(op, 3, Graph.ALPHA_MAX, 0xff000000L);
		Graph.DrawImage(red, 20, 0, 0, 0, 0, 0, 0, 0, op);
		// With ALPHA_MAX and opaque black, the red picture comes out pure black.
		assertEquals(Color.BLACK, px(25, 5));
		PixelOp.set(op, 6, Graph.ALPHA_MAX, 0xff000000L);
		Graph.DrawImage(white, 40, 0, 0, 0, 0, 0, 0, 0, op);
		assertEquals(128, Color.green(px(45, 5)), 1);
		PixelOp.set(op, 4, 576, 0xff00ff00L);
		Graph.DrawImage(red, 60, 0, 0, 0, 0, 0, 0, 0, op);
		// The red picture at x 60 to 69 gains full green and reads yellow; x 75 lies past it, on
		// the black band.
		assertEquals(Color.YELLOW, px(65, 5));
		assertEquals(Color.BLACK, px(75, 5));
		PixelOp.set(op, 2, 150, -1L);
		Graph.DrawImage(red, 80, 0, 0, 0, 0, 0, 0, 0, op);
		// With colour -1 and alpha 150, the red picture gains a green channel of about 150.
		assertEquals(150, Color.green(px(85, 5)), 1);
		// fills: alpha clamped to ALPHA_MAX, additive flash
		PixelOp.set(op, 1, 300, 0xffffffffL);
		Graph.FillRect_Ex(0, 50, 10, 10, 0, 0, 0, op);
		// An alpha of 300 on an opaque white fill gives pure white over black, the same result as
		// full alpha.
		assertEquals(Color.WHITE, px(5, 55));
		Graph.SetColor(0xff400000);
		Graph.FillRect(20, 50, 10, 10, 0, 0);
		PixelOp.set(op, 4, Graph.ALPHA_MAX, 0xff0000ffL);
		Graph.FillRect_Ex(20, 50, 10, 10, 0, 0, 0, op);
		// Blue is added on top of the 0x40 red fill and the red is kept, giving 0xff4000ff.
		assertEquals(0xff4000ff, px(25, 55));
	}

	@Test
	public void drawsScaledToASurfaceOfAnotherSizeWithinTheClip() {
		Bitmap surface = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
		Graph.gg = new Canvas(surface);
		Graph.SetClip(360, 640, 100, 100, 1, 1);
		Graph.SetColor(0xff00ff00L);
		Graph.FillRect(0, 0, 720, 1280, 0, 0);
		// The surface is half the logical size, so coordinates are halved: the 100x100 clip
		// centred on (360, 640) covers logical x 310 to 409, which is surface x 155 to 204 and y
		// 295 to 344, and the full-screen fill shows only there.
		assertEquals(Color.GREEN, surface.getPixel(180, 320));
		assertEquals(Color.GREEN, surface.getPixel(156, 296));
		assertEquals(0, surface.getPixel(150, 320));
		Graph.ResetClip();
		Graph.FillRect(720, 1280, 100, 100, 2, 2);
		// Anchored 2/2 at (720, 1280), the square covers logical 620 to 719, which is surface 310
		// to 359 by 590 to 639.
		assertEquals(Color.GREEN, surface.getPixel(359, 639));
		assertEquals(0, surface.getPixel(305, 585));
		Graph.gg = null;
		// With no canvas, the fill only has to return without throwing.
		Graph.FillRect(0, 0, 720, 1280, 0, 0);
	}

	@Test
	public void drawNumLaysDigitsOutWithGapPrefixAndAnchor() {
		// frames 0-10 are 4x6 cells, cell i in grey i*20
		myImage digits = cells(11, 4, 6, i -> Color.rgb(i * 20, i * 20, i * 20));
		// Three digits 4 wide plus two gaps of 2 measure 16.
		assertEquals(4 * 3 + 2 * 2, Graph.GetNumberWidth(digits, 305, 2, false));
		// "x12", gap 1, right/bottom anchored at (100, 100): occupies 86..100 x 94..100
		Graph.DrawNum(digits, 100, 100, 0, 12, 2, 2, 1, true);
		assertEquals(Color.rgb(200, 200, 200), px(87, 97));
		assertEquals(0, px(90, 97));
		assertEquals(Color.rgb(20, 20, 20), px(92, 97));
		assertEquals(Color.rgb(40, 40, 40), px(99, 94));
		assertEquals(0, px(85, 97));
		assertEquals(0, px(99, 93));
	}

	@Test
	public void amountsCountTheSpacingOnceDrawTheirGroupsAndKeepZerosAfterThePoint() {
		// frames 0-14 are 10x20 cells, cell i in red i*15
		myImage digits = cells(15, 10, 20, i -> Color.rgb(i * 15, 0, 0));
		// Each cell is 10 wide: two digits, each counted with the spacing of 4 once, measure 28;
		// below, four digits and a unit cell measure 50 with no spacing.
		assertEquals(2 * (10 + 4), Applet.DrawNumberDotSplit(55, 200, 100, 2, 0, 65535, 4, digits, 14));
		// group 0 alone: 6789 and unit frame 0
		assertEquals(4 * 10 + 10, Applet.DrawMoneyAndUnit(123456789L, 200, 200, 0, 0, 1, 0, digits, digits));
		// 1.05 is 1, then 0 and 5 from x 120; 5.0E-4 is 0, then 0005 from x 120
		Applet.DrawCashMoney(1.05f, 100, 300, 0, 0, 0, 0, 14, digits);
		// Cell i is red i*15, so red 75 marks a 5 and opaque black marks a drawn 0; x 125 falls in
		// the 0 at 120 to 129, and 135 in the 5 at 130 to 139.
		assertEquals(Color.rgb(0, 0, 0), px(125, 305));
		assertEquals(Color.rgb(75, 0, 0), px(135, 305));
		Applet.DrawCashMoney(5.0E-4f, 100, 400, 0, 0, 0, 0, 14, digits);
		// Here 0005 fills x 120 to 159, so 145 is in the third 0 and 155 in the 5.
		assertEquals(Color.rgb(0, 0, 0), px(145, 405));
		assertEquals(Color.rgb(75, 0, 0), px(155, 405));
	}

	@Test
	public void imageBufferKeepsTheBackgroundOutsideAFrame() {
		Canvas frameCanvas = Graph.gg;
		// Setting the screen canvas aside and leaving gg null shows that the buffer draws without
		// a canvas, and that EndDrawImgBuffer restores the null it found.
		Graph.gg = null;
		Graph.SetClip(0, 0, 10, 10);
		Graph.StartDrawImgBuffer();
		Graph.SetColor(0xff0000ffL);
		// The blue read later at (300, 700) shows that the 10x10 clip does not cut the buffered
		// drawing: this 200x200 fill, centred on (360, 640), spans 260 to 459 by 540 to 739.
		Graph.FillRect(360, 640, 200, 200, 1, 1);
		myImage img = halves(10, 10, Color.RED, Color.RED);
		Graph.DrawImage(img, 360, 640, 0, 0, 0, 1, 1, 0, null);
		// Deleting the image after it is drawn must not remove its red from the buffer.
		cons.SAFE_DELETE_IMAGE(img);
		Graph.EndDrawImgBuffer();
		assertNull(Graph.gg);
		// Drawing the deleted image with no canvas only has to return without throwing.
		Graph.DrawImage(img, 0, 0, 0, 0, 0, 0, 0, 0, null);

		Graph.gg = frameCanvas;
		Graph.ResetClip();
		// Copied back centred on the screen centre, the buffer's red 10x10 sits at 355 to 364 by
		// 635 to 644, over the blue.
		Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
		assertEquals(Color.RED, px(360, 640));
		assertEquals(Color.BLUE, px(300, 700));
	}
}
