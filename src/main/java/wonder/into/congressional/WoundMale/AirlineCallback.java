/*
 * Implements OptionBar.Listener for a StatisticsFragment; the listener's single no-argument
 * callback is native, and the instance keeps only the fragment.
 */
package wonder.into.congressional.WoundMale;

import com.s.ma;

import com.s.s;


import freedom.exist.hot.supply.OptionBar;

class AirlineCallback implements OptionBar.Listener {
    /**
     * Final and set in the constructor, so the listener stays tied to one fragment.
     */
    final StatisticsFragment owner;

    static {
        s.O0000oO0(2029, AirlineCallback.class);
        ma.O0000oO0_2029_20(AirlineCallback.class);
    }

    AirlineCallback(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void O00O000o();
}
