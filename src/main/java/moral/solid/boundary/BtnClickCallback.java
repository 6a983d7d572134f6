/*
 * Button-click listener that keeps the WebHomeActivity it was built with, so clicks, reported as
 * an int sender, are delivered in that activity's context.
 */
package moral.solid.boundary;

import com.s.ma;

import com.s.s;


class BtnClickCallback implements code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener {
    final WebHomeActivity participant;

    static {
        s.O0000oO0(1000, BtnClickCallback.class);
        ma.O0000oO0_1000_20(BtnClickCallback.class);
    }

    BtnClickCallback(WebHomeActivity webHomeActivity) {
        this.participant = webHomeActivity;
    }

    @Override
    public native void onBtnClick(int sender);
}
