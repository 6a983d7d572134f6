package com.ixdezo.hbywmapp.bean

/**
 * 推荐商品
 */
data class HQHLProductRecommendBean(
    val id: Int,
    val picRes: Int,
    val title: String,
    val price: Int,
    val count: Int
)
