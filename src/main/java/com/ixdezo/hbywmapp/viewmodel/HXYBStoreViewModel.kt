/*
 * Loads the store's product list once, when the view model is created, and publishes it through
 * onProducts.
 */
package com.ixdezo.hbywmapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.database.HXYBMainDbManager
import kotlinx.coroutines.launch

class HXYBStoreViewModel(
    private val dbManager: HXYBMainDbManager,
    private val apiManager: HXYBMainApiManager
) : ViewModel() {

    /**
     * This is public and mutable, so any holder of the view model can replace the list.
     */
    val onProducts = MutableLiveData<List<HXYBItemBean>>()

    init {
        viewModelScope.launch {
            onProducts.value = dbManager.getItemDataDb().getStoreProducts()
        }
    }
}
