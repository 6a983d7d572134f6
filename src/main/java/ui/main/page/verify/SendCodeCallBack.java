/*
 * Handles the reply to a send-code request for VerifyCodeActivity. On success it hides the loading
 * indicator, shows a confirmation toast and then runs a native follow-up on the UI thread. Failure
 * handling is native.
 */
package ui.main.page.verify;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class SendCodeCallBack implements ReqCallBack {
    final VerifyCodeActivity activity;

    SendCodeCallBack(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    static {
        // native method binding for this class
        s.O0000oO0(1694, SendCodeCallBack.class);

        ma.O0000oO0_1694_40(SendCodeCallBack.class);
    }

    public void onReqSuccess(Object obj) {
        loading.util.common.LoadingUtil.hideLoading();
        this.activity.showToastPopWindow("验证码发送成功！");
        // runOnUiThread runs the lambda at once if already on the main thread and otherwise posts
        // it. Either way it comes after the toast call.
        this.activity.runOnUiThread(this::lambda$made$0);
    }

    private native void lambda$made$0();

    public native void onReqFailed(String str);
}
