package mail.union.script.ObleTro;

import java.util.Calendar;

/**
 * Popup to pick a date; the date picked goes to its OnDatePickListener.
 */
public class DatePickerPopup {

    public interface OnDatePickListener {
        void oOoo0o(Calendar selectedDate);
    }
}
