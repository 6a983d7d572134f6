package wonder.into;

import com.s.ma;
import com.s.s;


import java.net.URL;
import java.util.Map;

/**
 * Static native helpers. toUrl is private, so it can only be called from within this class.
 */
public class UrlUtils
{
    static {
        s.O0000oO0(2001, UrlUtils.class);
        ma.O0000oO0_2001_20(UrlUtils.class);
    }

    private native static URL toUrl(String url);

    public native static Map<String,String> parseQuery(String query);

    /** True for null, an empty address or one of blanks only. */
    public static boolean isBlank(String url) {
        return url == null || url.trim().isEmpty();
    }

}
