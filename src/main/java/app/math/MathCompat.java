/*
 * Static wrappers that pass each double and float rounding call straight to the matching
 * RoundingBase method and return its result.
 */
package app.math;

/**
 * Rounding helpers delegating to RoundingBase.
 */
@SuppressWarnings("unused")
public abstract class MathCompat extends RoundingBase {
	
	public static int roundToInt(double d){
		return RoundingBase.roundToInt(d);
	}
	
	public static int roundFloatToInt(float f){
		return RoundingBase.roundFloatToInt(f);
	}
	
	public static long roundToLong(double d){
		return RoundingBase.roundToLong(d);
	}
}
