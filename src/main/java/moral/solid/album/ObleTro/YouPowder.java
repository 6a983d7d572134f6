/*
 * ReqCallBack bound to one ObleTro_2 activity, with native handlers for a failed request, which is
 * given a String, and a successful one, which is given an untyped Object.
 */
package moral.solid.album.ObleTro;

import com.s.ma;

import com.base.libs.ReqCallBack;

class YouPowder
    implements ReqCallBack
{

    final ObleTro_2 participant;

    // Binds the native implementations of this class.
    static {
        com.s.s.O0000oO0(984, YouPowder.class);
        ma.O0000oO0_984_30(YouPowder.class);
    }

    YouPowder(ObleTro_2 participant)
    {
        this.participant = participant;
    }

    @Override
    public native void onReqFailed(String s);

    @Override
    public native void onReqSuccess(Object obj);
}
