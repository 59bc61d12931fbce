package com.elmeVik.game.slotGirls_Go;

/** One entry of Applet's screen-effect list: its kind, parameters, timer and payload. */
public class ScreenEffect {
	public int kind;
	public int param_1, param_2, param_3;
	public int timer;
	public Object data;

	public void Copy(ScreenEffect src) {
		kind = src.kind;
		param_1 = src.param_1;
		param_2 = src.param_2;
		param_3 = src.param_3;
		timer = src.timer;
		data = src.data;
	}
}
