package com.elmeVik.game.slotGirls_Go.canvas;

import com.elmeVik.game.slotGirls_Go.lib.CanvasData;
import com.elmeVik.game.slotGirls_Go.lib.ClbCanvas;

/** Screen 50: the slot game, which GameMain runs. */
public class Canvas_PlayGame extends ClbCanvas {

	@Override
	public boolean TouchDrag(int x, int y) {
		return false;
	}

	@Override
	public boolean TouchClick(int x, int y) {
		return false;
	}

	@Override
	public boolean TouchRelease(int x, int y) {
		return false;
	}

	@Override
	public int CheckButton(int index, int key) {
		return key;
	}

	@Override
	public void TouchSetting(int x, int y) {
	}

	@Override
	public boolean inputProcess() {
		return false;
	}

	@Override
	public void update() {
	}

	@Override
	public void paint(CanvasData canvasData) {
	}

	@Override
	public void changeRunState(int _run) {
	}

	@Override
	public boolean screenChange(int _screenID, int _loadflag, int param) {
		screenId = _screenID;
		return true;
	}

	@Override
	public boolean freeResource(int _screen, int param) {
		return true;
	}

	@Override
	public boolean loadResource(int _screen, int param) {
		return true;
	}

	@Override
	public boolean delete_this() {
		return true;
	}

	@Override
	public boolean handleEvent(int event) {
		return false;
	}
}
