package com.elmeVik.game.slotGirls_Go.lib;

/** A loaded picture: its frames and variants, as ClbLoader.CreateImage reads them. */
public class myImage {
	public static int getWidth_Image(myImage img, int frame) {
		return 0;
	}

	public static int getHeight_Image(myImage img, int frame) {
		return 0;
	}
}
