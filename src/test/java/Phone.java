import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts UltimatePoker once per test JVM, as the phone does, in MicroEmulator's headless mode
 * as a 640x360 (landscape) phone, and drives the game through Main as keys and touches would.
 */
public abstract class Phone {
	static Main g;
	// What the game asked the phone to open (platformRequest), in order.
	static java.util.List<String> urls = new java.util.Vector<String>();

	@BeforeClass
	public static void start() throws Exception {
		if (g != null)
			return;
		Message.addListener((level, title, text, e) -> urls.add(text));
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"--resizableDevice", "640", "360", "UltimatePoker" });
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

	/** From the ad screen as a player goes, F2 to the splash and a key to the menu. */
	static void toMenu() throws InterruptedException {
		assertTrue(waitFor(() -> M.GameScreen != 0));
		if (M.GameScreen == 1)
			key(-7);
		else // a later test in the same run starts again from the splash
			M.GameScreen = 2;
		key(-7);
		assertEquals(3, M.GameScreen);
	}

	/** To the menu as toMenu goes, then by keys to the account screen. */
	static void toAccount() throws InterruptedException {
		toMenu();
		action(javax.microedition.lcdui.Canvas.FIRE);
		assertEquals(8, M.GameScreen);
	}

	static void key(int keyCode) {
		g.keyPressed(keyCode);
		g.keyReleased(keyCode);
	}

	/** Game action keys as the phone maps them (UP, FIRE, ...). */
	static void action(int gameAction) {
		key(g.getKeyCode(gameAction));
	}

	/** A card as the game numbers it: rank "23456789TJQKA" plus 13 times suit "shdc". */
	static int card(String c) {
		return "23456789TJQKA".indexOf(c.charAt(0)) + 13 * "shdc".indexOf(c.charAt(1));
	}

	/** Stacks the deck: seat i holds cards 2i and 2i+1 and the board is cards 10 to 14. */
	static void deal(String cards) {
		String[] c = cards.split(" ");
		for (int i = 0; i < c.length; i++)
			g.cardShuffle[i] = (byte) card(c[i]);
		for (int i = 0; i < 5; i++) {
			g.mPlayer[i].CA.CardNo = g.cardShuffle[2 * i];
			g.mPlayer[i].CB.CardNo = g.cardShuffle[2 * i + 1];
		}
	}

	/** All chips at the table, bets included. */
	static int chips() {
		int sum = 0;
		for (int i = 0; i < 5; i++)
			sum += g.mPlayer[i].AMoney;
		return sum;
	}

	static void tapPixel(int x, int y) {
		g.pointerPressed(x, y);
		g.pointerReleased(x, y);
	}

	/** Press and release at a world position (-1..1, y up), as Game draws it. */
	static void tap(float x, float y) {
		tapPixel(g.mGame.XPos(x), g.mGame.YPos(y));
	}
}
