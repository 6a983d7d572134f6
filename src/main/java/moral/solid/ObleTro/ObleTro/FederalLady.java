/*
 * ReqCallBack for one ObleTro_2 activity. A request outcome arrives either as onReqFailed with a
 * String or as onReqSuccess with an untyped Object, and both handlers run natively.
 */
package moral.solid.ObleTro.ObleTro;

import com.s.ma;

import com.base.libs.ReqCallBack;

class FederalLady
    implements ReqCallBack
{

    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        com.s.s.O0000oO0(996, FederalLady.class);
        ma.O0000oO0_996_30(FederalLady.class);
    }

    FederalLady(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void onReqFailed(String s);

    @Override
    public native void onReqSuccess(Object priceBean);
}
