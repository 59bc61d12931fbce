package com.elmeVik.game.slotGirls_Go;

import android.app.Activity;
import android.os.PowerManager;

/** The launcher activity: shows the game's view and hands it the phone's events. */
public class mainActivity extends Activity {
	public PowerManager.WakeLock mWakeLock;
	public String verName = "";

	public String GetLocationLanguage() {
		return null;
	}

	public void DrawToast(String msg) {
	}

	public void SendMail() {
	}

	public void RequestAchivements() {
	}

	public void RequestReaderboard() {
	}

	public void IAP_popPurchaseDlg(String productId, String payId, int buyKind, int refIndex) {
	}
}
