package com.ixdezo.hbywmapp.view.callback

/** What the cart, favourites and order rows report, each by the product's id. */
interface HXYBCartCallback {
    fun onRemoveClickListener(id: Int)

    fun onCountClickListener(id: Int, count: Int)

    fun onFavClickListener(id: Int)
}
