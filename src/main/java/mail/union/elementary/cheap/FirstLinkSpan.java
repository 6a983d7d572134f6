/*
 * Clickable text span that keeps the LinkTextLayout it belongs to. Both its click handling and its
 * draw-state styling can therefore reach that layout.
 */
package mail.union.elementary.cheap;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.s.ma;
import com.s.s;

class FirstLinkSpan extends ClickableSpan{
    final LinkTextLayout layout;

    static {
        s.O0000oO0(834, FirstLinkSpan.class);
        ma.O0000oO0_834_30(FirstLinkSpan.class);
    }

    FirstLinkSpan(LinkTextLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public native void onClick(View p0);

    @Override
    public native void updateDrawState(TextPaint p0);
}
