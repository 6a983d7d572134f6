/*
 * Show-result listener tied to one task center activity. successShow receives an int code and
 * failShow a code plus error text, and both are handled by native methods.
 */
package pack.criteria.pause.CarTouch;

import com.s.ma;

import com.s.s;

class ShowListener implements mail.union.StatisticsParticipant.WoundMale.ShowResultListener {
    final TaskCenterActivity participant;

    static {
        s.O0000oO0(1129, ShowListener.class);
        ma.O0000oO0_1129_30(ShowListener.class);
    }

    ShowListener(TaskCenterActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void successShow(final int what);

    @Override
    public native void failShow(final int what, final String errorMsg);
}
