package freedom.exist.WoundMale.CarTouch;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.s.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Clickable span tied to one OrderListFragment, registered with id 370.
 */
class NoticeSpan extends ClickableSpan {
    final OrderListFragment participant;

    // binds this class's native method implementations
    static {
        ClassRegistry.register(370, NoticeSpan.class);
        NativeClassHooks.initClass370_30(NoticeSpan.class);
    }

    NoticeSpan(OrderListFragment participant) {
        this.participant = participant;
    }

    /**
     * Native click handler that receives the widget holding the span text.
     */
    @Override
    public native void onClick(View widget);

    @Override
    public native void updateDrawState(TextPaint ds);
}
