/*
 * ClickableSpan bound to one RecordTabFragment, making a stretch of text tappable; both onClick
 * and updateDrawState, which sets how the span's text is painted, are native.
 */
package moral.box.CarTouch;

import com.s.ma;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.s.s;

class LinkClickSpan extends ClickableSpan {
    final RecordTabFragment participant;

    static {
        // Registers the native implementations of this class's methods.
        s.O0000oO0(896, LinkClickSpan.class);
        ma.O0000oO0_896_30(LinkClickSpan.class);
    }

    LinkClickSpan(RecordTabFragment participant_) {
        participant = participant_;
    }

    @Override
    public native void onClick(View widget);

    @Override
    public native void updateDrawState(TextPaint ds);
}
