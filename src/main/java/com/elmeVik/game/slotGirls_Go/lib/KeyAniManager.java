package com.elmeVik.game.slotGirls_Go.lib;

/** Draws an animation container at a given frame. */
public class KeyAniManager {
	static PixelOp op;

	public static void initialize() {
		op = new PixelOp();
	}

	/**
	 * Draws frame `frame` of the container's segment centred on (x, y), scaled by scaleX/scaleY
	 * percent; opKind, opValue and opColor are a PixelOp for every part (kind 0: each part at its
	 * own alpha). Returns above 0, drawing nothing, once a one-shot segment is past its end.
	 */
	public static int Paint_OP_Container_Ani(AniContainer ani, int frame, int x, int y, int c, int scaleX, int scaleY,
			int d, int e, int opKind, int opValue, long opColor) {
		if (ani == null || ani.wrapList_mid2 == null || frame < 0) return 0;
		AniListPackManage.Segment seg = ani.wrapList_mid2[ani.curWrapIndex];
		if (frame >= seg.length) {
			if (seg.loopFrom < 0) return 1;
			frame = seg.loopFrom + (frame - seg.loopFrom) % (seg.length - seg.loopFrom);
		}
		for (AniListPackManage.Part part : seg.parts) {
			int[] k = part.keys;
			// the part shows from its first key to its last; between two keys it moves in a line
			if (frame < k[0] || frame > k[k.length - 5]) continue;
			int i = 0;
			while (i + 5 < k.length && k[i + 5] <= frame) i += 5;
			int alpha = Key(k, i, 4, frame) * Graph.ALPHA_MAX / 255;
			if (opKind == 0) PixelOp.set(op, alpha < Graph.ALPHA_MAX ? 1 : 0, alpha, opColor);
			else if (opKind == 1) PixelOp.set(op, 1, opValue * alpha / Graph.ALPHA_MAX, opColor);
			else PixelOp.set(op, opKind, opValue, opColor);
			int scale = Key(k, i, 3, frame);
			Graph.DrawImageScale(ani.GetImage(part.res), x + Key(k, i, 1, frame) * scaleX / 100, y + Key(k, i, 2, frame) * scaleY / 100,
					part.frame, 0, 0, scale * scaleX / 100, scale * scaleY / 100, 1, 1, 0, 0, op);
		}
		return 0;
	}

	/** Value j (1 x, 2 y, 3 scale, 4 alpha) of the keys at i, in a line toward the next key. */
	static int Key(int[] k, int i, int j, int frame) {
		if (i + 5 >= k.length) return k[i + j];
		return k[i + j] + (k[i + 5 + j] - k[i + j]) * (frame - k[i]) / (k[i + 5] - k[i]);
	}
}
