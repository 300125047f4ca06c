/*
 * Converts a float to a signed 16.16 fixed-point int, rounding half away from zero, with the same
 * special cases as DoubleFixedPoint at int scale.
 */
package com.fenreren.util.fixedpoint;

public class FloatFixedPoint {
	public static final int
		MAX_VALUE = Integer.MAX_VALUE - 2,
		MIN_VALUE = 1,
		POSITIVE_NAN_VALUE = Integer.MAX_VALUE - 1,
		NEGATIVE_NAN_VALUE = -2147352578,
		NEGATIVE_INFINITY = -2147352577,
		POSITIVE_INFINITY = Integer.MAX_VALUE;
	
	public static final int
		M = 16, // integer part
		N = 16; // decimal part
	
	public static final int
		N_MASK = (1 << N) - 1,
		M_MASK = ~N_MASK,
		SIGN_MASK = Integer.MIN_VALUE,
		ZERO = 0;
	
	
	public static
	int IEE754ToFP(float f) {
		final int fAsRaw = Float.floatToIntBits(f);
		if (f == Float.MAX_VALUE) {
			return MAX_VALUE;
		} else if (f == Float.MIN_VALUE) {
			return MIN_VALUE;
		} else if (fAsRaw == Float.floatToIntBits(Float.POSITIVE_INFINITY)) {
			return POSITIVE_INFINITY;
		} else if (fAsRaw == Float.floatToIntBits(Float.NEGATIVE_INFINITY)) {
			return NEGATIVE_INFINITY;
		} else if (Float.isNaN(f)) {
			return POSITIVE_NAN_VALUE;
		}
		
		// The product is computed in float, so only 24 significant bits survive: 0.3f × 65536 ≈
		// 19660.8, and adding 0.5 and truncating gives 19661.
		final float result = f * (float) (1 << N) + (f >= 0 ? 0.5f : -0.5f);
		// already check infinite (and NaN), so check overflow
		if (result < (float) Integer.MIN_VALUE || result > (float) Integer.MAX_VALUE) throw new ArithmeticException();
		else return (int) result;
	}
}
