package occupy.given.StatisticsParticipant.StatisticsParticipant;

import android.content.Context;

/** Converts dp to pixels for the device's display. */
public class DensityUtil {

    private static final DensityUtil INSTANCE = new DensityUtil();

    public static DensityUtil getInstance() {
        return INSTANCE;
    }

    /** dp in pixels, rounded; e.g. 16dp at density 3.0 gives 48. */
    public int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
