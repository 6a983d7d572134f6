/*
 * Request callback tied to one SmsLoginFragment. The request layer ends each call with
 * onReqSuccess or onReqFailed. Both are handled in native code that can use the stored fragment.
 */
package wonder.into.congressional.YouPowder;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class LoginStatusCallback implements ReqCallBack {
    /**
     * Final and set only by the constructor, so the callback always reports to the fragment that
     * made it.
     */
    final SmsLoginFragment fragment;

    static {
        s.O0000oO0(2040, LoginStatusCallback.class);
        ma.O0000oO0_2040_30(LoginStatusCallback.class);
    }

    LoginStatusCallback(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.base.libs.ReqCallBack
    public native void onReqFailed(String str);

    @Override // com.base.libs.ReqCallBack
    public native void onReqSuccess(Object obj);
}
