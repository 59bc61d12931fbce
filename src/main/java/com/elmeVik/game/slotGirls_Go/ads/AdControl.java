package com.elmeVik.game.slotGirls_Go.ads;

import com.elmeVik.game.slotGirls_Go.lib.PixelOp;

/** The game's side of its ads: banner, full-screen ads, the rewarded video and its counters (save file 11). */
public class AdControl {
	public static boolean bSkip;

	public AdGame adGame = new AdGame();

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
	}

	public void LoadData() {
	}

	public void SaveData() {
	}

	public boolean CheckAvailRvBtn(int a, int b, int c) {
		return false;
	}

	public void DrawRvBtn(int x, int y, int key, int a, int moveParam, int b, PixelOp op) {
	}

	public void ShowRewardVideo() {
	}

	public void ShowFullAd(int a, int b, int c) {
	}

	public void ShowBannerAll() {
	}

	public void HideBannerAd() {
	}

	public int GetHeightBannerAd() {
		return 0;
	}

	public boolean CheckNoticePopup() {
		return false;
	}

	public void ShowNoticePopup() {
	}

	public boolean CheckCouponDialog() {
		return false;
	}

	public void ShowCouponDialog() {
	}
}
