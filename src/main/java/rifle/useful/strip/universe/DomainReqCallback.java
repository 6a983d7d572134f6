/*
 * A typed ReqCallBack for one domain request. It holds the UrlSpeedChecker, the domain URL,
 * whether that URL is the default one, and a JSONObject, all fixed at construction. Its success
 * and failure branches are native.
 */
package rifle.useful.strip.universe;

import com.s.ma;

import com.s.s;

import com.base.libs.ReqCallBack;

import org.json.JSONObject;

class DomainReqCallback implements ReqCallBack<Object> {

    final UrlSpeedChecker fragment;
    final String domainUrl;
    final boolean isDefaultUrl;
    final JSONObject jo;

    static {
        s.O0000oO0(1746, DomainReqCallback.class);
        ma.O0000oO0_1746_30(DomainReqCallback.class);
    }

    DomainReqCallback(UrlSpeedChecker fragment, String domainUrl, boolean isDefaultUrl, JSONObject jo) {
        this.fragment = fragment;
        this.domainUrl = domainUrl;
        this.isDefaultUrl = isDefaultUrl;
        this.jo = jo;
    }

    @Override
    public native void onReqFailed(String errorMsg);

    @Override
    public native void onReqSuccess(Object response);
}
