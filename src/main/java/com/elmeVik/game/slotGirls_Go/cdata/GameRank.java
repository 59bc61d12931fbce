package com.elmeVik.game.slotGirls_Go.cdata;

/** The ranking board of screen 8 with the player's own score. */
public class GameRank {
	public int menuTap;
	public long[] my_score = new long[2];
	public int[] my_order = new int[2];
	public int updateRankCnt;
	public long[] updateRankData = new long[2];

	public void Start() {
	}

	public void TouchSetting() {
	}

	public void TouchClick(int x, int y) {
	}

	public void InputProcess(int key) {
	}

	public int Update() {
		return 0;
	}

	public void Paint() {
	}

	public void Free() {
	}
}
