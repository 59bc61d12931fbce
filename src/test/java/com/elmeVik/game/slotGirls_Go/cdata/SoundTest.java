/*
 * Runs the sound layer against Robolectric's SoundPool and MediaPlayer shadows. setUp makes an
 * Activity the Applet context and lets every MediaPlayer source play as 3.2 seconds. It keeps each
 * created player's shadow in players, then calls ClbSound.init and Sound.init(41). Effects are
 * checked through played(), the playbacks of Sound.pool. Music on channel 16 is checked through
 * the newest player shadow.
 */
package com.elmeVik.game.slotGirls_Go.cdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Vibrator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.lib.ClbSound;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	/**
	 * The shadows are kept in creation order, so the last one belongs to the player of the latest
	 * music.
	 */
	List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void setUp() {
		Applet.context = Robolectric.setupActivity(Activity.class);
		// The phone's decoder: every data source plays, 3.2 s long.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3200, 0));
		ShadowMediaPlayer.setCreateListener((p, shadow) -> players.add(shadow));
		ClbSound.init();
		Sound.init(41);
	}

	/** What the SoundPool was asked to play (its shadow keeps no public list for file loads). */
	@SuppressWarnings("unchecked")
	static List<ShadowSoundPool.Playback> played() throws Exception {
		// The list is a private field of the shadow and is read by reflection; if the shadow has
		// no field of that name, getDeclaredField throws NoSuchFieldException.
		Field f = ShadowSoundPool.class.getDeclaredField("playedSounds");
		f.setAccessible(true);
		return (List<ShadowSoundPool.Playback>) f.get(shadowOf(Sound.pool));
	}

	@Test
	public void tapEffectAndMenuMusicPlayAtTheSetVolumes() throws Exception {
		ClbSound.setVolume(3);
		ClbSound.setVolumeBgm(2);
		Applet.canvasStack = new com.elmeVik.game.slotGirls_Go.lib.ClbStack(10);
		Applet.ChangeMoveTick(-5, 10, 0);    // a button tap: click effect 4 on channel 1
		assertEquals(1, played().size());
		// Effect volume 3 gives 0.6 on the pool, and music volume 2 below gives 0.5; music volume
		// 4 later gives 1.0.
		assertEquals(0.6f, played().get(0).leftVolume, 0.001f);
		assertEquals(4, Sound.getCurPlayingIndex(1));

		Sound.SetSound(42, 0, true, 16);     // the main menu's music
		ShadowMediaPlayer music = players.get(players.size() - 1);
		assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
		assertEquals(0.5f, music.getLeftVolume(), 0.001f);
		assertEquals(42, Sound.getCurPlayingIndex(16));

		// Paused and resumed, the channel remembers its music for resumeApp to replay.
		Sound.stopAllChannel();
		// stopAllChannel ends the player and clears the channel's play state, but keeps 42 as its
		// last sound.
		assertEquals(0, ClbSound.getPlayState(16));
		assertEquals(42, ClbSound.getLastSoundIndex(16));
		assertEquals(ShadowMediaPlayer.State.END, music.getState());
	}

	@Test
	public void delayedSoundPlaysWhenItsFramesRunOut() throws Exception {
		ClbSound.setVolume(5);
		Sound.SetEf(32);
		// SetEf plays at once. The delayed copy plays on the second SoundControl and only once, so
		// the count goes 1, 2, 2.
		Sound.SetSoundDelay(32, 0, false, 2, 2);
		Sound.SoundControl();
		assertEquals(1, played().size());
		Sound.SoundControl();
		assertEquals(2, played().size());
		assertEquals(32, Sound.getCurPlayingIndex(2));
		Sound.SoundControl();
		assertEquals(2, played().size());
	}

	@Test
	public void volumeAndVibrationChangesApplyAtOnce() throws Exception {
		ClbSound.setVolume(5);
		ClbSound.setVolumeBgm(4);
		Sound.play(43, 0, true, 16);
		ShadowMediaPlayer music = players.get(players.size() - 1);
		ClbSound.setVolumeBgm(2);
		Sound.SoundControl();                // the running music follows at the next frame
		assertEquals(0.5f, music.getLeftVolume(), 0.001f);

		// The options' music switch: set the volume, replay the channel's last music.
		ClbSound.setVolumeBgm(0);
		Sound.play(ClbSound.getLastSoundIndex(16), 0, true, 16);
		assertEquals(ShadowMediaPlayer.State.END, music.getState());
		assertEquals(-1, Sound.getCurPlayingIndex(16));
		ClbSound.setVolumeBgm(4);
		Sound.play(ClbSound.getLastSoundIndex(16), 0, true, 16);
		assertEquals(43, Sound.getCurPlayingIndex(16));
		assertEquals(1f, players.get(players.size() - 1).getLeftVolume(), 0.001f);

		ClbSound.setVolume(0);
		Sound.SetEf(4, 0);
		// Index 0 is this test's first pool playback, since the music went to MediaPlayer; at
		// effect volume 0 it is played silent.
		assertEquals(0f, played().get(0).leftVolume, 0.001f);

		Vibrator vibrator = (Vibrator) Applet.context.getSystemService(Activity.VIBRATOR_SERVICE);
		// With vibration 0 the request is dropped; with vibration 1 the vibrator runs for the 600
		// ms asked.
		ClbSound.setVibration(0);
		Sound.VibrationSet(50, 800);
		assertFalse(shadowOf(vibrator).isVibrating());
		ClbSound.setVibration(1);
		ClbSound.VibrationSet(40, 600);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(600, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void soundWithoutFileOrPlayerPlaysNothing() throws Exception {
		// Effect 7 leads to no pool playback.
		Sound.SetEf(7, 0);
		assertEquals(0, played().size());
		// With the shadow's static state reset, no source is playable, so channel 16 gets no
		// current sound yet still records 42 as its last.
		ShadowMediaPlayer.resetStaticState();  // the player knows no source again
		Sound.play(42, 0, true, 16);         // a source the player cannot play
		assertEquals(-1, Sound.getCurPlayingIndex(16));
		assertEquals(42, ClbSound.getLastSoundIndex(16));
	}
}
