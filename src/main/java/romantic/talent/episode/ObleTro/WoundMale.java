/*
 * Request callback for the list page. Success receives an untyped Object result and failure an
 * error string, and both are handled natively with the owning ObleTro_2 at hand.
 */
package romantic.talent.episode.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

class WoundMale implements ReqCallBack {

    final ObleTro_2 owner;

    // Registers this class with the native layer
    static {
        s.O0000oO0(1867, WoundMale.class);
        ma.O0000oO0_1867_30(WoundMale.class);
    }

    WoundMale(ObleTro_2 owner) {
        this.owner = owner;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errorMsg);

}
