/*
 * Exposes the categories and the goods of a selected category, both read from the item database.
 * At construction a coroutine loads the categories and selects the first one. Each selection goes
 * into a category LiveData, which switchMap turns into that category's goods query.
 */
package com.ixdezo.hbywmapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.database.HXYBMainDbManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HXYBHomeViewModel(
    private val dbManager: HXYBMainDbManager,
    private val apiManager: HXYBMainApiManager
) :
    ViewModel() {

    private val _onCategoryList: MutableLiveData<List<String>> = MutableLiveData()
    val onCategoryList: LiveData<List<String>>
        get() = _onCategoryList

    private val _onGoodsList: MutableLiveData<String> = MutableLiveData()
    /**
     * switchMap drops the previous query whenever a new category is set, so only goods of the
     * latest category are emitted; nothing is emitted before the first category is set.
     */
    val onGoodsList: LiveData<List<HXYBItemBean>> = Transformations.switchMap(_onGoodsList) {
        dbManager.getItemDataDb().loadGoods(it)
    }

    init {
        // Poll the item database until the category list is available.
        viewModelScope.launch {
            // If the database keeps returning null or empty, this retries every 500 ms until
            // viewModelScope is cancelled.
            while (_onCategoryList.value.isNullOrEmpty()) {
                val list = dbManager.getItemDataDb().getCategoryList()
                if (!list.isNullOrEmpty()) {
                    _onCategoryList.value = list
                    // Selecting the first category gives the goods list a starting value without
                    // user input.
                    setGoods(list.first())
                    break
                }
                delay(500)
            }
        }
    }


    fun setGoods(category: String) {
        _onGoodsList.value = category
    }
}
