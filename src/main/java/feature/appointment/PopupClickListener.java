package feature.appointment;

import android.view.View;

import com.s.NativeClassHooks;
import com.shield.NativeRegistry;

/**
 * Click handler tied to the fragment's popup; it keeps a strong reference to the fragment.
 */
class PopupClickListener implements View.OnClickListener {
    final PreAppointmentFragment fragment;

    PopupClickListener(PreAppointmentFragment preAppointmentFragment) {
        this.fragment = preAppointmentFragment;
    }

    @Override
    public native void onClick(View v);

    static {
        // The registration comes before the hook call; both run once per class load.
        NativeRegistry.O0000oO0(1458, PopupClickListener.class);
        NativeClassHooks.O0000oO0_1458_20(PopupClickListener.class);
    }
}
