/*
 * Shows a paged list of transfer detail records, filtered by a begin and end date when one has
 * been chosen in a dialog. Pull-to-refresh and load-more callbacks from the list set the page and
 * loading mode, then loadData asks the presenter for one page, and loadFinish either replaces or
 * appends rows and switches between the list, empty and error views. A missing network, a failed
 * request or an unparsable response goes to onFail, which shows the error view; tapping it, or a
 * bus event while it is visible, calls errorClick to retry. Confirming the date dialog stores the
 * range, clears the list and refreshes from page one.
 */
package kt.gw.com.sdk.ui.tab5_sub_transfer.ui_activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.CarTouch.StatisticsParticipant.ProperlyHome.DesignBone
import com.app.sdk.R
import com.base.act.BaseActivity
import com.base.common.AppMain
import com.base.libs.ReqCallBack

import intellectual.council.original.cause.NetErrorView as WantDangerous

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Calendar
import java.util.Date

import kt.com.base.bean.TransferDetailBean
import kt.gw.com.sdk.ui.tab5_sub_transfer.ui_adapter.TransferDetailAdapter

import project.frequently.wedding.SpinningImageLayout as FeelHabit

import rifle.useful.adapt.StatisticsParticipant.StatisticsParticipant_2

import romantic.fourth.elect.effort.CommonTitleBar as GameArrange

import stick.quarter.cause.then.RefreshRecyclerView as GodPost

/***
 * 代付明细
 */
class TransferDeActivity: BaseActivity(), GodPost.LoadingListener {

    private lateinit var commonTitleBar: GameArrange
    internal lateinit var mListView: GodPost
    private lateinit var mErrorView: WantDangerous//错误提示
    private lateinit var rlEmpty: View//空数据
    private lateinit var animLayout: FeelHabit//loading
    private lateinit var emptyTitle: TextView
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    /**
     * Created on first use in initViewData, so mListView must already be assigned; later updates
     * go through replaceData and addData rather than through the dataList field.
     */
    private val mAdapter: TransferDetailAdapter by lazy {
        TransferDetailAdapter(this, mListView, dataList)
    }
    /**
     * Holds only the most recent page returned, not every row on screen, because loadFinish and
     * timeSelect reassign it.
     */
    internal var dataList: MutableList<TransferDetailBean.DataBeanX.DataBean> = ArrayList()

    private val defaultPage=1//默认页码
    /**
     * Next page to request; it is advanced only by loadFinish after a full page.
     */
    private var mCurPage=defaultPage//当前页
    private var currentLoadingType=1//加载方式（1默认为刷新、2为加载更多）

    private lateinit var presenter: StatisticsParticipant_2
    /**
     * Empty strings mean no date filter; loadData sends the filtered request only when both are
     * non-empty.
     */
    private var beginTime = ""
    private var endTime = ""
    private var tvStartTime:TextView?=null
    private var tvEndTime:TextView?=null
    private var pvCustomOptions: DesignBone? = null
    /**
     * 1 makes the date wheel write into the start field, 2 into the end field.
     */
    private var selectTimeStatus = 1
    private lateinit var todayDate: Calendar
    private var mCurrentDate : Date?=null
    /**
     * Default text for both date fields, formatted from todayDate when the layout is set up.
     */
    private var mCurrentTime : String = ""//当前时间

    override fun getLayoutView(): Int {
        return R.layout.activity_transfer_detail
    }

    @SuppressLint("ResourceType")
    override fun initLayoutView() {
        commonTitleBar = findViewById(R.id.common_title_bar)
        commonTitleBar.setAppTitle(R.string.transfer_setting_detail_title)
        commonTitleBar.setRightResource(R.mipmap.filter_nav,0)
        // Does nothing until initSelectTime has built the dialog.
        commonTitleBar.aJq.setOnClickListener { showTimeSelectDialog() }
        mListView = findViewById(R.id.list_view)
        mErrorView = findViewById(R.id.net_error_layout)
        rlEmpty = findViewById(R.id.rl_empty)
        animLayout = findViewById(R.id.animLayout)
        emptyTitle = findViewById(R.id.emptyTitle)
        mErrorView.setOnClickListener { errorClick() }

        presenter = StatisticsParticipant_2(this)
        todayDate = Calendar.getInstance()
        mCurrentTime = pack.citizen.CarTouch.ObleTro.ObleTro_2.OOOooo0(todayDate.time)
        // Posted so the dialog is built after the layout has been set up; until then
        // pvCustomOptions stays null.
        mTitleBar.post { initSelectTime() }
    }

