/*
 * Drives a five-seat poker game on an MIDP Canvas, covering the splash, menu, account, pause,
 * alert and table screens. The static M.GameScreen value selects the current screen, and it
 * decides how key and pointer events are routed. Arrow keys move mMenuSel within a range that
 * depends on the screen, and FIRE runs the action for that selection. The constructor creates
 * Game, then loads images, builds seats and caps, deals the first hand through reset and reads the
 * saved balance; after that it loads the sounds. Creating Game first is required because reset
 * calls mGame.Raise. Drawing is handed to Game.draw, and run() repaints every 50 ms.
 */
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * Canvas that also works as the repaint loop; run only repaints, so it has to be given to a Thread
 * before the screen refreshes on its own.
 */
public class Main extends Canvas implements Runnable {   

    //MIDlet
    MIDlet mid;
    /**
     * Sound players by index, as filled in loadSound: 0 fold, 1 raise, 2 call, 3 check.
     */
    protected Player[] mp3player;
    //Game instance
    Game mGame = null;
    //Display Object
    Display dis;
    //: ================
    //: Game variable  :
    //: ================
    //: Card variable 
    boolean[] tabCard = new boolean[5];
    /**
     * Deck order as card ids 0..51. load sets it to the identity, ShuffleCards permutes it in
     * place, and reset gives cards 2k and 2k+1 to seat k, so the first ten entries are the hole
     * cards.
     */
    byte[] cardShuffle = new byte[52];
    int[] tmpArray = new int[7];
    int[] tmpArray2 = new int[7];
    int[] top7 = new int[7];
    int[] Winner = new int[5];
    int throughCard = 0;
    //: Money Variable
    int[] mScore = new int[5];
    /**
     * Index 0 is the balance that is saved through mDb. Index 1 goes up and down by 100 together
     * with index 0 when a loan is taken or repaid, and account option 4 checks it before offering
     * repayment.
     */
    float[] mMoney = new float[2];
    //: gameplay variable
    float mBundleX;
    float mBundleY;
    /**
     * Raise slider fraction used on screen 10. LEFT works only above 0 and RIGHT only below 0.5,
     * and the raise is stack*mRaise*2, so 0.5 commits the whole remaining stack.
     */
    float mRaise = 0;
    // : time the loan was taken
    long LoanTime;
    //: class player object
    player[] mPlayer;
    //: class dealer object
    Dealer mDealer = new Dealer();
    //: class rule object
    Rules mRules;
    //: cap spinners
    Cap[] mCap;
    CoinAni[] coinani;
    /**
     * Holds the last platformRequest result from moregames.
     */
    boolean more = false;
    // Dynamic Image Gallary
    Image mTex_GameBG;
    Image mTex_CardBack;
    Image mTex_bundle;
    Image mTex_Playerinfo;
    Image mTex_Logo;
    Image mTex_Raisedot;
    Image mTex_Raisebar;
    Image mTex_Setting;
    Image mTex_Home;
    Image mTex_Skip;
    Image mTexDownload;
    Image mTex_Continue;
    Image mTex_Select;
    Image mTex_BG;
    Image mTex_Back;
    Image mTex_Play;
    Image mTex_Exit;
    Image mTex_Menu;
    Image mTex_Pause;
    Image mTex_uPoker;
    Image mTex_Chip;
    Image mTexCardBtn;
    Image mTex_Help;
    Image mTex_About;
    Image mTex_Score;
    Image mTex_Acc;
    Image[] mTex_Sound;
    Image mTex_Arrow;
    Image mTexIcon;
    //: Cards
    Image[] mTex_Card;
    //: chip
    Image[] mTex_Rect;
    //: for alert
    Image[] mTex_CardSelect;
    //:game buttons
    Image[] mTex_Call;
    Image[] mTex_Check;
    Image[] mTex_Fold;
    Image[] mTex_Foldskip;
    Image[] mTex_Raise;
    Image[] mTex_Allin;
    Image[] mTex_Bet;
    //: String font
    Image[][] mTex_Font;
    // spinner ball
    Image[][] mTex_Cap;
    //: menu Selections
    int mMenuSel = 0;
    //: screen dimension
    int mMaxX;
    int mMaxY;
    //: Star animation class
    StarAnimation[] mStarAni;
    StarAnimation mWingAni;
    //: database object
    database mDb = new database();
    /**
     * Ad settings are rebuilt in this static table each time the player exits from the menu, once
     * from the soft key and once from the touch exit button.
     */
    static Hashtable configHashTable;

    ///////////////////////////////////////////////////////////////////////////////////////
    /*
     * Constructor function
     */
    public Main(MIDlet midlet) {
        // setFullScreenMode runs before getWidth and getHeight so that mMaxX and mMaxY hold the
        // full-screen size and not the size with the title and soft-key bars.
        mid = midlet;
        setFullScreenMode(true);
        mMaxX = getWidth();
        mMaxY = getHeight();
        // Screen 0 is the start state; paint fills it with white, and every other screen with
        // black.
        M.GameScreen = 0;
        /*
         * Intialize the game variable
         */
        try {
            // Game must exist before load, because load calls reset, which calls mGame.Raise. The
            // single catch swallows any failure, so an exception partway leaves the later fields
            // null, and a sound failure still leaves every image loaded.
            mGame = new Game(this);
            load();
            loadSound();

        } catch (Exception
                _e) {
        }
    }

