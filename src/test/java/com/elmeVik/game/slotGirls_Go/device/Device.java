package com.elmeVik.game.slotGirls_Go.device;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.mainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Host stand-in, not part of the game: plays the phone under Robolectric. It launches
 * mainActivity as the launcher does, shows the view's surface on a display of a chosen size
 * (DisplayHolder, given to the view by ShadowDisplaySurfaceView), turns taps, drags and the back
 * key into the phone's events, and counts the frames the game posts. The start command
 * (DeviceRun) and the tests drive the game through it.
 */
public class Device {
	public static Device current;

	public final DisplayHolder display;
	public mainActivity activity;
	private ActivityController<mainActivity> controller;
	private int logIndex;
	private android.widget.Toast lastToastShown;
	private long pressTime;

	public Device(int width, int height) {
		display = new DisplayHolder(width, height);
		current = this;
	}

	/** Launches the program, then the display shows its surface (created, then changed). */
	public void start() {
		// A new process starts with the game's counters at 0; startApp runs on the first surface.
		Applet.surfaceCreateCount = 0;
		reopen();
	}

	/** Launches the program in the process that ran it before, whose counters stay. */
	public void reopen() {
		// The phone's media decoder: MediaPlayer plays every sound file (as one of 3 s).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		controller = Robolectric.buildActivity(mainActivity.class).setup();
		activity = controller.get();
		for (SurfaceHolder.Callback cb : display.callbacks) cb.surfaceCreated(display);
		for (SurfaceHolder.Callback cb : display.callbacks)
			cb.surfaceChanged(display, PixelFormat.RGBA_8888, display.width, display.height);
		idle();
	}

	/** Ends the program as the phone does when it is closed: pause, stop, destroy. */
	public void stop() {
		if (controller != null) controller.pause().stop().destroy();
		controller = null;
		display.callbacks.clear();
		idle();
	}

	public boolean finished() {
		return activity == null || activity.isFinishing();
	}

	public int screen() {
		return Applet.getActiveCanvasId();
	}

	/** Runs the phone's UI thread until the game has posted n more frames. */
	public void waitFrames(int n) {
		int target = display.frames() + n;
		long deadline = System.currentTimeMillis() + 20000L + 200L * n;
		while (display.frames() < target) {
			idle();
			if (finished() || System.currentTimeMillis() > deadline) break;
			synchronized (display) {
				try {
					display.wait(5);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
		idle();
	}

	/** Waits until the screen with the given id is on top, at most maxFrames frames. */
	public boolean waitScreen(int id, int maxFrames) {
		for (int i = 0; i < maxFrames && screen() != id; i++) waitFrames(1);
		return screen() == id;
	}

	public void tap(int x, int y) {
		press(x, y);
		waitFrames(2);
		release(x, y);
		waitFrames(3);
	}

	/** A finger goes down at (x, y); the game reads it on its next frame. */
	public void press(int x, int y) {
		pressTime = SystemClock.uptimeMillis();
		touch(pressTime, MotionEvent.ACTION_DOWN, x, y);
	}

	public void release(int x, int y) {
		touch(pressTime, MotionEvent.ACTION_UP, x, y);
	}

	public void drag(int x1, int y1, int x2, int y2) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x1, y1);
		waitFrames(1);
		for (int i = 1; i <= 10; i++) {
			touch(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			waitFrames(1);
		}
		touch(down, MotionEvent.ACTION_UP, x2, y2);
		waitFrames(3);
	}

	private void touch(long downTime, int action, int x, int y) {
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
		activity.dispatchTouchEvent(e);
		e.recycle();
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitFrames(3);
	}

	public Bitmap shown() {
		return display.shown();
	}

	public void shot(File file) throws IOException {
		File dir = file.getAbsoluteFile().getParentFile();
		if (dir != null) dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			shown().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** What the phone showed since the last call: log lines, toasts and started activities. */
	public List<String> news() {
		List<String> lines = new ArrayList<>();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (int i = logIndex; i < logs.size(); i++) {
			ShadowLog.LogItem item = logs.get(i);
			lines.add(item.tag + ": " + item.msg + (item.throwable != null ? " " + item.throwable : ""));
		}
		logIndex = logs.size();
		android.widget.Toast toast = ShadowToast.getLatestToast();
		if (toast != null && toast != lastToastShown) {
			lastToastShown = toast;
			lines.add("toast: " + ShadowToast.getTextOfLatestToast());
		}
		if (activity != null) {
			Intent intent;
			while ((intent = shadowOf(activity).getNextStartedActivity()) != null)
				lines.add("intent: " + intent);
		}
		return lines;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
