/*
 * Second request callback bound to an AccountOverviewActivity, shaped like DetailReqCallBack. It
 * has a final activity reference set once in the constructor, and native success and failure
 * handlers.
 */
package rifle.increasingly.habitat.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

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
        s.O0000oO0(1503, OverviewReqCallBack.class);
        ma.O0000oO0_1503_30(OverviewReqCallBack.class);
    }
}