    /*
     * Load All the texture at once
     */
    void load() {
        //: loading logo
        mTex_Logo = add("mano.png");
        // Each add returns null for a missing resource, so a bad file name produces a null image
        // and not an exception here.
        mTex_Skip = add("skip.png");
        mTexDownload = add("download.png");
        mTex_BG = add("uibg.jpg");
        mTex_Back = add("backbutton.png");
        mTex_Play = add("continue.png");
        mTex_Exit = add("exitbutton.png");
        mTex_Menu = add("menubutton.png");
        mTex_Pause = add("pausese.png");
        mTexCardBtn = add("cardbutton.png");
        mTex_uPoker = add("ultimatepoker.png");
        mTex_Help = add("Help.png");
        mTex_About = add("about.png");
        mTex_Score = add("score.png");
        mTex_Acc = add("account.png");
        mTex_Continue = add("gamepaused.png");
        mTex_Select = add("select.png");
        mTex_Arrow = add("playerarrw.png");
        mTexIcon = add("icon.png");
        //: loading sound button
        mTex_Sound = new Image[2];
        mTex_Sound[0] = add("soundse.png");
        mTex_Sound[1] = add("soundoff.png");
        //: Game  resources
        mTex_GameBG = add("bg.jpg");
        mTex_CardBack = add("cardback.png");
        mTex_bundle = add("cardbundle.png");
        mTex_Playerinfo = add("playerinfo.png");
        mTex_Raisedot = add("raisedot.png");
        mTex_Raisebar = add("raisebar.png");
        //: in game resources
        mTex_Setting = add("settingse.png");
        mTex_Home = add("homese.png");
        //: Game in Buttons
        mTex_Call = new Image[2];
        mTex_Call[0] = add("callde.png");
        mTex_Call[1] = add("callse.png");
        mTex_Check = new Image[2];
        mTex_Check[0] = add("checkde.png");
        mTex_Check[1] = add("checkse.png");
        mTex_Fold = new Image[2];
        mTex_Fold[0] = add("foldde.png");
        mTex_Fold[1] = add("foldse.png");
        mTex_Foldskip = new Image[2];
        mTex_Foldskip[0] = add("foldskipde.png");
        mTex_Foldskip[1] = add("foldskipse.png");
        mTex_Raise = new Image[2];
        mTex_Raise[0] = add("raisede.png");
        mTex_Raise[1] = add("raisese.png");
        mTex_Allin = new Image[2];
        mTex_Allin[0] = add("allinde.png");
        mTex_Allin[1] = add("allinse.png");

        mTex_Bet = new Image[2];
        mTex_Bet[0] = add("Betde.png");
        mTex_Bet[1] = add("betse.png");

        //: Card Selected
        mTex_CardSelect = new Image[2];
        mTex_CardSelect[0] = add("card0.png");
        mTex_CardSelect[1] = add("card1.png");

        //: chip and chipset
        mTex_Rect = new Image[4];
        mTex_Rect[0] = add("chip/betgreen.png");
        mTex_Rect[1] = add("chip/betwhite.png");
        mTex_Rect[2] = add("chip/betpink.png");
        mTex_Rect[3] = add("chip/betyellow.png");
        mTex_Chip = add("chip/bchip.png");

        // Fills the deck with the identity order before reset shuffles it. A byte counter is
        // enough because 52 is below 127.
        for (byte j = 0; j < cardShuffle.length; j++) {
            cardShuffle[j] = j;
        }
        //: Cap spinner
        mTex_Cap = new Image[8][];

        // Loads eight caps with two frames each, from paths "cap/" + i + j + ".png"; for example
        // i=3, j=1 loads cap/31.png.
        for (int i = 0; i < mTex_Cap.length; i++) {
            mTex_Cap[i] = new Image[2];
            for (int j = 0; j < mTex_Cap[i].length; j++) {
                mTex_Cap[i][j] = add("cap/" + i + ""
                        + j + ".png");
            }
        }
        //: all cards 
        mTex_Card = new Image[52];
        // Card id i is read from folder i/13 and file i%13, so id 27 loads "2/1.png". This keeps
        // card ids consistent with cardShuffle values.
        for (int i = 0; i < mTex_Card.length; i++) {
            mTex_Card[i] = add((i / 13) + "/" + (i % 13) + ".png");
        }
        //: initialize five caps
        mCap = new Cap[5];
        // Five caps, one per seat, each with an x,y position and a third index; reset assigns each
        // cap's image through setCap.
        mCap[0] = new Cap(-0.65f, 0.51f, 0);
        mCap[1] = new Cap(0.65f, 0.51f, 1);
        mCap[2] = new Cap(0.65f, -0.51f, 4);
        mCap[3] = new Cap(-0.0f, -0.51f, 5);
        mCap[4] = new Cap(-0.67f, -0.51f, 6);
        /*
         *  Loading Rules 
         */
        mRules = new Rules(this);
        //: Initialize the players
        mPlayer = new player[5];
        // Seats must exist before reset, which reads each seat's AMoney and State.
        for (int i = 0; i < mPlayer.length; i++) {
            mPlayer[i] = new player();
        }
        //: Loading layered Font
        font();
        //: initialize the game
        reset();
        //: read money from file
        if (mDb.READ_db() == 0) {
            mDb.INSERT_db("1");
            mDb.writeScore(1);
        }
        mMoney[0] = mDb.Read_Score(0);

        //: Initialize the coin animation
        coinani = new CoinAni[5];
        // Coin animations are created after reset, so reset must not use coinani during the first
        // deal.
        for (int i = 0; i < coinani.length; i++) {
            coinani[i] = new CoinAni();
        }
    }

