package fitness.fall.correspondent.StatisticsParticipant;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.s.NativeClassHooks;
import com.loader.NativeRegistry;

/**
 * A clickable text span tied to a push-message list fragment.
 */
class LinkClickableSpan extends ClickableSpan {

    final PushMsgListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        NativeRegistry.registerNatives(191, LinkClickableSpan.class);
        // Both overrides are native, including updateDrawState, which styles the span's text when
        // it is drawn.
        NativeClassHooks.bind_191_30(LinkClickableSpan.class);
    }

    LinkClickableSpan(PushMsgListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View widget);

    @Override
    public native void updateDrawState(TextPaint ds);
}
