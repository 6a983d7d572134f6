/*
 * Backs the quote search result list: it keeps its own DataItemResult of rows and binds each one
 * into a product item view with name, price, percent change, high/low and a type label.
 * refreshData(result) swaps the whole list, while the refreshData(codeId) variants look up a row
 * by CodeId and notify it with the item as payload, so the payload onBindViewHolder redraws only
 * the values through updateViews. Each bind stores the item in the row's tag, and a tap reads it
 * back to open the chart activity with that row's CodeId and Zone plus the whole list. The
 * constructor's context must be a BaseActivity.
 */
package kt.gw.com.sdk.ui.tab2_quote.search.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.sdk.R
import com.base.act.BaseActivity
import com.base.common.ActivityManager
import com.base.common.AppMain
import com.base.common.ConfigUtil
import com.base.common.GTConfig
import com.base.libs.DataItemDetail
import com.base.libs.DataItemResult

import fitness.flower.educational.CarTouch.StatisticsParticipant_2

import intellectual.combine.CarTouch.StatisticsParticipant.MessageDialog as YouPowder

import project.insist.proposed.ProductPriceView as ReputationPlace

class QuoteSearchListAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ids are plain positions, so they move with the rows whenever the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returns null for any position outside 0 until dataCount or for an empty slot, so callers
     * must handle null.
     */
    fun getItem(position: Int): DataItemDetail? {
        return if (position in 0 until mList.dataCount && mList.getItem(position) != null) {
            mList.getItem(position)
        } else {
            null
        }
    }

    private val mInflater = LayoutInflater.from(context)

    /**
     * Rows currently shown; refreshData(result) clears and refills it, and the click handler hands
     * it to the chart screen.
     */
    private val mList = DataItemResult()
    /**
     * The cast runs at construction and throws ClassCastException if the context is not a
     * BaseActivity.
     */
    private val mOwnerAct = context as BaseActivity

    // Set while a payload bind is running so refresh calls don't notify in the middle of it
    private var onBind = false
    /**
     * Rows are always replaced, but if this runs while a payload bind is in progress no notify is
     * sent.
     */
    fun refreshData(result: DataItemResult) {
        mList.clear()
        mList.appendItems(result)
        if (!onBind) {
            notifyDataSetChanged()
        }
    }

    /**
     * Notifies only the first row whose CodeId matches, passing the item as payload; if no row
     * matches, nothing is notified.
     */
    fun refreshData(codeId: Int) {
        if (!onBind) {
            for (index in 0 until mList.dataCount) {
                val item = mList.getItem(index)
                if (item != null && item.getInt("CodeId") == codeId) {
                    notifyItemChanged(index, item)
                    break
                }
            }
        }
    }

    /**
     * The search still stops at the first match, but the notify happens only when that index lies
     * in start..end inclusive: with start 2 and end 5, a match at 7 is skipped.
     */
    fun refreshData(codeId: Int, start: Int, end: Int) {
        if (!onBind) {
            for (index in 0 until mList.dataCount) {
                val item = mList.getItem(index)
                if (item != null && item.getInt("CodeId") == codeId) {
                    if (index >= start && index <= end) {
                        notifyItemChanged(index, item)
                    }
                    break
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.dataCount
    }

    fun getDataCount(): Int {
        return mList.dataCount
    }

    /**
     * Full bind: a row whose BuyPrice or SellPrice string is exactly "0.0" gets only name, sub
     * name and open state, every other row goes through updateViews, and an exception there is
     * only printed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val holder2 = holder as QuoteItemViewHolder
        if (item != null) {
            // The click handler reads this tag to know which item was tapped.
            holder.itemView.tag = item
            if (item.getString("BuyPrice") == "0.0" ||
                item.getString("SellPrice") == "0.0"
            ) {
                setEmptyView(holder2)
                holder2.productItemView.enable = item.getInt("OpenStatus")
                holder2.productItemView.productSubName = StatisticsParticipant_2.ooOOo0O0().OO0o0oO(item)
                holder2.productItemView.productName = item.getString("SubSymbolName")
            } else {
                try {
                    updateViews(holder2, item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            setEmptyView(holder2)
        }
    }

    /**
     * Payload bind, flagged with onBind so refreshData calls made during it do not notify; an
     * empty payload list falls back to the full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBind = true
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is used; refreshData(codeId) sends a DataItemDetail, and any
            // other payload type would make this cast throw.
            val detail = payloads[0] as DataItemDetail?
            val holder2 = holder as QuoteItemViewHolder
            if (detail != null) {
                holder.itemView.tag = detail
                try {
                    updateViews(holder2, detail)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        onBind = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mInflater.inflate(R.layout.list_item_quote_search, parent, false)
        return QuoteItemViewHolder(view)
    }

    inner class QuoteItemViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        /**
         * Only the product item view registers this listener in init, so other ids are ignored.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.product_item -> onProductClick(v)
                else -> {}
            }
        }

        private fun onProductClick(v: View) {
            // When this check returns true the tap is dropped and no chart opens.
            if (pack.citizen.CarTouch.ObleTro.ObleTro_2.ooOO0OO0()) return
            val detail = itemView.tag as DataItemDetail
            // Passes the tapped item's CodeId and Zone, a fixed 0, and the adapter's full row
            // list.
            ActivityManager.showChartActivity(
                mOwnerAct,
                detail.getInt("CodeId"),
                detail.getInt("Zone"),
                0,
                mList
            )
        }

        var productItemView: ReputationPlace = view.findViewById(R.id.product_item)
        var llProductItemView: RelativeLayout = view.findViewById(R.id.ll_product_item)
        var tvProductType: TextView = view.findViewById(R.id.product_type)

        init {
            productItemView.setOnClickListener(this)
        }
    }

    /**
     * Account type 0 shows the bare SubSymbolName; any other type formats the name together with
     * Diff through quote_title_spread.
     */
    fun updateViews(holder: QuoteItemViewHolder, item: DataItemDetail) {
        if (GTConfig.instance().getAccountType() == 0) {
            holder.productItemView.productName = item.getString("SubSymbolName")
        } else {
            holder.productItemView.productName =
                AppMain.getAppString(
                    R.string.quote_title_spread, item.getString("SubSymbolName"),
                    item.getString("Diff")
                )
        }
        holder.productItemView.productSubName = StatisticsParticipant_2.ooOOo0O0().OO0o0oO(item)
        holder.productItemView.enable = item.getInt("OpenStatus")
        // TradeState 3 or Zone 3 marks the row as a reference quote and shows the selected label.
        if (item.getInt("TradeState") == 3 ||
            item.getInt("Zone") == 3
        ) {
            holder.tvProductType.isSelected = true
            holder.tvProductType.text = AppMain.getAppString(R.string.quote_type_reference)
            holder.tvProductType.visibility = View.VISIBLE
        } else {
            holder.tvProductType.visibility = View.INVISIBLE
        }
        // The sign of the Percent string picks the state used for both the arrow and the colour:
        // "-0.52" gives -1, "+1.3" gives 1, "0.00" gives 0.
        val state = when {
            item.getString("Percent").startsWith("-") -> -1
            item.getString("Percent").startsWith("+") -> 1
            else -> 0
        }
        holder.productItemView.raiseOrDown = freedom.couch.smooth.ThemeStyle.oOO00000().OooOO0o(state)
        // Percent is shown as given with "%" appended, for example "+1.3%".
        holder.productItemView.ratePrice = item.getString("Percent") + "%"
        holder.productItemView.ratePriceColor = freedom.couch.smooth.ThemeStyle.oOO00000().o0OoO0(state)
        holder.productItemView.hightPriceColor =
            AppMain.getAppString(R.string.quote_title_high, item.getString("HighPrice"))
        holder.productItemView.lowPriceColor =
            AppMain.getAppString(R.string.quote_title_low, item.getString("LowPrice"))
        holder.productItemView.avgPrice = item.getString("CurPrice")
        holder.productItemView.avgColor =
            freedom.couch.smooth.ThemeStyle.oOO00000().o0OoO0(item.getInt("CurPriceState"))
        // The final label follows a priority: reference quote first, then OpenStatus 0 shows
        // quote_title_enable, otherwise the label goes INVISIBLE so its space is kept.
        if (item.getInt("TradeState") == 3 ||
            item.getInt("Zone") == 3
        ) {
            holder.tvProductType.text = AppMain.getAppString(R.string.quote_type_reference)
            holder.tvProductType.visibility = View.VISIBLE
        } else if (item.getInt("OpenStatus") == 0) {
            holder.tvProductType.text = AppMain.getAppString(R.string.quote_title_enable)
            holder.tvProductType.visibility = View.VISIBLE
        } else {
            holder.tvProductType.visibility = View.INVISIBLE
        }
        holder.productItemView.commit()
    }


    private fun setEmptyView(holder: QuoteItemViewHolder) {
    }


    /**
     * The message is a key into the error config object; optString yields an empty string when the
     * key is absent.
     */
    private fun showErrorMsg(msg: String) {
        YouPowder.o000oOO0(
            mOwnerAct, "",
            ConfigUtil.instance().getErrorConfigObject().optString(msg)
        ).show()
    }

    /**
     * Margins change only when the view's layout params are MarginLayoutParams; otherwise nothing
     * happens. requestLayout makes the new margins take effect.
     */
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }
}
