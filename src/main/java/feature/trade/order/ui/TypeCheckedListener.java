/*
 * A RadioGroup listener for one OrderFragment. onCheckedChanged receives the group and the new
 * checked id, which RadioGroup reports as -1 when the check is cleared.
 */
package feature.trade.order.ui;

import com.s.ma;

import com.s.s;

import android.widget.RadioGroup;


class TypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final OrderFragment participant;

    static {
        s.O0000oO0(1911, TypeCheckedListener.class);
        ma.O0000oO0_1911_20(TypeCheckedListener.class);
    }

    TypeCheckedListener(OrderFragment participant) {
        this.participant = participant;
    }

    @Override
    native public void onCheckedChanged(RadioGroup group, int checkedId);
}
