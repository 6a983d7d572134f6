/*
 * Hosts the transfer screen. It reads the wallet type from the launching intent, shows a
 * TransferFragment built for it, and wires the title bar buttons. The left title button asks the
 * fragment whether the page was edited and, if so, shows a confirmation dialog instead of closing,
 * while the back key closes at once. The second right button fetches the wallet guide news list
 * and shows its titles in a popup whose entries open the matching detail page. The other right
 * button opens the transfer history.
 */
package kt.gw.com.sdk.ui.tab5_sub_transfer.ui_activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent

import com.app.sdk.R
import com.base.act.BaseActivity
import com.base.common.ActivityManager
import com.base.common.AppMain
import com.base.common.NetUtil
import com.base.libs.DataItemResult
import com.base.libs.ReqCallBack

import kt.gw.com.sdk.ui.tab5_sub_transfer.ui_fragment.TransferFragment
import kt.gw.com.sdk.ui.tab5_sub_transfer.view.GuideTypePopWindow

import project.insist.bury.BearExpose

import user.record.list.history.HistoryActivity

import rifle.increasingly.CarTouch.StatisticsParticipant.StatisticsParticipant_2

class TransferActivity : BaseActivity() {
    private var walletType = BearExpose.WalletType.NONE
    private var transferFragment: TransferFragment? = null
    private var warmNoteDialog: rifle.increasingly.CarTouch.StatisticsParticipant.StatisticsParticipant_2? =
        null

    override fun setActivityParam() {
        val intent = getIntent()
        if (intent != null) {
            // If an intent exists, it must carry walletType. A missing extra yields null, and the
            // cast to the non-null type then throws.
            this.walletType = getIntent().getSerializableExtra("walletType") as BearExpose.WalletType
        }
    }

    override fun getLayoutView(): Int {
        return R.layout.activity_transfer
    }

    override fun initLayoutView() {
        mTitleBar.setAppTitle(R.string.transfer_inter_title4)
        mTitleBar.setRightResource2(R.mipmap.guide_and_illustrate_bubble, 0)
        mTitleBar.setRightResource(R.mipmap.record_and_detail, 0)
        mTitleBar.setBtnClickListener { btnId ->
            if (btnId == R.id.title_left_btn) {
                // Depends on initViewData having run showTransferFragment first, since the !!
                // throws while the fragment is null.
                if (this@TransferActivity.transferFragment!!.isCurrentPageEdited()) {
                    this@TransferActivity.showWarmNoteDialog()
                } else {
                    this@TransferActivity.finishAndRefresh()
                }
            } else if (btnId == R.id.title_right_btn2) {
                this@TransferActivity.loadData(0)
            } else if (btnId == R.id.title_right_btn) {
                ActivityManager.toHistoryActivity(
                    this@TransferActivity,
                    HistoryActivity.Type.TRANSFER
                )
            }
        }
    }

    override fun initViewData() {
        showTransferFragment()
    }

    private fun finishAndRefresh() {
        finish()
    }

    private fun showTransferFragment() {
        mCurrentTag = "TransferFragment"
        // Reuses a fragment already registered under this tag, so a second instance is not added.
        // A new one is built for walletType only when none exists.
        this.transferFragment =
            this.mFragmentManager.findFragmentByTag(this.mCurrentTag) as TransferFragment?
        if (this.transferFragment == null) {
            this.transferFragment =
                TransferFragment.newInstance(this.walletType)
        }
        showFragment(this.transferFragment)
    }

    private fun loadData(flag: Long) {
        NetUtil().getNewsList2(
            this,
            common.support.news.config.NewsConstants.WALLET_GUIDE,
            15,
            flag,
            "",
            object : ReqCallBack<Any?> {
                override fun onReqSuccess(obj: Any?) {
                    val finalDatas = obj as DataItemResult?
                    if (finalDatas != null) {
                        this@TransferActivity.showTypePop(finalDatas)
                    }
                }

                // Failures are ignored, so a failed request shows no popup and no message.
                override fun onReqFailed(err: String?) {}
            })
    }

    internal fun showTypePop(finalDatas: DataItemResult) {
        var typestr: Array<String?>
        val list = finalDatas.dataCount
        // Titles keep item order, so the index the popup reports maps straight back to getItem.
        // With zero items, the popup gets an empty array.
        typestr = arrayOfNulls(list)
        for (i in 0 until list) {
            typestr[i] = finalDatas.getItem(i).getString("title")
        }
        val pop = GuideTypePopWindow(
            this.mContext as Activity,
            this.mTitleBar.aJr,
            -1,
            typestr,
            { type, detail ->
                val item = finalDatas.getItem(type)
                ActivityManager.showNewsDetailActivity(
                    this@TransferActivity.mContext as Activity,
                    item.getString("title"),
                    item,
                    java.lang.String.valueOf(common.support.news.config.NewsConstants.WALLET_GUIDE)
                )
            })
        pop.popWindow.setBackgroundDrawable(BitmapDrawable(AppMain.getApp().resources, null as Bitmap?))
        pop.showAtLocation(this.mTitleBar.aJr, { _, _ -> intArrayOf(2, 2) })
    }

    private fun showWarmNoteDialog() {
        val builder = StatisticsParticipant_2.ObleTro_3()
        builder.OOo(AppMain.getAppString(R.string.transfer_setting_warm_note_title))
        builder.oO0OoooO(AppMain.getAppString(R.string.transfer_setting_warm_note_content))
        builder.O00O00O0(AppMain.getAppString(R.string.transfer_setting_warm_note_left))
        builder.OOoOoOo(AppMain.getAppString(R.string.transfer_setting_warm_note_right))
        builder.o000oOO0(StatisticsParticipant_2.ObleTro_3.ObleTro_4.aye)
        // The dialog is built on whichever activity is on top of the stack, and the cast throws if
        // that activity is not a BaseActivity.
        val act = constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant.ActivityStack.getInstance()
            .getTopActivity() as BaseActivity
        this.warmNoteDialog =
            builder.o00oOOOO(act)
        // The left button closes the dialog and finishes this activity, and the right button only
        // closes the dialog. Both clear the field, so each new tap builds a fresh dialog.
        this.warmNoteDialog!!.setClickListener { btnId ->
            if (btnId == R.id.tv_dialog_btn_left) {
                this@TransferActivity.warmNoteDialog!!.dismiss()
                this@TransferActivity.warmNoteDialog = null
                this@TransferActivity.finish()
            } else if (btnId == R.id.tv_dialog_btn_right) {
                this@TransferActivity.warmNoteDialog!!.dismiss()
                this@TransferActivity.warmNoteDialog = null
            }
        }
        this.warmNoteDialog!!.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Key code 4 is the back key, which finishes without the edited-page check. Returning
            // true for every key consumes all key presses here.
            4 -> finishAndRefresh()
        }
        return true
    }
}
