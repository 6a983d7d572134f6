/*
 * Button-click callback holding only its StatisticsParticipant_2 screen. It is a separate class
 * from CarTouch_2, so the screen can attach a different native onBtnClick to a different button
 * group.
 */
package freedom.be.WoundMale;

import com.s.ma;

import com.s.s;


class PopulationGlove implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    final StatisticsParticipant_2 participant;

    PopulationGlove(StatisticsParticipant_2 participant) {
        this.participant = participant;
    }

    @Override
    public native void onBtnClick(int position);

    static {
        s.O0000oO0(323, PopulationGlove.class);
        ma.O0000oO0_323_20(PopulationGlove.class);
    }
}
