/*
 * Forwards filter changes from ReportFilterPresenter to one ReportListFragment. The callback's
 * five string parameters have the same names as the fragment's mCurrentTime, beginTime, endTime,
 * direction and keyword fields.
 */
package app.ui.report.list;

import com.s.ma;

import com.s.s;


import component.report.filter.presenter.ReportFilterPresenter;

class ReportFilterListener implements ReportFilterPresenter.OnFilterChangedListener {

    final ReportListFragment fragment;

    // registers the native methods of this class
    static {
        s.O0000oO0(1508, ReportFilterListener.class);
        ma.O0000oO0_1508_20(ReportFilterListener.class);
    }

    ReportFilterListener(ReportListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void o000oOO0(String mCurrentTime, String beginTime, String endTime, String direction, String keyword);
}
