/*
 * Fetches calendar entries from the network for a release time and publishes the parsed list to
 * onCalendarList.
 */
package com.ixdezo.hbywmapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.bean.HXYBCalendarDataParseNew
import com.ixdezo.hbywmapp.database.HXYBMainDbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HXYBCalendarViewModel(private val dbManager: HXYBMainDbManager,private val apiManager: HXYBMainApiManager):
    ViewModel() {
    private val _onCalendarList = MutableLiveData<List<HXYBCalendarDataParseNew.CalendarData>>()
    val onCalendarList: LiveData<List<HXYBCalendarDataParseNew.CalendarData>>
        get() = _onCalendarList

    fun loadData(releaseTime: Long) {
        // The request runs on the IO dispatcher and is cancelled with viewModelScope when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val response = apiManager.calendarApi.getCalendar(releaseTime)
            // A failed response posts nothing, so observers keep whatever list they had before.
            if(response.isSuccess){
                // postValue is needed because this code runs off the main thread. The second
                // argument to parse is passed as null.
                _onCalendarList.postValue(HXYBCalendarDataParseNew().parse(response.data,null))
            }
        }
    }
}
