/*
 * Runs a screen that moves funds between two wallets, the normal wallet and the UT wallet, in the
 * direction held by walletType. Once a token arrives, getTokenSuccess loads the page data and the
 * auto-transfer setting. loadFinish stores the rates and available amounts, then checkBtn fills
 * the labels for the current direction. Tapping transfer runs the checks in isCanSubmit, may show
 * a warning dialog, then opens a confirmation dialog whose confirm action calls addTransfer. A
 * successful transfer posts a wallet refresh event and reloads the page data, which resets the
 * form through checkBtn.
 */
package kt.gw.com.sdk.ui.tab5_sub_transfer.ui_fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.app.sdk.databinding.FragmentTransferBinding
import com.app.sdk.R
import com.base.act.BaseActivity
import com.base.common.ActivityManager
import com.base.common.AppMain
import com.base.common.GTConfig
import com.base.libs.DataItemDetail
import com.base.libs.ReqCallBack

import fitness.attend.CarTouch.StatisticsParticipant.ParticipantFragment as BaseBindingFragment
import feature.transfer.presenter.token.TokenPresenter
import feature.transfer.presenter.token.TokenPresenter.TokenEvent
import feature.transfer.ConfirmTransferDialog
import feature.dialog.tip.common.TipDialog
import feature.dialog.tip.common.TipDialog.TipDialogBuilder
import feature.dialog.tip.common.TipDialog.TipDialogBuilder.TipDialogStyle
import constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant.ActivityStack
import base.data.cache.store.ProductCache
import occupy.given.CarTouch.StatisticsParticipant.RxBus
import widget.edit.clear.helper.ClearHelper
import counter.level.loading.LoadingDialog as LoadingHelper
import code.ie.StatisticsParticipant.JsonUtil
import intellectual.combine.StatisticsParticipant.StatisticsParticipant.AmountFormatter
import lib.adapter.click.util.ClickUtil as ClickGuard
import common.guide.dialog.GuideDialog

import io.reactivex.android.schedulers.AndroidSchedulers

import kt.gw.com.sdk.ui.tab5_sub_transfer.ui_adapter.TransferAmountAdapter

import org.json.JSONObject

import project.insist.bury.BearExpose as WalletInfo

/**
 * 划转页面
 */
