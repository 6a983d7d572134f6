/*
 * Room queries over hxyb_item_daisan, whose rows carry the per-item state flags isFav, isCart
 * (used as a quantity) and hasHistory. The update methods write these flags by id, and the
 * favourite, cart and history reads select on them, so a flag set to 0 drops the item from the
 * matching list. Orders sit in hxyb_orders_daisan, newest id first. Keyword search matches text in
 * the name or category fields.
 */
package com.ixdezo.hbywmapp.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ixdezo.hbywmapp.bean.entity.HXYBItemBean
import com.ixdezo.hbywmapp.bean.entity.HXYBProductOrderBeanNew

@Dao
interface HXYBItemRoomDao {

    @Query("SELECT category FROM hxyb_item_daisan GROUP BY category")
    fun getCategoryList(): MutableList<String>

    /**
     * IGNORE keeps an existing row with the same primary key, flags included, and returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertItemInfo(item: HXYBItemBean): Long

    @Query("SELECT * FROM hxyb_item_daisan ORDER BY id ASC")
    fun getItems(): List<HXYBItemBean>


    /**
     * Here isFav must equal 1, while loadFavCartProducts accepts any value above 0.
     */
    @Query("SELECT * FROM hxyb_item_daisan WHERE isFav =1 ")
    fun getStoreProducts(): List<HXYBItemBean>

    @Query("SELECT * FROM hxyb_item_daisan WHERE isCart >0 ")
    fun getCartProducts(): List<HXYBItemBean>


    @Query("SELECT * FROM hxyb_item_daisan WHERE isCart >0 ")
    fun loadCartProducts(): LiveData<List<HXYBItemBean>>

    /**
     * Selects items that are both in the cart and marked as favourite.
     */
    @Query("SELECT * FROM hxyb_item_daisan WHERE isCart >0 AND isFav >0 ")
    fun loadFavCartProducts(): List<HXYBItemBean>

    @Query("SELECT * FROM hxyb_item_daisan WHERE hasHistory >0 ")
    fun loadHistoryProducts(): List<HXYBItemBean>



    /**
     * An id with no row updates nothing.
     */
    @Query("UPDATE hxyb_item_daisan SET count = :count WHERE id = :id")
    fun updateProductCount(id: Int,count: Int)

    /**
     * A fav of 0 removes the item from getStoreProducts and loadFavCartProducts.
     */
    @Query("UPDATE hxyb_item_daisan SET isFav = :fav WHERE id = :id")
    fun updateProductFav(id: Int,fav: Int)

    /**
     * A history of 0 removes the item from loadHistoryProducts.
     */
    @Query("UPDATE hxyb_item_daisan SET hasHistory = :history WHERE id = :id")
    fun updateProductHistory(id: Int,history: Int)


    /**
     * The price sum is weighted by cart quantity; SUM is SQL NULL when the cart is empty.
     */
    @Query("SELECT SUM(price * isCart) FROM hxyb_item_daisan WHERE isCart >0 ")
    fun loadCartPriceSum(): LiveData<Int>

    @Query("SELECT * FROM hxyb_item_daisan WHERE category = :category")
    fun loadCategoryGoods(category: String): LiveData<List<HXYBItemBean>>

    /**
     * Random items other than the current one, at most count of them.
     */
    @Query("SELECT * FROM hxyb_item_daisan WHERE id != :thisProductId ORDER BY RANDOM() LIMIT :count")
    fun getRecommendProducts(thisProductId:Int, count: Int): List<HXYBItemBean>
    @Query("SELECT * FROM hxyb_item_daisan WHERE id = :id")
    fun getProductById(id: Int): HXYBItemBean


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrderProduct(item: HXYBProductOrderBeanNew): Long
    @Query("SELECT * FROM hxyb_orders_daisan ORDER BY id DESC")
    fun getOrderProducts(): MutableList<HXYBProductOrderBeanNew>

    @Query("SELECT * FROM hxyb_orders_daisan ORDER BY id DESC")
    fun loadOrderProducts(): LiveData<List<HXYBProductOrderBeanNew>>

    /**
     * Reads hxyb_cart_daisan by pid and returns null when there is no entry.
     */
    @Query("SELECT * FROM hxyb_cart_daisan WHERE pid = :id")
    fun getAddedCartProduct(id: Int): HXYBItemBean?


    @Query(
        """
        SELECT * FROM hxyb_item_daisan 
        WHERE name LIKE '%' || :hint || '%' 
        OR category LIKE '%' || :hint || '%' 
        OR subCategory LIKE '%' || :hint || '%'
    """
    )
    /**
     * Substring search over name, category and subCategory; SQLite LIKE ignores ASCII case, and
     * any % or _ in the hint acts as a wildcard.
     */
    fun getSearchArticleByHint(hint: String): MutableList<HXYBItemBean>

}
