/*
 * Binds earning-record rows: a Glide-loaded picture, the user name, the order description and the
 * time taken, plus profit and price texts built from the item's values with fixed labels and
 * units.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ixdezo.hbywmapp.bean.entity.HXYBMakeMoneyBean
import com.ixdezo.hbywmapp.databinding.HxybItemMakeMoneyBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBBaseVBViewHolder

class HXYBMakeMoneyAdapter :
    HXYBBaseBindingAdapter<HXYBMakeMoneyBean, HXYBBaseVBViewHolder, HxybItemMakeMoneyBinding>() {
    override fun convertPlus(
        holder: HXYBBaseVBViewHolder,
        binding: HxybItemMakeMoneyBinding,
        item: HXYBMakeMoneyBean
    ) {
        // Uses the adapter's mContext rather than the row's own context for the Glide request.
        Glide.with(mContext).load(item.picRes).into(binding.ivPic)
        binding.tvUserName.text = item.userName
        binding.tvOrder.text = item.des
        // For example, a profit of 12.5 becomes 盈利率12.5%. The label is concatenated in code, not
        // taken from a string resource.
        binding.tvProfit.text = "盈利率" + item.profit + "%"
        binding.tvTimeConsume.text = item.timeConsume
        // For example, a price of 30 shows as 30元.
        binding.tvPrice.text = "${item.price}元"
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): HxybItemMakeMoneyBinding {
        return HxybItemMakeMoneyBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(
        binding: HxybItemMakeMoneyBinding,
        viewType: Int
    ): HXYBBaseVBViewHolder {
        return getBaseViewHolder(binding)
    }

}