    /*
     * Reset Function
     */
    void reset() {
        // The pause menu's return-to-menu option sets save. The next reset clears the flag and
        // returns without dealing, so the saved hand continues unchanged.
        if (mDealer.save) {
            mDealer.save = false;
            return;
        }
        throughCard = 0;
        // Shuffles indexes 0..3 using swap partners from 0..2 and indexes 4..7 using partners from
        // 4..6. Caps 0 and 1 take two distinct values from the first group, and caps 2 to 4 take
        // three distinct values from the second group.
        int[] cap = new int[8];
        for (int i = 0; i < cap.length; i++) {
            cap[i] = i;
        }
        for (int i = 0; i < 4; i++) {
            int temp = M.mRand.nextInt(3);
            int temp2 = cap[i];
            cap[i] = cap[temp];
            cap[temp] = temp2;
        }
        for (int i = 4; i < cap.length; i++) {
            int temp = M.mRand.nextInt(3) + 4;
            int temp2 = cap[i];
            cap[i] = cap[temp];
            cap[temp] = temp2;
        }
        //: set the caps
        mCap[0].setCap(cap[0]);
        mCap[1].setCap(cap[1]);
        mCap[2].setCap(cap[4]);
        mCap[3].setCap(cap[5]);
        mCap[4].setCap(cap[6]);
        //: shuffle the cards
        ShuffleCards();
        // Every card starts from the bundle position (0, 0.19).
        mBundleX = 0;
        mBundleY = 0.19f;
        //: deal the shuffled cards
        float scale = 2;
        // Each seat gets two cards and two offset pairs doubled by scale. For seat 0, the first
        // card's offset is (-0.144, 0.07).
        mPlayer[0].set(cardShuffle[0], cardShuffle[1], mPlayer[0].AMoney,
                mBundleX, mBundleY,
                -0.072f * scale, 0.035f * scale,
                mBundleX, mBundleY,
                -0.057f * scale, 0.035f * scale);
        mPlayer[1].set(cardShuffle[2], cardShuffle[3], mPlayer[1].AMoney, mBundleX,
                mBundleY, 0.072f * scale, 0.035f * scale,
                mBundleX, mBundleY, 0.057f * scale, 0.035f * scale);
        mPlayer[2].set(cardShuffle[4], cardShuffle[5], mPlayer[2].AMoney, mBundleX,
                mBundleY, 0.065f * scale, -0.035f * scale,
                mBundleX, mBundleY, 0.052f * scale, -0.035f * scale);
        mPlayer[3].set(cardShuffle[6], cardShuffle[7], mPlayer[3].AMoney, mBundleX,
                mBundleY, 0.011f * scale, -0.035f * scale,
                mBundleX, mBundleY, -0.0027f * scale, -0.035f * scale);
        mPlayer[4].set(cardShuffle[8], cardShuffle[9], mPlayer[4].AMoney, mBundleX,
                mBundleY, -0.065f * scale, -0.035f * scale,
                mBundleX, mBundleY, -0.052f * scale, -0.035f * scale);
        //: set Default game playing dealer
        int curr = 0;
        // The turn starts at the previous dealer seat before it is moved forward below.
        mDealer.CurrentPos = mDealer.lastPosition;
        /*
         * check for valid player
         */
        for (int i = 0; i < mPlayer.length; i++) {
            // Seats with State -1 or lower are not counted as still in the game.
            if (mPlayer[i].State > -1) {
                curr++;
            }
        }
        // With two or more seats left, lastPosition moves forward circularly to the next active
        // seat; for example, from 4 with seat 0 active it wraps to 0. The second loop walks
        // backward from there to the previous active seat and places the forced bet at the table
        // bet.
        if (curr > 1) {
            curr = mDealer.lastPosition;
            for (int i = 0; i < mPlayer.length; i++) {
                if (curr == mPlayer.length - 1) {
                    curr = 0;
                } else {
                    curr++;
                }
                if (mPlayer[curr].State > -1) {
                    mDealer.lastPosition = curr;
                    break;
                }
            }
            //: for force bet
            curr = mDealer.lastPosition;
            for (int i = 0; i < mPlayer.length; i++) {

                if (curr <= 0) {
                    curr = mPlayer.length - 1;
                } else {
                    curr--;
                }
                if (mPlayer[curr].State > -1) {
                    mDealer.CurrentBet = mDealer.TableBet;
                    mGame.Raise(0);
                    break;
                }
            }
        } else {

            // With one or no seat left, the game ends. pos is 1 plus the number of seats 1..4
            // holding more money than seat 0; with seat 0 at 300 and others at 500, 200, 0, 0, pos
            // is 2.
            int pos = 1;for(int ii=1;ii<mPlayer.length;ii++){if(mPlayer[0].AMoney<mPlayer[ii].AMoney){pos++;}}

            M.GameScreen = 7;

            // mScore[0] counts finished games, and places 1..3 each have their own counter, so
            // fourth and fifth place are not recorded.
            mScore[0] = mScore[0] + 1;

            if (pos < 4) {
                mScore[pos] = mScore[pos] + 1;
            }

            //: first place earns 400, any other place loses 100
            if (pos == 1) {
                mMoney[0] += 400;
            } else {
                mMoney[0] -= 100;
            }


        }

        //: mark the cursor positon as default positon
        mDealer.set(mDealer.lastPosition, mDealer.TableBet + 2, mDealer.TableBet + 2);
        //: reset the through card data
        for (int i = 0; i < tabCard.length; i++) {
            tabCard[i] = false;
        }
        //: reset the shown card count
        mDealer.ShowCard = 0;
        throughCard = 0;
    }

