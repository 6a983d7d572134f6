/*
 * Passes behavior-item storage to the Room DAO through one shared instance: inserts suspend, while
 * reads by date come back as LiveData that Room refreshes whenever the table changes.
 */
package com.ixdezo.hbywmapp.database

import androidx.lifecycle.LiveData
import com.ixdezo.hbywmapp.bean.entity.HXYBBehaviorItem
import com.ixdezo.hbywmapp.database.dao.HXYBBehaviorRoomDao

class HXYBBehaviorDbManager(
    private val dao: HXYBBehaviorRoomDao
) : HXYBBehaviorRoomDao {

    companion object {
        private var instance: HXYBBehaviorDbManager? = null

        /**
         * The first dao passed is kept; later arguments have no effect.
         */
        fun getInstance(dao: HXYBBehaviorRoomDao): HXYBBehaviorDbManager {
            if (instance == null) {
                instance = HXYBBehaviorDbManager(dao)
            }
            return instance!!
        }
    }

    override suspend fun insertBehavior(behavior: HXYBBehaviorItem) {
        dao.insertBehavior(behavior)
    }

    override fun getBehaviorsByDate(date: String): LiveData<MutableList<HXYBBehaviorItem>> {
        return dao.getBehaviorsByDate(date)
    }
}
