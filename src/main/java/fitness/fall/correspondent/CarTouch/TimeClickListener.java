/*
 * Click handler for a RecordListFragment: when the attached view is clicked, Android calls the
 * native onClick with that view, and the fragment passed at construction is available to it.
 */
package fitness.fall.correspondent.CarTouch;

import com.s.ma;

import com.s.s;

import android.view.View;


class TimeClickListener implements View.OnClickListener {

    final RecordListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        s.O0000oO0(198, TimeClickListener.class);
        ma.O0000oO0_198_20(TimeClickListener.class);
    }

    TimeClickListener(RecordListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View v);
}
