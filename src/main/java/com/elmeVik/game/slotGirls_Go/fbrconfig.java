package com.elmeVik.game.slotGirls_Go;

import com.elmeVik.game.slotGirls_Go.lib.ClbRms;

/**
 * The remote-config values (their defaults: no config is fetched) and the daily config gift,
 * kept in save file 12.
 */
public class fbrconfig {
	// Last decimal digit 1: a full-screen ad after a config gift is taken.
	private static final int GIFT_ACCEPT_ADS = 0;
	// Spins between two play result popups.
	private static final int RESULT_RILL_CNT = 20;

	// 1 once today's config gift is taken; cleared on the first main-menu visit of a new day.
	private static byte dayGiftAccept;

	public static void InitializeGift() {
		dayGiftAccept = 0;
	}

	public static void LoadDataGift() {
		dayGiftAccept = (byte)ClbRms.readByte();
	}

	public static void SaveDataGift() {
		ClbRms.writeByte(dayGiftAccept);
	}

	public static void ResetDayGift() {
		dayGiftAccept = 0;
		Applet.SaveFile(12, 0, 0);
	}

	/** True once a day: the gift may be taken, and it is marked taken. */
	public static boolean CheckDayGiftAccept(byte kind, int param, int cnt, int seq) {
		if( dayGiftAccept != 0 ) return false;
		dayGiftAccept = 1;
		Applet.SaveFile(12, 0, 0);
		return true;
	}

	public static int getGIFT_ACCEPT_ADS() {
		return GIFT_ACCEPT_ADS;
	}

	public static int getRESULT_RILL_CNT() {
		return RESULT_RILL_CNT;
	}
}
