package com.elmeVik.game.slotGirls_Go.game;

/** The Double gamble on the pending win. */
public class HighLowBatting {
	public void Load(int womanIndex) {
	}

	public void Free() {
	}

	public void SetStepState(int step, int param) {
	}

	public void InputKey(int key) {
	}

	public int Update() {
		return 0;
	}

	public void Paint() {
	}
}
