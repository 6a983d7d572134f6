package freedom.couch.smooth;

import com.s.ClassRegistry;
import com.s.NativeClassHooks;

import java.util.Calendar;

/**
 * Listener passed to the date picker popup that forwards the picked Calendar to its owning
 * DateSelector.
 */
class DateSelectHandler implements mail.union.script.ObleTro.DatePickerPopup.OnDatePickListener {
    final DateSelector owner;

    // binds this class's native method implementations
    static {
        ClassRegistry.register(328, DateSelectHandler.class);
        // Binds the native oOoo0o under id 328 while the class loads.
        NativeClassHooks.initClass328_20(DateSelectHandler.class);
    }

    DateSelectHandler(final DateSelector couch) {
        owner = couch;
    }

    @Override
    public native void oOoo0o(Calendar selectedDate);
}
