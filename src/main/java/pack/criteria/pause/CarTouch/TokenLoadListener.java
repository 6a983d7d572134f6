/*
 * Listener that initLayoutView passes to the token presenter's load call when the account type is
 * not 0. Its native successShow and failShow receive the outcome and can act on the held activity.
 */
package pack.criteria.pause.CarTouch;

import com.s.ma;

import com.s.s;

class TokenLoadListener implements mail.union.StatisticsParticipant.WoundMale.ShowResultListener {
    final TaskCenterActivity participant;

    static {
        s.O0000oO0(1131, TokenLoadListener.class);
        ma.O0000oO0_1131_30(TokenLoadListener.class);
    }

    TokenLoadListener(TaskCenterActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void successShow(final int what);

    @Override
    public native void failShow(final int what, final String errorMsg);
}
