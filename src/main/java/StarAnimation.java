/**
 * Star and wing animation. Main declares mStarAni and mWingAni but uses no member of them.
 */
public class StarAnimation {
}
