package com.elmeVik.game.slotGirls_Go.stub;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the cloud save (the saved-games service: sign in, write one snapshot, read it
 * back). It keeps its one slot for real, in the file "cloudsave" among the app's private files,
 * and answers at once through the listener, where the real service answers on a thread of its own.
 */
public class CloudSave {
	private static final String SLOT = "cloudsave";

	public interface Listener {
		/** ok false: nothing written, or no snapshot to read. data: what was read. */
		void OnResult(boolean ok, byte[] data);
	}

	public static void Write(Context context, byte[] data, Listener listener) {
		try (OutputStream out = context.openFileOutput(SLOT, Context.MODE_PRIVATE)) {
			out.write(data);
		} catch (IOException e) {
			listener.OnResult(false, null);
			return;
		}
		listener.OnResult(true, null);
	}

	public static void Read(Context context, Listener listener) {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		try (InputStream in = context.openFileInput(SLOT)) {
			in.transferTo(data);
		} catch (IOException e) {
			listener.OnResult(false, null);
			return;
		}
		listener.OnResult(true, data.toByteArray());
	}
}
