/*
 * Declares the app's Room database over twelve entity tables and gives one abstract DAO getter per
 * manager. The companion builds a single instance for the whole process, which callers obtain by
 * writing HXYBMainRoom(context).
 */
package com.ixdezo.hbywmapp.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixdezo.hbywmapp.bean.entity.HXYBAccount
import com.ixdezo.hbywmapp.bean.entity.HXYBBehaviorItem
import com.ixdezo.hbywmapp.bean.entity.HXYBProductBean
import com.ixdezo.hbywmapp.bean.entity.HXYBProductOrderBean
import com.ixdezo.hbywmapp.bean.entity.HXYBProductOrderBeanNew
import com.ixdezo.hbywmapp.bean.entity.HXYBMakeMoneyBean
import com.ixdezo.hbywmapp.bean.entity.HXYBInfoBean
import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.bean.entity.HXYBItemCart
import com.ixdezo.hbywmapp.bean.entity.HXYBProductCart
import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItem
import com.ixdezo.hbywmapp.bean.entity.HXYBMoodBean
import com.ixdezo.hbywmapp.database.dao.HXYBAccountRoomDao
import com.ixdezo.hbywmapp.database.dao.HXYBBehaviorRoomDao
import com.ixdezo.hbywmapp.database.dao.HXYBDataRoomDao
import com.ixdezo.hbywmapp.database.dao.HXYBItemRoomDao
import com.ixdezo.hbywmapp.database.dao.HXYBMemoRoomDao
import com.ixdezo.hbywmapp.database.dao.HXYBMoodRoomDao

/**
 * Bumping version without a migration wipes all the tables, because of the destructive fallback
 * below.
 */
@Database(entities = [HXYBAccount::class, HXYBMemoItem::class, HXYBMoodBean::class, HXYBBehaviorItem::class, HXYBItemBean::class, HXYBProductBean::class, HXYBProductOrderBean::class, HXYBProductOrderBeanNew::class, HXYBMakeMoneyBean::class, HXYBInfoBean::class, HXYBItemCart::class, HXYBProductCart::class], version = 3, exportSchema = false)
abstract class HXYBMainRoom : RoomDatabase(){

    /**
     * Room generates the code behind these abstract getters, one DAO per manager in
     * HXYBMainDbManager.
     */
    abstract fun getAccountRoomDao(): HXYBAccountRoomDao
    abstract fun getDataRoomDao(): HXYBDataRoomDao
    abstract fun getItemRoomDao(): HXYBItemRoomDao
    abstract fun getMemoRoomDao(): HXYBMemoRoomDao
    abstract fun getBehaviorRoomDao(): HXYBBehaviorRoomDao
    abstract fun getMoodRoomDao(): HXYBMoodRoomDao

    companion object {
        /**
         * Volatile lets a thread that reads instance outside the lock see a fully built database
         * rather than a partly published one.
         */
        @Volatile
        private var instance: HXYBMainRoom? = null
        private val LOCK = Any()

        /**
         * Double-checked locking: the first check skips the lock once the database exists. The
         * second check, inside the lock, means that if two threads race past the first check, only
         * the one that gets the lock first builds the database and the other reuses it.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * The context is used only on the first call that builds the database; later calls get the
         * cached instance whatever context they pass.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context,
                HXYBMainRoom::class.java,
                "hxyb_main_room.db"
            ).fallbackToDestructiveMigration()
                .build()
    }
}
