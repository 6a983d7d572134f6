/*
 * Click listener holding a PushMsgListFragment; every click on its view calls the native onClick
 * with that view, and the fragment reference is final, assigned once in the constructor.
 */
package fitness.fall.correspondent.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


class StartDateClickListener implements View.OnClickListener {

    final PushMsgListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        s.O0000oO0(188, StartDateClickListener.class);
        ma.O0000oO0_188_20(StartDateClickListener.class);
    }

    StartDateClickListener(PushMsgListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View v);
}
