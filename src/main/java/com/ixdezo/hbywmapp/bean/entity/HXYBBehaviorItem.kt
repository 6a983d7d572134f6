package com.ixdezo.hbywmapp.bean.entity

/**
 * 用户行为数据项
 */
data class HXYBBehaviorItem(
    val id: Int=0,
    val date: String,
    val category: HXYBMBehaviorItemCategory,
    val content: String
)
