/*
 * Ends a deposit info preload by clearing its loading flag in DepositApiManager and keeping the
 * received object there, or null on failure.
 */
package kt.gw.com.sdk.ui.tab5_depo.manager

import com.base.libs.ReqCallBack

internal class DepositInfoCallBack : ReqCallBack<Any> {
    override fun onReqSuccess(obj: Any) {
        DepositApiManager.isDepositInfoLoading = false
        DepositApiManager.depositInfoObject = obj
    }

    override fun onReqFailed(err: String) {
        DepositApiManager.isDepositInfoLoading = false
        DepositApiManager.depositInfoObject = null
    }
}
