/*
 * Shows products in the favourite-item row layout as a read-only list. convertPlus sets a bundled
 * image looked up by item id, the name and a price, and hides the row's delete and cart buttons.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.databinding.HxybItemProductFavoriteBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBBaseVBViewHolder
import com.ixdezo.hbywmapp.utils.HXYBImageUtil

class HXYBRecommendVerticalAdapter

    :
    HXYBBaseBindingAdapter<HXYBItemBean, HXYBBaseVBViewHolder, HxybItemProductFavoriteBinding>(
    ) {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HxybItemProductFavoriteBinding {
        return HxybItemProductFavoriteBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(
        binding: HxybItemProductFavoriteBinding,
        viewType: Int
    ): HXYBBaseVBViewHolder {
        return getBaseViewHolder(binding)

    }

    override fun convertPlus(
        holder: HXYBBaseVBViewHolder,
        binding: HxybItemProductFavoriteBinding,
        item: HXYBItemBean
    ) {
        // The picture is a local drawable resource that HXYBImageUtil chooses from the item id,
        // not one loaded from a URL.
        binding.ivPic.setImageResource(
            HXYBImageUtil.getResourceId(item.id)
        )

        binding.tvTitle.text =  item.productName

        // The price is appended after the yuan sign and a space in its own string form, e.g. 12.5
        // shows as "￥ 12.5".
        binding.tvPrice.text = "￥ " + item.productPrice

        // These are set on every bind, so the controls stay hidden in this list whatever state a
        // recycled row had.
        binding.btnDelete.visibility = View.GONE
        binding.btnCart.visibility = View.GONE
    }
}
