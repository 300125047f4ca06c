/*
 * Converts a double to a signed 32.32 fixed-point long: the high 32 bits hold the integer part and
 * the low 32 bits the fraction, rounded half away from zero.
 */
package com.fenreren.util.fixedpoint;

public class DoubleFixedPoint {
	public static final long
		MAX_VALUE = Long.MAX_VALUE - 2,
		MIN_VALUE = 1L,
		POSITIVE_NAN_VALUE = Long.MAX_VALUE - 1,
		NEGATIVE_NAN_VALUE = -9223372028264841218L,
		NEGATIVE_INFINITY = -9223372028264841217L,
		POSITIVE_INFINITY = Long.MAX_VALUE;
	
	public static final int
		M = 32, // integer part
		N = 32; // decimal part
	
	public static final long
		N_MASK = (1L << N) - 1,
		M_MASK = ~N_MASK,
		SIGN_MASK = Long.MIN_VALUE,
		ZERO = 0L;
	
	
	public static
	long IEE754ToFP(double f) {
		final long fAsRaw = Double.doubleToLongBits(f);
		// The formula would round Double.MIN_VALUE to 0, so it maps to 1, the smallest positive
		// step.
		if (f == Double.MAX_VALUE) {
			return MAX_VALUE;
		} else if (f == Double.MIN_VALUE) {
			return MIN_VALUE;
		} else if (fAsRaw == Double.doubleToLongBits(Double.POSITIVE_INFINITY)) {
			return POSITIVE_INFINITY;
		} else if (fAsRaw == Double.doubleToLongBits(Double.NEGATIVE_INFINITY)) {
			return NEGATIVE_INFINITY;
		} else if (Double.isNaN(f)) {
			return POSITIVE_NAN_VALUE;
		}
		
		// Example: 0.3 × 2^32 = 1288490188.8; adding 0.5 and truncating gives 1288490189.
		final double result = f * (double) (1L << N) + (f >= 0 ? 0.5 : -0.5);
		// already check infinite (and NaN), so check overflow
		if (result < Long.MIN_VALUE || result > Long.MAX_VALUE) throw new ArithmeticException();
		else return (long) result;
	}
}
