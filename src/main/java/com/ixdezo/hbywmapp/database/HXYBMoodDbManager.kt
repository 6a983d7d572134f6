/*
 * Passes mood storage to the Room DAO through one shared instance: inserts suspend, and the moods
 * for a month come back as LiveData.
 */
package com.ixdezo.hbywmapp.database

import androidx.lifecycle.LiveData
import com.ixdezo.hbywmapp.bean.entity.HXYBMoodBean
import com.ixdezo.hbywmapp.database.dao.HXYBMoodRoomDao

class HXYBMoodDbManager(
    private val dao: HXYBMoodRoomDao
) : HXYBMoodRoomDao {

    companion object {
        private var instance: HXYBMoodDbManager? = null

        /**
         * Only the first dao is used; any dao passed to later calls is ignored.
         */
        fun getInstance(dao: HXYBMoodRoomDao): HXYBMoodDbManager {
            if (instance == null) {
                instance = HXYBMoodDbManager(dao)
            }
            return instance!!
        }
    }

    override suspend fun insertMood(mood: HXYBMoodBean) {
        dao.insertMood(mood)
    }

    override fun getMoodsByMonth(month: String): LiveData<MutableList<HXYBMoodBean>> {
        return dao.getMoodsByMonth(month)
    }
}
