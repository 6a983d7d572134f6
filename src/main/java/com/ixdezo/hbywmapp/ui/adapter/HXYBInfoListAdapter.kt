/*
 * Shows a list of info entries, each row with a title, a channel label and a picture loaded
 * through Glide. Row inflation, holder creation and per-item binding are supplied as overrides to
 * the shared binding adapter base.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ixdezo.hbywmapp.bean.entity.HXYBInfoBean
import com.ixdezo.hbywmapp.databinding.HxybItemInfoBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBBaseVBViewHolder

class HXYBInfoListAdapter :
    HXYBBaseBindingAdapter<HXYBInfoBean, HXYBBaseVBViewHolder, HxybItemInfoBinding>() {
    override fun convertPlus(
        holder: HXYBBaseVBViewHolder,
        binding: HxybItemInfoBinding,
        item: HXYBInfoBean
    ) {
        binding.tvTitle.text = item.title
        binding.tvChannel.text = item.channel
        // The picture loads asynchronously. Glide ties the request to the row's context and
        // replaces any earlier request on this ImageView when the row is recycled.
        Glide.with(holder.itemView.context).load(item.picRes).into(binding.ivPic)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HxybItemInfoBinding {
        return HxybItemInfoBinding.inflate(inflater,parent,false)
    }

    override fun createViewHolder(
        binding: HxybItemInfoBinding,
        viewType: Int
    ): HXYBBaseVBViewHolder {
        return getBaseViewHolder(binding)
    }

}
