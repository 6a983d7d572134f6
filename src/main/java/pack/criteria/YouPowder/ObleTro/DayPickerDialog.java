package pack.criteria.YouPowder.ObleTro;

import android.app.Dialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Dialog picking a day; the choice is reported to an {@link OnDaySelectListener}.
 */
public class DayPickerDialog extends Dialog {

    public OnDaySelectListener listener;

    public DayPickerDialog(Context context) {
        super(context);
    }

    public void setOnDaySelectListener(OnDaySelectListener listener) {
        this.listener = listener;
    }

    public interface OnDaySelectListener {
        void oO0OOo00(boolean ignored);

        void oOoo0o(Calendar day);
    }
}
