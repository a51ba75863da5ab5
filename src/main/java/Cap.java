/**
 * Moves a cap back and forth around its start x over a 40-tick cycle, then snaps it back and sets
 * the shared capC to a clock-derived value from 0 to 4.
 */
public class Cap {
	float x, y, ax, vx;
	int counter, capNo;
	static int capC=0;
	public Cap(float _x, float _y, int _capNo) {
		x=_x;
		ax=_x;
		y=_y;
		vx=0.002f;

	}
	void setCap(int _capNo) {
		capNo=_capNo;
		capC=0;
	}
	void CapMove() {
		counter++;
		if (counter<10) x+=vx;
		else if (counter<30) x-=vx;
		else if (counter<40) x+=vx;
		else if (counter == 40) {
			x=ax;
			counter = 0;
			capC = Math.abs((int) System.currentTimeMillis()%5);
		}
	}
}
