/*
 * A ReqCallBack that keeps one YouPowder fragment as its only Java-side state. Request success (an
 * Object) and failure (a String) are handled in native methods.
 */
package mail.ObleTro.CarTouch;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class DesignBone implements ReqCallBack {

    final YouPowder fragment;

    static {
        s.O0000oO0(818, DesignBone.class);
        ma.O0000oO0_818_30(DesignBone.class);
    }

    DesignBone(YouPowder youPowder) {
        this.fragment = youPowder;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String str);
}
