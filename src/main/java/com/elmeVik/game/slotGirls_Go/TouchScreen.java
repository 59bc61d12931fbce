package com.elmeVik.game.slotGirls_Go;

import com.elmeVik.game.slotGirls_Go.lib.ClbCanvas;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.KeyAniManager;
import com.elmeVik.game.slotGirls_Go.lib.myImage;
import com.elmeVik.game.slotGirls_Go.lib.stVector2;

/**
 * The touch panel: the buttons and drag areas a screen registers, the pointer and the close button.
 * Everything here runs on the frame thread: Applet's pointer handlers call in from onEventCheck,
 * TouchProcess at the start of a frame, Update after the canvas update and Draw after the paint.
 */
public class TouchScreen {
	/** The close button fires this key; the screens that set it handle it as back/close. */
	public static final int CLR_BTN_KEY = 17;
	public static final int CLR_BTN_SIZE = 80;

	public static boolean bTouch;
	public static int bClrBtn;
	public static int button_count;
	public static Button[] mButton = new Button[32];
	public static int touchArea_count;
	public static TouchArea[] mTouchArea = new TouchArea[5];
	// The area the current touch started in, -1 none. It stays set after the release, because
	// Applet and the canvases read it after TouchRelease.
	public static int touchArea_value = -1;
	public static int paramStore;
	public static int pointerX, pointerY;
	public static int dragX, dragY, dragLength, dragAngle, dragTime;
	public static int touchTime, keyDelayTime;
	public static stVector2 dragVector = new stVector2();

	// The close button lives beside mButton and is checked before it.
	public static Button mClrBtn = new Button();
	public static int clrTick;

	static {
		for (int i = 0; i < mButton.length; i++) mButton[i] = new Button();
		for (int i = 0; i < mTouchArea.length; i++) mTouchArea[i] = new TouchArea();
	}

	public static void initialize() {
		for (int i = 0; i < mTouchArea.length; i++) mTouchArea[i].init();
		initTouch();
	}

	/**
	 * Starts a new set of buttons and areas. The areas' drag offsets and limits are kept: screens
	 * preset them before TouchSetting runs.
	 */
	public static void initTouch() {
		button_count = 0;
		touchArea_count = 0;
		touchArea_value = -1;
		bClrBtn = 0;
		for (int i = 0; i < mTouchArea.length; i++) mTouchArea[i].w = mTouchArea[i].h = 0;
	}

	/**
	 * The first button hit in registration order (the close button before all) sets paramStore
	 * and lets the canvas pick the key. Returns that key, or -1 when no button is hit.
	 */
	public static int CheckButton(int x, int y, ClbCanvas canvas) {
		if (bClrBtn != 0 && mClrBtn.Check(x, y)) {
			paramStore = mClrBtn.param_2;
			return canvas.CheckButton(-1, mClrBtn.key);
		}
		for (int i = 0; i < button_count; i++) {
			if (mButton[i].Check(x, y)) {
				paramStore = mButton[i].param_2;
				return canvas.CheckButton(i, mButton[i].key);
			}
		}
		return -1;
	}

	public static int CheckDragArea(int x, int y) {
		touchArea_value = -1;
		for (int i = 0; i < touchArea_count; i++) {
			if (mTouchArea[i].CheckDragArea(x, y) >= 0) {
				touchArea_value = i;
				break;
			}
		}
		return touchArea_value;
	}

	/** A finger went down at (x, y), in lcd units: the pointer and the drag origin. */
	public static void TouchClick(int x, int y) {
		pointerX = dragX = x;
		pointerY = dragY = y;
		dragLength = 0;
		dragVector.x = dragVector.y = 0;
		touchArea_value = -1;
		bTouch = true;
	}

	public static void TouchRelease() {
		bTouch = false;
	}

	/** Start of a frame: the press timers count down. */
	public static void TouchProcess(int param) {
		if (touchTime > 0) touchTime--;
		if (keyDelayTime > 0) keyDelayTime--;
	}

	/** After the canvas update: each area's drag is held in its limits and becomes curDrag. */
	public static void Update() {
		for (int i = 0; i < touchArea_count; i++) mTouchArea[i].ApplyDrag();
		if (dragTime > 0) dragTime--;
		clrTick++;
	}

	public static void Draw() {
		if (bClrBtn == 0) return;
		Graph.DrawImage(Applet.imgBtnClr_small, mClrBtn.cx, mClrBtn.cy, 0, 0, 0, 1, 1, 0, null);
		if (Applet.aniBtn_clr != null)
			KeyAniManager.Paint_OP_Container_Ani(Applet.aniBtn_clr, clrTick, mClrBtn.cx, mClrBtn.cy, 0, 100, 100, 0, 0, 0, 0, 0L);
	}

