/*
 * A clickable text span tied to one TipDialog, which is passed in at construction and kept final;
 * both the click handler and the styling of the span's text are native.
 */
package mail.african.common.dialog;

import com.s.ma;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.s.s;

class TipClickSpan extends ClickableSpan {
    final TipDialog dialog;

    static {
        s.O0000oO0(743, TipClickSpan.class);
        ma.O0000oO0_743_30(TipClickSpan.class);
    }

    TipClickSpan(TipDialog dialog) { this.dialog = dialog; }

    @Override
    native public void onClick(View widget);

    @Override
    native public void updateDrawState(TextPaint ds);
}
