package com.elmeVik.game.slotGirls_Go.lib;

/** PNG support of the engine: the CRC-32 table that PNG chunks are checked with. */
public class ClbPng {
	public static int[] crc_table;

	public static void make_crc_table() {
		crc_table = new int[256];
		for (int n = 0; n < 256; n++) {
			int c = n;
			for (int k = 0; k < 8; k++)
				c = (c & 1) != 0 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
			crc_table[n] = c;
		}
	}
}
