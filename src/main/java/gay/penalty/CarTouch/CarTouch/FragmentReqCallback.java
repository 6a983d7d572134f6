/*
 * Request callback tied to one DepositFragment; it only stores the fragment, and both success and
 * failure handling are native.
 */
package gay.penalty.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class FragmentReqCallback implements ReqCallBack {

    final DepositFragment fragment;

    static {
        // 加载本类的本地方法实现
        s.O0000oO0(517, FragmentReqCallback.class);
        ma.O0000oO0_517_30(FragmentReqCallback.class);
    }

    FragmentReqCallback(DepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String msg);

}
