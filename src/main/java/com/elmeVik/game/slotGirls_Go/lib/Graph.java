package com.elmeVik.game.slotGirls_Go.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.SurfaceHolder;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.cons;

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
		clipX = 0;
		clipY = 0;
		clipW = lcd_w;
		clipH = lcd_h;
	}

	public static void SetClip(int x, int y, int w, int h) {
		SetClip(x, y, w, h, 0, 0);
	}

	public static void SetClip(int x, int y, int w, int h, int ah, int av) {
		clipX = x - anchor(w, ah);
		clipY = y - anchor(h, av);
		clipW = w;
		clipH = h;
	}

	public static void SetColor(long color) {
		curColor = (int) color;
	}

	public static void FillRect(int x, int y, int w, int h, int ah, int av) {
		fill(x, y, w, h, ah, av, curColor, null);
	}

	/** Fills with op.color: kind 0 as it is, 4 added at strength value, 6 at half value, others at alpha value. */
	public static void FillRect_Ex(int x, int y, int w, int h, int ah, int av, int unused, PixelOp op) {
		if (op == null || op.kind == 0) {
			fill(x, y, w, h, ah, av, op == null ? curColor : (int) op.color, null);
			return;
		}
		int a = alpha(op);
		if (op.kind == 6) a /= 2;
		fill(x, y, w, h, ah, av, withAlpha(op.color, a), op.kind == 4 ? ADD : null);
	}

	public static void DrawLine(int x1, int y1, int x2, int y2) {
		Canvas c = beginDraw();
		if (c == null) return;
		Paint p = reset();
		p.setColor(curColor);
		p.setStrokeWidth(1);
		c.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, p);
		c.restore();
	}

	public static void DrawImage(myImage img, int x, int y, int frame, int variant, int c, int ah, int av, int trans, PixelOp op) {
		DrawImageRotate(img, x, y, frame, variant, c, ah, av, 0, trans, 0, op);
	}

	/** Draws the w x h region at (srcX, srcY) of the frame. */
	public static void DrawImagePart(myImage img, int x, int y, int w, int h, int srcX, int srcY, int frame, int variant, int c,
			int ah, int av, int trans, PixelOp op) {
		if (img == null) return;
		draw(img.getVariant(variant), img.getFrame(frame), x, y, w, h, srcX, srcY, 100, 100, ah, av, 0, trans, op);
	}

	/** Scales are percent; the anchor uses the scaled size. */
	public static void DrawImageScale(myImage img, int x, int y, int frame, int variant, int c, int scaleX, int scaleY,
			int ah, int av, int trans, int unused, PixelOp op) {
		if (img == null) return;
		Rect r = img.getFrame(frame);
		if (r == null) return;
		draw(img.getVariant(variant), r, x, y, r.width(), r.height(), 0, 0, scaleX, scaleY, ah, av, 0, trans, op);
	}

	/** Turns by degree clockwise about (x, y). */
	public static void DrawImageRotate(myImage img, int x, int y, int frame, int variant, int c, int ah, int av,
			int degree, int trans, int unused, PixelOp op) {
		if (img == null) return;
		Rect r = img.getFrame(frame);
		if (r == null) return;
		draw(img.getVariant(variant), r, x, y, r.width(), r.height(), 0, 0, 100, 100, ah, av, degree, trans, op);
	}

	/** Digits are frames 0-9; prefix puts glyph frame 10 (the "x" of counts) first. */
	public static void DrawNum(myImage img, int x, int y, int frame, long value, int ah, int av, int gap, boolean prefix) {
		if (img == null) return;
		String digits = Long.toString(Math.abs(value));
		int h = myImage.getHeight_Image(img, 0);
		int dx = x - anchor(GetNumberWidth(img, value, gap, prefix), ah);
		int dy = y - anchor(h, av) + h / 2;
		if (prefix) {
			DrawImage(img, dx, dy, 10, 0, 0, 0, 1, 0, null);
			dx += myImage.getWidth_Image(img, 10) + gap;
		}
		for (int i = 0; i < digits.length(); i++) {
			int d = digits.charAt(i) - '0';
			DrawImage(img, dx, dy, d, 0, 0, 0, 1, 0, null);
			dx += myImage.getWidth_Image(img, d) + gap;
		}
	}

	public static int GetNumberWidth(myImage img, long value, int gap, boolean prefix) {
		String digits = Long.toString(Math.abs(value));
		int w = prefix ? myImage.getWidth_Image(img, 10) + gap : 0;
		for (int i = 0; i < digits.length(); i++) {
			w += myImage.getWidth_Image(img, digits.charAt(i) - '0');
		}
		return w + gap * (digits.length() - 1);
	}

	public static void MoveAnchor(int x, int y, int w, int h, int ah, int av) {
		MoveAnchor_x(x, w, ah);
		MoveAnchor_y(y, h, av);
	}

	public static void MoveAnchor_x(int x, int w, int ah) {
		cons.wrapInt_x = x - anchor(w, ah);
	}

	public static void MoveAnchor_y(int y, int h, int av) {
		cons.wrapInt_y = y - anchor(h, av);
	}

	/** Text in color with an outline of stroke in strokeColor, in ClbTextData's current font. */
	public static void DRAWSTRING_STROKE(int x, int y, int ah, int av, String str, int stroke, long color, long strokeColor) {
		int d = Math.max(1, stroke / 2);
		SetColor(strokeColor);
		for (int dy = -d; dy <= d; dy += d) {
			for (int dx = -d; dx <= d; dx += d) {
				if (dx != 0 || dy != 0) ClbTextData.DrawString(str, x + dx, y + dy, ah, av, 0, -1, 0);
			}
		}
		SetColor(color);
		ClbTextData.DrawString(str, x, y, ah, av, 0, -1, 0);
	}

	/** Until EndDrawImgBuffer, drawing goes to the background picture (lcd-sized, kept between calls). */
	public static void StartDrawImgBuffer() {
		if (backImage == null) {
			backImage = Bitmap.createBitmap(lcd_w, lcd_h, Bitmap.Config.ARGB_8888);
		}
		savedGg = gg;
		savedClip = new int[] {clipX, clipY, clipW, clipH};
		gg = new Canvas(backImage);
		ResetClip();
	}

	public static void EndDrawImgBuffer() {
		gg = savedGg;
		savedGg = null;
		if (savedClip != null) {
			clipX = savedClip[0];
			clipY = savedClip[1];
			clipW = savedClip[2];
			clipH = savedClip[3];
			savedClip = null;
		}
	}

	/** Draws the background picture made between StartDrawImgBuffer and EndDrawImgBuffer. */
	public static void CopyImageFrameBuffer(int x, int y, int ah, int av, int trans) {
		if (backImage == null) return;
		draw(backImage, new Rect(0, 0, lcd_w, lcd_h), x, y, lcd_w, lcd_h, 0, 0, 100, 100, ah, av, 0, trans, null);
	}

	private static int clipX, clipY, clipW, clipH;
	/** The colour of SetColor; ClbTextData draws text in it. */
	static int curColor = 0xff000000;
	private static Bitmap backImage;
	private static Canvas savedGg;
	private static int[] savedClip;
	private static final Paint paint = new Paint();
	private static final PorterDuffXfermode ADD = new PorterDuffXfermode(PorterDuff.Mode.ADD);

	/** Offset from the anchored point to the left (top) edge: anchor 0 left/top, 1 centre, 2 right/bottom. */
	private static int anchor(int size, int a) {
		return a == 1 ? size / 2 : a == 2 ? size : 0;
	}

	private static int alpha(PixelOp op) {
		return Math.max(0, Math.min(ALPHA_MAX, op.value)) * 255 / ALPHA_MAX;
	}

	private static int withAlpha(long color, int a) {
		return ((int) color & 0xffffff) | (a << 24);
	}

	private static Paint reset() {
		paint.reset();
		paint.setFilterBitmap(true);
		return paint;
	}

	/**
	 * gg, saved, scaled from lcd units to its size and clipped; null when there is nothing to draw
	 * on. The caller draws in lcd units, then calls restore() on it (ClbTextData draws text so).
	 */
	static Canvas beginDraw() {
		Canvas c = gg;
		if (c == null || lcd_w <= 0 || lcd_h <= 0) return null;
		c.save();
		if (c.getWidth() != lcd_w || c.getHeight() != lcd_h) {
			c.scale((float) c.getWidth() / lcd_w, (float) c.getHeight() / lcd_h);
		}
		c.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
		return c;
	}

	private static void fill(int x, int y, int w, int h, int ah, int av, int color, PorterDuffXfermode mode) {
		Canvas c = beginDraw();
		if (c == null) return;
		Paint p = reset();
		p.setColor(color);
		p.setXfermode(mode);
		int left = x - anchor(w, ah), top = y - anchor(h, av);
		c.drawRect(left, top, left + w, top + h, p);
		c.restore();
	}

	/**
	 * Draws the w x h part at (srcX, srcY) of frame r, scaled by sx/sy percent, anchored at (x, y);
	 * the transform (1 mirror horizontally, 2 vertically, 3 turn right, 5 turn left, 6 half turn)
	 * and the rotation by degree apply about (x, y).
	 */
	private static void draw(Bitmap b, Rect r, int x, int y, int w, int h, int srcX, int srcY, int sx, int sy,
			int ah, int av, int degree, int trans, PixelOp op) {
		if (b == null || r == null || sx <= 0 || sy <= 0) return;
		Canvas c = beginDraw();
		if (c == null) return;
		c.translate(x, y);
		if (degree != 0) c.rotate(degree);
		switch (trans) {
		case 1: c.scale(-1, 1); break;
		case 2: c.scale(1, -1); break;
		case 3: c.rotate(90); break;
		case 5: c.rotate(270); break;
		case 6: c.rotate(180); break;
		}
		int bw = w * sx / 100, bh = h * sy / 100;
		int left = -anchor(bw, ah), top = -anchor(bh, av);
		c.clipRect(left, top, left + bw, top + bh);
		float kx = sx / 100f, ky = sy / 100f;
		RectF dst = new RectF(left - srcX * kx, top - srcY * ky, left + (r.width() - srcX) * kx, top + (r.height() - srcY) * ky);
		Paint p = reset();
		int kind = op == null ? 0 : op.kind;
		int a = kind == 0 ? 255 : alpha(op);
		switch (kind) {
		case 1: // translucent
			p.setAlpha(a);
			break;
		case 2: // tinted toward the colour
			p.setColorFilter(new PorterDuffColorFilter(withAlpha(op.color, a), PorterDuff.Mode.SRC_ATOP));
			break;
		case 3: // silhouette in the colour
			p.setColorFilter(new PorterDuffColorFilter(withAlpha(op.color, 255), PorterDuff.Mode.SRC_IN));
			p.setAlpha(a);
			break;
		case 6: // darkened: half way toward the colour at full value
			p.setColorFilter(new PorterDuffColorFilter(withAlpha(op.color, a / 2), PorterDuff.Mode.SRC_ATOP));
			break;
		}
		c.drawBitmap(b, r, dst, p);
		if (kind == 4) { // the colour added over the picture at strength value
			p.setColorFilter(new PorterDuffColorFilter(withAlpha(op.color, a), PorterDuff.Mode.SRC_IN));
			p.setXfermode(ADD);
			c.drawBitmap(b, r, dst, p);
		}
		c.restore();
	}

}
