/*
 * Request callback tied to one AccountOverviewActivity, with native success and failure handlers.
 * The constructor only stores the activity so those handlers can reach it.
 */
package rifle.increasingly.habitat.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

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
        s.O0000oO0(1504, DetailReqCallBack.class);
        ma.O0000oO0_1504_30(DetailReqCallBack.class);
    }


}
