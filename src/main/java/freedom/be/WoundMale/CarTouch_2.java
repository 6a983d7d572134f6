/*
 * Button-click callback bound to one StatisticsParticipant_2 screen; its native onBtnClick
 * receives only the clicked position, and the screen is its sole stored state.
 */
package freedom.be.WoundMale;

import com.s.ma;

import com.s.s;


class CarTouch_2 implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    final StatisticsParticipant_2 participant;

    CarTouch_2(StatisticsParticipant_2 participant) {
        this.participant = participant;
    }

    @Override
    public native void onBtnClick(int position);

    static {
        s.O0000oO0(316, CarTouch_2.class);
        ma.O0000oO0_316_20(CarTouch_2.class);
    }
}
