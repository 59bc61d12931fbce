package com.elmeVik.game.slotGirls_Go.data;

import static org.junit.Assert.assertEquals;

import com.elmeVik.game.slotGirls_Go.Applet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The women's figures: each woman loads her own, the hero none, and the strip step drawn is the one asked for. */
@RunWith(RobolectricTestRunner.class)
public class GameCharTest {
	@Test
	public void womenAreDrawnAtTheirStripStepTheHeroHasNoFigure() {
		Applet.testValue = "slotGirls_Go".getBytes();
		CharacterManager.init();
		assertEquals(0, CharacterManager.ChangeMotion(0, 0, 0));
		// woman 13 opens the second group of twelve, 200 resource ids on
		assertEquals(400, CharacterManager.ChangeMotion(13, 0, 0));

		((GameCharInfo_Woman)CharacterManager.character[13].charInfo).SetStripStep((byte)2);
		CharacterManager.DrawStrip(13, 360, 1200, 100, -1, 4, true, null);
		assertEquals(2, CharacterManager.character[13].charData.curCloth);
		CharacterManager.DrawStrip(13, 360, 1200, 100, 0, 4, true, null);
		assertEquals(0, CharacterManager.character[13].charData.curCloth);
		CharacterManager.DrawStrip(13, 360, 1200, 100, 9, 4, true, null);
		assertEquals(CharacterManager.STRIP_MAXNUM_NORMAL, CharacterManager.character[13].charData.curCloth);
	}
}
