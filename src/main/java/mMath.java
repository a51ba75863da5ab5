/**
 * CLDC 1.1's Math has no atan, so it is worked out here from sqrt and a series.
 */
public class mMath {
	/**
	 * Arc tangent in radians, from -pi/2 to pi/2.
	 */
	static double atan(double x) {
		if (x < 0)
			return -atan(-x);
		if (x > 1)
			return Math.PI / 2 - atan(1 / x);
		// atan(x) = 2 atan(x / (1 + sqrt(1 + x * x))); halving twice brings x under 0.2, where
		// the series x - x^3/3 + x^5/5 ... converges fast.
		x = x / (1 + Math.sqrt(1 + x * x));
		x = x / (1 + Math.sqrt(1 + x * x));
		double sum = 0, term = x;
		for (int n = 1; n < 40; n += 2) {
			sum += term / n;
			term *= -x * x;
		}
		return 4 * sum;
	}
}
