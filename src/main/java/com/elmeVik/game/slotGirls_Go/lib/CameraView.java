package com.elmeVik.game.slotGirls_Go.lib;

/** A view of the screen that Applet keeps two of; no screen moves it yet. */
public class CameraView {
	public CameraView() {
	}
}
