package occupy.given.StatisticsParticipant.StatisticsParticipant;

import android.content.Context;

/** Screen metrics of the device. */
public class ScreenUtil {

    private static final ScreenUtil INSTANCE = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    /** The display's density (pixels per dp). */
    public float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
