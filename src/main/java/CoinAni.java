public class CoinAni {
	float x,y,vx,vy,x2,y2;
	/**
	 * Speed is 0.1 per update along the angle; the sign flip below depends on whether the target
	 * lies above.
	 */
	void setcoin(float x1, float y1, float _x2, float _y2){
		x=x1;
		y=y1;
		x2=_x2;
		y2=_y2;
		double d = GetAngle(y2-y1, x1-x2);
		vx= (float) Math.sin(d)*0.1f;
		vy= (float) Math.cos(d)*0.1f;
		if (y2-y1<0)//up
			vy*=-1;
		else
			vx*=-1;
	}
	void update(){
		x+=vx;
		y+=vy;
		// stop once the coin has passed its target on either axis
		if (x2>x && vx<0 || x2<x && vx>0 || y2>y && vy<0 || y2<y && vy>0)
		{
			vy= vx= 0;
			// Lands exactly on the target, with x jittered by 0 to 0.08 so coins don't coincide.
			x=x2+M.mRand.nextFloat()*0.08f;
			y=y2;
		}
	}
	double GetAngle(double d, double e) 
	{
		// A zero d would divide by zero, so return plus or minus pi/2 by the sign of e.
		if(d == 0) 
			return e >= 0 ? Math.PI/2 : - Math.PI/2;
		return mMath.atan(e/d);
	}
}
