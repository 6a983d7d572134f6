package feature.trade.order.ui;

import android.widget.RadioGroup;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * checkedId arrives as -1 when the group is cleared, so handling must accept a no-selection value.
 */
class TypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final OrderFragment participant;

    static {
        NativeLoader.registerClass(1911, TypeCheckedListener.class);
        NativeClassHooks.bindNatives_1911_20(TypeCheckedListener.class);
    }

    TypeCheckedListener(OrderFragment participant) {
        this.participant = participant;
    }

    @Override
    native public void onCheckedChanged(RadioGroup group, int checkedId);
}
