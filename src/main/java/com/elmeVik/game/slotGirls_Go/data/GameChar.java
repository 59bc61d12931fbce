package com.elmeVik.game.slotGirls_Go.data;

import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.StandingChara;

/**
 * A character: the hero (0) or one of the women (1 to 84), with its data and standing figure.
 * Only the women have a figure; ChangeMotion loads it and the Draw calls draw it with the feet at
 * the given point.
 */
public class GameChar {
	public GameCharInfo charInfo;
	public StandingChara charData = new StandingChara();
	public short char_res_id;
	public byte m_style;
	public int draw_state;

	/** Where Draw_xy last drew, for Draw. */
	int pos_x, pos_y;
	static PixelOp pixelOp = new PixelOp();

	public GameChar(int index) {
		charInfo = index == 0 ? new GameCharInfo_Hero() : new GameCharInfo_Woman();
	}

	/** Drops the figure; the data in charInfo stays. */
	public void init() {
		Free();
		draw_state = 0;
	}

	public void Free() {
		Free_StandChara();
	}

	public void Free_StandChara() {
		charData.Free();
	}

	/** Loads the figure of character chaIndex: her body (BODY_ID + char_res_id) and her face i_face_001 + chaIndex - 1. */
	public int ChangeMotion(int motion, int chaIndex, int loop) {
		char_res_id = (short)CharacterManager.CheckMotionChangeResource(chaIndex, chaIndex, motion);
		// the hero (0) has no figure
		if (char_res_id == 0) return 0;
		charData.Load(StandingChara.BODY_ID + char_res_id, Rid.i_face_001 + chaIndex - 1);
		return char_res_id;
	}

	/** 0 base, 1 smile, 2 angry. */
	public int ChangeFace(int v) {
		charData.curFace = v;
		return v;
	}

	/** The strip step she is drawn at, 0 to 4. */
	public int ChangeCloth(int v) {
		charData.curCloth = v;
		return v;
	}

	public int ChangeAccesory(int v) {
		return 0;
	}

	public int ChangeEffect(int v) {
		return 0;
	}

	public int ChangeLayerBase(int v) {
		return 0;
	}

	public int ChangeLayerBetween(int v) {
		return 0;
	}

	public int ChangeLayerAfterFace(int v) {
		return 0;
	}

	public int ChangeFlip(int v) {
		return 0;
	}

	public void Draw() {
		charData.Draw(pos_x, pos_y, 100, 100, null);
	}

	public void Draw_xy(int x, int y) {
		pos_x = x;
		pos_y = y;
		Draw();
	}

	public void Draw_xy(int x, int y, int kind, int value, long color) {
		pos_x = x;
		pos_y = y;
		Draw_direct_scale(x, y, 100, 100, kind, value, color);
	}

	public void Draw_direct(int x, int y) {
		charData.Draw(x, y, 100, 100, null);
	}

	public void Draw_direct(int x, int y, int kind, int value, long color) {
		Draw_direct_scale(x, y, 100, 100, kind, value, color);
	}

	public void Draw_direct_scale(int x, int y, int sx, int sy) {
		charData.Draw(x, y, sx, sy, null);
	}

	public void Draw_direct_scale(int x, int y, int sx, int sy, int kind, int value, long color) {
		PixelOp.set(pixelOp, kind, value, color);
		charData.Draw(x, y, sx, sy, pixelOp);
	}
}
