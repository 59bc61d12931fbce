package com.elmeVik.game.slotGirls_Go.lib;

/** Draws an animation container at a given frame. */
public class KeyAniManager {
	public static void initialize() {
	}

	/** Draws frame `frame` of the animation; above 0 once the frame is past its end. */
	public static int Paint_OP_Container_Ani(AniContainer ani, int frame, int x, int y, int c, int scaleX, int scaleY,
			int d, int e, int opKind, int opValue, long opColor) {
		return 0;
	}
}
