/*
 * Lets the user edit an automatic transfer configuration made of three numeric fields and three
 * checkboxes, loads the current values from the server, and saves edits back through a token
 * presenter. On load, the fetched values become the baseline fields, and the form is filled from
 * them. checkSaveSettingBtnStatus then runs on every text or checkbox change; it compares the form
 * against that baseline through isConfigChanged and range-checks the inputs before it enables the
 * submit button. A separate four-step guide overlay is shown once per installation and can be
 * reopened from the title bar. The presenter must be created in initViewData before any load or
 * save call, because both dereference it with a non-null assertion.
 */
package kt.gw.com.sdk.ui.tab5_sub_transfer.ui_activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver

import androidx.lifecycle.ViewModelProvider

import lib.adapter.click.util.ClickUtil as FastClickUtil
import com.app.sdk.R
import com.app.sdk.databinding.ActivityTransferSettingBinding
import com.base.act.BaseActivity
import com.base.common.AppMain
import com.base.common.GTConfig
import com.base.libs.ReqCallBack

import highlight.guide.state.GuideState
import kt.gw.com.sdk.ui.tab5_sub_transfer.viewmodel.TransferSettingViewModel
import lib.presenter.token.request.TokenPresenter
import lib.widget.dialog.note.CommonNoteDialog
import counter.level.loading.LoadingDialog as LoadingDialogUtil
import constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant.ActivityStack as AppActivityManager

import org.json.JSONObject

import common.guide.dialog.GuideDialog
import util.number.parse.NumberUtil

class TransferSettingActivity : BaseActivity(), View.OnClickListener {
    /**
     * Baseline strings for the three fields, taken from the last server load or successful save;
     * they stay null when the server omits or nulls a key, and isConfigChanged compares the form
     * against them.
     */
    private var preTriggerPercentage: String? = null
    private var preTransferPercentage: String? = null
    private var preDailyTransferUpperLimit: String? = null
    private var mCommonNoteDialog: CommonNoteDialog? = null
    private var warmNoteDialog: CommonNoteDialog? = null
    private var mTokenPresenter: TokenPresenter? = null
    private lateinit var viewModel: TransferSettingViewModel
    /**
     * Set by showLoading and cleared by hideLoading, so that saveAutoTransferConfig ignores taps
     * while a save request is in flight.
     */
    private var isLoading: Boolean = false
    /**
     * Baseline checkbox states. The first two are always set together, because the server sends
     * one shared flag for both of them.
     */
    private var preTriggerPercentageEnable: Boolean = false
    private var preTransferPercentageEnable: Boolean = false
    private var preDailyTransferUpperLimitEnable: Boolean = false

    private var _binding: ActivityTransferSettingBinding? = null
    /**
     * Inflates the binding on first access and caches it; onDestroy clears the cache.
     */
    private val binding: ActivityTransferSettingBinding
        get() {
            if (_binding == null) {
                _binding = ActivityTransferSettingBinding.inflate(layoutInflater)
            }
            return _binding!!
        }

    open override fun getLayoutView(): Int = R.layout.activity_transfer_setting


