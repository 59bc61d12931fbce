package com.elmeVik.game.slotGirls_Go.ads;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_RewardBox;
import com.elmeVik.game.slotGirls_Go.lib.ClbRms;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.stub.Ads;
import com.elmeVik.game.slotGirls_Go.stub.GameServer;
import com.elmeVik.game.slotGirls_Go.util.NetworkManager;

/** The game's side of its ads: banner, full-screen ads, the rewarded video and its counters (save file 11). */
public class AdControl {
	// After a rewarded video the next one is offered this much later.
	public static final long VIDEO_REWARD_DELAY = 60 * 1000L;

	public static boolean bSkip;

	public AdGame adGame = new AdGame();

	// A rewarded video is playing.
	boolean bVideoPlay;

	/** The rewarded-video counters. */
	public static class AdGame {
		private int videoDayRewardCnt;
		private int videoRewardTotalCnt;

		public int GetVideoDayRewardCnt() {
			return videoDayRewardCnt;
		}

		public void SetVideoDayRewardCnt(int v) {
			videoDayRewardCnt = v;
		}

		public int GetVideoRewardTotalCnt() {
			return videoRewardTotalCnt;
		}

		public void SetVideoRewardTotalCnt(int v) {
			videoRewardTotalCnt = v;
		}
	}

	public void Initialize() {
		adGame.SetVideoRewardTotalCnt(0);
		adGame.SetVideoDayRewardCnt(0);
	}

	public void LoadData() {
		adGame.SetVideoRewardTotalCnt(ClbRms.readInt());
		adGame.SetVideoDayRewardCnt(ClbRms.readInt());
	}

	public void SaveData() {
		ClbRms.writeInt(adGame.GetVideoRewardTotalCnt());
		ClbRms.writeInt(adGame.GetVideoDayRewardCnt());
	}

	/** True when a rewarded video may be offered: none is playing and the wait after the last one is over. */
	public boolean CheckAvailRvBtn(int a, int b, int c) {
		return !bVideoPlay && ClbUtil.CurrentTimeMs() >= Applet.videoRewardEnableTick;
	}

	/** Draws the video button; it is pressed in while key and a are the last pressed button's. */
	public void DrawRvBtn(int x, int y, int key, int a, int moveParam, int b, PixelOp op) {
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnVideoReward, x, y, 0, 0, 0, 1, 1, 0, op, key, a, moveParam, b);
	}

	/** Plays a rewarded video if one may be offered; once watched, RewardVideoEnd grants its reward. */
	public void ShowRewardVideo() {
		if (!CheckAvailRvBtn(1, 0, 0)) return;
		bVideoPlay = true;
		final NetworkManager net = Applet.netManager;
		Ads.ShowRewardVideo(new Ads.Listener() {
			public void OnRewardVideoEnd(final boolean watched) {
				net.PostAnswer(new Runnable() {
					public void run() {
						RewardVideoEnd(watched);
					}
				});
			}
		});
	}

	/**
	 * On the frame thread: a watched video gives the reward of the board slot of today's count,
	 * which screen 20 shows and applies; the counters are saved and the next video waits a while.
	 */
	void RewardVideoEnd(boolean watched) {
		bVideoPlay = false;
		if (!watched) return;
		int slot = adGame.GetVideoDayRewardCnt() % 20;
		Applet.compBox.SetComp(View_RewardBox.compensationVideo[slot * 3], View_RewardBox.compensationVideo[slot * 3 + 1], View_RewardBox.compensationVideo[slot * 3 + 2]);
		adGame.SetVideoDayRewardCnt(adGame.GetVideoDayRewardCnt() + 1);
		adGame.SetVideoRewardTotalCnt(adGame.GetVideoRewardTotalCnt() + 1);
		Applet.videoRewardEnableTick = ClbUtil.CurrentTimeMs() + VIDEO_REWARD_DELAY;
		Applet.SaveFile(11, 0, 0);
		Applet.netManager.OpenScreen(20);
	}

	public void ShowFullAd(int a, int b, int c) {
		Ads.ShowFullScreen();
	}

	public void ShowBannerAll() {
		Ads.ShowBanner();
	}

	public void HideBannerAd() {
		Ads.HideBanner();
	}

	public int GetHeightBannerAd() {
		return Ads.BannerHeight();
	}

	public boolean CheckNoticePopup() {
		return GameServer.NoticeOffered();
	}

	/** Called only when a notice is offered; the stand-in offers none. */
	public void ShowNoticePopup() {
	}

	public boolean CheckCouponDialog() {
		return GameServer.CouponOffered();
	}

	/** Called only when coupons are offered; the stand-in offers none. */
	public void ShowCouponDialog() {
	}
}
