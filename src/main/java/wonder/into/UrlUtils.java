package wonder.into;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import java.net.URL;
import java.util.Map;

/**
 * Static native helpers. toUrl is private, so it can only be called from within this class.
 */
public class UrlUtils
{
    static {
        NativeLoader.registerNatives(2001, UrlUtils.class);
        NativeClassHooks.initClass2001_20(UrlUtils.class);
    }

    private native static URL toUrl(String url);

    public native static Map<String,String> parseQuery(String query);

}
