package wonder.into.dream.CarTouch;

import android.content.Context;

import com.base.common.ConfigAddressUtil;
import com.base.libs.ReqCallBack;

import java.util.HashMap;

import numerous.cope.ObleTro.ObleTro.RequestManager;

/**
 * The login screen's account requests: the login itself and the device verification. Both post
 * their form through the app's RequestManager to the trade base address; the result reaches the
 * callback. The paths ("login" as the caller names it, "verifyDevice") are this class's own: the
 * real endpoints are inside the packed part.
 */
public class LoginRestful {

    public void requestLogin(Context context, String loginName, String signature, String type,
            ReqCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("signature", signature);
        send(context, type, params, callBack);
    }

    public void verifyDevice(Context context, String phone, String deviceSafeId, ReqCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("deviceSafeId", deviceSafeId);
        send(context, "verifyDevice", params, callBack);
    }

    private void send(Context context, String path, HashMap<String, String> params, ReqCallBack callBack) {
        String url = ConfigAddressUtil.instance().tradeKycURL + path;
        RequestManager.oo000oo0(context).o000oOO0(url, params, path, callBack);
    }
}
