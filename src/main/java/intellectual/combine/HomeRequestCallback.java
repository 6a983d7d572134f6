/*
 * Network request callback tied to a HomeFragment. The constructor keeps the fragment, and the
 * native onReqFailed and onReqSuccess receive an error message or an untyped result object for it
 * to act on.
 */
package intellectual.combine;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class HomeRequestCallback implements ReqCallBack {
    final HomeFragment fragment;

    // native bootstrap for this class
    static {
        s.O0000oO0(604, HomeRequestCallback.class);
        ma.O0000oO0_604_30(HomeRequestCallback.class);
    }

    HomeRequestCallback(HomeFragment fragment){
        this.fragment = fragment;
    }

    /**
     * 请求失败
     */
    @Override
    public native void onReqFailed(String errorMsg);

    /**
     * 网络请求成功回调
     */
    @Override
    public native void onReqSuccess(Object result);
}
