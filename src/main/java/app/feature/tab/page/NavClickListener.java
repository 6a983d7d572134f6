package app.feature.tab.page;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

class NavClickListener implements View.OnClickListener {
    static {
        NativeLoader.O0000oO0(1212, NavClickListener.class);
        NativeClassHooks.O0000oO0_1212_20(NavClickListener.class);
    }

    /**
     * Holds the activity strongly; the activity stays reachable as long as this listener is
     * registered.
     */
    final TabPageActivity owner;

    NavClickListener(TabPageActivity owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
