package com.elmeVik.game.slotGirls_Go.savegame;

import android.util.Log;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.stub.CloudSave;

/**
 * Saves and loads the whole game (the SavedGameData it extends) on the device and in the cloud
 * save. The cloud may answer on a thread of its own, so its answer waits in cloudAnswer until
 * Update() applies it in a frame.
 */
public class SavedGame extends SavedGameData {
	private static final String TAG = "SavedGame";

	private static final int CLOUD_NONE = 0;
	private static final int CLOUD_SAVED = 1;
	private static final int CLOUD_LOADED = 2;
	private static final int CLOUD_FAILED = 3;

	private volatile int cloudAnswer = CLOUD_NONE;
	private volatile byte[] cloudData;

	// The cloud stand-in needs no sign-in or connection, so starting, stopping and resuming do nothing.
	public void Init() {
	}

	public void Stop() {
	}

	public void Resume() {
	}

	/** Saves on the device at once and in the cloud; the cloud's answer is told in a frame. */
	public void SaveSavedGameAll() {
		SetSavedataByGamedata();
		SaveSharedPreference();
		CloudSave.Write(Applet.context, toBytes(), (ok, data) -> cloudAnswer = ok ? CLOUD_SAVED : CLOUD_FAILED);
	}

	/** Asks the cloud for its save; Update() applies it in a frame. */
	public void LoadSavedGameByCloud() {
		CloudSave.Read(Applet.context, (ok, data) -> {
			cloudData = data;
			cloudAnswer = ok ? CLOUD_LOADED : CLOUD_FAILED;
		});
	}

	public void LoadSavedGameByPreference() {
		try {
			new SavedGameData(LoadSharedPreference()).ApplyGameBySavedata();
		} catch (RuntimeException e) {
			Log.e(TAG, "The device's save could not be loaded.", e);
		}
	}

	/** Runs every frame (Applet.UpdateGameGlobal): applies the cloud's answer, if one came. */
	public void Update() {
		int answer = cloudAnswer;
		if( answer == CLOUD_NONE ) return;
		cloudAnswer = CLOUD_NONE;

		switch( answer ) {
		case CLOUD_SAVED:
			Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_SAVE_FINISH_CLOUD]);
			return;
		case CLOUD_LOADED:
			byte[] data = cloudData;
			cloudData = null;
			try {
				// A save that loads tells the player itself.
				if( new SavedGameData(data).ApplyGameBySavedata() ) return;
			} catch (RuntimeException e) {
				Log.e(TAG, "The cloud's save could not be loaded.", e);
			}
			break;
		}
		Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_NET[LanguageGlobal.STR_NET_NOT_CONNECT]);
	}

	/** The current game in a few words: the save-content line with stages cleared and the hero's money. */
	public String CurSavedGameDescription() {
		return String.format(LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_GAME_SAVE_CONTENT],
				Applet.GetCDataShort(0), CharacterManager.defaultHeroData.GetMoney());
	}
}
