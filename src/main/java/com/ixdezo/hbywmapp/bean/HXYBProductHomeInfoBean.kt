package com.ixdezo.hbywmapp.bean

/**
 * 首页的产品简介
 */
data class HXYBProductHomeInfoBean(
    val id: Int,
    val picRes: Int,
    val title: String,
    val field: String
)
