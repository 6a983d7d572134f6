package pack.regular.maintain.StatisticsParticipant;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Click listener bound to one fragment.
 */
class CheckTimeClickListener implements View.OnClickListener {

    static {
        // Static registration runs at class load, before any click can be handled.
        NativeRegistry.registerClass(1200, CheckTimeClickListener.class);
        NativeClassHooks.bindClass_1200_20(CheckTimeClickListener.class);
    }

    final CheckTimeFragment fragment;

    CheckTimeClickListener(CheckTimeFragment mCheckTimeFragment) {
        this.fragment = mCheckTimeFragment;
    }

    @Override
    public native void onClick(View view);

}
