package occupy.given.ObleTro.ObleTro;

import android.content.Context;
import android.content.res.Resources;

/** Screen metrics of the device: the height of the navigation bar at the bottom. */
public class ScreenUtil {

    /** The height read last; -1 until read (again) after prepare(). */
    private static int navigationBarHeight = -1;

    /** Makes the next getNavigationBarHeight read the height afresh. */
    public static void prepare() {
        navigationBarHeight = -1;
    }

    /** The navigation bar's height in pixels (the system's navigation_bar_height); 0 where there is none. */
    public static int getNavigationBarHeight(Context context) {
        if (navigationBarHeight < 0) {
            Resources res = context.getResources();
            int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
            navigationBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
        }
        return navigationBarHeight;
    }
}
