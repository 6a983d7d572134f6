/*
 * Handles the reply to a deposit submission. It parses the response text and opens either a crypto
 * deposit screen or a payment page, passing depositMode to the latter.
 */
package gay.penalty.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import com.base.common.ActivityManager;
import com.base.common.AppMain;
import com.base.libs.ReqCallBack;

import intellectual.educational.BaseHttpApi;
import intellectual.smart.hang.present.DepositSubmitResponse;
import team.damage.attend.LogUtil;

class DepositSubmitCallback implements ReqCallBack {
    static {
        s.O0000oO0(526,DepositSubmitCallback.class);
        ma.O0000oO0_526_40(DepositSubmitCallback.class);
    }

    DepositSubmitCallback(final DepositFragment owner, final String depositMode) {
        this.owner = owner;
        this.depositMode = depositMode;
    }

    @Override
    public void onReqSuccess(final Object o) {
        LogUtil.i(owner.TAG, "depositSubmitData");
        try {
            // toString and the Gson parse are inside the try, so a null reply or malformed JSON is
            // only logged and no screen opens.
            LogUtil.i(owner.TAG, "result=" + o.toString());
            final DepositSubmitResponse response = BaseHttpApi.gson.fromJson(o.toString(), DepositSubmitResponse.class);
            // Pay type 1 selects the crypto screen; any other value goes to the payment page with
            // an empty final argument.
            if (response.getPaymentData().getPayType() == 1) {
                ActivityManager.showDepositCryptoActivity(owner.mContext, response.getPaymentData().getCryptoData());
            } else {
                ActivityManager.showEgpayPage(owner.mContext, response.getPaymentData(), this.depositMode, "");
            }
        } catch (Exception e) {
            LogUtil.i(owner.TAG, "e=" + e.getMessage());
            e.printStackTrace();
        }
        // Runs even when parsing failed: one second later the native lambda runs on the app-wide
        // handler.
        AppMain.getApp().getHandler().postDelayed(this::lambda$made$0, 1000L);
    }

    private native void lambda$made$0();

    @Override
    public native void onReqFailed(final String msg);

    final DepositFragment owner;
    final String depositMode;
}
