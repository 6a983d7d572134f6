package rifle.useful.adapt.core;

import android.content.Context;

import com.base.common.ConfigHttpUtil;
import com.base.libs.ReqCallBack;

import java.util.HashMap;

import mail.union.StatisticsParticipant.WoundMale.ShowResultListener;

import rifle.useful.adapt.ObleTro.UserTokenUtil;

/**
 * Requests made with the signed-in user's token: the coupon check of an ad position and the
 * user's risk assessment. showWithCallback tells first whether there is a token to make them
 * with.
 */
public class TokenPresenter {

    public static final int TOKEN_OK = 0;
    public static final int TOKEN_MISSING = 1;

    public Context mContext;

    public TokenPresenter(Context context) {
        this.mContext = context;
    }

    public void showWithCallback(ShowResultListener listener) {
        if (listener == null) {
            return;
        }
        String token = UserTokenUtil.getToken();
        if (token != null && token.length() > 0) {
            listener.successShow(TOKEN_OK);
        } else {
            listener.failShow(TOKEN_MISSING, "no token");
        }
    }

    /**
     * Asks for the coupons of an ad position ("home" or "personal").
     */
    public void checkCoupon(String source, ReqCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("source", source);
        new ConfigHttpUtil("MIS_POSITION_TAG").requestGetByAsyn(mContext, "coupon/check", params,
                UserTokenUtil.getToken(), callBack);
    }

    /**
     * Asks for the user's risk assessment of the given type.
     */
    public void requestRiskInfo(int type, ReqCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        new ConfigHttpUtil("MIS_POSITION_TAG").requestGetByAsyn(mContext, "risk/info", params,
                UserTokenUtil.getToken(), callBack);
    }
}
