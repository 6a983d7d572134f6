/*
 * Clickable text span tied to a DepositActivity. Its native updateDrawState styles the spanned
 * text, and onClick handles a tap on that range.
 */
package mail.union.StatisticsParticipant.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;


class TipLinkSpan extends ClickableSpan {
    static {
        s.O0000oO0(841, TipLinkSpan.class);
        ma.O0000oO0_841_30(TipLinkSpan.class);
    }

    final DepositActivity owner;

    /**
     * onClick fires only when the hosting TextView routes touches to spans, for example through
     * LinkMovementMethod.
     */
    TipLinkSpan(DepositActivity this$0) {
        super();
        this.owner = this$0;
    }

    @Override
    public native void updateDrawState(TextPaint textPaint);

    @Override
    public native void onClick(View view);
}
