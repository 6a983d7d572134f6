/*
 * Runs an instrument search screen: while the search box is empty it shows the hot-contract
 * labels, and when it has text it queries on a pool thread, subscribes quotes for the matches,
 * then shows either the result list or the empty layout on the main thread. Quote pushes from
 * RxBus topics "5006" and "5002" refresh only the visible rows, and only while hasSearch is true
 * and no scroll is in progress. Topics "20013" and "20014" set and clear isScrolling.
 * initLayoutView must run before initViewData, because initViewData dereferences mListView and
 * searchView with !!.
 */
package kt.gw.com.sdk.ui.tab2_quote.search.activity

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.app.sdk.R
import com.base.act.BaseActivity
import com.base.common.ActivityManager
import com.base.common.ConfigUtil
import com.base.libs.DataItemDetail
import com.base.libs.DataItemResult

import congressional.heart.somewhere.pocket.HandBarrier

import intellectual.combine.CarTouch.StatisticsParticipant.MessageDialog as YouPowder

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Locale

import pack.citizen.CarTouch.ObleTro.ObleTro_2 as StatisticsParticipant_2

import team.damage.lap.StopWithout

/**
 * 品种搜索
 */
class QuoteSearchActivity : BaseActivity() {
    /**
     * Visible only while the search box is empty; loadFinish hides it after every search.
     */
    private var hotLayout: View? = null

    private var recommendLayout: CustomLabelView? = null
    var mEmptyLayout: View? = null
    var mListView: StopWithout? = null
    var handler: Handler? = null
    private var cancelView: View? = null

    var searchView: HandBarrier? = null
    private var mAdapter: QuoteSearchListAdapter? = null
    /**
     * True only after loadFinish found at least one result, so quote pushes never touch the list
     * while the hot labels or the empty layout are showing.
     */
    private var hasSearch = false
    /**
     * Replaced as a whole by each background query; cleared in place when the input is emptied.
     */
    private var mSearchData: DataItemResult? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * 滑动中
     */
    private var isScrolling = false

    /**
     * 热门搜索合约
     */
    var hotResult: DataItemResult? = null
    override fun getLayoutView(): Int = R.layout.activity_quote_search_layout

    override fun initLayoutView() {
        mListView = findViewById(R.id.lv_product_list)
        mEmptyLayout = findViewById(R.id.empty_layout)
        searchView = findViewById(R.id.search_view)
        hotLayout = findViewById(R.id.hot_layout)
        cancelView = findViewById<View>(R.id.cancel_view)
        recommendLayout = findViewById(R.id.recommend_layout)

        cancelView!!.setOnClickListener(this)

        mListView!!.setHasFixedSize(true)
        // Kept in a field so onSymbolNotify can read the visible row range.
        linearLayoutManager = LinearLayoutManager(this@QuoteSearchActivity)
        mListView!!.setLayoutManager(linearLayoutManager)
    }


