/*
 * Receives the token request's outcome for a ProductDetailActivity: success delivers an object and
 * failure delivers a message, both handled natively against the stored activity.
 */
package intellectual.ObleTro.CarTouch;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class TokenCallback implements ReqCallBack {
    final ProductDetailActivity owner;

    static {
        s.O0000oO0(659, TokenCallback.class);
        ma.O0000oO0_659_30(TokenCallback.class);
    }

    TokenCallback(ProductDetailActivity owner) { this.owner = owner; }
    @Override
    public native void onReqSuccess(Object o);
    @Override
    public native void onReqFailed(String msg);
}
