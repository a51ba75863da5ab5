/*
 * A first run starts at 250; a balance changed before F2 exits the MIDlet is what a new Main reads
 * back.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class BalanceTest extends Phone {

	@Test
	public void firstRunHas250AndTheNextStartReadsBackWhatExitStored() throws Exception {
		assertEquals(250, g.mMoney[0], 0);
		toMenu();
		g.mMoney[0] = 420;
		key(-7);
		assertTrue(waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof UltimatePoker)));
		assertEquals(420, new Main(g.mid).mMoney[0], 0);
	}
}
