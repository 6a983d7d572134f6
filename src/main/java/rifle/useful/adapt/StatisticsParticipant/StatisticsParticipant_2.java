package rifle.useful.adapt.StatisticsParticipant;

import android.content.Context;

import com.base.common.ConfigHttpUtil;
import com.base.libs.ReqCallBack;

import java.util.HashMap;

import rifle.useful.adapt.ObleTro.UserTokenUtil;

/**
 * Requests of the transfer records screen: one page of the user's transfer records, either all
 * of them or those between a begin and an end time. Sent with the user's token.
 */
public class StatisticsParticipant_2 {

    public static final String PATH_TRANSFER_RECORDS = "transfer/record/list";

    public Context mContext;

    public StatisticsParticipant_2(Context context) {
        this.mContext = context;
    }

    public void o000oOO0(int pageNo, String beginTime, String endTime, ReqCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        request(params, callBack);
    }

    public void o00O000o(int pageNo, ReqCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        request(params, callBack);
    }

    private void request(HashMap<String, String> params, ReqCallBack callBack) {
        new ConfigHttpUtil("MIS_POSITION_TAG").requestGetByAsyn(mContext, PATH_TRANSFER_RECORDS, params,
                UserTokenUtil.getToken(), callBack);
    }

    /** The preset deposit amounts (fixedValueDeposit list). */
    public void ooOOOO(ReqCallBack callBack) {
        new ConfigHttpUtil("MIS_POSITION_TAG").requestGetByAsyn(mContext, "deposit/fixedValue",
                new HashMap<String, String>(), UserTokenUtil.getToken(), callBack);
    }

    /** The user's deposit information. */
    public void oO00o0oo(ReqCallBack callBack) {
        new ConfigHttpUtil("MIS_POSITION_TAG").requestGetByAsyn(mContext, "deposit/info",
                new HashMap<String, String>(), UserTokenUtil.getToken(), callBack);
    }

    /** The exchange rate of a currency, of the given type. */
    public void oo0Oo0o(int type, String currency, ReqCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("currency", currency);
        new ConfigHttpUtil("MIS_POSITION_TAG").requestGetByAsyn(mContext, "deposit/rateByCurrency", params,
                UserTokenUtil.getToken(), callBack);
    }
}
