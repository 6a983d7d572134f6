package com.ixdezo.hbywmapp.bean

import androidx.room.ColumnInfo

/**
 * 首页的产品简介 (rows of products_daisan: title is its name column; picRes and field are null when a
 * query does not select them).
 */
data class HXYBProductHomeInfoBean(
    val id: Int,
    val picRes: Int?,
    @ColumnInfo(name = "name") val title: String,
    val field: String?
)
