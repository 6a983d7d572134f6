/*
 * ReqCallBack that captures a RequestPresenter, an inner ReqCallBack and an Activity at
 * construction. Both onReqSuccess and onReqFailed are native, so how a result is passed on is
 * decided natively.
 */
package ui.main.page.presenter;

import android.app.Activity;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class ActivityCallBack implements ReqCallBack {
    final RequestPresenter presenter;
    final ReqCallBack callBack;
    /**
     * Held as a strong reference for as long as this callback object is reachable.
     */
    final Activity context;

    ActivityCallBack(RequestPresenter presenter, ReqCallBack reqCallBack, Activity activity) {
        this.presenter = presenter;
        this.callBack = reqCallBack;
        this.context = activity;
    }

    static {
        // native method binding for this class
        s.O0000oO0(1634, ActivityCallBack.class);

        ma.O0000oO0_1634_30(ActivityCallBack.class);
    }

    @Override
    public native void onReqSuccess(Object obj);

    @Override
    public native void onReqFailed(String str);
}
