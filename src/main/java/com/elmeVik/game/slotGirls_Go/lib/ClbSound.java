package com.elmeVik.game.slotGirls_Go.lib;

/** The sound settings: effect, music and voice volume, vibration, and what each channel plays. */
public class ClbSound {
	public static void init() {
	}

	public static void setVolume(int v) {
	}

	public static void setVolumeBgm(int v) {
	}

	public static void setVolumeVoice(int v) {
	}

	public static int getVolume() {
		return 0;
	}

	public static int getVolumeBgm() {
		return 0;
	}

	public static void setVibration(int v) {
	}

	public static int getVibration() {
		return 0;
	}

	public static void VibrationSet(int a, int b) {
	}

	public static int getLastSoundIndex(int channel) {
		return -1;
	}

	public static int getPlayState(int channel) {
		return 0;
	}
}
