package intellectual.smart.YouPowder;

/**
 * Picker of a date range; the start and end dates go to its OnDateRangeListener.
 */
public class DateRangePicker {

    public interface OnDateRangeListener {
        void o0o00Oo0(String startDate, String endDate);
    }
}
