/*
 * Button-click callback that keeps a DataHelper and a FragmentActivity for its native onBtnClick,
 * which receives the clicked button's identifier.
 */
package fitness.flower.CarTouch;

import com.s.ma;

import com.s.s;

import androidx.fragment.app.FragmentActivity;


class ActivityBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    final DataHelper participantRef;
    final FragmentActivity activityRef;

    static {
        s.O0000oO0(211, ActivityBtnClickListener.class);
        ma.O0000oO0_211_20(ActivityBtnClickListener.class);
    }

    /**
     * Both references are final, so each listener stays bound to the helper and activity it was
     * built with.
     */
    ActivityBtnClickListener(DataHelper rest, FragmentActivity hostActivity) {
        this.participantRef = rest;
        this.activityRef = hostActivity;
    }

    @Override
    public native void onBtnClick(int whichButton);
}
