package com.elmeVik.game.slotGirls_Go;

import android.util.Log;

/**
 * The frame loop: calls Applet.RefreshCB every tick milliseconds until ClbThreadSystem stops it.
 * A frame that throws is logged and the loop goes on.
 */
public class Thread_Main implements Runnable {
	public volatile int tickMs;
	public volatile boolean running = true;
	public volatile boolean paused;
	/** The loop this one replaces; it ends before this one draws its first frame. */
	public Thread previous;

	public Thread_Main(Object obj, int tickMs, boolean mode) {
		this.tickMs = tickMs;
	}

	public void run() {
		while (previous != null && previous.isAlive()) {
			try {
				previous.join();
			} catch (InterruptedException e) {
			}
		}
		previous = null;
		while (running) {
			long start = System.currentTimeMillis();
			if (!paused) {
				try {
					Applet.RefreshCB();
				} catch (Exception e) {
					Log.e("Thread_Main", "frame failed", e);
				}
			}
			long wait = tickMs - (System.currentTimeMillis() - start);
			try {
				Thread.sleep(wait > 1 ? wait : 1);
			} catch (InterruptedException e) {
			}
		}
	}
}
