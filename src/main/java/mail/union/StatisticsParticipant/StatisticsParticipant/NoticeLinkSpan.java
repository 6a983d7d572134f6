package mail.union.StatisticsParticipant.StatisticsParticipant;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.s.NativeClassHooks;
import com.nativeloader.NativeRegistry;

/**
 * Clickable span for notice text; drawing and clicks are native and act on the owning activity.
 */
class NoticeLinkSpan extends ClickableSpan {
    static {
        NativeRegistry.register(842, NoticeLinkSpan.class);
        NativeClassHooks.registerHook_842_30(NoticeLinkSpan.class);
    }

    final DepositActivity owner;

    /**
     * Stores the outer activity for the native click handler.
     */
    NoticeLinkSpan(DepositActivity this$0) {
        super();
        this.owner = this$0;
    }

    @Override
    public native void updateDrawState(TextPaint textPaint);

    @Override
    public native void onClick(View view);
}
