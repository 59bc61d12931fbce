package com.elmeVik.game.slotGirls_Go.lib;

/** One entry of Applet's canvas stack: the screen id, its parameter and its canvas. */
public class CanvasData {
	public int id;
	public int param;
	public ClbCanvas canvas;

	public CanvasData(int id, int param, ClbCanvas canvas) {
		this.id = id;
		this.param = param;
		this.canvas = canvas;
	}
}
