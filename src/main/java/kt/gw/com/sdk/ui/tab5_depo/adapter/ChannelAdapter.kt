/*
 * Binds a list of payment channel entries to a grid of selectable cards, and shows only the first
 * few until the list is expanded. Each card picks an icon from flags in the entry's paymentIcon
 * object, shows the gateway name and optional tag text, and is highlighted when its layout
 * position equals selectedPosition. Tapping a card stores its position, passes the tap to the
 * adapter's item click listener and rebinds every item. toggleRecyclerView flips the expanded
 * state, animates the list's height to its new measured size, then runs a callback from the
 * caller.
 */
package kt.gw.com.sdk.ui.tab5_depo.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import rifle.session.they.political.DepositChannelResponse as PayChannelResponse
import base.ui.common.BitmapHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import base.util.ui.density.DensityUtils
import com.app.sdk.R
import com.base.common.AppContances
import com.base.common.AppMain

class ChannelAdapter(data: List<PayChannelResponse.Data.PayMap>?) :
    BaseQuickAdapter<PayChannelResponse.Data.PayMap, BaseViewHolder>(
        R.layout.item_channel_list_grid,
        data
    ) {
    /**
     * Compared with holder.layoutPosition in convert; starting at 0 means the first card shows as
     * selected before any tap.
     */
    var selectedPosition = 0 // 当前选中的模式位置
    private var _isExpanded = false // 是否展开
    private var visibleItemCount = 6 // 折叠状态下显示的项目数量

    val selectPosition: Int
        get() = selectedPosition

    /**
     * With 10 entries, collapsed gives min(6, 10) = 6 and expanded gives 10; with 4 entries both
     * states give 4.
     */
    override fun getItemCount(): Int {
        // 当未展开时，显示的最大项数为 6
        return if (_isExpanded) data.size else visibleItemCount.coerceAtMost(data.size)
    }

    override fun convert(holder: BaseViewHolder, payMap: PayChannelResponse.Data.PayMap?) {
        try {
            val llAmount = holder.getView(R.id.ll_amount) as LinearLayout
            val tvValue = holder.getView(R.id.tv_value) as TextView
            val ivThumb = holder.getView(R.id.ivThumb) as ImageView
            val ivSelected = holder.getView(R.id.ivSelected) as ImageView
            val ivIcon = holder.getView(R.id.ivIcon) as ImageView
            val tvCommand = holder.getView(R.id.tvCommand) as TextView
            // Used when paymentIcon is null or no flag is true. Each later check overrides earlier
            // ones, so if both "zfb" and "wx" are true the card gets icon_pay_wx. "rmb" is the
            // only key checked with has before it is read.
            var icon = AppContances.icon_pay_wy
            val obj = payMap!!.paymentIcon
            if (obj != null) {
                if (obj["zfb"].asBoolean) icon = AppContances.icon_pay_zfb
                if (obj["wy"].asBoolean) icon = AppContances.icon_pay_wy
                if (obj["wx"].asBoolean) icon = AppContances.icon_pay_wx
                if (obj["mb"].asBoolean) icon = AppContances.icon_pay_mb
                if (obj.has("rmb")) if (obj["rmb"].asBoolean) icon = AppContances.icon_pay_rmb
            }
            val bitmap = BitmapHelper.getBitmap(AppMain.getApp(), icon)

            ivIcon.setImageBitmap(bitmap)

            // 设置数据
            tvValue.text = payMap.paymentGatewayName
            // 更新选中状态的显示
            if (holder.layoutPosition == selectedPosition) {
                ivSelected.setVisibility(View.VISIBLE)
                llAmount.setBackgroundResource(R.drawable.bg_amount_selected)
            } else {
                ivSelected.setVisibility(View.GONE)
                llAmount.setBackgroundResource(R.drawable.bg_amount_unselect)
            }
            // Set up with the adapter's context before the dp2px calls below.
            DensityUtils.init(mContext)
            // A thumb tag is recognised by comparing the tag text with the deposit_channel_thumb
            // string resource; a match widens the start padding to 28dp to leave room for ivThumb.
            val isThumb = payMap.tagInfo?.content == (AppMain.getAppString(R.string.deposit_channel_thumb))
            if (isThumb) {
                ivThumb.visibility = View.VISIBLE
                tvCommand.setPaddingRelative(
                    DensityUtils.dp2px(28.0f)
                        .toInt(), 0, DensityUtils.dp2px(8.0f).toInt(), 0
                )
            } else {
                ivThumb.visibility = View.GONE
                tvCommand.setPaddingRelative(
                    DensityUtils.dp2px(8.0f)
                        .toInt(), 0, DensityUtils.dp2px(8.0f).toInt(), 0
                )
            }
            tvCommand.text = payMap.tagInfo?.content ?: ""
            // Because isThumb needs non-empty tag text, the label is in effect shown whenever the
            // tag text is non-empty.
            tvCommand.visibility = if (isThumb || tvCommand.text.isNotEmpty()) View.VISIBLE else View.GONE

            // The position is read when the tap happens rather than at bind time, so a recycled
            // holder reports where it currently sits.
            llAmount.setOnClickListener { v: View ->
                Log.e("ChannelAdapter", "convert: " + holder.layoutPosition)
                selectedPosition = holder.layoutPosition // 更新选中的位置
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, llAmount, holder.layoutPosition)
                }
                // A full refresh is needed so that the previously selected card also redraws in
                // its unselected state.
                notifyDataSetChanged() // 通知数据变化
            }
        } catch (e: Exception) {
        }

    }


    /**
     * Setting this directly changes the item count and rebinds, but skips the height animation in
     * toggleRecyclerView.
     */
    var isExpanded: Boolean
        get() = _isExpanded
        set(value) {
            _isExpanded = value
            notifyDataSetChanged()
        }

    // 切换展开和折叠状态
    fun toggleRecyclerView(recyclerView: RecyclerView, onAnimationEndRunnable: Runnable) {
        // The state is flipped before measuring so that getItemCount already reports the new
        // count.
        _isExpanded = !_isExpanded
        notifyDataSetChanged()

        recyclerView.measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 开始滚动展开
        val valueAnimator =
            ValueAnimator.ofInt(recyclerView.height, recyclerView.measuredHeight)
        // Each frame writes a fixed pixel height into the layout params, so once the animation
        // ends the list keeps that exact height rather than wrapping its content.
        valueAnimator.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Int
            recyclerView.layoutParams.height = value
            recyclerView.requestLayout()
        }
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.setDuration(300)
        valueAnimator.start()

        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // The caller's runnable runs only once the height animation has finished.
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEndRunnable.run()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}
