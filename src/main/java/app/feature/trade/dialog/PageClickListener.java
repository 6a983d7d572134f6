package app.feature.trade.dialog;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

class PageClickListener implements View.OnClickListener {
    static {
        NativeLoader.O0000oO0(1193, PageClickListener.class);
        NativeClassHooks.O0000oO0_1193_20(PageClickListener.class);
    }

    /**
     * Set once at construction; clicks always act on this same dialog.
     */
    final PopListDialog owner;

    PageClickListener(PopListDialog owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
