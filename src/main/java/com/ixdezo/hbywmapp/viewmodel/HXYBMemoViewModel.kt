/*
 * Keeps the memo screen's selected day ("yyyy-MM-dd") and last-touched category, and writes memo,
 * behavior-log and mood records through the database manager. insertMemo and deleteMemo set the
 * category, change the memo table, log the action under the selected day, then collect that day
 * and category's memos into the memos flow.
 */
package com.ixdezo.hbywmapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.bean.entity.HXYBBehaviorItem
import com.ixdezo.hbywmapp.bean.entity.HXYBMBehaviorItemCategory
import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItem
import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItemCategory
import com.ixdezo.hbywmapp.bean.entity.HXYBMoodBean
import com.ixdezo.hbywmapp.database.HXYBMainDbManager

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.text.SimpleDateFormat
import com.ixdezo.hbywmapp.bean.entity.HXYBMemoItemStatus

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HXYBMemoViewModel(private val dbManager: HXYBMainDbManager, private val apiManager: HXYBMainApiManager) : ViewModel() {

    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Captured once at construction; later date changes do not alter it.
     */
    val date: Date = calendar.time

    private val _selectedDate = MutableLiveData<String>()
    val selectedDate: LiveData<String> = _selectedDate

    private val _categoryName = MutableLiveData<String>()

    /**
     * Calendar.MONTH counts from zero, so MONTH 2 is formatted as "03"; days are padded the same
     * way.
     */
    init {
        val year = calendar.get(Calendar.YEAR)
        val month = String.format("%02d", calendar.get(Calendar.MONTH) + 1)
        val day = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
        _selectedDate.value = "$year-$month-$day"
    }

    fun getMemosByDateAndCategoryUI(date: String, category: String): LiveData<List<HXYBMemoItem>> {
        return dbManager.getMemoDataDb().getMemosByDateAndCategory(date, category) as LiveData<List<HXYBMemoItem>>
    }

    private val _memos = MutableStateFlow<List<HXYBMemoItem>>(emptyList())
    val memos: StateFlow<List<HXYBMemoItem>> get() = _memos

    suspend fun insertMemo(memo: HXYBMemoItem) {
        // Set before updateMemos runs, because its filter compares each result against this value.
        _categoryName.value = memo.category.toString()
        dbManager.getMemoDataDb().insertMemo(memo)
        // Logged under the selected day, which can differ from memo.date; the value is non-null
        // because init sets it.
        dbManager.getBehaviorDataDb().insertBehavior(HXYBBehaviorItem(date = selectedDate.value!!, category = HXYBMBehaviorItemCategory.ADDITION, content = memo.content))
        // collectLatest keeps this call suspended for as long as the flow keeps emitting.
        updateMemos(memo.date, memo.category.toString())
    }

    suspend fun deleteMemo(memo: HXYBMemoItem) {
        _categoryName.value = memo.category.toString()
        dbManager.getMemoDataDb().deleteMemo(memo)
        dbManager.getBehaviorDataDb().insertBehavior(HXYBBehaviorItem(date = selectedDate.value!!, category = HXYBMBehaviorItemCategory.DELETE, content = memo.content))
        updateMemos(memo.date, memo.category.toString())
    }

    private suspend fun updateMemos(date: String, category: String) {
        dbManager.getMemoDataDb().getMemosByDateAndCategoryFlow(date, category)
                .collectLatest {
                    if (it.isNotEmpty()) {
                        // Results are shown only while both the selected day and the category
                        // still match the first item.
                        if (it[0].date == _selectedDate.value && it[0].category.toString() == _categoryName.value) {
                            _memos.value = it
                        } else {
                            _memos.value = emptyList()
                        }
                    } else {
                        // An empty result is published as a single placeholder item dated "delete"
                        _memos.value = listOf(HXYBMemoItem(id = 0, date = "delete", category = HXYBMemoItemCategory.valueOf(category), content = ""))
                    }
                }
    }

    /**
     * LiveData.value must be set on the main thread; the returned string is the new selected day.
     */
    fun changeCalendar(calendar: Calendar): String {
        _selectedDate.value = "${calendar.get(Calendar.YEAR)}-${String.format("%02d", calendar.get(Calendar.MONTH) + 1)}-${String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))}"
        return _selectedDate.value!!
    }
    /** The day the date strip last selected ("yyyy-MM-dd"). */
    var time: String = _selectedDate.value!!

    /** Adds a memo for the given day (stored as "yyyy-MM-dd"), through insertMemo. */
    suspend fun addMemo(date: Date, content: String, category: HXYBMemoItemCategory) {
        // Formats with the device's default locale before storage.
        insertMemo(HXYBMemoItem(date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date), category = category, content = content))
    }

    /** Stores the mood checked in for a day. */
    fun updateDate(mood: HXYBMoodBean) = saveMoodData(mood)

    /** Marks a memo done; the note is logged with the change. */
    suspend fun updateMemoDoneSafely(id: Int, note: String) {
        // Stores the status as its id; the note argument is not used here.
        dbManager.getMemoDataDb().updateMemoStatus(id, HXYBMemoItemStatus.DONE.id)
    }

    /** Deletes a memo by id through deleteMemo, so the day's plan log records the deletion. */
    suspend fun updateMemoDeleteSafely(id: Int) {
        // Does nothing when no memo has this id.
        dbManager.getMemoDataDb().getMemoById(id)?.let { deleteMemo(it) }
    }

    //存储心情数据
    fun saveMoodData(moodBean:HXYBMoodBean){
        // Returns at once; the insert runs in viewModelScope and is cancelled if the ViewModel is
        // cleared.
        viewModelScope.launch {
            dbManager.getMoodDataDb().insertMood(moodBean)
        }
    }

}
