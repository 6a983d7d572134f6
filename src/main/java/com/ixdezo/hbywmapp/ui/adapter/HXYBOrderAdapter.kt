/*
 * Binds order entries into list rows. The base adapter asks createViewBinding for an inflated item
 * layout, wraps it in an order holder through createViewHolder, then calls convertPlus for each
 * item, which hands the whole entry to the holder's initOrder.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixdezo.hbywmapp.bean.entity.HXYBProductOrderBeanNew
import com.ixdezo.hbywmapp.databinding.HxybItemMyOrderBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBOrderViewHolder
import com.ixdezo.hbywmapp.view.callback.HXYBCartCallback

class HXYBOrderAdapter(
    private val onCartClickListener: HXYBCartCallback
) :
    HXYBBaseBindingAdapter<HXYBProductOrderBeanNew, HXYBOrderViewHolder, HxybItemMyOrderBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HxybItemMyOrderBinding {
        // Passing false for attachToRoot leaves attaching the row to the list; parent only
        // supplies layout params.
        return HxybItemMyOrderBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(
        binding: HxybItemMyOrderBinding,
        viewType: Int
    ): HXYBOrderViewHolder {
        return HXYBOrderViewHolder(binding)
    }

    override fun convertPlus(
        holder: HXYBOrderViewHolder,
        binding: HxybItemMyOrderBinding,
        item: HXYBProductOrderBeanNew
    ) {
        holder.initOrder(item)
    }
}
