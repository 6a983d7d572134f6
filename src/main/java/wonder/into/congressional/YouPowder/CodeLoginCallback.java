package wonder.into.congressional.YouPowder;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Request callback for the code login call; both outcomes are reported back through the fragment.
 */
class CodeLoginCallback implements ReqCallBack {
    final SmsLoginFragment fragment;

    static {
        // Registration happens at class load, so both callback methods are bound before the first
        // request returns.
        NativeRegistry.registerNatives(2039, CodeLoginCallback.class);
        NativeClassHooks.initClass_2039_30(CodeLoginCallback.class);
    }

    CodeLoginCallback(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.base.libs.ReqCallBack
    public native void onReqFailed(String str);

    @Override // com.base.libs.ReqCallBack
    public native void onReqSuccess(Object obj);
}
