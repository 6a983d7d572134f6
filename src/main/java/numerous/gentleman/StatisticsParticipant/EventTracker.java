package numerous.gentleman.StatisticsParticipant;

import android.os.SystemClock;

import numerous.gentleman.ObleTro.ObleTro_2;
import team.damage.attend.LogUtil;

/**
 * Told when the server's answer to a request of a type came: logs how long it took since the
 * request was marked (numerous.gentleman.ObleTro.ObleTro_2.markRequest); an unmarked type is
 * ignored.
 */
public class EventTracker {

    public static void track(int type) {
        Long sent = ObleTro_2.requestTimes.remove(type);
        if (sent != null) {
            LogUtil.i("request " + type + " answered in " + (SystemClock.elapsedRealtime() - sent) + " ms");
        }
    }
}
