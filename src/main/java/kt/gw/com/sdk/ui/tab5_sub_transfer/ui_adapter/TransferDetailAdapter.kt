/*
 * Shows a history of transfer-setting changes, one row per record, each pairing current values
 * with previous ones for trigger percentage, transfer percentage and daily upper limit, plus the
 * update time. Rows are filled from a private list that callers grow with addData or swap with
 * replaceData; both refresh the whole list. Each bound row stores its position in the item view's
 * tag, and the holder's click handler reads that tag back to look up the record.
 */
package kt.gw.com.sdk.ui.tab5_sub_transfer.ui_adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.sdk.R
import com.base.common.AppMain
import com.base.common.GTConfig

import common.support.time.format.DateFormatUtil

import kt.com.base.bean.TransferDetailBean

import lib.adapter.click.util.ClickUtil
import ui.recycler.adapter.base.BaseRecyclerAdapter

class TransferDetailAdapter(
    context: Context,
    recyclerView: RecyclerView,
    data: MutableList<TransferDetailBean.DataBeanX.DataBean>? = ArrayList()
) : BaseRecyclerAdapter(context, recyclerView) {

    private val mContext = context
    /**
     * Null is replaced by an empty list in init, so reads treat a null list only as a fallback.
     */
    private var dataList: MutableList<TransferDetailBean.DataBeanX.DataBean>? = data

    init {
        dataList = data ?: ArrayList()
    }

    fun addData(data: List<TransferDetailBean.DataBeanX.DataBean>) {
        dataList?.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Copies the given list into a new mutable list, so later addData calls do not change the
     * caller's list.
     */
    fun replaceData(data: List<TransferDetailBean.DataBeanX.DataBean>) {
        dataList = data.toMutableList()
        notifyDataSetChanged()
    }

    override fun refreshData() {
        notifyDataChanged()
    }

    override fun updateViews(holder: RecyclerView.ViewHolder, position: Int) {
        val ts = getItem(position)
        when (holder) {
            is ItemHolder -> {
                // The position tag is what onViewClick uses to find the record, so it must be set
                // on every bind.
                holder.itemView.setTag(position)
                setViewData(holder, position)
            }
        }
    }

    override fun updateViews(holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>?) {
        val type: TransferDetailBean.DataBeanX.DataBean = payloads!![0] as TransferDetailBean.DataBeanX.DataBean
    }

    override fun getLayoutID(): Int = R.layout.item_transfer_detail

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return ItemHolder(view)
    }

    /**
     * Each cell follows one rule: an enable flag equal to "0" shows the closed text; otherwise a
     * non-empty value other than "0" is shown at 16sp, and an empty or "0" value shows the empty
     * text at 14sp. The closed branch leaves the text size as it was, so a recycled row keeps its
     * earlier size there. Example: flag "1" and value "20" shows "20" at 16sp; flag "1" and value
     * "0" shows the empty text.
     */
    private fun setViewData(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ItemHolder
        val item = getItem(position)
        item?.apply {
            val enable: String? =
                item.triggerPercentageEnable
            if (enable != null && enable.equals("0")) {
                h.tv_title_after1.text = AppMain.getAppString(R.string.transfer_setting_item_close)
            } else {
                if (!TextUtils.isEmpty(item.triggerPercentage) && item.triggerPercentage != "0") {
                    h.tv_title_after1.text = item.triggerPercentage
                    h.tv_title_after1.textSize = 16f
                } else {
                    h.tv_title_after1.text = AppMain.getAppString(R.string.transfer_setting_item_empty)
                    h.tv_title_after1.textSize = 14f
                }
            }

            val previousTriggerPercentageEnable: String? =
                item.previousTriggerPercentageEnable
            if (previousTriggerPercentageEnable != null && previousTriggerPercentageEnable.equals("0")) {
                h.tv_title_1.text = AppMain.getAppString(R.string.transfer_setting_item_close)
            } else {
                if (!TextUtils.isEmpty(item.previousTriggerPercentage) && item.previousTriggerPercentage != "0") {
                    h.tv_title_1.text = item.previousTriggerPercentage
                    h.tv_title_1.textSize = 16f
                } else {
                    h.tv_title_1.text = AppMain.getAppString(R.string.transfer_setting_item_empty)
                    h.tv_title_1.textSize = 14f
                }
            }

            // The transfer percentage cells are gated by the trigger percentage enable flags,
            // current and previous, not by flags of their own.
            val enable2: String? = item.triggerPercentageEnable
            if (enable2 != null && enable2.equals("0")) {
                h.tv_title_after2.text = AppMain.getAppString(R.string.transfer_setting_item_close)
            } else {
                if (!TextUtils.isEmpty(item.transferPercentage) && item.transferPercentage != "0") {
                    h.tv_title_after2.text = item.transferPercentage
                    h.tv_title_after2.textSize = 16f
                } else {
                    h.tv_title_after2.text = AppMain.getAppString(R.string.transfer_setting_item_empty)
                    h.tv_title_after2.textSize = 14f
                }
            }

            val enable3: String? =
                item.previousTriggerPercentageEnable
            if (enable3 != null && enable3.equals("0")) {
                h.tv_title_2.text = AppMain.getAppString(R.string.transfer_setting_item_close)
            } else {
                if (!TextUtils.isEmpty(item.previousTransferPercentage) && item.previousTransferPercentage != "0") {
                    h.tv_title_2.text = item.previousTransferPercentage
                    h.tv_title_2.textSize = 16f
                } else {
                    h.tv_title_2.text = AppMain.getAppString(R.string.transfer_setting_item_empty)
                    h.tv_title_2.textSize = 14f
                }
            }

            // The daily upper limit cells use their own current and previous enable flags.
            val enable4: String? =
                item.dailyTransferUpperLimitEnable
            if (enable4 != null && enable4.equals("0")) {
                h.tv_title_after3.text = AppMain.getAppString(R.string.transfer_setting_item_close)
            } else {
                if (!TextUtils.isEmpty(item.dailyTransferUpperLimit) && item.dailyTransferUpperLimit != "0") {
                    h.tv_title_after3.text = item.dailyTransferUpperLimit
                    h.tv_title_after3.textSize = 16f
                } else {
                    h.tv_title_after3.text = AppMain.getAppString(R.string.transfer_setting_item_empty)
                    h.tv_title_after3.textSize = 14f
                }
            }

            val enable5: String? =
                item.previousDailyTransferUpperLimitEnable
            if (enable5 != null && enable5.equals("0")) {
                h.tv_title_3.text = AppMain.getAppString(R.string.transfer_setting_item_close)
            } else {
                if (!TextUtils.isEmpty(item.previousDailyTransferUpperLimit) && item.previousDailyTransferUpperLimit != "0") {
                    h.tv_title_3.text = item.previousDailyTransferUpperLimit
                    h.tv_title_3.textSize = 16f
                } else {
                    h.tv_title_3.text = AppMain.getAppString(R.string.transfer_setting_item_empty)
                    h.tv_title_3.textSize = 14f
                }
            }

            // The converted time has its dashes turned into slashes and the space into a line
            // break, so a value like "Y-M-D h:m" shows as "Y/M/D" over "h:m".
            val convertString = DateFormatUtil.convertString(item.updateDate)
            val replace = convertString.replace("-", "/")
            h.time_view.text = replace.replace(" ", "\n")
        }
    }

    override fun getItemCount() = dataList?.let {
        return@let it.size
    } ?: 0

    /**
     * Returns null for a negative or out-of-range position, or when there is no list, instead of
     * throwing.
     */
    fun getItem(position: Int): TransferDetailBean.DataBeanX.DataBean? = dataList?.let {
        if (position >= 0 && it.size > position) {
            return@let it[position]
        }
        return@let null
    }

    /**
     * Ids come from positions, so an item's id changes when rows are inserted before it.
     */
    override fun getItemId(position: Int) = position.toLong()

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tv_title_after1: TextView = view.findViewById(R.id.tv_title_after1)
        val tv_title_1: TextView = view.findViewById(R.id.tv_title_1)
        val tv_title_after2: TextView = view.findViewById(R.id.tv_title_after2)
        val tv_title_2: TextView = view.findViewById(R.id.tv_title_2)
        val tv_title_after3: TextView = view.findViewById(R.id.tv_title_after3)
        val tv_title_3: TextView = view.findViewById(R.id.tv_title_3)
        val time_view: TextView = view.findViewById(R.id.time_view)

        val title_layout2: View = view.findViewById(R.id.title_layout2)
        val divide2: View = view.findViewById(R.id.divide2)
        val content_layout: View = view.findViewById(R.id.content_layout)

        init {
            val mThis = this
            content_layout.setOnClickListener {
                mThis.onViewClick(it)
            }
            // The medium typeface is applied only when the config supplies one; otherwise the
            // layout's own fonts stay.
            val typeface = GTConfig.instance().typefaceMedium
            if (typeface != null) {
                tv_title_after1.typeface = typeface
                tv_title_1.typeface = typeface
                tv_title_after2.typeface = typeface
                tv_title_2.typeface = typeface
                tv_title_after3.typeface = typeface
                tv_title_3.typeface = typeface
                time_view.typeface = typeface
            }
        }

        fun onViewClick(view: View) {
            // Ignores taps that come too quickly after the previous one, and rows whose tag is not
            // an Int.
            if (ClickUtil.isFastClick()) return
            val tag: Int = itemView.getTag() as? Int ?: return
            val item = getItem(tag)
        }
    }
}
