/*
 * Request callback tied to one DetailFragment, fixed at construction. The native handlers receive
 * either a result object on success or an error string on failure.
 */
package wonder.into.ObleTro.ObleTro;

import com.s.ma;
import com.s.s;

import com.base.libs.ReqCallBack;

class DetailRequestCallback implements ReqCallBack
{
    final DetailFragment owner;

    static {
        s.O0000oO0(2092, DetailRequestCallback.class);
        ma.O0000oO0_2092_30(DetailRequestCallback.class);
    }

    /**
     * Package-private, so only classes in this package can create it for a fragment.
     */
    DetailRequestCallback(DetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errorString);
}
