package com.elmeVik.game.slotGirls_Go.lib;

/** The layered standing figure of a character; curCloth is the strip step she is drawn at. */
public class StandingChara {
	public int curCloth;
}
