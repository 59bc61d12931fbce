package com.elmeVik.game.slotGirls_Go.lib;

/** Reads the animation data that ClbLoader.CreateAniContainer builds containers from. */
public class AniListPackManage {
	public AniListPackManage() {
	}

	public void LoadAniPackManage() {
	}
}
