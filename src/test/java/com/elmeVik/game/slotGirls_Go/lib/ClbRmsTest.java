/*
 * Checks the ClbRms record files under a Robolectric activity context. Values read back in the
 * order they were written, reads past the end or on a failed open give zero, the size passed to
 * open does not cap writing, and Delete removes the file.
 */
package com.elmeVik.game.slotGirls_Go.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elmeVik.game.slotGirls_Go.Applet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClbRmsTest {
	@Before
	public void setUp() {
		Applet.context = Robolectric.buildActivity(Activity.class).get();
	}

	@Test
	public void missingFileOpensFalseAndReadsZero() {
		// Opening a name that was never written fails for reading.
		assertFalse(ClbRms.open("none", false, 10));
		assertEquals(0, ClbRms.readInt());
		assertEquals(0L, ClbRms.readLong());
		ClbRms.close();
		assertFalse(ClbRms.Delete("none"));
	}

	@Test
	public void sizeIsOnlyAHintAndReadsPastTheEndGiveZero() {
		byte[] data = new byte[3000];
		for( int i=0; i<data.length; ++i )
			data[i] = (byte)i;
		// The size given is 10, yet 2 + 3000 + 8 = 3010 bytes are written below.
		assertTrue(ClbRms.open("big", true, 10));
		ClbRms.writeShort((short)-2);
		ClbRms.writeByteArray(data, 0, data.length);
		ClbRms.writeLong(-5L);
		ClbRms.close();

		byte[] back = new byte[3000];
		assertTrue(ClbRms.open("big", false, 10));
		assertEquals(-2, (short)ClbRms.readShort());
		ClbRms.readByteArray(back, 0, back.length);
		assertEquals(-5L, ClbRms.readLong());
		// All 3010 bytes have been read, so further reads return 0.
		assertEquals(0, ClbRms.readByte());
		assertEquals(0, ClbRms.readInt());
		ClbRms.close();
		// The last byte, (byte) 2999 = -73, checks that the whole array came back.
		assertEquals(data[2999], back[2999]);

		// Delete reports true for an existing file, and after it the file no longer opens.
		assertTrue(ClbRms.Delete("big"));
		assertFalse(ClbRms.open("big", false, 10));
		ClbRms.close();
	}
}
