/*
 * Lets the user view and reorder two groups of home entries, "my" channels and other channels, in
 * a 4-column grid with drag support from ItemTouchHelper. initViewData loads each list from
 * GTConfig under mCurLoginPhone plus a companion suffix. When nothing is stored, or the account
 * type is 0, it falls back to configTypesDeal's oooO0O and o000Oo. It then builds a ChannelAdapter
 * from both lists. The title bar's right button toggles the adapter's edit mode, and leaving edit
 * mode writes both lists back as JSON. HomeAccountView reads the same "_homeSort" key. Leaving
 * through the back key or the left button sets result code 205.
 */
package kt.gw.com.sdk.ui.tab1_main

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.sdk.ui.databinding.ActivityHomeMoreBinding as CarTouch_2
import com.app.sdk.R
import com.base.common.AppMain
import com.base.common.GTConfig
import com.base.libs.DataItemDetail
import com.base.libs.DataItemResult
import io.reactivex.android.schedulers.AndroidSchedulers
import kt.com.base.act.BaseViewBindingActivity
import org.json.JSONArray

class HomeMoreActivity : BaseViewBindingActivity<CarTouch_2>() {
    /**
     * Supplies the default lists and handles item clicks.
     */
    private val configTypesDeal = fitness.flower.CarTouch.DataHelper()
    companion object {
        // Suffixes appended to mCurLoginPhone, so each login keeps its own saved order;
        // "_homeSort" must match the literal key that HomeAccountView.refreshData reads.
        const val KEY_HOME_SORT_SHORTCUTS = "_homeSort"
        const val KEY_HOME_SORT_OTHERS = "_homeSort_Other"
    }
    /**
     * 我的频道适配器
     */
    var adapter: ChannelAdapter? = null

    /**
     * The click handler uses adapter!!, which is only assigned in initViewData.
     */
    override fun initLayoutView() {
        (getBinding() as CarTouch_2).commonTitleBar.setAppTitle(AppMain.getAppString(R.string.home_more_title))
        (getBinding() as CarTouch_2).commonTitleBar.setLeftResource("")
        (getBinding() as CarTouch_2).commonTitleBar.aJq.setTextColorValue(
            ContextCompat.getColor(
                this, R.color.color_k
            ), ContextCompat.getColor(this, R.color.color_k)
        )
        (getBinding() as CarTouch_2).commonTitleBar.setRightResource(0, R.string.edit)
        // For account type 0 the edit button is hidden, so no order is saved here; both loaders
        // also ignore stored order for that type.
        if (GTConfig.instance().getAccountType() == 0) {
            (getBinding() as CarTouch_2).commonTitleBar.setRightButton(false)
        }
        (getBinding() as CarTouch_2).commonTitleBar.setBtnClickListener { id ->
            if (id == R.id.title_left_btn) {
                // Same result code as the back key in onKeyDown.
                setResult(205)
                finish()
            } else if (id == R.id.title_right_btn) {
                // The first tap enters edit mode and relabels the button to "finish"; the next tap
                // tries to save.
                if (!adapter!!.isEditMode) {
                    adapter!!.enableEditMode(true)
                    (getBinding() as CarTouch_2).commonTitleBar.setRightResource(
                        0,
                        R.string.finish
                    )
                    (getBinding() as CarTouch_2).commonTitleBar.setAppTitle(AppMain.getAppString(R.string.edit))
                } else {
                    // Saving needs at least 7 entries in my channels. With 6 the toast is shown
                    // and edit mode stays on, so nothing is written.
                    if (adapter!!.mMyChannelItems.size >= 7) {
                        // Both lists are written only when my channels serialize to a non-empty
                        // string. Edit mode ends once the count check passes, whether or not
                        // anything was written.
                        if (DataItemResult.getJsonString(adapter!!.mMyChannelItems) != "") {
                            GTConfig.instance().setStringValue(
                                GTConfig.instance().mCurLoginPhone + KEY_HOME_SORT_SHORTCUTS,
                                DataItemResult.getJsonString(adapter!!.mMyChannelItems)
                            )
                            GTConfig.instance().setStringValue(
                                GTConfig.instance().mCurLoginPhone + KEY_HOME_SORT_OTHERS,
                                DataItemResult.getJsonString(adapter!!.mOtherChannelItems)
                            )
                        }
                        adapter!!.enableEditMode(false)
                        (getBinding() as CarTouch_2).commonTitleBar.setRightResource(
                            0,
                            R.string.edit
                        )
                        (getBinding() as CarTouch_2).commonTitleBar.setAppTitle(
                            AppMain.getAppString(R.string.home_more_title)
                        )
                    } else {
                        moral.CarTouch.ObleTro.ObleTro.ToastUtil.O00oooOo(
                            mContext, AppMain.getAppString(R.string.home_more_fun)
                        )
                    }
                }
            }
        }
    }

