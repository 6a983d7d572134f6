/*
 * ClickableSpan tied to a PushMsgListFragment that makes a range of text tappable: Android calls
 * updateDrawState to style the span's text and onClick when the range is tapped, and both methods
 * are native.
 */
package fitness.fall.correspondent.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;


class LinkClickableSpan extends ClickableSpan {

    final PushMsgListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        s.O0000oO0(191, LinkClickableSpan.class);
        ma.O0000oO0_191_30(LinkClickableSpan.class);
    }

    LinkClickableSpan(PushMsgListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View widget);

    @Override
    public native void updateDrawState(TextPaint ds);
}
