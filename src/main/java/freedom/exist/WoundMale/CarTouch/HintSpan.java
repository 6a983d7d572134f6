package freedom.exist.WoundMale.CarTouch;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.s.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Clickable span tied to one OrderListFragment; its id 369 differs from the sibling spans.
 */
class HintSpan extends ClickableSpan {
    final OrderListFragment participant;

    // binds this class's native method implementations
    static {
        ClassRegistry.register(369, HintSpan.class);
        NativeClassHooks.initClass369_30(HintSpan.class);
    }

    HintSpan(OrderListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View widget);

    /**
     * Native override that ClassRegistry binding must provide before the span is drawn.
     */
    @Override
    public native void updateDrawState(TextPaint ds);
}
