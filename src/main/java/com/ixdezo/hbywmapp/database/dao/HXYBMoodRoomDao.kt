/*
 * Mood records by month: rows for one year_month come back as LiveData sorted by day, and REPLACE
 * overwrites any stored record with a conflicting key.
 */
package com.ixdezo.hbywmapp.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ixdezo.hbywmapp.bean.entity.HXYBMoodBean

@Dao
interface HXYBMoodRoomDao {
    // 查询某年月的所有心情记录
    @Query("SELECT * FROM hxyd_mood WHERE year_month = :month ORDER BY day ASC")
    fun getMoodsByMonth(month: String): LiveData<MutableList<HXYBMoodBean>>
    // 添加或更新心情记录
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMood(mood: HXYBMoodBean)
}
