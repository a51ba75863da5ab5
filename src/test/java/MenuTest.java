/*
 * Drives the early screens and menu by keys, taps and drags and checks M.GameScreen, mMenuSel and
 * mGame.ScrollY after each step.
 */
import static javax.microedition.lcdui.Canvas.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** The ad screen (1), the splash (2), the menu (3) and the help, about and history screens. */
public class MenuTest extends Phone {

	@Test
	public void adScreenOpensTheStoreOrSkipsToTheSplash() throws Exception {
		assertTrue(waitFor(() -> M.GameScreen != 0));
		M.GameScreen = 1;
		int asked = urls.size();
		// Both the left soft key and a tap open the store, two requests in all, and the ad stays
		// up.
		key(-6);
		tap(0, 0);
		assertTrue(waitFor(() -> urls.size() > asked + 1));
		assertEquals(1, M.GameScreen);
		tap(0.9f, 0.9f);
		assertEquals(2, M.GameScreen);
		M.GameScreen = 1;
		key(-7);
		assertEquals(2, M.GameScreen);
		tap(0, 0);
		assertEquals(3, M.GameScreen);
	}

	@Test
	public void menuKeysMoveAndFireOpensEachScreen() throws Exception {
		toMenu();
		// From entry 1, UP wraps to 4, RIGHT steps back to 3, and two DOWNs wrap past 4 to 1.
		action(UP);
		assertEquals(4, g.mMenuSel);
		action(RIGHT);
		assertEquals(3, g.mMenuSel);
		action(DOWN);
		action(DOWN);
		assertEquals(1, g.mMenuSel);
		// Entries 1 to 4 open account 8, help 5, about 6 and history 7.
		int[] screens = { 8, 5, 6, 7 };
		for (int sel = 1; sel <= 4; sel++) {
			toMenu();
			for (int i = 1; i < sel; i++)
				action(DOWN);
			action(FIRE);
			assertEquals(screens[sel - 1], M.GameScreen);
		}
	}

	@Test
	public void menuButtonsByTouchOpenEachScreen() throws Exception {
		float[][] buttons = { { 0.6f, -0.38f }, { 0.6f, 0.23f }, { 0.1f, 0.11f }, { 0, -0.27f } };
		int[] screens = { 8, 5, 6, 7 };
		for (int i = 0; i < 4; i++) {
			toMenu();
			tap(buttons[i][0], buttons[i][1]);
			assertEquals(screens[i], M.GameScreen);
		}
		toMenu();
		// Pressed on the account button and released on the help button, neither opens.
		g.pointerPressed(g.mGame.XPos(0.6f), g.mGame.YPos(-0.38f));
		g.pointerReleased(g.mGame.XPos(0.6f), g.mGame.YPos(0.23f));
		assertEquals(3, M.GameScreen);
	}

	@Test
	public void helpAndHistoryGoBackByTouchOrF2() throws Exception {
		for (int screen : new int[] { 5, 7 }) {
			M.GameScreen = screen;
			key(-7);
			assertEquals(3, M.GameScreen);
			M.GameScreen = screen;
			tap(0.85f, -0.9f);
			assertEquals(3, M.GameScreen);
		}
	}

	@Test
	public void aboutScrollsByDragAndGoesBack() throws Exception {
		M.GameScreen = 6;
		g.mGame.ScrollY = 50;
		g.pointerPressed(180, 400);
		// Dragging up 200 pixels takes ScrollY from 50 to 0; dragging down 100 gives 25, a quarter
		// unit per pixel.
		g.pointerDragged(180, 300);
		g.pointerDragged(180, 200);
		assertEquals(0, g.mGame.ScrollY);
		g.pointerReleased(180, 200);
		g.pointerPressed(180, 200);
		g.pointerDragged(180, 300);
		assertEquals(25, g.mGame.ScrollY);
		g.pointerReleased(180, 300);
		tap(0.85f, -0.9f);
		assertEquals(3, M.GameScreen);
		// Leaving the about screen puts ScrollY back at 50.
		assertEquals(50, g.mGame.ScrollY);
	}
}
