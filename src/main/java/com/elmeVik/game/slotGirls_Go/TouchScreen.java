package com.elmeVik.game.slotGirls_Go;

import com.elmeVik.game.slotGirls_Go.lib.ClbCanvas;
import com.elmeVik.game.slotGirls_Go.lib.stVector2;

/** The touch panel: the buttons and drag areas a screen registers, the pointer and the close button. */
public class TouchScreen {
	public static boolean bTouch;
	public static int bClrBtn;
	public static int button_count;
	public static Button[] mButton = new Button[32];
	public static int touchArea_count;
	public static TouchArea[] mTouchArea = new TouchArea[5];
	public static int touchArea_value = -1;
	public static int paramStore;
	public static int pointerX, pointerY;
	public static int dragX, dragY, dragLength, dragAngle, dragTime;
	public static int touchTime, keyDelayTime;
	public static stVector2 dragVector = new stVector2();

	static {
		for (int i = 0; i < mButton.length; i++) mButton[i] = new Button();
		for (int i = 0; i < mTouchArea.length; i++) mTouchArea[i] = new TouchArea();
	}

	public static void initialize() {
	}

	public static void initTouch() {
	}

	public static int CheckButton(int x, int y, ClbCanvas canvas) {
		return -1;
	}

	public static int CheckDragArea(int x, int y) {
		return -1;
	}

	public static void TouchClick(int x, int y) {
	}

	public static void TouchRelease() {
	}

	public static void TouchProcess(int param) {
	}

	public static void Update() {
	}

	public static void Draw() {
	}

	public static void SetButton_Clr(int x, int y) {
	}

	public static void DeleteClrBtn() {
	}

	public static boolean CheckBack() {
		return false;
	}

	public static void SetFullScreen(int a, int b) {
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

	public static class Button {
		public int key, x, y, w, h, ah, av, param_1, param_2;

		public void SetButton(int key, int x, int y, int w, int h, int ah, int av, int param_1, int param_2) {
		}
	}

	public static class TouchArea {
		public Vec touchClick = new Vec();
		public Vec touchDragBefore = new Vec();
		public Vec curDragMove = new Vec();
		public Vec touchDragMove = new Vec();
		public Vec touchDragVec = new Vec();
		public Vec curDrag = new Vec();
		public Vec storeDragPos = new Vec();
		public Vec minmax_width = new Vec();
		public Vec minmax_height = new Vec();

		public void SetTouchDragArea(int index, int x, int y, int w, int h, int ah, int av, int a, int b) {
		}

		public int CheckDragArea(int x, int y) {
			return -1;
		}

		public void init() {
		}

		public void initVector() {
		}

		public void DrawScrollBar(int a, int b, int c, boolean d, boolean e) {
		}
	}
}
