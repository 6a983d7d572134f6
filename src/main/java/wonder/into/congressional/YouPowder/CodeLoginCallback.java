/*
 * Request callback bound to one SmsLoginFragment: the request layer reports the outcome through
 * onReqSuccess or onReqFailed, and both are handled in native code that can reach the stored
 * fragment.
 */
package wonder.into.congressional.YouPowder;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class CodeLoginCallback implements ReqCallBack {
    final SmsLoginFragment fragment;

    static {
        s.O0000oO0(2039, CodeLoginCallback.class);
        ma.O0000oO0_2039_30(CodeLoginCallback.class);
    }

    CodeLoginCallback(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.base.libs.ReqCallBack
    public native void onReqFailed(String str);

    @Override // com.base.libs.ReqCallBack
    public native void onReqSuccess(Object obj);
}
