package com.elmeVik.game.slotGirls_Go.lib;

/** The engine's network layer; the game talks to its services through util.NetworkManager. */
public class ClbNet {
	public static void init() {
	}
}
