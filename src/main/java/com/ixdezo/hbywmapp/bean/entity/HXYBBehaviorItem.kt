package com.ixdezo.hbywmapp.bean.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 用户行为数据项
 */
@Entity(tableName = "behavior_items")
data class HXYBBehaviorItem(
    @PrimaryKey(autoGenerate = true) val id: Int=0,
    val date: String,
    val category: HXYBMBehaviorItemCategory,
    val content: String
)
