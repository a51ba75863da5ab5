import java.util.Random;

/**
 * State shared by every class: the screen shown (see Game), the random source and the sound
 * switch.
 */
public class M {
	static int GameScreen = 0;
	static Random mRand = new Random();
	// Sound on.
	static boolean SoundOn = true;
}
