/*
 * Implements DateSelector.SelectionListener for one FilterListFragment, kept in a final field. All
 * three callbacks are native: one returns a freedom.somewhere.resort.ObleTro_2, one accepts that
 * state type, and one accepts a Calendar.
 */
package fitness.him.CarTouch.WoundMale;

import com.s.ma;
import com.s.s;

import freedom.couch.smooth.DateSelector;

import java.util.Calendar;

/**
 * DateSelector listener that answers on behalf of the owning fragment.
 */
class FilterListControllerListener implements DateSelector.SelectionListener {
    final FilterListFragment fragment;

    static {
        s.O0000oO0(260, FilterListControllerListener.class);
        ma.O0000oO0_260_40(FilterListControllerListener.class);
    }

    FilterListControllerListener(FilterListFragment owner) {
        fragment = owner;
    }

    @Override
    public native freedom.somewhere.resort.ObleTro_2 OoOoo0o();

    @Override
    public native void oo0Oo0o(Calendar calendar);

    @Override
    public native void oooOOooO(freedom.somewhere.resort.ObleTro_2 state);
}
