package rifle.useful.adapt.StatisticsParticipant;

import android.app.Activity;

import com.base.libs.ReqCallBack;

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
}