    override fun initViewData() {
        mLinearLayoutManager= LinearLayoutManager(this)
        mListView.layoutManager=mLinearLayoutManager
        mListView.adapter=mAdapter
        mListView.setLoadingListener(this)
        mListView.setRefreshing(true)
        mListView.ib()
    }

    /*订阅网络恢复相关事件*/
    override fun registerRxBus() {
        super.registerRxBus()
        subscribeToNetworkEvents() // 监听网络恢复事件
    }
    /**
     * 监听网络恢复事件
     */
    private fun subscribeToNetworkEvents() {
        val participant = occupy.given.CarTouch.StatisticsParticipant.RxBus.getInstance()

        // 监听基本网络状态事件
        bindSubscription(
            participant.toObservable("8005", Boolean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isSuccess ->
                    if (isSuccess) {
                        // Retries only while the error view is showing, so a restored network does
                        // not reload a list that is already fine.
                        if (mErrorView.visibility == View.VISIBLE) {
                            errorClick()
                        }
                    }
                }
        )

        // 监听刷新错误页通知事件
        bindSubscription(
            participant.toObservable("REPLY_REFRESH_ERROR_PAGE", Bundle::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bundle ->
                    if (mErrorView.visibility == View.VISIBLE) {
                        // The bundle's contents are not read; the event only triggers the same
                        // retry as a network-restored event.
                        errorClick()
                    }
                }
        )
    }

    /*下拉刷新*/
    override fun onRefresh() {
        // The check comes before any state change, so page and mode keep their old values when
        // offline.
        if (!constitutional.WoundMale.ObleTro.CarTouch.NetworkHelper.O0oo()) {
            onFail("")
            return
        }
        // Mode 1 with page 1 makes loadFinish replace the rows instead of appending.
        mCurPage=defaultPage
        currentLoadingType=1
        mListView.O00oO00(false)
        loadData()
    }
    /*加载更多*/
    override fun onLoadMore() {
        if (!constitutional.WoundMale.ObleTro.CarTouch.NetworkHelper.O0oo()) {
            onFail("")
            return
        }
        // The page is not changed here: after two full pages of 10, loadFinish has already moved
        // mCurPage to 3, which is what gets requested.
        currentLoadingType = 2
        loadData()
    }
    private fun loadData(){
        // Both branches parse the same bean and share the same success and failure handling.
        if (beginTime.isNotEmpty() && endTime.isNotEmpty()){
            presenter.o000oOO0(mCurPage, beginTime, endTime,object : ReqCallBack<Any> {
                override fun onReqSuccess(result: Any) {
                    try {
                        // A response that cannot be parsed is handled the same way as a failed
                        // request.
                        val bean = gson.fromJson(result.toString(), TransferDetailBean::class.java)
                        loadFinish(bean)
                    } catch (e: Exception) {
                        onFail("")
                    }
                }

                override fun onReqFailed(errorMsg: String?) {
                    onFail("")
                }
            })
        }else{
            presenter.o00O000o(mCurPage,object : ReqCallBack<Any> {
                override fun onReqSuccess(result: Any) {
                    try {
                        val bean = gson.fromJson(result.toString(), TransferDetailBean::class.java)
                        loadFinish(bean)
                    } catch (e: Exception) {
                        onFail("")
                    }
                }
                override fun onReqFailed(errorMsg: String?) {
                    onFail("")
                }
            })
        }
    }

