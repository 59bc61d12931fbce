/*
 * Every popup opening runs through one instance. screenChange resets the fields and calls
 * Game_Popup.screenChange, then wraps popupString into text slot 1. During the fade-in (runState
 * 1) keys are swallowed and no buttons exist. When the fade ends, update calls TouchSetting, which
 * sizes the buttons from slot 1's line count. A fade-out (runState 2) hands over to
 * Applet.updateChangeScreen once pageFadeTick frames pass.
 */
package com.elmeVik.game.slotGirls_Go.canvas;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.TouchScreen;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.game.Game_Popup;
import com.elmeVik.game.slotGirls_Go.lib.CanvasData;
import com.elmeVik.game.slotGirls_Go.lib.ClbCanvas;
import com.elmeVik.game.slotGirls_Go.lib.ClbTextData;
import com.elmeVik.game.slotGirls_Go.lib.Graph;

/**
 * Screens 40 (yes/no) and 41 (one button): one instance shows every popup kind. Game_Popup builds
 * the text, handles the keys and draws the box; the text is wrapped into text slot 1.
 */
public class Canvas_Popup extends ClbCanvas {
	/**
	 * The param the popup was opened with, stored by screenChange.
	 */
	public int warnKind;
	/** 0 confirms (YES), 1 cancels. */
	public int menuSelect;
	public String popupString;
	/** Frame of the title picture drawn on the box; below 0 draws none. */
	public int title_kind;

	/**
	 * Clearing bClrBtn keeps a close button from this popup active on the screen it returns to.
	 */
	public void changeNextScreenBack() {
		Sound.SetEf(Rid.snd_btn_out, 0);
		Applet.postScreenBack();
		TouchScreen.bClrBtn = 0;
	}

	public void changeNextScreenPush(int id, int persistPre, int resFree, int param) {
		Applet.changeNextScreenPush(id, persistPre, resFree, param);
	}

	@Override
	public boolean TouchDrag(int x, int y) {
		return true;
	}

	@Override
	public boolean TouchClick(int x, int y) {
		return true;
	}

	@Override
	public boolean TouchRelease(int x, int y) {
		return true;
	}

	/**
	 * The key is passed through unchanged, so YES reports 16 and NO or the single button reports
	 * 17.
	 */
	@Override
	public int CheckButton(int index, int key) {
		return key;
	}

	/**
	 * For example, if the lines take 60 px, height is 105 and by = lcd_ch - 52 + 105 + 55 = lcd_ch
	 * + 108, using integer halving.
	 */
	@Override
	public void TouchSetting(int x, int y) {
		TouchScreen.initTouch();
		// Slot 1 holds the popup text; slot 0 is restored so other text drawing is unaffected.
		ClbTextData.SetTextIndex(1);
		int height = ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL + 45;
		ClbTextData.SetTextIndex(0);
		// The buttons sit where Applet.DrawPopupWarn draws them, 55 below the box.
		int by = Graph.lcd_ch - height / 2 + height + 55;
		if (screenId == 40) {
			// Both buttons are 200x60 and anchored at their centres, which are 220 apart, leaving
			// a 20 px gap.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw - 110, by, 200, 60, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 110, by, 200, 60, 1, 1, 0, 0);
		} else {
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, by, 200, 60, 1, 1, 0, 0);
		}
	}

	@Override
	public boolean inputProcess() {
		if (Applet.keyInput == 0) return false;

		if (Applet.gameScript.scriptMode > 0) {
			Applet.gameScript.KeyProcess(Applet.keyInput);
			Applet.KeyPressReset();
			return true;
		}

		// Keys are dropped while a fade runs, so a press cannot act before the buttons exist or
		// after leaving starts.
		if (runState == 1 || runState == 2) {
			Applet.KeyPressReset();
			return true;
		}

		return Game_Popup.inputProcess(this);
	}

	@Override
	public void update() {
		tick++;
		runState_tick++;

		if (runState == 2) {
			if (runState_tick > pageFadeTick) Applet.updateChangeScreen();
		} else if (runState == 1 && runState_tick > pageFadeTick) {
			runState = 0;
			// The buttons are registered only here, at the end of the fade-in.
			TouchSetting(0, 0);
		}
	}

	@Override
	public void paint(CanvasData canvasData) {
		Game_Popup.paint(this);
	}

	@Override
	public void changeRunState(int _run) {
		runState = _run;
		runState_tick = 0;
	}

	@Override
	public boolean screenChange(int _screenID, int _loadflag, int param) {
		// The instance is reused, so every opening starts afresh.
		screenId = _screenID;
		tick = 0;
		changeRunState(1);
		warnKind = param;
		menuSelect = 0;
		// These defaults are set before Game_Popup.screenChange runs.
		title_kind = 8;
		Game_Popup.screenChange(this, Applet.curScreenId, param);

		ClbTextData.SetTextIndex(1);
		// This runs after Game_Popup.screenChange, so it wraps the string present once that call
		// returns.
		ClbTextData.WordWrapingPage(popupString, 400, 200, cons.TEXT_GAP_NORMAL, 1);
		ClbTextData.SetTextIndex(0);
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
		return true;
	}
}
