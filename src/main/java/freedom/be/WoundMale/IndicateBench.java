/*
 * Another dismiss listener tied to a StatisticsParticipant_2 screen. Its native onDismiss gets the
 * closed dialog as an argument, and the stored participant is its only other reference.
 */
package freedom.be.WoundMale;

import com.s.ma;

import com.s.s;


class IndicateBench implements android.content.DialogInterface.OnDismissListener {
    final StatisticsParticipant_2 participant;

    IndicateBench(StatisticsParticipant_2 participant) {
        this.participant = participant;
    }

    @Override
    public native void onDismiss(android.content.DialogInterface dialog);

    static {
        s.O0000oO0(324, IndicateBench.class);
        ma.O0000oO0_324_20(IndicateBench.class);
    }
}
