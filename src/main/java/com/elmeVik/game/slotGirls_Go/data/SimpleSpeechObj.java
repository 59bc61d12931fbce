package com.elmeVik.game.slotGirls_Go.data;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.lib.ClbTextData;
import com.elmeVik.game.slotGirls_Go.lib.Graph;

/**
 * A single speech balloon shown by a scene event, over the figure of character charKind (0: no
 * figure). It runs until a key closes it.
 */
public class SimpleSpeechObj {
	int charKind;
	String text;
	boolean bEnd;

	public boolean Load(int a, int charKind, int charDir, int lineStart, int lineEnd, int charMotion, int charDrawKind, String text) {
		this.charKind = charKind;
		this.text = text == null ? "" : text;
		bEnd = false;
		if (charKind > 0) CharacterManager.ChangeMotion(charKind, charMotion, 0);
		return true;
	}

	public void Free() {
		if (charKind > 0) CharacterManager.FreeData(charKind);
	}

	/** Any key closes the balloon. */
	public void KeyControl(int key) {
		bEnd = true;
	}

	/** Below 0 once closed. */
	public int Run() {
		return bEnd ? -1 : 0;
	}

	public void Draw() {
		if (charKind > 0)
			CharacterManager.DrawStrip(charKind, Graph.lcd_cw, Graph.lcd_h - 71, 100, -1, 0, true, null);
		Applet.DrawSpeechBalloon(Graph.lcd_cw, 210, 460, 1, 1, 1, Applet.imgSpeechBalloon, null);
		Graph.SetColor(-1);
		ClbTextData.SetFont(4);
		ClbTextData.DrawMultiLineString(text, Graph.lcd_cw - 200, 200, 360, 2, 0, -1, cons.TEXT_GAP_NORMAL, -1);
		ClbTextData.SetFont(3);
	}
}
