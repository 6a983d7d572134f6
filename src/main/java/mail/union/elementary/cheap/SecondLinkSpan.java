/*
 * Clickable text span built like FirstLinkSpan. It also holds its LinkTextLayout, so its click and
 * draw-state handling can reach that layout.
 */
package mail.union.elementary.cheap;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.s.ma;
import com.s.s;

class SecondLinkSpan extends ClickableSpan{
    final LinkTextLayout layout;

    static {
        s.O0000oO0(835, SecondLinkSpan.class);
        ma.O0000oO0_835_30(SecondLinkSpan.class);
    }

    SecondLinkSpan(LinkTextLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public native void onClick(View p0);

    @Override
    public native void updateDrawState(TextPaint p0);
}
