package com.elmeVik.game.slotGirls_Go.device;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Host stand-in, not part of the game: the start command. It runs the program under Robolectric
 * the way a phone would (see Device) and reads commands from a script file or standard input:
 * tap X Y, drag X1 Y1 X2 Y2, back, wait N (frames), shot FILE.png, quit. After each command it
 * prints the screen on top and what the phone showed since the last command. The app's files
 * are kept in a data folder between runs, as a phone keeps them between starts.
 * Options (system properties, set by ./start): device.size=WxH, device.locale, device.data,
 * device.fresh, device.script.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDisplaySurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceRun {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(DeviceRun.class);
		for (Failure f : result.getFailures()) {
			System.out.println(f.getMessage());
			System.out.println(f.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws IOException {
		String locale = System.getProperty("device.locale", "");
		if (!locale.isEmpty()) RuntimeEnvironment.setQualifiers(locale);
		String[] size = System.getProperty("device.size", "720x1280").split("x");
		Path data = new File(System.getProperty("device.data", "target/device-data")).toPath().toAbsolutePath();
		Path appData = RuntimeEnvironment.getApplication().getDataDir().toPath();
		if (Boolean.getBoolean("device.fresh")) delete(data);
		copy(data, appData);

		Device device = new Device(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
		device.start();
		device.waitFrames(1);
		report(device, "start");
		String script = System.getProperty("device.script", "");
		try (BufferedReader in = new BufferedReader(script.isEmpty()
				? new InputStreamReader(System.in) : new FileReader(script))) {
			String line;
			while (!device.finished() && (line = in.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) continue;
				if (!command(device, line.split("\\s+"))) break;
				report(device, line);
			}
		}
		if (device.finished()) System.out.println("finished");
		device.stop();
		delete(data);
		copy(appData, data);
	}

	private static boolean command(Device device, String[] w) throws IOException {
		switch (w[0]) {
			case "tap":
				device.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				return true;
			case "drag":
				device.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				return true;
			case "back":
				device.back();
				return true;
			case "wait":
				device.waitFrames(Integer.parseInt(w[1]));
				return true;
			case "shot":
				device.shot(new File(w[1]));
				return true;
			case "quit":
				return false;
			default:
				System.out.println("unknown command: " + String.join(" ", w));
				return true;
		}
	}

	private static void report(Device device, String command) {
		System.out.println("> " + command + "  [screen " + device.screen() + "]");
		for (String line : device.news())
			if (!line.startsWith("LifecycleMonitor") && !line.startsWith("SystemFonts") && !line.startsWith("OverlayConfig"))
				System.out.println("  " + line);
		System.out.flush();
	}

	private static void copy(Path from, Path to) throws IOException {
		if (!Files.isDirectory(from)) return;
		try (Stream<Path> paths = Files.walk(from)) {
			for (Path p : (Iterable<Path>) paths::iterator) {
				Path target = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(target);
				else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	private static void delete(Path dir) throws IOException {
		if (!Files.exists(dir)) return;
		try (Stream<Path> paths = Files.walk(dir)) {
			paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
	}
}
