package com.elmeVik.game.slotGirls_Go;

/** The remote-config values (their defaults) and the daily config gift, kept in save file 12. */
public class fbrconfig {
	public static void InitializeGift() {
	}

	public static void LoadDataGift() {
	}

	public static void SaveDataGift() {
	}

	public static void ResetDayGift() {
	}

	public static boolean CheckDayGiftAccept(byte kind, int param, int cnt, int seq) {
		return false;
	}

	public static int getGIFT_ACCEPT_ADS() {
		return 0;
	}

	public static int getRESULT_RILL_CNT() {
		return 1;
	}
}
