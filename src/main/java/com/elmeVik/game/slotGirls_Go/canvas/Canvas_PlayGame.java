package com.elmeVik.game.slotGirls_Go.canvas;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.TouchScreen;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.lib.CanvasData;
import com.elmeVik.game.slotGirls_Go.lib.ClbCanvas;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;

/**
 * Screen 50: the slot game. This canvas is the only driver of GameMain's life cycle: it loads and
 * starts the game on entry, runs and paints it each frame, and frees it when the screen is left.
 */
public class Canvas_PlayGame extends ClbCanvas {
	/** Set once the ended game has asked for the gallery, so the change is posted only once. */
	private boolean bLeaving;

	@Override
	public boolean TouchDrag(int x, int y) {
		if (runState == 1 || runState == 2) return false;
		return GameMain.TouchDrag(x, y);
	}

	@Override
	public boolean TouchClick(int x, int y) {
		if (runState == 1 || runState == 2) return false;
		return GameMain.TouchClick(x, y);
	}

	@Override
	public boolean TouchRelease(int x, int y) {
		if (runState == 1 || runState == 2) return true;
		return GameMain.TouchRelease(x, y);
	}

	@Override
	public int CheckButton(int index, int key) {
		return GameMain.CheckButton(index, key);
	}

	@Override
	public void TouchSetting(int x, int y) {
		// The rebuild starts from none, also while no game is loaded.
		TouchScreen.initTouch();
		GameMain.SetTouch(0, 0);
	}

	@Override
	public boolean inputProcess() {
		if (Applet.keyInput == 0) return false;

		if (Applet.gameScript.scriptMode > 0) {
			Applet.gameScript.KeyProcess(Applet.keyInput);
			Applet.KeyPressReset();
			return true;
		}

		if (runState == 1 || runState == 2) {
			Applet.KeyPressReset();
			return true;
		}

		// GameMain does not clear the keys on every path, and a touch release leaves the control
		// bits set, so they are cleared here.
		GameMain.InputKey(0);
		Applet.KeyPressReset();
		return true;
	}

	@Override
	public void update() {
		tick++;
		runState_tick++;

		if (runState == 2) {
			if (runState_tick > pageFadeTick) {
				Applet.updateChangeScreen();
				return;
			}
		} else if (runState == 1 && runState_tick > pageFadeTick) {
			runState = 0;
			TouchSetting(0, 0);
		}

		// The ended game reports 2 on every frame; it leaves to the gallery it was entered from.
		// A spin's stake is taken unsaved, so the hero's file is written once here.
		if (GameMain.Update() == 2 && !bLeaving) {
			bLeaving = true;
			Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
			Applet.changeNextScreenPush(60, 0, 1, 0);
		}
	}

	@Override
	public void paint(CanvasData canvasData) {
		GameMain.Paint();

		if (Applet.gameScript.scriptMode > 0)
			Applet.gameScript.Draw();

		if (pageFadeTick > 0 && runState_tick <= pageFadeTick) {
			if (runState == 1) {
				PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX - ((Graph.ALPHA_MAX / pageFadeTick) * runState_tick)), 0xff000000);
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			} else if (runState == 2) {
				PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX / pageFadeTick) * runState_tick, 0xff000000);
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			}
		}
	}

	@Override
	public void changeRunState(int _run) {
		runState = _run;
		runState_tick = 0;
	}

	@Override
	public boolean screenChange(int _screenID, int _loadflag, int param) {
		screenId = _screenID;
		tick = 0;
		bLeaving = false;
		changeRunState(1);

		if (_loadflag > 0)
			loadResource(screenId, param);

		GameMain.initialize(0);
		return true;
	}

	@Override
	public boolean freeResource(int _screen, int param) {
		GameMain.FreeResource(0);
		return true;
	}

	@Override
	public boolean loadResource(int _screen, int param) {
		GameMain.LoadClass();
		GameMain.LoadResource(0);
		// Leaving the gallery freed every figure; the woman played against is loaded again.
		CharacterManager.ChangeMotion(CharacterManager.curWomanIndex, 0, 0);
		return true;
	}

	@Override
	public boolean delete_this() {
		return true;
	}

	@Override
	public boolean handleEvent(int event) {
		return true;
	}
}
