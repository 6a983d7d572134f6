/*
 * Binds ad info entries to clickable rows that show each entry's content text, or empty text when
 * content is null. Taps are passed to the adapter's item click listener with the row's position at
 * the moment of the tap.
 */
package kt.gw.com.sdk.ui.tab5_depo.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import rifle.session.they.political.DepositChannelResponse as PayChannelResponse
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.app.sdk.R

class ChannelEventAdapter(data: List<PayChannelResponse.Data.PayMap.AdInfo>) :
    BaseQuickAdapter<PayChannelResponse.Data.PayMap.AdInfo, BaseViewHolder>(
        R.layout.item_channel_event,
        data
    ) {
    /**
     * -1 means no row is selected; a tap here neither changes it nor redraws rows.
     */
    private var selectedPosition = -1 // 当前选中的模式位置
    val selectPosition: Int
        get() = selectedPosition

    override fun convert(holder: BaseViewHolder, payMap: PayChannelResponse.Data.PayMap.AdInfo?) {
        try {
            val llAmount = holder.getView(R.id.clAmount) as ConstraintLayout
            val tvValue = holder.getView(R.id.tvTitle) as TextView

            // 设置数据
            tvValue.text = payMap!!.content ?: ""

            llAmount.setOnClickListener { v: View ->
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, llAmount, holder.layoutPosition)
                }
            }
        } catch (e: Exception) {
        }
    }

}
