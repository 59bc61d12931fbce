package com.elmeVik.game.slotGirls_Go.device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Host stand-in, not part of the game: the phone's display under Robolectric. Its surface is a
 * pair of bitmaps of the display's size; a posted frame becomes the shown one and is counted.
 */
public class DisplayHolder implements SurfaceHolder {
	public final int width, height;
	final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
	private Bitmap back, front;
	private int frames;

	public DisplayHolder(int width, int height) {
		this.width = width;
		this.height = height;
		back = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		front = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	public Canvas lockCanvas() {
		return new Canvas(back);
	}

	public Canvas lockCanvas(Rect dirty) {
		return lockCanvas();
	}

	@Override
	public Canvas lockHardwareCanvas() {
		return lockCanvas();
	}

	public synchronized void unlockCanvasAndPost(Canvas canvas) {
		Bitmap shown = front;
		front = back;
		back = shown;
		frames++;
		notifyAll();
	}

	public synchronized int frames() {
		return frames;
	}

	/** A copy of the frame on show. */
	public synchronized Bitmap shown() {
		return front.copy(Bitmap.Config.ARGB_8888, false);
	}

	public Rect getSurfaceFrame() {
		return new Rect(0, 0, width, height);
	}

	public void addCallback(Callback callback) {
		callbacks.add(callback);
	}

	public void removeCallback(Callback callback) {
		callbacks.remove(callback);
	}

	public boolean isCreating() {
		return false;
	}

	public Surface getSurface() {
		return null;
	}

	public void setType(int type) {
	}

	public void setFixedSize(int width, int height) {
	}

	public void setSizeFromLayout() {
	}

	public void setFormat(int format) {
	}

	public void setKeepScreenOn(boolean screenOn) {
	}
}
