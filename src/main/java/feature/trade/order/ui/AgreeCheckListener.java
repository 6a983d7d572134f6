/*
 * Listens for check-state changes on a CompoundButton for one OrderFragment. Android calls
 * onCheckedChanged whenever the state actually changes, including through setChecked from code, so
 * setting the box programmatically re-enters this handler.
 */
package feature.trade.order.ui;

import com.s.ma;

import com.s.s;

import android.widget.CompoundButton;


class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final OrderFragment participant;

    static {
        s.O0000oO0(1910, AgreeCheckListener.class);
        ma.O0000oO0_1910_20(AgreeCheckListener.class);
    }

    AgreeCheckListener(OrderFragment participant) {
        this.participant = participant;
    }

    @Override
    native public void onCheckedChanged(CompoundButton button, boolean isChecked);
}
