package code.ie.ObleTro;

/** Text checks: isNumeric is true when the text is one or more digits (so Integer.valueOf takes it). */
public class ObleTro_2 {

    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
