package intellectual.council.wound.ObleTro;

import android.widget.CompoundButton;

import com.s.NativeClassHooks;
import com.natives.NativeRegistry;

/**
 * Forwards changes in the check box state to the owning order fragment.
 */
class OrderCheckListener implements CompoundButton.OnCheckedChangeListener {
    final OrderFragment owner;
    OrderCheckListener(OrderFragment owner) {
        this.owner = owner;
    }

    static {
        NativeRegistry.O0000oO0(643, OrderCheckListener.class);
        NativeClassHooks.O0000oO0_643_20(OrderCheckListener.class);
    }

    /**
     * Receives the new checked state.
     */
    @Override
    public native void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
