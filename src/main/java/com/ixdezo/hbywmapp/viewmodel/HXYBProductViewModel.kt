/*
 * Presents one product, a product list and a recommendation list to the UI as read-only LiveData
 * backed by private mutable holders. Each holder is filled by a coroutine in viewModelScope that
 * queries the item store returned by dbManager.getItemDataDb(). The methods that write the cart
 * count, favourite and history values call that store directly without launching a coroutine. The
 * favourite and history loads share _productList, so whichever assignment happens last is what
 * observers see.
 */
package com.ixdezo.hbywmapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdezo.hbywmapp.api.HXYBMainApiManager
import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.database.HXYBMainDbManager
import kotlinx.coroutines.launch

class HXYBProductViewModel(
    private val dbManager: HXYBMainDbManager,
    private val apiManager: HXYBMainApiManager
) : ViewModel() {

    private val _product = MutableLiveData<HXYBItemBean>()

    /**
     * Shared by the favourite and history loaders, and each call replaces the whole list.
     */
    private val _productList = MutableLiveData<List<HXYBItemBean>>()

    private val _recommendProductList = MutableLiveData<List<HXYBItemBean>>()

    val product: LiveData<HXYBItemBean> = _product

    val productList: LiveData<List<HXYBItemBean>> = _productList

    val recommendProductList: LiveData<List<HXYBItemBean>> = _recommendProductList

    fun setProduct(id: Int) {
        viewModelScope.launch {
            val productBean = dbManager.getItemDataDb().getProductById(id)
                    ?: return@launch
            _product.value = productBean
        }
    }

    fun getRecommendProducts(thisProductId: Int, count: Int) {
        viewModelScope.launch {
            _recommendProductList.value = dbManager.getItemDataDb().getRecommendProducts(thisProductId, count)
        }
    }

    fun addInCart(id: Int, count: Int) {
        dbManager.getItemDataDb().updateProductCount(id, count)
    }

    /**
     * This function suspends, so the caller must run it inside its own coroutine.
     */
    suspend fun getAddedCartProduct(id: Int): HXYBItemBean? {
        return dbManager.getItemDataDb().getAddedCartProduct(id)
    }

    fun collectProduct(productId: Int, fav: Int) {
        dbManager.getItemDataDb().updateProductFav(productId, fav)
    }

    fun collectHistoryProduct(productId: Int, history: Int) {
        dbManager.getItemDataDb().updateProductHistory(productId, history)
    }

    fun getFavProductsItems() {
        viewModelScope.launch {
            val productItems: List<HXYBItemBean> = dbManager.getItemDataDb()
                .loadFavCartProducts()
            _productList.value = productItems
        }
    }

    fun getHistoryProductsItems() {
        viewModelScope.launch {
            val productItems: List<HXYBItemBean> = dbManager.getItemDataDb()
                .loadHistoryProducts()
            _productList.value = productItems
        }
    }

    fun remove(id: Int) {
        // Goes through updateCount, which writes 0 to the favourite value, and is issued before
        // the favourite reload is launched.
        updateCount(id, 0)
        getFavProductsItems()
    }

    fun updateCount(id: Int, count: Int) {
        dbManager.getItemDataDb().updateProductFav(id, count)
    }
}
