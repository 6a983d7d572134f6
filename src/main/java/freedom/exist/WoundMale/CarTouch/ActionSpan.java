/*
 * Clickable stretch of text tied to an OrderListFragment. Android calls onClick with the widget
 * when that text is tapped, and calls updateDrawState before drawing so the span can set the
 * TextPaint's color or underline.
 */
package freedom.exist.WoundMale.CarTouch;

import com.s.ma;
import com.s.s;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;


class ActionSpan extends ClickableSpan {
    /**
     * Final and fixed at construction, so each tap on this span refers to the same fragment.
     */
    final OrderListFragment participant;

    // binds this class's native method implementations
    static {
        s.O0000oO0(371, ActionSpan.class);
        ma.O0000oO0_371_30(ActionSpan.class);
    }

    ActionSpan(OrderListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View widget);

    @Override
    public native void updateDrawState(TextPaint ds);
}
