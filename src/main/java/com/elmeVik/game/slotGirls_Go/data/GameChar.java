package com.elmeVik.game.slotGirls_Go.data;

import com.elmeVik.game.slotGirls_Go.lib.StandingChara;

/** A character: the hero (0) or one of the women (1 to 84), with its data and standing figure. */
public class GameChar {
	public GameCharInfo charInfo;
	public StandingChara charData = new StandingChara();
	public short char_res_id;
	public byte m_style;
	public int draw_state;

	public GameChar(int index) {
		charInfo = index == 0 ? new GameCharInfo_Hero() : new GameCharInfo_Woman();
	}

	public void init() {
	}

	public void Free() {
	}

	public void Free_StandChara() {
	}

	public int ChangeMotion(int motion, int chaIndex, int loop) {
		return 0;
	}

	public int ChangeFace(int v) {
		return 0;
	}

	public int ChangeCloth(int v) {
		return 0;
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
	}

	public void Draw_xy(int x, int y) {
	}

	public void Draw_xy(int x, int y, int kind, int value, long color) {
	}

	public void Draw_direct(int x, int y) {
	}

	public void Draw_direct(int x, int y, int kind, int value, long color) {
	}

	public void Draw_direct_scale(int x, int y, int sx, int sy) {
	}

	public void Draw_direct_scale(int x, int y, int sx, int sy, int kind, int value, long color) {
	}
}
