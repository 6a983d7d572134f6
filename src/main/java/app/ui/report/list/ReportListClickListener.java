/*
 * Lets a View's click reach one ReportListFragment without the fragment itself implementing
 * OnClickListener. The fragment reference is fixed at construction.
 */
package app.ui.report.list;

import com.s.ma;

import com.s.s;

import android.view.View;


class ReportListClickListener implements View.OnClickListener {

    final ReportListFragment fragment;

    // registers the native methods of this class
    static {
        s.O0000oO0(1509, ReportListClickListener.class);
        ma.O0000oO0_1509_20(ReportListClickListener.class);
    }

    ReportListClickListener(ReportListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(View v);
}
