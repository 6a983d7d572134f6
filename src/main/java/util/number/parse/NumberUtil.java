package util.number.parse;

/**
 * Parses the whole numbers typed into setting fields.
 */
public class NumberUtil {

    /**
     * The text as an int; empty or non-numeric text gives -1, which lies outside every valid range.
     */
    public static int parseNumber(String text) {
        if (text == null) {
            return -1;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
