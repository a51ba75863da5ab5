/*
 * Each test reaches the account screen by toAccount, sets the sums in g.mMoney directly, then acts
 * by keys or taps and checks the screen, the alert in mGame.MsgNo and the new sums. Going by the
 * loan and repay cases, mMoney[0] is the balance and mMoney[1] what is owed. A store visit shows
 * only as the urls list growing later, so it is awaited with waitFor.
 */
import static javax.microedition.lcdui.Canvas.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** The account screen (8) and its alerts (11), by keys and by touch. */
public class AccountTest extends Phone {

	// The alert buttons, in pixels as HandleAlert tests them on a 640x360 screen.
	static final int YES_X = 220, NO_X = 420, OK_X = 330, BUTTON_Y = 220;

	@Test
	public void playNeeds100ElseFreeCashIsOffered() throws Exception {
		toAccount();
		g.mMoney[0] = 50;
		// Baseline count, so a request made by this test can be told from earlier ones.
		int asked = urls.size();
		action(UP);
		action(FIRE);
		assertEquals(11, M.GameScreen);
		assertEquals(0, g.mGame.MsgNo);
		// Accepting adds 200, so 50 becomes 250, enough for Play to reach the hand.
		action(LEFT);
		action(FIRE);
		assertEquals(8, M.GameScreen);
		assertEquals(250, g.mMoney[0], 0);
		assertTrue(waitFor(() -> urls.size() > asked));
		action(UP);
		action(FIRE);
		assertEquals(4, M.GameScreen);
	}

	@Test
	public void oneLoanIn24Hours() throws Exception {
		toAccount();
		// LoanTime 0 puts the last loan far in the past; a loan then adds 100 to both sums.
		g.LoanTime = 0;
		g.mMoney[0] = 100;
		g.mMoney[1] = 0;
		action(DOWN);
		action(FIRE);
		assertEquals(1, g.mGame.MsgNo);
		action(LEFT);
		action(LEFT);
		action(LEFT);
		action(FIRE);
		assertEquals(8, M.GameScreen);
		assertArrayEquals(new float[] { 200, 100 }, g.mMoney, 0);
		// A second loan at once is refused with alert 3, which the No spot leaves open; only OK
		// closes it.
		tap(0.55f, -0.27f);
		assertEquals(3, g.mGame.MsgNo);
		tapPixel(NO_X, BUTTON_Y);
		assertEquals(11, M.GameScreen);
		tapPixel(OK_X, BUTTON_Y);
		assertEquals(8, M.GameScreen);
		// 25 h is 90,000,000 ms, past the 24-hour wait, so the loan is offered again.
		g.LoanTime = System.currentTimeMillis() - 25 * 60 * 60 * 1000L;
		tap(0.55f, -0.27f);
		assertEquals(1, g.mGame.MsgNo);
		tapPixel(YES_X, BUTTON_Y);
		assertEquals(8, M.GameScreen);
		assertArrayEquals(new float[] { 300, 200 }, g.mMoney, 0);
	}

	@Test
	public void repayNeeds100InBothAndInfoAlertsCloseByKeys() throws Exception {
		toAccount();
		g.mMoney[0] = 150;
		g.mMoney[1] = 100;
		action(FIRE);
		assertEquals(2, g.mGame.MsgNo);
		action(LEFT);
		action(LEFT);
		action(FIRE);
		assertEquals(8, M.GameScreen);
		assertArrayEquals(new float[] { 50, 0 }, g.mMoney, 0);
		// With 50 and nothing owed the refusal is alert 4; with 150 and nothing owed it is alert
		// 5.
		action(FIRE);
		assertEquals(4, g.mGame.MsgNo);
		action(FIRE);
		assertEquals(8, M.GameScreen);
		g.mMoney[0] = 150;
		action(FIRE);
		assertEquals(5, g.mGame.MsgNo);
		action(FIRE);
		assertEquals(8, M.GameScreen);
		g.mMoney[0] = 200;
		g.mMoney[1] = 100;
		tap(0.55f, -0.05f);
		tapPixel(YES_X, BUTTON_Y);
		assertArrayEquals(new float[] { 100, 0 }, g.mMoney, 0);
	}

	@Test
	public void byTouchFreeCashAndEarnMoreOpenTheStoreThenBack() throws Exception {
		toAccount();
		g.mMoney[0] = 50;
		int asked = urls.size();
		tap(-0.6f, 0.4f);
		assertEquals(0, g.mGame.MsgNo);
		tapPixel(YES_X, BUTTON_Y);
		assertEquals(250, g.mMoney[0], 0);
		tap(0.55f, -0.47f);
		assertEquals(300, g.mMoney[0], 0);
		assertTrue(waitFor(() -> urls.size() > asked + 1));
		tap(0.85f, -0.9f);
		assertEquals(3, M.GameScreen);
	}
}
