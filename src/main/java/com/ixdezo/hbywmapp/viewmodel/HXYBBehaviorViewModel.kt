/*
 * Holds the state for a behaviour-journal screen: behaviour records grouped into one list per
 * date, and the mood entries for the current month. Both are read from the local database through
 * dbManager. The init block starts both queries as soon as the ViewModel is built, using today's
 * date string from calendar. Each query's LiveData is observed forever, so later database changes
 * re-run the grouping or replace the mood list.
 */
package com.ixdezo.hbywmapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.bean.entity.HXYBBehaviorItem
import com.ixdezo.hbywmapp.bean.entity.HXYBMoodBean
import com.ixdezo.hbywmapp.database.HXYBMainDbManager
import com.ixdezo.hbywmapp.utils.HXYBDateUtil
import java.util.Calendar
import java.util.Date

class HXYBBehaviorViewModel(private val dbManager: HXYBMainDbManager,private val apiManager: HXYBMainApiManager):
    ViewModel() {

    private val calendar: Calendar = Calendar.getInstance()
    val date: Date = calendar.getTime()
    /**
     * Built as yyyy-MM-dd with a zero-padded month and day. Calendar.MONTH is zero-based, so
     * January (0) becomes "01".
     */
    val selectedDate = MutableLiveData<String>().apply {
        value =
            calendar.get(Calendar.YEAR).toString() + "-" + String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "-" + String.format("%02d", calendar.get(Calendar.DATE))
    }
    private val _behaviors = MutableLiveData<java.util.ArrayList<List<HXYBBehaviorItem>>>()
    val behaviors: LiveData<java.util.ArrayList<List<HXYBBehaviorItem>>>
        get() = _behaviors

    private val _mood  = MutableLiveData<List<HXYBMoodBean>>()
    val mood: LiveData<List<HXYBMoodBean>>
        get() = _mood

    fun getBehaviorsByDate(date:String){
        // Each emission rebuilds the grouping from scratch, so _behaviors always holds the full
        // latest result rather than an appended one.
        dbManager.behaviorDataDb.getBehaviorsByDate(date).observeForever { newBehaviors ->
            val groupList = mutableMapOf<String, MutableList<HXYBBehaviorItem>>()
            for(item in newBehaviors) {
                // A missing key gives null, and isNullOrEmpty is then true. So the first item for
                // a date starts a new list, and later items with the same date are appended to it.
                if (!groupList[item.date].isNullOrEmpty()) {
                    groupList[item.date]!!.add(item)
                } else {
                    groupList[item.date] = mutableListOf<HXYBBehaviorItem>().apply { add(item) }
                }
            }
            // Groups sorted by date, newest first
            _behaviors.value = java.util.ArrayList<List<HXYBBehaviorItem>>(groupList.values.sortedWith(kotlin.Comparator { a, b -> compareValues(b.firstOrNull()?.date, a.firstOrNull()?.date) }))
        }
    }

    private fun getMoodByDate(){
        // The month key is formatted from the clock at the time of the call, as yyyy年MM月, and not
        // from selectedDate.
        dbManager.moodDataDb.getMoodsByMonth(HXYBDateUtil.getTime(Date().time,"yyyy年MM月")).observeForever {
            _mood.value = it
        }
    }

    init {
        // Property initializers run before this init block, so selectedDate already has its value
        // and the !! holds.
        getBehaviorsByDate(selectedDate.value!!)
        getMoodByDate()
    }
}
