/*
 * play() reaches the table with a stacked deck, myTurn() polls until seat 0 must act or the hand
 * ends, and select() steps the action menu with RIGHT. The tests then bet, raise, go all in and
 * fold by keys or taps and check the bets, seat states, winner and chip totals that follow.
 */
import static javax.microedition.lcdui.Canvas.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** A hand (4) played as a player plays it: Play on the account screen, then keys or touch. */
public class HandPlayTest extends Phone {

	/**
	 * World positions of the buttons: CALL_Y - 2 * ROW is 0.715 - 0.964 = -0.249, the fold-skip
	 * tap, and CALL_Y - 3 * ROW is -0.731, the fold tap; the raise spot both opens and confirms a
	 * raise.
	 */
	static final float BUTTONS_X = -0.84f, CALL_Y = 0.715f, ROW = 0.482f, RAISE_X = 0.843f, RAISE_Y = -0.74f;

	/** Play, with the deck stacked so that seat 0 holds a royal flush in hearts and every other seat a pair. */
	static void play() throws Exception {
		toAccount();
		g.mMoney[0] = 250;
		action(UP);
		action(FIRE);
		assertEquals(4, M.GameScreen);
		deal("Ah Kh 2s 2d 3s 3d 4s 4d 5s 5c Qh Jh Th 7c 8c");
		// The computer seats act every frame instead of every 30th, as after a fold-skip.
		g.mDealer.skip = true;
	}

	/** Waits for seat 0's turn; false when the hand ended first. */
	static boolean myTurn() throws Exception {
		// A CurrentPos of 0 counts only once throughCard reaches 10, the point the deal test waits
		// for; IsGameComplete of 1 also ends the wait, and the return tells the two apart.
		assertTrue(waitFor(() -> g.throughCard >= 10 && g.mDealer.CurrentPos == 0 || g.mDealer.IsGameComplete == 1));
		return g.mDealer.IsGameComplete == 0;
	}

	/**
	 * sel must be an entry RIGHT can reach, or this loop does not end.
	 */
	static void select(int sel) {
		while (g.mMenuSel != sel)
			action(RIGHT);
	}

	@Test
	public void aHandPlaysByKeysThroughTheRiverToTheNextDeal() throws Exception {
		play();
		// Kept to check that the next deal raises TableBet by exactly 2.
		int blinds = g.mDealer.TableBet;
		int bets = 0;
		for (int i = 0; i < 5; i++)
			bets += g.mPlayer[i].TMoney;
		assertTrue(bets > 0);
		assertTrue(myTurn());
		select(5);
		action(FIRE);
		assertEquals(10, M.GameScreen);
		// RIGHT is held, not tapped: mRaise grows while it is down, and FIRE then confirms at
		// least 40 back on screen 4.
		g.keyPressed(g.getKeyCode(RIGHT));
		assertTrue(waitFor(() -> g.mRaise > 0.2f));
		g.keyReleased(g.getKeyCode(RIGHT));
		action(FIRE);
		assertEquals(4, M.GameScreen);
		assertTrue(g.mPlayer[0].TMoney >= 40);
		for (int turns = 0; myTurn(); turns++) {
			assertTrue(turns < 20);
			// Entry 1 matches a bet seat 0 has not covered, entry 2 passes when nothing is owed;
			// the turns bound fails a hand that never ends.
			select(g.mDealer.CurrentBet != g.mPlayer[0].TMoney ? 1 : 2);
			action(FIRE);
		}
		assertEquals(5, g.mDealer.ShowCard);
		assertEquals(9, g.mPlayer[0].State);
		// State 9 is the royal flush rank RulesTest pins; only seat 0 wins, and its hole cards and
		// first board card are marked.
		assertArrayEquals(new int[] { 0, -1, -1, -1, -1 }, g.Winner);
		assertTrue(g.mPlayer[0].CA.win && g.mPlayer[0].CB.win && g.tabCard[0]);
		action(FIRE);
		// After FIRE deals on, the five 100 stacks still sum to 500.
		assertEquals(500, chips());
		assertTrue(g.mPlayer[0].AMoney > 100);
		assertEquals(blinds + 2, g.mDealer.TableBet);
		assertEquals(0, g.mDealer.IsGameComplete);
		assertTrue(waitFor(() -> g.throughCard >= 10));
	}

	@Test
	public void theDealLaysTheUpperSeatsCardsOnTheScreen() throws Exception {
		play();
		assertTrue(waitFor(() -> g.throughCard >= 10));
		for (int i = 0; i < 2; i++)
			for (Card c : new Card[] { g.mPlayer[i].CA, g.mPlayer[i].CB })
				assertTrue(Math.abs(c.x) < 1 && Math.abs(c.y) < 1);
	}

	@Test
	public void byTouchBetOnTheRaiseBarGoAllInAndFold() throws Exception {
		play();
		assertTrue(myTurn());
		tap(RAISE_X, RAISE_Y);
		assertEquals(10, M.GameScreen);
		// The bar grows while the press at world x 0.4 is held; a second raise tap confirms.
		g.pointerPressed(g.mGame.XPos(0.4f), g.mGame.YPos(0));
		assertTrue(waitFor(() -> g.mRaise > 0.2f));
		g.pointerReleased(g.mGame.XPos(0.4f), g.mGame.YPos(0));
		tap(RAISE_X, RAISE_Y);
		assertEquals(4, M.GameScreen);
		assertTrue(g.mPlayer[0].TMoney >= 40);
		assertTrue(myTurn());
		// With AMoney one above the bet, a raise cannot be covered, so the bet becomes the whole
		// stack.
		g.mPlayer[0].AMoney = g.mPlayer[0].TMoney + 1;
		tap(RAISE_X, RAISE_Y);
		assertEquals(g.mPlayer[0].AMoney, g.mPlayer[0].TMoney);
		assertTrue(myTurn());
		tap(BUTTONS_X, CALL_Y - 3 * ROW);
		assertEquals(-1, g.mPlayer[0].State);
	}

	@Test
	public void foldSkipRunsTheRestOfTheHandAtOnce() throws Exception {
		play();
		assertTrue(myTurn());
		// Cleared first, so the test sees the fold-skip button set it again.
		g.mDealer.skip = false;
		tap(BUTTONS_X, CALL_Y - 2 * ROW);
		assertEquals(-1, g.mPlayer[0].State);
		assertTrue(g.mDealer.skip);
		assertTrue(waitFor(() -> g.mDealer.IsGameComplete == 1));
	}
}
