/*
 * Fills product cards with a picture, a title and a field line. Each row is inflated from the home
 * product layout, wrapped in a generic holder, and filled in convertPlus.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.ixdezo.hbywmapp.bean.HXYBProductHomeInfoBean
import com.ixdezo.hbywmapp.databinding.HxybItemHomeProductBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBBaseVBViewHolder

class HXYBRecommendHorizonAdapter

    :
    HXYBBaseBindingAdapter<HXYBProductHomeInfoBean, HXYBBaseVBViewHolder, HxybItemHomeProductBinding>(
    ) {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HxybItemHomeProductBinding {
        return HxybItemHomeProductBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(
        binding: HxybItemHomeProductBinding,
        viewType: Int
    ): HXYBBaseVBViewHolder {
        return getBaseViewHolder(binding)

    }

    override fun convertPlus(
        holder: HXYBBaseVBViewHolder,
        binding: HxybItemHomeProductBinding,
        item: HXYBProductHomeInfoBean
    ) {
        // Glide loads picRes asynchronously into ivPic using the adapter's mContext. When a
        // recycled row is rebound, Glide replaces the pending request tied to that ImageView, so
        // an old picture does not land on the new item.
        Glide.with(mContext)
            .load(item.picRes)
            .into(binding.ivPic)

        binding.tvTitle.text = item.title

        binding.tvContent.text = item.field
    }
}