	/** The close button, centred on (x, y); it fires key 17. */
	public static void SetButton_Clr(int x, int y) {
		mClrBtn.SetButton(CLR_BTN_KEY, x, y, CLR_BTN_SIZE, CLR_BTN_SIZE, 1, 1, 0, 0);
		bClrBtn = 1;
		clrTick = 0;
	}

	public static void DeleteClrBtn() {
		bClrBtn = 0;
	}

	/** True when a close button is up, so the back key closes it rather than leaving. */
	public static boolean CheckBack() {
		return bClrBtn != 0;
	}

	/** One button over the whole screen that answers as OK (key 16). */
	public static void SetFullScreen(int a, int b) {
		mButton[button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, a, b);
	}

	/** A touch vector with copy and init helpers. */
	public static class Vec extends stVector2 {
		public void copy(stVector2 v) {
			x = v.x;
			y = v.y;
		}

		public void init() {
			x = 0;
			y = 0;
		}
	}

	/** The left/top edge of a box of size len placed at pos with anchor 0 left, 1 centre, 2 right. */
	static int AnchorStart(int pos, int len, int anchor) {
		if (anchor == 1) return pos - len / 2;
		if (anchor == 2) return pos - len;
		return pos;
	}

	public static class Button {
		public int key, x, y, w, h, ah, av, param_1, param_2;
		// The registered point; x and y hold the top-left corner.
		public int cx, cy;

		public void SetButton(int key, int x, int y, int w, int h, int ah, int av, int param_1, int param_2) {
			this.key = key;
			this.cx = x;
			this.cy = y;
			this.x = AnchorStart(x, w, ah);
			this.y = AnchorStart(y, h, av);
			this.w = w;
			this.h = h;
			this.ah = ah;
			this.av = av;
			this.param_1 = param_1;
			this.param_2 = param_2;
		}

		public boolean Check(int px, int py) {
			return px >= x && px < x + w && py >= y && py < y + h;
		}
	}

	public static class TouchArea {
		public int index, x, y, w, h;
		public Vec touchClick = new Vec();
		public Vec touchDragBefore = new Vec();
		public Vec curDragMove = new Vec();
		public Vec touchDragMove = new Vec();
		public Vec touchDragVec = new Vec();
		public Vec curDrag = new Vec();
		public Vec storeDragPos = new Vec();
		// x = lowest, y = highest offset allowed
		public Vec minmax_width = new Vec();
		public Vec minmax_height = new Vec();

		/** Places the area; the limits and the drag offsets the screen set are left alone. */
		public void SetTouchDragArea(int index, int x, int y, int w, int h, int ah, int av, int a, int b) {
			this.index = index;
			this.x = AnchorStart(x, w, ah);
			this.y = AnchorStart(y, h, av);
			this.w = w;
			this.h = h;
		}

		public int CheckDragArea(int px, int py) {
			if (px >= x && px < x + w && py >= y && py < y + h) return index;
			return -1;
		}

		public void init() {
			index = x = y = w = h = 0;
			initVector();
			touchDragMove.init();
			curDrag.init();
			storeDragPos.init();
			minmax_width.init();
			minmax_height.init();
		}

		/** Forgets the current gesture; the offset (touchDragMove, curDrag) stays. */
		public void initVector() {
			touchClick.init();
			touchDragBefore.init();
			curDragMove.init();
			touchDragVec.init();
		}

		void ApplyDrag() {
			touchDragMove.x = Math.max(minmax_width.x, Math.min(minmax_width.y, touchDragMove.x));
			touchDragMove.y = Math.max(minmax_height.x, Math.min(minmax_height.y, touchDragMove.y));
			curDrag.copy(touchDragMove);
		}

		/**
		 * The vertical bar (image 5400) at the area's right edge, shown while dragTime runs or a
		 * finger is down, when the area is registered and can scroll. The bar's top follows curDrag.y from the
		 * area's top (highest offset) to its bottom (lowest). The last three arguments are 1, true
		 * and true at every call and change nothing.
		 */
		public void DrawScrollBar(int offX, int offY, int c, boolean d, boolean e) {
			int range = minmax_height.y - minmax_height.x;
			if (range <= 0 || h <= 0 || (dragTime <= 0 && !bTouch)) return;
			int barH = myImage.getHeight_Image(Applet.imgScrollBar_virt, 0);
			int by = y + (h - barH) * (minmax_height.y - curDrag.y) / range;
			Graph.DrawImage(Applet.imgScrollBar_virt, x + w - 4 + offX, by + offY, 0, 0, 0, 2, 0, 0, null);
		}
	}
}
