package com.elmeVik.game.slotGirls_Go;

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

import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: each test starts the program on the phone stand-in (display 720x1280,
 * so taps are in the game's own units) and walks the screens as a player does.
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
		device.tap(610, 1240);
		waitScreen(50);
		waitFor(() -> GameMain.gameState == GameMain.GAME_STATE_RUN && GameMain.runState == 0
				&& GameMain.gameSlot9.step == Game_Rill9.SLOT_MAC_STEP_INPUT && GameMain.gameSlot9.runState == 0, 500);
	}
}
