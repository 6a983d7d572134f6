package util.amount.format;

/**
 * Reads amounts sent as text.
 */
public class AmountUtils {

    /**
     * The amount in the text; null, empty or non-numeric text gives 0.
     */
    public static double parseAmount(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
