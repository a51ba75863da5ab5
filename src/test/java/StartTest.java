/*
 * Starts on screen 0; when another screen is made current the game's canvas returns, then goes on
 * to ad screen 1.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;

public class StartTest extends Phone {

	@Test
	public void theGameShowsItsLogoThenTheAdScreenAndTheTimerBringsItBack() throws Exception {
		assertEquals(0, M.GameScreen);
		Display display = Display.getDisplay(g.mid);
		display.setCurrent(new Form("another screen"));
		assertTrue(waitFor(() -> display.getCurrent() == g));
		assertTrue(waitFor(() -> M.GameScreen == 1));
		assertTrue(g.mGame.counter > 50);
	}
}
