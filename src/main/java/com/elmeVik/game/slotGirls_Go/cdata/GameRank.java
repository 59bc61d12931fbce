package com.elmeVik.game.slotGirls_Go.cdata;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.TouchScreen;
import com.elmeVik.game.slotGirls_Go.game.GameRankConnect;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.stub.SignIn;
import com.elmeVik.game.slotGirls_Go.util.NetworkManager;

/** The ranking board of screen 8 with the player's own score. */
public class GameRank {
	public int menuTap;
	public long[] my_score = new long[2];
	public int[] my_order = new int[2];
	public int updateRankCnt;
	public long[] updateRankData = new long[2];

	GameRankConnect connect = new GameRankConnect();
	boolean bEnd;

	/** Sends the scores waiting in updateRankData to the leaderboard; it answers the player's place. */
	public void Start() {
		bEnd = false;
		menuTap = GameRankConnect.RANK_SCORE;
		my_order[menuTap] = 0;
		final NetworkManager net = Applet.netManager;
		for (int i = 0; i < updateRankCnt; i++) {
			SignIn.SubmitScore(updateRankData[i], new SignIn.ScoreListener() {
				public void OnScore(final int order, final long score) {
					net.PostAnswer(new Runnable() {
						public void run() {
							my_order[GameRankConnect.RANK_SCORE] = order;
							my_score[GameRankConnect.RANK_SCORE] = score;
						}
					});
				}
			});
		}
		updateRankCnt = 0;
	}

	public void TouchSetting() {
		TouchScreen.SetButton_Clr(Graph.lcd_cw + 205, Graph.lcd_ch - 150);
	}

	/** There is one board and no list to touch. */
	public void TouchClick(int x, int y) {
	}

	public void InputProcess(int key) {
		if (Applet.KeyPressCheck(TouchScreen.CLR_BTN_KEY)) {
			TouchScreen.DeleteClrBtn();
			bEnd = true;
		}
	}

	/** 1 once closed: the main menu follows. */
	public int Update() {
		return bEnd ? 1 : 0;
	}

	/** The board's name, the stages cleared, and the player's place with the score submitted. */
	public void Paint() {
		Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 400, 160, 1, 1, -1, -1, 220, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_TITLE_NAME_RANK]);
		Applet.DrawOutlineString(Graph.lcd_cw, Graph.lcd_ch - 50, 1, 1, -1L, -16777216L, connect.GetRankCatName(menuTap) + " " + connect.GetRankString(this, menuTap), 2, 4);
		if (my_order[menuTap] > 0)
			Applet.DrawOutlineString(Graph.lcd_cw, Graph.lcd_ch + 10, 1, 1, -1L, -16777216L, connect.GetUserRankString(this), 2, 4);
	}

	/** The board loads no images. */
	public void Free() {
	}
}
