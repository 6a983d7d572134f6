package feature.trade.order.ui;

import android.widget.CompoundButton;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Called with the button and its new state; the fragment it acts on is fixed at construction.
 */
class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final OrderFragment participant;

    static {
        NativeLoader.registerClass(1910, AgreeCheckListener.class);
        NativeClassHooks.bindNatives_1910_20(AgreeCheckListener.class);
    }

    AgreeCheckListener(OrderFragment participant) {
        this.participant = participant;
    }

    @Override
    native public void onCheckedChanged(CompoundButton button, boolean isChecked);
}
