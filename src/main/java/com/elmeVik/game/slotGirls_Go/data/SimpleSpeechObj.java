package com.elmeVik.game.slotGirls_Go.data;

/** A single speech balloon shown by a scene event. */
public class SimpleSpeechObj {
	public boolean Load(int a, int b, int c, int d, int e, int f, int g, String text) {
		return false;
	}

	public void Free() {
	}

	public void KeyControl(int key) {
	}

	public int Run() {
		return -1;
	}

	public void Draw() {
	}
}
