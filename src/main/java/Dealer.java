public class Dealer {
	int ShowCard=0;
	int SmallBlind=0,CurrentPos=0,CurrentBat=2,TableBat=2,RaiseCount=0, IsgameCoplete;
	int lastPositon=0;
	boolean ManyCalculation=false,skip=false,save=false;
	/**
	 * Starts a round at _lastPositon: CurrentPos and SmallBlind both begin there and all flags
	 * clear.
	 */
	void set(int _lastPositon, int _CurrentCHal, int _TableBat){
		ShowCard=0;
		CurrentPos=SmallBlind=_lastPositon;
		lastPositon=_lastPositon;
		CurrentBat=_CurrentCHal;
		TableBat=_TableBat;
		IsgameCoplete=0;
		ManyCalculation=skip=save=false;
	}

}
