package com.elmeVik.game.slotGirls_Go.data;

import com.elmeVik.game.slotGirls_Go.lib.ClbRms;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;

/** The player's id, made on the first start and kept in save file 9. */
public class UserData {
	private long uniqueNum;

	/** A new player: a nine-digit id. */
	public void initialize() {
		uniqueNum = ClbUtil.Rand_2(100000000, 1000000000);
	}

	public void LoadData() {
		uniqueNum = ClbRms.readLong();
	}

	public void SaveData() {
		ClbRms.writeLong(uniqueNum);
	}

	public long GetUniqueNum() {
		return uniqueNum;
	}
}