    override fun initLayoutView() {
        // The view model is obtained before setContentView because the range filters and text
        // watchers below are attached through it.
        viewModel = ViewModelProvider(this)[TransferSettingViewModel::class.java]
        setContentView(binding.getRootLayout())
        binding.commonTitleBar.setAppTitle(R.string.system_auto_transfer_setting_title)
        binding.commonTitleBar.rightIcon.setImageResource(R.mipmap.guide_and_illustrate_bubble)
        // A back tap with unsaved edits asks for confirmation through showWarmNoteDialog instead
        // of closing. The right icon reopens the guide from step 1, but only when no guide dialog
        // is already showing.
        binding.commonTitleBar.setBtnClickListener { id ->
            if (id == R.id.title_left_btn) {
                if (isConfigChanged()) {
                    showWarmNoteDialog()
                } else {
                    finish()
                }
            } else if (id == R.id.title_right_btn) {
                showImageTipIndex(1)
            }
        }
        // The first field is bounded to 110..550 and the second to 1..100, the same bounds that
        // checkSaveSettingBtnStatus enforces. The first callback unchecks both linked boxes only
        // when the other field is also empty; each remaining callback checks both boxes.
        viewModel.setRangeFilter(binding.etItemTitle1, 110, 550, {
            if (binding.etItemTitle2.text.toString().isEmpty()) {
                binding.cbItemValue1.isChecked = false
                binding.cbItemValue2.isChecked = false
            }
        }, {
            binding.cbItemValue1.isChecked = true
            binding.cbItemValue2.isChecked = true
        }, {
            binding.cbItemValue1.isChecked = true
            binding.cbItemValue2.isChecked = true
        }, {
            binding.cbItemValue1.isChecked = true
            binding.cbItemValue2.isChecked = true
        })
        viewModel.setRangeFilter(binding.etItemTitle2, 1, 100, {
            if (binding.etItemTitle1.text.toString().isEmpty()) {
                binding.cbItemValue1.isChecked = false
                binding.cbItemValue2.isChecked = false
            }
        }, {
            binding.cbItemValue1.isChecked = true
            binding.cbItemValue2.isChecked = true
        }, {
            binding.cbItemValue1.isChecked = true
            binding.cbItemValue2.isChecked = true
        }, {
            binding.cbItemValue1.isChecked = true
            binding.cbItemValue2.isChecked = true
        })
        viewModel.addTextWatcher(binding.etItemTitle1) { checkSaveSettingBtnStatus() }
        viewModel.addTextWatcher(binding.etItemTitle2) { checkSaveSettingBtnStatus() }
        viewModel.addTextWatcher(binding.etItemTitle3) { checkSaveSettingBtnStatus() }
        binding.tvSubmit.setOnClickListener(this)
        binding.tvItemTitle1.setOnClickListener(this)
        binding.tvItemTitle2.setOnClickListener(this)
        binding.tvItemTitle3.setOnClickListener(this)
        // The first two checkboxes mirror each other on click, so they are always toggled as a
        // pair; this matches the single shared flag that is loaded and saved for them.
        binding.cbItemValue1.setOnClickListener { binding.cbItemValue2.isChecked = binding.cbItemValue1.isChecked }
        binding.cbItemValue2.setOnClickListener { binding.cbItemValue1.isChecked = binding.cbItemValue2.isChecked }
        // Checkbox changes re-evaluate the submit button. getAutoTransferConfig temporarily swaps
        // these listeners out while it restores the loaded state.
        binding.cbItemValue1.setOnCheckedChangeListener { buttonView, isChecked -> checkSaveSettingBtnStatus() }
        binding.cbItemValue2.setOnCheckedChangeListener { buttonView, isChecked -> checkSaveSettingBtnStatus() }
        binding.cbItemValue3.setOnCheckedChangeListener { buttonView, isChecked -> checkSaveSettingBtnStatus() }
        setDealTouchEvent(false)
    }


    override fun initViewData() {
        mTokenPresenter = TokenPresenter(mContext)
        getAutoTransferConfig()
        checkSaveSettingBtnStatus()
    }

