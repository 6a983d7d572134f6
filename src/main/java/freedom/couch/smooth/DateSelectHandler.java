/*
 * Adapter a DateSelector can hand to a DatePickerPopup as its date-pick listener; it keeps the
 * selector that built it, so the pick callback can reach that selector.
 */
package freedom.couch.smooth;

import com.s.ma;
import com.s.s;


import java.util.Calendar;

class DateSelectHandler implements mail.union.script.ObleTro.DatePickerPopup.OnDatePickListener {
    /**
     * Set once in the constructor and final, so every pick this handler receives is tied to the
     * same DateSelector.
     */
    final DateSelector owner;

    // binds this class's native method implementations
    static {
        s.O0000oO0(328, DateSelectHandler.class);
        ma.O0000oO0_328_20(DateSelectHandler.class);
    }

    DateSelectHandler(final DateSelector couch) {
        owner = couch;
    }

    @Override
    public native void oOoo0o(Calendar selectedDate);
}
