/*
 * Ends a deposit amount preload by clearing its loading flag in DepositApiManager and keeping the
 * received object there, or null on failure.
 */
package kt.gw.com.sdk.ui.tab5_depo.manager

import com.base.libs.ReqCallBack

internal class DepositAmountCallBack : ReqCallBack<Any> {
    override fun onReqSuccess(obj: Any) {
        DepositApiManager.isDepositAmountLoading = false
        DepositApiManager.depositAmountObject = obj
    }

    override fun onReqFailed(err: String) {
        DepositApiManager.isDepositAmountLoading = false
        DepositApiManager.depositAmountObject = null
    }
}
