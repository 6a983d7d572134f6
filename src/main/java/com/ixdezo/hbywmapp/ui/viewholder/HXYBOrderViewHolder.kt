/*
 * Binds one order row from either of two order types. Both overloads fill the same views the same
 * way and differ only in the image source. The first loads picRes straight through Glide. The
 * second maps a numeric picRes to a drawable through HXYBImageUtil. Each ends in setStatus, which
 * rebuilds the status strip for the row.
 */
package com.ixdezo.hbywmapp.ui.viewholder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.bean.HXYBOrderStatusEnum
import com.ixdezo.hbywmapp.bean.entity.HXYBProductOrderBean
import com.ixdezo.hbywmapp.bean.entity.HXYBProductOrderBeanNew
import com.ixdezo.hbywmapp.databinding.HxybItemMyOrderBinding
import com.ixdezo.hbywmapp.ui.adapter.HXYBOrderStatusAdapter
import com.ixdezo.hbywmapp.utils.HXYBImageUtil
import java.text.NumberFormat
import java.util.Locale

class HXYBOrderViewHolder(private val mBinding: HxybItemMyOrderBinding): HXYBBaseVBViewHolder(mBinding) {

    fun initOrder(item: HXYBProductOrderBean){
        // RoundedCorners takes a radius in pixels, so the corner size does not scale with screen
        // density.
        Glide.with(itemView.context).load(item.picRes).apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
            .into(mBinding.ivPic)
        mBinding.tvTitle.text = item.title
        mBinding.tvCount.text = String.format(getString(R.string.hxyb_order_count), item.count)
        val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.CHINA)
        format.maximumFractionDigits = 0
        mBinding.tvPrice.text = format.format(item.price).toString()
        mBinding.tvCreate.text = item.createTime
        mBinding.tvOrderNumber.text = String.format(getString(R.string.hxyb_order_number), item.orderNumber)
        setStatus(item.status)
    }

    fun initOrder(item: HXYBProductOrderBeanNew){
        // A null picRes falls back to 1 before the resource lookup.
        Glide.with(itemView.context).load(HXYBImageUtil.getResourceId(item.picRes ?: 1))
            .apply(RequestOptions.bitmapTransform(RoundedCorners(16)))
            .into(mBinding.ivPic)
        mBinding.tvTitle.text = item.title
        mBinding.tvCount.text = String.format(getString(R.string.hxyb_order_count), item.count)
        val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.CHINA)
        // Same whole-yuan format as the other overload: for example, 88.5 rounds half-even to 88.
        format.maximumFractionDigits = 0
        mBinding.tvPrice.text = format.format(item.price).toString()
        mBinding.tvCreate.text = item.createTime
        mBinding.tvOrderNumber.text = String.format(getString(R.string.hxyb_order_number), item.orderNumber)
        setStatus(item.status)
    }

    /**
     * A new adapter is built on every bind, so a recycled holder never keeps the previous row's
     * status. The list holds every status in enum declaration order, and the current one is passed
     * to the adapter separately.
     */
    private fun setStatus(status: HXYBOrderStatusEnum){
        val adapter = HXYBOrderStatusAdapter(status)
        adapter.setNewData(HXYBOrderStatusEnum.values().toMutableList())
        mBinding.rvState.adapter = adapter
    }
}
