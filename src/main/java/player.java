/**
 * Holds a seat's two Card objects, its money and its state. reset gives 100 money; set deals the
 * cards and marks State -2 with ShowPopUP 50000 when money is zero or less.
 */
public class player {
	Card CA,CB;
	int AMoney,State,ShowPopUP,TMoney;
	public player(){ 
		CA =  new Card();
		CB =  new Card();
		reset();
	}
	
	boolean foldAni=false;
	public void set(int mCA, int mCB,int _AMoney, float ax, float ay, float vax, float vay, float bx, float by, float vbx, float vby) {
		CA.set(mCA, ax, ay, vax, vay);
		CB.set(mCB, bx, by, vbx, vby);
		foldAni=false;
		State=1;
		AMoney=_AMoney;
		if(AMoney<=0) {
			State=-2;
			ShowPopUP = 50000; 
		}
		TMoney=0;
	}
	void reset(){
		TMoney=AMoney=State=ShowPopUP=0;
		AMoney=100;
	}
	
}
