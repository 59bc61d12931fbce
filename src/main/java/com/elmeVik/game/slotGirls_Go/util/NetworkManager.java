package com.elmeVik.game.slotGirls_Go.util;

import com.elmeVik.game.slotGirls_Go.ads.AdControl;

/** Connects the game with its outside services and hands their answers to the frame thread. */
public class NetworkManager {
	public AdControl adControl;
	public NetData netData = new NetData();

	public NetworkManager() {
		adControl = new AdControl();
	}

	/** The queue of jobs for the gift and game server. */
	public static class NetData {
		public void CheckMsgRequestTime() {
		}

		public boolean CheckNetWork(int job, int index, byte kind) {
			return false;
		}

		public void SetNetWork(int job, int index, byte kind, int param, int cnt, int seq) {
		}

		public void NetWorkStart() {
		}
	}

	public void Initialize() {
	}

	public void InitStart() {
	}

	public void Update() {
	}

	public boolean CheckServerGiftRecieve() {
		return false;
	}

	public void StartServerGiftRecieve() {
	}

	public void EndServerGiftRecieve() {
	}
}
