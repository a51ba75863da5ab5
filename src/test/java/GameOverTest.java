import static javax.microedition.lcdui.Canvas.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** The game ends when seat 0 busts or every other seat does; history (7) counts it. */
public class GameOverTest extends Phone {

	/**
	 * Plays a last hand to its showdown, each seat with the stack given and 20 of it bet, deals
	 * on, and sees history count the game and seat 0's place.
	 */
	static void lastHand(int place, String cards, int... stacks) throws Exception {
		HandPlayTest.play();
		int games = g.mScore[0], placed = g.mScore[place];
		key(-7); // the pause dialog holds the computer seats while the hand is set up
		deal(cards);
		for (int i = 0; i < 5; i++) {
			g.mPlayer[i].AMoney = stacks[i];
			g.mPlayer[i].TMoney = Math.min(stacks[i], 20);
			g.mPlayer[i].State = stacks[i] > 0 ? 0 : -2;
		}
		g.mDealer.ShowCard = 5;
		g.mGame.CheckForWin();
		action(FIRE);
		action(FIRE);
		assertEquals(7, M.GameScreen);
		assertEquals(games + 1, g.mScore[0]);
		assertEquals(placed + 1, g.mScore[place]);
	}

	@Test
	public void bustingCountsThePlaceCosts100AndRefillsTheStacks() throws Exception {
		lastHand(3, "2h 7d As Ad 9s 6c 6h 5c 3c 2c Kh Qd Jc 8d 4s", 20, 100, 100, 0, 0);
		assertEquals(150, g.mMoney[0], 0);
		for (int i = 0; i < 5; i++)
			assertEquals(100, g.mPlayer[i].AMoney);
	}

	@Test
	public void outlastingEverySeatIsFirstPlaceAndEarns400() throws Exception {
		lastHand(1, "As Ad 2h 7d 9s 6c 6h 5c 3c 2c Kh Qd Jc 8d 4s", 100, 20, 0, 0, 0);
		assertEquals(650, g.mMoney[0], 0);
	}
}
