/*
 * A ClickableSpan tied to a TradeDetailFragment. onClick handles a tap on the spanned text and
 * updateDrawState sets how that text is painted. Both are native, and both reach the fragment
 * through participant.
 */
package fitness.flower.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;


class TradeClickableSpan extends ClickableSpan {
    final TradeDetailFragment participant;

    // Binds the native implementations of this class
    static {
        s.O0000oO0(242, TradeClickableSpan.class);
        ma.O0000oO0_242_30(TradeClickableSpan.class);
    }

    TradeClickableSpan(TradeDetailFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View widget);

    @Override
    public native void updateDrawState(final TextPaint ds);
}
