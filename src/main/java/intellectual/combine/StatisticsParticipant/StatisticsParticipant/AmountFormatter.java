package intellectual.combine.StatisticsParticipant.StatisticsParticipant;

import java.math.BigDecimal;

/**
 * Turns an amount into text with a fixed number of decimals.
 */
public class AmountFormatter {

    /**
     * The amount is rounded half up to scale decimals, e.g. (12.5, 2) gives "12.50".
     */
    public static String format(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
