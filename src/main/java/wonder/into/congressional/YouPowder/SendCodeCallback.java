package wonder.into.congressional.YouPowder;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * 验证码回调
 */
class SendCodeCallback implements ReqCallBack {
    final SmsLoginFragment fragment;

    static {
        NativeRegistry.registerNatives(2038, SendCodeCallback.class);
        NativeClassHooks.initClass_2038_40(SendCodeCallback.class);
    }

    SendCodeCallback(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.base.libs.ReqCallBack
    public void onReqSuccess(Object obj) {
        // The callback can arrive after the fragment has left its activity; in that case it does
        // nothing, not even hide the loading dialog.
        if (fragment.getActivity() != null) {
            counter.level.ObleTro.LoadingDialog.hideLoading();
            // The toast text reads "Code sent successfully!".
            fragment.showToastPopWindow("验证码发送成功！");
            // The follow-up step is posted to the UI thread, because this callback may run on
            // another thread.
            fragment.getActivity().runOnUiThread(this::lambda$made$0);
        }
    }

    private native void lambda$made$0();

    @Override // com.base.libs.ReqCallBack
    public native void onReqFailed(String str);
}
