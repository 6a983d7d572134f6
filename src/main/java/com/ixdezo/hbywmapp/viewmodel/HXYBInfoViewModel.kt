/*
 * Reads the info entries from the data database once, in a coroutine started at construction, and
 * publishes them read-only; observers see nothing until that load finishes.
 */
package com.ixdezo.hbywmapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.bean.entity.HXYBInfoBean
import com.ixdezo.hbywmapp.database.HXYBMainDbManager
import kotlinx.coroutines.launch

class HXYBInfoViewModel(
    private val dbManager: HXYBMainDbManager,
    private val apiManager: HXYBMainApiManager
) :
    ViewModel() {


    private val _onInfoList: MutableLiveData<List<HXYBInfoBean>> = MutableLiveData()
    val onInfoList: LiveData<List<HXYBInfoBean>>
        get() = _onInfoList

    init {
        viewModelScope.launch {
            val dataDb = dbManager.getDataDb()
            val infoData = dataDb.getInfoData()
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            _onInfoList.value = infoData
        }
    }
}
