package udesk.org.jivesoftware.smack.util;

/**
 * Stand-in for StringUtils from the Smack library that the Udesk SDK ships under its own
 * package (not served by any registry).
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
