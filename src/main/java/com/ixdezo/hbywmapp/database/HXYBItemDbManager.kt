/*
 * Stores a product catalogue, cart, favourites, history and orders through one Room DAO and serves
 * them to callers. Building the manager starts a background seed that loads the catalogue from a
 * bundled JSON asset if the item table is empty. Suspend reads switch to the IO dispatcher and
 * return their result, update methods launch on IO and return at once, and LiveData methods hand
 * back the DAO's observable queries. orderCart reads the cart and order list, writes one order row
 * per cart product and resets each product's count to zero.
 */
package com.ixdezo.hbywmapp.database

import android.content.Context
import androidx.lifecycle.LiveData
import com.ixdezo.hbywmapp.HXYBAppMain
import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.bean.entity.HXYBProductOrderBeanNew
import com.ixdezo.hbywmapp.database.dao.HXYBItemRoomDao
import com.ixdezo.hbywmapp.manager.HXYBSPManager
import com.ixdezo.hbywmapp.utils.HXYBDateUtil
import com.ixdezo.hbywmapp.utils.HXYBFileUtil
import com.ixdezo.hbywmapp.utils.HXYBJsonParseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HXYBItemDbManager(private var dao: HXYBItemRoomDao) {

    companion object {
        private var instance: HXYBItemDbManager? = null

        /**
         * Returns the first manager ever built; a dao passed on later calls is ignored because the
         * cached instance keeps its own.
         */
        fun getInstance(dao: HXYBItemRoomDao) =
            instance ?: HXYBItemDbManager(dao).also { instance = it }
    }

    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val spManager = HXYBSPManager.getInstance()

    /**
     * Resolved on first access, which happens inside the seeding coroutine when the asset has to
     * be read.
     */
    private val mContext: Context by lazy {
        HXYBAppMain.getAppMain()
    }

    init {
        ioScope.launch {
            getItems()
        }
    }

    /**
     * Nothing is stored here: each read and write goes straight to the shared preferences manager.
     */
    var push: Boolean
        get() = spManager.isPush()
        set(value) = spManager.setPush(value)

    private fun insertInfo(item: HXYBItemBean): Long {
        return dao.insertItemInfo(item)
    }

    // Fills the item table from the bundled asset when it is still empty.
    private suspend fun getItems() {
        // join makes getItems suspend until seeding finishes, so the emptiness check and every
        // insert are done before it returns.
        ioScope.launch {
            val allItems = dao.getItems()
            if (allItems == null || allItems.isEmpty()) {
                val jsonData = HXYBFileUtil.getJsonDataFromAssets(mContext, "item_table.json")
                val itemsInfo = HXYBJsonParseUtil.parseItems(jsonData)
                for (item in itemsInfo) {
                    insertInfo(item)
                }
            }
        }.join()
    }

    /**
     * Each suspend read below runs its DAO call under the IO scope's context and suspends the
     * caller until the result arrives.
     */
    suspend fun getCategoryList(): List<String> = withContext(ioScope.coroutineContext) {
        return@withContext dao.getCategoryList()
    }

    suspend fun getProductById(id: Int): HXYBItemBean = withContext(ioScope.coroutineContext) {
        return@withContext dao.getProductById(id)
    }

    suspend fun getRecommendProducts(thisProductId: Int, count: Int): List<HXYBItemBean> = withContext(ioScope.coroutineContext) {
        return@withContext dao.getRecommendProducts(thisProductId, count)
    }

    suspend fun getAddedCartProduct(id: Int): HXYBItemBean? = withContext(ioScope.coroutineContext) {
        return@withContext dao.getAddedCartProduct(id)
    }

    /**
     * The write runs on IO after this returns, so a read made right afterwards may not see it yet.
     */
    fun updateProductCount(id: Int, count: Int) {
        ioScope.launch {
            dao.updateProductCount(id, count)
        }
    }

    fun updateProductFav(id: Int, fav: Int) {
        ioScope.launch {
            dao.updateProductFav(id, fav)
        }
    }

    fun updateProductHistory(id: Int, history: Int) {
        ioScope.launch {
            dao.updateProductHistory(id, history)
        }
    }

    suspend fun getStoreProducts(): List<HXYBItemBean> = withContext(ioScope.coroutineContext) {
        return@withContext dao.getStoreProducts()
    }

    suspend fun getSearchArticleByHint(hint: String): List<HXYBItemBean> = withContext(ioScope.coroutineContext) {
        return@withContext dao.getSearchArticleByHint(hint)
    }

    suspend fun getCartProducts(): List<HXYBItemBean> = withContext(ioScope.coroutineContext) {
        return@withContext dao.getCartProducts()
    }

    suspend fun getOrderList(): List<HXYBProductOrderBeanNew> = withContext(ioScope.coroutineContext) {
        // A null DAO result becomes an empty list, so orderCart can read size without a null
        // check.
        return@withContext getOrderProducts() ?: listOf()
    }

    suspend fun getOrderProducts(): List<HXYBProductOrderBeanNew>? = withContext(ioScope.coroutineContext) {
        return@withContext dao.getOrderProducts()
    }

    suspend fun loadFavCartProducts(): List<HXYBItemBean> = withContext(ioScope.coroutineContext) {
        return@withContext dao.loadFavCartProducts()
    }

    suspend fun loadHistoryProducts(): List<HXYBItemBean> = withContext(ioScope.coroutineContext) {
        return@withContext dao.loadHistoryProducts()
    }

    fun loadGoods(category: String): LiveData<List<HXYBItemBean>> {
        return dao.loadCategoryGoods(category)
    }

    fun loadCartProducts(): LiveData<List<HXYBItemBean>> {
        return dao.loadCartProducts()
    }

    fun loadCartPriceSum(): LiveData<Int> {
        return dao.loadCartPriceSum()
    }

    /**
     * Unlike getCartProducts, this calls the DAO on the caller's own thread with no dispatcher
     * switch.
     */
    fun getCartProductsNew(): List<HXYBItemBean> {
        return dao.getCartProducts()
    }

    fun orderCart() {
        ioScope.launch {
            val products = getCartProducts()
            for (product in products) {
                // The order list is reread for each product, and the previous insert has already
                // run, so the count grows by one each pass.
                val orderList = getOrderList()
                // With 4 orders already stored, size + 1 = 5 formats to "005", which is appended
                // to the current date to form the order number.
                val num = String.format("%03d", orderList.size + 1)
                val date = HXYBDateUtil.getCurrentDate()
                val time = HXYBDateUtil.getCurrentTime()
                insertOrderProduct(HXYBProductOrderBeanNew(product, time, date + num))
                // This launches its own coroutine, so the count reset runs apart from this loop.
                updateProductCount(product.id, 0)
            }
        }
    }

    fun loadOrderProducts(): LiveData<List<HXYBProductOrderBeanNew>> {
        return dao.loadOrderProducts()
    }

    private fun insertOrderProduct(item: HXYBProductOrderBeanNew): Long {
        return dao.insertOrderProduct(item)
    }
}
