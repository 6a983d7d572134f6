package rifle.increasingly.habitat.ObleTro;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Same shape as OverviewReqCallBack but a separate class, so this request's success and failure go
 * to their own handlers on the same activity.
 */
class DetailReqCallBack implements ReqCallBack
{
      final AccountOverviewActivity participant;

     @Override
     public native void onReqFailed(String message);

     @Override
     public native void onReqSuccess(Object result);

     DetailReqCallBack(AccountOverviewActivity participant)
    {
        this.participant = participant;
    }

    static {
        NativeLoader.register(1504, DetailReqCallBack.class);
        NativeClassHooks.registerHook_1504_30(DetailReqCallBack.class);
    }


}
