/*
 * Ends a rate-by-currency preload by clearing its loading flag in DepositApiManager and storing
 * the received object there, or null when the request fails.
 */
package kt.gw.com.sdk.ui.tab5_depo.manager

import com.base.libs.ReqCallBack

internal class RateByCurrencyCallBack : ReqCallBack<Any> {
    override fun onReqSuccess(obj: Any) {
        DepositApiManager.isRateByCurrencyLoading = false
        DepositApiManager.rateByCurrencyObject = obj
    }

    override fun onReqFailed(err: String) {
        DepositApiManager.isRateByCurrencyLoading = false
        DepositApiManager.rateByCurrencyObject = null
    }
}
