package com.elmeVik.game.slotGirls_Go.lib;

/** The record store: one save file at a time, read or written field by field. */
public class ClbRms {
	public static boolean open(String name, boolean write, int sizeHint) {
		return false;
	}

	public static void close() {
	}

	public static boolean Delete(String name) {
		return false;
	}

	public static int readByte() {
		return 0;
	}

	public static int readShort() {
		return 0;
	}

	public static int readInt() {
		return 0;
	}

	public static long readLong() {
		return 0;
	}

	public static void readByteArray(byte[] data, int off, int len) {
	}

	public static void readLongArray(long[] data, int off, int len) {
	}

	public static void writeByte(int v) {
	}

	public static void writeShort(int v) {
	}

	public static void writeInt(int v) {
	}

	public static void writeLong(long v) {
	}

	public static void writeByteArray(byte[] data, int off, int len) {
	}

	public static void writeLongArray(long[] data, int off, int len) {
	}
}
