package com.elmeVik.game.slotGirls_Go.util;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.ads.AdControl;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_MessageBox;
import com.elmeVik.game.slotGirls_Go.lib.ClbCanvas;
import com.elmeVik.game.slotGirls_Go.lib.ClbUserEventSystem;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.stub.GameServer;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Connects the game with its outside services and hands their answers to the frame thread. */
public class NetworkManager {
	public AdControl adControl;
	public NetData netData = new NetData();

	// Answers of the outside services, from whatever thread they come on; Update runs them.
	private final ConcurrentLinkedQueue<Runnable> answers = new ConcurrentLinkedQueue<Runnable>();
	// The screen an answer opens (0 = none), once no screen change is under way.
	private int openScreen;
	private boolean bServerGiftRecieve;

	public NetworkManager() {
		// Save file 11 is loaded into it before Initialize runs.
		adControl = new AdControl();
	}

	/** The queue of jobs for the gift and game server. */
	public class NetData {
		// The gift list is asked for at most once in this time.
		static final long MSG_REQUEST_INTERVAL = 5 * 60 * 1000L;

		long msgRequestTime;
		int job, seq;

		/** On the main menu: asks the server for the player's gifts when the last ask is old enough. */
		public void CheckMsgRequestTime() {
			long now = ClbUtil.CurrentTimeMs();
			if (msgRequestTime != 0 && now - msgRequestTime < MSG_REQUEST_INTERVAL) return;
			msgRequestTime = now;
			GameServer.RequestGifts(new GameServer.GiftListener() {
				public void OnGifts(final GameServer.Gift[] gifts) {
					PostAnswer(new Runnable() {
						public void run() {
							SetServerGifts(gifts);
						}
					});
				}
			});
		}

		/** True when no claim job is waiting or running. */
		public boolean CheckNetWork(int job, int index, byte kind) {
			return this.job == 0;
		}

		public void SetNetWork(int job, int index, byte kind, int param, int cnt, int seq) {
			this.job = job;
			this.seq = seq;
		}

		/** Sends the job set; the answer applies the gift, or ends the claim without it. */
		public void NetWorkStart() {
			GameServer.ClaimGift(job, seq, new GameServer.ClaimListener() {
				public void OnClaim(final int seq, final boolean approved) {
					PostAnswer(new Runnable() {
						public void run() {
							job = 0;
							if (approved) Applet.messageBox.gift.ApplyServerGiftBySeq(seq);
							else Applet.messageBox.gift.FailServerGiftBySeq(seq);
						}
					});
				}
			});
		}
	}

	/** The server's gifts become the server list of the gift tab. */
	static void SetServerGifts(GameServer.Gift[] gifts) {
		View_MessageBox.MessageBox_Gift list = Applet.messageBox.gift;
		int n = Math.min(gifts.length, View_MessageBox.MessageBox_Gift.LIST_MAXNUM);
		for (int i = 0; i < n; i++) {
			GameServer.Gift g = gifts[i];
			list.giftServer[i].Set(g.order, g.kind, g.param, g.cnt, g.compKind, g.seq, g.cat, g.time, g.message);
		}
		list.SetListServerCnt((short) n);
	}

	/** At start-up: no answer, screen or job is left from before; adControl keeps its loaded counters. */
	public void Initialize() {
		answers.clear();
		openScreen = 0;
		bServerGiftRecieve = false;
		netData = new NetData();
	}

	/** On the company logo screen: nothing to start, the stand-ins need no session. */
	public void InitStart() {
	}

	/** Every frame: runs the answers that came in, then opens the screen one asked for. */
	public void Update() {
		Runnable answer;
		while ((answer = answers.poll()) != null) answer.run();

		// Waits while a screen change is queued or a screen fades out, so a popup that closes
		// after asking for a service does not close the screen its answer opens.
		if (openScreen == 0 || ClbUserEventSystem.getUserEventCount() > -1) return;
		ClbCanvas top = Applet.getActiveCanvasPtr();
		if (top != null && top.runState == 2) return;
		int id = Applet.getActiveCanvasId();
		// A purchase message replaces the one shown before it.
		Applet.changeNextScreenDirect(openScreen, (id == 80 || id == 83 || id == 84) ? 0 : 1, 0, 0, false);
		openScreen = 0;
	}

	/** Called on any thread: the answer runs on the frame thread, in Update. */
	public void PostAnswer(Runnable answer) {
		answers.add(answer);
	}

	/** Opens screen id over the one on top, in Update once no screen change is under way. */
	public void OpenScreen(int id) {
		openScreen = id;
	}

	public boolean CheckServerGiftRecieve() {
		return !bServerGiftRecieve;
	}

	public void StartServerGiftRecieve() {
		bServerGiftRecieve = true;
	}

	public void EndServerGiftRecieve() {
		bServerGiftRecieve = false;
	}
}
