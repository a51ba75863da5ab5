/*
 * The right-hand corner button on the menu leaves the game running; the left-hand one ends it, and
 * database slot 0 then holds the balance.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends Phone {

	@Test
	public void theDrawnExitButtonStoresTheBalanceAndEndsTheGame() throws Exception {
		toMenu();
		g.mMoney[0] = 370;
		tap(0.86f, -0.9f);
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof UltimatePoker);
		tap(-0.86f, -0.9f);
		assertTrue(waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof UltimatePoker)));
		assertEquals(370, new database().Read_Score(0));
	}
}
