package occupy.given.CarTouch.ObleTro;

import occupy.given.CarTouch.StatisticsParticipant.RxBus;

/**
 * The event bus under another name: ooOoOO0() gives the bus, oooOOooO(tag, payload) publishes on
 * it, so subscribers of {@link RxBus} receive it.
 */
public class StatisticsParticipant_2 {

    private static final StatisticsParticipant_2 sInstance = new StatisticsParticipant_2();

    public static StatisticsParticipant_2 ooOoOO0() {
        return sInstance;
    }

    public void oooOOooO(String tag, Object payload) {
        RxBus.getInstance().post(tag, payload);
    }
}
