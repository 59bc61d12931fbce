package com.elmeVik.game.slotGirls_Go.util;

/** Prepares file access for the game's data files, which are read from the app's assets. */
public class FileManager {
	public static void Initialize() {
	}
}
