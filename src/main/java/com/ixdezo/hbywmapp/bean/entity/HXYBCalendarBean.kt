package com.ixdezo.hbywmapp.bean.entity

/**
 * 日历数据
 */
data class HXYBCalendarBean(
    val actual: String,
    val country: String,
    val ctime: Long,
    val currency: String,
    val endTime: String,
    val event: String,
    val forecast: String,
    val id: Int,
    val importance: Int,
    val influence: String,
    val previous: String,
    val rowid: String,
    val startTime: String,
    val time: String
)
