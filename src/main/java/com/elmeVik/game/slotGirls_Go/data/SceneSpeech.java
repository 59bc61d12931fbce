package com.elmeVik.game.slotGirls_Go.data;

/** A speech scene read from a script file. */
public class SceneSpeech {
	public boolean LoadBinary(int id) {
		return false;
	}

	public void Free(boolean all) {
	}

	public void KeyControl(int key) {
	}

	public int Run() {
		return -1;
	}

	public void Draw() {
	}
}
