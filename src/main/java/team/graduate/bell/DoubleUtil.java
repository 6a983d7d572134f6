package team.graduate.bell;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Money arithmetic without binary rounding errors. */
public class DoubleUtil {

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    /** Number of decimals the value has (at most 8), e.g. 1.25 gives 2. */
    public static int getScale(double value) {
        BigDecimal d = BigDecimal.valueOf(value).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros();
        return Math.max(d.scale(), 0);
    }

    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
