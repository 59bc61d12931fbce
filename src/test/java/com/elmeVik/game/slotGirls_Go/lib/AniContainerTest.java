package com.elmeVik.game.slotGirls_Go.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.cdata.GameEvtAction;
import com.elmeVik.game.slotGirls_Go.game.EvtAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The animations of ani/anidata.txt as the game plays them. */
@RunWith(RobolectricTestRunner.class)
public class AniContainerTest {
	@Before
	public void setUp() {
		Applet.assetM = RuntimeEnvironment.getApplication().getAssets();
		Applet.aniPackManage = new AniListPackManage();
		Applet.aniPackManage.LoadAniPackManage();
		KeyAniManager.initialize();
		Applet.gPixelOp = new PixelOp();
	}

	/** The stage-clear event ends when its one-shot animation reports its end, before its own limit of 120 ticks. */
	@Test
	public void stageClearEventEndsWithItsAnimation() {
		GameEvtAction events = new GameEvtAction();
		events.init();
		events.Set(0, EvtAction.EVEACT_STAGE_CLEAR, 0, 0, 0, 0, 0, 0, 0);
		assertNotNull(events.eventPart[0].aniContainer[0]);
		int frames = 0;
		while (events.eventCnt > 0 && frames < 200) {
			events.Run();
			events.Draw();
			frames++;
		}
		assertTrue("ended after " + frames + " frames", frames > 10 && frames <= 120);
	}

	/** The title, main menu and prologue greeting loop: they never report an end, however long they run. */
	@Test
	public void menuAnimationsKeepPlaying() {
		for (int id : new int[] {10401, 10403, 10404, 10402}) {
			AniContainer ani = ClbLoader.CreateAniContainer(id);
			if (id == 10402) ani.curWrapIndex = 1;
			for (int i = 0; i < 1000; i++)
				assertEquals(0, AniContainer.Update(ani));
			assertEquals(0, KeyAniManager.Paint_OP_Container_Ani(ani, ani.tick, 360, 640, 0, 100, 100, 0, 0, 0, 0, 0xff000000L));
		}
	}
}
