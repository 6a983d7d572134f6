/*
 * ReqCallBack bound to one FilterListFragment. It receives a request's outcome: onReqSuccess gets
 * the result as a plain Object, and onReqFailed gets an error message. Both are handled natively.
 */
package fitness.him.CarTouch.WoundMale;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class FilterListRequestCallback implements ReqCallBack {
    final FilterListFragment fragment;

    static {
        s.O0000oO0(262, FilterListRequestCallback.class);
        ma.O0000oO0_262_30(FilterListRequestCallback.class);
    }

    FilterListRequestCallback(FilterListFragment owner) {
        fragment = owner;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errMsg);
}
