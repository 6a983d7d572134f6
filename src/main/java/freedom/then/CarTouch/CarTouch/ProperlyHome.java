package freedom.then.CarTouch.CarTouch;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Second request callback for the same fragment, kept separate from ExpensivePipe so each request
 * has its own handler.
 */
class ProperlyHome implements ReqCallBack {
    final ObleTro_2 host;

    static {
        // Binds both callback methods when the class loads.
        NativeRegistry.register(422, ProperlyHome.class);
        NativeClassHooks.init422_30(ProperlyHome.class);
    }

    ProperlyHome(ObleTro_2 obleTro_2) {
        host = obleTro_2;
    }

    @Override
    native public void onReqSuccess(Object arg);

    @Override
    native public void onReqFailed(String errorMsg);
}
