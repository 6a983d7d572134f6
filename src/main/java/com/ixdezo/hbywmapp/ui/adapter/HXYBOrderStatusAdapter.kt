/*
 * Shows each order status as a labelled bar and highlights the one equal to the status given at
 * construction. Rows are inflated and wrapped in a generic holder, and convertPlus sets the title
 * and picks one of two bar backgrounds for each row.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.bean.HXYBOrderStatusEnum
import com.ixdezo.hbywmapp.databinding.HxybItemMyOrderStateBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBBaseVBViewHolder

class HXYBOrderStatusAdapter(
    private val target: HXYBOrderStatusEnum
) :
    HXYBBaseBindingAdapter<HXYBOrderStatusEnum, HXYBBaseVBViewHolder, HxybItemMyOrderStateBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HxybItemMyOrderStateBinding {
        return HxybItemMyOrderStateBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(
        binding: HxybItemMyOrderStateBinding,
        viewType: Int
    ): HXYBBaseVBViewHolder {
        return getBaseViewHolder(binding)
    }

    override fun convertPlus(
        holder: HXYBBaseVBViewHolder,
        binding: HxybItemMyOrderStateBinding,
        item: HXYBOrderStatusEnum
    ) {
        binding.tvState.text = item.title
        // Both branches set the background, so a recycled row never keeps the highlighted drawable
        // from a status it showed before.
        if (item == target) {
            binding.bar.background = ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.hxyb_background_my_order_state_enable
            )
        } else {
            binding.bar.background = ContextCompat.getDrawable(
                holder.itemView.context,
                R.drawable.hxyb_background_my_order_state_disable
            )
        }
    }
}
