package lib.presenter.token.request;

import android.content.Context;

import com.base.common.ConfigHttpUtil;
import com.base.libs.ReqCallBack;

import java.util.HashMap;

import app.log.core.Logger;

/**
 * Requests of the auto-transfer setting screen, sent to the trade address like the transfer
 * screen's (feature.transfer.presenter.token.TokenPresenter): a reply with code "OK" hands its data
 * object to the caller, any other its msg.
 */
public class TokenPresenter extends feature.transfer.presenter.token.TokenPresenter {

    public enum Event {
        TRANSFER_SETTING_SAVE
    }

    public TokenPresenter(Context context) {
        super(context);
    }

    /**
     * Records a step of the setting flow in the log.
     */
    public void logEvent(Event event) {
        Logger.i(TAG, "logEvent " + event);
    }

    /**
     * The saved auto-transfer setting (triggerPercentage, transferPercentage,
     * dailyTransferUpperLimit and their enable flags).
     */
    public void requestAutoConfig(Context context, ReqCallBack callBack) {
        getAutoTransferConfig(context, callBack);
    }

    /**
     * Saves the setting; the enable flags are "1" or "0".
     */
    public void saveConfig(Context context, String triggerPercentage, String transferPercentage,
            String dailyTransferUpperLimit, String triggerPercentageEnable,
            String dailyTransferUpperLimitEnable, ReqCallBack callBack) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("triggerPercentage", triggerPercentage);
        params.put("transferPercentage", transferPercentage);
        params.put("dailyTransferUpperLimit", dailyTransferUpperLimit);
        params.put("triggerPercentageEnable", triggerPercentageEnable);
        params.put("transferPercentageEnable", triggerPercentageEnable);
        params.put("dailyTransferUpperLimitEnable", dailyTransferUpperLimitEnable);
        new ConfigHttpUtil("TRADE_POSITION_TAG").requestPostByAsyn(context, "transfer/saveAutoConfig",
                params, new DataCallBack(callBack));
    }
}
