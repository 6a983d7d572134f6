/*
 * Wraps one ReportListFragment in a Runnable so work on that fragment can be posted to a Handler
 * or executor; the fragment is all it holds.
 */
package app.ui.report.list;

import com.s.ma;

import com.s.s;


class ReportListRunnable implements Runnable {

    final ReportListFragment fragment;

    // registers the native methods of this class
    static {
        s.O0000oO0(1506, ReportListRunnable.class);
        ma.O0000oO0_1506_20(ReportListRunnable.class);
    }

    ReportListRunnable(ReportListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void run();
}
