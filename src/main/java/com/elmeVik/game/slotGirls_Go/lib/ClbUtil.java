package com.elmeVik.game.slotGirls_Go.lib;

/** Utilities: random numbers, dates, byte-array helpers, paths and the value cipher of the saves. */
public class ClbUtil {
	public static void init() {
	}

	public static void SystemGC() {
	}

	public static long CurrentTimeMs() {
		return System.currentTimeMillis();
	}

	public static int Rand(int n) {
		return 0;
	}

	public static int Rand_2(int a, int b) {
		return a;
	}

	public static int GetCurrentDayTime(int kind) {
		return 0;
	}

	public static int GetCurrentDayTime(int kind, long timeMs) {
		return 0;
	}

	public static boolean CollisionRectPoint(int x, int y, int w, int h, int px, int py) {
		return false;
	}

	public static int CountNumberByCnt(long value, int cnt) {
		return 0;
	}

	public static int NumberCount(int value) {
		return 0;
	}

	public static void memset(byte[] data, int value, int start, int count) {
	}

	public static void memset(int[] data, int value, int start, int count) {
	}

	public static int readInt(byte[] data, int pos) {
		return 0;
	}

	public static void writeInt(int v, byte[] data, int pos) {
	}

	public static short readShort(byte[] data, int pos) {
		return 0;
	}

	public static void writeShort(short v, byte[] data, int pos) {
	}

	public static String DirectoryCombine(String dir, String name) {
		return dir + "/" + name;
	}

	public static String DirectoryCombine_FullPath(String path) {
		return path;
	}

	public static byte PackValueCipher(byte[] key, byte v) {
		return v;
	}

	public static short PackValueCipher(byte[] key, short v) {
		return v;
	}

	public static int PackValueCipher(byte[] key, int v) {
		return v;
	}

	public static long PackValueCipher(byte[] key, long v) {
		return v;
	}

	public static byte GetUnpackValueCipher(byte[] key, byte v) {
		return v;
	}

	public static short GetUnpackValueCipher(byte[] key, short v) {
		return v;
	}

	public static int GetUnpackValueCipher(byte[] key, int v) {
		return v;
	}

	public static long GetUnpackValueCipher(byte[] key, long v) {
		return v;
	}

	public static void SetPackCipherByArrayIndex(byte[] key, byte[] data, int index, int v) {
	}

	public static byte GetUnpackCipherByArrayIndex(byte[] key, byte[] data, int index) {
		return 0;
	}

	public static void SetPackCipherByArrayIndex2(byte[] key, byte[] data, int pos, short v) {
	}

	public static short GetUnpackCipherByArrayIndex2(byte[] key, byte[] data, int pos) {
		return 0;
	}

	public static void SetPackCipherByLongArrayIndex(byte[] key, long[] data, int index, long v) {
	}

	public static long GetUnpackCipherByLongArrayIndex(byte[] key, long[] data, int index) {
		return 0;
	}

	public static void PackCipherArrayMemset(byte[] key, byte[] data, int value, int start, int count) {
	}

	public static void PackCipherLongArrayMemset(byte[] key, long[] data, int value, int start, int count) {
	}
}
