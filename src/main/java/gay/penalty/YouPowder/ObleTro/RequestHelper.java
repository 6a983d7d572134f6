/*
 * Wraps network requests using a Gson instance and a map of pending ResultCallbacks keyed by
 * request id. Each request uses RequestParams, whose constructor fills in common fields: app key,
 * platform, version code, device id, push tags and, for a logged-in user, the customer number. As
 * an androidx Observer, onChanged receives each RequestResult, looks up the callback by its id,
 * calls it once and then removes it. RequestCallback is the inner class that bridges the request
 * layer's ReqCallBack to a ResultCallback.
 */
package gay.penalty.YouPowder.ObleTro;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.base.common.AppMain;
import com.base.common.BuildConfig_;
import com.base.common.GTConfig;
import com.base.libs.ReqCallBack;
import com.google.gson.Gson;
import com.s.ma;
import com.s.s;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络请求辅助类。可由于{@link Fragment}或 {@link FragmentActivity}初始化
 */
public class RequestHelper implements Observer<RequestHelper.RequestResult> {

    public Gson gson;
    public Map<String, ResultCallback> callbacks;

    static {
        s.O0000oO0(545, RequestHelper.class);
        ma.O0000oO0_545_40(RequestHelper.class);
    }

    public RequestHelper(Fragment fragment) {
        gson = new Gson();
        // ConcurrentHashMap lets entries be added and removed from different threads. It rejects
        // null keys and values, so a null id or a null callback throws NullPointerException.
        callbacks = new ConcurrentHashMap<>();
    }

    public RequestHelper(FragmentActivity fragmentActivity) {
        gson = new Gson();
        callbacks = new ConcurrentHashMap<>();
    }

    public native void o000oOO0(String path, String baseUrl, RequestParams params, Class targetClass, ResultCallback callback);

    public native void o000oOO0(String path, String baseUrl, RequestParams params, ResultCallback callback);

    @Override
    public void onChanged(RequestResult result) {
        // If no callback is stored under result.id, get returns null and onResult throws. The
        // entry is removed only after onResult returns, so an exception thrown inside the callback
        // leaves the entry in the map.
        callbacks.get(result.id).onResult(result);
        callbacks.remove(result.id);
    }

    public static class RequestResult {
        /**
         * Must match the key under which the callback was put into callbacks, because onChanged
         * looks the callback up by this id.
         */
        public String id;
        public String method;
        public String baseUrl;
        public String path;
        public Class targetClass;
        public Object body;
        public boolean silent = false;

        static {
            s.O0000oO0(542, RequestResult.class);
            ma.O0000oO0_542_30(RequestResult.class);
        }

        /**
         * Same as the two-argument constructor called with isSilent false and oldFlag null.
         */
        public RequestResult() {
            oooOOooO(false, null);
        }

        public RequestResult(boolean isSilent, String oldFlag) {
            oooOOooO(isSilent, oldFlag);
        }

        private native void oooOOooO(boolean isSilent, String oldFlag);
    }

    /**
     * 网路请求回调
     */
    public interface ResultCallback {
        void onResult(RequestResult data);
    }

    public static class RequestParams {
        public HashMap<String, String> params;

        static {
            s.O0000oO0(544, RequestParams.class);
            ma.O0000oO0_544_40(RequestParams.class);
        }

        public RequestParams() {
            params = new HashMap<>();

            // The set is iterated directly, so a null set throws NullPointerException.
            Set<String> token = GTConfig.instance().getJpushTagSet();
            StringBuilder tmp = new StringBuilder();
            // Every tag is followed by a comma, so tags a and b give "a,b,".
            for (String tag : token) {
                tmp.append(tag + ",");
            }

            // ooOOOO returns RequestParams so calls can be chained, but the return values are
            // ignored here.
            ooOOOO("appKey", BuildConfig_.getGetJpushKey());
            ooOOOO("platForm", "android");
            ooOOOO("appVersion", String.valueOf(BuildConfig_.getVersionCode()));
            ooOOOO("appFlag", "1");
            ooOOOO("imei", intellectual.combine.CarTouch.StatisticsParticipant.ImeiUtil.getImei(AppMain.getApp()));
            ooOOOO("tag", tmp.toString());

            // customerNo is added only when a session is logged in, so requests made while logged
            // out do not have that key.
            if (pack.citizen.CarTouch.ObleTro.UserSession.isLoggedIn()) {
                ooOOOO("customerNo", GTConfig.instance().mCurName);
            }
        }

        public static native RequestParams o0000o0o();

        public native RequestParams ooOOOO(String key, String value);

        public native HashMap<String, String> ooo0OOoo();
    }

    /**
     * 网络请求回调类
     */
    public class RequestCallback implements ReqCallBack {
        /**
         * Because the class is inner and not static, each instance holds its enclosing
         * RequestHelper and must be created through one.
         */
        public ResultCallback callback;
        public Class targetClass;

        static {
            s.O0000oO0(543, RequestCallback.class);
            ma.O0000oO0_543_50(RequestCallback.class);
        }

        /**
         * With this constructor, targetClass stays null.
         */
        public RequestCallback(ResultCallback callback) {
            this.callback = callback;
        }

        public RequestCallback(Class aClass, ResultCallback callback) {
            this.callback = callback;
            this.targetClass = aClass;
        }

        private native void oo0Oo0o(RequestResult result);

        @Override
        public native void onReqSuccess(Object data);

        @Override
        public native void onReqFailed(String errorMsg);
    }
}
