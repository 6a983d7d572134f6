/*
 * ClickableSpan holding an OrderListFragment. onClick runs when the spanned text is tapped, and
 * updateDrawState sets paint properties such as color or underline for it.
 */
package freedom.exist.WoundMale.CarTouch;

import com.s.ma;
import com.s.s;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;


class NoticeSpan extends ClickableSpan {
    /**
     * Final and fixed at construction, so each tap on this span refers to the same fragment.
     */
    final OrderListFragment participant;

    // binds this class's native method implementations
    static {
        s.O0000oO0(370, NoticeSpan.class);
        ma.O0000oO0_370_30(NoticeSpan.class);
    }

    NoticeSpan(OrderListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View widget);

    @Override
    public native void updateDrawState(TextPaint ds);
}