class TransferFragment : BaseBindingFragment<FragmentTransferBinding>(),
    View.OnClickListener {
    /**
     * Percentages for the quick-pick grid. The adapter position indexes this list, so position 2
     * means 75% of the available amount.
     */
    private val transferAmountValueList: MutableList<Int> = mutableListOf(25, 50, 75, 100)
    /**
     * Conversion rate used when walletType is NORMAL. It is read from rateMap in loadFinish, and
     * submitData falls back to 1.0 while it is still empty.
     */
    private var US_RATE: String = ""
    /**
     * Conversion rate used when walletType is UT, filled and used in the same way as US_RATE.
     */
    private var UT_RATE: String = ""
    /**
     * Raw balance text of the asset object, made with Double.toString (12.5 gives "12.5"). In the
     * UT direction only its emptiness is checked before withdrawableAmount is shown.
     */
    private var balance: String = ""
    /**
     * Available amount shown when transferring out of the UT wallet, kept as two-decimal text
     * (12.5 gives "12.50").
     */
    private var withdrawableAmount: String = ""
    /**
     * Available amount shown when transferring out of the normal wallet, taken from tradeAsset and
     * kept as two-decimal text.
     */
    private var usDrawableAmount: String = ""
    /**
     * Transfer direction. NORMAL means normal to UT, UT means UT to normal. It is toggled by the
     * switch icon and decides labels, rate and the fromTo code.
     */
    private var walletType: WalletInfo.WalletType = WalletInfo.WalletType.NORMAL

    companion object {
        /**
         * Builds the fragment with the starting direction stored under the "walletType" argument
         * key, which onCreate reads back.
         */
        fun newInstance(walletType: WalletInfo.WalletType): TransferFragment {
            val fragment = TransferFragment()
            val agrs = Bundle()
            agrs.putSerializable("walletType", walletType)
            fragment.arguments = agrs
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Reads the key written by newInstance. Without arguments the NORMAL default stays.
            walletType = bundle.getSerializable("walletType") as WalletInfo.WalletType
        }
    }

    private var mTokenPresenter: TokenPresenter? = null

    private var transferAmountAdapter: TransferAmountAdapter? = null
    var confirmTransferDialog: ConfirmTransferDialog? = null
    private var transferTipDialog: TipDialog? = null
    var tranDialog: GuideDialog? = null

    override fun getViewBinding() = FragmentTransferBinding.inflate(
        layoutInflater
    )

    override fun initLayoutView() {
        binding.inputAll.setOnClickListener(this)
        binding.goTransfer.setOnClickListener(this)
        binding.switchIcon.setOnClickListener(this)
        binding.walletAutoSet.setOnClickListener(this)
        binding.walletAutoSetEditIcon.setOnClickListener(this)
        binding.walletAutoSetDetailIcon.setOnClickListener(this)
    }

    override fun initViewData() {
        binding.amountInput.setDigits(15, 12, 2)

        //获取mTokenPresenter，初始化初始页面
        mTokenPresenter = TokenPresenter(mContext)
        // Only created here, so every later `!!` use of mTokenPresenter relies on initViewData
        // having run first.
        mTokenPresenter!!.trackEvent(TokenEvent.TRANSFER_PAGE)
        initView()
    }


    /**
     * Any "6002" event from RxBus, delivered on the main thread, triggers refreshAccount. The
     * subscription is handed to bindSubscription.
     */
    override fun registerRxBus() {
        bindSubscription(
            RxBus.getInstance().toObservable("6002", DataItemDetail::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    //刷新余额
                    refreshAccount()
                }
        )
    }

    private fun refreshAccount() {

    }


    /**
     * 初始化页面布局
     */
    private fun initView() {
        // Watches the amount field through a Handler. On message code 100302 it compares the typed
        // amount with the shown available amount and shows an error toast when the input is
        // larger, for example 60 against "50.00". Nothing is blocked here, since isCanSubmit runs
        // the same check again at submit time.
        ClearHelper.bindClearButton(
            binding.amountInput,
            R.id.iv_clean_amount,
            object : Handler() {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.what == 100302) {
                        val input: String = binding.amountInput.getText().toString()
                        val value: Double = parseToDouble(input, 0.0)
                        val canValue: Double =
                            parseToDouble(binding.availableValue.getText().toString(), 0.0)
                        if (value > canValue) {
                            showToastPopWindow(AppMain.getAppString(R.string.transfer_value_error))
                        }
                    }
                }
            })


        // The grid has four columns, one per entry in transferAmountValueList. The adapter is kept
        // in a field so checkBtn can clear its selection.
        val adapter = TransferAmountAdapter(
            requireContext(),
            transferAmountValueList
        )
        binding.amountList.layoutManager = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
        binding.amountList.adapter = adapter
        binding.amountList.addItemDecoration(TransferAmountAdapter.GridSpacingItemDecoration(4, 25, false))
        transferAmountAdapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            // 根据选择的百分比计算划转值
            val can: Double = parseToDouble(binding.availableValue.getText().toString(), 0.0)
            val value =
                can * transferAmountValueList.get(position).toDouble() / 100
            binding.amountInput.setText(String.format("%.2f", value))
            val editText: String = binding.amountInput.getText().toString()
            if (!TextUtils.isEmpty(editText)) {
                // Moves the cursor to the end of the filled value so further typing appends to it.
                binding.amountInput.setSelection(editText.length)
            }
            binding.amountInput.setFocusable(true)
            binding.amountInput.requestFocus()
        }

        // Runs after the views are set up because the guide dialog anchors on walletAutoLayout.
        showImageTips()
    }


    /**
     * 获取数据
     */
    fun getTransferPageInfo() {
        LoadingHelper.oOoo0o(mContext)
        mTokenPresenter!!.getTransferPageInfo(mContext , object : ReqCallBack<Any?> {
            override fun onReqSuccess(result: Any?) {
                LoadingHelper.hideLoading()
                loadFinish(result!!)
            }

            override fun onReqFailed(errorMsg: String?) {
                LoadingHelper.hideLoading()
                showToastPopWindow(errorMsg)
            }
        })
    }



    /**
     * Sets the auto-transfer button state. Only the exact text "false" in isUnsetBefore marks it
     * as edited, so a missing key (optString gives "") shows the not-set state. Failures are
     * ignored and leave the button unchanged.
     */
    private fun getAutoTransferConfigSetting() {
        mTokenPresenter!!.getAutoTransferConfig(mContext, object : ReqCallBack<Any?> {
            override fun onReqSuccess(result: Any?) {
                val jsonObject = result as JSONObject?
                if ("false" == jsonObject!!.optString("isUnsetBefore")) {
                    setTransferSettingEdited(true)
                } else {
                    setTransferSettingEdited(false)
                }
            }

            override fun onReqFailed(errorMsg: String?) {
            }
        })
    }


    /**
     * Read from the page data. org.json's optDouble gives NaN when the key is missing.
     */
    private var interest = 0.0
    /**
     * Status taken from coinAssetSetting. It keeps its last value when that object is null.
     */
    private var status = 0

    private var coinAssetSetting: DataItemDetail? = null
    /**
     * Passed to ConfirmTransferDialog and may be null when the response has no such object.
     */
    private var transferScoreTask: DataItemDetail? = null


    /**
     * Expects the JSONObject given by getTransferPageInfo. Each section is optional. A missing
     * rateMap entry, asset or tradeAsset leaves that field with its previous value, while a
     * present key that is JSON null becomes "0.00". It always ends with checkBtn, which clears any
     * typed amount.
     */
    internal fun loadFinish(result: Any) {
        val jsonObject = result as JSONObject
        if (jsonObject.optJSONObject("rateMap") != null) {
            if (!TextUtils.isEmpty(
                    jsonObject.optJSONObject("rateMap")
                        ?.optString(AppMain.getAppString(R.string.app_tmp_title7))
                )
            ) {
                // The rateMap keys are string resources, so the key looked up follows the app's
                // string values. An empty entry keeps the previous US_RATE.
                US_RATE = jsonObject.optJSONObject("rateMap")
                    ?.optString(AppMain.getAppString(R.string.app_tmp_title7)) ?: ""
            }
        }

        if (jsonObject.optJSONObject("rateMap") != null) {
            if (!TextUtils.isEmpty(
                    jsonObject.optJSONObject("rateMap")
                        ?.optString(AppMain.getAppString(R.string.app_tmp_title8))
                )
            ) {
                UT_RATE = jsonObject.optJSONObject("rateMap")
                    ?.optString(AppMain.getAppString(R.string.app_tmp_title8)) ?: ""
            }
        }

        interest = jsonObject.optDouble("interest")
        if (!jsonObject.isNull("coinAssetSetting")) {
            coinAssetSetting = DataItemDetail()
            // JsonUtil copies the JSON fields into the DataItemDetail so status can be read with
            // getInt.
            JsonUtil.fillDetail(coinAssetSetting!!, jsonObject.optJSONObject("coinAssetSetting"))
            status = coinAssetSetting!!.getInt("status")
        }

        if (!jsonObject.isNull("transferScoreTask")) {
            transferScoreTask = DataItemDetail()
            JsonUtil.fillDetail(transferScoreTask!!, jsonObject.optJSONObject("transferScoreTask"))
        }

        if (!jsonObject.isNull("asset")) {
            val asset = jsonObject.optJSONObject("asset")
            if (asset != null) {
                balance = if (!asset.isNull("balance")) {
                    asset.optDouble("balance").toString()
                } else {
                    "0.00"
                }
            }
            if (asset != null) {
                withdrawableAmount = if (!asset.isNull("withdrawableAmount")) {
                    // Formatted to two decimals so the shown value parses back cleanly in
                    // isCanSubmit and the percentage picks.
                    String.format("%.2f", asset.optDouble("withdrawableAmount"))
                } else {
                    "0.00"
                }
            }
        }

        if (!jsonObject.isNull("tradeAsset")) {
            val tradeAsset = jsonObject.optJSONObject("tradeAsset")
            if (tradeAsset != null) {
                usDrawableAmount = if (!tradeAsset.isNull("withdrawableAmount")) {
                    String.format("%.2f", tradeAsset.optDouble("withdrawableAmount"))
                } else {
                    "0.00"
                }
            }
        }
        checkBtn()

    }

    /**
     * Page data and auto-transfer config are requested here and nowhere else, so nothing loads
     * until a token is reported.
     */
    override fun getTokenSuccess() {
        //获取token,调用
        //初始化数据页面结构
        getTransferPageInfo()
        //获取自动设置数据
        getAutoTransferConfigSetting()

    }

    override fun getTokenFail() {
    }


    override fun onClick(v: View) {
        // Drops repeated taps that ClickGuard flags as too fast, so one burst opens at most one
        // dialog.
        if (ClickGuard.isFastClick()) {
            return
        }
        when (v.id) {
            R.id.tv_input_all -> {
                // Copies the shown available text as is, so "---" lands in the field and later
                // parses to 0.0, which fails the zero check.
                binding.amountInput.setText(binding.availableValue.getText().toString())
                val editText: String = binding.amountInput.getText().toString()
                if (!TextUtils.isEmpty(editText)) {
                    binding.amountInput.setSelection(editText.length)
                }
                binding.amountInput.setFocusable(true)
                binding.amountInput.requestFocus()
            }
            R.id.tv_go_transfer ->                 //划转前的注意事项弹窗
            {
                // Only the normal-to-UT direction shows the warning, and only while ProductCache
                // holds at least one position. Its continue button then calls submitData.
                if (walletType === WalletInfo.WalletType.NORMAL) {
                    if (ProductCache.getInstance().positionList.getDataCount() > 0) {
                        showTransferTipDialog()
                        return
                    }
                }
                submitData()
            }

            R.id.iv_switch -> {

                // Flips the direction. checkBtn then clears the input and swaps the labels and
                // available amount.
                walletType =
                    if (walletType === WalletInfo.WalletType.NORMAL) WalletInfo.WalletType.UT else WalletInfo.WalletType.NORMAL
                checkBtn()
            }

            R.id.tv_wallet_auto_set -> {
                mTokenPresenter?.trackEvent(TokenEvent.TRANSFER_AUTO_SET)

                ActivityManager.showTransferSettingActivity(mContext)


            }

            R.id.iv_wallet_auto_set_detail -> {
                ActivityManager.showTransferDeActivity(mContext)
            }

            R.id.iv_wallet_auto_set_edit -> {
                mTokenPresenter?.trackEvent(TokenEvent.TRANSFER_AUTO_SET)

                ActivityManager.showTransferSettingActivity(mContext)
            }
        }
    }

    /**
     * Resets the form for the current direction: it clears the amount, drops the grid selection
     * (-1) and sets the from/to titles, button text, hint, available value and unit. "---" is
     * shown while the relevant amount text is still empty, that is, before data has loaded.
     */
    private fun checkBtn() {
        binding.amountInput.setText("")
        transferAmountAdapter?.setSelectPosition(-1)
        if (walletType === WalletInfo.WalletType.NORMAL) {
            //切换成UT
            binding.walletFrom.setText(R.string.wallet_normal_title)
            binding.walletTo.setText(R.string.wallet_ut_title)
            binding.goTransfer.setText(R.string.transfer_to_ut)
            binding.amountInput.setHint(R.string.depo_draw_hint1)
            if (TextUtils.isEmpty(usDrawableAmount)) {
                binding.availableValue.setText("---")
            } else {
                binding.availableValue.setText(usDrawableAmount)
            }
            binding.availableUnit.setText(AppMain.getAppString(R.string.deposit_crypto_usd))
        } else {
            //切换成普通钱包
            binding.walletFrom.setText(R.string.wallet_ut_title)
            binding.walletTo.setText(R.string.wallet_normal_title)
            binding.goTransfer.setText(R.string.transfer_to_normal)
            binding.amountInput.setHint(R.string.depo_draw_hint2)
            if (TextUtils.isEmpty(balance)) {
                binding.availableValue.setText("---")
            } else {
                binding.availableValue.setText(withdrawableAmount)
            }
            binding.availableUnit.setText(AppMain.getAppString(R.string.deposit_crypto_usdt))
        }
    }


    /**
     * 校验输入后弹出划转确认弹窗
     */
    private fun submitData() {
        if (isCanSubmit()) {
            //将输入值按汇率换算成目标钱包的金额展示

            val input = binding.amountInput.text.toString()


            // Picks the rate for the source wallet. Example: input "10" with UT_RATE "0.98" gives
            // 9.8, which AmountFormatter is asked to format with 2 decimals for display.
            var rate = 1.0
            if (walletType === WalletInfo.WalletType.UT) {
                rate = parseToDouble(UT_RATE, 1.0)
            } else {
                rate = parseToDouble(US_RATE, 1.0)
            }
            var inputValue = parseToDouble(input, 1.0)
            var toValue = inputValue * rate

            val toAmount = AmountFormatter.format(toValue, 2)

            // Needs mContext to be an Activity, since the confirmation dialog is built on it.
            showConfirmTransferDialog(mContext as Activity, walletType, input, toAmount)
        }
    }

    private fun showTransferTipDialog() {
        val builder = TipDialogBuilder()
        builder.setTitle(AppMain.getAppString(R.string.transfer_setting_warm_note_title))
        builder.setContent(AppMain.getAppString(R.string.transfer_tip))
        builder.setLeftButtonText(AppMain.getAppString(R.string.btn_ok))
        builder.setRightButtonText(AppMain.getAppString(R.string.transfer_continue))
        builder.setStyle(TipDialogStyle.DOUBLE_BUTTON)

        // Builds the dialog on whichever activity is on top of ActivityStack, cast to
        // BaseActivity.
        val topActivity = ActivityStack.getInstance().getTopActivity()
        transferTipDialog = builder.build(topActivity as BaseActivity)
        // Both buttons dismiss the dialog and clear the field. Only the right (continue) button
        // goes on to submitData, which checks the input again.
        transferTipDialog!!.setClickListener { id ->
            if (id == R.id.tv_dialog_btn_left) {
                transferTipDialog!!.dismiss()
                transferTipDialog = null
            } else if (id == R.id.tv_dialog_btn_right) {
                transferTipDialog!!.dismiss()
                transferTipDialog = null
                submitData()
            }
        }

        transferTipDialog!!.show()
    }


    //显示提交袋提交划转请求的弹窗
    private fun showConfirmTransferDialog(
        activity: Activity,
        walletType: WalletInfo.WalletType,
        input: String,
        toAmount: String
    ) {
        // Records the dialog view before the dialog is built and shown.
        mTokenPresenter!!.trackEvent(TokenEvent.TRANSFER_CONFIRM_SHOW)

        confirmTransferDialog =
            ConfirmTransferDialog(
                activity,
                transferScoreTask,
                walletType,
                input,
                toAmount
            ) {

                // The confirm action records the event and sends the transfer with the amount
                // still in the input field.
                mTokenPresenter?.trackEvent(TokenEvent.TRANSFER_CONFIRM)
                addTransfer()
            }

        confirmTransferDialog!!.show()
        // On dismiss the field is cleared, so a later addTransfer response no longer updates this
        // dialog through its null-safe calls.
        confirmTransferDialog!!.setOnDismissListener { dialog ->
            if (confirmTransferDialog != null) {
                confirmTransferDialog!!.cancel()
                confirmTransferDialog = null
            }
        }
    }

    //是否划转前能按钮确认
    private fun isCanSubmit(): Boolean {
        val input: String = binding.amountInput.getText().toString()
        val value: Double = parseToDouble(input, 0.0)
        val canValue: Double = parseToDouble(binding.availableValue.getText().toString(), 0.0)
        if (value > canValue) {
            showToastPopWindow(AppMain.getAppString(R.string.transfer_value_error))
            return false
        }

        val editText: String = binding.amountInput.getText().toString()
        if (TextUtils.isEmpty(editText) || parseToDouble(
                binding.amountInput.getText().toString(),
                0.0
            ) == 0.0
        ) {
            showToastPopWindow(AppMain.getAppString(R.string.transfer_value_error2))
            return false
        }

        return true
    }

    /**
     * fromTo is 1 for normal to UT and 2 for UT to normal. to1 is always the deposit_crypto_ut
     * string whatever the direction.
     */
    private fun addTransfer() {
        var to1: String = AppMain.getAppString(R.string.deposit_crypto_ut)
        var fromTo: Int = 1
        if (walletType === WalletInfo.WalletType.UT) {
            fromTo = 2
        }
        var amount: String = binding.amountInput.getText().toString()
        mTokenPresenter!!.addTransfer(mContext, fromTo, to1, amount, object : ReqCallBack<Any?> {
            override fun onReqSuccess(result: Any?) {
                //划转成功弹窗展示
                confirmTransferDialog?.showTransferSuccess()
                // Posts "REPLY_REFRESH_WALLET_PAGE" so other wallet screens can refresh. Reloading
                // the page info then ends in checkBtn, which clears the entered amount.
                RxBus.getInstance().post("REPLY_REFRESH_WALLET_PAGE", true)
                //刷新页面
                getTransferPageInfo()
            }

            override fun onReqFailed(errorMsg: String?) {
                showToastPopWindow(errorMsg)
                confirmTransferDialog?.showTransferFailed()
            }
        })
    }

    /**
     * Parses through Float, then widens to Double. Text that is not a number, such as "---" or "",
     * gives def instead.
     */
    internal fun parseToDouble(cost: String, def: Double): Double {
        var costf = def
        try {
            costf = cost.toFloat().toDouble()
        } catch (e: NumberFormatException) {
            costf = def
        }

        return costf
    }

    /**
     * 设置已和未设置的按钮
     */
    internal fun setTransferSettingEdited(isEdited: Boolean) {
        if (isEdited) { //已设置
            binding.walletAutoSet.setText(AppMain.getAppString(R.string.wallet_ut_title4_1))
            binding.walletAutoSet.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_20B16C
                )
            )
        } else { //未设置
            binding.walletAutoSet.setText(AppMain.getAppString(R.string.wallet_ut_title4))
            binding.walletAutoSet.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_A1A1A1
                )
            )
        }
    }

    //判断当前页面是否已输入
    fun isCurrentPageEdited(): Boolean {
        return !binding.amountInput.text.isNullOrEmpty()
    }

    /**
     * Shows the guide dialog on walletAutoLayout only until the "transferAuto" flag is saved. Once
     * the flag is set, any existing guide dialog is dismissed and the method returns early.
     * Otherwise it waits for a global layout pass so the anchor view has its size before the
     * dialog is shown.
     */
    private fun showImageTips() {
        val isShow = GTConfig.instance().getBooleanValue("transferAuto", false)
        if (isShow) {
            if (tranDialog != null) {
                val amountDialogs = tranDialog
                amountDialogs?.dismiss()
                tranDialog = null
            }
            return
        }
        // The listener is kept in a field so it can remove itself from the observer once it has
        // run.
        globalLayoutListener =  object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The null check keeps an extra layout pass from opening a second dialog.
                if (tranDialog == null) {
                    tranDialog = GuideDialog(mContext)
                    if (tranDialog?.window != null) {
                        tranDialog?.window!!.setWindowAnimations(android.R.style.Animation)
                    }
                    var viewTemp = tranDialog
                    viewTemp?.setOnDefaultDialogListener(object :
                        GuideDialog.OnDefaultDialogListener {
                        override fun onDefaultClicked(lp: RelativeLayout.LayoutParams) {
                            lp.addRule(RelativeLayout.CENTER_HORIZONTAL)

                        }
                    })
                    viewTemp?.setView(
                        binding.walletAutoLayout, AppMain.getAppString(R.string.transfer_note_info1),
                        GuideDialog.STATE_DEFAULT
                    )

                    viewTemp?.setState(GuideDialog.STATE_DEFAULT)
                    viewTemp?.show()
                    // Saving the flag right after showing makes the guide appear only once across
                    // launches.
                    GTConfig.instance().setBooleanValue("transferAuto", true)
                }

                // Removed after the first layout pass, whether or not a dialog was made.
                binding.walletAutoLayout.viewTreeObserver.removeOnGlobalLayoutListener(
                    globalLayoutListener
                )
            }
        }

        binding.walletAutoLayout.viewTreeObserver
            .addOnGlobalLayoutListener(globalLayoutListener)

    }

    /**
     * Holds the layout listener between registration in showImageTips and its removal.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null


}
