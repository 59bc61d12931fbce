package com.elmeVik.game.slotGirls_Go.cdata;

/** Plays the game's effects, voices and music, and vibrates. */
public class Sound {
	public static void init(int count) {
	}

	public static void SetEf(int id) {
	}

	public static void SetEf(int id, int channel) {
	}

	public static void SetSound(int id, int a, boolean loop, int channel) {
	}

	public static void play(int id, int a, boolean loop, int channel) {
	}

	public static void SetSoundDelay(int id, int a, boolean loop, int channel, int delay) {
	}

	public static void SoundControl() {
	}

	public static void stop(int channel) {
	}

	public static void stopAllChannel() {
	}

	public static int getCurPlayingIndex(int channel) {
		return -1;
	}

	public static int getVibration() {
		return 0;
	}

	public static void VibrationSet(int a, int b) {
	}
}
