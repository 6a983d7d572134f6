package com.ixdezo.hbywmapp.bean.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 商品数据, table hxyb_item_daisan: productName, productPrice, fav and history are its name, price,
 * isFav and hasHistory columns.
 */
@Entity(tableName = "hxyb_item_daisan")
data class HXYBItemBean(
    @PrimaryKey val id:Int,
    val brand:String,
    @ColumnInfo(name = "name") val productName: String,
    val productCode: Int,
    @ColumnInfo(name = "price") val productPrice: Int,
    val productDescription: String,
    val productInformation:String,
    val variety:String,
    val material:String,
    val picture: String,
    @ColumnInfo(name = "isFav") val fav: Int,
    val maxCount:Int=20,//代表数量限制
    var count:Int = 0,//代表加入购物车的数量
    @ColumnInfo(name = "hasHistory") var history:Int = 0,//代表加入购物车的历史数量
    val category: String? = null,
    val subCategory: String? = null,
    var isCart: Int = 0
)
