/*
 * View click listener holding a PushMsgListFragment; Android calls the native onClick with the
 * clicked view each time it is tapped, and the fragment from construction stays fixed.
 */
package fitness.fall.correspondent.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


class CreateClickListener implements View.OnClickListener {

    final PushMsgListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        s.O0000oO0(186, CreateClickListener.class);
        ma.O0000oO0_186_20(CreateClickListener.class);
    }

    CreateClickListener(PushMsgListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View v);
}
