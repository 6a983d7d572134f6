/*
 * Binds one favorites row from an HXYBItemBean, mapping the id to a local image and formatting the
 * price as whole yuan.
 */
package com.ixdezo.hbywmapp.ui.viewholder

import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.databinding.HxybItemMyFavBinding
import com.ixdezo.hbywmapp.utils.HXYBImageUtil
import java.text.NumberFormat
import java.util.Locale

class HXYBFavViewHolder(private val mBinding: HxybItemMyFavBinding): HXYBBaseVBViewHolder(mBinding) {

    fun initOrder(item: HXYBItemBean){
        mBinding.ivPic.setImageResource(HXYBImageUtil.getResourceId(item.id))
        mBinding.tvTitle.text = item.productName
        // China-locale currency format with no decimals; rounding is half-even, so 1299.5 shows as
        // 1,300 with the yuan sign.
        val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.CHINA)
        format.maximumFractionDigits = 0
        mBinding.tvPrice.text = format.format(item.productPrice).toString()
        // The label and code are joined directly, with no separator added.
        mBinding.tvProductCode.text = itemView.context.getString(R.string.hxyb_fav_product_code_title) + item.productCode
    }
}
