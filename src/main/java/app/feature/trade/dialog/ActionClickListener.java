package app.feature.trade.dialog;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

class ActionClickListener implements View.OnClickListener {
    static {
        NativeLoader.O0000oO0(1192, ActionClickListener.class);
        NativeClassHooks.O0000oO0_1192_20(ActionClickListener.class);
    }

    /**
     * Set once, so every click acts on this dialog instance only.
     */
    final PopListDialog owner;

    ActionClickListener(PopListDialog owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
