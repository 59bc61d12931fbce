package com.elmeVik.game.slotGirls_Go.cdata;

/** The game's side of a purchase, and the purchase message screens 80, 83 and 84. */
public class GameNet {
	public String payCodeId, bp_pay_name, bp_pay_money;
	public String bp_pay_id;
	public int buyResult, payCount;
	public int cashBuyKind, cashBuyIndex, storeKind, storeSub, storeParam, storeParam2;

	public void Link(int opcode, int buyKind, int index, int param) {
	}

	public void SetMessage(byte strNetId, int param) {
	}

	public void Run() {
	}

	public void Draw() {
	}

	public void InputProcess(int key) {
	}
}
