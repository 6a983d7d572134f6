package com.ixdezo.hbywmapp.bean

import androidx.room.ColumnInfo

/**
 * 推荐商品 (rows of products_daisan: title is its name column; picRes and count are null when a
 * query does not select them).
 */
data class HQHLProductRecommendBean(
    val id: Int,
    val picRes: Int?,
    @ColumnInfo(name = "name") val title: String,
    val price: Int,
    val count: Int?
)
