/*
 * Hosts the wallet transfer screen: it inflates a view binding, shows a single WalletFragment, and
 * wires the title bar plus two icons. The guide icon loads a page of wallet-guide articles over
 * the network and lists their titles in a popup anchored to the icon. Picking a title opens that
 * article's detail screen. The record icon opens the transfer history list.
 */
package kt.gw.com.sdk.ui.tab5_sub_transfer.ui_activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import com.ui.binding.layout.ActivityTransferBinding
import com.app.sdk.R
import com.base.act.BaseActivity
import com.base.common.ActivityManager
import com.base.common.AppMain
import com.base.common.NetUtil
import com.base.libs.DataItemResult
import com.base.libs.ReqCallBack

import common.support.news.config.NewsConstants
import user.record.list.history.HistoryActivity

import kt.gw.com.sdk.ui.tab5_sub_transfer.ui_fragment.WalletFragment
import kt.gw.com.sdk.ui.tab5_sub_transfer.view.GuideTypePopWindow

class WalletActivity : BaseActivity() {

    /**
     * Backing field for the lazily created binding, so both setContentView and later view lookups
     * share one inflated layout.
     */
    private var _binding: ActivityTransferBinding? = null
    /**
     * Inflates on first access and caches the result; any access before layoutInflater is usable
     * would fail.
     */
    private val binding: ActivityTransferBinding get() {
        if (_binding == null) _binding = ActivityTransferBinding.inflate(layoutInflater)
        return _binding!!
    }

    private var waFragment: WalletFragment? = null

    override fun getLayoutView(): Int = R.layout.activity_transfer

    /**
     * Ignores the resource id the base class passes and installs the binding's root instead, so
     * the views reached through binding are the ones on screen.
     */
    override fun setContentView(layoutResId: Int) {
        setContentView(binding.rootLayout)
    }

    override fun setActivityParam() {

    }

    override fun initLayoutView() {
        mTitleBar.setAppTitle(R.string.wallet_ut_title)

        mTitleBar.setBtnClickListener { again_view ->
            when (again_view) {
                R.id.title_left_btn -> finish()
            }
        }

        binding.ivGuide.setOnClickListener {
            loadData(0)
        }

        binding.ivRecord.setOnClickListener {
            ActivityManager.toHistoryActivity(this, HistoryActivity.Type.TRANSFER)
        }
    }

    override fun initViewData() {

        showTransferFragment()
    }

    private fun showTransferFragment() {
        // Reuses a fragment already registered under this tag, so a recreated activity does not
        // add a second copy.
        mCurrentTag = "WalletFragment"
        waFragment =
            mFragmentManager.findFragmentByTag(mCurrentTag) as WalletFragment?
        if (waFragment == null) {
            waFragment = WalletFragment.newInstance()
        }
        showFragment(waFragment)
    }

    /**
     * Requests up to 15 wallet-guide items for the given page; a null result or a failed request
     * shows nothing.
     */
    private fun loadData(page: Long) {
        NetUtil().getNewsList2(this, NewsConstants.WALLET_GUIDE, 15, page, "",object: ReqCallBack<Any> {
            override fun onReqSuccess(result: Any?) {
                val dataItemResult = result as DataItemResult?
                if (dataItemResult != null) {
                    showTypePop(dataItemResult)
                }
            }
            override fun onReqFailed(errorMsg: String?) {}
        })
    }

    // 显示选择设置菜单
    private fun showTypePop(refresRet: DataItemResult) {
        val type_arr = arrayOfNulls<String>(refresRet.dataCount)
        for (i in 0 until refresRet.dataCount) {
            val dataListDetail = refresRet.getItem(i)
            val title = dataListDetail.getString("title")
            type_arr[i] = title
        }
        // The callback's position indexes the same result the titles came from, so title i opens
        // item i.
        val popType = GuideTypePopWindow(mContext as Activity, binding.ivGuide, -1, type_arr) { position, which ->
            val dataListDetail = refresRet.getItem(position)
            ActivityManager.showNewsDetailActivity(
                mContext as Activity, dataListDetail.getString("title"),
                dataListDetail,
                NewsConstants.WALLET_GUIDE.toString()
            )
        }
        // An empty bitmap drawable gives the popup a blank background.
        popType.popWindow.setBackgroundDrawable(BitmapDrawable(AppMain.getApp().resources, null as Bitmap?))
        popType.show(binding.ivGuide)
    }

}