    /**
     * Runs 52 passes of 52 swaps each, 2704 swaps in total. The loop index does not choose a swap
     * position; it only picks which Random method produces the two positions, cycling through five
     * combinations with index % 5.
     */
    void ShuffleCards() {
        for (byte pass = 0; pass < cardShuffle.length; pass++) {
            byte first;
            byte second;
            for (byte index = 0; index < cardShuffle.length; index++) {
                //: Fast Randoming
                if (index % 5 == 0) {
                    // Each raw random value is scaled, made non-negative with Math.abs and reduced
                    // modulo 52 to get a deck position.
                    first = (byte) ((int) Math.abs(M.mRand.nextDouble() * 10000000) % 52);
                    second = (byte) ((int) Math.abs(M.mRand.nextFloat() * 10000000) % 52);
                } else if (index % 5 == 1) {
                    first = (byte) ((int) Math.abs(M.mRand.nextFloat() * 10000000) % 52);
                    second = (byte) (Math.abs(M.mRand.nextLong() * 10000000L) % 52L);
                } else if (index % 5 == 2) {
                    first = (byte) (Math.abs(M.mRand.nextLong() * 10000000L) % 52L);
                    second = (byte) (Math.abs(M.mRand.nextInt() * 10000000) % 52);
                } else if (index % 5 == 3) {
                    first = (byte) ((int) Math.abs(M.mRand.nextDouble() * 10000000) % 52);
                    second = (byte) (Math.abs(M.mRand.nextInt() * 10000000) % 52);
                } else {
                    first = (byte) ((int) Math.abs(M.mRand.nextFloat() * 10000000) % 52);
                    second = (byte) (Math.abs(M.mRand.nextInt(52) * 10000000) % 52);
                }
                //: Swapping starts
                byte temp = cardShuffle[first];
                cardShuffle[first] = cardShuffle[second];
                cardShuffle[second] = temp;
            }
        }
    }

    /*
     * Slice each font strip into ten glyph images
     */
    void font() {
        // Cuts each of three font strips into ten glyphs of equal width; a 200-pixel strip gives
        // 20-pixel glyphs, with glyph 3 starting at x=60. Integer division drops any trailing
        // pixels when the width is not a multiple of ten.
        mTex_Font = new Image[3][10];
        for (int i = 0; i < mTex_Font.length; i++) {
            Image strip = add("fontstrip/" + (i) + ".png");
            for (int j = 0; j < mTex_Font[i].length; j++) {
                mTex_Font[i][j] = Image.createImage(strip, j * strip.getWidth() / mTex_Font[i].length,
                        0, strip.getWidth() / mTex_Font[i].length, strip.getHeight(), 0);
            }
        }
    }

