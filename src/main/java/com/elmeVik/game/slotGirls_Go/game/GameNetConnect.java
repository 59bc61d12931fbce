/*
 * Maps in-app purchase products to game rewards. BuySet records the product code, name, price and
 * store fields on a GameNet, and BuyLink does that and then opens the purchase dialog.
 * CashBuyApply grants the reward from those fields, and BuyApplyByProductid runs BuySet then
 * CashBuyApply for a product ID returned by the store. payCount on the GameNet keeps one purchase
 * from being granted twice until it is reset.
 */
package com.elmeVik.game.slotGirls_Go.game;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.cdata.GameNet;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;

import java.util.ArrayList;

public class GameNetConnect {
	public static final short BUY_KIND_CHIP=0;
	/**
	 * Chip product codes, indexed by refIndex 0 to 3 in BuySet and CashBuyApply.
	 */
	public static final String[] PAYMENT_ID_CHIP = new String[]{"001","002","003","004"};
	public static final String PAYMENT_ID_AUTO="100";
	
	public static final short BUY_KIND_AUTO=1;
	public static String AppID="com.elmeVik.game.slotGirls_Go";
	public static String ACTUAL_BUY_MENT = "";
	public static String ONE_KEY ="";
	
	public static int bander_kind = 3;	
	
	public boolean BuySet(GameNet pt_net,int opcode,int BuyKind,int refIndex,int mSet2)
	{
		if(BuyKind == BUY_KIND_CHIP) 
		{
			pt_net.payCodeId = PAYMENT_ID_CHIP[refIndex];
			// Name and price lookups sit in a try, so a failed lookup leaves the earlier values on
			// pt_net.
			try{
				pt_net.bp_pay_name = SkillBox.CASH_CHIP_NAME[refIndex];
				pt_net.bp_pay_money = String.valueOf(SkillBox.CASH_CHIP_MONEY[Applet.language][refIndex]);
			}catch(Exception e){
			}
		}
		else if(BuyKind == BUY_KIND_AUTO) 
		{
			pt_net.payCodeId = PAYMENT_ID_AUTO;
			pt_net.bp_pay_name = "autoBuy";
			try{
				pt_net.bp_pay_money = String.valueOf(SkillBox.CASH_AUTO_MONEY[Applet.language]);
			}catch(Exception e){
			}
		}
		else {pt_net.SetMessage(LanguageGlobal.STR_NET_NOT_CONNECT, 0);return false;}

		// These store fields are what CashBuyApply(pt_net) reads back later.
		pt_net.storeKind = opcode;
		pt_net.storeSub = BuyKind;
		pt_net.storeParam = refIndex;
		pt_net.storeParam2 = mSet2;
		return true;
	}

	public boolean BuyLink(GameNet pt_net,int opcode,int BuyKind,int refIndex,int mSet2)
	{
		boolean bRet = BuySet(pt_net, opcode, BuyKind, refIndex, mSet2);
		if(bRet == false) return false;

		// The result is cleared before the purchase dialog opens.
		pt_net.buyResult=0;
		Applet.mainApp.IAP_popPurchaseDlg(pt_net.payCodeId,pt_net.bp_pay_id,pt_net.storeSub,pt_net.storeParam);
		
		
		return true;
	}
	
	public boolean CashBuyApply(GameNet pt_net)
	{
		return CashBuyApply(pt_net,pt_net.storeSub,pt_net.storeParam,pt_net.storeParam2);
	}
	
	public boolean CashBuyApply(GameNet pt_net,int BuyKind,int refIndex,int mSet2)
	{
		// Once a grant has run, later calls return false until payCount is reset, as
		// BuyApplyByProductid does.
		if(pt_net.payCount>0) return false;

		if(BuyKind == BUY_KIND_CHIP) 
		{
			// Chips add CASH_CHIP_CNT[refIndex] and save; with a slot game open they also update
			// the money target and start the power bonus, and refIndex 2 or 3 turns on auto as
			// well.
			if(refIndex<0 || refIndex>=4) return false;
			CharacterManager.defaultHeroData.AddMoney(SkillBox.CASH_CHIP_CNT[refIndex]);
			Applet.SaveFile(3, 0,0);
			
			if(GameMain.gameSlot9!=null)
			{
				GameMain.SetMoneyTargetHero(CharacterManager.defaultHeroData.GetMoney());
				GameMain.gameSlot9.SlotPowerStartDirect(SkillBox.CASH_BONUS_CNT[refIndex],false);
				if(refIndex>1) GameMain.gameSlot9.SetBuyAuto((byte) 1);
				Applet.SaveFile(10, 0,0);
			}
		}
		else if(BuyKind == BUY_KIND_AUTO) 
		{
			if(GameMain.gameSlot9!=null)
			{
				GameMain.gameSlot9.SetBuyAuto((byte) 1);
				Applet.SaveFile(10, 0,0);
			}
		}
		
		GameMain.SetVoiceSound(CharacterManager.pChar_hero.m_style,7,0,0L,0);
		pt_net.payCount++;
		
		return false;
	}
	
	public boolean BuyApplyByProductid(String productID)
	{
		// Reset so a product the store confirms is granted even if an earlier grant ran.
		Applet.gameNet.payCount = 0;
		
		// Chip codes are checked first, then the auto code; an unknown ID returns false with
		// nothing granted.
		for(int a=0;a<PAYMENT_ID_CHIP.length;a++)
		{
			if(productID.equals(PAYMENT_ID_CHIP[a]))
			{
				BuySet(Applet.gameNet,1,BUY_KIND_CHIP,a,0);
				CashBuyApply(Applet.gameNet);
				return true;
			}
		}
		
		if(productID.equals(PAYMENT_ID_AUTO))
		{
			BuySet(Applet.gameNet,1,BUY_KIND_AUTO,0,0);
			CashBuyApply(Applet.gameNet);
			return true;
		}
		return false;
	}
	
	/**
	 * Lists every product ID, the chip codes in order followed by the auto code.
	 */
	static public ArrayList<String> GetAllInappName()
	{
		ArrayList<String> list = new ArrayList<String>();
		for(int a=0;a<PAYMENT_ID_CHIP.length;a++)
		{
			list.add(PAYMENT_ID_CHIP[a]);
		}

		list.add(PAYMENT_ID_AUTO);
		return list;
	}
}
