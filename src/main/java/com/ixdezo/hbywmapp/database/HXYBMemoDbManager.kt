/*
 * Passes memo storage to the Room DAO through one shared instance: writes and single lookups
 * suspend, while lists by date come back as LiveData or Flow. The date-and-category Flow is
 * filtered so that collectors only see lists that differ from the previous one.
 */
package com.ixdezo.hbywmapp.database

import androidx.lifecycle.LiveData
import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItem
import com.ixdezo.hbywmapp.database.dao.HXYBMemoRoomDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class HXYBMemoDbManager(private val dao: HXYBMemoRoomDao) : HXYBMemoRoomDao {

    companion object {
        private var instance: HXYBMemoDbManager? = null

        fun getInstance(dao: HXYBMemoRoomDao): HXYBMemoDbManager {
            if (instance == null) {
                instance = HXYBMemoDbManager(dao)
            }
            return instance!!
        }
    }

    override suspend fun insertMemo(memo: HXYBMemoItem) {
        dao.insertMemo(memo)
    }

    override fun getMemosByDateAndCategory(date: String, category: String): LiveData<MutableList<HXYBMemoItem>> {
        return dao.getMemosByDateAndCategory(date, category)
    }

    override fun getMemosByDateAndCategoryFlow(
        date: String,
        category: String
    ): Flow<MutableList<HXYBMemoItem>> {
        // Room re-runs the query after any write to the table, even writes to rows outside this
        // date and category, so distinctUntilChanged drops results equal to the last list emitted.
        return dao.getMemosByDateAndCategoryFlow(date, category).distinctUntilChanged()
    }

    /**
     * Unlike the category flow, this one is not filtered, so collectors may get the same list
     * twice in a row.
     */
    override fun getMemosByDateFlow(date: String) = dao.getMemosByDateFlow(date)

    override suspend fun deleteMemo(memo: HXYBMemoItem) {
        dao.deleteMemo(memo)
    }

    /**
     * The status is written by id alone, so the row does not need to be loaded first.
     */
    override suspend fun updateMemoStatus(id: Int, status: Int) {
        dao.updateMemoStatus(id, status)
    }

    override suspend fun getMemoById(id: Int) = dao.getMemoById(id)

    override suspend fun deleteMemoById(id: Int) {
        dao.deleteMemoById(id)
    }

    override suspend fun deleteMemosByDate(date: String) {
        dao.deleteMemosByDate(date)
    }
}
