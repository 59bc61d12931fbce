package com.elmeVik.game.slotGirls_Go;

/** One entry of Applet's effect list: where it is drawn, its kind, depth, parameters and age. */
public class EffectList {
	public int x, y;
	public byte kind;
	public int depth;
	public int param;
	public long param_2, param_3;
	public int tick;

	public void Copy(EffectList src) {
		x = src.x;
		y = src.y;
		kind = src.kind;
		depth = src.depth;
		param = src.param;
		param_2 = src.param_2;
		param_3 = src.param_3;
		tick = src.tick;
	}
}
