package moral.solid.boundary;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Click listener that passes view clicks to the activity it holds.
 */
class PageClickListener implements View.OnClickListener {
    final WebHomeActivity participant;

    static {
        NativeRegistry.O0000oO0(999, PageClickListener.class);
        NativeClassHooks.O0000oO0_999_20(PageClickListener.class);
    }

    PageClickListener(WebHomeActivity webHomeActivity) {
        this.participant = webHomeActivity;
    }

    @Override
    public native void onClick(View view);
}
