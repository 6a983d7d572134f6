/*
 * Wraps a DAO for a shop app, serving product, cart, order, info and "make money" records. When a
 * query comes back empty, the matching records are parsed from a bundled JSON asset and inserted,
 * then either returned or queried again. Reads are suspend functions switched onto a shared IO
 * coroutine scope, while cart ordering and count resets are launched on that scope without
 * waiting. Construction starts product seeding, and the companion keeps one instance built from
 * the first DAO it receives. The push flag lives in shared preferences, not the database.
 */
package com.ixdezo.hbywmapp.database

import android.content.Context
import com.ixdezo.hbywmapp.HXYBAppMain
import com.ixdezo.hbywmapp.bean.entity.HXYBInfoBean
import com.ixdezo.hbywmapp.bean.entity.HXYBMakeMoneyBean
import com.ixdezo.hbywmapp.bean.entity.HXYBProductBean
import com.ixdezo.hbywmapp.bean.entity.HXYBProductOrderBean
import com.ixdezo.hbywmapp.database.dao.HXYBDataRoomDao
import com.ixdezo.hbywmapp.manager.HXYBSPManager
import com.ixdezo.hbywmapp.utils.HXYBDateUtil
import com.ixdezo.hbywmapp.utils.HXYBFileUtil
import com.ixdezo.hbywmapp.utils.HXYBJsonParseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HXYBDataDbManager(private var dao: HXYBDataRoomDao) {

    /**
     * The suspend reads and the launched writes run on the IO dispatcher through this scope; the
     * plain insert, update and load methods run on the caller's thread.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val spManager: HXYBSPManager = HXYBSPManager.getInstance()

    /**
     * Resolved on first use and needed only to open the JSON asset files.
     */
    private val mContext: Context by lazy {  HXYBAppMain.getAppMain()  }

    /**
     * Every get and set goes straight to the preferences manager, with nothing cached here.
     */
    var push: Boolean
        get() = spManager.isPush()
        set(value) {
            spManager.setPush(value)
        }

    /** Turns every cart item into an order numbered by date plus a 3-digit sequence, then clears its cart count. */
    fun orderCart() {
        ioScope.launch {
            getCartProducts().forEach {
                // The order list is read again for each cart item, and each insert finishes before
                // the next read, so the sequence grows. With 4 existing orders, the first cart
                // item gets "005" and the next gets "006".
                getOrderList().apply {
                    val format = String.format("%03d", (size + 1))
                    val date: String = HXYBDateUtil.currentDate
                    val time: String = HXYBDateUtil.currentTime
                    insertOrderProduct(HXYBProductOrderBean(it, time, "$date$format"))
                    // This launches its own coroutine, so a count reset may finish after the loop
                    // has moved on.
                    updateProductCount(it.id, 0)
                }
            }
        }

    }

    /**
     * A null from the DAO becomes an empty list, so size is 0 and the first order is numbered 001.
     */
    suspend fun getOrderList() = withContext(ioScope.coroutineContext) { getOrderProducts() ?: emptyList() }

    init {
        // Seeding starts here but is not awaited, so reads made right after getInstance may find
        // the product table still empty.
        ioScope.launch { getProducts() }
    }

    companion object {
        private var instance: HXYBDataDbManager? = null

        /**
         * The dao argument is used only on the first call; later calls return that first instance.
         */
        fun getInstance(dao: HXYBDataRoomDao): HXYBDataDbManager {
            if (instance == null) {
                instance = HXYBDataDbManager(dao)
            }
            return instance!!
        }
    }

    fun insertProducts(item: HXYBProductBean) = dao.insertProducts(item)
    fun insertMakeMoneyData(item: HXYBMakeMoneyBean) = dao.insertMakeMoneyData(item)
    fun insertInfo(item: HXYBInfoBean) = dao.insertInfo(item)
    fun insertOrderProduct(item: HXYBProductOrderBean) = dao.insertOrderProduct(item)

    /** Seeds the product table from the bundled JSON when it is empty. */
    private suspend fun getProducts() {
        // Joining makes this suspend function return only after all seeded inserts are done.
        ioScope.launch {
            dao.getProducts().let {
                if (it.isNullOrEmpty()) {
                    val jsonDataFromAssets =
                        HXYBFileUtil.getJsonDataFromAssets(mContext, "data_table.json")
                    HXYBJsonParseUtil.parseProducts(jsonDataFromAssets).forEach {
                        insertProducts(it)
                    }
                } else {
                    // A non-empty product table is left unchanged.
                    return@launch
                }
            }
        }.join()

    }

    suspend fun getMakeMoneyData() = withContext(ioScope.coroutineContext) {
        dao.getMakeMoneyData().let {
            // On an empty table, the parsed list is returned directly instead of being read back
            // from the DAO.
            return@withContext if (it.isEmpty()) {
                val jsonDataFromAssets =
                    HXYBFileUtil.getJsonDataFromAssets(mContext, "data_table.json")
                val parsed = HXYBJsonParseUtil.parseMakeMoneyData(jsonDataFromAssets)
                parsed.forEach {
                    insertMakeMoneyData(it)
                }
                parsed
            } else {
                it
            }
        }

    }

    suspend fun getInfoData() = withContext(ioScope.coroutineContext) {
        dao.getInfoData().let {
            return@withContext if (it.isNullOrEmpty()) {
                val jsonDataFromAssets =
                    HXYBFileUtil.getJsonDataFromAssets(mContext, "data_table.json")

                val parsed = HXYBJsonParseUtil.parseInfoData(jsonDataFromAssets)
                parsed.forEach {
                    insertInfo(it)
                }
                parsed
            } else {
                it
            }

        }
    }


    suspend fun getStoreProducts() = withContext(ioScope.coroutineContext) { dao.getStoreProducts() }

    suspend fun getOrderProducts() = withContext(ioScope.coroutineContext) { dao.getOrderProducts() }
    suspend fun getCartProducts() = withContext(ioScope.coroutineContext) { dao.getCartProducts() }
    suspend fun getProductById(id: Int) = withContext(ioScope.coroutineContext) { dao.getProductById(id) }

    suspend fun getOrderById(id: Int) = withContext(ioScope.coroutineContext) { dao.getOrderById(id) }

    suspend fun getHomeInfoProducts(count: Int) =
            withContext(ioScope.coroutineContext) {
                dao.getHomeInfoProducts(count)?.let {
                    // Non-empty rows are returned at once. Otherwise info records are seeded from
                    // data_table.json, and the same count query runs again after the join, so it
                    // can still return empty or null if the parse yields nothing.
                    if (it.isNotEmpty()) return@withContext it
                }
                launch {
                    val jsonDataFromAssets =
                        HXYBFileUtil.getJsonDataFromAssets(mContext, "data_table.json")
                    HXYBJsonParseUtil.parseInfoData(jsonDataFromAssets).forEach {
                        insertInfo(it)
                    }
                }.join()

                dao.getHomeInfoProducts(count)
            }

    suspend fun getItemProducts(count: Int) =
        withContext(ioScope.coroutineContext) {
            // This uses the same home-info query as getHomeInfoProducts but seeds from
            // item_table.json. Whichever runs first on an empty table decides which file fills it.
            dao.getHomeInfoProducts(count)?.let {
                if (it.isNotEmpty()) return@withContext it
            }
            launch {
                val jsonDataFromAssets =
                    HXYBFileUtil.getJsonDataFromAssets(mContext, "item_table.json")
                HXYBJsonParseUtil.parseInfoData(jsonDataFromAssets).forEach {
                    insertInfo(it)
                }
            }.join()

            dao.getHomeInfoProducts(count)
        }

    suspend fun getAddedCartProduct(id: Int) = withContext(ioScope.coroutineContext)
             { dao.getAddedCartProduct(id) }

    /**
     * Returns before the update is applied, so a read right after this call may still see the old
     * count.
     */
    fun updateProductCount(id: Int, count: Int) {
        ioScope.launch {
            dao.updateProductCount(id, count)
        }
    }

    suspend fun getProductListByType(thisProductId: Int, type: String, count: Int) =
        withContext(ioScope.coroutineContext) { dao.getProductListByType(thisProductId, type, count) }

    suspend fun getRandomProducts(count: Int) = withContext(ioScope.coroutineContext) { dao.getRandomProducts(count) }
    suspend fun getRecommendProducts(thisProductId: Int, count: Int) =
        withContext(ioScope.coroutineContext) { dao.getRecommendProducts(thisProductId, count) }

    /**
     * The updates and loads below call the DAO directly on the caller's thread and return whatever
     * it returns.
     */
    fun update(item: HXYBProductBean) = dao.update(item)
    fun update(item: HXYBProductOrderBean) = dao.update(item)
    suspend fun getCategoryList() = withContext(ioScope.coroutineContext) { dao.getCategoryList()  }
    fun loadGoods(category: String) = dao.loadCategoryGoods(category)
    fun loadCartProducts() = dao.loadCartProducts()
    fun loadCartCount() = dao.loadCartCount()
    fun loadCartPriceSum() = dao.loadCartPriceSum()
    fun loadOrderProducts() = dao.loadOrderProducts()

}
