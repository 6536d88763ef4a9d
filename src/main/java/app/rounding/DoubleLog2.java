/*
 * Offers integer and power-of-two tests on doubles, plus a base-2 logarithm rounded to an integer.
 * log2 rejects anything that is not positive and finite, and rescales subnormals into the normal
 * range. It then starts from Math.getExponent, which is the floor of log2, and adds one when
 * isPowerOfTwo reports the value is not an exact power. The mode is fixed at CEILING, so the
 * result is the ceiling: 3.0 gives 2, 4.0 gives 2 and 0.75 gives 0.
 */
package app.rounding;

import java.math.RoundingMode;

import mathutil.DoubleUtils;

public abstract class DoubleLog2 {
    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0);
    }

    /**
     * Zero counts as an integer up front. Otherwise the value is whole when the exponent reaches
     * the lowest set significand bit. For example, 2.5 has exponent 1 but needs 52 - 50 = 2
     * fraction bits, so it is not whole. NaN and infinities give false.
     */
    public static boolean isMathematicalInteger(double d) {
        boolean zIsFinite = DoubleUtils.isFinite(d);
        boolean z = false;
        if (zIsFinite) {
            if (d == 0.0d) {
                return true;
            }
            long significand = DoubleUtils.getSignificand(d);
            if (52 - Long.numberOfTrailingZeros(significand) <= Math.getExponent(d)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * True only for positive finite values whose significand has at most one set bit; zero,
     * negatives, NaN and infinities give false.
     */
    public static boolean isPowerOfTwo(double d) {
        boolean z = false;
        if (d > 0.0d && DoubleUtils.isFinite(d)) {
            long significand = DoubleUtils.getSignificand(d);
            if ((significand & (significand - 1)) == 0) {
                z = true;
            }
        }
        return z;
    }

    public static int log2(double d) {
        double d2 = d;
        RoundingMode roundingMode = RoundingMode.CEILING;
        boolean zRoundIncrement = false;
        if (!(d2 > 0.0d && DoubleUtils.isFinite(d2))) {
            throw new IllegalArgumentException("x must be positive and finite");
        }
        // Math.getExponent returns -1023 for subnormals, which the next test catches before the
        // exponent is used.
        int exponent = Math.getExponent(d2);
        if (Math.getExponent(d2) < -1022) {
            // subnormal: scale up by 2^52 and correct the result
            return log2(d2 * 4.503599627370496E15d) - 52;
        }
        switch (roundingMode) {
            case UNNECESSARY:
                if (!isPowerOfTwo(d2)) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                break;
            case FLOOR:
                break;
            case CEILING:
                // Only this branch runs with the fixed mode. A non-power such as 3.0 (exponent 1)
                // is bumped to 2, while 4.0 stays at its exponent 2.
                zRoundIncrement = !isPowerOfTwo(d2);
                break;
            case DOWN:
                if (exponent < 0) {
                    zRoundIncrement = !isPowerOfTwo(d2);
                }
                break;
            case UP:
                zRoundIncrement = exponent >= 0 && !isPowerOfTwo(d2);
                break;
            case HALF_EVEN:
            case HALF_UP:
            case HALF_DOWN:
                double dLongBitsToDouble = Double.longBitsToDouble((Double.doubleToRawLongBits(d2) & 4503599627370495L) | 4607182418800017408L);
                zRoundIncrement = dLongBitsToDouble * dLongBitsToDouble > 2.0d;
                break;
            default:
                throw new AssertionError();
        }
        return zRoundIncrement ? exponent + 1 : exponent;
    }
}
