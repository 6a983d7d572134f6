/*
 * Checked-change listener that reports each CompoundButton toggle, with its new checked state, to
 * its OrderFragment through native code.
 */
package intellectual.council.wound.ObleTro;

import com.s.ma;

import com.s.s;

import android.widget.CompoundButton;


class OrderCheckListener implements CompoundButton.OnCheckedChangeListener {
    final OrderFragment owner;
    OrderCheckListener(OrderFragment owner) {
        this.owner = owner;
    }

    static {
        s.O0000oO0(643, OrderCheckListener.class);
        ma.O0000oO0_643_20(OrderCheckListener.class);
    }

    @Override
    public native void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
