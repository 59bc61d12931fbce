package com.elmeVik.game.slotGirls_Go.data;

import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;

/** A speech scene: the text file of an id, shown in one balloon until a key closes it. */
public class SceneSpeech {
	SimpleSpeechObj speech = new SimpleSpeechObj();

	/** False when there is no text file of that id. */
	public boolean LoadBinary(int id) {
		String text = ClbLoader.openStringFile(id, -1, 0);
		return text != null && speech.Load(0, 0, 0, -1, -1, 0, 0, text);
	}

	public void Free(boolean all) {
		speech.Free();
	}

	public void KeyControl(int key) {
		speech.KeyControl(key);
	}

	/** Below 0 once closed. */
	public int Run() {
		return speech.Run();
	}

	public void Draw() {
		speech.Draw();
	}
}
