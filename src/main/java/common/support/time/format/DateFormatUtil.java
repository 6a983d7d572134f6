package common.support.time.format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns server time stamps into "yyyy-MM-dd HH:mm:ss" text.
 */
public class DateFormatUtil {

    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * A time in milliseconds, or a date text in PATTERN (or ISO "yyyy-MM-dd'T'HH:mm:ss"), gives the
     * PATTERN text; other text is handed back as it is, null as "".
     */
    public static String convertString(String time) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat out = new SimpleDateFormat(PATTERN, Locale.getDefault());
        String text = time.trim();
        if (text.matches("\\d{10,}")) {
            return out.format(new Date(Long.parseLong(text)));
        }
        try {
            return out.format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(text));
        } catch (ParseException e) {
            return text;
        }
    }
}
