package com.elmeVik.game.slotGirls_Go.lib;

import com.elmeVik.game.slotGirls_Go.cons;

/** Integer geometry helpers; vectors are in cons' fixed point. */
public class ClbMath {
	public static void initialize() {
	}

	public static int Distance2D(int x1, int y1, int x2, int y2) {
		return (int) Math.sqrt((double) (x2 - x1) * (x2 - x1) + (double) (y2 - y1) * (y2 - y1));
	}

	/** Scales the vector in place to the length of one fixed-point unit. */
	public static void NormalVector2D_fast(stVector2 v) {
		double len = Math.sqrt((double) v.x * v.x + (double) v.y * v.y);
		if (len == 0) return;
		v.x = (int) (v.x * (1 << cons.FIX_SHIFT) / len);
		v.y = (int) (v.y * (1 << cons.FIX_SHIFT) / len);
	}

	/** The direction of the vector in degrees, 0 to 359, counted from +x towards +y. */
	public static int VectorToDegree(stVector2 v) {
		int deg = (int) Math.round(Math.toDegrees(Math.atan2(v.y, v.x)));
		return (deg + 360) % 360;
	}
}
