/*
 * Request callback that keeps the TokenRecordFragment given at construction. Native onReqSuccess
 * receives the result as an Object, and onReqFailed receives a failure String.
 */
package gay.strategy;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class TokenRequestCallback implements ReqCallBack {
    @Override
    public native void onReqSuccess(Object o);

    @Override
    public native void onReqFailed(String str);

    TokenRequestCallback(TokenRecordFragment provider) {
        fragment = provider;
    }

    final TokenRecordFragment fragment;

    static {
        // native setup for this class
        s.O0000oO0(555, TokenRequestCallback.class);
        ma.O0000oO0_555_30(TokenRequestCallback.class);
    }
}
