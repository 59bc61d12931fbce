package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.device.Device;
import com.elmeVik.game.slotGirls_Go.device.ShadowDisplaySurfaceView;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.gostop.Game_Rill9;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that play the game: each test starts the program on the phone stand-in
 * (display 720x1280, so taps are in the game's own units) and walks the screens as a player does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDisplaySurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class PlayerRun {
	protected Device device;

	@Before
	public void launch() {
		device = new Device(720, 1280);
		device.start();
	}

	@After
	public void close() {
		device.stop();
	}

	/** Closes the program and starts it again over the same files, as the phone does. */
	protected void restart() {
		device.stop();
		device.start();
	}

	/** Waits, at most maxFrames frames, until the condition holds. */
	protected boolean waitFor(BooleanSupplier condition, int maxFrames) {
		for (int i = 0; i < maxFrames && !condition.getAsBoolean(); i++) device.waitFrames(1);
		return condition.getAsBoolean();
	}

	/** Runs the change while the frame loop is paused and no frame is under way. */
	protected void betweenFrames(Runnable change) {
		Applet.PauseTimer(0);
		try {
			long end = System.currentTimeMillis() + 5000;
			while (!loopAsleep()) {
				assertTrue("frame loop did not pause", System.currentTimeMillis() < end);
				Thread.sleep(1);
			}
			change.run();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		} finally {
			Applet.ResumeTimer(0);
		}
	}

	/** True when every frame loop sleeps in Thread_Main.run: a paused loop then runs no frame. */
	static boolean loopAsleep() {
		for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			if (!e.getKey().getName().startsWith("Thread_Main")) continue;
			StackTraceElement[] st = e.getValue();
			int i = 0;
			while (i < st.length && st[i].getClassName().equals("java.lang.Thread") && st[i].getMethodName().startsWith("sleep")) i++;
			if (i == 0 || i >= st.length || !st[i].getClassName().equals(Thread_Main.class.getName())) return false;
		}
		return true;
	}

	/**
	 * Taps at (x, y) once the condition holds, at most maxFrames frames on. The frame loop runs on
	 * its own thread, so the condition is read between two frames and the press is queued before
	 * the loop goes on: the frame that takes the press starts from the state that was read.
	 */
	protected boolean tapWhen(BooleanSupplier condition, int maxFrames, int x, int y) {
		for (int i = 0; i < maxFrames; i++) {
			boolean[] pressed = {false};
			betweenFrames(() -> {
				if (condition.getAsBoolean()) {
					device.press(x, y);
					pressed[0] = true;
				}
			});
			if (pressed[0]) {
				device.waitFrames(2);
				device.release(x, y);
				device.waitFrames(3);
				return true;
			}
			device.waitFrames(1);
		}
		return false;
	}

	/**
	 * True when the slot takes a tap on Spin: what Canvas_PlayGame, GameMain and Game_Rill9 check
	 * before they spin (the play result popup, state 6, takes no spin).
	 */
	protected static boolean slotTakesSpin() {
		Game_Rill9 slot = GameMain.gameSlot9;
		return Applet.getActiveCanvasId() == 50 && Applet.getActiveCanvasPtr().runState == 0
				&& GameMain.gameState == GameMain.GAME_STATE_RUN && GameMain.runState == 0 && GameMain.gameEvent.eventCnt == 0
				&& slot.runState != 2 && slot.resultDetail == 0
				&& (slot.step == Game_Rill9.SLOT_MAC_STEP_INPUT || slot.step == Game_Rill9.SLOT_MAC_STEP_RESULT && slot.tick > 10);
	}

	/** Taps Spin once the slot takes it and waits for the reels to stop; a play result popup is accepted. */
	protected void spin() {
		assertTrue(tapWhen(PlayerRun::slotTakesSpin, 600, 530, 1140));
		assertEquals(Game_Rill9.SLOT_MAC_STEP_RUN, GameMain.gameSlot9.step);
		assertTrue(waitFor(() -> GameMain.gameSlot9.step != Game_Rill9.SLOT_MAC_STEP_RUN, 400));
		if (GameMain.gameState == GameMain.GAME_STATE_PLAYRESULT)
			assertTrue(tapWhen(() -> GameMain.gameState == GameMain.GAME_STATE_PLAYRESULT && GameMain.runState_tick > 15, 100, 360, 1159));
	}

	/** Waits until the screen is on top and its fade-in has ended, so its buttons are set. */
	protected boolean waitScreen(int id) {
		return waitFor(() -> device.screen() == id && Applet.getActiveCanvasPtr().runState == 0, 600);
	}

	/** Splash, then a tap on the title. */
	protected void toMainMenu() {
		waitFor(() -> device.screen() == 2 && Applet.getActiveCanvasPtr().tick > 70, 600);
		device.tap(360, 640);
		waitScreen(3);
	}

	/** Main menu Start; on the first play the prologue is read to its end. */
	protected void toGallery() {
		toMainMenu();
		device.tap(130, 790);
		readIntro();
	}

	/** The intro that Start showed, if any, is read to its end; then the gallery. */
	protected void readIntro() {
		waitFor(() -> device.screen() == 75 || device.screen() == 60, 200);
		while (device.screen() == 75) {
			device.waitFrames(30);
			device.tap(360, 640);
		}
		waitScreen(60);
	}

	/** Gallery Start, then the woman's greeting, until the slot takes bets and taps. */
	protected void toPlay() {
		toGallery();
		playFromGallery();
	}

	protected void playFromGallery() {
		device.tap(610, 1240);
		waitScreen(50);
		waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_RUN && GameMain.runState == 0
				&& GameMain.gameSlot9.step == Game_Rill9.SLOT_MAC_STEP_INPUT && GameMain.gameSlot9.runState == 0, 500);
	}
}
