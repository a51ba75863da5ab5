/*
 * Runs the game as a MIDlet behind an ad step. Until VservManager.startMainApp is set, startApp
 * builds a configuration table once and asks VservManager to show its start ad; after that,
 * startApp goes straight to startMainApp. startMainApp creates the Main canvas once, makes it
 * current and runs it on its own thread, and gamestart records that this has been done. pauseApp
 * forwards to pauseMainApp only after the same flag is set, and pauseMainApp moves GameScreen 4 to
 * 9 and stops sound.
 */
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class UltimatePoker extends MIDlet{

    Main g;
    public boolean gamestart;

    public void startMainApp() {

		try {
			Timer tm = new Timer();
			AnimateTimerTask tt = new AnimateTimerTask(this, Display.getDisplay(this));
			// After 4 seconds, and then every 20 seconds, the task makes g current again. Each
			// call here starts a further Timer.
			tm.schedule(tt, 4000, 20000);
			if (gamestart==false) {
			g = new Main(this);
			Display.getDisplay(this).setCurrent(g);
			Thread myThread = new Thread(g);
			myThread.start();
			gamestart=true;
			}
			else
				if (M.GameScreen==9){
					
				}
		} catch (Exception e) {}
	}

	protected void pauseMainApp() {
		try {
			if (M.GameScreen==4) {
				M.GameScreen=9;
				g.SoundStop();
			}
		}catch (Exception e) {}
	}
    
             protected void destroyApp(boolean unconditional) {

             }
        
             protected void pauseApp() {
                 if (!VservManager.startMainApp) {
         			return;
         		}
         		pauseMainApp();
             }
             
             public void constructorMainApp() { 
        }
             protected static class AnimateTimerTask extends TimerTask {
  		    Display dp;
  		    private final UltimatePoker owner;
  		 
  		    public AnimateTimerTask (UltimatePoker poker, Display dspl) {
                      owner = poker;
                      dp = dspl; 
                  }
             
  		    public void run() {
                            dp.setCurrent(owner.g);
                    }
        }

		static boolean isStartInstanceRunning;
   		static Hashtable configHashTable ;

   		protected void startApp() {
   			if (VservManager.startMainApp) {
   				startMainApp();
   				return;
   			}
   			// Stops a second ad start if startApp runs again before startMainApp is set.
   			if (isStartInstanceRunning) {
   				return; 
   			}
   			isStartInstanceRunning=true;
   			configHashTable = new Hashtable();
   			configHashTable.put("staticAdOnlyOnFailure", "false");
   			configHashTable.put("staticAdTemplate", "staticAd_start.txt");
   			configHashTable.put("zoneId", "YOUR_ZONE_ID");
   			configHashTable.put("viewMandatory", "true");
   			configHashTable.put("staticAdPosition", "0");
   			configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
   			configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
   			configHashTable.put("showAds", "true");
   			VservManager vservManager = new VservManager(this, configHashTable);
   			vservManager.showAtStart();
   		}
    
}