    override fun initViewData() {
        mAdapter = QuoteSearchListAdapter(this)
        mListView!!.setAdapter(mAdapter)


        mSearchData = DataItemResult()
        hotResult = romantic.member.ObleTro.ObleTro.ObleTro_2.gz()

        // Main-looper handler that onDealSearch uses to hand results back from the worker thread.
        handler = Handler(mainLooper)
        // The handler passed here receives message codes tied to the search view and its clean
        // button: 100302 starts a search, and 100303 and 100304 set or clear the search view's
        // selected state.
        stick.YouPowder.StatisticsParticipant.StatisticsParticipant.StatisticsParticipant_2.o000oOO0(
            searchView as EditText?, R.id.search_view_clean, object : Handler(mainLooper) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    when (msg.what) {
                        100302 ->                             //搜索框内有文本，发请求
                            onDealSearch()

                        100303 -> {
                            //获取焦点
                            searchView!!.isSelected = true
                        }

                        100304 -> {
                            //非激活状态
                            searchView!!.isSelected = false
                        }
                    }
                }
            })

        // The labels are built from hotResult, so a clicked label's position indexes straight into
        // hotResult below.
        recommendLayout!!.setSonContent(hotResult)
        //点击事件
        recommendLayout!!.setOnItemClickListener(object : CustomLabelView.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int, title: String?) {
                //双击屏蔽
                if (StatisticsParticipant_2.ooOO0OO0()) return

                val item = hotResult!!.getItem(position)
                // With no item at that position, the error text under key "1021" from the error
                // config is shown in a dialog and no chart opens.
                if (item == null) {
                    val ks = ConfigUtil.instance().getErrorConfigObject().optString("1021")
                    YouPowder.o000oOO0(
                        this@QuoteSearchActivity, "",
                        ks
                    ).show()
                    return
                }
                //图表
                ActivityManager.showChartActivity(
                    this@QuoteSearchActivity,
                    item.getInt("CodeId"),
                    item.getInt("Zone"),
                    0,
                    null
                )
            }
        })
        // Focus is taken at once so typing can start without a tap.
        searchView!!.isFocusable = true
        searchView!!.isFocusableInTouchMode = true
        searchView!!.requestFocus()
        //设置软键盘模式：输入法始终可见
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * Each subscription is registered through bindSubscription and observed on the main thread, so
     * isScrolling and the list are only touched there.
     */
    override fun registerRxBus() {
        //RxBus接收行情数据
        bindSubscription(
            occupy.given.CarTouch.StatisticsParticipant.RxBus.getInstance().toObservable(
                "5006",
                DataItemDetail::class.java
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Pushes are ignored until a search has produced results.
                    if (null != it && hasSearch) onSymbolNotify(it.getInt("CodeId"))
                })

        bindSubscription(
            occupy.given.CarTouch.StatisticsParticipant.RxBus.getInstance().toObservable(
                "5002",
                DataItemDetail::class.java
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                if (null != it && hasSearch) onSymbolNotify(it.getInt("CodeId"))
            })

        //滑动事件
        bindSubscription(occupy.given.CarTouch.StatisticsParticipant.RxBus.getInstance().toObservable("20013",
            Any::class.java)
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe {
                // While set, onSymbolNotify skips all row refreshes until topic "20014" clears it.
                isScrolling = true
            })
        bindSubscription(
            occupy.given.CarTouch.StatisticsParticipant.RxBus.getInstance().toObservable(
                "20014",
                Any::class.java
            ).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                isScrolling = false

            })
    }

    /**
     * 发送搜索结果行情
     */
    override fun onSendQuote() {
        // Gathers the CodeId of every non-null result; three results with CodeIds 10, 20 and 30
        // give [10, 20, 30]. With no results, for example on resume before any search, the list is
        // empty.
        val list: MutableList<Int> = ArrayList()

        val dataCount: Int = mSearchData!!.getDataCount()
        for (k in 0 until dataCount) {
            val commodity = mSearchData!!.getItem(k)
            if (commodity != null) {
                list.add(commodity.getInt("CodeId"))
            }
        }
        val joinArray = fitness.flower.educational.CarTouch.StatisticsParticipant_2.ooOOo0O0()
            .oOoo0o(list)
        //发送行情
        ActionObject.DisciplineMinister.WineTap.ResortGod.QuoteSubscriber.getInstance()
            .subscribe(joinArray)
    }

    /**
     * 处理搜索框输入的内容
     */
    fun onDealSearch() {
        val ky = searchView!!.text.toString() // 搜索框内的内容
        // Empty input restores the initial state: results cleared, hasSearch false, adapter given
        // the empty data, list and empty layout hidden, hot labels shown.
        if (TextUtils.isEmpty(ky)) {
            //搜索框无内容
            mSearchData!!.clear()
            hasSearch = false
            mAdapter!!.refreshData(mSearchData!!)
            mListView!!.setVisibility(View.GONE)
            mEmptyLayout!!.setVisibility(View.GONE)
            hotLayout!!.setVisibility(View.VISIBLE)
        } else {

            // The query gets the text uppercased with the default locale ("au" becomes "AU").
            // onSendQuote runs on the same worker thread right after mSearchData is replaced, and
            // only then is loadFinish posted to the main thread.
            gay.penalty.eager.overall.ThreadPoolManager.o0O0Oo0()
                .oooOOooO {
                    mSearchData = fitness.flower.educational.CarTouch.StatisticsParticipant_2
                        .ooOOo0O0().O0O0oo(ky.uppercase(Locale.getDefault()))

                    //--------------------行情开始--------------------
                    onSendQuote()
                    //--------------------行情结束--------------------

                    handler!!.post(Runnable { loadFinish() })
                }
        }
    }

    /**
     * 数据完成
     */
    private fun loadFinish() {
        // Returns quietly if the adapter or list views are not set.
        if (mAdapter == null || mEmptyLayout == null || mListView == null) return

        // Zero results show the empty layout and leave the adapter holding its previous data;
        // otherwise the adapter gets the new results.
        if (mSearchData!!.getDataCount() < 1) {
            hasSearch = false
            mListView!!.setVisibility(View.GONE)
            mEmptyLayout!!.setVisibility(View.VISIBLE)
        } else {
            hasSearch = true
            mAdapter!!.refreshData(mSearchData!!)
            mListView!!.setVisibility(View.VISIBLE)
            mEmptyLayout!!.setVisibility(View.GONE)
        }
        hotLayout!!.setVisibility(View.GONE)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Only the cancel view is handled here; other clicks go only to the base class.
        when (view.getId()) {
            R.id.cancel_view ->                 //退出Activity
                finish();
        }
    }

    /**
     * 品种有推送
     *
     * @param CodeId 品种合约码
     */
    fun onSymbolNotify(CodeId: Int) {
        //tab滑动中屏蔽刷新
        if (mListView == null || mListView!!.aRw || mListView!!.aRx
            || isScrolling
        ) return

        // Reached only when the list exists, its aRw and aRx flags are both false and no scroll is
        // in progress. The refresh covers just the visible range: with rows 3 to 9 on screen,
        // refreshData gets the CodeId, 3 and 9.
        if (mAdapter != null && linearLayoutManager != null) {
            val fp: Int = linearLayoutManager!!.findFirstVisibleItemPosition()
            val lp: Int = linearLayoutManager!!.findLastVisibleItemPosition()

            mAdapter!!.refreshData(CodeId, fp, lp)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-sends the quote subscription for the current results each time the screen comes back
        // to the foreground.
        onSendQuote()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 120 from a launched activity is passed on: this activity sets 120 as
        // its own result and finishes, so the code travels further back.
        if (resultCode == 120) {
            setResult(120)
            finish()
        }
    }

    companion object {
        private const val TAG = "QuoteSearchActivity"
    }
}
