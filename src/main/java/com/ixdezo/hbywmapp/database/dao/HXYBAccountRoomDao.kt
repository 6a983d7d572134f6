/*
 * Room access to the account table, which is treated as a single row: getAccount reads it once,
 * and loadAccount returns LiveData that re-emits after inserts, updates or deletes.
 */
package com.ixdezo.hbywmapp.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.ixdezo.hbywmapp.bean.entity.HXYBAccount

@Dao
interface HXYBAccountRoomDao {

    @Query("select * from account limit 1")
    fun getAccount(): HXYBAccount?

    @Query("select * from account limit 1")
    fun loadAccount(): LiveData<HXYBAccount?>

    /**
     * With IGNORE, inserting an account whose primary key already exists keeps the stored row and
     * returns -1 instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(account: HXYBAccount): Long

    @Update
    fun update(account: HXYBAccount)

    @Delete
    fun delete(account: HXYBAccount)


}
