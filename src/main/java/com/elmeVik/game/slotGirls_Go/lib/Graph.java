package com.elmeVik.game.slotGirls_Go.lib;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.elmeVik.game.slotGirls_Go.Applet;

/**
 * The engine's drawing layer. The game draws on a logical screen of 720x1280 (lcd units); each
 * frame Applet locks the surface into surfaceCanvas and gg, and Graph scales lcd units to the
 * surface. FlushBackbuf posts the frame.
 */
public class Graph {
	public static final int LCD_WIDTH = 720;
	public static final int LCD_HEIGHT = 1280;

	public static int lcd_w, lcd_h, lcd_cw, lcd_ch;
	public static int ALPHA_MAX = 255;

	public static SurfaceHolder surface;
	public static Canvas surfaceCanvas;
	public static Canvas gg;

	public static void initialize(Activity activity, SurfaceHolder holder) {
		lcd_w = LCD_WIDTH;
		lcd_h = LCD_HEIGHT;
		lcd_cw = lcd_w / 2;
		lcd_ch = lcd_h / 2;
		surface = holder;
		Rect frame = holder.getSurfaceFrame();
		int w = frame != null && frame.width() > 0 ? frame.width() : Applet.surfaceView.getWidth();
		int h = frame != null && frame.height() > 0 ? frame.height() : Applet.surfaceView.getHeight();
		Applet.screen_ratio_x = w > 0 ? (float) lcd_w / w : 1;
		Applet.screen_ratio_y = h > 0 ? (float) lcd_h / h : 1;
	}

	/** Posts the frame locked by Applet.updateDisplay; a failed lock leaves nothing to post. */
	public static void FlushBackbuf() {
		if (surfaceCanvas != null) {
			Canvas c = surfaceCanvas;
			surfaceCanvas = null;
			gg = null;
			surface.unlockCanvasAndPost(c);
		}
	}

	public static void ResetClip() {
	}

	public static void SetClip(int x, int y, int w, int h) {
	}

	public static void SetClip(int x, int y, int w, int h, int ah, int av) {
	}

	public static void SetColor(long color) {
		curColor = (int) color;
	}

	public static void FillRect(int x, int y, int w, int h, int ah, int av) {
	}

	public static void FillRect_Ex(int x, int y, int w, int h, int ah, int av, int unused, PixelOp op) {
	}

	public static void DrawLine(int x1, int y1, int x2, int y2) {
	}

	public static void DrawImage(myImage img, int x, int y, int frame, int variant, int c, int ah, int av, int trans, PixelOp op) {
	}

	public static void DrawImagePart(myImage img, int x, int y, int w, int h, int srcX, int srcY, int frame, int variant, int c,
			int ah, int av, int trans, PixelOp op) {
	}

	public static void DrawImageScale(myImage img, int x, int y, int frame, int variant, int c, int scaleX, int scaleY,
			int ah, int av, int trans, int unused, PixelOp op) {
	}

	public static void DrawImageRotate(myImage img, int x, int y, int frame, int variant, int c, int ah, int av,
			int degree, int trans, int unused, PixelOp op) {
	}

	public static void DrawNum(myImage img, int x, int y, int frame, long value, int ah, int av, int gap, boolean prefix) {
	}

	public static int GetNumberWidth(myImage img, long value, int gap, boolean prefix) {
		return 0;
	}

	public static void MoveAnchor(int x, int y, int w, int h, int ah, int av) {
	}

	public static void MoveAnchor_x(int x, int w, int ah) {
	}

	public static void MoveAnchor_y(int y, int h, int av) {
	}

	public static void DRAWSTRING_STROKE(int x, int y, int ah, int av, String str, int stroke, long color, long strokeColor) {
	}

	public static void StartDrawImgBuffer() {
	}

	public static void EndDrawImgBuffer() {
	}

	public static void CopyImageFrameBuffer(int x, int y, int ah, int av, int trans) {
	}

	/** The colour of SetColor; ClbTextData draws text in it. */
	static int curColor = 0xff000000;

	/**
	 * gg, saved and scaled from lcd units to its size; null when there is nothing to draw on. The
	 * caller draws in lcd units, then calls restore() on it (ClbTextData draws text so).
	 */
	static Canvas beginDraw() {
		Canvas c = gg;
		if (c == null || lcd_w <= 0 || lcd_h <= 0) return null;
		c.save();
		c.scale((float) c.getWidth() / lcd_w, (float) c.getHeight() / lcd_h);
		return c;
	}
}
