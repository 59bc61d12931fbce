package com.elmeVik.game.slotGirls_Go.lib;

/** A 2D vector in the game's fixed point (cons.UNFIX turns it back into pixels). */
public class stVector2 {
	public int x;
	public int y;

	public stVector2() {
	}
}
