/*
 * Shows a wallet summary screen. A page request goes to the presenter after each successful token
 * fetch and on every REPLY_REFRESH_WALLET_PAGE event from RxBus, and the result is handed to
 * loadFinish. loadFinish copies the interest figures, the coin asset setting, the transfer score
 * task and the formatted balances into fields, then dealAccountView draws them. The balance is
 * masked when the KeepAssetsshow preference is false. These fields persist between refreshes, so a
 * key missing from a later response leaves the earlier value in place. Two buttons open the
 * transfer and withdraw screens.
 */
package kt.gw.com.sdk.ui.tab5_sub_transfer.ui_fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.app.sdk.databinding.FragmentWalletBinding
import com.app.sdk.R
import com.base.common.ActivityManager
import com.base.common.AppMain
import com.base.common.GTConfig
import com.base.libs.DataItemDetail
import com.base.libs.ReqCallBack

import lib.adapter.click.util.ClickUtil as OhioConfig
import occupy.given.CarTouch.StatisticsParticipant.RxBus
import code.ie.StatisticsParticipant.JsonUtil
import fitness.attend.CarTouch.StatisticsParticipant.ParticipantFragment as BaseFragment
import counter.level.loading.LoadingDialog as RefreshUtils
import util.amount.format.AmountUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import org.json.JSONObject

import project.insist.bury.BearExpose.WalletType

class WalletFragment : BaseFragment<FragmentWalletBinding>(), View.OnClickListener {

    private var mProgressBar: ProgressBar? = null

    //利息
    private var interest: Double = 0.00

    //累计利息
    private var totalInterest: Double = 0.00

    private var coinAssetSetting: DataItemDetail? = null
    private var transferScoreTask: DataItemDetail? = null

    //1：开启利息 0：关闭利息
    private var status: Int = 0

    /**
     * Empty until a response carrying an asset object arrives, and dealAccountView shows --- while
     * it is empty.
     */
    private var balance: String = ""
    private var withdrawableAmount: String = ""//原币可提现数量


    override fun getViewBinding() = FragmentWalletBinding.inflate(layoutInflater)


    override fun initLayoutView() {
       binding.tvGoTransfer.setOnClickListener(this)
        binding.tvGoWithdraw.setOnClickListener(this)
    }

    override fun initViewData() {
        initView()
    }

    /**
     * Each successful token fetch triggers a fresh page request.
     */
    override fun getTokenSuccess() {
        getTransferPageInfo()
    }

    override fun registerRxBus() {
        // The Boolean payload is ignored, so any event on this key simply re-requests the page.
        // The disposable goes to bindSubscription, so its disposal follows the base fragment's
        // handling.
        val disposable = RxBus.getInstance().toFlowable("REPLY_REFRESH_WALLET_PAGE", Boolean::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                getTransferPageInfo()
            }
        bindSubscription(disposable)
    }

    /*
    * 初始化view
    * */
    private fun initView() {
        RefreshUtils.oOoo0o(mContext as Activity)
    }

    /*
    * 获取划转页面信息
    * */
    private fun getTransferPageInfo() {
        // Both outcomes call hideLoading first. Success passes the raw result to loadFinish, and
        // failure shows the message in a toast pop window.
        presenter?.requestTransferPageInfo(mContext as Activity, object : ReqCallBack<Any> {
            override fun onReqSuccess(result: Any?) {
                RefreshUtils.hideLoading()
                loadFinish(result)
            }

            override fun onReqFailed(errorMsg: String) {
                RefreshUtils.hideLoading()
                showToastPopWindow(errorMsg)
            }
        })
    }

    fun loadFinish(result: Any?) {
        // The cast requires a non-null JSONObject. Any other result, including null, throws
        // ClassCastException.
        val jsonObject = result as JSONObject
        // optDouble gives NaN when the key is absent or not numeric, and the value is stored as
        // is.
        interest = jsonObject.optDouble("interest")
        totalInterest = jsonObject.optDouble("totalInterest")
        if (!jsonObject.isNull("coinAssetSetting")) {
            coinAssetSetting = DataItemDetail()
            JsonUtil.fillDetail(coinAssetSetting, jsonObject.optJSONObject("coinAssetSetting"))
            // status changes only when coinAssetSetting is present. Otherwise the previous value,
            // 0 at first, decides whether the interest area shows.
            status = coinAssetSetting!!.getInt("status")
        }
        if (!jsonObject.isNull("transferScoreTask")) {
            transferScoreTask = DataItemDetail()
            JsonUtil.fillDetail(transferScoreTask, jsonObject.optJSONObject("transferScoreTask"))
        }
        if (!jsonObject.isNull("asset")) {
            val assetJsonObject = jsonObject.optJSONObject("asset")
            // Both amounts are rounded to two decimals, so 12.346 becomes 12.35. A null field
            // becomes 0.00, while an absent asset object leaves the previous strings untouched.
            balance = if (!assetJsonObject.isNull("balance")) String.format(
                "%.2f",
                assetJsonObject.optDouble("balance")
            ) else "0.00"
            withdrawableAmount = if (!assetJsonObject.isNull("withdrawableAmount")) String.format(
                "%.2f",
                assetJsonObject.optDouble("withdrawableAmount")
            ) else "0.00"
        }
        // The preference defaults to true, so the balance shows unmasked until KeepAssetsshow is
        // stored as false.
        dealAccountView(GTConfig.instance().getBooleanValue("KeepAssetsshow", true))
    }

    /**
     * The balance text is --- when balance is empty; otherwise it is the value, or **** when
     * isShow is false. The interest figures and clHintArea appear only when status is exactly 1,
     * and any other status hides the hint area.
     */
    private fun dealAccountView(isShow: Boolean) {
        if (TextUtils.isEmpty(balance)) {
            binding.tvAssetValue.text = "---"
        } else
            binding.tvAssetValue.text = if (isShow) balance else "****"
        if (status == 1) {
            coinAssetSetting?.let {
                //年利率
                binding.tvInterestValue3.text = String.format(
                    AppMain.getAppString(R.string.transfer_interest_rate),
                    it.getString("coinAnnualPercentageRate")
                )
                //最小生息值
                AmountUtils.parseAmount(
                    it.getString("minBalance")
                )

                AmountUtils.parseAmount(balance)
            }

            //利息
            binding.tvInterestValue1.text = String.format("%.2f", interest)
            //累计利息
            binding.tvInterestValue2.text = String.format("%.2f", totalInterest)

            binding.clHintArea.visibility = View.VISIBLE
        } else {
            binding.clHintArea.visibility = View.GONE
        }
    }


    override fun onClick(v: View) {
        if (OhioConfig.isFastClick()) return
        when (v.id) {
            R.id.tv_go_transfer -> {
                ActivityManager.showToTransfer(mContext as Activity, WalletType.UT, null)
            }
            //提现
            R.id.tv_go_withdraw -> {
                // page is set to UT before showToDraw runs, so it is already in place for any code
                // that reads it during that call.
                ActivityManager.page = "UT"
                ActivityManager.showToDraw(
                    mContext as Activity,
                    binding.tvGoWithdraw as TextView, binding.tvWithdrawProgress
                )
            }
        }
    }

    override fun getTokenFail() {

    }

    companion object {

        fun newInstance(): WalletFragment {
            // The arguments are an empty Bundle, and nothing in this class reads them.
            val args = Bundle()
            val fragment = WalletFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
