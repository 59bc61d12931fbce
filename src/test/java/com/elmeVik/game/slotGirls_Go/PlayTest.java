package com.elmeVik.game.slotGirls_Go;

import static org.junit.Assert.assertEquals;

import com.elmeVik.game.slotGirls_Go.game.GameMain;

import org.junit.Test;

public class PlayTest extends PlayerRun {
	@Test
	public void startPlayFromTheMenuThroughThePrologueAndGallery() {
		toPlay();
		assertEquals(50, device.screen());
		assertEquals(GameMain.GAME_STATE_RUN, GameMain.gameState);
	}
}
