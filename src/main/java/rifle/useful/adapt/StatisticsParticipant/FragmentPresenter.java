package rifle.useful.adapt.StatisticsParticipant;

import android.app.Activity;

import com.base.common.AppMain;
import com.base.common.ConfigHttpUtil;
import com.base.libs.ReqCallBack;

import java.util.HashMap;

import feature.transfer.presenter.token.TokenPresenter;

/**
 * Requests made by the binding fragments (ParticipantFragment.presenter).
 */
public class FragmentPresenter {

    /**
     * The wallet and transfer page figures (asset, interest, coinAssetSetting, transferScoreTask).
     */
    public void requestTransferPageInfo(Activity activity, ReqCallBack callBack) {
        new TokenPresenter(activity).getTransferPageInfo(activity, callBack);
    }

    /**
     * The user's daily profit and loss from beginDate to endDate (yyyy-MM-dd); the callback gets
     * the whole reply (code, data.profitAndLossReportList, ext, msg).
     */
    public void queryProfitAndLossDailyReport(String beginDate, String endDate, ReqCallBack callBack) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        new ConfigHttpUtil("TRADE_POSITION_TAG").requestPostByAsyn(AppMain.getApp(), "report/profitAndLoss/daily",
                params, callBack);
    }
}
