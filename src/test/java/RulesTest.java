/*
 * rank() loads seat 0's hole cards and the five board slots of cardShuffle, runs
 * mRules.SortCard(0, 5) and reads seat 0's State. The tests pin its scale from 0, high card, to 9,
 * royal flush, across suits and ace-low straights.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class RulesTest extends Phone {

	/** Ranks seat 0's hand, "hole hole board board board board board", as CheckForWin does. */
	static int rank(String cards) {
		String[] c = cards.split(" ");
		g.mPlayer[0].CA.CardNo = card(c[0]);
		g.mPlayer[0].CB.CardNo = card(c[1]);
		for (int i = 0; i < 5; i++)
			g.cardShuffle[10 + i] = (byte) card(c[2 + i]);
		g.mRules.SortCard(0, 5);
		return g.mPlayer[0].State;
	}

	@Test
	public void ranksEachHandFromHighCardToRoyalFlush() {
		// Listed in state order: high card, pair, two pair, trips, straight, flush, full house,
		// quads, straight flush, royal flush.
		String[] hands = { "Ah 9d 2s 4c 7h Js 3h", "Ah 9d As 4c 7h Js 3h", "Ah 9d As 9c 7h Js 3h",
				"Ah Ad As 4c 7h Js 3h", "9h 8d 7s 6c 5h Js 2h", "Ah 9h 2h 4h 7h Js 3d",
				"Ah Ad As 9c 9h Js 3h", "Ah Ad As Ac 9h Js 3h", "9s 8s 7s 6s 5s 2h 3d",
				"As Ks Qs Js Ts 2h 3d" };
		for (int state = 0; state < hands.length; state++)
			assertEquals(hands[state], state, rank(hands[state]));
	}

	@Test
	public void straightAndRoyalFlushesCountInEverySuit() {
		assertEquals(9, rank("Ah Kh Qh Jh Th 2s 3d"));
		assertEquals(8, rank("9h 8h 7h 6h 5h 2s 3d"));
		assertEquals(8, rank("9c 8c 7c 6c 5c 2s 3d"));
	}

	@Test
	public void aStraightFlushCountsWhereverItRunsInTheSuit() {
		assertEquals(9, rank("As Ks Qs Js Ts 9s 3d"));
		assertEquals(8, rank("Kh 2c 9h 8h 7h 6h 5h"));
	}

	@Test
	public void aceLowStraight() {
		// The ace plays low in A-2-3-4-5; all in hearts it is a straight flush.
		assertEquals(4, rank("Ah 2d 3s 4c 5h Js 9h"));
		assertEquals(8, rank("Ah 2h 3h 4h 5h Js 9d"));
	}

	@Test
	public void aRankOnlyTheBoardMakesDoesNotCount() {
		// A pair or trips of aces made only by the board counts as high card.
		assertEquals(0, rank("2h 9d As Ac 7h Js 3h"));
		assertEquals(0, rank("2h 9d As Ac Ah Js 3h"));
	}
}
