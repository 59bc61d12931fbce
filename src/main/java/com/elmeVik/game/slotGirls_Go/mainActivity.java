package com.elmeVik.game.slotGirls_Go;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.elmeVik.game.slotGirls_Go.lib.ClbUserEventSystem;
import com.elmeVik.game.slotGirls_Go.stub.Billing;
import com.elmeVik.game.slotGirls_Go.stub.SignIn;
import com.elmeVik.game.slotGirls_Go.util.NetworkManager;

/**
 * The launcher activity: shows the game's view, keeps the screen on while it runs and hands the
 * phone's touches and keys to the frame thread as events.
 */
public class mainActivity extends Activity {
	public PowerManager.WakeLock mWakeLock;
	public String verName = "";

	// The games service shows its own screen when signed in; otherwise the player is told.
	private final SignIn.Listener signInAnswer = new SignIn.Listener() {
		public void OnResult(boolean signedIn) {
			if (!signedIn) DrawToast("Not signed in to the games service");
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "slotGirls_Go:game");
		// Applet takes the lock at every surface change; one release lets it go.
		mWakeLock.setReferenceCounted(false);
		try {
			verName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			Log.e("mainActivity", "no version name", e);
		}
		setContentView(new Applet(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		Applet.pauseApp();
		if (mWakeLock.isHeld()) mWakeLock.release();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				ClbUserEventSystem.sendUserEvent(102, x, y, 0, 0, 1, null);
				return true;
			case MotionEvent.ACTION_MOVE:
				ClbUserEventSystem.sendUserEvent(104, x, y, 0, 0, 1, null);
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// One frame later than a press queued with it: the release clears the keys the
				// press set, and the screen reads them in between.
				ClbUserEventSystem.sendUserEvent(103, x, y, 0, 0, 2, null);
				return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Applet.GetBackKeyExit()) {
				Applet.postCloseApplet();
			} else {
				// Back presses the close button.
				ClbUserEventSystem.sendUserEvent(100, TouchScreen.CLR_BTN_KEY, 0, 0, 0, 1, null);
				ClbUserEventSystem.sendUserEvent(101, TouchScreen.CLR_BTN_KEY, 0, 0, 0, 2, null);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** The device's language code, e.g. "en" or "ko". */
	public String GetLocationLanguage() {
		return getResources().getConfiguration().getLocales().get(0).getLanguage();
	}

	public void DrawToast(final String msg) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(mainActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** Starts a mail to the game's support, with the version in the subject. */
	public void SendMail() {
		final Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		mail.putExtra(Intent.EXTRA_SUBJECT, getApplicationInfo().loadLabel(getPackageManager()) + " " + verName);
		runOnUiThread(new Runnable() {
			public void run() {
				startActivity(mail);
			}
		});
	}

	public void RequestAchivements() {
		SignIn.ShowAchievements(signInAnswer);
	}

	public void RequestReaderboard() {
		SignIn.ShowLeaderboard(signInAnswer);
	}

	/** Asks the store for the product; its answer reaches Applet.gameNet on the frame thread. */
	public void IAP_popPurchaseDlg(String productId, String payId, int buyKind, int refIndex) {
		final NetworkManager net = Applet.netManager;
		Billing.Purchase(productId, new Billing.Listener() {
			public void OnPurchaseResult(final String productId, final boolean paid) {
				net.PostAnswer(new Runnable() {
					public void run() {
						Applet.gameNet.PurchaseResult(productId, paid);
					}
				});
			}
		});
	}
}
