package com.elmeVik.game.slotGirls_Go.data;

/** The player's id, made on the first start and kept in save file 9. */
public class UserData {
	public void initialize() {
	}

	public void LoadData() {
	}

	public void SaveData() {
	}

	public long GetUniqueNum() {
		return 0;
	}
}
