package com.elmeVik.game.slotGirls_Go;

/** The frame thread: calls Applet.RefreshCB every tick milliseconds until it is stopped. */
public class Thread_Main {
	public Thread_Main(Object obj, int tickMs, boolean mode) {
	}
}
