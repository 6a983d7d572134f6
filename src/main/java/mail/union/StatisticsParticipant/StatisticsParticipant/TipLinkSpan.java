package mail.union.StatisticsParticipant.StatisticsParticipant;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.s.NativeClassHooks;
import com.nativeloader.NativeRegistry;

/**
 * Clickable span whose drawing and click handling are native; it holds the owning activity so a
 * click can act on it.
 */
class TipLinkSpan extends ClickableSpan {
    static {
        NativeRegistry.register(841, TipLinkSpan.class);
        NativeClassHooks.registerHook_841_30(TipLinkSpan.class);
    }

    final DepositActivity owner;

    /**
     * The outer activity is passed in explicitly and kept for the native onClick.
     */
    TipLinkSpan(DepositActivity this$0) {
        super();
        this.owner = this$0;
    }

    @Override
    public native void updateDrawState(TextPaint textPaint);

    @Override
    public native void onClick(View view);
}
