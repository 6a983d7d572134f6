package com.ixdezo.hbywmapp.bean.entity

/**
 * 商品数据
 */
data class HXYBItemBean(
    val id:Int,
    val brand:String,
    val productName: String,
    val productCode: Int,
    val productPrice: Int,
    val productDescription: String,
    val productInformation:String,
    val variety:String,
    val material:String,
    val picture: String,
    val fav: Int,
    val maxCount:Int=20,//代表数量限制
    var count:Int = 0,//代表加入购物车的数量
    var history:Int = 0//代表加入购物车的历史数量
)
