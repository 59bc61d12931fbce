package com.elmeVik.game.slotGirls_Go.lib;

import com.elmeVik.game.slotGirls_Go.Thread_Main;

/** Runs the game's timer loops, one per reason code. */
public class ClbThreadSystem {
	private static Thread_Main[] loops;
	private static Thread[] threads;

	public static synchronized void init(int count) {
		if (loops == null) {
			loops = new Thread_Main[count];
			threads = new Thread[count];
		}
	}

	/** Starts t for the code; it waits for the code's previous loop to end before its first frame. */
	public static synchronized void start(int code, Thread_Main t) {
		if (loops[code] != null) loops[code].running = false;
		t.previous = threads[code];
		loops[code] = t;
		threads[code] = new Thread(t, "Thread_Main-" + code);
		threads[code].setDaemon(true);
		threads[code].start();
	}

	/**
	 * Ends the code's loop. From another thread this waits until the loop has ended; the loop
	 * itself cannot wait for itself, so it ends after the frame it is running.
	 */
	public static void stop(int code) {
		Thread thread;
		synchronized (ClbThreadSystem.class) {
			if (loops[code] == null) return;
			loops[code].running = false;
			loops[code] = null;
			thread = threads[code];
		}
		if (thread != Thread.currentThread()) {
			try {
				thread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	public static synchronized void pause(int code) {
		if (loops[code] != null) loops[code].paused = true;
	}

	public static synchronized void resume(int code) {
		if (loops[code] != null) loops[code].paused = false;
	}

	public static synchronized void changeCallTime(int code, int ms) {
		if (loops[code] != null) loops[code].tickMs = ms;
	}
}
