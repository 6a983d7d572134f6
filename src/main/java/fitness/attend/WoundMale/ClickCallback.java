/*
 * Button-click callback for ParticipantActivity. It keeps the activity and forwards each integer
 * button code to native onBtnClick, so the activity lives as long as this callback does.
 */
package fitness.attend.WoundMale;

import com.s.ma;

import com.s.s;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;


class ClickCallback implements OnBtnClickListener {
    final ParticipantActivity owner;

    // Hooks this class up to its native method implementations.
    static {
        s.O0000oO0(90, ClickCallback.class);
        ma.O0000oO0_90_20(ClickCallback.class);
    }

    ClickCallback(ParticipantActivity participant_) {
        owner = participant_;
    }

    @Override
    public native void onBtnClick(int code);
}
