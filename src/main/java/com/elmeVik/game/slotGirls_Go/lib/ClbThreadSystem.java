package com.elmeVik.game.slotGirls_Go.lib;

import com.elmeVik.game.slotGirls_Go.Thread_Main;

/** Runs the game's timer threads, one per reason code. */
public class ClbThreadSystem {
	public static void init(int count) {
	}

	public static void start(int code, Thread_Main t) {
	}

	public static void stop(int code) {
	}

	public static void pause(int code) {
	}

	public static void resume(int code) {
	}

	public static void changeCallTime(int code, int ms) {
	}
}
