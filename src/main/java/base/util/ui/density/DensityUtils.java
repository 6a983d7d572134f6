package base.util.ui.density;

import android.content.Context;

/**
 * dp to pixel conversion with the display density taken in init(context).
 */
public class DensityUtils {

    private static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static float dp2px(float dp) {
        return dp * density;
    }
}
