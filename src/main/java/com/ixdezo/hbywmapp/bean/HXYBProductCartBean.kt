package com.ixdezo.hbywmapp.bean

import androidx.room.ColumnInfo

/**
 * 购物车商品 (rows of products_daisan: title and field are its name and type columns; productCode
 * and maxCount are null when a query does not select them).
 */
open class HXYBProductCartBean(
    var id: Int,
    var picRes: Int?,
    @ColumnInfo(name = "name") var title: String,
    @ColumnInfo(name = "type") var field: String,
    var productCode: String?,
    var price: Int,
    var maxCount: Int?,
    var count: Int
){
    /**
     * Computed in Int with no overflow check, for example price 250 with count 3 gives 750.
     */
    fun getTotalPrice() : Int {
        return price * count
    }
}
