package com.elmeVik.game.slotGirls_Go.lib;

/**
 * How a drawing call mixes its pixels: kind 0 plain, 1 alpha, 2 lighten, 3 silhouette,
 * 4 additive flash, 6 darken; value is the strength and color the colour used.
 */
public class PixelOp {
	public int kind;
	public int value;
	public long color;

	public PixelOp() {
	}

	public static void set(PixelOp op, int kind, int value, long color) {
		op.kind = kind;
		op.value = value;
		op.color = color;
	}
}
