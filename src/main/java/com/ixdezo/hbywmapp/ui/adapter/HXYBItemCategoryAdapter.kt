/*
 * Shows category titles with one highlighted position, held in mSelectedPosition. convertPlus
 * styles each row against that index. Clicking a different row moves the index through
 * setSelectedPosition, which refreshes the old and new rows, and then reports the position to the
 * base adapter's onItemClickListener.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybItemClassificationCategoryBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBBaseVBViewHolder

class HXYBItemCategoryAdapter :
    HXYBBaseBindingAdapter<String, HXYBBaseVBViewHolder, HxybItemClassificationCategoryBinding>() {
    /**
     * Index of the highlighted row; it starts at 0, so the first category is selected before any
     * click.
     */
    private var mSelectedPosition = 0

    override fun convertPlus(
        holder: HXYBBaseVBViewHolder,
        binding: HxybItemClassificationCategoryBinding,
        item: String
    ) {
        binding.tvTitle.text = item
        // Both branches set the font, the color and the divider visibility, because a recycled row
        // keeps the previous row's styling.
        if (holder.absoluteAdapterPosition == mSelectedPosition) {
            binding.tvTitle.apply {
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.hxyb_color_main_1
                    )
                )
            }
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.tvTitle.apply {
                typeface = Typeface.DEFAULT
                setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.hxyb_color_A8A8A8
                    )
                )
            }
            // INVISIBLE keeps the divider's space, so the row height stays the same when the
            // selection moves.
            binding.divider.visibility = View.INVISIBLE
        }

        // Padding is in raw pixels: the first row gets 32 on the left, the last row 32 on the
        // right, and the others 12 on each side. With a single item, position 0 matches first,
        // which gives 32 left and 12 right.
        when(holder.absoluteAdapterPosition) {
            0 -> {
                binding.tvTitle.setPadding(32,0,12,0)
                binding.divider.setPadding(32,0,12,0)
            }
            itemCount - 1 -> {
                binding.tvTitle.setPadding(12,0,32,0)
                binding.divider.setPadding(12,0,32,0)
            }
            else -> {
                binding.tvTitle.setPadding(12,0,12,0)
                binding.divider.setPadding(12,0,12,0)
            }
        }

        // The listener is set again on every bind. A click on the already selected row does
        // nothing.
        binding.root.setOnClickListener {
            // 当前位置不相同 才执行
            if (holder.bindingAdapterPosition != mSelectedPosition) {
                setSelectedPosition(holder.absoluteAdapterPosition)
                onItemClickListener.onItemClick(this@HXYBItemCategoryAdapter, it, holder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * 设置选中位置
     */
    private fun setSelectedPosition(position: Int) {
        // 记录原始位置
        val previousItem = mSelectedPosition
        // 设置新的位置
        mSelectedPosition = position
        // 局部刷新
        notifyItemChanged(previousItem)
        // Saving the old index first lets both rows rebind; for example, moving from 0 to 2
        // refreshes rows 0 and 2 only.
        notifyItemChanged(mSelectedPosition)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HxybItemClassificationCategoryBinding {
        return HxybItemClassificationCategoryBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(
        binding: HxybItemClassificationCategoryBinding,
        viewType: Int
    ): HXYBBaseVBViewHolder {
        return getBaseViewHolder(binding)
    }

}
