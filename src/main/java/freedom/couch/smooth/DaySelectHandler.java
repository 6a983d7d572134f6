/*
 * Listener a DateSelector can give to a DayPickerDialog; it answers that dialog's two callbacks, a
 * boolean one and a day pick carrying a Calendar, while holding the selector that built it.
 */
package freedom.couch.smooth;

import com.s.ma;
import com.s.s;


import java.util.Calendar;

class DaySelectHandler implements pack.criteria.YouPowder.ObleTro.DayPickerDialog.OnDaySelectListener {
    /**
     * Final and set once in the constructor, so both callbacks always refer to the same selector.
     */
    final DateSelector owner;

    // binds this class's native method implementations
    static {
        s.O0000oO0(330, DaySelectHandler.class);
        ma.O0000oO0_330_30(DaySelectHandler.class);
    }

    DaySelectHandler(final DateSelector couch) {
        owner = couch;
    }

    @Override
    public native void oO0OOo00(boolean ignored);

    @Override
    public native void oOoo0o(Calendar day);
}
