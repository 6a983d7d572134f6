package feature.trade.contract.presenter;

import android.app.Activity;
import android.webkit.WebView;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

import widget.web.bridge.callback.WebCallback;

public class ContractPresenter {
    /**
     * String fields start empty rather than null, and both flags start false, until something
     * assigns them.
     */
    public boolean isSigned = false;
    public String pno = "";
    public String customerNo = "";
    public String contractNo = "";
    public String createDate = "";
    public boolean isAgreed = false;

    static {
        NativeLoader.registerClass(1895, ContractPresenter.class);
        NativeClassHooks.bindNatives_1895_30(ContractPresenter.class);
    }

    native public boolean checkAgreement(Activity activity, String param);

    public native void loadAgreement(Activity activity, String param, WebCallback callback, WebView webView, String extra);
}
