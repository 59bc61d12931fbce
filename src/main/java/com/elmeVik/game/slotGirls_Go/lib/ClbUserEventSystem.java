package com.elmeVik.game.slotGirls_Go.lib;

import java.util.ArrayList;

/**
 * The queue of events that the frame thread handles in Applet.onEventCheck. Input arrives from
 * the UI thread, so every access is synchronised.
 */
public class ClbUserEventSystem {
	private static final ArrayList<ClbUserEvent> events = new ArrayList<>();

	public static synchronized void init() {
		events.clear();
	}

	public static synchronized void sendUserEvent(int id, int p1, int p2, int p3, int p4, int delay, Object data) {
		ClbUserEvent e = new ClbUserEvent();
		e.eventId = id;
		e.param1 = p1;
		e.param2 = p2;
		e.param3 = p3;
		e.param4 = p4;
		e.delayTime = delay;
		e.pData = data;
		events.add(e);
	}

	public static synchronized ClbUserEvent getUserEvent(int index) {
		return events.get(index);
	}

	public static synchronized void deleteUserEvent(int index) {
		events.remove(index);
	}

	/** The index of the last event, or -1 when none is pending. */
	public static synchronized int getUserEventCount() {
		return events.size() - 1;
	}
}
