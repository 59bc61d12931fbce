package com.elmeVik.game.slotGirls_Go.stub;

/**
 * Stand-in for the game's own server: server gifts, notices and coupons. It has no server gifts
 * (the list it sends is empty, and every claim is refused), no notice and no coupon offer.
 */
public class GameServer {
	/** A gift the server holds for the player. */
	public static class Gift {
		public int order, kind, param, cnt, compKind, seq, cat;
		public long time;
		public String message;
	}

	public interface GiftListener {
		void OnGifts(Gift[] gifts);
	}

	public interface ClaimListener {
		void OnClaim(int seq, boolean approved);
	}

	public static void RequestGifts(GiftListener listener) {
		listener.OnGifts(new Gift[0]);
	}

	/** job: 16 claims a gift of category 0, 14 one of another category. */
	public static void ClaimGift(int job, int seq, ClaimListener listener) {
		listener.OnClaim(seq, false);
	}

	public static boolean NoticeOffered() {
		return false;
	}

	public static boolean CouponOffered() {
		return false;
	}
}
