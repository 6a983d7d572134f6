package moral.participant.CarTouch.CarTouch;

import android.view.View;

import com.shell.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Forwards clicks to the owning fragment; it holds a strong reference for as long as the view
 * keeps it.
 */
class FragmentClickListener implements View.OnClickListener {
    final PagedListFragment outer;

    static {
        ClassRegistry.register(961, FragmentClickListener.class);
        NativeClassHooks.registerNatives961_20(FragmentClickListener.class);
    }

    FragmentClickListener(PagedListFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public native void onClick(View v);
}
