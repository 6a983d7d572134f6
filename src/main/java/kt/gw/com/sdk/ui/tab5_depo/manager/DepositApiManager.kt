/*
 * Keeps the last deposit amount, deposit info and rate-by-currency results in one process-wide
 * object so screens can reuse them. preloadAllApi starts all three requests together, and each
 * request's callback class clears its own loading flag and stores the result, or null on failure.
 * The three load methods answer from that store when asked to and a value is present. Otherwise
 * they send the request and store the result before passing it on. Any failure empties the
 * matching field, so the next cached call asks again.
 */
package kt.gw.com.sdk.ui.tab5_depo.manager

import com.app.sdk.R
import com.base.common.AppMain
import com.base.libs.ReqCallBack

object DepositApiManager {
    private const val TAG = "DepositApiManager"
    /**
     * Null until a request succeeds. Both the preload callback and loadDepositAmount write it, so
     * the latest response wins.
     */
    internal var depositAmountObject: Any? = null
    internal var depositInfoObject: Any? = null
    internal var rateByCurrencyObject: Any? = null
    /**
     * Set true only when a preload starts and set false only by the matching callback class. Calls
     * through the load methods never touch it.
     */
    internal var isDepositAmountLoading = false
    internal var isDepositInfoLoading = false
    internal var isRateByCurrencyLoading = false

    init {
        init()
    }

    // Starts all three requests only when none of them is still running.
    fun preloadAllApi(api: rifle.useful.adapt.StatisticsParticipant.StatisticsParticipant_2?) {
        if (api != null) {
            // If even one preload is still pending, none is restarted, so repeated calls during
            // loading do nothing.
            if (!isDepositAmountLoading && !isDepositInfoLoading && !isRateByCurrencyLoading) {
                preLoadDepositAmount(api)
                preLoadDepositInfo(api)
                preGetRateByCurrency(api)
            }
        }
    }

    private fun preLoadDepositAmount(api: rifle.useful.adapt.StatisticsParticipant.StatisticsParticipant_2) {
        isDepositAmountLoading = true
        api.ooOOOO(DepositAmountCallBack())
    }

    private fun preLoadDepositInfo(api: rifle.useful.adapt.StatisticsParticipant.StatisticsParticipant_2) {
        isDepositInfoLoading = true
        api.oO00o0oo(DepositInfoCallBack())
    }

    private fun preGetRateByCurrency(api: rifle.useful.adapt.StatisticsParticipant.StatisticsParticipant_2) {
        isRateByCurrencyLoading = true
        // getRateByCurrency sends the same arguments, so both paths fill the same cache field.
        api.oo0Oo0o(0, AppMain.getAppString(R.string.app_tmp_title7), RateByCurrencyCallBack())
    }

    fun loadDepositAmount(
        useCache: Boolean,
        api: rifle.useful.adapt.StatisticsParticipant.StatisticsParticipant_2,
        reqCallBack: ReqCallBack<Any>
    ) {
        // A cached value reaches the callback synchronously, before this method returns. With
        // useCache false or an empty field, a request is always sent.
        if (useCache) {
            val obj = this.depositAmountObject
            if (obj != null) {
                reqCallBack.onReqSuccess(obj)
                return
            }
        }
        api.ooOOOO(object : ReqCallBack<Any> {
            override fun onReqSuccess(obj: Any) {
                depositAmountObject = obj
                reqCallBack.onReqSuccess(obj)
            }

            override fun onReqFailed(err: String) {
                depositAmountObject = null
                reqCallBack.onReqFailed(err)
            }
        })
    }

    fun loadDepositInfo(
        useCache: Boolean,
        api: rifle.useful.adapt.StatisticsParticipant.StatisticsParticipant_2,
        reqCallBack: ReqCallBack<Any>
    ) {
        if (useCache) {
            val obj = this.depositInfoObject
            if (obj != null) {
                reqCallBack.onReqSuccess(obj)
                return
            }
        }
        api.oO00o0oo(object : ReqCallBack<Any> {
            override fun onReqSuccess(obj: Any) {
                depositInfoObject = obj
                reqCallBack.onReqSuccess(obj)
            }

            override fun onReqFailed(err: String) {
                depositInfoObject = null
                reqCallBack.onReqFailed(err)
            }
        })
    }

    fun getRateByCurrency(
        useCache: Boolean,
        api: rifle.useful.adapt.StatisticsParticipant.StatisticsParticipant_2,
        reqCallBack: ReqCallBack<Any>
    ) {
        if (useCache) {
            val obj = this.rateByCurrencyObject
            if (obj != null) {
                reqCallBack.onReqSuccess(obj)
                return
            }
        }
        api.oo0Oo0o(0, AppMain.getAppString(R.string.app_tmp_title7), object : ReqCallBack<Any> {
            override fun onReqSuccess(obj: Any) {
                rateByCurrencyObject = obj
                reqCallBack.onReqSuccess(obj)
            }

            override fun onReqFailed(err: String) {
                rateByCurrencyObject = null
                reqCallBack.onReqFailed(err)
            }
        })
    }

    private fun init() {}
}
