package com.elmeVik.game.slotGirls_Go.data;

/** Applet's screen manager; the screens themselves are switched by Applet's canvas stack. */
public class ScreenManage {
	public ScreenManage() {
	}
}
