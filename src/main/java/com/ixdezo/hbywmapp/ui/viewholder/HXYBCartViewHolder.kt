/*
 * Binds one cart row from an HXYBProductCartBean: init first fills the views, then wires the
 * delete and count controls. Both handlers pass only the item's id, plus the new count for count
 * changes, to HXYBCartCallback, which owns the actual cart update. Being open with protected steps
 * lets subclasses reuse setView and setClickListener separately.
 */
package com.ixdezo.hbywmapp.ui.viewholder

import com.bumptech.glide.Glide
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.bean.HXYBProductCartBean
import com.ixdezo.hbywmapp.bean.entity.HXYBProductBean
import com.ixdezo.hbywmapp.databinding.HxybItemCartBinding
import com.ixdezo.hbywmapp.view.callback.HXYBCartCallback

open class HXYBCartViewHolder(protected val mBinding: HxybItemCartBinding): HXYBBaseVBViewHolder(mBinding) {

    fun init(item: HXYBProductCartBean, onClickListener: HXYBCartCallback){
        setView(item)
        setClickListener(item, onClickListener)
    }

    protected fun setView(item: HXYBProductCartBean){
        Glide.with(itemView.context).load(item.picRes).into(mBinding.ivPic)
        mBinding.tvTitle.text = item.title
        mBinding.tvProductCode.text =
            String.format(itemView.context.getString(R.string.hxyb_cart_number), item.productCode)
        // The count control receives the upper limit first, then the current count.
        mBinding.appCount.setCount(item.maxCount, item.count)
        mBinding.tvPrice.text = HXYBProductBean.getPriceFormat(item.price)
        mBinding.tvCategory.text = item.field
    }

    protected fun setClickListener(item: HXYBProductCartBean, onClickListener: HXYBCartCallback){
        mBinding.btnDelete.setOnClickListener {
            onClickListener.onRemoveClickListener(item.id)
        }
        mBinding.appCount.setCountClickListener {
            // Forwards the value the count control reports, together with the row's id.
            onClickListener.onCountClickListener(item.id, it)
        }
    }
}
