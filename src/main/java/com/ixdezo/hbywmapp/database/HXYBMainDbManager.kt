/*
 * Gives out the per-table managers for one HXYBMainRoom, each through that manager's getInstance,
 * so repeated calls share the same object.
 */
package com.ixdezo.hbywmapp.database

class HXYBMainDbManager(private val room: HXYBMainRoom) {

    // The callers read the managers both as getX() and as properties.
    @get:JvmName("dataDbProperty") val dataDb get() = getDataDb()
    @get:JvmName("accountDbProperty") val accountDb get() = getAccountDb()
    @get:JvmName("itemDataDbProperty") val itemDataDb get() = getItemDataDb()
    @get:JvmName("behaviorDataDbProperty") val behaviorDataDb get() = getBehaviorDataDb()
    @get:JvmName("moodDataDbProperty") val moodDataDb get() = getMoodDataDb()

    /**
     * Each getter asks the room for its DAO again, but getInstance keeps the first manager built.
     * A manager made from one room therefore stays bound to that room's DAO even if this class is
     * later built around a different room.
     */
    fun getDataDb(): HXYBDataDbManager {
        return HXYBDataDbManager.getInstance(room.getDataRoomDao())
    }

    fun getAccountDb(): HXYBAccountDbManager {
        return HXYBAccountDbManager.getInstance(room.getAccountRoomDao())
    }

    fun getItemDataDb(): HXYBItemDbManager {
        return HXYBItemDbManager.getInstance(room.getItemRoomDao())
    }

    fun getMemoDataDb(): HXYBMemoDbManager {
        return HXYBMemoDbManager.getInstance(room.getMemoRoomDao())
    }

    fun getBehaviorDataDb(): HXYBBehaviorDbManager {
        return HXYBBehaviorDbManager.getInstance(room.getBehaviorRoomDao())
    }

    fun getMoodDataDb(): HXYBMoodDbManager {
        return HXYBMoodDbManager.getInstance(room.getMoodRoomDao())
    }
}
