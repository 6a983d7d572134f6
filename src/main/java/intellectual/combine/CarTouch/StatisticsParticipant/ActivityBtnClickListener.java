/*
 * Binds a dialog button callback to an Activity. The constructor keeps the Activity, and the
 * native onBtnClick receives the clicked button's position and handles it with that Activity in
 * reach.
 */
package intellectual.combine.CarTouch.StatisticsParticipant;

import android.app.Activity;

import code.fortune.StatisticsParticipant.StatisticsParticipant.DialogBtnClickListener;

import com.s.ma;
import com.s.s;

class ActivityBtnClickListener implements DialogBtnClickListener {
    final Activity activity;

    // native bootstrap for this class
    static {
        s.O0000oO0(619, ActivityBtnClickListener.class);
        ma.O0000oO0_619_20(ActivityBtnClickListener.class);
    }

    ActivityBtnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public native void onBtnClick(int position);
}