    override fun initViewData() {
        // Four columns, matching the full-row span of 4 returned by the span lookup below.
        val manager = GridLayoutManager(this, 4) //创建并设置LayoutManager
        (getBinding() as CarTouch_2).rvHomeMore.setLayoutManager(manager)
        // The callback drives drag moves, and the same helper is later handed to the adapter.
        val callback: ItemTouchHelper.Callback =
            kt.gw.com.sdk.ui.tab1_main.ObleTro.ObleTro.ItemMoveCallback()
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView((getBinding() as CarTouch_2).rvHomeMore)
        var myChannelList: MutableList<DataItemDetail> = mutableListOf()

        // Same rule as HomeAccountView: use the default list when nothing is stored or the account
        // type is 0.
        if (TextUtils.isEmpty(
                GTConfig.instance()
                    .getStringValue(GTConfig.instance().mCurLoginPhone + KEY_HOME_SORT_SHORTCUTS)
            )
            || GTConfig.instance().getAccountType() == 0
        ) {
            myChannelList =
                configTypesDeal.oooO0O(if (GTConfig.instance().getAccountType() == 0) false else true)
        } else {
            // If the JSON fails to parse, the stack trace is printed and the list keeps whatever
            // it holds at that point.
            try {
                code.ie.ObleTro.DataParser.o000oOO0(
                    myChannelList, JSONArray(
                        GTConfig.instance().getStringValue(
                            GTConfig.instance().mCurLoginPhone + KEY_HOME_SORT_SHORTCUTS
                        )
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        var otherChannelList: MutableList<DataItemDetail> = mutableListOf()
        // The other-channel list follows the same rule, with o000Oo as its default source.
        if (TextUtils.isEmpty(
                GTConfig.instance()
                    .getStringValue(GTConfig.instance().mCurLoginPhone + KEY_HOME_SORT_OTHERS)
            )
            || GTConfig.instance().getAccountType() == 0
        ) {
            otherChannelList =
                configTypesDeal.o000Oo(if (GTConfig.instance().getAccountType() == 0) false else true)
        } else {
            try {
                code.ie.ObleTro.DataParser.o000oOO0(
                    otherChannelList, JSONArray(
                        GTConfig.instance().getStringValue(
                            GTConfig.instance().mCurLoginPhone + KEY_HOME_SORT_OTHERS
                        )
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        adapter = (ChannelAdapter(
            this, helper, myChannelList, otherChannelList
        ))
        // View types 1 and 3 take one of the 4 columns, so four such cells share a row; every
        // other view type fills a whole row.
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = adapter!!.getItemViewType(position)
                return if ((viewType == 1 || viewType == 3)) {
                    1
                } else {
                    4
                }
            }
        })
        (getBinding() as CarTouch_2).rvHomeMore.setAdapter(adapter)
        // Taps on my-channel items go to o000oOO0 with true; HomeAccountView passes false.
        adapter!!.setOnMyChannelItemClickListener(object :
            ChannelAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, dataInfo: DataItemDetail?) {
                configTypesDeal.o000oOO0(
                    this@HomeMoreActivity, dataInfo,
                    true
                )
            }
        })
    }

    override fun createViewBinding(): CarTouch_2 {
        return CarTouch_2.inflate(getLayoutInflater())
    }

    override fun registerRxBus() {
        // Both subscriptions are registered through bindSubscription and delivered on the main
        // thread.
        bindSubscription(
            occupy.given.CarTouch.StatisticsParticipant.RxBus.getInstance().toObservable(
                "LOGIN_SUCCESS",
                Boolean::class.javaPrimitiveType
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aBoolean ->
                    adapter?.notifyDataSetChanged()
                }
        )
        // Both storage keys depend on mCurLoginPhone, so a true switch event reruns initViewData
        // to reload both lists and build a new adapter.
        bindSubscription(occupy.given.CarTouch.StatisticsParticipant.RxBus.getInstance().toObservable(
            "REPLY_SWITCH_ACCOUNT",
            Boolean::class.javaPrimitiveType
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aBoolean ->
                if (aBoolean) {
                    initViewData()
                }
            }
        )
    }


    /**
     * Back returns result 205 and is consumed; other keys keep the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(205)
            finish()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
