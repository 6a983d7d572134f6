package gay.strategy.region.participant;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click handler bound to a single RemovableImageLayout; it holds that layout for its whole
 * lifetime.
 */
class RemoveClickListener implements View.OnClickListener {
    final RemovableImageLayout owner;

    static {
        // Binds the native click handler when the class loads.
        NativeLoader.registerNatives(568, RemoveClickListener.class);
        NativeClassHooks.register_568_20(RemoveClickListener.class);
    }

    RemoveClickListener(RemovableImageLayout owner) { this.owner = owner; }

    @Override
    public native void onClick(View v);
}
