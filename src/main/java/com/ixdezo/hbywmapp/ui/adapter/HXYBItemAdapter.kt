/*
 * Binds product rows: a picture from a local resource looked up by item id, the product name, and
 * a price formatted by the product bean's shared formatter. Inflation and holder creation plug
 * into the shared binding adapter base.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.bean.entity.HXYBProductBean
import com.ixdezo.hbywmapp.databinding.HxybItemProductBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBBaseVBViewHolder
import com.ixdezo.hbywmapp.utils.HXYBImageUtil

class HXYBItemAdapter :
    HXYBBaseBindingAdapter<HXYBItemBean, HXYBBaseVBViewHolder, HxybItemProductBinding>() {


    override fun convertPlus(
        holder: HXYBBaseVBViewHolder,
        binding: HxybItemProductBinding,
        item: HXYBItemBean
    ) {
        // Resolves a drawable id from the item id and sets it synchronously, without any
        // image-loading library.
        binding.ivPic.setImageResource(HXYBImageUtil.getResourceId(item.id))
        binding.tvTitle.text = item.productName
        binding.tvPrice.text = HXYBProductBean.getPriceFormat(item.productPrice)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HxybItemProductBinding {
        // With attachToRoot false, the parent only supplies layout params and the RecyclerView
        // attaches the row itself.
        return HxybItemProductBinding.inflate(inflater,parent,false)
    }

    override fun createViewHolder(
        binding: HxybItemProductBinding,
        viewType: Int
    ): HXYBBaseVBViewHolder {
        return getBaseViewHolder(binding)
    }


}
