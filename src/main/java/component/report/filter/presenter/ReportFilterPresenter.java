package component.report.filter.presenter;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ReportFilterPresenter {
    public interface OnFilterChangedListener {
        void o000oOO0(String mCurrentTime, String beginTime, String endTime, String direction, String keyword);
    }
}
