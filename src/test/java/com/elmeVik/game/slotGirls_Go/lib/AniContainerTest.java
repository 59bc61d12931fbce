package com.elmeVik.game.slotGirls_Go.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.cdata.GameEvtAction;
import com.elmeVik.game.slotGirls_Go.game.EvtAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The animations of ani/anidata.txt as the game plays them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AniContainerTest {
	Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);

	@Before
	public void setUp() {
		Applet.assetM = RuntimeEnvironment.getApplication().getAssets();
		Applet.aniPackManage = new AniListPackManage();
		Applet.aniPackManage.LoadAniPackManage();
		KeyAniManager.initialize();
		Applet.gPixelOp = new PixelOp();
		Graph.lcd_w = 720;
		Graph.lcd_h = 1280;
		Graph.gg = new Canvas(screen);
		Graph.ResetClip();
	}

	/** The picture of ani at frame, drawn at the screen's centre. */
	Bitmap painted(AniContainer ani, int frame) {
		screen.eraseColor(0);
		assertEquals(0, KeyAniManager.Paint_OP_Container_Ani(ani, frame, 360, 640, 0, 100, 100, 0, 0, 0, 0, 0xff000000L));
		return screen.copy(Bitmap.Config.ARGB_8888, false);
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

	/** The title, main menu and prologue greeting loop: never an end, and the picture moves. */
	@Test
	public void menuAnimationsKeepMoving() {
		for (int id : new int[] {10401, 10403, 10404, 10402}) {
			AniContainer ani = ClbLoader.CreateAniContainer(id);
			if (id == 10402) ani.curWrapIndex = 1;
			for (int i = 0; i < 1000; i++)
				assertEquals(0, AniContainer.Update(ani));
			assertFalse("animation " + id, painted(ani, ani.tick).sameAs(painted(ani, ani.tick + 13)));
		}
	}

	/** The prologue greets the next woman: a res_id_List id moved after loading shows her, not woman 1. */
	@Test
	public void prologueShowsTheWomanItsResourceIdNames() {
		AniContainer ani = ClbLoader.CreateAniContainer(10402);
		ani.curWrapIndex = 1;
		int first = painted(ani, 30).getPixel(360, 720);
		assertNotEquals(0, first);
		// progress 27: the fourth woman of the third group
		ani.res_id_List[1] += 2 * 200 + 3;
		int next = painted(ani, 30).getPixel(360, 720);
		assertNotEquals(0, next);
		assertNotEquals(first, next);
	}
}
