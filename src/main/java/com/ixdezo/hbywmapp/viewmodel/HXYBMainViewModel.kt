/*
 * Holds a push flag and a cart count taken from the data database. The flag's LiveData is seeded
 * from the stored value, and setPush updates both, so observers and getPush agree.
 */
package com.ixdezo.hbywmapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.database.HXYBMainDbManager

class HXYBMainViewModel(
    private val dbManager: HXYBMainDbManager,
    private val apiManager: HXYBMainApiManager
) :
    ViewModel() {

    private val _onPushListener: MutableLiveData<Boolean> = MutableLiveData(dbManager.getDataDb().push)
    val onPushListener: LiveData<Boolean>
        get() = _onPushListener

    /**
     * The lazy delegate defers the cart-count query until its first read.
     */
    val onCartCount: LiveData<Int> by lazy { dbManager.getDataDb().loadCartCount() }

    fun getPush() = dbManager.getDataDb().push

    fun setPush(isPush: Boolean) {
        _onPushListener.value = isPush
        dbManager.getDataDb().push = isPush
    }

}
