package wonder.into.congressional.ExpensivePipe;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click handling is native; the listener keeps its activity only through the owner field.
 */
class TabClickListener implements View.OnClickListener {
    final PanelActivity owner;

    static {
        // Registration happens at class load, ahead of any onClick call.
        NativeLoader.O0000oO0(2044, TabClickListener.class);
        NativeClassHooks.O0000oO0_2044_20(TabClickListener.class);
    }

    TabClickListener(PanelActivity owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
