/*
 * Drives TouchScreen without launching the game. setUp sizes Graph to 720x1280 with ratio 1, so
 * pointer coordinates are screen units, resets the touch tables and puts one canvas on a new
 * canvas stack. Each test calls Applet's pointer handlers directly and reads the key bits in
 * Applet.keyInput and the item in TouchScreen.paramStore.
 */
package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.canvas.Canvas_Menu;
import com.elmeVik.game.slotGirls_Go.canvas.Canvas_Mode;
import com.elmeVik.game.slotGirls_Go.lib.CanvasData;
import com.elmeVik.game.slotGirls_Go.lib.ClbCanvas;
import com.elmeVik.game.slotGirls_Go.lib.ClbStack;
import com.elmeVik.game.slotGirls_Go.lib.Graph;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Touches go in through Applet's pointer handlers, as the frame thread delivers them. */
@RunWith(RobolectricTestRunner.class)
public class TouchScreenTest {
	@Before
	public void setUp() {
		Graph.lcd_w = 720;
		Graph.lcd_h = 1280;
		Graph.lcd_cw = 360;
		Graph.lcd_ch = 640;
		Applet.screen_ratio_x = Applet.screen_ratio_y = 1;
		Applet.keyInput = 0;
		TouchScreen.initialize();
		show(new Canvas_Mode(), 60);
	}

	private static void show(ClbCanvas canvas, int id) {
		canvas.screenId = id;
		Applet.canvasStack = new ClbStack(10);
		Applet.canvasStack.Push(new CanvasData(id, 0, canvas));
	}

	private static void tap(int x, int y) {
		// keyInput is cleared first, so a set bit comes from this tap alone.
		Applet.keyInput = 0;
		Applet.pointerPressed(x, y);
	}

	private static boolean key(int k) {
		return (Applet.keyInput & (1 << k)) != 0;
	}

	@Test
	public void mainMenuIconTapGivesKey13WithItsItem() {
		Canvas_Menu menu = new Canvas_Menu();
		show(menu, 3);
		menu.TouchSetting(0, 0);
		tap(135, 1280 - 45);
		assertTrue(key(13));
		assertEquals(Canvas_Menu.ITEM_MAINBOTTOM_MESSAGE, TouchScreen.paramStore);
		tap(220, 1280 - 45);
		assertEquals(Canvas_Menu.ITEM_MAINBOTTOM_OPTION, TouchScreen.paramStore);
	}

	@Test
	public void firstButtonHitWinsOverALaterFullScreenOne() {
		// The key-16 button is registered first, so a tap inside both buttons gives key 16 with
		// item 7. A tap at (100, 600) reaches only the key-1 button. A tap at (100, 1260) hits
		// neither, so keyInput stays 0 and paramStore keeps the earlier 2.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 530, 1179, 100, 80, 1, 2, 0, 7);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, 360, 640, 720, 1209, 1, 1, 0, 2);
		tap(530, 1150);
		assertTrue(key(16));
		assertEquals(7, TouchScreen.paramStore);
		tap(100, 600);
		assertTrue(key(1));
		assertEquals(2, TouchScreen.paramStore);
		tap(100, 1260);
		assertEquals(0, Applet.keyInput);
		assertEquals(2, TouchScreen.paramStore);
	}

	@Test
	public void closeButtonFiresKey17UntilDeleted() {
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, 720, 1280, 0, 0, 0, 0);
		// While the close button is set, a tap on it gives key 17 rather than the full-screen key
		// 16. DeleteClrBtn removes it, and so does initTouch.
		TouchScreen.SetButton_Clr(550, 410);
		assertTrue(TouchScreen.CheckBack());
		tap(570, 430);
		assertTrue(key(17));
		TouchScreen.DeleteClrBtn();
		assertFalse(TouchScreen.CheckBack());
		tap(570, 430);
		assertTrue(key(16));
		TouchScreen.SetButton_Clr(550, 410);
		TouchScreen.initTouch();
		assertFalse(TouchScreen.CheckBack());
	}

	@Test
	public void dragIsClampedIntoTheLimitsAndCopiedToCurDrag() {
		TouchScreen.TouchArea a = TouchScreen.mTouchArea[1];
		a.touchDragMove.y = a.curDrag.y = -100;
		a.minmax_height.x = -500;
		a.minmax_height.y = 0;
		TouchScreen.initTouch();
		// The drag limits set before, -500 to 0, survive initTouch and SetTouchDragArea.
		a.SetTouchDragArea(1, 360, 240, 630, 814, 1, 0, 0, 0);
		// Setting touchArea_count to 2 makes area 1 one of the areas that a press is checked
		// against.
		TouchScreen.touchArea_count = 2;
		assertEquals(-500, a.minmax_height.x);

		Applet.pointerPressed(360, 900);
		assertEquals(1, TouchScreen.touchArea_value);
		// Each drag adds the move since the last point: -100 - 200 = -300, then -300 - 400 = -700,
		// which is clamped to -500, then -500 + 100 = -400.
		Applet.pointerDraged(360, 700);
		TouchScreen.Update();
		assertEquals(-300, a.curDrag.y);
		Applet.pointerDraged(360, 300);
		TouchScreen.Update();
		assertEquals(-500, a.curDrag.y);
		assertEquals(-500, a.touchDragMove.y);
		Applet.pointerDraged(360, 400);
		TouchScreen.Update();
		assertEquals(-400, a.curDrag.y);
		assertEquals(0, a.curDrag.x);

		// After the release the area stays selected, but later drags no longer move it.
		Applet.pointerReleased();
		assertFalse(TouchScreen.bTouch);
		assertEquals(1, TouchScreen.touchArea_value);
		Applet.pointerDraged(360, 900);
		TouchScreen.Update();
		assertEquals(-400, a.curDrag.y);
	}
}
