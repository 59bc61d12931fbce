package com.elmeVik.game.slotGirls_Go.lib;

import com.elmeVik.game.slotGirls_Go.Applet;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the animation data that ClbLoader.CreateAniContainer builds containers from: the asset
 * ani/anidata.txt, whose head tells its format.
 */
public class AniListPackManage {
	public static final String ANI_DATA_FILE = "ani/anidata.txt";

	/** One animation: its image ids (copied into res_id_List) and its segments. */
	public static class AniData {
		int[] res;
		Segment[] segs;
	}

	/** Frames 0 to length-1; past the end it plays again from loopFrom, or has ended when loopFrom is -1. */
	public static class Segment {
		int length;
		int loopFrom;
		Part[] parts;
	}

	/** Frame `frame` of image res_id_List[res], moved by its keys: tick, x, y, scale, alpha each. */
	public static class Part {
		int res;
		int frame;
		int[] keys;
	}

	HashMap<Integer, AniData> aniList = new HashMap<Integer, AniData>();

	public AniListPackManage() {
	}

	public void LoadAniPackManage() {
		aniList.clear();
		try (InputStream in = Applet.assetM.open(ANI_DATA_FILE)) {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			AniData ani = null;
			ArrayList<Segment> segs = new ArrayList<Segment>();
			ArrayList<Part> parts = new ArrayList<Part>();
			String line;
			while ((line = reader.readLine()) != null) {
				String[] v = line.trim().split("\\s+");
				if (v[0].equals("ani")) {
					ani = new AniData();
					segs = new ArrayList<Segment>();
					for (int i = 1; i < v.length; i++)
						aniList.put(Integer.parseInt(v[i]), ani);
				} else if (v[0].equals("res")) {
					ani.res = new int[v.length - 1];
					for (int i = 1; i < v.length; i++)
						ani.res[i - 1] = Integer.parseInt(v[i]);
				} else if (v[0].equals("seg")) {
					Segment seg = new Segment();
					seg.length = Integer.parseInt(v[1]);
					seg.loopFrom = Integer.parseInt(v[2]);
					parts = new ArrayList<Part>();
					seg.parts = new Part[0];
					segs.add(seg);
					ani.segs = segs.toArray(new Segment[0]);
				} else if (v[0].equals("part")) {
					Part part = new Part();
					part.res = Integer.parseInt(v[1]);
					part.frame = Integer.parseInt(v[2]);
					part.keys = new int[(v.length - 3) * 5];
					for (int i = 3; i < v.length; i++) {
						String[] k = v[i].split(",");
						for (int j = 0; j < 5; j++)
							part.keys[(i - 3) * 5 + j] = Integer.parseInt(k[j]);
					}
					parts.add(part);
					segs.get(segs.size() - 1).parts = parts.toArray(new Part[0]);
				}
			}
		} catch (IOException e) {
			// no animation data: every CreateAniContainer gives null
		}
	}

	/** The animation of that id, or null when the data has none. */
	AniData GetAniData(int id) {
		return aniList.get(id);
	}
}
