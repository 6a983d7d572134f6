package freedom.exist.WoundMale.CarTouch;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.s.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Clickable span tied to one OrderListFragment, registered with id 371 and separate from the other
 * three span types.
 */
class ActionSpan extends ClickableSpan {
    final OrderListFragment participant;

    // binds this class's native method implementations
    static {
        ClassRegistry.register(371, ActionSpan.class);
        NativeClassHooks.initClass371_30(ActionSpan.class);
    }

    ActionSpan(OrderListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View widget);

    /**
     * ClickableSpan calls this while drawing the text, so the native body sets how the span looks.
     */
    @Override
    public native void updateDrawState(TextPaint ds);
}
