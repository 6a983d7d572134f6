/*
 * Shows a 4-column grid of home shortcut entries inside a LinearLayout. onFinishInflate has to run
 * first: it creates typesDeal, finds the RecyclerView and attaches an ObleTro_2 adapter, and
 * refreshData and getListView depend on these. refreshData builds the entry list from one of two
 * sources: a default list from typesDeal's oooO0O, or a JSON order stored in GTConfig under a key
 * built from mCurLoginPhone. It then appends a fixed "more" entry and hands the list to the
 * adapter. A tap on an entry is passed to typesDeal's o000oOO0.
 */
package kt.gw.com.sdk.ui.tab1_main

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sdk.R
import com.base.common.AppContances
import com.base.common.AppMain
import com.base.common.GTConfig
import com.base.libs.DataItemDetail
import org.json.JSONArray
import romantic.ObleTro.ObleTro.ObleTro.ObleTro_2

class HomeAccountView : LinearLayout {
    /**
     * Holds the Context given to whichever constructor ran; the adapter callback casts it to
     * Activity and to FragmentActivity.
     */
    private var context: Context

    /**
     * Set in onFinishInflate; refreshData uses it with !!, so refreshData must not run before
     * inflation finishes.
     */
    private var typesDeal: fitness.flower.CarTouch.DataHelper? = null

    /**
     * Rebuilt on every refreshData call; in the default case it is replaced by the list that
     * oooO0O returns.
     */
    private var myDataItemResult: MutableList<DataItemDetail> = mutableListOf()
    private var moreMenuAdapter: ObleTro_2? = null
    private var listView: RecyclerView? = null

    constructor(context: Context) : super(context) {
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        typesDeal = fitness.flower.CarTouch.DataHelper()
        var cols = 4
        listView = findViewById<RecyclerView>(R.id.list_view)
        // Each item tap forwards the item to o000oOO0 with false; HomeMoreActivity makes the same
        // call with true.
        moreMenuAdapter = ObleTro_2(context as Activity) { position, item ->
            typesDeal!!.o000oOO0(
                context as FragmentActivity, item, false
            )
        }
        val layoutManager: GridLayoutManager = GridLayoutManager(context, cols)
        listView!!.setLayoutManager(layoutManager)
        listView!!.setAdapter(moreMenuAdapter)
    }

    /**
     * Clamps pos to the last adapter index. For example, with 5 items and pos 9 it uses index 4.
     * Returns null when the view is not inflated or the adapter is empty.
     */
    fun getListView(pos: Int): View? {
        var index = pos
        if (listView != null && moreMenuAdapter != null) {
            if (moreMenuAdapter!!.itemCount > 0) {
                if (index > moreMenuAdapter!!.itemCount - 1) {
                    index = moreMenuAdapter!!.itemCount - 1
                }
                // getChildAt indexes the RecyclerView's currently attached child views.
                return listView!!.getChildAt(index)
            }
        }
        return null
    }

    fun refreshData() {
        // Clear the stored home sort once for the current account
        if (!GTConfig.instance()
                .getBooleanValue(GTConfig.instance().mCurLoginPhone + "_homeSort_360")
        ) {
            GTConfig.instance()
                .setStringValue(GTConfig.instance().mCurLoginPhone + "_homeSort", "")
            GTConfig.instance()
                .setStringValue(GTConfig.instance().mCurLoginPhone + "_homeSort_Other", "")
            GTConfig.instance()
                .setBooleanValue(GTConfig.instance().mCurLoginPhone + "_homeSort_360", true)
        }
        // Clearing first means a failed parse below leaves no stale entries from the previous
        // account.
        myDataItemResult.clear()
        // The stored order is ignored whenever account type is 0, even if one exists.
        if (TextUtils.isEmpty(
                GTConfig.instance()
                    .getStringValue(GTConfig.instance().mCurLoginPhone + "_homeSort")
            )
            || GTConfig.instance().getAccountType() == 0
        ) {
            // The flag is true for every account type except 0.
            myDataItemResult =
                typesDeal!!.oooO0O(
                    if (GTConfig.instance().getAccountType() == 0) false else true
                )
        } else {
            try {
                code.ie.ObleTro.DataParser.o000oOO0(
                    myDataItemResult,
                    JSONArray(
                        GTConfig.instance()
                            .getStringValue(GTConfig.instance().mCurLoginPhone + "_homeSort")
                    )
                )
            } catch (e: Exception) {
                // On a parse error only the stack trace is logged, and the list still gets the
                // "more" entry below.
                e.printStackTrace()
            }
        }
        val detail = DataItemDetail()
        detail.setStringValue("key", "more")
        detail.setStringValue("title", AppMain.getAppString(R.string.home_more_title))
        detail.setStringValue("type", "page")
        detail.setStringValue(
            "iconID",
            AppContances.A_HOME_MORE_MORE
        )
        // The "more" entry is appended after either branch, so it is always last.
        myDataItemResult.add(detail)
        moreMenuAdapter?.oooOo0O(myDataItemResult)
    }
}
