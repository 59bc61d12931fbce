package com.elmeVik.game.slotGirls_Go.savegame;

/** Saves and loads the whole game, on the device and in the cloud save. */
public class SavedGame {
	public void Init() {
	}

	public void Stop() {
	}

	public void Resume() {
	}

	public void SaveSavedGameAll() {
	}

	public void LoadSavedGameByCloud() {
	}

	public void LoadSavedGameByPreference() {
	}

	public String GetSavedTimeByShared() {
		return "";
	}

	public String GetSavedScriptionByShared() {
		return "";
	}

	public String CurSavedGameDescription() {
		return "";
	}
}
