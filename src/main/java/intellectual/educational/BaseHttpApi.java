/*
 * An abstract base for HTTP requests. The instance overloads take a Context, a loading-dialog
 * flag, a URL, a tag and a ReqCallBack, and return an okhttp3.Call that the caller can keep to
 * cancel the request. Gson, TAG and debugMode are static, so all instances share them. Nothing
 * initialises them, so they start as null and false.
 */
package intellectual.educational;

import com.s.ma;

import com.s.s;

import android.content.Context;

import com.base.libs.ReqCallBack;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.Call;

public abstract class BaseHttpApi {
    public static boolean debugMode;
    public static String TAG;

    public static Gson gson;

    /**
     * Unlike the static fields, each instance has its own dialog reference.
     */
    public counter.level.loading.LoadingDialog dialogNew;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(656, BaseHttpApi.class);
        ma.O0000oO0_656_80(BaseHttpApi.class);
    }

    private native void O00O0O00(final Context mContext);

    public static native void o000oOO0(Context mContext, boolean isShow);

    public static native void o000oOO0(Context mContext, boolean isShow, boolean cancelable);

    /**
     * Its instance-plus-Context parameters are the pair DialogBtnClickListener keeps. It is static
     * and package-visible, while O00O0O00, taking the same Context, is private.
     */
    static native void access$13100(BaseHttpApi api, Context mContext);

    public native <T> Call o000oOO0(final Context mContext, final boolean isLoadingDialog,
                                    String url, String tag, final ReqCallBack<T> reqCallBack);

    public native <T> Call o000oOO0(final Context mContext, final boolean isLoadingDialog,
                                    String url, String tag, HashMap<String, String> params, final ReqCallBack<T> reqCallBack);

    /**
     * Differs from the second o000oOO0 overload by taking a raw ReqCallBack, so the result is not
     * bound to a type T.
     */
    public native <T> Call oo0Oo0o(final Context mContext, final boolean isLoadingDialog,
                                   String url, String tag, HashMap<String, String> params, final ReqCallBack reqCallBack);
}
