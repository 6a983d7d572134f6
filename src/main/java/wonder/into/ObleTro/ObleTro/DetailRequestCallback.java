package wonder.into.ObleTro.ObleTro;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Keeps one DetailFragment reachable through a final reference for as long as this callback is
 * held.
 */
class DetailRequestCallback implements ReqCallBack
{
    final DetailFragment owner;

    static {
        NativeLoader.registerNatives(2092, DetailRequestCallback.class);
        NativeClassHooks.initClass2092_30(DetailRequestCallback.class);
    }

    DetailRequestCallback(DetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onReqSuccess(Object result);

    @Override
    public native void onReqFailed(String errorString);
}
