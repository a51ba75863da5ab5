import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts UltimatePoker once per test JVM, as the phone does, in MicroEmulator's headless mode
 * as a 360x640 phone, and drives the game through Main as keys and touches would.
 */
public abstract class Phone {
	static Main g;

	@BeforeClass
	public static void start() throws Exception {
		if (g != null)
			return;
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"--resizableDevice", "360", "640", "UltimatePoker" });
		long end = System.currentTimeMillis() + 20000;
		while (g == null && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			if (MIDletBridge.getCurrentMIDlet() != null
					&& Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof Main)
				g = (Main) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
		}
	}

	interface Cond {
		boolean ok();
	}

	/** Waits up to 10 s for c, as frames run; false if it never held. */
	static boolean waitFor(Cond c) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!c.ok()) {
			if (System.currentTimeMillis() > end)
				return false;
			Thread.sleep(10);
		}
		return true;
	}

	static void key(int keyCode) {
		g.keyPressed(keyCode);
		g.keyReleased(keyCode);
	}

	/** Game action keys as the phone maps them (UP, FIRE, ...). */
	static void action(int gameAction) {
		key(g.getKeyCode(gameAction));
	}

	/** Press and release at a world position (-1..1, y up), as Game draws it. */
	static void tap(float x, float y) {
		int px = g.mGame.XPos(x), py = g.mGame.YPos(y);
		g.pointerPressed(px, py);
		g.pointerReleased(px, py);
	}
}
