public class Dealer {
	int ShowCard=0;
	int SmallBlind=0,CurrentPos=0,CurrentBet=2,TableBet=2,RaiseCount=0, IsGameComplete;
	int lastPosition=0;
	boolean MoneyCalculation=false,skip=false,save=false;
	/**
	 * Starts a round at _lastPosition: CurrentPos and SmallBlind both begin there and all flags
	 * clear.
	 */
	void set(int _lastPosition, int _CurrentBet, int _TableBet){
		ShowCard=0;
		CurrentPos=SmallBlind=_lastPosition;
		lastPosition=_lastPosition;
		CurrentBet=_CurrentBet;
		TableBet=_TableBet;
		IsGameComplete=0;
		MoneyCalculation=skip=save=false;
	}

}
