package com.elmeVik.game.slotGirls_Go.lib;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * Draws text: the current font, three text slots with word-wrapped pages, and plain strings.
 * Sizes are in lcd units and text is drawn in Graph's current colour. A line breaks at '\n' or
 * at the two characters "\n" (as the text files write it); "$y" turns the following text yellow
 * and "$w" white.
 */
public class ClbTextData {
	public static String[] pText = new String[3];

	/** Text size of fonts 1 to 5 (index 0 is not used); 3 is the default, 4 and 5 are bold. */
	static final int[] FONT_SIZE = {22, 18, 20, 22, 24, 26};

	static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	static int curIndex;
	static String[][] slotLine = new String[3][];
	static int[] slotPageLine = new int[3];

	public static void initialize() {
		curIndex = 0;
		SetFont(3);
	}

	public static void SetFont(int font) {
		paint.setTextSize(FONT_SIZE[font]);
		paint.setTypeface(font >= 4 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
	}

	public static void SetTextIndex(int slot) {
		curIndex = slot;
	}

	/** Wraps text into lines of at most w in the current font, h / lineGap lines to a page. */
	public static void WordWrapingPage(String text, int w, int h, int lineGap, int slot) {
		pText[slot] = text;
		slotLine[slot] = wrap(text, w);
		slotPageLine[slot] = Math.max(1, h / lineGap);
	}

	public static int GetParsingTextTotalLine() {
		return slotLine[curIndex] == null ? 0 : slotLine[curIndex].length;
	}

	/** Draws the first page of the current slot, line i at y + i * lineGap. */
	public static void DrawCurPageText(int x, int y, int ah, int av, int lineGap, int color) {
		String[] line = slotLine[curIndex];
		if (line == null) return;
		for (int i = 0; i < line.length && i < slotPageLine[curIndex]; i++) {
			drawLine(line[i], x, y + i * lineGap, ah, av, color);
		}
	}

	public static void DrawString(String str, int x, int y, int ah, int av, int a, int color, int b) {
		drawLine(str, x, y, ah, av, color);
	}

	public static void DrawString_Simple(String str, int x, int y, int ah, int av) {
		drawLine(str, x, y, ah, av, -1);
	}

	public static int GetStringWidth(String str) {
		return str == null ? 0 : (int) Math.ceil(width(str, 0, str.length()));
	}

	/**
	 * Wraps str to width w and draws at most maxLine lines from the left edge x, the first line
	 * centred on y; lineGap 0 takes the font's own spacing.
	 */
	public static void DrawMultiLineString(String str, int x, int y, int w, int maxLine, int a, int color, int lineGap, int p9) {
		if (str == null) return;
		String[] line = wrap(str, w);
		int gap = lineGap > 0 ? lineGap : (int) paint.getFontSpacing();
		for (int i = 0; i < line.length && i < maxLine; i++) {
			drawLine(line[i], x, y + i * gap, 0, 1, color);
		}
	}

	/** Splits text at its line breaks and between words so that no line is wider than w. */
	static String[] wrap(String text, int w) {
		ArrayList<String> out = new ArrayList<String>();
		if (text == null) return new String[0];
		String colour = "";
		for (String para : text.replace("\\n", "\n").split("\n", -1)) {
			String line = colour;
			boolean empty = true;
			for (String word : para.split(" ")) {
				String next = empty ? line + word : line + " " + word;
				if (!empty && width(next, 0, next.length()) > w) {
					out.add(line);
					colour = lastColour(line, colour);
					next = colour + word;
				}
				line = next;
				empty = false;
				// a word wider than a whole line is cut where the line is full
				while (width(line, 0, line.length()) > w && line.length() > colour.length() + 1) {
					int cut = line.length() - 1;
					while (cut > colour.length() + 1 && width(line, 0, cut) > w) cut--;
					out.add(line.substring(0, cut));
					colour = lastColour(line.substring(0, cut), colour);
					line = colour + line.substring(cut);
				}
			}
			out.add(line);
			colour = lastColour(line, colour);
		}
		return out.toArray(new String[0]);
	}

	/** The last colour escape in line, or colour if it has none. */
	static String lastColour(String line, String colour) {
		int i = Math.max(line.lastIndexOf("$y"), line.lastIndexOf("$w"));
		return i < 0 ? colour : line.substring(i, i + 2);
	}

	/** Width of str[start, end) without its colour escapes. */
	static float width(String str, int start, int end) {
		float w = 0;
		int s = start;
		for (int i = start; i < end; i++) {
			if (escape(str, i, end) != 0) {
				w += paint.measureText(str, s, i);
				s = ++i + 1;
			}
		}
		return w + paint.measureText(str, s, end);
	}

	/** The colour of an escape at i, or 0 if there is none. */
	static int escape(String str, int i, int end) {
		if (str.charAt(i) != '$' || i + 1 >= end) return 0;
		char c = str.charAt(i + 1);
		return c == 'y' ? 0xffffff00 : c == 'w' ? 0xffffffff : 0;
	}

	/** One line anchored at (x, y), in color or, for -1, Graph's colour; escapes change it. */
	static void drawLine(String str, int x, int y, int ah, int av, int color) {
		if (str == null) return;
		Canvas c = Graph.beginDraw();
		if (c == null) return;
		Paint.FontMetrics fm = paint.getFontMetrics();
		float left = x - width(str, 0, str.length()) * ah / 2;
		float base = av == 0 ? y - fm.ascent : av == 1 ? y - (fm.ascent + fm.descent) / 2 : y - fm.descent;
		paint.setColor(color == -1 ? Graph.curColor : color);
		int s = 0;
		for (int i = 0; i < str.length(); i++) {
			int col = escape(str, i, str.length());
			if (col != 0) {
				c.drawText(str, s, i, left, base, paint);
				left += paint.measureText(str, s, i);
				paint.setColor(col);
				s = ++i + 1;
			}
		}
		c.drawText(str, s, str.length(), left, base, paint);
		c.restore();
	}
}
