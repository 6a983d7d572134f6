/*
 * ReqCallBack created for one VerifyCodeActivity. Both the success and the failure results go to
 * native overrides, and the activity stays strongly referenced while the callback is alive.
 */
package ui.main.page.verify;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class VerifyRequestCallBack implements ReqCallBack {
    final VerifyCodeActivity activity;

    VerifyRequestCallBack(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    static {
        // native method binding for this class
        s.O0000oO0(1696, VerifyRequestCallBack.class);

        ma.O0000oO0_1696_30(VerifyRequestCallBack.class);
    }

    @Override
    public native void onReqSuccess(Object obj);

    @Override
    public native void onReqFailed(String str);
}
