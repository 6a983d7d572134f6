package com.ixdezo.hbywmapp.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItem

import kotlinx.coroutines.flow.Flow

@Dao
interface HXYBMemoRoomDao {
    // 获取某个分类下某天的备忘录
    @Query("SELECT * FROM hxyd_memo WHERE date = :date AND category = :category")
    fun getMemosByDateAndCategory(date: String, category: String): LiveData<MutableList<HXYBMemoItem>>

    // 获取某天的所有分类下的备忘录
    @Query("SELECT * FROM hxyd_memo WHERE date = :date")
    fun getMemosByDateFlow(date: String): Flow<MutableList<HXYBMemoItem>>

    /** All of the day's memos, whatever the category (Room rejects a query parameter it does not use). */
    fun getMemosByDateAndCategoryFlow(date: String, category: String) = getMemosByDateFlow(date)

    // 插入备忘录
    @Insert
    suspend fun insertMemo(memo: HXYBMemoItem)

    // 删除备忘录
    @Delete
    suspend fun deleteMemo(memo: HXYBMemoItem)

    // 更新备忘录状态（HXYBMemoItemStatus id）
    @Query("UPDATE hxyd_memo SET status = :status WHERE id = :id")
    suspend fun updateMemoStatus(id: Int, status: Int)

    // 按 id 查询备忘录
    @Query("SELECT * FROM hxyd_memo WHERE id = :id")
    suspend fun getMemoById(id: Int): HXYBMemoItem?

    // 按 id 删除备忘录
    @Query("DELETE FROM hxyd_memo WHERE id = :id")
    suspend fun deleteMemoById(id: Int)

    // 删除某天的所有分类下的所有备忘录
    @Query("DELETE FROM hxyd_memo WHERE date = :date")
    suspend fun deleteMemosByDate(date: String)
}
