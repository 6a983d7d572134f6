/*
 * Exposes the locally stored product order list to the order screen as LiveData.
 */
package com.ixdezo.hbywmapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.bean.entity.HXYBProductOrderBeanNew
import com.ixdezo.hbywmapp.database.HXYBMainDbManager

class HXYBOrderViewModel(private val dbManager: HXYBMainDbManager, private val apiManager: HXYBMainApiManager):ViewModel() {

    /**
     * The getter calls loadOrderProducts again on every read of this property.
     */
    val onOrderList: LiveData<List<HXYBProductOrderBeanNew>> get() = dbManager.getItemDataDb().loadOrderProducts()

}
