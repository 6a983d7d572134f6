package project.insist.assault;

import android.content.Context;

/**
 * Size conversions for views.
 */
public class StatisticsParticipant_2 {

    /**
     * dp to pixels with the context's display density, rounded to the nearest pixel.
     */
    public static int OO0OOOo(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
