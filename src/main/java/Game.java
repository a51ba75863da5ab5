/*
 * Runs a card game with two hole cards per seat and up to five table cards, drawn on an MIDP
 * Graphics canvas. Each frame, draw switches on M.GameScreen to a screen painter, and TouchEvent
 * uses the same value to pick a handler; handlers change mMenuSel and the screen number. All game
 * state lives in the shared Main object: players, dealer, caps, textures, money and scores, and
 * both paths read and change it. Painting the gameplay screen also advances the deal and the
 * computer turns through gameLogic. A hand moves through Raise or fold, then goNext and ShowCards,
 * and ends in CheckForWin; Money settles the chips before restart deals again.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game {
	/**
	 * Shared state and textures; every method here reads or mutates it rather than keeping its own
	 * game data.
	 */
	Main mGR;
	/**
	 * Frames since the last computer turn; gameLogic lets a computer seat act when this reaches a
	 * multiple of 30.
	 */
	int GameCounter;
	/**
	 * counter counts painted frames; sCounter advances every 5 frames, and sCounter % 2 makes the
	 * winning-card highlight blink.
	 */
	int counter = 0;
	int sCounter = 0;

	/**
	 * Top pixel row of the About image; it starts at 50 and moves in steps of 25 while dragging.
	 */
	int ScrollY = 50;
	int touchY = 0;

	/**
	 * Oscillating value shared by star() and the bobbing turn arrow in DrawGamePlay, which keep it
	 * within different ranges.
	 */
	float scal;
	float scalV;
	
	// Draw Card
	int restartCounter = 0;

	// HandleGame
	boolean Right = false;
	/**
	 * Held-arrow flags set by HandleRaise; gameLogic moves mRaise one step per frame while either
	 * is true.
	 */
	boolean Left = false;
	boolean isAl;

	/**
	 * Text for the alert box, filled in by MsgType and painted by ShowAlert and DrawButton.
	 */
	String Alertmsg;
	String BtnStr;
	String BtnStr1;
	/**
	 * Alert kind; kinds below 3 get Yes and No buttons, higher ones a single Ok.
	 */
	int MsgNo = 0;

	Game(Main GR) throws IOException {
		mGR = GR;
	}

	/**
	 * Takes x and y in the -1..1 space with y up, converts them to pixels and centres the image on
	 * that point.
	 */
	void drawImg(Graphics gl, Image img, float x, float y) {
		gl.drawImage(img, XPos(x), YPos(y),
				Graphics.VCENTER | Graphics.HCENTER);
	}

	void drawImgInt(Graphics gl, Image img, int x, int y) {
		gl.drawImage(img, x, y, Graphics.VCENTER | Graphics.HCENTER);
	}

	/**
	 * counter advances on every frame whatever the screen, so the logo delay and the blink timing
	 * are counted in frames.
	 */
	public void draw(Graphics gl) {
		counter++;

		if (counter % 5 == 0)
			sCounter++;

		switch (M.GameScreen) {
		case 0: // logo
			System.out.println("Logo Draw");
			drawImg(gl, mGR.mTex_Logo, 0, 0);
			// The logo stays for 50 frames; the ad image is then loaded into the same mTex_Logo
			// slot that screens 1 and 2 draw.
			if (counter > 50) {
				M.GameScreen = 1;
				mGR.mTex_Logo = mGR.add("add.jpg");
			}
			break;
		case 1: // ad
			drawImg(gl, mGR.mTex_Logo, 0, 0);
			drawImg(gl, mGR.mTex_Sound[1], 0.9f, 0.9f);
			break;
		case 2: // splash
			drawImg(gl, mGR.mTex_Logo, 0, 0);
			star(gl);
			break;
		case 3: // menu
			DrawMenu(gl);
			break;
		case 4: // gameplay
		case 9: // quit dialog
		case 10: // raise bar
			DrawGamePlay(gl);
			break;
		case 5: // help
			DrawHelp(gl);
			break;
		case 6: // about
			DrawAbout(gl);
			break;
		case 7: // history
			DrawScore(gl);
			break;
		case 8: // account
		case 11: // alert message
			DrawAcc(gl);
			break;
		}
	}

	void star(Graphics gl) {

		if (scal > 1.1)
			scalV = -.03f;
		if (scal < .5)
			scalV = .03f;

		scal += scalV;
	}

	/**
	 * Events are handled as 0 press, 1 move and 2 release, as the handlers below use them. The
	 * result is true in every case.
	 */
	public boolean TouchEvent(int event, int x, int y) {

		switch (M.GameScreen) {
		case 1:
			HandleAd(event, x, y);
			break;
		case 6:
			HandleAbtUs(event, x, y);
			break;
		case 8:
			HandleAcc(event, x, y);
			break;
		case 11:
			HandleAlert(event, x, y);
			break;
		case 2:
			if (event == 2)
				M.GameScreen = 3;
			break;
		case 10:
			// No break: on the raise-bar screen the touch goes to HandleRaise and then also to
			// HandleGame, so the Raise button can commit the bar amount.
			HandleRaise(event, x, y);
		case 4:
		case 9:
			HandleGame(event, x, y);
			break;
		case 5:
		case 7:
			HandleHelp(event, x, y);
			break;
		}
		return true;
	}

	/**
	 * Deals hole cards one at a time: card number throughCard goes to seat throughCard %
	 * mPlayer.length, CA on the first lap and CB once throughCard reaches the seat count. A card
	 * moves by its velocity each frame until y passes 0.34 or -0.32. Seats with State below 0 get
	 * their turn skipped. With 5 seats, throughCard 7 moves CB of seat 2.
	 */
	void gameLogic() {

		for (int i = 0; i < mGR.mPlayer.length
				&& mGR.throughCard < 10; i++) {
			if (mGR.mPlayer[i].State > -1) {
				if (mGR.throughCard % mGR.mPlayer.length == i
						&& mGR.throughCard < 10) {
					if (mGR.throughCard < mGR.mPlayer.length) {
						mGR.mPlayer[i].CA.x += mGR.mPlayer[i].CA.vx;
						mGR.mPlayer[i].CA.y += mGR.mPlayer[i].CA.vy;

						if (mGR.mPlayer[i].CA.y > 0.34f
								|| mGR.mPlayer[i].CA.y < -.32f)
							mGR.throughCard++;
					} else {
						mGR.mPlayer[i].CB.x += mGR.mPlayer[i].CB.vx;
						mGR.mPlayer[i].CB.y += mGR.mPlayer[i].CB.vy;

						if (mGR.mPlayer[i].CB.y > 0.34f
								|| mGR.mPlayer[i].CB.y < -.32f)
							mGR.throughCard++;
					}
				}
			} else {
				if (mGR.throughCard % mGR.mPlayer.length == i
						&& mGR.throughCard < 10)
					mGR.throughCard++;
			}
		}

		// Nothing below runs until all 10 hole cards are dealt.
		if (mGR.throughCard < 10)
			return;

		// On the raise bar mRaise runs from 0 to 0.5, and the amount is cMoney * mRaise * 2, so
		// 0.5 stakes all remaining chips. A step of 0.5 / cMoney moves the amount by one chip:
		// with cMoney 80 the step is 0.00625, and mRaise 0.25 gives 40.
		if (M.GameScreen == 10) {
			float cMoney = mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney
					- mGR.mPlayer[mGR.mDealer.CurrentPos].TMoney;
			if (Left && mGR.mRaise > 0)
				mGR.mRaise -= .5F / cMoney;
			if (Right && mGR.mRaise < .5f)
				mGR.mRaise += .5F / cMoney;

			// The bar is pushed up so it never offers less than the bet to match: CurrentBet when
			// behind it, TableBet otherwise.
			if (mGR.mDealer.CurrentBet != mGR.mPlayer[0].TMoney) {
				if (mGR.mDealer.CurrentBet > (cMoney * mGR.mRaise) * 2) {
					// Example: CurrentBet 20 and cMoney 80 set mRaise to 0.125, so the bar shows
					// 80 * 0.125 * 2 = 20.
					mGR.mRaise = (.5f / cMoney) * (mGR.mDealer.CurrentBet);
				}
			} else {
				if (mGR.mDealer.TableBet > (cMoney * mGR.mRaise) * 2) {
					mGR.mRaise = (.5f / cMoney) * (mGR.mDealer.TableBet);
				}
			}
		}

		// Computer seats act every 30 frames, or on every frame once the human has chosen
		// fold-skip. When action is back at SmallBlind with all five table cards out, the hand
		// goes to showdown.
		if (mGR.mDealer.CurrentPos != 0 && mGR.mDealer.IsGameComplete == 0) {
			GameCounter++;
			if (GameCounter % 30 == 0 || mGR.mDealer.skip) {
				GameCounter = 0;
				if (mGR.mDealer.CurrentPos == mGR.mDealer.SmallBlind
						&& mGR.mDealer.ShowCard == 5) {
					CheckForWin();
				} else {
					checkCondition(mGR.mDealer.CurrentPos);
					goNext();
					ShowCards();
				}
			}
		}
	}

	void DrawGamePlay(Graphics gl) {
		// Screen 9 is the pause dialog, so the table is drawn frozen behind it.
		if (M.GameScreen != 9) {
			gameLogic();
		}
		drawImg(gl, mGR.mTex_GameBG, 0, 0);

		int pot = 0;

		for (int i = 0; i < mGR.mPlayer.length; i++) {
			if (mGR.mPlayer[i].State > -1){
			    // Opponent cards stay face down until the hand is complete; seat 0 always sees its
			    // own faces.
			    if(mGR.mDealer.IsGameComplete!=1&&i!=0){
				drawImg(gl, mGR.mTex_CardBack, mGR.mPlayer[i].CA.x, mGR.mPlayer[i].CA.y);
				drawImg(gl, mGR.mTex_CardBack, mGR.mPlayer[i].CB.x, mGR.mPlayer[i].CB.y);
			    }else{
				drawImg(gl, mGR.mTex_Card[mGR.mPlayer[i].CA.CardNo],
						mGR.mPlayer[i].CA.x, mGR.mPlayer[i].CA.y);
				drawImg(gl, mGR.mTex_Card[mGR.mPlayer[i].CB.CardNo],
						mGR.mPlayer[i].CB.x, mGR.mPlayer[i].CB.y);
			    }
			}

			// A folding seat's cards run back along their deal velocity until they cross mBundleX
			// from the side they are moving on.
			if (mGR.mPlayer[i].foldAni) {
				drawImg(gl, mGR.mTex_CardBack, mGR.mPlayer[i].CA.x, mGR.mPlayer[i].CA.y);
				drawImg(gl, mGR.mTex_CardBack, mGR.mPlayer[i].CB.x, mGR.mPlayer[i].CB.y);

				mGR.mPlayer[i].CA.x -= mGR.mPlayer[i].CA.vx;
				mGR.mPlayer[i].CA.y -= mGR.mPlayer[i].CA.vy;
				mGR.mPlayer[i].CB.x -= mGR.mPlayer[i].CB.vx;
				mGR.mPlayer[i].CB.y -= mGR.mPlayer[i].CB.vy;

				if ((mGR.mBundleX > mGR.mPlayer[i].CA.x && mGR.mPlayer[i].CA.vx > 0)
						|| (mGR.mBundleX < mGR.mPlayer[i].CA.x && mGR.mPlayer[i].CA.vx < 0)) {
					mGR.mPlayer[i].foldAni = false;
				}
			}
			// Seats with State -2 get no bet label; labels appear only after all cards are dealt.
			if (mGR.mPlayer[i].State != -2 && mGR.throughCard > 9) {

				// Bet label colour is Rect[2] when all chips are on the table, Rect[3] when the
				// bet matches CurrentBet, and Rect[1] otherwise. Seats 0 and 1 show it below the
				// cap (y - 0.5), the others above (y + 0.45).
				if (mGR.mPlayer[i].AMoney == mGR.mPlayer[i].TMoney) {
					if (i < 2) {
						drawImg(gl, mGR.mTex_Rect[2], mGR.mCap[i].ax,
								mGR.mCap[i].y - .5f);
					} else {
						drawImg(gl, mGR.mTex_Rect[2], mGR.mCap[i].ax,
								mGR.mCap[i].y + .45f);
					}

				} else if (mGR.mDealer.CurrentBet == mGR.mPlayer[i].TMoney) {
					if (i < 2) {
						drawImg(gl, mGR.mTex_Rect[3], mGR.mCap[i].ax,
								mGR.mCap[i].y - .5f);
					} else {
						drawImg(gl, mGR.mTex_Rect[3], mGR.mCap[i].ax,
								mGR.mCap[i].y + .45f);
					}

				} else {
					if (i < 2) {
						drawImg(gl, mGR.mTex_Rect[1], mGR.mCap[i].ax,
								mGR.mCap[i].y - .5f);
					} else {
						drawImg(gl, mGR.mTex_Rect[1], mGR.mCap[i].ax, mGR.mCap[i].y + .45f);
					}
				}
				if (mGR.mPlayer[i].TMoney > 0) {
					if (i < 2) {
						drawImg(gl, mGR.mTex_Chip, mGR.mCap[i].ax - .08f,
								mGR.mCap[i].y - .5f);
					} else {
						drawImg(gl, mGR.mTex_Chip, mGR.mCap[i].ax-.08f, mGR.mCap[i].y + .45f);
					}
				}
				if(i<2){
					drawNumber(gl, mGR.mPlayer[i].TMoney, // Table bet
 						XPos(mGR.mCap[i].ax - .03f),
							YPos(mGR.mCap[i].y - .5f), 0);
				}else{
					drawNumber(gl, mGR.mPlayer[i].TMoney, // Table bet
							XPos(mGR.mCap[i].ax-.03f), YPos((mGR.mCap[i].y + .45f)), 0);
				}
				// The pot shown is the sum of the current table bets, TMoney, of these seats.
				pot += mGR.mPlayer[i].TMoney;
			}
		}

		drawImg(gl, mGR.mTex_bundle, mGR.mBundleX, mGR.mBundleY);
		drawNumber(gl, pot, XPos(.8f), YPos(-.13f), 2);
		// Center Card
		for (int i = 0; i < mGR.mDealer.ShowCard; i++) {
			// Table cards follow the hole cards in cardShuffle, at index 2 * seat count onward,
			// and are placed 0.1 apart from x = -0.2.
			drawImg(gl, mGR.mTex_Card[mGR.cardShuffle[(mGR.mPlayer.length * 2)
					+ i]], -.2f + i * .1f, 0);
		}
		if (mGR.mDealer.IsGameComplete == 1) {
			drawCoin(gl);
			for (int i = 0; i < mGR.mPlayer.length; i++) {
				if (mGR.mPlayer[i].State > -1) {
					if (mGR.mPlayer[i].CA.win)
						drawImg(gl, mGR.mTex_CardSelect[sCounter % 2],
								mGR.mPlayer[i].CA.x, mGR.mPlayer[i].CA.y);
					if (mGR.mPlayer[i].CB.win)
						drawImg(gl, mGR.mTex_CardSelect[sCounter % 2],
								mGR.mPlayer[i].CB.x, mGR.mPlayer[i].CB.y);
				}
			}

			for (int i = 0; i < mGR.mDealer.ShowCard; i++) {
				if (mGR.tabCard[i])
					drawImg(gl, mGR.mTex_CardSelect[sCounter % 2],
							-.2f + i * .1f, 0);
			}

			// After the showdown the result stays on screen for 100 frames, then restart deals the
			// next hand.
			restartCounter++;
			if (restartCounter > 100)
				restart();
		}

		float rowGap = 0.482f;
		float Start = 0.715f;
		float Startx = -0.84f;
		switch (mGR.mMenuSel) {
		case 6:
			drawImg(gl, mGR.mTex_Sound[0], 0.9f, 0.8f);
			break;
		case 7:
			drawImg(gl, mGR.mTex_Pause, 0.9f, 0.44f);
			break;
		}

		if (!M.SoundOn) {
			drawImg(gl, mGR.mTex_Sound[1], 0.9f, 0.8f);
		}
		// Action buttons appear only on seat 0's turn. The left column shows Call when behind
		// CurrentBet and Check when even. The right button shows All-in when the chips left are
		// fewer than CurrentBet, otherwise Raise or Bet.
		if (mGR.mDealer.CurrentPos == 0) {
			if (mGR.mDealer.CurrentBet != mGR.mPlayer[0].TMoney) {
				drawImg(gl, mGR.mTex_Call[0], Startx, Start - 0 * rowGap);
				if (mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney
						- mGR.mPlayer[mGR.mDealer.CurrentPos].TMoney < mGR.mDealer.CurrentBet) {
					drawImg(gl, mGR.mTex_Allin[0], 0.843f, -.74f);
				} else {
					drawImg(gl, mGR.mTex_Raise[0], 0.843f, -.74f);
				}

			} else {
				drawImg(gl, mGR.mTex_Check[0], Startx, Start - 1 * rowGap);
				if (mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney
						- mGR.mPlayer[mGR.mDealer.CurrentPos].TMoney < mGR.mDealer.CurrentBet) {
					drawImg(gl, mGR.mTex_Allin[0], 0.843f, -.74f);
				} else {
					drawImg(gl, mGR.mTex_Bet[0], 0.843f, -.74f);
				}
			}

			drawImg(gl, mGR.mTex_Foldskip[0], Startx, Start - 2 * rowGap);
			drawImg(gl, mGR.mTex_Fold[0], Startx, Start - 3 * rowGap);

			// Press highlights are drawn only while AMoney exceeds CurrentBet.
			if (mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney > mGR.mDealer.CurrentBet) {

				switch (mGR.mMenuSel) {
				case 1:
					drawImg(gl, mGR.mTex_Call[1], Startx, Start - 0 * rowGap);
					break;
				case 2:
					drawImg(gl, mGR.mTex_Check[1], Startx, Start - 1 * rowGap);
					break;
				case 3:
					drawImg(gl, mGR.mTex_Foldskip[1], Startx, Start - 2
							* rowGap);
					break;
				case 4:
					drawImg(gl, mGR.mTex_Fold[1], Startx, Start - 3 * rowGap);
					break;
				case 5:
					if (mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney
							- mGR.mPlayer[mGR.mDealer.CurrentPos].TMoney<mGR.mDealer.CurrentBet) {
						drawImg(gl, mGR.mTex_Allin[1], 0.843f, -.74f);
					} else if (mGR.mDealer.CurrentBet != mGR.mPlayer[0].TMoney) {
						drawImg(gl, mGR.mTex_Raise[1], 0.843f, -.74f);
					} else {
						drawImg(gl, mGR.mTex_Bet[1], 0.843f, -.74f);
					}
					break;
				}

			}
		}

		for (int i = 0; i < mGR.mCap.length; i++) {

			// Only the cap whose index equals Cap.capC gets its move step this frame.
			if (Cap.capC == i)
				mGR.mCap[i].CapMove();

			if (i < mGR.mPlayer.length) {
				if (mGR.mPlayer[i].State != -2) {

					if (mGR.mDealer.CurrentPos == i
							&& mGR.mDealer.IsGameComplete != 1
							&& !mGR.mDealer.skip) {
						// The arrow offset bobs between -0.02 and 0.02 in 0.01 steps. A larger
						// value left over from star() on the menus is first pulled back to 0.01.
						if (scal > .11f)
							scal = .01f;

						if (scal > .02)
							scalV = -.01f;

						if (scal < -.02)
							scalV = .01f;

						scal += scalV;
						if (i < 2) {
							drawImg(gl, mGR.mTex_Cap[mGR.mCap[i].capNo][0],
									mGR.mCap[i].x, mGR.mCap[i].y-0.01f);
							drawImg(
									gl,
									mGR.mTex_Cap[mGR.mCap[mGR.mDealer.CurrentPos].capNo][1],
									mGR.mCap[mGR.mDealer.CurrentPos].x,
									mGR.mCap[mGR.mDealer.CurrentPos].y-0.01f);
							drawImg(gl, mGR.mTex_Arrow, mGR.mCap[i].x,
									mGR.mCap[i].y + scal);

						} else {
							drawImg(gl, mGR.mTex_Cap[mGR.mCap[i].capNo][0],
									mGR.mCap[i].x, mGR.mCap[i].y+0.1f);
							drawImg(
									gl,
									mGR.mTex_Cap[mGR.mCap[mGR.mDealer.CurrentPos].capNo][1],
									mGR.mCap[mGR.mDealer.CurrentPos].x,
									mGR.mCap[mGR.mDealer.CurrentPos].y+0.1f);
							// Seats from index 2 on use the arrow rotated 180 degrees and a cap
							// offset of +0.1 instead of -0.01.
							drawImg(gl, mGR.rotateImage(mGR.mTex_Arrow, 180f),
									mGR.mCap[i].x, mGR.mCap[i].y + scal);

						}

					} else {
						drawImg(gl, mGR.mTex_Cap[mGR.mCap[i].capNo][0], mGR.mCap[i].x,
								mGR.mCap[i].y);
					}
					// The info panel shows for 100 frames after ShowPopUP is set to 0, which a tap
					// on that seat's cap does in HandleGame.
					if (mGR.mPlayer[i].ShowPopUP < 100) {
						drawImg(gl, mGR.mTex_Playerinfo, mGR.mCap[i].x,
								mGR.mCap[i].y);
						drawNumber(gl, mGR.mPlayer[i].AMoney
								- mGR.mPlayer[i].TMoney, XPos(mGR.mCap[i].x),
								YPos(mGR.mCap[i].y + .09f), 0);
						drawNumber(gl, mGR.mPlayer[i].TMoney,
 								XPos(mGR.mCap[i].x), YPos((mGR.mCap[i].y - .02f)), 0); // Table bet
						mGR.mPlayer[i].ShowPopUP++;
					}

				}
			} else {
				drawImg(gl, mGR.mTex_Cap[mGR.mCap[i].capNo][0], mGR.mCap[i].x,
						mGR.mCap[i].y);
			}
		}

		switch (M.GameScreen) {
		case 9:
			drawImg(gl, mGR.mTex_Continue, 0, 0);

			switch (mGR.mMenuSel) {
			case 8:
				drawImg(gl, mGR.mTex_Select, 0, 0.39f);
				break;
			case 9:
				drawImg(gl, mGR.mTex_Select, 0, 0.01f);
				break;
			case 10:
				drawImg(gl, mGR.mTex_Select, 0, -.35f);
				break;
			}
			break;
		case 10:
			drawImg(gl, mGR.mTex_Raisebar, 0, 0);
			// The bar spans x from -0.25 to 0.25, so the dot sits at -0.25 + mRaise. The number
			// uses the same formula HandleGame passes to Raise.
			drawImg(gl, mGR.mTex_Raisedot, -.25f + mGR.mRaise, 0);

			float cMoney = mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney
					- mGR.mPlayer[mGR.mDealer.CurrentPos].TMoney;

			drawImg(gl, mGR.mTex_Rect[1], -.23f + mGR.mRaise, -.2f);
			drawNumber(gl, (int) ((cMoney * mGR.mRaise) * 2), XPos(-.25f
					+ mGR.mRaise), YPos(-.2f), 0); // Table bet
			break;
		}
	}

	/**
	 * Draws and advances each coin animation; Money sets their start and end points after a
	 * single-winner hand.
	 */
	void drawCoin(Graphics gl) {

		int i = 0;
		for (i = 0; i < mGR.coinani.length; i++) {

			drawImg(gl, mGR.mTex_Chip, mGR.coinani[i].x, mGR.coinani[i].y);
			mGR.coinani[i].update();
		}
	}

	/**
	 * A press within 30 px of an arrow at x = +/-0.4 sets Left or Right only if mRaise can still
	 * move that way; a release clears both.
	 */
	boolean HandleRaise(int event, int x, int y) {

		Left = false;
		Right = false;

		if (event == 0) {
			if (CirCir(XPos(-.4f), YPos(0), 20, x, y, 10))
				if (mGR.mRaise > 0)
					Left = true;

			if (CirCir(XPos(.4f), YPos(0), 20, x, y, 10))
				if (mGR.mRaise < .5f)
					Right = true;
		}

		switch (event) {
		case 2:
			Left = false;
			Right = false;
			break;
		}
		return true;
	}

	// Handle Gameplay
	boolean HandleGame(int event, int x, int y) {

		// The selection is rebuilt from hit tests on every event. Later tests override earlier
		// ones, and the action runs on release (event 2).
		mGR.mMenuSel = 0;

		// Pause dialog rows: 8 resumes; 9 returns to the menu with save set, so HandleAcc keeps
		// the hand; 10 returns without saving and takes 100 from mMoney[0], floored at 0.
		if (M.GameScreen == 9) {

			if (CircRectsOverlap(XPos(-.0f), YPos(.39f),
					(mGR.mTex_Exit.getWidth() / 2) + 15,
					mGR.mTex_Exit.getHeight() / 3, x, y, 10))
				mGR.mMenuSel = 8;

			if (CircRectsOverlap(XPos(.0f), YPos(.01f),
					(mGR.mTex_Exit.getWidth() / 2) + 15,
					mGR.mTex_Exit.getHeight() / 3, x, y, 10))
				mGR.mMenuSel = 9;

			if (CircRectsOverlap(XPos(.0f), YPos(-0.35f),
					mGR.mTex_Exit.getWidth() * 1.8f,
					mGR.mTex_Exit.getHeight() / 3, x, y, 10))
				mGR.mMenuSel = 10;

			if (event == 2) {

				switch (mGR.mMenuSel) {
				case 8:
					M.GameScreen = 4;
					mGR.mDealer.save = false;
					break;
				case 9:
					M.GameScreen = 3;
					mGR.mDealer.save = true;
					break;
				case 10:
					M.GameScreen = 3;
					mGR.mDealer.save = false;
					mGR.mMoney[0] -= 100;
					if (mGR.mMoney[0] < 0)
						mGR.mMoney[0] = 0;
					break;
				}
				mGR.mMenuSel = 0;
			}
			return true;
		}

		float rowGap = 0.482f;
		float Start = 0.715f;
		float Startx = -0.84f;

		if (CirCir(XPos(0.9f), YPos(.8f), 10, x, y, 15))
			mGR.mMenuSel = 6;

		if (CirCir(XPos(0.9f), YPos(.44f), 10, x, y, 15))
			mGR.mMenuSel = 7;

		if (mGR.mDealer.CurrentPos == 0) {
			if (mGR.mDealer.CurrentBet != mGR.mPlayer[0].TMoney) {
				if (CircRectsOverlap(XPos(Startx), YPos(Start - 0 * rowGap),
						mGR.mTex_Call[0].getWidth() / 2,
						mGR.mTex_Call[0].getHeight() / 2, x, y, 5))
					mGR.mMenuSel = 1;
			} else {
				if (CircRectsOverlap(XPos(Startx), YPos(Start - 1 * rowGap),
						mGR.mTex_Call[0].getWidth() / 2,
						mGR.mTex_Call[0].getHeight() / 2, x, y, 5))
					mGR.mMenuSel = 2;
			}

			// Rows 2 and 3 of the left column map to selections 3 (fold-skip) and 4 (fold).
			for (int i = 2; i < 4; i++) {
				if (CircRectsOverlap(XPos(Startx), YPos(Start - i * rowGap),
						mGR.mTex_Call[0].getWidth() / 2,
						mGR.mTex_Call[0].getHeight() / 2, x, y, 5))
					mGR.mMenuSel = i + 1;
			}
			if (CircRectsOverlap(XPos(0.843f), YPos(-0.74f),
					mGR.mTex_Call[0].getWidth() / 2,
					mGR.mTex_Call[0].getHeight() / 2, x, y, 5))
				mGR.mMenuSel = 5;
		}

		if (event == 2) {
			for (int i = 0; i < mGR.mPlayer.length && event == 2; i++) {
				if (CirCir(XPos(mGR.mCap[i].x), YPos(mGR.mCap[i].y), 20, x, y,
						5)) {
					mGR.mPlayer[i].ShowPopUP = 0;
				}
			}
		}

		// Checked in order: sound toggle, pause, restart after a finished hand, showdown when
		// action is back at SmallBlind on five cards, then seat 0's chosen action.
		if (event == 2) {
			if (mGR.mMenuSel == 6) {
				M.SoundOn = !M.SoundOn;
			} else if (mGR.mMenuSel == 7) {
				M.GameScreen = 9;
			}

			else if (mGR.mDealer.IsGameComplete == 1) {
				restart();
			} else if (mGR.mDealer.CurrentPos == mGR.mDealer.SmallBlind
					&& mGR.mDealer.ShowCard == 5) {
				CheckForWin();
			} else if (mGR.mDealer.CurrentPos == 0) {
				switch (mGR.mMenuSel) {
				case 1: // Call
					Raise(0);
					goNext();
					ShowCards();
					M.GameScreen = 4;
					break;
				case 2: // Check
					Raise(0);
					goNext();
					ShowCards();
					M.GameScreen = 4;
					break;
				case 3: // Fold-Skip
					fold(0);
					// skip makes gameLogic run the remaining computer turns on every frame instead
					// of every 30.
					mGR.mDealer.skip = true;
					goNext();
					M.GameScreen = 4;
					break;
				case 4: // Fold
					fold(0);
					goNext();
					M.GameScreen = 4;
					break;
				case 5: // Raise
					// If the chips left do not cover CurrentBet, the seat goes all-in:
					// Raise(AMoney) cannot fit, so Raise sets the bet to AMoney. Otherwise the
					// first tap opens the bar at 0, and a second tap on the bar screen commits its
					// amount.
					if (mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney
							- mGR.mPlayer[mGR.mDealer.CurrentPos].TMoney < mGR.mDealer.CurrentBet) {
						Raise(mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney);
						goNext();
						ShowCards();
						M.GameScreen = 4;
					} else if (M.GameScreen == 10) {
						int cMoney = mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney
								- mGR.mPlayer[mGR.mDealer.CurrentPos].TMoney;
						Raise((int) ((cMoney * mGR.mRaise) * 2));
						goNext();
						ShowCards();
						M.GameScreen = 4;
					} else {
						M.GameScreen = 10;
						mGR.mRaise = 0;
					}
					break;
				}
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}

	/**
	 * Decides one computer turn. A folded seat passes the turn on before performAction runs for
	 * the new CurrentPos. Before the flop State comes from isPair (0 or 1), and afterwards from
	 * mRules.SortCard.
	 */
	void checkCondition(int playerNo) {
		if (mGR.mPlayer[playerNo].State == -1) {
			if (mGR.mDealer.CurrentPos < mGR.mPlayer.length - 1)
				mGR.mDealer.CurrentPos++;
			else
				mGR.mDealer.CurrentPos = 0;
		} else if (mGR.mDealer.ShowCard < 3) {
			isPair(playerNo);
		} else {
			mGR.mRules.SortCard(playerNo, mGR.mDealer.ShowCard);
		}
		// performAction acts for CurrentPos. When playerNo had folded, that is the next seat,
		// which acts on the State it last had.
		performAction();
	}

	/**
	 * CardNo % 13 is compared as the rank: cards 5 and 18 both give 5, so State becomes 1. The
	 * return value is always 0.
	 */
	int isPair(int playerNo) {

		if ((mGR.mPlayer[playerNo].CA.CardNo % 13) == (mGR.mPlayer[playerNo].CB.CardNo % 13)) {
			mGR.mPlayer[playerNo].State = 1;
		} else {
			mGR.mPlayer[playerNo].State = 0;
		}
		return 0;
	}

	void fold(int no) {
		// State -1 drops the seat from goNext, from further deal turns and from showdown
		// evaluation. foldAni starts the card return in DrawGamePlay.
		mGR.mPlayer[no].State = -1;
		mGR.mPlayer[no].foldAni = true;
		mGR.SoundPlay(0);
	}

	/**
	 * Computer betting by State. With no pair, a rank sum under 10 folds; otherwise the seat calls
	 * only while TableBet * 3 exceeds CurrentBet, e.g. TableBet 2 calls a bet of 5 and folds at 6.
	 * Better states raise random amounts, with higher ranges for higher states. After two raises
	 * in a round every state just calls.
	 */
	void performAction() {
		int tableTotal = mGR.mPlayer[mGR.mDealer.CurrentPos].TMoney
				+ mGR.mDealer.CurrentBet;

		// Rank sum of the two hole cards, 0 to 24.
		int playerCardTotal = (mGR.mPlayer[mGR.mDealer.CurrentPos].CA.CardNo % 13)
				+ (mGR.mPlayer[mGR.mDealer.CurrentPos].CB.CardNo % 13);

		switch (mGR.mPlayer[mGR.mDealer.CurrentPos].State) {
		case 0:
			if (playerCardTotal < 10) {
				fold(mGR.mDealer.CurrentPos);
			} else {
				if (mGR.mDealer.TableBet * 3 > mGR.mDealer.CurrentBet)
					Raise(0);
				else
					fold(mGR.mDealer.CurrentPos);
			}
			break;
		case 1: // Pair
			if (mGR.mDealer.RaiseCount < 2) {
				if (tableTotal > 50)
					Raise(0);
				else {
					// Each branch here raises by 0 to 14 or calls, with even odds.
					if (playerCardTotal < 6) {
						if (randomBoolean())
							Raise(M.mRand.nextInt(15));
						else
							Raise(0);
					} else if (playerCardTotal < 16 && tableTotal < 30) {
						if (randomBoolean())
							Raise(M.mRand.nextInt(15));
						else
							Raise(0);
					} else {
						if (randomBoolean())
							Raise(M.mRand.nextInt(15));
						else
							Raise(0);
					}
				}
			} else {
				Raise(0);
			}
			break;
		case 2:
			if (mGR.mDealer.RaiseCount < 2) {
				// nextInt(n) gives 0 to n-1, so the raise ranges are: State 2, 0-24; 3, 0-34; 4,
				// 15-36; 5 and 6, 15-29; 7, 15-34; 8, 15-39; 9, 15-44.
				Raise(M.mRand.nextInt(25));
			} else {
				Raise(0);
			}
			break;
		case 3:
			if (mGR.mDealer.RaiseCount < 2) {
				Raise(M.mRand.nextInt(35));
			} else {
				Raise(0);
			}
			break;
		case 4:
			if (mGR.mDealer.RaiseCount < 2) {
				Raise(15 + M.mRand.nextInt(22));
			} else {
				Raise(0);
			}
			break;
		case 5:
			if (mGR.mDealer.RaiseCount < 2) {
				Raise(15 + M.mRand.nextInt(15));
			} else {
				Raise(0);
			}
			break;
		case 6:
			if (mGR.mDealer.RaiseCount < 2) {
				Raise(15 + M.mRand.nextInt(15));
			} else {
				Raise(0);
			}
			break;
		case 7:
			if (mGR.mDealer.RaiseCount < 2) {
				Raise(15 + M.mRand.nextInt(20));
			} else {
				Raise(0);
			}
			break;
		case 8:
			if (mGR.mDealer.RaiseCount < 2) {
				Raise(15 + M.mRand.nextInt(25));
			} else {
				Raise(0);
			}
			break;
		case 9:
			if (mGR.mDealer.RaiseCount < 2) {
				Raise(15 + M.mRand.nextInt(30));
			} else {
				Raise(0);
			}
			break;
		}
	}

	/**
	 * Adds raise to the current bet for the seat at CurrentPos; 0 means call or check. A raise
	 * that fits in AMoney counts toward RaiseCount and makes this seat SmallBlind, so the round
	 * closes when action comes back here. A larger one becomes all-in at AMoney and is not
	 * counted. Example: CurrentBet 10, AMoney 100, raise 15 gives CurrentBet 25 and TMoney 25;
	 * with AMoney 20 the bet becomes 20.
	 */
	void Raise(int raise) {
		// Sounds play only after throughCard passes 8: sound 1 for a raise, 2 for a call while
		// behind and not all-in, 3 for a check when already even.
		if (mGR.throughCard > 8) {

			if (raise > 0) {
				mGR.SoundPlay(1);
			} else if (mGR.mDealer.CurrentBet > mGR.mPlayer[mGR.mDealer.CurrentPos].TMoney
					&& mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney != mGR.mPlayer[mGR.mDealer.CurrentPos].TMoney) {
				mGR.SoundPlay(2);
			} else {
				if (raise == 0
						&& mGR.mDealer.CurrentBet == mGR.mPlayer[mGR.mDealer.CurrentPos].TMoney)
					mGR.SoundPlay(3);
			}
		}
		if (mGR.mDealer.CurrentBet + raise <= mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney) {
			mGR.mDealer.CurrentBet += raise;
			if (raise != 0) {
				mGR.mDealer.RaiseCount++;
				findsmallblind();
			}
		} else if (mGR.mDealer.CurrentBet < mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney) {
			mGR.mDealer.CurrentBet = mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney;
		}

		// TMoney holds the seat's whole bet for the round, not the amount added, so it is set
		// equal to CurrentBet. It is capped at AMoney when the seat cannot cover the bet.
		if (mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney
				- mGR.mDealer.CurrentBet >= 0) {
			mGR.mPlayer[mGR.mDealer.CurrentPos].TMoney = mGR.mDealer.CurrentBet;
		} else {
			mGR.mPlayer[mGR.mDealer.CurrentPos].TMoney = mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney;

			if (mGR.mDealer.CurrentBet < mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney)
				mGR.mDealer.CurrentBet = mGR.mPlayer[mGR.mDealer.CurrentPos].AMoney;
		}
	}

	// ************************Menu******************************

	boolean HandleAd(int event, int x, int y) {
		// A press on the skip button selects 1; a press anywhere else selects 2. A release on 2
		// opens the link through moregames.
		if (event == 0) {
			mGR.mMenuSel = 0;
			if (CirCir(XPos(0.9f), YPos(0.9f), mGR.mTex_Skip.getWidth() * 2, x, y, 5))
				mGR.mMenuSel = 1;
			else
				mGR.mMenuSel = 2;
		}

		if (event == 2) {

			switch (mGR.mMenuSel) {
			case 1:
				M.GameScreen = 2;
				// The splash image replaces the ad in the same mTex_Logo slot.
				mGR.mTex_Logo = mGR.add("splash.jpg");
				break;
			case 2:
				// Ad click
				mGR.moregames("http://store.ovi.com/publisher/Example%20Games./");
				break;
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}

	void DrawMenu(Graphics gl) {// gameMenu

		// Offsets that shift the menu panel and Play button together.
		float x = 0.2f;
		float y = 0.25f;
		drawImg(gl, mGR.mTex_BG, 0f, 0f);
		drawImg(gl, mGR.mTex_uPoker, -0.485f, 0.32f);

		drawImg(gl, mGR.mTex_Menu, 0.18f + x, -0.3f + y);
		drawImg(gl, mGR.mTex_Play, 0.4f + x, -.64f + y);

		drawImg(gl, mGR.mTexCardBtn, -.85f, -.9f);
		drawImg(gl, mGR.mTex_Exit, -.86f, -.9f);
		switch (mGR.mMenuSel) {
		case 1:
			drawImg(gl, mGR.mTex_Select, .6f, -.38f);
			break;
		case 2:
			drawImg(gl, mGR.mTex_Select, .57f, .53f);
			break;
		case 3:
			drawImg(gl, mGR.mTex_Select, .15f, .3f);
			break;
		case 4:
			drawImg(gl, mGR.mTex_Select, .05f, -.47f);
			break;
		case 6:
			drawImg(gl, mGR.mTex_Select, -.85f, -.9f);
			break;
		}
		// Menu screens only advance scal here; nothing is drawn by star().
		star(gl);
	}

	void DrawHelp(Graphics gl) {// Help
		drawImg(gl, mGR.mTex_BG, 0f, 0f);
		drawImg(gl, mGR.mTex_Help, 0f, 0f);

		drawImg(gl, mGR.mTexCardBtn, .85f, -.9f);
		drawImg(gl, mGR.mTex_Back, .85f, -.9f);

		if (mGR.mMenuSel == 2)
			drawImg(gl, mGR.mTex_Select, .85f, -.9f);
		star(gl);
	}

	// *******************AboutUs**************************************

	void DrawAbout(Graphics gl) {

		drawImg(gl, mGR.mTex_BG, 0f, 0f);

		drawImg(gl, mGR.mTexCardBtn, .85f, -.9f);
		drawImg(gl, mGR.mTex_Back, .85f, -.9f);

		if (mGR.mMenuSel == 2)
			drawImg(gl, mGR.mTex_Select, .85f, -.9f);

		star(gl);
		// The clip keeps the scrolled About image out of the top 50 pixels, where the back button
		// row sits.
		gl.setClip(0, 50, mGR.mMaxX, mGR.mMaxY - 50);
		gl.drawImage(mGR.mTex_About, mGR.mMaxX / 2, ScrollY, Graphics.TOP
				| Graphics.HCENTER);
	}

	boolean HandleHelp(int event, int x, int y) {
		if (event == 0) {
			mGR.mMenuSel = 0;
			if (CirCir(XPos(.85f), YPos(-.9f), (mGR.mTex_Exit.getWidth() / 2),
					x, y, 5))
				mGR.mMenuSel = 2;
		}

		if (event == 2) {

			switch (mGR.mMenuSel) {
			case 2:
				if (CirCir(XPos(.85f), YPos(-.9f),
						(mGR.mTex_Exit.getWidth() / 2), x, y, 5))
					M.GameScreen = 3;
				break;

			}
			mGR.mMenuSel = 0;
		}
		return true;
	}

	boolean HandleAbtUs(int event, int x, int y) {
		if (event == 0) {
			mGR.mMenuSel = 0;
			if (CirCir(XPos(.85f), YPos(-.9f), (mGR.mTex_Exit.getWidth() / 2),
					x, y, 5))
				mGR.mMenuSel = 2;

			touchY = y;
		}

		// Each move event scrolls 25 px. Dragging up stops once ScrollY is below -mMaxY; with
		// mMaxY 320 the last step reaches -345. Dragging down returns in 25 px steps to the
		// starting 50.
		if (event == 1) {
			if (touchY > y) {
				System.out.println("Value of Y=======" + ScrollY);
				if (ScrollY >= -mGR.mMaxY)
					ScrollY -= 25;
			} else {
				if (ScrollY != 50)
					ScrollY += 25;
			}
		}

		if (event == 2) {
			switch (mGR.mMenuSel) {
			case 2:
				if (CirCir(XPos(.85f), YPos(-.9f),
						(mGR.mTex_Exit.getWidth() / 2), x, y, 5)) {
					M.GameScreen = 3;
					ScrollY = 50;
				}
				break;

			}
			mGR.mMenuSel = 0;
		}
		return true;
	}

	// *********************************************************************

	void DrawScore(Graphics gl) {// History
		drawImg(gl, mGR.mTex_BG, 0f, 0f);
		drawImg(gl, mGR.mTex_Score, 0f, .1f);

		drawImg(gl, mGR.mTexCardBtn, .85f, -.9f);
		drawImg(gl, mGR.mTex_Back, .85f, -.9f);

		for (int i = 0; i < mGR.mScore.length; i++) {

			String str = ("" + mGR.mScore[i]);
			// Numbers are right-aligned by shifting left one glyph width per digit; rows are 38 px
			// apart. restart fills mScore: index 0 counts games and 1 to 4 count finishing places.
			drawNumber(gl, mGR.mScore[i],
					XPos(.245f) - str.length() * mGR.mTex_Font[0][0].getWidth(),
					YPos(.365f) + i * 38, 2);
		}

		if (mGR.mMenuSel == 2)
			drawImg(gl, mGR.mTex_Select, .85f, -.9f);
		star(gl);
	}

	// *****************Accountoption***************

	void DrawAcc(Graphics gl) {// Account;
		drawImg(gl, mGR.mTex_BG, 0f, 0f);
		drawImg(gl, mGR.mTex_Play, -.6f, .4f);
		drawImg(gl, mGR.mTex_Acc, .3f, .1f);

		drawImg(gl, mGR.mTexCardBtn, .85f, -.9f);
		drawImg(gl, mGR.mTex_Back, .85f, -.9f);

		// mMoney[0] is the balance used to play; mMoney[1] goes up with a loan and down with a
		// repayment.
		for (int i = 0; i < mGR.mMoney.length; i++) {
			String str = ("" + (int) mGR.mMoney[i]);

			drawNumber(gl, (int) mGR.mMoney[i], XPos(.55f) - str.length()
					* mGR.mTex_Font[0][0].getWidth(), YPos(.365f) + i * 38, 2);
		}
		if (M.GameScreen == 8) {
			switch (mGR.mMenuSel) {
			case 1:
				drawImg(gl, mGR.mTex_Select, .8f, .88f);
				break;
			case 2:
				drawImg(gl, mGR.mTex_Select, .85f, -.9f);
				break;
			case 3:
				drawImg(gl, mGR.mTex_Select, -.6f, .4f);
				break;
			case 4:
				drawImg(gl, mGR.mTex_Select, .55f, -.05f);
				break;
			case 5:
				drawImg(gl, mGR.mTex_Select, .55f, -.27f);
				break;
			case 6:
				drawImg(gl, mGR.mTex_Select, .55f, -.47f);
				break;
			}
		}
		if (M.GameScreen == 11) {
			ShowAlert(gl, Alertmsg);
		}

		star(gl);

	}

	boolean HandleAcc(int event, int x, int y) {
		mGR.mMenuSel = 0;
		if (CirCir(XPos(.85f), YPos(-.9f), (mGR.mTex_Exit.getWidth() / 2), x,
				y, 5))
			mGR.mMenuSel = 2;

		if (CirCir(XPos(-0.6f), YPos(.4f), (mGR.mTex_Exit.getWidth() / 2), x,
				y, 5))
			mGR.mMenuSel = 3;

		if (CircRectsOverlap(XPos(0.55f), YPos(-0.05f),
				mGR.mTex_Exit.getWidth() * 1.5f, mGR.mTex_Exit.getHeight() / 3,
				x, y, 5))
			mGR.mMenuSel = 4;

		if (CircRectsOverlap(XPos(0.55f), YPos(-0.27f),
				mGR.mTex_Exit.getWidth() * 1.5f, mGR.mTex_Exit.getHeight() / 3,
				x, y, 5))
			mGR.mMenuSel = 5;
		if (CircRectsOverlap(XPos(0.55f), YPos(-0.47f),
				mGR.mTex_Exit.getWidth() * 1.5f, mGR.mTex_Exit.getHeight() / 3,
				x, y, 5))
			mGR.mMenuSel = 6;

		if (event == 2) {

			switch (mGR.mMenuSel) {
			case 2: // Back
				M.GameScreen = 3;
				break;
			case 3: // Play
				// Playing needs 100 in mMoney[0]. Without a saved hand the dealer and all players
				// are reset first; with one, the paused hand resumes.
				if (mGR.mMoney[0] >= 100) {
					if (!mGR.mDealer.save) {
						mGR.mDealer.set(0, 2, 2);
						for (int i = 0; i < mGR.mPlayer.length; i++)
							mGR.mPlayer[i].reset();
					}
					mGR.reset();
					M.GameScreen = 4;
				} else {
					M.GameScreen = 11;
					MsgType(0);
				}
				break;
			case 4: // Repay loan
				if (mGR.mMoney[0] >= 100 && mGR.mMoney[1] >= 100) {
					M.GameScreen = 11;
					MsgType(2);
				} else if (mGR.mMoney[0] < 100) {
					M.GameScreen = 11;
					MsgType(4);
				} else {
					M.GameScreen = 11;
					MsgType(5);
				}
				break;
			case 5: // 24hr Loan
				// 86,400,000 ms fits in an int. A loan is offered only once LoanTime is more than
				// 24 hours old; a repayment sets LoanTime to 0, so it passes again at once.
				if (mGR.LoanTime + (1000 * 60 * 60 * 24) < System
						.currentTimeMillis()) {
					M.GameScreen = 11;
					MsgType(1);
				} else {
					M.GameScreen = 11;
					MsgType(3);
				}
				break;
			case 6: // Earn more $
				mGR.moregames("http://store.ovi.com/publisher/Example%20Games./");
				// Adds 50 to the balance on the same release that calls moregames.
				mGR.mMoney[0] += 50;
				break;
			}
			mGR.mMenuSel = 0;
		}

		return true;
	}

	void restart() {
		// Money settles chips once per hand even if restart is reached twice.
		Money();
		restartCounter = 0;
		mGR.mDealer.save = false;
		if (mGR.mPlayer[0].AMoney > 0)
			mGR.reset();
		else {

			// pos is 1 plus the number of seats holding more chips than seat 0. For example, two
			// richer opponents give pos 3.
			int pos = 1;
			for (int i = 1; i < mGR.mPlayer.length; i++) {
				if (mGR.mPlayer[0].AMoney < mGR.mPlayer[i].AMoney)
					pos++;
			}

			M.GameScreen = 7;
			mGR.mScore[0]++;
			// Places 1 to 3 are counted separately; place 4 and lower all go into mScore[4].
			if (pos < 4)
				mGR.mScore[pos]++;
			else {
				mGR.mScore[4]++;
			}
			if (pos == 1) {
				mGR.mMoney[0] += 400;
			} else
				mGR.mMoney[0] -= 100;

			// The seats get 100 chips each only when the balance after the +400 or -100 is above
			// 100.
			if (mGR.mMoney[0] > 100) {
				for (int i = 0; i < mGR.mPlayer.length; i++)
					mGR.mPlayer[i].AMoney = 100;
			}
		}
	}

	/**
	 * If at least two seats are live, moves CurrentPos cyclically to the next one, wrapping from
	 * the last index to 0. Otherwise the single survivor goes straight to CheckForWin.
	 */
	void goNext() {
		int curr = 0;
		for (int i = 0; i < mGR.mPlayer.length; i++) {
			if (mGR.mPlayer[i].State > -1)
				curr++;
		}

		if (curr > 1) {
			curr = mGR.mDealer.CurrentPos;

			for (int i = 0; i < mGR.mPlayer.length; i++) {
				curr = curr == mGR.mPlayer.length - 1 ? 0 : curr + 1;
				if (mGR.mPlayer[curr].State > -1) {
					mGR.mDealer.CurrentPos = curr;
					break;
				}
			}
		} else {
			CheckForWin();
		}
	}

	/**
	 * The last raiser becomes SmallBlind, the seat at which ShowCards closes the betting round.
	 */
	void findsmallblind() {
		mGR.mDealer.SmallBlind = mGR.mDealer.CurrentPos;
	}

	/**
	 * Marks the hand complete, re-ranks each live seat with SortCard and sorts the States in
	 * descending order. k counts seats tied at the top State. best gathers those seats' hole cards
	 * that appear in top7, and best[0] ends up with the highest rank among them.
	 */
	void CheckForWin() {
		int i, j, k;
		mGR.mDealer.IsGameComplete = 1;
		int[] tempState = new int[mGR.mPlayer.length];

		// tempState
		for (i = 0; i < mGR.mPlayer.length; i++) {
			if (mGR.mPlayer[i].State > -1) {
				mGR.mRules.SortCard(i, mGR.mDealer.ShowCard);
			}

			tempState[i] = mGR.mPlayer[i].State;
		}

		// Sort state value win
		for (i = 0; i < mGR.mPlayer.length; i++) {
			for (j = i + 1; j < mGR.mPlayer.length; j++) {
				if (tempState[i] < tempState[j]) {
					int temp = tempState[i];
					tempState[i] = tempState[j];
					tempState[j] = temp;
				}
			}
		}

		k = 0;
		int count = 0;
		for (i = 0; i < mGR.mPlayer.length; i++) {
			if (tempState[0] == tempState[i]) {
				count = i;
				k++;
			}
		}

		if (k == 0)
			k = 5;

		int[] best = new int[k * 2];
		count = 0;
		for (i = 0; i < mGR.mPlayer.length; i++) {
			if (tempState[0] == mGR.mPlayer[i].State
					&& mGR.mPlayer[i].State > -1) {
				resettop7();
				mGR.mRules.SortCard(i, mGR.mDealer.ShowCard);

				for (j = 0; j < mGR.top7.length; j++) {
					// best has room for two cards per tied seat, so count is checked before each
					// write.
					if (count < k * 2) {
						if (mGR.mPlayer[i].CA.CardNo == mGR.top7[j])
							best[count++] = mGR.top7[j];

						if (mGR.mPlayer[i].CB.CardNo == mGR.top7[j])
							best[count++] = mGR.top7[j];
					}
				}
			}
		}

		for (int m = 0; m < best.length; m++) {
			if (best[0] % 13 < best[m] % 13) {
				int temp = best[0];
				best[0] = best[m];
				best[m] = temp;
			}
		}

		count = 0;
		for (int L = 0; L < mGR.Winner.length; L++) {
			mGR.Winner[L] = -1;
		}
		for (int L = 0; L < 10; L++) {
			// Hole card L is taken as belonging to seat L / 2. A seat wins when it is live, its
			// State is at least the top State, and that card's rank equals best[0]'s rank.
			if (mGR.mPlayer[L / 2].State > -1
					&& tempState[0] <= mGR.mPlayer[L / 2].State
					&& mGR.cardShuffle[L] % 13 == best[0] % 13) {
				mGR.mRules.SortCard(L / 2, mGR.mDealer.ShowCard);

				for (int K = 0; K < mGR.top7.length; K++) {
					mGR.Winner[L / 2] = L / 2;
					if (mGR.mPlayer[L / 2].CA.CardNo == mGR.top7[K])
						mGR.mPlayer[L / 2].CA.win = true;

					if (mGR.mPlayer[L / 2].CB.CardNo == mGR.top7[K])
						mGR.mPlayer[L / 2].CB.win = true;

					// cardShuffle[10] to [14] are the table cards, the same ones DrawGamePlay lays
					// out, so matching top7 entries get highlighted.
					if (mGR.cardShuffle[10] == mGR.top7[K])
						mGR.tabCard[0] = true;

					if (mGR.cardShuffle[11] == mGR.top7[K])
						mGR.tabCard[1] = true;

					if (mGR.cardShuffle[12] == mGR.top7[K])
						mGR.tabCard[2] = true;

					if (mGR.cardShuffle[13] == mGR.top7[K])
						mGR.tabCard[3] = true;

					if (mGR.cardShuffle[14] == mGR.top7[K])
						mGR.tabCard[4] = true;
				}
			}

		}

	}

	void resettop7() {
		for (int i = 0; i < mGR.top7.length; i++) {
			mGR.top7[i] = -1;
		}
	}

	void ShowCards() {
		if (mGR.mDealer.CurrentPos == mGR.mDealer.SmallBlind
				&& mGR.mDealer.ShowCard < 5) {
			mGR.mDealer.RaiseCount = 0;
			if (mGR.mDealer.ShowCard < 3)
				mGR.mDealer.ShowCard = 3;
			else
				mGR.mDealer.ShowCard++;
		} else {
			if (mGR.mPlayer[mGR.mDealer.SmallBlind].State == -1) {
				mGR.mDealer.SmallBlind = mGR.mDealer.CurrentPos;
			}
		}
	}

	/**
	 * Settles the pot once per hand: MoneyCalculation is set here and nothing in this class clears
	 * it. AMoney includes the chips on the table (TMoney), so each player's TMoney is taken off
	 * AMoney and the pot is added to the winners.
	 */
	void Money() {

		if (mGR.mDealer.MoneyCalculation)
			return;

		mGR.mDealer.MoneyCalculation = true;

		// count is the number of winners, winner the last winner index, totalMoney the pot and
		// bigMoney the largest single bet.
		int count = 0;
		int totalMoney = 0;
		int winner = 0;
		int bigMoney = 0;

		for (int i = 0; i < mGR.Winner.length; i++) {

			if (mGR.Winner[i] != -1) {
				count++;
				winner = i;
			}
			totalMoney += mGR.mPlayer[i].TMoney;

			if (bigMoney < mGR.mPlayer[i].TMoney)
				bigMoney = mGR.mPlayer[i].TMoney;
		}

		// A single winner who had less than the largest bet wins at most its own AMoney from each
		// seat. Example: the winner bets 30 with AMoney 30, and seats bet 50 and 20. The pot is 30
		// + 30 + 20 = 80, so the winner ends with 80 and the others lose 30 and 20.
		if (count <= 1 && bigMoney > mGR.mPlayer[winner].AMoney) {
			bigMoney = mGR.mPlayer[winner].AMoney;
			count = totalMoney = 0;
			for (int i = 0; i < mGR.Winner.length; i++) {
				if (mGR.Winner[i] != -1) {
					count++;
					winner = i;
				}

				if (bigMoney > mGR.mPlayer[i].TMoney) {
					totalMoney = totalMoney + mGR.mPlayer[i].TMoney;
				} else {
					totalMoney = totalMoney + bigMoney;
				}
			}

			for (int i = 0; i < mGR.Winner.length; i++) {
				if (mGR.Winner[i] != -1) {
					mGR.mPlayer[i].AMoney += totalMoney;
					winner = i;
				}
				if (bigMoney > mGR.mPlayer[i].TMoney) {
					mGR.mPlayer[i].AMoney -= mGR.mPlayer[i].TMoney;
				} else {
					mGR.mPlayer[i].AMoney -= bigMoney;
				}

			}
		} else {

			// Split pot: each winner gets pot / count, and integer division drops any remainder.
			// Every seat's TMoney then comes off its AMoney, winners included.
			totalMoney = totalMoney / count;

			for (int i = 0; i < mGR.Winner.length; i++) {
				if (mGR.Winner[i] != -1) {
					mGR.mPlayer[i].AMoney += totalMoney;
					winner = i;
				}
				mGR.mPlayer[i].AMoney -= mGR.mPlayer[i].TMoney;
			}
		}

		for (int i = 0; i < mGR.mPlayer.length; i++)
			mGR.mPlayer[i].TMoney = 0;

		// Coins fly only for a single winner: each other seat's coin runs from its CB card to the
		// winner's bet label, and the winner's own coin is parked at -100.
		if (count == 1) {
			for (int i = 0; i < mGR.coinani.length; i++) {
				if (winner != i) {
					if (winner < 2) {
						mGR.coinani[i].setcoin(mGR.mPlayer[i].CB.x,
								mGR.mPlayer[i].CB.y, mGR.mCap[winner].ax-.03f,
								mGR.mCap[winner].y - .5f);
					} else {
						mGR.coinani[i].setcoin(mGR.mPlayer[i].CB.x,
								mGR.mPlayer[i].CB.y, mGR.mCap[winner].ax-.03f,
								mGR.mCap[winner].y + .45f);
					}
				} else {
					mGR.coinani[i].x = mGR.coinani[i].y = -100;
					mGR.coinani[i].vx = mGR.coinani[i].vy = 0;
				}
			}
		}
	}

	// ******************************************************************

	boolean intersectCircleRect(int centerX, int centerY, int radius,
			int RectX, int RectY, int RectDX, int RectDY) {
		// The rectangle is given by its corner and size. The circle and box are compared by centre
		// distance on each axis, which makes the test a box grown by radius.
		if (abs(centerX - (RectX + RectDX / 2)) <= (RectDX / 2 + radius)
				&& abs(centerY - (RectY + RectDY / 2)) <= (RectDY / 2 + radius))
			return true;
		return false;
	}

	int abs(int x) {
		return x > 0 ? x : -x;
	}

	boolean cirIntersect(int x1, int y1, int r1, int x2, int y2, int r2) {
		// sqrt here works on ints, so the distance is rounded down before comparing.
		int d = sqrt(((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1)));

		if (d < r1 + r2)
			return true;

		return false;
	}

	/**
	 * Integer square root rounded down for x of 3 or more, e.g. 10 gives 3 because 9 <= 10 < 16.
	 * Inputs below 3, including 0, return 1.
	 */
	int sqrt(int x) {
		if (x < 3)
			return 1;

		for (int i = 2; i <= x / 2 + 1; i++) {
			if (x == i * i)
				return i;
			else if (x < i * i)
				return i - 1;
		}
		return x;
	}

	/**
	 * CRDX and CRDY are half-extents around the centre CRX, CRY, each widened by radius.
	 */
	boolean CircRectsOverlap(float CRX, float CRY, float CRDX, float CRDY,
			float centerX, float centerY, float radius) {
		if (Math.abs(centerX - CRX) <= (CRDX + radius)
				&& Math.abs(centerY - CRY) <= (CRDY + radius))
			return true;
		return false;
	}

	public boolean randomBoolean() {
		Random rand = new Random();
		// nextInt() % 2 gives -1, 0 or 1, and abs maps that to 0 or 1. A new Random is made on
		// every call.
		int r = Math.abs(rand.nextInt() % 2);
		if (r < 1)
			return false;
		return true;
	}

	/**
	 * Maps -1..1 to 0..mMaxX; with mMaxX 240, x 0 gives 120. YPos flips y, so y 1 gives row 0 at
	 * the top.
	 */
	int XPos(float x) {
		return (int) (((1 + x) * mGR.mMaxX) / 2);
	}

	int YPos(float y) {
		return (int) (((1 - y) * mGR.mMaxY) / 2);
	}

	/**
	 * dx 0 gives +/-pi/2 by the sign of dy. For negative dx, pi is added to atan(dy / dx) from
	 * mMath.
	 */
	double GetAngle(double dx, double dy) {
		if (dx == 0)
			return dy >= 0 ? Math.PI / 2 : -Math.PI / 2;
		else if (dx > 0)
			return mMath.atan(dy / dx);
		else
			return mMath.atan(dy / dx) + Math.PI;
	}

	/**
	 * Picks a quadrant by whether x1 and y1 are greater than the start point, takes atan of the
	 * ratio of absolute offsets in degrees, and adds 0, 90, 180 or 270. When the divisor offset is
	 * 0 the result stays 0.
	 */
	double GetAngle2(double x1, double y1, double start_x, double start_y) {
		double qx; // quarter 1, 0 = false and 1 = true
		double qy;
		double p = 0, b = 0;
		double mtemp = 0;
		double angle = 0;

		qx = x1 > start_x ? 1 : 0;
		qy = y1 > start_y ? 1 : 0;
		if (qx == 1 && qy == 1) {
			p = x1 - start_x;
			b = start_y - y1;
			if (p < 0)
				p *= -1;
			if (b < 0)
				b *= -1;
			if (b != 0) {
				mtemp = p / b;
				angle = mMath.atan(mtemp);
				angle = Math.toDegrees(angle);
			}
		} else if (qx == 0 && qy == 1) {
			p = start_y - y1;
			b = start_x - x1;

			if (p < 0)
				p *= -1;
			if (b < 0)
				b *= -1;
			if (b != 0) {
				mtemp = p / b;
				angle = mMath.atan(mtemp);
				angle = Math.toDegrees(angle);
				angle += 180;
			}
		} else if (qx == 0 && qy == 0) {
			b = y1 - start_y;
			p = start_x - x1;

			if (p < 0)
				p *= -1;
			if (b < 0)
				b *= -1;
			if (b != 0) {
				mtemp = p / b;
				angle = mMath.atan(mtemp);
				angle = Math.toDegrees(angle);
				angle += 270;
			}
		} else if (qx == 1 && qy == 0) {
			b = x1 - start_x;
			p = y1 - start_y;

			if (p < 0)
				p *= -1;
			if (b < 0)
				b *= -1;
			if (b != 0) {
				mtemp = p / b;
				angle = mMath.atan(mtemp);
				angle = Math.toDegrees(angle);
				angle += 90;
			}
		}
		return angle;
	}

	/**
	 * Inverse of XPos: pixel 0 maps to -1 and mMaxX maps to 1.
	 */
	float screen2worldX(float screenX) {
		/* map screenX to -1 to 1 */
		return -1 + screenX / mGR.mMaxX * 2;
	}

	float screen2worldY(float screenY) {
		/* map screenY to -1 to 1 and flip it */
		return 1 - screenY / mGR.mMaxY * 2;
	}

	// OverLap function
	boolean Rect2RectIntersection(float ax, float ay, float adx, float ady,
			float bx, float by, float bdx, float bdy) {
		// Boxes are corner plus size. The comparisons are strict, so boxes that only touch edges
		// do not count as overlapping.
		if (ax + adx > bx && ay + ady > by && bx + bdx > ax && by + bdy > ay)
			return true;
		return false;
	}

	boolean CirCir(double cx1, double cy1, double r1, double cx2, double cy2,
			double r2) {
		float bVectMag = (float) Math.sqrt(((cx1 - cx2) * (cx1 - cx2))
				+ ((cy1 - cy2) * (cy1 - cy2)));
		if (bVectMag < r1 + r2)
			return true;
		return false;
	}

	/**
	 * Each decimal digit is drawn with the glyph image at index char - '0' of mTex_Font[color].
	 * Characters outside that range, such as a minus sign, are skipped. Digits are spaced by the
	 * width of glyph 0, starting at x.
	 */
	void drawNumber(Graphics gl, int no, float x, float y, int color) {
		float dx;

		dx = mGR.mTex_Font[color][0].getWidth();
		String strs = ("" + no);
		for (int i = 0; i < strs.length(); i++) {
			int k;
			k = strs.charAt(i) - 0x30;
			if (k >= 0 && k < mGR.mTex_Font[color].length)
				gl.drawImage(mGR.mTex_Font[color][k], (int) (x + i * dx),
						(int) y, Graphics.VCENTER | Graphics.HCENTER);
		}
	}

	// *********************Alert*******************************

	void ShowAlert(Graphics g, String str) {

		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD
				| Font.STYLE_ITALIC, Font.SIZE_LARGE));

		g.setColor(128, 128, 128);
		g.fillRect(20, mGR.mMaxY / 2 - 40, mGR.mMaxX - 40, mGR.mMaxY / 5);

		g.setColor(192, 192, 192);
		g.fillRect(20, mGR.mMaxY / 2 + 26, mGR.mMaxX - 40, mGR.mMaxY / 5 - 18);
		g.setColor(255, 255, 255);
		g.drawRect(20, mGR.mMaxY / 2 - 40, mGR.mMaxX - 40, (mGR.mMaxY) / 3);

		// The centring offset uses the width of the number glyph image, not the system font set
		// above.
		int dx = (str.length() * mGR.mTex_Font[0][0].getWidth()) / 2;
		g.drawString(str, mGR.mMaxX / 2 - 70 - dx, mGR.mMaxY / 2 - 20, 0);

		drawImgInt(g, mGR.mTexIcon, 55, (mGR.mMaxY / 2) - 7);
		DrawButton(g);
	}

	void DrawButton(Graphics g) {

		g.setColor(221, 221, 221);

		// MsgNo above 2 gets one centred button; otherwise there are left and right buttons.
		// Selection 1 highlights the centre, 2 the left and 3 the right, matching HandleAlert.
		if (MsgNo > 2) {
			g.fillRect(mGR.mMaxX / 2 - 40, mGR.mMaxY / 2 + 40,
					mGR.mMaxX / 5 - 28, 30);
		} else {
			g.fillRect(mGR.mMaxX / 4 + 10, mGR.mMaxY / 2 + 40,
					mGR.mMaxX / 5 - 28, 30);
			g.fillRect(mGR.mMaxX / 2 + 50, mGR.mMaxY / 2 + 40,
					mGR.mMaxX / 5 - 28, 30);
		}
		g.setColor(221, 211, 21);// Selected button highlight
		switch (mGR.mMenuSel) {
		case 1:
			g.fillRect(mGR.mMaxX / 2 - 40, mGR.mMaxY / 2 + 40,
					mGR.mMaxX / 5 - 28, 30);

			break;
		case 2:
			g.fillRect(mGR.mMaxX / 4 + 10, mGR.mMaxY / 2 + 40,
					mGR.mMaxX / 5 - 28, 30);
			break;
		case 3:
			g.fillRect(mGR.mMaxX / 2 + 50, mGR.mMaxY / 2 + 40,
					mGR.mMaxX / 5 - 28, 30);

			break;
		}

		g.setColor(0, 0, 0);

		if (MsgNo > 2) {
			g.drawRect(mGR.mMaxX / 2 - 40, mGR.mMaxY / 2 + 40,
					mGR.mMaxX / 5 - 28, 30);
		} else {
			g.drawRect(mGR.mMaxX / 4 + 10, mGR.mMaxY / 2 + 40,
					mGR.mMaxX / 5 - 28, 30);
			g.drawRect(mGR.mMaxX / 2 + 50, mGR.mMaxY / 2 + 40,
					mGR.mMaxX / 5 - 28, 30);
		}

		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
				Font.SIZE_LARGE));
		g.setColor(0, 0, 0);

		if (MsgNo > 2) {
			g.drawString(BtnStr, mGR.mMaxX / 2 - 5, mGR.mMaxY / 2 + 40, 0);
		} else {
			g.drawString(BtnStr, mGR.mMaxX / 4 + 45, mGR.mMaxY / 2 + 40, 0);
			g.drawString(BtnStr1, mGR.mMaxX / 2 + 85, mGR.mMaxY / 2 + 40, 0);
		}
	}

	void MsgType(int type) {
		MsgNo = type;
		Alertmsg = "";
		BtnStr = "";

		switch (MsgNo) {
		case 0:
			Alertmsg = "Do you want Free cash?";
			break;
		case 1:
			Alertmsg = "Do you Want $100 as a loan?";
			break;
		case 2:
			Alertmsg = "Are you sure you want to refund $100?";
			break;
		case 3:
			Alertmsg = "You can take loan once within 24 hours.";
			break;
		case 4:
			Alertmsg = "You dont have sufficient money to pay loan.";
			break;
		case 5:
			Alertmsg = ("No need to pay loan.");
			break;
		}

		// Question messages 0 to 2 get Yes and No. Notices get Ok, which is preselected through
		// mMenuSel 1.
		if (MsgNo < 3) {
			BtnStr = "Yes";
			BtnStr1 = "No";
		} else {

			BtnStr = "Ok";
			mGR.mMenuSel = 1;
		}

	}

	boolean HandleAlert(int event, int x, int y) {

		int Dx = 50;
		// Hit boxes are 50 px half-width and 30 px half-height, centred to the right of the drawn
		// rectangles' left edges.
		if (event == 0) {
			mGR.mMenuSel = 0;
			if (MsgNo < 3) {
				if (CircRectsOverlap(mGR.mMaxX / 4 + 60, mGR.mMaxY / 2 + 40,
						Dx, 30, x, y, 5))
					mGR.mMenuSel = 2;
				if (CircRectsOverlap(mGR.mMaxX / 2 + 100, mGR.mMaxY / 2 + 40,
						Dx, 30, x, y, 5))
					mGR.mMenuSel = 3;
			} else {
				if (CircRectsOverlap(mGR.mMaxX / 2 + 10, mGR.mMaxY / 2 + 40,
						Dx, 30, x, y, 5))
					mGR.mMenuSel = 1;
			}
		}

		if (event == 2) {
			// A release over Yes first applies the answer: 0 opens the link and adds 200; 1 adds
			// 100 to balance and loan and stamps LoanTime; 2 takes 100 from each, floored at 0.
			// Any release over a button returns to the account screen.
			if (MsgNo < 3) {
				if (CircRectsOverlap(mGR.mMaxX / 4 + 60, mGR.mMaxY / 2 + 40,
						Dx, 30, x, y, 5)) {
					switch (MsgNo) {
					case 0:
						mGR.moregames("http://store.ovi.com/publisher/Example%20Games./");
						mGR.mMoney[0] += 200f;
						break;
					case 1:
						mGR.mMoney[0] += 100f;
						mGR.mMoney[1] += 100f;
						mGR.LoanTime = System.currentTimeMillis();
						break;
					case 2:
						mGR.mMoney[0] -= 100f;
						mGR.mMoney[1] -= 100f;
						if (mGR.mMoney[0] < 0) {
							mGR.mMoney[0] = 0;
						}
						if (mGR.mMoney[1] < 0) {
							mGR.mMoney[1] = 0;
						}
						mGR.LoanTime = 0;
						break;

					}
					M.GameScreen = 8;

				}

				if (CircRectsOverlap(mGR.mMaxX / 2 + 100, mGR.mMaxY / 2 + 40,
						Dx, 30, x, y, 5)) {
					M.GameScreen = 8;
				}
			} else {

				if (CircRectsOverlap(mGR.mMaxX / 2 + 10, mGR.mMaxY / 2 + 40,
						Dx, 30, x, y, 5)) {
					M.GameScreen = 8;
				}
			}
			mGR.mMenuSel = 0;
		}
		return true;
	}
}
