package com.elmeVik.game.slotGirls_Go.lib;

import com.elmeVik.game.slotGirls_Go.cons;

/**
 * The layered standing figure of a woman, drawn with her feet at the given point: her body, the
 * clothing layers she still wears at strip step curCloth, her face and its mouth. The image ids
 * are listed at the head of ani/anidata.txt.
 */
public class StandingChara {
	/** A woman's body is image BODY_ID + her char_res_id, a silhouette in her colour. */
	public static final int BODY_ID = 20000;
	/** Clothing layer j (1 to 4) is image CLOTH_ID + j; it is worn below strip step j. */
	public static final int CLOTH_ID = 20100;
	public static final int CLOTH_MAXNUM = 4;
	/** The mouth of face kind f (0 base, 1 smile, 2 angry) is image MOUTH_ID + f. */
	public static final int MOUTH_ID = 20110;
	/** Where the face and the mouth sit, up from the feet at scale 100. */
	public static final int FACE_Y = -410;
	public static final int MOUTH_Y = -390;

	/** The strip step she is drawn at, 0 (dressed) to 4. */
	public int curCloth;
	public int curFace;

	myImage imgBody;
	myImage imgFace;
	myImage[] imgCloth = new myImage[CLOTH_MAXNUM + 1];
	myImage[] imgMouth = new myImage[3];

	/** Loads the body image bodyId, the face image faceId, the clothing layers and the mouths. */
	public void Load(int bodyId, int faceId) {
		Free();
		imgBody = ClbLoader.CreateImage(bodyId, 0, 0);
		imgFace = ClbLoader.CreateImage(faceId, 0, 0);
		for (int j = 1; j <= CLOTH_MAXNUM; j++)
			imgCloth[j] = ClbLoader.CreateImage(CLOTH_ID + j, 0, 0);
		for (int f = 0; f < imgMouth.length; f++)
			imgMouth[f] = ClbLoader.CreateImage(MOUTH_ID + f, 0, 0);
	}

	/** Releases the images; nothing is drawn until the next Load. */
	public void Free() {
		cons.SAFE_DELETE_IMAGE(imgBody);
		cons.SAFE_DELETE_IMAGE(imgFace);
		imgBody = imgFace = null;
		for (int j = 0; j < imgCloth.length; j++) {
			cons.SAFE_DELETE_IMAGE(imgCloth[j]);
			imgCloth[j] = null;
		}
		for (int f = 0; f < imgMouth.length; f++) {
			cons.SAFE_DELETE_IMAGE(imgMouth[f]);
			imgMouth[f] = null;
		}
	}

	/** Draws the figure with its feet at (x, y), scaled by sx/sy percent, through op (null plain). */
	public void Draw(int x, int y, int sx, int sy, PixelOp op) {
		Graph.DrawImageScale(imgBody, x, y, 0, 0, 0, sx, sy, 1, 2, 0, 0, op);
		// the inner layers first; the outer ones, taken off first, go over them
		for (int j = CLOTH_MAXNUM; j > curCloth; j--)
			Graph.DrawImageScale(imgCloth[j], x, y, 0, 0, 0, sx, sy, 1, 2, 0, 0, op);
		Graph.DrawImageScale(imgFace, x, y + FACE_Y * sy / 100, 0, 0, 0, sx, sy, 1, 1, 0, 0, op);
		Graph.DrawImageScale(imgMouth[curFace], x, y + MOUTH_Y * sy / 100, 0, 0, 0, sx, sy, 1, 1, 0, 0, op);
	}
}
