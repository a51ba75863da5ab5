import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends Phone {

	@Test
	public void startShowsLogoThenAd() throws Exception {
		assertNotNull(g);
		assertTrue(VservManager.startMainApp);
		assertTrue(waitFor(() -> M.GameScreen == 1));
	}
}
