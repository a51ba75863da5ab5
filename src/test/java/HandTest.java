/*
 * Sets seat stacks, bets and states straight on g's objects, then calls Raise, ShowCards, goNext,
 * CheckForWin and Money one at a time. AMoney holds the whole stack with the bet inside it, so a
 * win adds the others' bets: 100 + 4 * 20 = 180. chips() checks that the table total survives each
 * payout.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The betting and pot rules a hand rests on, on the running game's own objects. */
public class HandTest extends Phone {

	static void table(int[] stacks, int[] bets) {
		for (int i = 0; i < 5; i++) {
			g.mPlayer[i].AMoney = stacks[i];
			g.mPlayer[i].TMoney = bets[i];
			g.mPlayer[i].State = 0;
		}
		// Cleared after stacks and bets are set, before Money is called.
		g.mDealer.MoneyCalculation = false;
	}

	/**
	 * Winner holds each winning seat's own number and -1 elsewhere.
	 */
	static void winners(int... seats) {
		java.util.Arrays.fill(g.Winner, -1);
		for (int s : seats)
			g.Winner[s] = s;
	}

	@Test
	public void raiseCountsAndMovesSmallBlindButPastTheStackGoesAllIn() {
		table(new int[] { 100, 100, 20, 100, 100 }, new int[5]);
		g.mDealer.set(0, 10, 2);
		g.mDealer.CurrentPos = 1;
		// 15 on top of the bet set leaves gives 25; the raiser gains the small blind and
		// RaiseCount goes to 1.
		g.mGame.Raise(15);
		assertEquals(25, g.mDealer.CurrentBet);
		assertEquals(25, g.mPlayer[1].TMoney);
		assertEquals(1, g.mDealer.RaiseCount);
		assertEquals(1, g.mDealer.SmallBlind);
		g.mDealer.CurrentPos = 2;
		// Seat 2 has only 20, so it goes all in at 20 and neither counter moves.
		g.mGame.Raise(15);
		assertEquals(20, g.mPlayer[2].TMoney);
		assertEquals(1, g.mDealer.RaiseCount);
		assertEquals(1, g.mDealer.SmallBlind);
	}

	@Test
	public void showCardsDealsThreeThenFourThenFive() {
		g.mDealer.set(2, 2, 2);
		for (int n = 3; n <= 5; n++) {
			g.mDealer.RaiseCount = 2;
			// Each call deals one more board card and resets RaiseCount; at 5 it stays.
			g.mGame.ShowCards();
			assertEquals(n, g.mDealer.ShowCard);
			assertEquals(0, g.mDealer.RaiseCount);
		}
		g.mGame.ShowCards();
		assertEquals(5, g.mDealer.ShowCard);
	}

	@Test
	public void goNextSkipsFoldedSeatsAndEndsTheHandWithOneLeft() {
		table(new int[] { 100, 100, 100, 100, 100 }, new int[5]);
		g.mDealer.set(0, 2, 2);
		g.mPlayer[1].State = g.mPlayer[3].State = -1;
		// Seats 1 and 3 folded: from 0 the turn goes to 2, and from 4 it wraps to 0. With 2 and 4
		// folded too only seat 0 is left, which ends the hand.
		g.mGame.goNext();
		assertEquals(2, g.mDealer.CurrentPos);
		g.mDealer.CurrentPos = 4;
		g.mGame.goNext();
		assertEquals(0, g.mDealer.CurrentPos);
		assertEquals(0, g.mDealer.IsGameComplete);
		g.mPlayer[2].State = g.mPlayer[4].State = -1;
		g.mGame.goNext();
		assertEquals(1, g.mDealer.IsGameComplete);
	}

	@Test
	public void theBestHandWinsThePot() {
		// Seat 0's Ah Ad with the board's As makes three aces; seat 4's 3h 2c pairs only with 2d.
		deal("Ah Ad 9s 8c 7h 6c 5s 4c 3h 2c As Kd Qh 2d 7s");
		table(new int[] { 100, 100, 100, 100, 100 }, new int[] { 20, 20, 20, 20, 20 });
		g.mDealer.set(0, 20, 20);
		g.mDealer.ShowCard = 5;
		g.mGame.CheckForWin();
		assertArrayEquals(new int[] { 0, -1, -1, -1, -1 }, g.Winner);
		assertTrue(g.mPlayer[0].CA.win && g.mPlayer[0].CB.win);
		for (int i = 0; i < 5; i++) {
			// Each CB is moved onto its cap, where the chip animations below then start.
			g.mPlayer[i].CB.x = g.mCap[i].x;
			g.mPlayer[i].CB.y = g.mCap[i].y;
		}
		g.mGame.Money();
		assertEquals(180, g.mPlayer[0].AMoney);
		assertEquals(500, chips());
		for (int i = 1; i < 5; i++) { // each loser's chip flies straight at the winner's bet
			CoinAni c = g.coinani[i];
			double dx = c.x2 - c.x, dy = c.y2 - c.y;
			// Each chip moves at 0.1, along its line (cross product 0) and toward the target (dot
			// product above 0).
			assertEquals(0.1, Math.sqrt(c.vx * c.vx + c.vy * c.vy), 1e-6);
			assertEquals(0, c.vx * dy - c.vy * dx, 1e-6);
			assertTrue(c.vx * dx + c.vy * dy > 0);
		}
	}

	@Test
	public void aSplitPotIsShared() {
		table(new int[] { 100, 100, 100, 100, 100 }, new int[] { 20, 20, 20, 0, 0 });
		winners(0, 1);
		g.mGame.Money();
		// Seat 2's 20 is split: 100 + 10 = 110 for each winner, 80 for seat 2.
		assertEquals(110, g.mPlayer[0].AMoney);
		assertEquals(110, g.mPlayer[1].AMoney);
		assertEquals(80, g.mPlayer[2].AMoney);
	}

	@Test
	public void aShortStackedWinnerWinsOnlyWhatItCovered() {
		table(new int[] { 20, 100, 100, 100, 100 }, new int[] { 20, 50, 50, 0, 0 });
		winners(0);
		g.mGame.Money();
		// Seat 0 covered only 20: it wins 20 from each of seats 1 and 2, 20 + 40 = 60, and each
		// keeps its uncovered 30, so 60 + 80 + 80 + 100 + 100 = 420.
		assertEquals(60, g.mPlayer[0].AMoney);
		assertEquals(420, chips());
		// the chips fly to the single winner; its own is parked off screen
		assertEquals(-100, g.coinani[0].x, 0);
	}
}
