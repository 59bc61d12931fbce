package com.elmeVik.game.slotGirls_Go.lib;

/** Draws text: the current font, three text slots with word-wrapped pages, and plain strings. */
public class ClbTextData {
	public static String[] pText;

	public static void initialize() {
	}

	public static void SetFont(int font) {
	}

	public static void SetTextIndex(int slot) {
	}

	public static void WordWrapingPage(String text, int w, int h, int lineGap, int slot) {
	}

	public static int GetParsingTextTotalLine() {
		return 0;
	}

	public static void DrawCurPageText(int x, int y, int ah, int av, int lineGap, int color) {
	}

	public static void DrawString(String str, int x, int y, int ah, int av, int a, int color, int b) {
	}

	public static void DrawString_Simple(String str, int x, int y, int ah, int av) {
	}

	public static int GetStringWidth(String str) {
		return 0;
	}

	public static void DrawMultiLineString(String str, int x, int y, int right, int p5, int a, int color, int lineGap, int p9) {
	}
}
