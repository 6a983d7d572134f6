/*
 * Room access to behavior_items by day: the LiveData list for one date string refreshes after each
 * insert, and insertBehavior must be called from a coroutine.
 */
package com.ixdezo.hbywmapp.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.ixdezo.hbywmapp.bean.entity.HXYBBehaviorItem

@Dao
interface HXYBBehaviorRoomDao {
    // 查询某天的所有事项
    @Query("SELECT * FROM behavior_items WHERE date = :date")
    fun getBehaviorsByDate(date: String): LiveData<MutableList<HXYBBehaviorItem>>
    // 添加事项
    @Insert
    suspend fun insertBehavior(behavior: HXYBBehaviorItem)
}
