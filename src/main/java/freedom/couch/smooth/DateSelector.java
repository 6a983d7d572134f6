package freedom.couch.smooth;

import com.s.ma;
import com.s.s;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;


import java.util.Calendar;

/**
 * Click listener that holds three picker fields and reports results through selectionListener. All
 * of its behaviour is in native methods bound when the class loads.
 */
public class DateSelector implements View.OnClickListener {

    public SelectionListener selectionListener;
    public pack.criteria.YouPowder.ObleTro.DayPickerDialog pickerOne;
    public rifle.useful.adapt.CarTouch.ResortPicker pickerTwo;
    public mail.union.script.ObleTro.DatePickerPopup pickerThree;
    public View mParent;
    public Activity activity;
    /**
     * Stays null until a date is set, so readers must handle a missing selection.
     */
    public Calendar selectedDate = null;
    public TextView dateText;

    // binds this class's native method implementations
    static {
        s.O0000oO0(331, DateSelector.class);
        // Runs after the registry call in this static block, so registration with id 331 is in
        // place before binding.
        ma.O0000oO0_331_90(DateSelector.class);
    }

    public DateSelector(View parent, View leftEquipment, Activity mActivity) {
        mParent = parent;
        activity = mActivity;
        // Runs only after mParent and activity are assigned, so the native setup can read both.
        oooooOO();
    }

    /**
     * Static native that takes the selector explicitly, so it can be called without an instance
     * receiver.
     */
    static native void access$13100(DateSelector selector, Calendar calendar);

    private native void oooooOO();

    @Override
    public native void onClick(View clickedView);

    private native rifle.useful.adapt.CarTouch.ResortPicker o0OOOooO();

    public native void o000oOO0(SelectionListener rsCallback);

    public native void OO0OOOo(Calendar calendar);

    private native void oooOOooO(Calendar date);

    public native void o00Oo0O();

    /**
     * Callback set by the owner of a DateSelector; OoOoo0o is a query for the current filter
     * state, while the other two report picks (a calendar day, a filter state).
     */
    public interface SelectionListener {
        freedom.somewhere.resort.ObleTro_2 OoOoo0o();

        void oo0Oo0o(Calendar calendar);

        void oooOOooO(freedom.somewhere.resort.ObleTro_2 resort);
    }
}
