package com.elmeVik.game.slotGirls_Go.lib;

/**
 * Base of every screen. Applet keeps the screens on its canvas stack and drives them through these
 * methods; the fields are written by Applet as well as by the screens.
 */
public abstract class ClbCanvas {
	public int screenId;
	public int runState;		// 0 run, 1 fade in, 2 fade out
	public int runState_tick;
	public int tick;
	public int pageFadeTick;

	public ClbCanvas() {
	}

	public abstract boolean TouchDrag(int x, int y);
	public abstract boolean TouchClick(int x, int y);
	public abstract boolean TouchRelease(int x, int y);
	public abstract int CheckButton(int buttonIndex, int key);
	public abstract void TouchSetting(int x, int y);
	public abstract boolean inputProcess();
	public abstract void update();
	public abstract void paint(CanvasData canvasData);
	public abstract void changeRunState(int _run);
	public abstract boolean screenChange(int _screenID, int _loadflag, int param);
	public abstract boolean freeResource(int _screen, int param);
	public abstract boolean loadResource(int _screen, int param);
	public abstract boolean delete_this();
	public abstract boolean handleEvent(int event);
}
