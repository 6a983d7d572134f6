/*
 * Click listener bound to one CheckTimeFragment through a final field set in the constructor; its
 * onClick is native.
 */
package pack.regular.maintain.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


class CheckTimeClickListener implements View.OnClickListener {

    static {
        s.O0000oO0(1200, CheckTimeClickListener.class);
        ma.O0000oO0_1200_20(CheckTimeClickListener.class);
    }

    final CheckTimeFragment fragment;

    CheckTimeClickListener(CheckTimeFragment mCheckTimeFragment) {
        this.fragment = mCheckTimeFragment;
    }

    @Override
    public native void onClick(View view);

}
