package gay.strategy;

import android.view.View;

import com.s.NativeClassHooks;
import com.natives.NativeRegistry;

/**
 * Click handler bound to one TokenRecordFragment. The reference is final, so the fragment cannot
 * be swapped after construction.
 */
class FragmentClickListener implements View.OnClickListener {
    @Override
    public native void onClick(View view);

    FragmentClickListener(TokenRecordFragment provider) {
        fragment = provider;
    }

    final TokenRecordFragment fragment;

    static {
        // native setup for this class
        NativeRegistry.O0000oO0(553, FragmentClickListener.class);
        NativeClassHooks.O0000oO0_553_20(FragmentClickListener.class);
    }
}
