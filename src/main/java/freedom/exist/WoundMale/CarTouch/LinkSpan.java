package freedom.exist.WoundMale.CarTouch;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.s.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Clickable text span tied to one OrderListFragment; both click handling and drawing style are
 * native.
 */
class LinkSpan extends ClickableSpan {
    final OrderListFragment participant;

    // binds this class's native method implementations
    static {
        ClassRegistry.register(368, LinkSpan.class);
        // Binds under id 368 before any span is built, so the overrides resolve when the text is
        // drawn.
        NativeClassHooks.initClass368_30(LinkSpan.class);
    }

    LinkSpan(OrderListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View widget);

    @Override
    public native void updateDrawState(TextPaint ds);
}
