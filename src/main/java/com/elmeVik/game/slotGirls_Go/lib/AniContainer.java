package com.elmeVik.game.slotGirls_Go.lib;

import com.elmeVik.game.slotGirls_Go.cons;

import java.util.Arrays;

/** A running animation: its tick, the segment it plays and the image ids its frames use. */
public class AniContainer {
	public int tick;
	/** The segment played: 0 the first, 1 the second. */
	public int curWrapIndex;
	/** The image ids of the parts, read when painting, so a changed id shows its new image. */
	public int[] res_id_List;
	/** The segments of the animation; null for a container with nothing loaded. */
	public AniListPackManage.Segment[] wrapList_mid2;

	/** The image loaded for each res_id_List entry, and the id it was loaded for. */
	myImage[] imgs;
	int[] imgIds;

	AniContainer(AniListPackManage.AniData data) {
		res_id_List = data.res.clone();
		wrapList_mid2 = data.segs;
		imgs = new myImage[res_id_List.length];
		imgIds = new int[res_id_List.length];
		Arrays.fill(imgIds, -1);
	}

	/** Advances the animation one tick; above 0 once a one-shot animation has ended. */
	public static int Update(AniContainer ani) {
		ani.tick++;
		AniListPackManage.Segment seg = ani.wrapList_mid2[ani.curWrapIndex];
		return seg.loopFrom < 0 && ani.tick >= seg.length ? 1 : 0;
	}

	/** The image of res_id_List[r], loaded again when the id has changed since. */
	myImage GetImage(int r) {
		if (imgIds[r] != res_id_List[r]) {
			cons.SAFE_DELETE_IMAGE(imgs[r]);
			imgIds[r] = res_id_List[r];
			imgs[r] = ClbLoader.CreateImage(imgIds[r], 0, 0);
		}
		return imgs[r];
	}

	/** Releases the images; the container draws nothing afterwards. */
	public void Free() {
		for (int i = 0; i < imgs.length; i++) {
			cons.SAFE_DELETE_IMAGE(imgs[i]);
			imgs[i] = null;
		}
	}
}
