/*
 * Checks ClbLoader.CreateImage against the app's assets: an unknown id gives null, a variant mask
 * builds the variants an image has and reuses variant 0 for the other bits, and a frame list sets
 * how many frames have a width.
 */
package com.elmeVik.game.slotGirls_Go.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.elmeVik.game.slotGirls_Go.Applet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClbLoaderImageTest {
	@Test
	public void createImageReadsVariantsAndFramesOfTheAsset() {
		Applet.assetM = RuntimeEnvironment.getApplication().getAssets();
		// Id 9999 has no asset, so the result is null rather than an exception.
		assertNull(ClbLoader.CreateImage(9999, 0, 0));

		// 601 has variants 1 and 2 of its own; the other bits of the mask fall back to variant 0
		myImage frame = ClbLoader.CreateImage(601, 255, 0);
		assertNotNull(frame.getVariant(1));
		assertNotSame(frame.getVariant(0), frame.getVariant(1));
		// Bit 7 gets the very same object as variant 0, not a copy; index 8 lies beyond the mask's
		// eight bits and gives null.
		assertSame(frame.getVariant(0), frame.getVariant(7));
		assertNull(frame.getVariant(8));
		assertEquals(frame.getVariant(0).getWidth(), myImage.getWidth_Image(frame, 0));
		assertEquals(0, myImage.getWidth_Image(frame, 1));

		// 1003 lists its frames in 1003.txt: the last is frame 15
		myImage digits = ClbLoader.CreateImage(1003, 0, 0);
		assertEquals(18, myImage.getWidth_Image(digits, 1));
		assertEquals(26, myImage.getWidth_Image(digits, 15));
		// Index 16 lies past the last frame, 15, and gives a width of 0 rather than an error.
		assertEquals(0, myImage.getWidth_Image(digits, 16));
		// Mask 0 builds no variant besides variant 0.
		assertNull(digits.getVariant(1));
	}
}
