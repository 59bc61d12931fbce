package com.elmeVik.game.slotGirls_Go.lib;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

/** Utilities: random numbers, dates, byte-array helpers, paths and the value cipher of the saves. */
public class ClbUtil {
	private static Random random = new Random();

	public static void init() {
		random = new Random();
	}

	public static void SystemGC() {
		System.gc();
	}

	public static long CurrentTimeMs() {
		return System.currentTimeMillis();
	}

	/** 0 to n-1. */
	public static int Rand(int n) {
		return random.nextInt(n);
	}

	/** a to b-1. */
	public static int Rand_2(int a, int b) {
		return a + random.nextInt(b - a);
	}

	/** kind 0 year, 1 month (1-12), 2 day, 3 hour, 4 minute, 5 second of now; 0 for other kinds. */
	public static int GetCurrentDayTime(int kind) {
		return GetCurrentDayTime(kind, CurrentTimeMs() / 1000);
	}

	/** The same fields of a time given in seconds. */
	public static int GetCurrentDayTime(int kind, long sec) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(sec * 1000);
		switch( kind ) {
		case 0:	return cal.get(Calendar.YEAR);
		case 1:	return cal.get(Calendar.MONTH) + 1;
		case 2:	return cal.get(Calendar.DAY_OF_MONTH);
		case 3:	return cal.get(Calendar.HOUR_OF_DAY);
		case 4:	return cal.get(Calendar.MINUTE);
		case 5:	return cal.get(Calendar.SECOND);
		}
		return 0;
	}

	/** True when (px, py) lies inside the rectangle at (x, y) of size w x h. */
	public static boolean CollisionRectPoint(int x, int y, int w, int h, int px, int py) {
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	/** How many groups of base cnt the value has: 12345 in groups of 10000 is 2; 0 is 1. */
	public static int CountNumberByCnt(long value, int cnt) {
		int n = 1;
		for( ; value >= cnt; value /= cnt )
			n++;
		return n;
	}

	/** Decimal digits of the value; 0 has 1. */
	public static int NumberCount(int value) {
		return CountNumberByCnt(value, 10);
	}

	public static void memset(byte[] data, int value, int start, int count) {
		Arrays.fill(data, start, start + count, (byte)value);
	}

	public static void memset(int[] data, int value, int start, int count) {
		Arrays.fill(data, start, start + count, value);
	}

	// Byte order of the helpers below: high byte first.
	public static int readInt(byte[] data, int pos) {
		return ((data[pos] & 0xff) << 24) | ((data[pos+1] & 0xff) << 16) | ((data[pos+2] & 0xff) << 8) | (data[pos+3] & 0xff);
	}

	public static void writeInt(int v, byte[] data, int pos) {
		data[pos] = (byte)(v >> 24);
		data[pos+1] = (byte)(v >> 16);
		data[pos+2] = (byte)(v >> 8);
		data[pos+3] = (byte)v;
	}

	public static short readShort(byte[] data, int pos) {
		return (short)(((data[pos] & 0xff) << 8) | (data[pos+1] & 0xff));
	}

	public static void writeShort(short v, byte[] data, int pos) {
		data[pos] = (byte)(v >> 8);
		data[pos+1] = (byte)v;
	}

	public static String DirectoryCombine(String dir, String name) {
		return dir + "/" + name;
	}

	public static String DirectoryCombine_FullPath(String path) {
		return path;
	}

	/*
	 * The value cipher. A value is multiplied by an odd number made from the key; the product is
	 * kept at the value's own width, so 0 stays 0, no other value packs to 0, and the inverse of
	 * that number (mod 2^64, so at every width) brings each byte, short, int and long back
	 * exactly. It depends only on the key, never on where the value is kept. A null key (values
	 * made before Applet.testValue exists) counts as an empty one.
	 */
	private static long CipherMul(byte[] key) {
		long h = 0xcbf29ce484222325L;
		if( key != null ) {
			for( byte b : key )
				h = (h ^ (b & 0xff)) * 0x100000001b3L;
		}
		return h | 1;
	}

	private static long CipherInv(byte[] key) {
		long m = CipherMul(key);
		// Newton's step doubles the correct low bits: 3 (every odd m is its own inverse mod 8), then 6 ... 96.
		long x = m;
		for( int i=0; i<5; ++i )
			x *= 2 - m * x;
		return x;
	}

	public static byte PackValueCipher(byte[] key, byte v) {
		return (byte)(v * CipherMul(key));
	}

	public static short PackValueCipher(byte[] key, short v) {
		return (short)(v * CipherMul(key));
	}

	public static int PackValueCipher(byte[] key, int v) {
		return (int)(v * CipherMul(key));
	}

	public static long PackValueCipher(byte[] key, long v) {
		return v * CipherMul(key);
	}

	public static byte GetUnpackValueCipher(byte[] key, byte v) {
		return (byte)(v * CipherInv(key));
	}

	public static short GetUnpackValueCipher(byte[] key, short v) {
		return (short)(v * CipherInv(key));
	}

	public static int GetUnpackValueCipher(byte[] key, int v) {
		return (int)(v * CipherInv(key));
	}

	public static long GetUnpackValueCipher(byte[] key, long v) {
		return v * CipherInv(key);
	}

	/** Stores the low byte of v, packed. */
	public static void SetPackCipherByArrayIndex(byte[] key, byte[] data, int index, int v) {
		data[index] = PackValueCipher(key, (byte)v);
	}

	public static byte GetUnpackCipherByArrayIndex(byte[] key, byte[] data, int index) {
		return GetUnpackValueCipher(key, data[index]);
	}

	/** A packed short in the two bytes at pos and pos+1. */
	public static void SetPackCipherByArrayIndex2(byte[] key, byte[] data, int pos, short v) {
		writeShort(PackValueCipher(key, v), data, pos);
	}

	public static short GetUnpackCipherByArrayIndex2(byte[] key, byte[] data, int pos) {
		return GetUnpackValueCipher(key, readShort(data, pos));
	}

	public static void SetPackCipherByLongArrayIndex(byte[] key, long[] data, int index, long v) {
		data[index] = PackValueCipher(key, v);
	}

	public static long GetUnpackCipherByLongArrayIndex(byte[] key, long[] data, int index) {
		return GetUnpackValueCipher(key, data[index]);
	}

	public static void PackCipherArrayMemset(byte[] key, byte[] data, int value, int start, int count) {
		memset(data, PackValueCipher(key, (byte)value), start, count);
	}

	public static void PackCipherLongArrayMemset(byte[] key, long[] data, int value, int start, int count) {
		Arrays.fill(data, start, start + count, PackValueCipher(key, (long)value));
	}
}
