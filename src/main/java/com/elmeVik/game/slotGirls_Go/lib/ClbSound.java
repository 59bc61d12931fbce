package com.elmeVik.game.slotGirls_Go.lib;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.elmeVik.game.slotGirls_Go.Applet;

/**
 * The sound settings: effect volume 0..5, music volume 0..4 and voice volume (it follows the
 * effect volume, 0..5), the vibration switch, and what each channel (0..16) played last.
 * cdata.Sound plays the sounds and keeps lastSound and playState up to date.
 */
public class ClbSound {
	public static final int CHANNEL_MAXNUM = 17;

	/** The id last started on each channel, -1 = none; it stays after the channel stops. */
	public static int[] lastSound = new int[CHANNEL_MAXNUM];
	/** 1 while the channel's sound was started and not stopped, else 0. */
	public static int[] playState = new int[CHANNEL_MAXNUM];

	static int volume, volumeBgm, volumeVoice, vibration;
	static Vibrator vibrator;

	public static void init() {
		for (int i = 0; i < CHANNEL_MAXNUM; i++) {
			lastSound[i] = -1;
			playState[i] = 0;
		}
		vibrator = (Vibrator) Applet.context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public static void setVolume(int v) {
		volume = v;
	}

	public static void setVolumeBgm(int v) {
		volumeBgm = v;
	}

	public static void setVolumeVoice(int v) {
		volumeVoice = v;
	}

	public static int getVolume() {
		return volume;
	}

	public static int getVolumeBgm() {
		return volumeBgm;
	}

	/** The playing level of a channel from 0 to 1: music on 16, voices on 10, effects elsewhere. */
	public static float getChannelVolume(int channel) {
		if (channel == 16)
			return volumeBgm / 4f;
		if (channel == 10)
			return volumeVoice / 5f;
		return volume / 5f;
	}

	public static void setVibration(int v) {
		vibration = v;
	}

	public static int getVibration() {
		return vibration;
	}

	/**
	 * Vibrates the phone when vibration is on. The callers pass (40,600), (50,500) and (50,800):
	 * read here as strength in percent and time in milliseconds (inferred).
	 */
	public static void VibrationSet(int strength, int time) {
		if (vibration == 0)
			return;
		Log.i("Sound", "vibrate " + time + " ms");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			vibrator.vibrate(VibrationEffect.createOneShot(time, strength * 255 / 100));
		else
			vibrator.vibrate(time);
	}

	public static int getLastSoundIndex(int channel) {
		return lastSound[channel];
	}

	public static int getPlayState(int channel) {
		return playState[channel];
	}
}
