package com.elmeVik.game.slotGirls_Go.cdata;

import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.game.EvtAction;

/**
 * The list of running game events (mission success, stage clear, gold and power gains, power
 * start, big and mega wins). It holds the parts; EvtAction holds what each kind does.
 */
public class GameEvtAction {
	public int eventCnt;
	public EvtActionPart[] eventPart;
	public EvtAction evtAction = new EvtAction();
	public boolean bAction;

	public void init() {
		if (eventPart == null) {
			eventPart = new EvtActionPart[EvtAction.GAME_EVENT_MAXNUM];
			for (int i = 0; i < eventPart.length; i++)
				eventPart[i] = new EvtActionPart();
		} else {
			for (int i = 0; i < eventPart.length; i++)
				ImgRelease(i);
		}
		eventCnt = 0;
	}

	public void Set(int user, int kind, int refIndex, int fsx, int fsy, int tsx, int tsy, int maxCoin, int coolTime) {
		evtAction.Set(this, user, kind, refIndex, fsx, fsy, tsx, tsy, maxCoin, coolTime);
	}

	/** Runs one frame of every event; true when the list changed and the buttons are to be rebuilt. */
	public boolean Run() {
		return evtAction.Run(this);
	}

	public void Draw() {
		if (eventCnt > 0) evtAction.Draw(this);
	}

	public void ForceExit() {
		evtAction._ForceExit(this);
	}

	public boolean InputKey(int key) {
		return evtAction.InputKey(this, key);
	}

	public void ChangeRunState(int index, int state) {
		eventPart[index].runState = state;
		eventPart[index].mTick = 0;
		evtAction._ChangeRunState(this, index, state);
	}

	public void ImgRelease(int index) {
		EvtActionPart part = eventPart[index];
		for (int i = 0; i < part.ppImg.length; i++) {
			cons.SAFE_DELETE_IMAGE(part.ppImg[i]);
			part.ppImg[i] = null;
		}
		for (int i = 0; i < part.aniContainer.length; i++) {
			cons.SAFE_DELETE_ANICONTAINER(part.aniContainer[i]);
			part.aniContainer[i] = null;
		}
		evtAction._ImgRelease(part);
	}

	/** Ends event index: its resources go, the later events move down and the last slot is emptied. */
	public void Free(int index) {
		if (index < 0 || index >= eventCnt) return;
		ImgRelease(index);
		for (int i = index; i < eventCnt - 1; i++)
			eventPart[i].copy(eventPart[i + 1]);
		EvtActionPart last = eventPart[eventCnt - 1];
		if (index < eventCnt - 1) {
			java.util.Arrays.fill(last.ppImg, null);
			java.util.Arrays.fill(last.aniContainer, null);
		}
		eventCnt--;
	}
}
