/*
 * Backs a cart screen. It reads the cart items and their price total as LiveData from
 * dbManager.itemDataDb, and writes count changes and orders back through the same object.
 */
package com.ixdezo.hbywmapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.database.HXYBMainDbManager

class HXYBCartViewModel(private val dbManager: HXYBMainDbManager,private val apiManager: HXYBMainApiManager):
    ViewModel() {
    /**
     * lazy creates the query on first access and then reuses the same LiveData for every observer.
     */
    val onCartList: LiveData<List<HXYBItemBean>> by lazy {
        dbManager.itemDataDb.loadCartProducts()
    }
    val onCartPriceSum: LiveData<Int> by lazy {
        dbManager.itemDataDb.loadCartPriceSum()
    }

    /**
     * Removal is carried out by setting the item's count to zero.
     */
    fun remove(id: Int) {
        updateCount(id, 0)
    }

    fun updateCount(id: Int, count: Int) {
        dbManager.itemDataDb.updateProductCount(id, count)
    }
    fun order(){
        dbManager.itemDataDb.orderCart()
    }
}
