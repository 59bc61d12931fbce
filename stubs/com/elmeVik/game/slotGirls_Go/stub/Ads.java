package com.elmeVik.game.slotGirls_Go.stub;

import android.util.Log;

/**
 * Stand-in for the ad network: there is no banner; a full-screen ad opens and closes; a rewarded
 * video plays for a moment on a thread of its own and then reports through the listener that it
 * was watched.
 */
public class Ads {
	static final int VIDEO_MS = 1000;

	public interface Listener {
		void OnRewardVideoEnd(boolean watched);
	}

	/** There is no banner to show. */
	public static void ShowBanner() {
	}

	public static void HideBanner() {
	}

	/** The banner's height in pixels: there is no banner. */
	public static int BannerHeight() {
		return 0;
	}

	public static void ShowFullScreen() {
		Log.i("Ads", "full-screen ad opened");
		Log.i("Ads", "full-screen ad closed");
	}

	public static void ShowRewardVideo(final Listener listener) {
		new Thread(new Runnable() {
			public void run() {
				Log.i("Ads", "rewarded video playing");
				try {
					Thread.sleep(VIDEO_MS);
				} catch (InterruptedException e) {
				}
				Log.i("Ads", "rewarded video watched");
				listener.OnRewardVideoEnd(true);
			}
		}).start();
	}
}
