/*
 * Implements ValueSelector.Listener for a StatisticsFragment; both callbacks take an int index and
 * are native, and the instance keeps only the fragment.
 */
package wonder.into.congressional.WoundMale;

import com.s.ma;

import com.s.s;


import project.frequently.CarTouch.ValueSelector;

class SelectionListener implements ValueSelector.Listener {
    final StatisticsFragment owner;

    static {
        s.O0000oO0(2034, SelectionListener.class);
        ma.O0000oO0_2034_30(SelectionListener.class);
    }

    SelectionListener(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void o0oo00o(int index);

    @Override
    public native void oooO00oO(int index);
}
