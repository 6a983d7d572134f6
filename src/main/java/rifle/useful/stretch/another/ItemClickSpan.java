package rifle.useful.stretch.another;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * For onClick to fire, the TextView that holds this span needs a movement method such as
 * LinkMovementMethod.
 */
class ItemClickSpan extends ClickableSpan {

    final LabelItemView itemView;

    static {
        NativeLoader.registerNatives(1722, ItemClickSpan.class);
        NativeClassHooks.initClass_1722_30(ItemClickSpan.class);
    }

    /**
     * Fixes the owning item view for the span's lifetime.
     */
    ItemClickSpan(LabelItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public native void onClick(View widget);

    @Override
    public native void updateDrawState(TextPaint ds);
}
