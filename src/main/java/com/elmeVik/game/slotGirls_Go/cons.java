/*
 * Holds constants and small null-tolerant helpers that the other classes share, including the
 * fixed-point shift used by ClbMath and UNFIX.
 */
package com.elmeVik.game.slotGirls_Go;

import com.elmeVik.game.slotGirls_Go.lib.AniContainer;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

/** The game's constants and small shared helpers. */
public class cons {
	/**
	 * Fixed-point values carry 10 fraction bits, so one unit is 1 << 10 = 1024.
	 */
	public static final int FIX_SHIFT = 10;

	/**
	 * Indexed by save file number: fbrconfig saves as file 12, "fbrconfig".
	 */
	public static final String[] saveFileName = {
		"option", "gamedata", "cdata", "chardata", "skillbox", "works", "enterbonus",
		"friendmsg", "giftbox", "userdata", "slotdata", "adcontrol", "fbrconfig"
	};
	public static final int[] refreshRate = {40, 30};
	public static final String[] GAME_LANGUAGE_CODE = {"ko", "en"};
	public static final String TEST_VALUE = "slotGirls_Go";
	public static final int TEXT_GAP_NORMAL = 30;

	public static int wrapInt_x;
	public static int wrapInt_y;

	public static int ABS(int v) {
		return v < 0 ? -v : v;
	}

	public static long ABS(long v) {
		return v < 0 ? -v : v;
	}

	/**
	 * The arithmetic shift rounds toward negative infinity: UNFIX(2048) is 2, while UNFIX(-1) is
	 * -1, not 0.
	 */
	public static int UNFIX(int v) {
		return v >> FIX_SHIFT;
	}

	public static void SAFE_DELETE_IMAGE(myImage img) {
		if (img != null) img.release();
	}

	public static void SAFE_DELETE_ANICONTAINER(AniContainer ani) {
		if (ani != null) ani.Free();
	}
}
