/*
 * Checks ClbUtil's keyed packing: packing then unpacking returns the value at each of byte, short,
 * int and long width, only zero packs to zero, and the result depends on the key's bytes. It also
 * checks that the array setters and memset helpers read back, and that Rand and Rand_2 stay in
 * range.
 */
package com.elmeVik.game.slotGirls_Go.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.elmeVik.game.slotGirls_Go.cons;

import org.junit.Test;

public class ClbUtilTest {
	/**
	 * Each char keeps only its low 8 bits as a byte.
	 */
	static byte[] key(String s) {
		byte[] k = new byte[s.length()];
		for( int i=0; i<k.length; ++i )
			k[i] = (byte)s.charAt(i);
		return k;
	}

	@Test
	public void cipherRoundTripsEachWidthKeepsZeroAndDependsOnKey() {
		byte[] k = key(cons.TEST_VALUE);
		// The values hit the edges of every width; a cast narrows them first, so 255 is tested as
		// the byte -1 and 32767 as the byte -1 too.
		long[] values = {0, 1, -1, 7, 127, -128, 255, 32767, -32768, 10000, 123456789, Integer.MAX_VALUE, Integer.MIN_VALUE,
				7999999999999999999L, Long.MIN_VALUE};
		for( long v : values ) {
			assertEquals((byte)v, ClbUtil.GetUnpackValueCipher(k, ClbUtil.PackValueCipher(k, (byte)v)));
			assertEquals((short)v, ClbUtil.GetUnpackValueCipher(k, ClbUtil.PackValueCipher(k, (short)v)));
			assertEquals((int)v, ClbUtil.GetUnpackValueCipher(k, ClbUtil.PackValueCipher(k, (int)v)));
			assertEquals(v, ClbUtil.GetUnpackValueCipher(k, ClbUtil.PackValueCipher(k, v)));
			// Only 0 packs to 0, at long width.
			assertEquals(v == 0, ClbUtil.PackValueCipher(k, v) == 0);
			// the same key always gives the same packed value
			assertEquals(ClbUtil.PackValueCipher(key(cons.TEST_VALUE), v), ClbUtil.PackValueCipher(k, v));
		}
		// All 256 byte values, -128 through 127, round-trip.
		for( int b = -128; b < 128; ++b )
			assertEquals((byte)b, ClbUtil.GetUnpackValueCipher(k, ClbUtil.PackValueCipher(k, (byte)b)));
		assertNotEquals(ClbUtil.PackValueCipher(k, 5000L), ClbUtil.PackValueCipher(key("other"), 5000L));
		// values packed before Applet.testValue exists
		assertEquals(0, ClbUtil.PackValueCipher(null, 0L));
	}

	@Test
	public void arraysReadBackWhatWasSetAndZeroAfterMemset() {
		byte[] k = key(cons.TEST_VALUE);
		byte[] data = new byte[30];
		ClbUtil.SetPackCipherByArrayIndex2(k, data, 0, (short)300);
		ClbUtil.SetPackCipherByArrayIndex(k, data, 3, 200);
		assertEquals(300, ClbUtil.GetUnpackCipherByArrayIndex2(k, data, 0));
		// 200 was stored at byte width, so it reads back as (byte) 200 = -56.
		assertEquals((byte)200, ClbUtil.GetUnpackCipherByArrayIndex(k, data, 3));

		// After the whole array is cleared, reads anywhere give 0, since 0 packs to 0.
		ClbUtil.PackCipherArrayMemset(k, data, 0, 0, data.length);
		assertEquals(0, ClbUtil.GetUnpackCipherByArrayIndex2(k, data, 0));
		assertEquals(0, ClbUtil.GetUnpackCipherByArrayIndex(k, data, 28));

		long[] dates = new long[2];
		ClbUtil.SetPackCipherByLongArrayIndex(k, dates, 1, 1700000000000L);
		assertEquals(1700000000000L, ClbUtil.GetUnpackCipherByLongArrayIndex(k, dates, 1));
		ClbUtil.PackCipherLongArrayMemset(k, dates, 0, 0, dates.length);
		assertEquals(0, ClbUtil.GetUnpackCipherByLongArrayIndex(k, dates, 1));
	}

	@Test
	public void randomNumbersStayInTheirRange() {
		// Rand(4) must give 0 to 3 and Rand_2(30, 33) 30 to 32; the two flags require both ends to
		// come up together at least once in 2000 draws.
		boolean low = false, high = false;
		for( int i=0; i<2000; ++i ) {
			int r = ClbUtil.Rand(4);
			int r2 = ClbUtil.Rand_2(30, 33);
			assertTrue(r >= 0 && r < 4 && r2 >= 30 && r2 < 33);
			low |= r == 0 && r2 == 30;
			high |= r == 3 && r2 == 32;
		}
		assertTrue(low && high);
	}
}
