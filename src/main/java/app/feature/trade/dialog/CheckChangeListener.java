package app.feature.trade.dialog;

import android.widget.CompoundButton;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    static {
        NativeLoader.O0000oO0(1191, CheckChangeListener.class);
        NativeClassHooks.O0000oO0_1191_20(CheckChangeListener.class);
    }

    /**
     * Fixed at construction; the dialog stays reachable for as long as this listener is
     * registered.
     */
    final PopListDialog owner;

    CheckChangeListener(PopListDialog owner) {
        this.owner = owner;
    }

    @Override
    public native void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
