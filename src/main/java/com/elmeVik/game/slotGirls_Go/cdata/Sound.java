package com.elmeVik.game.slotGirls_Go.cdata;

import java.io.IOException;
import java.util.ArrayList;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;
import android.util.SparseIntArray;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.lib.ClbSound;

/**
 * Plays the game's effects, voices and music from assets/sound/<id>.wav, and vibrates.
 * Channel 16 is the music: one MediaPlayer, looping, none while the music is off. Every other
 * channel plays through the SoundPool, one sound at a time (a new sound on a channel stops the
 * one before): 0 and 1 UI effects, 2 a delayed effect, 10 voices. SetEf(id) without a channel
 * plays over everything. Each channel plays at ClbSound's volume for it. A sound id without a
 * file plays nothing. Every sound played is logged (tag "Sound").
 */
public class Sound {
	static final String TAG = "Sound";
	static final int MUSIC_CHANNEL = 16;

	static SoundPool pool;
	/** The SoundPool sample of each sound id that has a file. */
	static SparseIntArray samples = new SparseIntArray();
	/** The SoundPool stream of each channel, 0 = none. */
	static int[] streams = new int[ClbSound.CHANNEL_MAXNUM];
	static MediaPlayer music;
	static float musicVolume;
	/** Sounds waiting for SoundControl: {id, a, loop, channel, frames left}. */
	static ArrayList<int[]> delayed = new ArrayList<int[]>();

	/**
	 * count (41) is the highest effect id. SoundPool loads in the background, so every file under
	 * sound/ (effects and voices) is loaded here, well before its first use.
	 */
	public static void init(int count) {
		pool = new SoundPool.Builder().setMaxStreams(8)
				.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
				.build();
		AssetManager assets = Applet.context.getAssets();
		try {
			for (String name : assets.list("sound")) {
				AssetFileDescriptor fd = assets.openFd("sound/" + name);
				samples.put(Integer.parseInt(name.substring(0, name.indexOf('.'))), pool.load(fd, 1));
				fd.close();
			}
		} catch (IOException e) {
			Log.w(TAG, "no sounds: " + e);
		}
	}

	public static void SetEf(int id) {
		play(id, 0, false, -1);
	}

	public static void SetEf(int id, int channel) {
		play(id, 0, false, channel);
	}

	public static void SetSound(int id, int a, boolean loop, int channel) {
		play(id, a, loop, channel);
	}

	/**
	 * Plays id on a channel (16 = music, below 0 = none), stopping what that channel played.
	 * a is the SoundPool priority (the callers pass 0).
	 */
	public static synchronized void play(int id, int a, boolean loop, int channel) {
		if (channel >= 0) {
			stop(channel);
			ClbSound.lastSound[channel] = id;
		}
		float v = ClbSound.getChannelVolume(channel);
		if (channel == MUSIC_CHANNEL) {
			// With the music off nothing plays; the id stays for the next play of the channel.
			Log.i(TAG, "music " + id + " volume " + v);
			if (v > 0)
				playMusic(id, loop, v);
			return;
		}
		int sample = samples.get(id, -1);
		Log.i(TAG, (channel == 10 ? "voice " : "effect ") + id + " channel " + channel + " volume " + v
				+ (sample < 0 ? " (no file)" : ""));
		if (sample < 0)
			return;
		int stream = pool.play(sample, v, v, a, loop ? -1 : 0, 1f);
		if (channel >= 0) {
			streams[channel] = stream;
			ClbSound.playState[channel] = 1;
		}
	}

	static void playMusic(int id, boolean loop, float v) {
		try (AssetFileDescriptor fd = Applet.context.getAssets().openFd("sound/" + id + ".wav")) {
			music = new MediaPlayer();
			music.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			music.setLooping(loop);
			music.setVolume(v, v);
			musicVolume = v;
			music.prepare();
			music.start();
			ClbSound.playState[MUSIC_CHANNEL] = 1;
		} catch (IOException | IllegalArgumentException | IllegalStateException e) {
			// No file, or one the player cannot play: no music.
			Log.w(TAG, "music " + id + " not played: " + e.getMessage());
			if (music != null) {
				music.release();
				music = null;
			}
		}
	}

	/** The sound plays on its channel after delay frames, counted down by SoundControl. */
	public static synchronized void SetSoundDelay(int id, int a, boolean loop, int channel, int delay) {
		delayed.add(new int[] { id, a, loop ? 1 : 0, channel, delay });
	}

	/** Once a frame: plays the delayed sounds that are due, and sets the music to its volume. */
	public static synchronized void SoundControl() {
		for (int i = 0; i < delayed.size();) {
			int[] d = delayed.get(i);
			if (--d[4] > 0) {
				i++;
				continue;
			}
			delayed.remove(i);
			play(d[0], d[1], d[2] != 0, d[3]);
		}
		if (music != null && musicVolume != ClbSound.getChannelVolume(MUSIC_CHANNEL)) {
			musicVolume = ClbSound.getChannelVolume(MUSIC_CHANNEL);
			music.setVolume(musicVolume, musicVolume);
		}
	}

	public static synchronized void stop(int channel) {
		if (channel == MUSIC_CHANNEL) {
			if (music != null) {
				music.release();
				music = null;
			}
		} else if (streams[channel] != 0) {
			pool.stop(streams[channel]);
			streams[channel] = 0;
		}
		ClbSound.playState[channel] = 0;
	}

	public static synchronized void stopAllChannel() {
		for (int i = 0; i < ClbSound.CHANNEL_MAXNUM; i++)
			stop(i);
	}

	/** The id playing on a channel, or -1. */
	public static int getCurPlayingIndex(int channel) {
		return ClbSound.getPlayState(channel) != 0 ? ClbSound.getLastSoundIndex(channel) : -1;
	}

	public static int getVibration() {
		return ClbSound.getVibration();
	}

	public static void VibrationSet(int strength, int time) {
		ClbSound.VibrationSet(strength, time);
	}
}
