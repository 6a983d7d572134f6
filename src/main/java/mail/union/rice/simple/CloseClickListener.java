/*
 * View click listener holding one NoticeView; native code decides what a click does, and the
 * stored view is its only state.
 */
package mail.union.rice.simple;

import android.view.View;

import com.s.ma;
import com.s.s;

class CloseClickListener implements View.OnClickListener {
    final NoticeView noticeView;

    static {
        // Binds the native implementations of this class.
        s.O0000oO0(873, CloseClickListener.class);
        ma.O0000oO0_873_20(CloseClickListener.class);
    }

    CloseClickListener(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    @Override
    public native void onClick(View v);
}
