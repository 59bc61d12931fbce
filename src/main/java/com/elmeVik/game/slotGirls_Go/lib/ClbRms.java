package com.elmeVik.game.slotGirls_Go.lib;

import android.content.Context;

import com.elmeVik.game.slotGirls_Go.Applet;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The record store: one save file at a time, read or written field by field, in the app's private
 * files. Writes are kept in memory and reach the file at close. A read past the end, or after a
 * failed open, gives 0.
 */
public class ClbRms {
	private static String writeName;
	private static ByteArrayOutputStream writeBuf;
	private static DataOutputStream out;
	private static DataInputStream in;

	/** Reading: false when the file is missing. Writing: new contents; sizeHint is only the buffer's first size. */
	public static boolean open(String name, boolean write, int sizeHint) {
		if( write ) {
			writeName = name;
			writeBuf = new ByteArrayOutputStream(Math.max(sizeHint, 16));
			out = new DataOutputStream(writeBuf);
			return true;
		}
		try {
			in = new DataInputStream(new BufferedInputStream(Applet.context.openFileInput(name)));
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static void close() {
		if( out != null ) {
			try {
				OutputStream file = Applet.context.openFileOutput(writeName, Context.MODE_PRIVATE);
				writeBuf.writeTo(file);
				file.close();
			} catch (IOException e) {
			}
		}
		if( in != null ) {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
		in = null;
		out = null;
		writeBuf = null;
		writeName = null;
	}

	public static boolean Delete(String name) {
		return Applet.context.deleteFile(name);
	}

	public static int readByte() {
		try {
			return in.readByte();
		} catch (Exception e) {
			return 0;
		}
	}

	public static int readShort() {
		try {
			return in.readShort();
		} catch (Exception e) {
			return 0;
		}
	}

	public static int readInt() {
		try {
			return in.readInt();
		} catch (Exception e) {
			return 0;
		}
	}

	public static long readLong() {
		try {
			return in.readLong();
		} catch (Exception e) {
			return 0;
		}
	}

	public static void readByteArray(byte[] data, int off, int len) {
		try {
			in.readFully(data, off, len);
		} catch (Exception e) {
		}
	}

	public static void readLongArray(long[] data, int off, int len) {
		for( int i=0; i<len; ++i )
			data[off+i] = readLong();
	}

	public static void writeByte(int v) {
		try {
			out.writeByte(v);
		} catch (Exception e) {
		}
	}

	public static void writeShort(int v) {
		try {
			out.writeShort(v);
		} catch (Exception e) {
		}
	}

	public static void writeInt(int v) {
		try {
			out.writeInt(v);
		} catch (Exception e) {
		}
	}

	public static void writeLong(long v) {
		try {
			out.writeLong(v);
		} catch (Exception e) {
		}
	}

	public static void writeByteArray(byte[] data, int off, int len) {
		try {
			out.write(data, off, len);
		} catch (Exception e) {
		}
	}

	public static void writeLongArray(long[] data, int off, int len) {
		for( int i=0; i<len; ++i )
			writeLong(data[off+i]);
	}
}
