/*
 * Request callback for one PagedListFragment. ReqCallBack reports a failure through onReqFailed
 * with a string, or a success through onReqSuccess with an untyped result, and both native
 * handlers see the stored fragment.
 */
package moral.participant.CarTouch.CarTouch;

import com.s.ma;
import com.s.s;

import com.base.libs.ReqCallBack;

class ListRequestCallback implements ReqCallBack {
    final PagedListFragment owner;

    static {
        s.O0000oO0(963, ListRequestCallback.class);
        ma.O0000oO0_963_30(ListRequestCallback.class);
    }

    ListRequestCallback(PagedListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public native void onReqFailed(String rawTypeName);

    @Override
    public native void onReqSuccess(Object arg);
}
