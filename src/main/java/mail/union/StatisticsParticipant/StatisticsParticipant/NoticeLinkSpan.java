/*
 * Clickable text span bound to a DepositActivity. updateDrawState sets how the linked text is
 * painted, and onClick reacts when that range of text is tapped.
 */
package mail.union.StatisticsParticipant.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;


class NoticeLinkSpan extends ClickableSpan {
    static {
        s.O0000oO0(842, NoticeLinkSpan.class);
        ma.O0000oO0_842_30(NoticeLinkSpan.class);
    }

    final DepositActivity owner;

    /**
     * Taps reach onClick only if the TextView uses a movement method such as LinkMovementMethod.
     */
    NoticeLinkSpan(DepositActivity this$0) {
        super();
        this.owner = this$0;
    }

    @Override
    public native void updateDrawState(TextPaint textPaint);

    @Override
    public native void onClick(View view);
}
