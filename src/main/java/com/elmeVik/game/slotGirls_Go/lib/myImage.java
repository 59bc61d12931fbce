package com.elmeVik.game.slotGirls_Go.lib;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** A loaded picture: its frames and variants, as ClbLoader.CreateImage reads them. */
public class myImage {
	/** Variant v is bitmaps[v]; null where the mask did not load it. */
	Bitmap[] bitmaps;
	/** Frame rects inside each variant; null means the whole picture is frame 0. */
	Rect[] frames;

	myImage(Bitmap[] bitmaps, Rect[] frames) {
		this.bitmaps = bitmaps;
		this.frames = frames;
	}

	Bitmap getVariant(int variant) {
		if (bitmaps == null || variant < 0 || variant >= bitmaps.length) return null;
		return bitmaps[variant];
	}

	/** The rect of a frame, or null for a frame beyond the list (it draws nothing). */
	Rect getFrame(int frame) {
		if (frames != null) return frame >= 0 && frame < frames.length ? frames[frame] : null;
		if (frame != 0 || bitmaps == null) return null;
		for (Bitmap b : bitmaps) {
			if (b != null) return new Rect(0, 0, b.getWidth(), b.getHeight());
		}
		return null;
	}

	/** Drops the pictures; the handle draws nothing afterwards. */
	public void release() {
		bitmaps = null;
		frames = null;
	}

	public static int getWidth_Image(myImage img, int frame) {
		Rect r = img == null ? null : img.getFrame(frame);
		return r == null ? 0 : r.width();
	}

	public static int getHeight_Image(myImage img, int frame) {
		Rect r = img == null ? null : img.getFrame(frame);
		return r == null ? 0 : r.height();
	}
}
