package com.elmeVik.game.slotGirls_Go.lib;

/** A running animation: its tick, the segment it plays and the image ids its frames use. */
public class AniContainer {
	public int tick;
	public int curWrapIndex;
	public int[] res_id_List;
	public Object wrapList_mid2;

	/** Advances the animation one tick; above 0 once a one-shot animation has ended. */
	public static int Update(AniContainer ani) {
		return 0;
	}
}