    internal fun loadFinish(bean: TransferDetailBean){
        // Mode and count are read before the rows change. A load more with 20 rows shown appends;
        // a refresh always replaces; a load more on an empty adapter also takes the replace
        // branch.
        var mode=currentLoadingType
        var mAdapterCount=mAdapter.itemCount
        dataList=bean.data.data.toMutableList()
        if (mAdapterCount>0&&mode!=1){
            //已经有数据时，数据列表显示状态
            mAdapter.addData(dataList)
            mListView.loadMoreComplete()
        }else{
            mListView.visibility=View.VISIBLE
            mAdapter.replaceData(dataList)
            mListView.oOO00o0O()
            if (mAdapter.itemCount<1){
                rlEmpty.visibility = View.VISIBLE
                emptyTitle.visibility = View.VISIBLE
                mErrorView.visibility = View.GONE
                animLayout.visibility = View.GONE
            }else{
                mListView.visibility=View.VISIBLE
                rlEmpty.visibility = View.GONE
            }
        }
        // Pages of fewer than 10 rows end paging: 7 rows sets no-more, 10 rows moves to the next
        // page. A final page of exactly 10 needs one more request that returns fewer before paging
        // stops.
        if (dataList.size<10){
            mListView.setNoMore(true)
        }else{
            mListView.setNoMore(false)
            mCurPage++
        }
    }

    /**
     * The error view is shown together with the empty container while its title is hidden, and
     * no-more is cleared so loading more can be tried again.
     */
    internal fun onFail(errorMsg: String) {
        mListView.oOO00o0O()
        mListView.setNoMore(false)
        mErrorView.visibility = View.VISIBLE
        rlEmpty.visibility = View.VISIBLE
        emptyTitle.visibility = View.GONE
        animLayout.visibility = View.GONE
        if (errorMsg.isNotEmpty()) {
            showToastPopWindow(errorMsg)
        }
    }

    /*错误提示点击重新加载*/
    private fun errorClick() {
        // 检查是否允许刷新
        if (!constitutional.WoundMale.ObleTro.CarTouch.NetworkHelper.oo0o00O0()) {
            // When this check fails the error view stays up and nothing is reloaded.
            return
        }

        // Hides the error, shows the loading animation and puts the list back into the refreshing
        // state to fetch again.
        mErrorView.visibility = View.GONE
        animLayout.visibility = View.VISIBLE
        mListView.visibility = View.VISIBLE
        mListView.ib()
        mListView.setRefreshing(true)
    }

