package com.elmeVik.game.slotGirls_Go;

/** Keeps the slots of view resources that screens may share. */
public class ResourceManager {
	public static Object[] viewRes;

	public static void init_viewRes(int count) {
		viewRes = new Object[count];
	}
}
