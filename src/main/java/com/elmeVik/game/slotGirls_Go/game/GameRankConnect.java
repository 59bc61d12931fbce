/*
 * Builds display strings for the ranking screen, which has a single category, RANK_SCORE. Score
 * text comes from Applet.GetCDataShort(0) or from gameRank arrays indexed by the selected menuTap.
 */
package com.elmeVik.game.slotGirls_Go.game;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.cdata.GameRank;

public class GameRankConnect {
	public static final byte RANK_SCORE=0;
	public static final byte RANK_MAXNUMBER=1;
	static String[] rank_name = new String[]{
		"\uc2a4\ud14c\uc774\uc9c0 \ud074\ub9ac\uc5b4"
	};

	public String GetRankCatName(int index)
	{
		// An index out of range gives an empty string.
		if(index<0 || index>= RANK_MAXNUMBER) return "";
		else return rank_name[index];
	}
	
	public String GetRankString(GameRank gameRank,int cat)
	{
		// Only the score tab returns text; any other tab gives an empty string.
		if(gameRank.menuTap == RANK_SCORE)
			return  "" + Applet.GetCDataShort(0);
		else return "";

	}
	
	public String GetUserRankString(GameRank gameRank)
	{
		if(gameRank.menuTap == RANK_SCORE)
			Applet.infoString=""+ gameRank.my_score[gameRank.menuTap];
		else Applet.infoString="";

		// Gives "order. (score)", so order 3 and score 1500 give "3. (1500)"; Applet.infoString is
		// overwritten along the way.
		return gameRank.my_order[gameRank.menuTap]+". (" + Applet.infoString + ")";
	}
}
