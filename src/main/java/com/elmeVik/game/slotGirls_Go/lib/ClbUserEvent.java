package com.elmeVik.game.slotGirls_Go.lib;

/** One pending event: its id, four parameters, the frames left before it fires and a payload. */
public class ClbUserEvent {
	public int eventId;
	public int param1, param2, param3, param4;
	public int delayTime;
	public Object pData;
}
