package com.elmeVik.game.slotGirls_Go.device;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/** Host stand-in, not part of the game: gives every SurfaceView the device's display. */
@Implements(SurfaceView.class)
public class ShadowDisplaySurfaceView extends ShadowSurfaceView {
	@Implementation
	protected SurfaceHolder getHolder() {
		return Device.current.display;
	}
}
