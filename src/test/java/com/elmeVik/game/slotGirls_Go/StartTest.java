package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.device.Device;
import com.elmeVik.game.slotGirls_Go.device.ShadowDisplaySurfaceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDisplaySurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	private Device device;

	@Before
	public void start() {
		device = new Device(360, 640);
		device.start();
	}

	@After
	public void stop() {
		device.stop();
	}

	@Test
	public void splashTitleThenMainMenuAndBackEnds() {
		assertTrue(device.waitScreen(1, 5));
		assertTrue(device.waitScreen(2, 300));
		device.waitFrames(70);
		device.back();
		assertTrue(device.waitScreen(3, 100));
		device.waitFrames(30);
		device.back();
		assertTrue(device.finished());
	}
}
