/*
 * Shows one brand image per row, turning each Int item into a drawable resource id through
 * HXYBImageUtil.getBrandResourceId and wrapping each binding in the shared base holder.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixdezo.hbywmapp.databinding.HxybItemBrandBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBBaseVBViewHolder
import com.ixdezo.hbywmapp.utils.HXYBImageUtil

class HXYBBrandAdapter : HXYBBaseBindingAdapter<Int, HXYBBaseVBViewHolder, HxybItemBrandBinding>() {

    override fun convertPlus(holder: HXYBBaseVBViewHolder, binding: HxybItemBrandBinding, item: Int) {
        // The item itself is not used as a resource id; only the id returned by getBrandResourceId
        // reaches setImageResource.
        binding.ivBrand.setImageResource(HXYBImageUtil.getBrandResourceId(item))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HxybItemBrandBinding {
        return HxybItemBrandBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(binding: HxybItemBrandBinding, viewType: Int): HXYBBaseVBViewHolder {
        return getBaseViewHolder(binding)
    }
}
