package gay.strategy.cup.league;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * View click handler tied to one PopupDialog; it holds that dialog for as long as the handler
 * lives.
 */
class PopupClickListener implements View.OnClickListener {
    final PopupDialog popup;

    static {
        // Binds the native onClick before the first click can arrive.
        NativeLoader.registerNatives(563, PopupClickListener.class);
        NativeClassHooks.register_563_20(PopupClickListener.class);
    }

    PopupClickListener(PopupDialog popup) { this.popup = popup; }

    @Override
    public native void onClick(View v);
}
