package feature.transfer.presenter.token;

import android.content.Context;

import com.base.common.ConfigHttpUtil;
import com.base.libs.ReqCallBack;

import java.util.HashMap;

import org.json.JSONObject;

import app.log.core.Logger;

/**
 * Requests of the transfer screen, sent to the trade address. The tree names no path for them;
 * the paths below are named after the requests. A reply with code "OK" hands its data object to
 * the caller; any other reply hands on its msg.
 */
public class TokenPresenter {

    public static final String TAG = "TokenPresenter";

    public enum TokenEvent {
        TRANSFER_PAGE,
        TRANSFER_AUTO_SET,
        TRANSFER_CONFIRM_SHOW,
        TRANSFER_CONFIRM
    }

    public final Context context;

    public TokenPresenter(Context context) {
        this.context = context;
    }

    /**
     * Records a step of the transfer flow in the log.
     */
    public void trackEvent(TokenEvent event) {
        Logger.i(TAG, "trackEvent " + event);
    }

    public void getTransferPageInfo(Context context, ReqCallBack callBack) {
        new ConfigHttpUtil("TRADE_POSITION_TAG").requestPostByAsyn(context, "transfer/pageInfo",
                new HashMap<String, String>(), new DataCallBack(callBack));
    }

    public void getAutoTransferConfig(Context context, ReqCallBack callBack) {
        new ConfigHttpUtil("TRADE_POSITION_TAG").requestPostByAsyn(context, "transfer/autoConfig",
                new HashMap<String, String>(), new DataCallBack(callBack));
    }

    /**
     * fromTo is 1 from the trading wallet and 2 from the UT wallet.
     */
    public void addTransfer(Context context, int fromTo, String to, String amount, ReqCallBack callBack) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("fromTo", String.valueOf(fromTo));
        params.put("to", to);
        params.put("amount", amount);
        new ConfigHttpUtil("TRADE_POSITION_TAG").requestPostByAsyn(context, "transfer/add", params, new DataCallBack(callBack));
    }

    /**
     * Unwraps the reply: code "OK" gives the data object, anything else the msg text.
     */
    public static class DataCallBack implements ReqCallBack {
        private final ReqCallBack callBack;

        public DataCallBack(ReqCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onReqSuccess(Object result) {
            try {
                JSONObject json = new JSONObject(String.valueOf(result));
                if ("OK".equals(json.optString("code"))) {
                    callBack.onReqSuccess(json.optJSONObject("data"));
                } else {
                    callBack.onReqFailed(json.optString("msg"));
                }
            } catch (Exception e) {
                callBack.onReqFailed(e.getMessage());
            }
        }

        @Override
        public void onReqFailed(String msg) {
            callBack.onReqFailed(msg);
        }
    }
}
