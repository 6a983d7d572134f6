/*
 * Holds mutable contract state in public fields alongside two native operations that take an
 * Activity. checkAgreement returns a boolean, and loadAgreement also receives a WebView and a
 * WebCallback.
 */
package feature.trade.contract.presenter;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.webkit.WebView;


import widget.web.bridge.callback.WebCallback;

public class ContractPresenter {
    public boolean isSigned = false;
    /**
     * These identifiers start non-null, so they can be read before assignment without a null
     * check.
     */
    public String pno = "";
    public String customerNo = "";
    public String contractNo = "";
    public String createDate = "";
    public boolean isAgreed = false;

    static {
        s.O0000oO0(1895, ContractPresenter.class);
        ma.O0000oO0_1895_30(ContractPresenter.class);
    }

    native public boolean checkAgreement(Activity activity, String param);

    public native void loadAgreement(Activity activity, String param, WebCallback callback, WebView webView, String extra);
}
