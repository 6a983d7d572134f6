/*
 * Reacts to check-state changes of a CompoundButton for a StatisticsFragment. Android calls
 * onCheckedChanged with the button and its new state, both when the user toggles it and when
 * setChecked changes it in code.
 */
package wonder.into.congressional.WoundMale;

import com.s.ma;

import com.s.s;

import android.widget.CompoundButton;


class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final StatisticsFragment owner;

    static {
        s.O0000oO0(2030, CheckChangeListener.class);
        ma.O0000oO0_2030_20(CheckChangeListener.class);
    }

    CheckChangeListener(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
