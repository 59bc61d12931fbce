package com.elmeVik.game.slotGirls_Go.lib;

import com.elmeVik.game.slotGirls_Go.Applet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/** Loads the game's assets: images, animations and text files. */
public class ClbLoader {
	public static myImage CreateImage(int id, int variantMask, int c) {
		return null;
	}

	public static AniContainer CreateAniContainer(int id) {
		return null;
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
