/*
 * Drives a category browser. On creation it loads the category list from dbManager.dataDb, selects
 * the first category and then publishes the list. Calling setGoods with a category makes
 * onGoodsList switch to that category's goods query. Cart lookups and count updates go to
 * dbManager.itemDataDb instead.
 */
package com.ixdezo.hbywmapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.bean.HQHLProductRecommendBean
import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.database.HXYBMainDbManager
import kotlinx.coroutines.launch

class HXYBClassificationViewModel(private val dbManager: HXYBMainDbManager,private val apiManager: HXYBMainApiManager):
    ViewModel() {
    private val _onCategoryList = MutableLiveData<List<String>>()
    val onCategoryList: LiveData<List<String>>
        get() = _onCategoryList
    private val _onGoodsList = MutableLiveData<String>()
    val onGoodsList: LiveData<List<HQHLProductRecommendBean>> =
        Transformations.switchMap(_onGoodsList) { search ->
            dbManager.dataDb.loadGoods(search)
        }

    init {
        // launch runs on viewModelScope's main dispatcher, so assigning .value directly is allowed
        // here.
        viewModelScope.launch {
            dbManager.dataDb.getCategoryList().also {
                // first() throws NoSuchElementException when the category list is empty. The goods
                // query for the first category starts before the category list itself is
                // published.
                setGoods(it.first());
                _onCategoryList.value = it;
            }
        }
    }

    fun setGoods(category: String) {
        _onGoodsList.value = category
    }

    suspend fun getAddedCartProduct(id: Int): HXYBItemBean? {
        return dbManager.itemDataDb.getAddedCartProduct(id)
    }

    /**
     * Passes count unchanged to updateProductCount, the same call HXYBCartViewModel uses for count
     * changes and removal.
     */
    fun addInCart(id: Int, count: Int) {
        dbManager.itemDataDb.updateProductCount(id, count)
    }
}
