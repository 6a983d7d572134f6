/*
 * Binds product cards: a title, a picture with rounded corners, a price in Chinese currency with
 * no decimals, and a cart icon chosen by whether the item's count is zero. Taps on the picture and
 * on the cart icon both reach the one item click listener with the tapped view, so the listener
 * tells them apart by that view.
 */
package com.ixdezo.hbywmapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.bean.HQHLProductRecommendBean
import com.ixdezo.hbywmapp.databinding.HxybItemClassificationGoodsBinding
import com.ixdezo.hbywmapp.ui.viewholder.HXYBBaseVBViewHolder
import java.text.NumberFormat
import java.util.Locale

class HXYBClassificationGoodsAdapter :
    HXYBBaseBindingAdapter<HQHLProductRecommendBean, HXYBBaseVBViewHolder, HxybItemClassificationGoodsBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): HxybItemClassificationGoodsBinding {
        return HxybItemClassificationGoodsBinding.inflate(inflater, parent, false)
    }

    override fun createViewHolder(
        binding: HxybItemClassificationGoodsBinding,
        viewType: Int,
    ): HXYBBaseVBViewHolder {
        return getBaseViewHolder((binding))
    }

    override fun convertPlus(
        viewHolder: HXYBBaseVBViewHolder,
        binding: HxybItemClassificationGoodsBinding,
        item: HQHLProductRecommendBean,
    ) {
        with(binding) {
            tvTitle.text = item.title
            // Rounds the corners by 16 px before loading picRes into ivPic.
            Glide.with(mContext)
            .applyDefaultRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(16))).load(item.picRes).into(ivPic)

            // Built fresh on each bind; with no fraction digits, a price of 12.6 is shown as 13
            // after the currency sign.
            val currencyInstance = NumberFormat.getCurrencyInstance(Locale.CHINA)
            currencyInstance.maximumFractionDigits = 0
            tvPrice.text = currencyInstance.format(item.price)
            ivAddCart.setOnClickListener {
                onItemClickListener.onItemClick(this@HXYBClassificationGoodsAdapter, it, viewHolder.absoluteAdapterPosition)
            }
            ivPic.setOnClickListener{
                onItemClickListener.onItemClick(this@HXYBClassificationGoodsAdapter, it, viewHolder.absoluteAdapterPosition)
            }
            // A count of zero shows the add-to-cart icon; any other count shows the cart icon.
            if (item.count == 0) {
                ivAddCart.setImageResource(R.mipmap.hxyb_ic_add_cart)
            } else {
                ivAddCart.setImageResource(R.mipmap.hxyb_ic_cart_shop)
            }
        }

    }


}
