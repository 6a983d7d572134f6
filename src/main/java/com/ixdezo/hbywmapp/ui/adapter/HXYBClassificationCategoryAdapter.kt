/*
 * Shows category titles with one highlighted at a time. mSelectedPosition holds the choice, and
 * binding styles each title by comparing its position with it. A click moves the choice, rebinds
 * the old and new rows, then calls the item click listener.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.databinding.HxybItemClassificationCategoryBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBBaseVBViewHolder

/**
 * ### 为列表添加头部类别
 */
class HXYBClassificationCategoryAdapter() :
    HXYBBaseBindingAdapter<String, HXYBBaseVBViewHolder, HxybItemClassificationCategoryBinding>() {

    /**
     * Starts at 0, so the first title is highlighted before any click.
     */
    private var mSelectedPosition: Int = 0

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): HxybItemClassificationCategoryBinding {
        return HxybItemClassificationCategoryBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(
        binding: HxybItemClassificationCategoryBinding,
        viewType: Int,
    ): HXYBBaseVBViewHolder {
        return getBaseViewHolder((binding))
    }

    override fun convertPlus(
        viewHolder: HXYBBaseVBViewHolder,
        binding: HxybItemClassificationCategoryBinding,
        item: String,
    ) {
        binding.tvTitle.text = item
        if (viewHolder.absoluteAdapterPosition == mSelectedPosition) {
            binding.tvTitle.typeface = Typeface.DEFAULT_BOLD
            binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.hxyb_color_main_2))
        } else {
            binding.tvTitle.typeface = Typeface.DEFAULT
            binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.hxyb_color_909090))
        }

        // Position 0 gets 32 px on the left and the last item gets 32 px on the right; the others
        // get 12 px on each side. With a single item, position 0 matches first, so it gets 32 on
        // the left and 12 on the right.
        when (viewHolder.absoluteAdapterPosition) {
            0 -> {
                binding.tvTitle.setPadding(32, 0, 12, 0)
            }

            itemCount - 1 -> {
                binding.tvTitle.setPadding(12, 0, 32, 0)
            }

            else -> {
                binding.tvTitle.setPadding(12,0,12,0)
            }
        }

        binding.root.setOnClickListener {
            // Tapping the title that is already selected does nothing, so the listener only hears
            // about real changes.
            if (viewHolder.bindingAdapterPosition != mSelectedPosition) {
                setSelectedPosition(viewHolder.absoluteAdapterPosition)
                onItemClickListener.onItemClick(this, it, viewHolder.absoluteAdapterPosition)
            }
        }

    }

    private fun setSelectedPosition(absoluteAdapterPosition: Int) {
        val pre = mSelectedPosition
        mSelectedPosition = absoluteAdapterPosition
        // Rebinding both rows moves the bold style and main colour from the old title to the new
        // one.
        notifyItemChanged(pre)
        notifyItemChanged(mSelectedPosition)
    }

}
