package com.elmeVik.game.slotGirls_Go.lib;

import com.elmeVik.game.slotGirls_Go.data.SceneSpeech;

/** Runs scene scripts: holds the speech scene that is playing. */
public class ScriptEngine {
	public SceneSpeech curFileSpeechObj;

	public void Initialize() {
		curFileSpeechObj = null;
	}

	public void SetCurFileSpeechObj(SceneSpeech speech) {
		curFileSpeechObj = speech;
	}
}
