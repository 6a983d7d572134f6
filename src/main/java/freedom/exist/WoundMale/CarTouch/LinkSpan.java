/*
 * ClickableSpan that carries an OrderListFragment. Android calls onClick when its text range is
 * tapped and updateDrawState to adjust the TextPaint used for that range.
 */
package freedom.exist.WoundMale.CarTouch;

import com.s.ma;
import com.s.s;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;


class LinkSpan extends ClickableSpan {
    /**
     * Final and fixed at construction, so each tap on this span refers to the same fragment.
     */
    final OrderListFragment participant;

    // binds this class's native method implementations
    static {
        s.O0000oO0(368, LinkSpan.class);
        ma.O0000oO0_368_30(LinkSpan.class);
    }

    LinkSpan(OrderListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View widget);

    @Override
    public native void updateDrawState(TextPaint ds);
}
