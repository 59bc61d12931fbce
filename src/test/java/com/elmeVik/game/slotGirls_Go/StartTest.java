package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends PlayerRun {
	@Test
	public void splashTitleThenMainMenuAndBackEnds() {
		assertTrue(waitFor(() -> device.screen() == 1, 5));
		assertTrue(waitFor(() -> device.screen() == 2, 300));
		toMainMenu();
		assertEquals(3, device.screen());
		device.back();
		assertTrue(device.finished());
	}
}