    override fun onStart() {
        super.onStart()
        showImageTips()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tv_submit) {
            saveAutoTransferConfig()
        } else if (id == R.id.tv_item_title_1) {
            val title = AppMain.getAppString(R.string.transfer_setting_note_title1, binding.etItemTitle1.text.toString())
            val content = AppMain.getAppString(R.string.transfer_setting_note_info1)
            showNotesDialog(title, content)
        } else if (id == R.id.tv_item_title_2 || id == R.id.tv_item_title_2_1) {
            val title = AppMain.getAppString(R.string.transfer_setting_note_title2, binding.etItemTitle2.text.toString())
            val content = AppMain.getAppString(R.string.transfer_setting_note_info2)
            showNotesDialog(title, content)
        } else if (id == R.id.tv_item_title_3 || id == R.id.tv_item_unit) {
            val title = AppMain.getAppString(R.string.transfer_setting_note_title3, binding.etItemTitle3.text.toString())
            val content = AppMain.getAppString(R.string.transfer_setting_item_desc_3)
            showNotesDialog(title, content)
        }
    }

    /**
     * Enables the submit button, by swapping its background and attaching or removing its click
     * listener, only when the form differs from the baseline and the required fields are in range.
     * The first field must be within 110..550 and the second within 1..100. The third, 1..999999,
     * is checked only while the third box is ticked. For example, "200", "50", an empty third
     * field and the third box unticked enable the button, and ticking the third box disables it
     * again. Each field's text is then darkened when its box is ticked and greyed when it is not.
     */
    fun checkSaveSettingBtnStatus() {
        val p1 = binding.etItemTitle1.text.toString()
        val p2 = binding.etItemTitle2.text.toString()
        val p3 = binding.etItemTitle3.text.toString()


        // An unchanged form always leaves the button disabled, even if its values are valid, so
        // re-saving the same configuration is not possible.
        if (!isConfigChanged()) {
            binding.tvSubmit.setBackgroundResource(R.drawable.common_big_btn_bg_untext)
            binding.tvSubmit.setOnClickListener(null)
            return
        }
        if (binding.cbItemValue3.isChecked) {
            if (!TextUtils.isEmpty(p1) && !TextUtils.isEmpty(p2) && !TextUtils.isEmpty(p3)
                && NumberUtil.parseNumber(p1) in 110..550
                && NumberUtil.parseNumber(p2) in 1..100
                && NumberUtil.parseNumber(p3) in 1..999999
            ) {
                binding.tvSubmit.setBackgroundResource(R.drawable.common_big_btn_bg)
                binding.tvSubmit.setOnClickListener(this)
            } else {
                binding.tvSubmit.setBackgroundResource(R.drawable.common_big_btn_bg_untext)
                binding.tvSubmit.setOnClickListener(null)
            }
        } else {
            if (!TextUtils.isEmpty(p1) && !TextUtils.isEmpty(p2)
                && NumberUtil.parseNumber(p1) in 110..550
                && NumberUtil.parseNumber(p2) in 1..100
            ) {
                binding.tvSubmit.setBackgroundResource(R.drawable.common_big_btn_bg)
                binding.tvSubmit.setOnClickListener(this)
            } else {
                binding.tvSubmit.setBackgroundResource(R.drawable.common_big_btn_bg_untext)
                binding.tvSubmit.setOnClickListener(null)
            }
        }


        if (binding.cbItemValue1.isChecked) {
            binding.etItemTitle1.setTextColor(Color.parseColor("#222222"))
        } else {
            binding.etItemTitle1.setTextColor(Color.parseColor("#666666"))
        }

        if (binding.cbItemValue2.isChecked) {
            binding.etItemTitle2.setTextColor(Color.parseColor("#222222"))
        } else {
            binding.etItemTitle2.setTextColor(Color.parseColor("#666666"))
        }
        if (binding.cbItemValue3.isChecked) {
            binding.etItemTitle3.setTextColor(Color.parseColor("#222222"))
        } else {
            binding.etItemTitle3.setTextColor(Color.parseColor("#666666"))
        }
    }


    override fun showLoading() {
        binding.signInProgress.visibility = View.VISIBLE
        // The button text is blanked so that the progress indicator shows in its place;
        // hideLoading restores the label.
        binding.tvSubmit.text = ""
        isLoading = true
    }

    override fun hideLoading() {
        binding.signInProgress.visibility = View.INVISIBLE
        binding.tvSubmit.text = AppMain.getAppString(R.string.transfer_setting_btn)
        isLoading = false
    }

    /**
     * 显示TIPS
     */
    private fun showNotesDialog(title: String, content: String) {
        val builder = CommonNoteDialog.Builder()
        builder.setTitle(title)
        builder.setContent(content)
        builder.setRightButton(AppMain.getAppString(R.string.btn_know))
        // Dialogs are built on whatever activity is on top of the activity stack, cast to
        // BaseActivity.
        val activity = AppActivityManager.getInstance().topActivity as BaseActivity
        mCommonNoteDialog = builder.build(activity)
        mCommonNoteDialog!!.show()
    }

    private fun showWarmNoteDialog() {
        val builder = CommonNoteDialog.Builder()
        builder.setTitle(AppMain.getAppString(R.string.transfer_setting_warm_note_title))
        builder.setContent(AppMain.getAppString(R.string.transfer_setting_warm_note_content))
        builder.setLeftButton(AppMain.getAppString(R.string.transfer_setting_warm_note_left))
        builder.setRightButton(AppMain.getAppString(R.string.transfer_setting_warm_note_right))
        builder.setType(CommonNoteDialog.Builder.DialogType.TWO_BUTTONS)
        val activity = AppActivityManager.getInstance().topActivity as BaseActivity
        warmNoteDialog = builder.build(activity)
        // The left button discards the edits and closes the screen; the right button only
        // dismisses the dialog, so the user keeps editing.
        warmNoteDialog!!.setClickListener { id ->
            if (id == R.id.tv_dialog_btn_left) {
                warmNoteDialog!!.dismiss()
                warmNoteDialog = null
                finish()
            } else if (id == R.id.tv_dialog_btn_right) {
                warmNoteDialog!!.dismiss()
                warmNoteDialog = null
            }
        }
        warmNoteDialog!!.show()
    }

    /**
     * 获取当前划转配置
     */
    private fun getAutoTransferConfig() {
        // Both the success and the failure path call hideLoading on the same dialog utility to end
        // the loading display.
        LoadingDialogUtil.oOoo0o(mContext)
        mTokenPresenter!!.requestAutoConfig(mContext, object : ReqCallBack<Any?> {
            override fun onReqSuccess(any: Any?) {
                LoadingDialogUtil.hideLoading()
                // Each key is read only when present and non-null, so a missing key keeps the
                // previous baseline, which is null on first load.
                val jsonObject = any as JSONObject?
                if (jsonObject != null) {
                    if (!jsonObject.isNull("triggerPercentage")) {
                        preTriggerPercentage = jsonObject.optString("triggerPercentage", "")
                    }
                    if (!jsonObject.isNull("transferPercentage")) {
                        preTransferPercentage = jsonObject.optString("transferPercentage", "")
                    }
                    if (!jsonObject.isNull("dailyTransferUpperLimit")) {
                        preDailyTransferUpperLimit = jsonObject.optString("dailyTransferUpperLimit", "")
                    }
                    if (!jsonObject.isNull("triggerPercentageEnable")) {
                        // Only the exact string "1" counts as enabled; any other value, such as
                        // "true", clears both linked boxes.
                        if (jsonObject.optString("triggerPercentageEnable", "0")
                                .equals("1")
                        ) {
                            preTriggerPercentageEnable = true
                            binding.cbItemValue1.isChecked = true
                            preTransferPercentageEnable = true
                            binding.cbItemValue2.isChecked = true
                        } else {
                            preTriggerPercentageEnable = false
                            binding.cbItemValue1.isChecked = false
                            preTransferPercentageEnable = false
                            binding.cbItemValue2.isChecked = false
                        }
                    }
                    if (!jsonObject.isNull("dailyTransferUpperLimitEnable")) {
                        if (jsonObject.optString("dailyTransferUpperLimitEnable", "0")
                                .equals("1")
                        ) {
                            preDailyTransferUpperLimitEnable = true
                            binding.cbItemValue3.isChecked = true
                        } else {
                            preDailyTransferUpperLimitEnable = false
                            binding.cbItemValue3.isChecked = false
                        }
                    }
                }
                // setText with a null baseline leaves the field empty. isConfigChanged's first
                // check treats that case, with all three baselines null, as unchanged.
                binding.etItemTitle1.setText(preTriggerPercentage)
                binding.etItemTitle2.setText(preTransferPercentage)
                binding.etItemTitle3.setText(preDailyTransferUpperLimit)
                // No-op listeners replace the real ones so that restoring the checkbox states does
                // not trigger checkSaveSettingBtnStatus mid-restore. The button is then forced to
                // disabled, and the real listeners are reattached last.
                binding.cbItemValue1.setOnCheckedChangeListener { buttonView, isChecked -> }
                binding.cbItemValue2.setOnCheckedChangeListener { buttonView, isChecked -> }
                binding.cbItemValue3.setOnCheckedChangeListener { buttonView, isChecked -> }
                binding.cbItemValue1.isChecked = preTriggerPercentageEnable
                binding.cbItemValue2.isChecked = preTransferPercentageEnable
                binding.cbItemValue3.isChecked = preDailyTransferUpperLimitEnable
                binding.tvSubmit.setBackgroundResource(R.drawable.common_big_btn_bg_untext)
                binding.tvSubmit.setOnClickListener(null)
                binding.cbItemValue1.setOnCheckedChangeListener { buttonView, isChecked -> checkSaveSettingBtnStatus() }
                binding.cbItemValue2.setOnCheckedChangeListener { buttonView, isChecked -> checkSaveSettingBtnStatus() }
                binding.cbItemValue3.setOnCheckedChangeListener { buttonView, isChecked -> checkSaveSettingBtnStatus() }
            }

            // On failure the baselines and form keep whatever values they had, and no message is
            // shown.
            override fun onReqFailed(failMassage: String?) {
                LoadingDialogUtil.hideLoading()
            }
        })
    }

    /**
     * 保存自动划转配置
     */
    private fun saveAutoTransferConfig() {
        // The save event is logged before the fast-click and loading guards, so ignored repeat
        // taps are still logged.
        mTokenPresenter!!.logEvent(TokenPresenter.Event.TRANSFER_SETTING_SAVE)
        if (FastClickUtil.isFastClick() || isLoading) {
            return
        }
        if (mTitleBar != null) {
            hideKeyboard(binding.commonTitleBar.windowToken)
        }
        showLoading()
        val p1 = binding.etItemTitle1.text.toString()
        val p2 = binding.etItemTitle2.text.toString()
        val p3 = binding.etItemTitle3.text.toString()
        var state1Enable = "0"
        // The shared flag is sent as "1" only when both linked boxes are ticked. Because the two
        // boxes mirror each other on click, a mismatch would send "0".
        if (binding.cbItemValue2.isChecked == binding.cbItemValue1.isChecked) {
            if (binding.cbItemValue1.isChecked) {
                state1Enable = "1"
            }
        }
        val state2Enable = if (binding.cbItemValue3.isChecked) "1" else "0"
        // The raw field strings are sent unparsed, exactly as typed.
        mTokenPresenter!!.saveConfig(
            mContext,
            p1,
            p2,
            p3,
            state1Enable,
            state2Enable,
            object : ReqCallBack<Any?> {
                override fun onReqSuccess(any: Any?) {
                    // After a successful save, a per-phone "hasCloseTransfer" flag is cleared in
                    // the shared config, the text baselines are updated, and the screen closes
                    // after a toast. The checkbox baselines are not updated, but the screen closes
                    // anyway.
                    GTConfig.instance().setBooleanByPhoneValue("hasCloseTransfer", false)
                    hideLoading()
                    preTriggerPercentage = p1
                    preTransferPercentage = p2
                    preDailyTransferUpperLimit = p3
                    showToastPopWindow(AppMain.getAppString(R.string.transfer_setting_tip2))
                    finish()
                }

                // On failure the screen stays open with the edits intact, and the server's message
                // is shown as a toast.
                override fun onReqFailed(failMassage: String?) {
                    hideLoading()
                    showToastPopWindow(failMassage)
                }
            })
    }

    /***************************************************引导层*****************************************************************/

    var tranDialog: GuideDialog? = null
    /**
     * This one-shot layout listener removes itself after its first call, so the guide is not
     * reopened on later layout passes.
     */
    private var listener1: ViewTreeObserver.OnGlobalLayoutListener? = null
    private fun showImageTips() {
        // The stored flag is set only by finishing step 4 or by closing the guide. Until then, the
        // guide starts again on each onStart.
        if (GTConfig.instance().getBooleanValue("transferSettingGuide1", false)) {
            //初始化过了
            if (tranDialog != null) {
                tranDialog!!.dismiss()
                tranDialog = null
            }
        } else {
            // Waiting for a global layout pass lets the guide anchor views have measured positions
            // before the overlay is drawn on them.
            listener1 = ViewTreeObserver.OnGlobalLayoutListener {
                showImageTipIndex(1)
                binding.etItemTitle1.viewTreeObserver.removeOnGlobalLayoutListener(listener1)
            }
            binding.etItemTitle1.viewTreeObserver.addOnGlobalLayoutListener(listener1)
        }
    }

    /**
     * Shows guide step index out of four, anchored to the vGuide view for that step. The early
     * return when tranDialog already exists prevents stacking a second overlay, for example if the
     * title-bar icon is tapped while the guide is open. Any index other than 1, 2 or 3 renders
     * step 4.
     */
    private fun showImageTipIndex(index: Int) {
        if (tranDialog == null) {
            tranDialog = GuideDialog(mContext)
        } else {
            return
        }
        if (tranDialog!!.window != null) {
            tranDialog!!.window!!.setWindowAnimations(android.R.style.Animation)
        }
        tranDialog?.let { dialog ->
            val step = String.format("%d/4", index)
            if (index == 1) {
                dialog.showGuide(
                    binding.vGuide1,
                    AppMain.getAppString(R.string.system_transfer_setting_title),
                    AppMain.getAppString(R.string.transfer_setting_guide1),
                    step,
                    "",
                    AppMain.getAppString(R.string.btn_next),
                    GuideState.STATE_DEFAULT
                )
            } else if (index == 2) {
                dialog.showGuide(
                    binding.vGuide2,
                    AppMain.getAppString(R.string.system_transfer_setting_title),
                    AppMain.getAppString(R.string.transfer_setting_guide2),
                    step,
                    AppMain.getAppString(R.string.btn_back_step),
                    AppMain.getAppString(R.string.btn_next),
                    GuideState.STATE_LOADING
                )
            } else if (index == 3) {
                dialog.showGuide(
                    binding.vGuide3,
                    AppMain.getAppString(R.string.system_transfer_setting_title),
                    AppMain.getAppString(R.string.transfer_setting_guide3),
                    step,
                    AppMain.getAppString(R.string.btn_back_step),
                    AppMain.getAppString(R.string.btn_next),
                    GuideState.STATE_LOADING
                )
            } else {
                dialog.showGuide(
                    binding.vGuide4,
                    AppMain.getAppString(R.string.system_transfer_setting_title),
                    AppMain.getAppString(R.string.transfer_setting_guide4),
                    step,
                    AppMain.getAppString(R.string.btn_back_step),
                    AppMain.getAppString(R.string.btn_finish),
                    GuideState.STATE_LOADING
                )
            }
            // Tapping right on step 4 stores the completed flag before the dismissal logic below,
            // which then ends the guide.
            dialog.setClickListener { id ->
                if (index == 4 && id == R.id.tv_btn_right) {
                    GTConfig.instance().setBooleanValue(
                        "transferSettingGuide1",
                        true
                    )
                }
                // tranDialog is cleared before the recursive call so that the early-return guard
                // lets the neighbouring step open. Left moves back from steps 2 to 4, and right
                // moves forward from steps 1 to 3.
                if (id == R.id.tv_btn_left) {
                    dialog.dismiss()
                    tranDialog = null
                    if (2 <= index && index < 5) {
                        showImageTipIndex(index - 1)
                    }
                } else if (id == R.id.tv_btn_right) {
                    dialog.dismiss()
                    tranDialog = null
                    if (index < 4) {
                        showImageTipIndex(index + 1)
                    }
                } else if (id == R.id.iv_close) {
                    dialog.dismiss()
                    tranDialog = null
                    GTConfig.instance().setBooleanValue("transferSettingGuide1", true)
                }
            }
            dialog.show()
        }
    }

    /***************************************************引导层*****************************************************************/
    private fun isConfigChanged(): Boolean {
        // Handles an empty server config: with all three baselines null, all fields empty and the
        // boxes matching their baseline flags, the form counts as unchanged. Without this check,
        // the comparison below would see null against "" and report a change.
        if (preTriggerPercentage == null && preTransferPercentage == null && preDailyTransferUpperLimit == null && binding.etItemTitle1.text.toString().isEmpty() && binding.etItemTitle2.text.toString().isEmpty() && binding.etItemTitle3.text.toString().isEmpty() && preTriggerPercentageEnable == binding.cbItemValue1.isChecked && preTransferPercentageEnable == binding.cbItemValue2.isChecked && preDailyTransferUpperLimitEnable == binding.cbItemValue3.isChecked) {
            return false
        }
        // Uses exact string comparison, so "200" and "200.0" count as different. A single null
        // baseline facing an empty field also counts as a change, because only the all-empty case
        // is handled above.
        return !(preTriggerPercentage == binding.etItemTitle1.text.toString() && preTransferPercentage == binding.etItemTitle2.text.toString() && preDailyTransferUpperLimit == binding.etItemTitle3.text.toString() && preTriggerPercentageEnable == binding.cbItemValue1.isChecked && preTransferPercentageEnable == binding.cbItemValue2.isChecked && preDailyTransferUpperLimitEnable == binding.cbItemValue3.isChecked)
    }
}