    private fun initSelectTime() {
        Calendar.getInstance()
        // The dialog is built once and kept in pvCustomOptions; its layout callback wires the two
        // date fields and the confirm and cancel buttons.
        pvCustomOptions = com.CarTouch.StatisticsParticipant.CarTouch.StatisticsParticipant_2(this, null)
            .o000oOO0(todayDate).o000oOO0(R.layout.dialog_time_select){v ->
                var startTimeLine : View = v.findViewById(R.id.start_time_line)
                var endTimeLine : View = v.findViewById(R.id.end_time_line)
                val llHistoryTop1 : View = v.findViewById(R.id.ll_history_top_1)
                val llHistoryTop2 : View = v.findViewById(R.id.ll_history_top_2)
                llHistoryTop1.visibility = View.VISIBLE
                llHistoryTop2.visibility = View.GONE
                // validText runs first so the range passed to timeSelect has already been
                // adjusted.
                v.findViewById<TextView>(R.id.time_sure).setOnClickListener {
                    validText()
                    timeSelect(tvStartTime!!.text.toString(),
                        tvEndTime!!.text.toString()  )
                    pvCustomOptions!!.dismiss()
                }
                v.findViewById<TextView>(R.id.time_cancel).setOnClickListener { pvCustomOptions!!.dismiss()}
                // The click handlers above read tvStartTime and tvEndTime only when clicked, after
                // these assignments have run.
                tvStartTime = v.findViewById<TextView>(R.id.start_time)
                tvStartTime!!.setOnClickListener {
                    // The tapped field is coloured active and the other inactive, and the wheel
                    // writes into the tapped one.
                    selectTimeStatus = 1
                    tvStartTime!!.setTextColor(resources.getColor(R.color.color_k))
                    startTimeLine.setBackgroundColor(resources.getColor(R.color.color_k))
                    tvEndTime!!.setTextColor(resources.getColor(R.color.color_c))
                    startTimeLine.setBackgroundColor(resources.getColor(R.color.color_k))
                    endTimeLine.setBackgroundColor(resources.getColor(R.color.color_c))
                }
                tvEndTime = v.findViewById<TextView>(R.id.end_time)
                tvEndTime!!.setOnClickListener {
                    selectTimeStatus = 2
                    tvEndTime!!.setTextColor(resources.getColor(R.color.color_k))
                    endTimeLine.setBackgroundColor(resources.getColor(R.color.color_k))
                    tvStartTime!!.setTextColor(resources.getColor(R.color.color_c))
                    startTimeLine.setBackgroundColor(resources.getColor(R.color.color_k))
                    startTimeLine.setBackgroundColor(resources.getColor(R.color.color_c))
                }
                //设置默认时间
                tvStartTime!!.text = "$mCurrentTime"
                // Both fields start at today's text; their tags stay null until the wheel picks a
                // date, so validText skips its checks until then.
                tvEndTime!!.text = "$mCurrentTime"
            }
            .o000oOO0(booleanArrayOf(true, true, true, false, false, false))
            .o000oOO0("", "", "", "", "", "")
            .O00oooOo(false).OOOooo0(true)
            .o000oOO0 { date: Date ->
                mCurrentDate = date
                // The tag keeps the picked Date for validText's comparisons, while the text shows
                // it formatted.
                if (selectTimeStatus == 1) {
                    tvStartTime!!.tag = date
                    tvStartTime!!.text = pack.citizen.CarTouch.ObleTro.ObleTro_2.OOOooo0(date)
                }
                else {
                    tvEndTime!!.tag = date
                    tvEndTime!!.text = pack.citizen.CarTouch.ObleTro.ObleTro_2.OOOooo0(date)
                }
            }.Oo00o()
    }


    private fun timeSelect(begin: String, end: String) {
        // The list is cleared and scrolled to the top before refreshing so rows from the old range
        // do not mix with the new ones.
        mCurPage = 1
        dataList = ArrayList()
        mAdapter.replaceData(dataList)
        mListView.oOO00o0O()
        // Once both are non-empty, loadData sends the filtered request from then on.
        beginTime=begin
        endTime=end
        mListView.scrollToPosition(0)
        onRefresh()
    }

    private fun validText() {
        // If the start is earlier than the bound returned by oo00O0oo, a toast is shown and both
        // texts are reset; the tags keep the picked dates.
        if (tvStartTime!!.tag != null) {
            var currentDate =  pack.citizen.CarTouch.ObleTro.ObleTro_2.oo00O0oo()
            if(currentDate.after(tvStartTime!!.tag as Date)) {
                moral.CarTouch.ObleTro.ObleTro.ToastUtil.O00oooOo(mContext, AppMain.getAppString(
                    R.string.show_90_day_date))
                tvStartTime!!.text = pack.citizen.CarTouch.ObleTro.ObleTro_2.OOOooo0(pack.citizen.CarTouch.ObleTro.ObleTro_2.oo00O0oo())
                tvEndTime!!.text = pack.citizen.CarTouch.ObleTro.ObleTro_2.OOOooo0(todayDate.time)
            }
        }
        if (tvStartTime!!.tag != null) {
            if (tvEndTime!!.tag != null) {
                // When the start is after the end, only the end text is reset to today and the
                // start is kept.
                if ((tvStartTime!!.tag as Date).after(tvEndTime!!.tag as Date))
                    tvEndTime!!.text = pack.citizen.CarTouch.ObleTro.ObleTro_2.OOOooo0(todayDate.time)
            }
        }
    }

    private fun showTimeSelectDialog() {
        // Null until the posted initSelectTime has run.
        if (pvCustomOptions != null) {
            pvCustomOptions!!.show()
        }
    }
}
