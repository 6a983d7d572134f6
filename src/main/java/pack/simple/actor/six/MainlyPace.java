package pack.simple.actor.six;

import android.content.Context;

import toe.CarTouch.ExpensivePipe.WoundMale.StatisticsParticipant_2;

/**
 * A chart marker (BaseMarkerView) filled from an entry whose value bl gives.
 */
public class MainlyPace extends BaseMarkerView {

    public MainlyPace(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    public void o000oOO0(StatisticsParticipant_2 entry, bury.StatisticsParticipant.CarTouch_2 highlight) {
    }
}
