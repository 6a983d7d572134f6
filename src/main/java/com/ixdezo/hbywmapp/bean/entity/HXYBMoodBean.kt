package com.ixdezo.hbywmapp.bean.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Plain holder pairing a date string with a mood string.
 */
@Entity(tableName = "hxyd_mood")
data class HXYBMoodBean(
    @PrimaryKey val date: String,
    val mood: String
) {
    /** The month of date ("yyyy年MM月"), by which the mood portrait reads a month. */
    @ColumnInfo(name = "year_month")
    var yearMonth: String = date.take(8)

    /** The day of the month, the portrait's order. */
    var day: Int = date.drop(8).takeWhile { it.isDigit() }.toIntOrNull() ?: 0
}
