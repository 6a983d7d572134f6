/*
 * Shows a list of strings as rows in a bottom sheet, with a divider under each row except the
 * last. Taps go to the listener passed to the constructor.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixdezo.hbywmapp.databinding.HxybItemBottomSheetContentBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBBaseVBViewHolder

class HXYBBottomSheetAdapter(onItemClickListener: BaseQuickAdapter.OnItemClickListener) :
    HXYBBaseBindingAdapter<String, HXYBBaseVBViewHolder, HxybItemBottomSheetContentBinding>() {
    init {
        setOnItemClickListener(onItemClickListener)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HxybItemBottomSheetContentBinding {
        return HxybItemBottomSheetContentBinding.inflate(inflater, parent, false)
    }

    override fun convertPlus(
        holder: HXYBBaseVBViewHolder,
        binding: HxybItemBottomSheetContentBinding,
        item: String
    ) {
        binding.tvTitle.text = item
        // Hides the divider on the final row; with three items only position 2 equals data.size -
        // 1. The check uses the position at bind time, so rows already bound keep their divider
        // state until they are bound again.
        if (holder.adapterPosition == data.size - 1) {
            binding.bottomLine.visibility = View.INVISIBLE
        }
    }

    override fun createViewHolder(
        binding: HxybItemBottomSheetContentBinding,
        viewType: Int
    ): HXYBBaseVBViewHolder {
        return getBaseViewHolder(binding)
    }
}
