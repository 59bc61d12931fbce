package com.elmeVik.game.slotGirls_Go.stub;

import java.util.ArrayList;

/**
 * Stand-in for the games service: sign-in, the leaderboard and the achievements. The player is
 * not signed in, so the leaderboard and achievements screens are not shown; the leaderboard keeps
 * the scores submitted to it and answers the player's place among them.
 */
public class SignIn {
	private static final ArrayList<Long> scores = new ArrayList<Long>();

	public interface Listener {
		void OnResult(boolean signedIn);
	}

	public interface ScoreListener {
		/** order: the place of score among the kept scores, 1 = best. */
		void OnScore(int order, long score);
	}

	public static void ShowLeaderboard(Listener listener) {
		listener.OnResult(false);
	}

	public static void ShowAchievements(Listener listener) {
		listener.OnResult(false);
	}

	/** Keeps score and answers its place among the scores kept. */
	public static void SubmitScore(long score, ScoreListener listener) {
		int order = 1;
		synchronized (scores) {
			scores.add(score);
			for (long s : scores) if (s > score) order++;
		}
		listener.OnScore(order, score);
	}
}
