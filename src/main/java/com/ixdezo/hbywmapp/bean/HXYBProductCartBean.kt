package com.ixdezo.hbywmapp.bean

/**
 * 购物车商品
 */
open class HXYBProductCartBean(
    var id: Int,
    var picRes: Int?,
    var title: String,
    var field: String,
    var productCode: String,
    var price: Int,
    var maxCount: Int,
    var count: Int
){
    /**
     * Computed in Int with no overflow check, for example price 250 with count 3 gives 750.
     */
    fun getTotalPrice() : Int {
        return price * count
    }
}
