/*
 * Binds search results into rows of the search item layout. Rows are wrapped in a generic holder,
 * and convertPlus shows a bundled image picked by item id, the product name and a formatted price.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.bean.entity.HXYBProductBean
import com.ixdezo.hbywmapp.databinding.HxybItemSearchBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBBaseVBViewHolder
import com.ixdezo.hbywmapp.utils.HXYBImageUtil

class HXYBSearchItemAdapter

    :
    HXYBBaseBindingAdapter<HXYBItemBean, HXYBBaseVBViewHolder, HxybItemSearchBinding>(
    ) {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HxybItemSearchBinding {
        return HxybItemSearchBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(
        binding: HxybItemSearchBinding,
        viewType: Int
    ): HXYBBaseVBViewHolder {
        return getBaseViewHolder(binding)

    }

    override fun convertPlus(
        holder: HXYBBaseVBViewHolder,
        binding: HxybItemSearchBinding,
        item: HXYBItemBean
    ) {
        binding.ivPic.setImageResource(
            HXYBImageUtil.getResourceId(item.id)
        )

        binding.tvTitle.text =  item.productName

        // Unlike the plain concatenation used for favourite rows, this price goes through
        // HXYBProductBean.getPriceFormat, so the text follows whatever format that shared helper
        // applies.
        binding.tvPrice.text = HXYBProductBean.getPriceFormat(item.productPrice)
    }

}
