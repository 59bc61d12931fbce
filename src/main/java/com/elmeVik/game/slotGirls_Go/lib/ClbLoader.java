package com.elmeVik.game.slotGirls_Go.lib;

/** Loads the game's assets: images, animations and text files. */
public class ClbLoader {
	public static myImage CreateImage(int id, int variantMask, int c) {
		return null;
	}

	public static AniContainer CreateAniContainer(int id) {
		// null when the animation data has no animation of that id
		AniListPackManage.AniData data = com.elmeVik.game.slotGirls_Go.Applet.aniPackManage.GetAniData(id);
		return data == null ? null : new AniContainer(data);
	}

	public static String openStringFile(int id, int a, int b) {
		return null;
	}

	public static String openStringFile(int id, int a, int b, char separator) {
		return null;
	}

	public static String[] getFileStringsByLine(String path) {
		return new String[0];
	}
}
