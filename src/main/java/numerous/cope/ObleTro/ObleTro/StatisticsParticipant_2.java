package numerous.cope.ObleTro.ObleTro;

import android.content.Context;

/**
 * The HTTP client {@link RequestManager} under another name: oo000oo0(context) and the request
 * calls are RequestManager's own.
 */
public class StatisticsParticipant_2 extends RequestManager {

    public StatisticsParticipant_2(Context ctx) {
        super(ctx);
    }
}
