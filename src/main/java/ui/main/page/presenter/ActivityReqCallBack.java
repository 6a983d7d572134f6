/*
 * ReqCallBack that keeps a RequestPresenter, a second ReqCallBack and an Activity, all fixed at
 * construction. Its success and failure handlers are native overrides.
 */
package ui.main.page.presenter;

import android.app.Activity;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class ActivityReqCallBack implements ReqCallBack {
    final RequestPresenter presenter;
    final ReqCallBack callBack;
    /**
     * A strong reference, so a pending request that holds this callback also keeps the Activity
     * reachable.
     */
    final Activity context;

    ActivityReqCallBack(RequestPresenter presenter, ReqCallBack reqCallBack, Activity activity) {
        this.presenter = presenter;
        this.callBack = reqCallBack;
        this.context = activity;
    }

    static {
        // native method binding for this class
        s.O0000oO0(1587, ActivityReqCallBack.class);

        ma.O0000oO0_1587_30(ActivityReqCallBack.class);
    }

    @Override
    public native void onReqSuccess(Object obj);

    @Override
    public native void onReqFailed(String str);
}