    /*
     * loading all the sound informatio
     */
    public void loadSound() throws IOException, MediaException {
        // Players are created but not realized or prefetched, so the first start() also does that
        // work. An exception here goes back to the constructor's catch and can leave some slots
        // null.
        mp3player = new Player[4];
        mp3player[2] = Manager.createPlayer(getClass().getResourceAsStream("/call0.wav"), "audio/x-wav");
        mp3player[3] = Manager.createPlayer(getClass().getResourceAsStream("/check.wav"), "audio/x-wav");
        mp3player[0] = Manager.createPlayer(getClass().getResourceAsStream("/fold0.wav"), "audio/x-wav");
        mp3player[1] = Manager.createPlayer(getClass().getResourceAsStream("/raise0.wav"), "audio/x-wav");
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    /*
     * Pointer Pressed Event Handler function
     * 
     */
    public void pointerPressed(int _x, int _y) {
        // Only the main menu (screen 3) uses HandleMenu; every other screen sends the press to
        // Game as event 0.
        if (M.GameScreen == 3) {
            HandleMenu(0, _x, _y);
        } else {
            mGame.TouchEvent(0, _x, _y);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    /*
     * Pointer Dragged Event Handler Function
     *
     */
    protected void pointerDragged(int _x, int _y) {
        // Drags go to Game as event 1 on every screen, including the menu.
        mGame.TouchEvent(1, _x, _y);
    }
    ///////////////////////////////////////////////////////////////////////////////////////

    /*
     *	Pointer Released Event Handler 
     */
    public void pointerReleased(int _x, int _y) {
        // A release on the menu is event 2, which lets HandleMenu confirm the button chosen on
        // press.
        if (M.GameScreen == 3) {
            HandleMenu(2, _x, _y);
        } else {
            mGame.TouchEvent(2, _x, _y);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    /*
     * Key Events
     */
    protected void keyReleased(int keyCode) {
        // Releasing any key clears both slider flags, so the slider moves only while an arrow is
        // held.
        mGame.Right = false;
        mGame.Left = false;
    }

    /**
     * Handles all key input, with M.GameScreen choosing what each key does. Screen 2 takes any
     * key; raw codes -6 and -7, which many handsets send for the left and right soft keys, are
     * handled next; then the game action handles arrows and FIRE for the current screen.
     */
    protected void keyPressed(int keyCode) {

        int gameKey = getGameAction(keyCode);
        /*
         * Splash screen handler
         */
        if (M.GameScreen == 2) {
            // Any key on the splash opens the main menu with the first item selected, and the
            // return stops the key from also acting on the menu.
            M.GameScreen = 3;
            mMenuSel = 1;
            return;
        }

        // The left soft key does something only on screen 1, where it opens the store page through
        // moregames.
        if (keyCode == -6) {
            switch (M.GameScreen) {
                case 1: {
                    moregames("http://store.example/publisher/example-publisher/");
                    break;
                }
            }
        }
        if (keyCode == -7) {
            switch (M.GameScreen) {
                case 1: {
                    // Loads splash.jpg into the logo slot, so the splash screen draws a different
                    // image from screen 1.
                    M.GameScreen = 2;
                    mTex_Logo = add("splash.jpg");
                    break;
                }
                case 3: {
                    // Saves the balance before building the ad settings and calling showAtEnd. The
                    // return skips the game-action switch below.
                    mDb.Update_Score((int) mMoney[0], 0);
                    configHashTable = new Hashtable();
                    configHashTable.put("staticAdOnlyOnFailure", "false");
                    configHashTable.put("zoneId", "YOUR_ZONE_ID");
                    configHashTable.put("viewMandatory", "true");
                    configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                    configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                    configHashTable.put("staticAdPosition", "0");
                    configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                    configHashTable.put("showAds", "true");

                    VservManager vservManager = new VservManager(mid, configHashTable);
                    vservManager.showAtEnd();
                    return;
                }
                case 4: {
                    // From the table, the right soft key opens the pause screen with its first
                    // item (8) selected.
                    M.GameScreen = 9;
                    mMenuSel = 8;
                    break;
                }
                case 5:
                case 6:
                case 7:
                case 8: {
                    // Screens 5 to 8 return to the main menu. After a soft-key change, the
                    // game-action switch below still runs for the new screen.
                    M.GameScreen = 3;
                    mMenuSel = 1;
                    break;
                }
            }
        }
        switch (gameKey) {
            case Canvas.UP: {
                switch (M.GameScreen) {
                    case 3: {
                        // Main menu items run 1..4, account items 3..6 and pause items 8..11, and
                        // each range wraps at both ends.
                        mMenuSel--;
                        if (mMenuSel < 1) {
                            mMenuSel = 4;
                        }
                        break;
                    }
                    case 8: {
                        mMenuSel--;
                        if (mMenuSel < 3) {
                            mMenuSel = 6;
                        }
                        break;
                    }
                    case 9: {
                        mMenuSel--;
                        if (mMenuSel < 8) {
                            mMenuSel = 11;
                        }
                        break;
                    }
                }
                break;
            }
            case Canvas.DOWN: {
                switch (M.GameScreen) {
                    case 3: {
                        mMenuSel++;
                        if (mMenuSel > 4) {
                            mMenuSel = 1;
                        }
                        break;
                    }
                    case 8: {
                        mMenuSel++;
                        if (mMenuSel > 6) {
                            mMenuSel = 3;
                        }
                        break;
                    }
                    case 9: {
                        mMenuSel++;
                        if (mMenuSel > 11) {
                            mMenuSel = 8;
                        }
                        break;
                    }

                }
                break;
            }
            case Canvas.LEFT: {
                switch (M.GameScreen) {
                    case 10: {
                        // On the raise slider, LEFT only sets a flag for Game to act on, and only
                        // while the fraction is above 0.
                        if (mRaise > 0) {
                            mGame.Left = true;
                        }
                        break;
                    }
                    case 4: {
                        // Table choices 1..5 move only on seat 0's turn, so the selection cannot
                        // change while other seats play.
                        if (mDealer.CurrentPos == 0) {
                            mMenuSel--;
                            if (mMenuSel < 1) {
                                mMenuSel = 5;
                            }
                        }

                        break;
                    }
                    case 11: {
                        // Alerts with MsgNo below 3 toggle between choices 2 and 3; higher
                        // messages ignore left and right.
                        if (mGame.MsgNo < 3) {
                            mMenuSel--;
                            if (mMenuSel < 2) {
                                mMenuSel = 3;
                            }
                        }
                        break;
                    }

                }
                break;
            }
            case Canvas.RIGHT: {
                switch (M.GameScreen) {
                    case 10: {
                        // RIGHT is allowed only below 0.5, the fraction at which the raise uses
                        // the full stack.
                        if (mRaise < 0.5f) {
                            mGame.Right = true;
                        }
                        break;
                    }
                    case 4: {
                        if (mDealer.CurrentPos == 0) {
                            mMenuSel++;
                            if (mMenuSel > 5) {
                                mMenuSel = 1;
                            }
                        }

                        break;
                    }
                    case 11: {
                        if (mGame.MsgNo < 3) {
                            mMenuSel++;
                            if (mMenuSel > 3) {
                                mMenuSel = 2;
                            }
                        }
                        break;
                    }
                    //: on the menu screens right steps back like up
                    case 3: {
                        mMenuSel--;
                        if (mMenuSel < 1) {
                            mMenuSel = 4;
                        }
                        break;
                    }
                    case 8: {
                        mMenuSel--;
                        if (mMenuSel < 3) {
                            mMenuSel = 6;
                        }
                        break;
                    }
                    case 9: {
                        mMenuSel--;
                        if (mMenuSel < 8) {
                            mMenuSel = 11;
                        }
                        break;
                    }
                }
                break;
            }
            case Canvas.FIRE: {
                switch (M.GameScreen) {
                    case 8: {
                        KeyActionAcc();
                        break;
                    }
                    case 3: {
                        switch (mMenuSel) {
                            case 1: {
                                // Menu item 1 opens the account screen with option 4 selected,
                                // item 2 opens screen 5 with the selection cleared, and items 3
                                // and 4 open screens 6 and 7.
                                M.GameScreen = 8;
                                mMenuSel = 4;


                                break;

                            }
                            case 2: {
                                M.GameScreen = 5;
                                mMenuSel = 0;
                                break;

                            }
                            case 3: {
                                M.GameScreen = 6;
                                break;

                            }
                            case 4: {
                                M.GameScreen = 7;
                                break;
                            }
                        }
                        break;
                    }
                    case 9: {
                        switch (mMenuSel) {
                            case 8: {
                                M.GameScreen = 4;
                                // Resuming clears save so that the next reset deals normally.
                                mDealer.save = false;
                                break;
                            }
                            case 9: {
                                M.GameScreen = 3;
                                // Going to the menu with save set makes the next reset keep the
                                // current hand; see KeyActionAcc option 3.
                                mDealer.save = true;
                                break;
                            }
                            case 10: {
                                M.GameScreen = 3;
                                mDealer.save = false;
                                // Leaving the table this way costs 100, and the balance stops at
                                // 0.
                                mMoney[0] -= 100;
                                if (mMoney[0] < 0) {
                                    mMoney[0] = 0;
                                }
                                break;
                            }
                            case 11: {
                                M.SoundOn = !M.SoundOn;
                                break;
                            }

                        }


                        // After toggling sound the selection stays on the sound item; every other
                        // pause action leaves selection 1 for the next screen.
                        if (mMenuSel != 11) {
                            mMenuSel = 1;
                        }
                        break;
                    }

                    case 10:
                    case 4: {
                        KeyActionGameplay();
                        break;
                    }
                    case 11: {
                        KeyActionAlert();
                        break;
                    }
                }
            }

        }
    }

    /**
     * Handles FIRE on the table and slider screens. A finished round restarts the game. When the
     * turn is back at the small blind with five cards shown, the round is settled. Otherwise it
     * acts on mMenuSel, but only on seat 0's turn.
     */
    void KeyActionGameplay() {
        /*
         * the game is over click and go to next round
         */
        if (mDealer.IsGameComplete == 1) {
            mGame.restart();
        } else if (mDealer.CurrentPos == mDealer.SmallBlind
                && mDealer.ShowCard == 5) {
            //: all table cards are shown and the turn is back at the small blind, settle the round
            mGame.CheckForWin();
        } else if (mDealer.CurrentPos == 0) {
            switch (mMenuSel) {
                case 1: {
                    // Option 1 acts only while CurrentBet differs from seat 0's TMoney, and option
                    // 2 only when they match. Any other press is ignored.
                    if (mDealer.CurrentBet != mPlayer[0].TMoney) {
                        // Raise(0) puts in the amount owed, after which the turn moves on and
                        // shown cards are updated.
                        mGame.Raise(0);
                        mGame.goNext();
                        mGame.ShowCards();
                        M.GameScreen = 4;
                    }
                    break;
                }
                case 2: {
                    if (mDealer.CurrentBet == mPlayer[0].TMoney) {
                        mGame.Raise(0);
                        mGame.goNext();
                        mGame.ShowCards();
                        M.GameScreen = 4;
                    }
                    break;
                }
                case 3: {
                    // Both fold options fold seat 0 and pass the turn; option 3 also sets the
                    // dealer's skip flag.
                    mGame.fold(0);
                    mDealer.skip = true;
                    mGame.goNext();
                    M.GameScreen = 4;
                    break;
                }
                case 4: {
                    mGame.fold(0);
                    mGame.goNext();
                    M.GameScreen = 4;
                    break;
                }
                case 5: {
                    // When the remaining stack (AMoney - TMoney) is less than the current bet,
                    // seat 0 goes all-in with Raise(AMoney).
                    if ((mPlayer[mDealer.CurrentPos].AMoney - mPlayer[mDealer.CurrentPos].TMoney) < mDealer.CurrentBet) {
                        mGame.Raise(mPlayer[mDealer.CurrentPos].AMoney);
                        mGame.goNext();
                        mGame.ShowCards();
                        M.GameScreen = 4;
                    } else {
                        // The first press opens the slider at 0, and the second press raises a
                        // share of the remaining stack. For AMoney 1000, TMoney 200 and mRaise
                        // 0.25, cMoney is 800 and the raise is 400.
                        if (M.GameScreen == 10) {
                            int cMoney = mPlayer[mDealer.CurrentPos].AMoney
                                    - mPlayer[mDealer.CurrentPos].TMoney;
                            mGame.Raise((int) (cMoney * mRaise * 2));
                            mGame.goNext();
                            mGame.ShowCards();
                            M.GameScreen = 4;
                        } else {
                            M.GameScreen = 10;
                            mRaise = 0;
                        }
                    }
                    break;
                }
            }
        }


    }

    /**
     * Handles FIRE on the account screen for options 3 to 6. Each option either starts play or
     * opens an alert whose type tells KeyActionAlert what the confirm choice should do.
     */
    void KeyActionAcc() {

        switch (mMenuSel) {
        
            case 3: {
                // Play needs a balance of at least 100. Without a saved hand, the dealer and all
                // seats are reset for a new game; with one, reset only clears the flag, so the
                // hand continues.
                if (mMoney[0] >= 100) {
                    if (!mDealer.save) {
                        mDealer.set(0, 2, 2);
                        for (int i = 0; i < mPlayer.length; i++) {
                            mPlayer[i].reset();
                        }
                    }
                    reset();
                    mMenuSel = 1;
                    M.GameScreen = 4;
                } else {
                    M.GameScreen = 11;
                    // A low balance opens alert type 0, whose confirm option adds 200 after
                    // opening the store page.
                    mGame.MsgType(0);
                }
                break;
            }
            case 4: {
                // Repayment is offered only when both the balance and the loan counter are at
                // least 100; otherwise alert 4 reports a low balance, or alert 5 a low loan
                // counter.
                if (mMoney[0] >= 100 && mMoney[1] >= 100) {
                    M.GameScreen = 11;
                    mGame.MsgType(2);
                    break;
                } else {
                    if (mMoney[0] < 100) {
                        M.GameScreen = 11;
                        mGame.MsgType(4);
                    } else {
                        M.GameScreen = 11;
                        mGame.MsgType(5);
                    }
                }
                break;
            }
            case 5: {
                // A new loan is offered 86,400,000 ms (24 hours) after the last one. LoanTime
                // starts at 0 and is set back to 0 on repayment, so in those cases the check
                // passes.
                if ((LoanTime + (1000L * 60 * 60 * 24)) < System.currentTimeMillis()) {
                    M.GameScreen = 11;
                    mGame.MsgType(1);
                } else {
                    M.GameScreen = 11;
                    mGame.MsgType(3);
                }
                break;
            }
            case 6: {
                moregames("http://store.example/publisher/example-publisher/");
                // Opening the store page adds 50 whether or not the request succeeds.
                mMoney[0] += 50;
                break;
            }

        }
    }

    /**
     * Handles FIRE on an alert. Choices 1 and 3 return to the account screen. Choice 2 confirms
     * the action for mGame.MsgNo and then returns there. In every case the selection goes back to
     * account option 4.
     */
    void KeyActionAlert() {
        switch (mMenuSel) {
            case 1:
            case 3:{
                M.GameScreen = 8;
            break;
            }
            case 2: {
                switch (mGame.MsgNo) {
                    case 0: {
                        moregames("http://store.example/publisher/example-publisher/");
                        // Confirming alert 0 opens the store page and adds 200.
                        mMoney[0] += 200;
                        break;
                    }
                    case 1: {
                        // A loan adds 100 to the balance and to the loan counter and records the
                        // time for the 24-hour check.
                        mMoney[0] += 100;
                        mMoney[1] += 100;
                        LoanTime = System.currentTimeMillis();
                        break;
                    }
                    case 2: {
                        // Repayment takes 100 from both values, stops each at 0 and clears the
                        // loan time, so a new loan can be taken at once.
                        mMoney[0] -= 100;
                        mMoney[1] -= 100;

                        if (mMoney[0] < 0) {
                            mMoney[0] = 0;
                        }
                        if (mMoney[1] < 0) {
                            mMoney[1] = 0;
                        }
                        LoanTime = 0;

                        break;
                    }
                }

                M.GameScreen = 8;
                break;
            }

            default: {
                break;
            }
        }
        mMenuSel = 4;
    }

    /*
     * Purposly Paint Method Updates 
     */

    public void paint(Graphics g) {
        // The whole screen is cleared first, so nothing from the previous frame stays under Game's
        // drawing. The null check covers a constructor that failed before Game was set.
        if (M.GameScreen == 0) {
            g.setColor(255, 255, 255);
        } else {
            g.setColor(0, 0, 0);
        }
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        //: call the loaded game  
        if (mGame != null) {
            mGame.draw(g);
        }
    }

    /*
     *Paint Repaint function Synchronizer  
     */
    public void run() {
        // Sleeps 50 ms per cycle, about 20 repaints a second. Interrupts are ignored, so the loop
        // never ends.
        while (true) {
            try {
                Thread.sleep(50);
                this.repaint();
            } catch (InterruptedException _ignored) {
            }
        }
    }

    /*
     * Sound part and background sound
     */
    public void SoundPlay(int i) {
        // Sound index follows the mp3player layout. Any exception, including a null player, is
        // ignored, so a missing sound is silent.
        try {
            if (M.SoundOn) {
                mp3player[i].start();
            }
        } catch (Exception _e) {
           
        }
    }

    /**
     * A loop count of -1 makes the Player repeat until it is stopped.
     */
    public void BgSoundPlay(int i) {
        try {
            if (M.SoundOn) {
                mp3player[i].setLoopCount(-1);
                mp3player[i].start();
            }
        } catch (Exception _e) {
        }
    }

    /**
     * One try covers all four stops, so if one player throws, the players after it in this order
     * (2, 3, 1, 0) keep playing.
     */
    public void SoundStop() {
        try {
            mp3player[2].stop();
            mp3player[3].stop();
            mp3player[1].stop();
            mp3player[0].stop();
        } catch (Exception _e) {
        }
    }

    /*
     * Image Add Method
     */
    Image add(String ID) {
        // The leading slash loads from the root of the application jar. Any failure returns null,
        // and the caller has to allow for that.
        try {
            return Image.createImage("/" + ID);
        } catch (Exception _e) {
            return null;

        }

    }

    /*
     * add rotate image
     */
    Image addRotate(Image img, int Rotate) {
        // Rotate is passed as the transform argument of Image.createImage, which takes the
        // javax.microedition.lcdui.game.Sprite TRANS_ constants.
        try {
            return Image.createImage(img, 0, 0, img.getWidth(), img.getHeight(), Rotate);
        } catch (Exception _e) {
            return null;

        }

    }

    /*
     *   Screen Switch for Menu
     *
     ** Touch Event Handling
     */
    boolean HandleMenu(int event, int ix, int iy) {
        // On press, each button is hit-tested in turn and the last match sets mMenuSel. Option 6
        // is the exit button in the corner, and pressing it saves the balance at once.
        if (event == 0) {

            mMenuSel = 0;
            if (mGame.CirCir(mGame.XPos(0.6f), mGame.YPos(-0.38f), mTex_Exit.getWidth() / 2, ix, iy, 5)) {
                mMenuSel = 1;
            }
            if (mGame.CirCir(mGame.XPos(0.6f), mGame.YPos(0.23f), mTex_Exit.getWidth() / 2, ix, iy, 5)) {
                mMenuSel = 2;
            }
            if (mGame.CirCir(mGame.XPos(0.1f), mGame.YPos(0.11f), mTex_Exit.getWidth() / 2, ix, iy, 5)) {
                mMenuSel = 3;
            }
            if (mGame.CirCir(mGame.XPos(0), mGame.YPos(-0.27f), mTex_Exit.getWidth() / 2, ix, iy, 5)) {
                mMenuSel = 4;
            }

            if (mGame.CirCir(mGame.XPos(-0.86f), mGame.YPos(-0.9f), mTex_Exit.getWidth() / 2, ix, iy, 5)) {
                mDb.Update_Score((int) mMoney[0], 0);
                mMenuSel = 6;

            }

        }
        // On release, an action runs only when the point is still inside the button chosen on
        // press, so sliding off a button cancels it.
        if (event == 2) {
            switch (mMenuSel) {
                case 1: {

                    if (mGame.CirCir(mGame.XPos(0.6f), mGame.YPos(-0.38f), mTex_Exit.getWidth() / 2, ix, iy, 5)) {
                        M.GameScreen = 8;
                    }
                    break;
                }
                case 2: {

                    if (mGame.CirCir(mGame.XPos(0.6f), mGame.YPos(0.23f), mTex_Exit.getWidth() / 2, ix, iy, 5)) {
                        M.GameScreen = 5;
                    }
                    break;
                }
                case 3: {

                    if (mGame.CirCir(mGame.XPos(0.1f), mGame.YPos(0.11f), mTex_Exit.getWidth() / 2, ix, iy, 5)) {
                        M.GameScreen = 6;
                    }
                    break;
                }
                case 4: {

                    if (mGame.CirCir(mGame.XPos(0), mGame.YPos(-0.27f), mTex_Exit.getWidth() / 2, ix, iy, 5)) {
                        M.GameScreen = 7;
                    }
                    break;
                }
                case 6: {
                    if (mGame.CirCir(mGame.XPos(-0.86f), mGame.YPos(-0.9f), mTex_Exit.getWidth() / 2, ix, iy, 5)) {
                        configHashTable = new Hashtable();
                        configHashTable.put("staticAdOnlyOnFailure", "false");
                        configHashTable.put("zoneId", "YOUR_ZONE_ID");
                        configHashTable.put("viewMandatory", "true");
                        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                        configHashTable.put("staticAdPosition", "0");
                        configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                        configHashTable.put("showAds", "true");

                        VservManager vservManager = new VservManager(mid, configHashTable);
                        vservManager.showAtEnd();
                    }
                    break;
                }
                default: {
                    break;
                }
            }
            // Clearing the selection means a new press is needed before the next action.
            mMenuSel = 0;
        }
        // Returns true in every case.
        return true;
    }

    /*
     * Nearest-neighbour rescaling of images
     */
    public static Image rescaleImage(Image original,
            double XRatio, double YRatio) {
        // Ratios should be entered as decimal values not 100;
        // e.g. 1.4 = 140% and .2  = 20%
        int originalWidth = original.getWidth();
        // A ratio that truncates either new size to 0 makes the divisions below throw
        // ArithmeticException.
        int originalHeight = original.getHeight();


        int newWidth = (int) (XRatio * originalWidth);
        int newHeight = (int) (YRatio * originalHeight);
        int[] rawInput = new int[originalHeight * originalWidth];
        original.getRGB(rawInput, 0, originalWidth, 0, 0,
                originalWidth, originalHeight);
        int[] rawOutput = new int[newWidth * newHeight];
        // YD compensates for the x loop by subtracting the width back out
        int YD = (originalHeight / newHeight) * originalWidth
                - originalWidth;
        // Integer stepping: XD and YD are the whole steps per output pixel and row, and XR and YR
        // build up as error terms that add an extra step. With width 10 scaled to 4, XD=2 and XR=2
        // pick source columns 0, 2, 5 and 7, and the row ends exactly 10 pixels on.
        int YR = originalHeight % newHeight;
        int XD = originalWidth / newWidth;
        int XR = originalWidth % newWidth;
        int outOffset = 0;
        int inOffset = 0;
        int YE = 0;
        int XE;
        // Each x loop moves inOffset forward by exactly one source row. YD then skips the rest of
        // the rows to step over; when enlarging it is -originalWidth, so the same row is sampled
        // again. For height 2 scaled to 4, every second row adds originalWidth through YE.
        for (int y = newHeight, x; y > 0; y--) {
            XE = 0;
            for (x = newWidth; x > 0; x--) {
                rawOutput[outOffset++] = rawInput[inOffset];
                inOffset += XD;
                XE += XR;
                if (XE >= newWidth) {
                    XE -= newWidth;
                    inOffset++;
                }
            }
            inOffset += YD;
            YE += YR;
            if (YE >= newHeight) {
                YE -= newHeight;
                inOffset += originalWidth;
            }
        }

        // processAlpha is true, so source transparency is kept in the copied pixels.
        return Image.createRGBImage(rawOutput, newWidth, newHeight, true);

    }

    public void moregames(String url) {
        try {
            // platformRequest returns true when the MIDlet has to exit before the request can be
            // served. Exceptions, such as an unsupported URL, are ignored and leave more
            // unchanged.
            this.more = mid.platformRequest(url);

        } catch (Exception ex) {
        }
    }

    /**
     * Same seed-and-read steps as the end of load; the balance read from the store replaces
     * mMoney[0].
     */
    public void InitDataBase() {
        if (mDb.READ_db() == 0) {
            mDb.INSERT_db("1");
            mDb.writeScore(1);
        }
        mMoney[0] = mDb.Read_Score(0);
    }

    /**
     * Rotates about the image centre by angle degrees into an output of the same size, so corners
     * are clipped. For each output pixel, the source pixel is found by the reverse rotation in 8.8
     * fixed point.
     */
    public Image rotateImage(Image src, float angle) {
        int w = src.getWidth();
        int h = src.getHeight();
        int newPixels[] = new int[w * h];
        src.getRGB(newPixels, 0, w, 0, 0, w, h);

        int dstPixels[] =
                new int[w * h];
// set the angle

        double a = angle * Math.PI / 180;
        // The float cast before scaling by 256 sets the precision; at 90 degrees, s1 is 256 and s2
        // is 0.
        float sin_theta = (float) Math.sin(a);
        float cos_theta = (float) Math.cos(a);
        int s1 = (int) (sin_theta * 256);
        int s2 = (int) (cos_theta * 256);
        int y1 = -(h >> 1);
        for (int i = 0; i < h; i++) {
            int x1 = -(w >> 1);
            for (int j = 0; j < w; j++) {
                // Products of centred coordinates with the scaled sine and cosine are shifted
                // right 8 bits to get whole-pixel offsets, and then moved back from the centre.
                int tx = (x1 * s2 + y1 * s1) >> 8;
                int ty = (-x1 * s1 + y1 * s2) >> 8;
                tx += (w >> 1);
                ty += (h >> 1);
                // Coordinates outside the source are clamped to the nearest edge, so uncovered
                // areas repeat border pixels and do not become transparent.
                if (tx < 0) {
                    tx = 0;
                }
                if (ty < 0) {
                    ty = 0;
                } // This is to prevent index out of bounds
                if (tx > w - 1) {
                    tx = w - 1;
                }
                if (ty > h - 1) {
                    ty = h - 1;
                }
                dstPixels[j + (i * w)] = newPixels[tx + (ty * w)];
//increment from x1

                x1++;
            }
//increment from y1

            y1++;
        }

        return Image.createRGBImage(dstPixels, w, h, true);
    }
}
