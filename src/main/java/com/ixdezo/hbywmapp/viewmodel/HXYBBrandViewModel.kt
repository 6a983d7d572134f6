/*
 * Exposes the goods for one chosen category. setGoods stores the category in _onGoodsList, and
 * switchMap moves onGoodsList over to the database query loadGoods for that value.
 */
package com.ixdezo.hbywmapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.database.HXYBMainDbManager

class HXYBBrandViewModel(private val dbManager: HXYBMainDbManager,private val apiManager: HXYBMainApiManager):
    ViewModel() {
    private val _onCategoryList = MutableLiveData<List<String>>()
    val onCategoryList: LiveData<List<String>>
        get() = _onCategoryList
    private val _onGoodsList = MutableLiveData<String>()
    /**
     * Nothing is emitted until setGoods is first called and onGoodsList is observed. Each new
     * category drops the previous query as the source.
     */
    val onGoodsList: LiveData<List<HXYBItemBean>> = Transformations.switchMap(_onGoodsList) { search ->
        dbManager.itemDataDb.loadGoods(search)
    }

    fun setGoods(category: String) {
        _onGoodsList.value = category
    }
}
