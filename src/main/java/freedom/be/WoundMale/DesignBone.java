/*
 * Dialog dismiss listener that holds the StatisticsParticipant_2 screen it was built for, so its
 * native onDismiss can reach that screen's public fields when the dialog closes.
 */
package freedom.be.WoundMale;

import com.s.ma;

import com.s.s;


class DesignBone implements android.content.DialogInterface.OnDismissListener {
    final StatisticsParticipant_2 participant;

    DesignBone(StatisticsParticipant_2 participant) {
        this.participant = participant;
    }

    @Override
    public native void onDismiss(android.content.DialogInterface dialog);

    static {
        s.O0000oO0(322, DesignBone.class);
        ma.O0000oO0_322_20(DesignBone.class);
    }
}
