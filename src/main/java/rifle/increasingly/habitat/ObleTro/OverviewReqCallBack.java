package rifle.increasingly.habitat.ObleTro;

import com.base.libs.ReqCallBack;
import com.s.NativeClassHooks;
import com.s.NativeLoader;

 /**
  * Callback for one activity. Success delivers an untyped Object, so the handler has to cast it to
  * the expected response type.
  */
 class OverviewReqCallBack implements ReqCallBack
{
      final AccountOverviewActivity participant;

     @Override
     public native void onReqFailed(String message);

     @Override
     public native void onReqSuccess(Object result);

      OverviewReqCallBack(AccountOverviewActivity participant)
    {
        this.participant = participant;
    }

    static {
        NativeLoader.register(1503, OverviewReqCallBack.class);
        NativeClassHooks.registerHook_1503_30(OverviewReqCallBack.class);
    }
}
