/*
 * Global layout listener tied to a DepositActivity. Its native onGlobalLayout runs on every layout
 * pass of the view tree it is registered with, until it is removed.
 */
package mail.union.StatisticsParticipant.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.ViewTreeObserver;


class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    static {
        s.O0000oO0(848, LayoutReadyListener.class);
        ma.O0000oO0_848_20(LayoutReadyListener.class);
    }

    /**
     * Keeps the activity whose views the layout callback works on.
     */
    final DepositActivity owner;

    LayoutReadyListener(DepositActivity this$0) {
        this.owner = this$0;
    }

    @Override
    public native void onGlobalLayout();
}
