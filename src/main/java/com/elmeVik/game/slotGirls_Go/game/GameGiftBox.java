/*
 * Applies gift-box entries to the player. ApplyGift reads one entry's kind, index and count,
 * checks them with CheckValidGift, credits chips through CashItemApply, which adds money and
 * saves, then builds the message text in Applet.infoString and Applet.largyString. Chips are the
 * only gift kind handled.
 */
package com.elmeVik.game.slotGirls_Go.game;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.data.GiftBox;

public class GameGiftBox {
	public static final int GIFT_CAT_KIND_CHIP=0;
	public static final int GIFT_CAT_KIND_MAXNUM=1;
	/**
	 * Not filled here; it must be set before names or gift messages are built.
	 */
	public static String[] GIFT_CAT_KIND_STR;
	public static final int GIFT_SEND_CHIP_MAXNUM = 1000000;
	public String GetGiftKindName(int kind)
	{
		// Kinds out of range give an empty string.
		if(kind<0 || kind>=GIFT_CAT_KIND_MAXNUM) return "";
		else return GIFT_CAT_KIND_STR[kind];
	}
	
	public boolean ApplyGift(GiftBox giftBox,int index)
	{
		// An index outside the list returns false before any state changes.
		if(index<0 || index>=giftBox.giftListCnt) return false;
		
		Applet.tempString="";
		byte gift_kind = giftBox.giftData[index].kind;
		byte item_index = giftBox.giftData[index].index;
		int item_cnt = giftBox.giftData[index].cnt;
		// Invalid gifts return false before any money is added.
		if(!CheckValidGift(gift_kind, item_index, item_cnt)) return false;
		
		if(gift_kind==GIFT_CAT_KIND_CHIP)
		{
			CashItemApply(gift_kind,item_index,item_cnt);
		}
			
		if(gift_kind==GIFT_CAT_KIND_CHIP)
		{
			Applet.infoString = String.format("%d %s \n", item_cnt,GIFT_CAT_KIND_STR[gift_kind]
			+" "+LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHARGING]);
		}
			
		// The full message appends the thanks text between $y and $w markers.
		Applet.largyString = Applet.infoString + "$y"+LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_GIFT_THANKS_USE] +"$w";
		
		return true;
	}
	
	public boolean CashItemApply(int gift_kind,int item_index,int item_cnt)
	{
		if(gift_kind == GIFT_CAT_KIND_CHIP)
		{
			CharacterManager.defaultHeroData.AddMoney(item_cnt);
			// The game is saved right after the money is added.
			Applet.SaveFile(3, CharacterManager.defaultHeroIndex,0);
		}
		
		return true;
	}
	
	public String GiftString(int gift_kind,int item_index,int item_cnt)
	{
		String item_name_str="";
		
		if(gift_kind == GIFT_CAT_KIND_CHIP)
		{
			item_name_str = String.format("%d %s \n", item_cnt,
			LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHIP]);
		}
		
		return item_name_str;
	}
	
	public boolean CheckValidGift(int gift_kind,int item_index,int item_cnt)
	{
		// Chip counts from 0 to 1,000,000 inclusive pass; every other kind is rejected.
		if(gift_kind==GIFT_CAT_KIND_CHIP) return item_cnt>=0 && item_cnt<=GIFT_SEND_CHIP_MAXNUM;
		return false;
	}
}
