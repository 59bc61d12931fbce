package com.elmeVik.game.slotGirls_Go.cdata;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.game.GameNetConnect;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.lib.Graph;

/** The game's side of a purchase, and the purchase message screens 80, 83 and 84. */
public class GameNet {
	public String payCodeId, bp_pay_name, bp_pay_money;
	public String bp_pay_id;
	public int buyResult, payCount;
	public int cashBuyKind, cashBuyIndex, storeKind, storeSub, storeParam, storeParam2;

	// The STR_SRC_NET line shown.
	public byte msgId;

	/** Starts a purchase: the store is asked, and its answer comes to PurchaseResult. */
	public void Link(int opcode, int buyKind, int index, int param) {
		SetMessage(LanguageGlobal.STR_NET_PURCHASE_ING, 0);
		new GameNetConnect().BuyLink(this, opcode, buyKind, index, param);
	}

	/** The store's answer, on the frame thread: a paid product is granted. */
	public void PurchaseResult(String productId, boolean paid) {
		if (paid) {
			new GameNetConnect().BuyApplyByProductid(productId);
			SetMessage(LanguageGlobal.STR_NET_PURCHASE_SUCCESS, 0);
		} else {
			SetMessage(LanguageGlobal.STR_NET_PURCHASE_FAIL, 0);
		}
	}

	/** Shows STR_SRC_NET[strNetId]: on screen 80 while waiting, 83 after a purchase, 84 otherwise. */
	public void SetMessage(byte strNetId, int param) {
		msgId = strNetId;
		if (strNetId == LanguageGlobal.STR_NET_PURCHASE_ING || strNetId == LanguageGlobal.STR_NET_CONNECTING)
			Applet.netManager.OpenScreen(80);
		else if (strNetId == LanguageGlobal.STR_NET_PURCHASE_SUCCESS)
			Applet.netManager.OpenScreen(83);
		else
			Applet.netManager.OpenScreen(84);
	}

	/** The message stays until it is closed. */
	public void Run() {
	}

	public void Draw() {
		// The middle part is 100 high: the message sits in it, the accept button (key 17) below.
		Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 400, 100, 1, 1, 0, -1, 220, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_TITLE_NAME_NOTICE]);
		Applet.DrawOutlineString(Graph.lcd_cw, Graph.lcd_ch, 1, 1, -1L, -16777216L, LanguageGlobal.STR_SRC_NET[msgId], 2, 4);
	}

	/** OK (16, the whole screen) or close (17) closes the message. */
	public void InputProcess(int key) {
		if (Applet.KeyPressCheck(16) || Applet.KeyPressCheck(17)) {
			Applet.ChangeMoveTick(-5, 17);
			Applet.postScreenBack();
		}
	}
}
