import static javax.microedition.lcdui.Canvas.*;
import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Vector;

import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** What the table offers beside the betting: the pause dialog (9), seat info, sounds, the phone's pause. */
public class TableTest extends Phone {

	/** Replaces the game's players by ones that note "start 2", "stop 0" and so on. */
	static List<String> listen() {
		List<String> heard = new Vector<String>();
		for (int i = 0; i < g.mp3player.length; i++) {
			final int n = i;
			g.mp3player[i] = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(),
					new Class[] { Player.class }, (p, m, a) -> {
						heard.add(m.getName() + " " + n);
						return null;
					});
		}
		return heard;
	}

	@Test
	public void pauseDialogResumesSavesQuitsAndTogglesSound() throws Exception {
		HandPlayTest.play();
		key(-7);
		assertEquals(9, M.GameScreen);
		action(FIRE);
		assertEquals(4, M.GameScreen);
		tap(0.9f, 0.44f);
		assertEquals(9, M.GameScreen);
		tap(0, 0.39f);
		assertEquals(4, M.GameScreen);
		// save: Play on the account screen resumes the same hand
		key(-7);
		action(DOWN);
		action(FIRE);
		assertEquals(3, M.GameScreen);
		g.mPlayer[2].AMoney = 77;
		action(FIRE);
		action(UP);
		action(FIRE);
		assertEquals(4, M.GameScreen);
		assertEquals(77, g.mPlayer[2].AMoney);
		// sound, from the dialog and from the button in play
		key(-7);
		action(UP);
		action(FIRE);
		assertFalse(M.SoundOn);
		assertEquals(11, g.mMenuSel);
		action(UP);
		action(UP);
		action(UP);
		action(FIRE);
		assertEquals(4, M.GameScreen);
		tap(0.9f, 0.8f);
		assertTrue(M.SoundOn);
		// quit the hand for 100, by touch, and by keys floored at 0
		g.mMoney[0] = 150;
		tap(0.9f, 0.44f);
		tap(0, -0.35f);
		assertEquals(3, M.GameScreen);
		assertEquals(50, g.mMoney[0], 0);
		HandPlayTest.play();
		g.mMoney[0] = 50;
		key(-7);
		action(DOWN);
		action(DOWN);
		action(FIRE);
		assertEquals(3, M.GameScreen);
		assertEquals(0, g.mMoney[0], 0);
	}

	@Test
	public void aTapOnASeatsCapShowsItsStackFor100Frames() throws Exception {
		HandPlayTest.play();
		g.mPlayer[2].ShowPopUP = 50000;
		tap(g.mCap[2].x, g.mCap[2].y);
		assertTrue(g.mPlayer[2].ShowPopUP < 100);
		assertTrue(waitFor(() -> g.mPlayer[2].ShowPopUP == 100));
		Thread.sleep(200);
		assertEquals(100, g.mPlayer[2].ShowPopUP);
	}

	@Test
	public void foldRaiseCallAndCheckSoundOnlyWhileSoundIsOn() throws Exception {
		HandPlayTest.play();
		assertTrue(HandPlayTest.myTurn());
		key(-7); // the pause dialog holds the computer seats
		List<String> heard = listen();
		HandTest.table(new int[] { 100, 100, 100, 100, 100 }, new int[] { 0, 0, 0, 0, 0 });
		g.mDealer.set(0, 0, 2);
		g.mGame.Raise(0);
		g.mGame.Raise(10);
		g.mDealer.CurrentPos = 1;
		g.mGame.Raise(0);
		g.mGame.fold(1);
		assertEquals(java.util.Arrays.asList("start 3", "start 1", "start 2", "start 0"), heard);
		M.SoundOn = false;
		g.mGame.Raise(10);
		g.mGame.fold(1);
		M.SoundOn = true;
		assertEquals(4, heard.size());
	}

	@Test
	public void thePhonePausingAHandOpensThePauseDialogAndStopsSounds() throws Exception {
		HandPlayTest.play();
		List<String> heard = listen();
		MIDletBridge.getMIDletAccess(g.mid).pauseApp();
		assertEquals(9, M.GameScreen);
		assertTrue(heard.containsAll(java.util.Arrays.asList("stop 0", "stop 1", "stop 2", "stop 3")));
	}
}
