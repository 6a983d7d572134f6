/*
 * ClickableSpan bound to an OrderListFragment. A tap on the marked text calls onClick with the
 * tapped view, and updateDrawState lets the span change how that text is painted.
 */
package freedom.exist.WoundMale.CarTouch;

import com.s.ma;
import com.s.s;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;


class HintSpan extends ClickableSpan {
    /**
     * Final and fixed at construction, so each tap on this span refers to the same fragment.
     */
    final OrderListFragment participant;

    // binds this class's native method implementations
    static {
        s.O0000oO0(369, HintSpan.class);
        ma.O0000oO0_369_30(HintSpan.class);
    }

    HintSpan(OrderListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View widget);

    @Override
    public native void updateDrawState(TextPaint ds);
}
