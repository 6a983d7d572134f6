/*
 * Handles the verification-code request result for SmsLoginFragment. On success it hides the
 * loading dialog, shows a confirmation toast and runs a follow-up step on the UI thread. Failures
 * go to native code.
 */
package wonder.into.congressional.YouPowder;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

/**
 * 验证码回调
 */
class SendCodeCallback implements ReqCallBack {
    final SmsLoginFragment fragment;

    static {
        s.O0000oO0(2038, SendCodeCallback.class);
        ma.O0000oO0_2038_40(SendCodeCallback.class);
    }

    SendCodeCallback(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.base.libs.ReqCallBack
    public void onReqSuccess(Object obj) {
        // A detached fragment returns null here, so the toast and the UI-thread post are skipped
        // entirely.
        if (fragment.getActivity() != null) {
            counter.level.loading.LoadingDialog.hideLoading();
            fragment.showToastPopWindow("验证码发送成功！");
            // runOnUiThread runs the step at once when already on the UI thread and otherwise
            // queues it there.
            fragment.getActivity().runOnUiThread(this::lambda$made$0);
        }
    }

    private native void lambda$made$0();

    @Override // com.base.libs.ReqCallBack
    public native void onReqFailed(String str);
}
