package com.elmeVik.game.slotGirls_Go.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.elmeVik.game.slotGirls_Go.Applet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/** Loads the game's assets: images, animations and text files. */
public class ClbLoader {
	/**
	 * Reads img/<id>.png (variant 0) and img/<id>_<v>.png for each bit v of variantMask (0 means
	 * variant 0 only); a missing variant falls back to variant 0. img/<id>.txt, if present, lists
	 * the frames as one "x,y,w,h" line each. A missing image gives null.
	 */
	public static myImage CreateImage(int id, int variantMask, int c) {
		Bitmap base = decodeImage("img/" + id + ".png");
		if (base == null) return null;
		if (variantMask == 0) variantMask = 1;
		Bitmap[] bitmaps = new Bitmap[32 - Integer.numberOfLeadingZeros(variantMask)];
		for (int v = 0; v < bitmaps.length; v++) {
			if ((variantMask & (1 << v)) == 0) continue;
			Bitmap b = v == 0 ? base : decodeImage("img/" + id + "_" + v + ".png");
			bitmaps[v] = b != null ? b : base;
		}
		Rect[] frames = null;
		try (InputStream in = Applet.assetM.open("img/" + id + ".txt")) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			ArrayList<Rect> list = new ArrayList<Rect>();
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() == 0) continue;
				String[] v = line.trim().split("\\s*,\\s*");
				int x = Integer.parseInt(v[0]), y = Integer.parseInt(v[1]);
				list.add(new Rect(x, y, x + Integer.parseInt(v[2]), y + Integer.parseInt(v[3])));
			}
			frames = list.toArray(new Rect[0]);
		} catch (IOException e) {
			// no frame list: the whole picture is frame 0
		}
		return new myImage(bitmaps, frames);
	}

	private static Bitmap decodeImage(String path) {
		try (InputStream in = Applet.assetM.open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	public static AniContainer CreateAniContainer(int id) {
		// null when the animation data has no animation of that id
		AniListPackManage.AniData data = Applet.aniPackManage.GetAniData(id);
		return data == null ? null : new AniContainer(data);
	}

	/** The whole text of the language's text file id (speech[/1]/str/id.txt), lines joined by '\n'. */
	public static String openStringFile(int id, int a, int b) {
		String dir = Applet.language == 1 ? ClbUtil.DirectoryCombine("speech", "1") : "speech";
		String[] line = getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine(dir, "str/" + id + ".txt")));
		return String.join("\n", line);
	}

	/** As openStringFile(id, a, b), with each separator turned into a line break. */
	public static String openStringFile(int id, int a, int b, char separator) {
		return openStringFile(id, a, b).replace(separator, '\n');
	}

	/** The lines of a UTF-8 asset text file, one entry each; none when it is missing. */
	public static String[] getFileStringsByLine(String path) {
		ArrayList<String> list = new ArrayList<String>();
		try (InputStream in = Applet.assetM.open(path)) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				list.add(line);
			}
		} catch (IOException e) {
			// a missing file gives no lines
		}
		return list.toArray(new String[0]);
	}
}
