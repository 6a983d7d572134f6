/*
 * A checked-change listener bound to a PopListDialog. It receives the toggled button and its new
 * state and handles both in native code.
 */
package app.feature.trade.dialog;

import com.s.ma;

import com.s.s;

import android.widget.CompoundButton;


class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    static {
        s.O0000oO0(1191, CheckChangeListener.class);
        ma.O0000oO0_1191_20(CheckChangeListener.class);
    }

    final PopListDialog owner;

    CheckChangeListener(PopListDialog owner) {
        this.owner = owner;
    }

    @Override
    public native void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
