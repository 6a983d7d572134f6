/*
 * Button-click callback that keeps the owning StatisticsParticipant_2 screen and one
 * DataItemDetail, so its native onBtnClick can act on that particular item as well as the clicked
 * position.
 */
package freedom.be.WoundMale;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

class BrushLetter implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    final StatisticsParticipant_2 participant;
    final DataItemDetail detail;

    BrushLetter(StatisticsParticipant_2 participant, DataItemDetail detail) {
        this.participant = participant;
        this.detail = detail;
    }

    @Override
    public native void onBtnClick(int position);

    static {
        s.O0000oO0(321, BrushLetter.class);
        ma.O0000oO0_321_20(BrushLetter.class);
    }
}
