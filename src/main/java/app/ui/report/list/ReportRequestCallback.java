/*
 * Receives the outcome of a request made for a ReportListFragment. onReqSuccess gets the response
 * as a plain Object and onReqFailed a message string, and both can reach the fragment kept at
 * construction.
 */
package app.ui.report.list;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class ReportRequestCallback implements ReqCallBack {

    final ReportListFragment fragment;

    // registers the native methods of this class
    static {
        s.O0000oO0(1507, ReportRequestCallback.class);
        ma.O0000oO0_1507_30(ReportRequestCallback.class);
    }

    ReportRequestCallback(ReportListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onReqSuccess(Object obj);

    @Override
    public native void onReqFailed(String failMsg);
}
