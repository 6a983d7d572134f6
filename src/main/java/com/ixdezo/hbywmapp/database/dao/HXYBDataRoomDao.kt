/*
 * Room queries for the shop and content tables. products_daisan holds the catalogue together with
 * each product's favourite flag and cart quantity, orders_buzuji and cart_buzuji hold orders and
 * cart entries, and make_money and informationey hold listing data. Cart state lives in the
 * product row itself, so the cart list, count and price-sum queries all filter on isCart > 0 and
 * follow any write to that column. LiveData methods re-emit after writes to the tables they read,
 * while the plain methods return a one-time snapshot on the calling thread.
 */
package com.ixdezo.hbywmapp.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.ixdezo.hbywmapp.bean.HQHLProductRecommendBean
import com.ixdezo.hbywmapp.bean.HXYBProductAddCartBean
import com.ixdezo.hbywmapp.bean.HXYBProductCartBean
import com.ixdezo.hbywmapp.bean.HXYBProductHomeInfoBean
import com.ixdezo.hbywmapp.bean.entity.HXYBInfoBean
import com.ixdezo.hbywmapp.bean.entity.HXYBMakeMoneyBean
import com.ixdezo.hbywmapp.bean.entity.HXYBProductBean
import com.ixdezo.hbywmapp.bean.entity.HXYBProductOrderBean

@Dao
interface HXYBDataRoomDao {
    /*--------------------------------- 商城功能 ---------------------------------- */

    @Query("SELECT category FROM products_daisan GROUP BY category")
    fun getCategoryList(): MutableList<String>

    /**
     * A second insert with an existing primary key keeps the stored row, including its isFav and
     * isCart values, and returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertProducts(item: HXYBProductBean): Long

    @Query("SELECT * FROM products_daisan")
    fun getProducts(): List<HXYBProductBean>

    @Update
    fun update(item: HXYBProductBean)

    /**
     * The match is exact, so only isFav equal to 1 counts as a favourite; the rows are mapped onto
     * HQHLProductRecommendBean by column name.
     */
    @Query("SELECT * FROM products_daisan WHERE isFav =1 ")
    fun getStoreProducts(): List<HQHLProductRecommendBean>

    /**
     * Only the listed columns are read, so the bean gets no other values from this query, whereas
     * loadCartProducts reads every column.
     */
    @Query("SELECT id,name,price,category,type,coverUrl,isFav,count FROM products_daisan WHERE isCart >0 ")
    fun getCartProducts(): List<HXYBProductCartBean>

    @Query("SELECT * FROM products_daisan WHERE isCart >0 ")
    fun loadCartProducts(): LiveData<List<HXYBProductCartBean>>


    /**
     * Only count changes; an id with no row updates nothing and raises no error.
     */
    @Query("UPDATE products_daisan SET count = :count WHERE id = :id")
    fun updateProductCount(id: Int,count: Int)



    /** Number of items in the cart: isCart holds each product's quantity. */
    @Query("SELECT SUM(isCart) FROM products_daisan WHERE isCart >0 ")
    fun loadCartCount(): LiveData<Int>

    /**
     * The total weights each price by its quantity, e.g. price 30 with isCart 2 plus price 5 with
     * isCart 1 gives 65; SUM is SQL NULL when no row is in the cart.
     */
    @Query("SELECT SUM(price * isCart) FROM products_daisan WHERE isCart >0 ")
        fun loadCartPriceSum(): LiveData<Int>

    @Query("SELECT id,name,coverUrl,price,originPrice,category,type,isFav,isCart FROM products_daisan WHERE category = :category")
        fun loadCategoryGoods(category: String): LiveData<List<HQHLProductRecommendBean>>

    /**
     * Gives at most count random products of the same type, leaving out the current one; fewer
     * rows come back when not enough match.
     */
    @Query("SELECT id,coverUrl,name,originPrice, price FROM products_daisan WHERE type = :field AND id != :thisProductId ORDER BY RANDOM() LIMIT :count")
        fun getProductListByType(thisProductId:Int, field: String, count: Int): List<HQHLProductRecommendBean>
    @Query("SELECT * FROM products_daisan WHERE id = :id")
    fun getProductById(id: Int): HXYBProductBean
    /**
     * Any products except the current one, newly shuffled on each call and capped at count.
     */
    @Query("SELECT id,coverUrl,name,price,originPrice FROM products_daisan WHERE id != :thisProductId ORDER BY RANDOM() LIMIT :count")
    fun getRecommendProducts(thisProductId:Int, count: Int): List<HQHLProductRecommendBean>
    @Query("SELECT * FROM products_daisan ORDER BY RANDOM() LIMIT :count")
    fun getRandomProducts( count: Int): List<HXYBProductBean>


    /**
     * With IGNORE, an order whose primary key already exists is dropped and -1 is returned.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrderProduct(item: HXYBProductOrderBean): Long
    /**
     * Only orders with isNew = 1 are returned, highest id first; loadOrderProducts is the
     * observable form of the same query.
     */
    @Query("SELECT * FROM orders_buzuji WHERE isNew = 1 ORDER BY id DESC")
    fun getOrderProducts(): MutableList<HXYBProductOrderBean>
    @Query("SELECT * FROM orders_buzuji WHERE isNew = 1 ORDER BY id DESC")
    fun loadOrderProducts(): LiveData<List<HXYBProductOrderBean>>
    @Update
    fun update(item: HXYBProductOrderBean)


    /**
     * The lookup is by pid rather than the row id and returns null when that product has no cart
     * entry.
     */
    @Query("SELECT * FROM cart_buzuji WHERE pid = :id")
    fun getAddedCartProduct(id: Int): HXYBProductAddCartBean?



    @Query("SELECT * FROM orders_buzuji WHERE id = :id")
    fun getOrderById(id: Int): HXYBProductOrderBean?

    @Query("SELECT id, coverUrl, name, price, originPrice FROM products_daisan ORDER BY RANDOM() LIMIT :count")
    fun getHomeInfoProducts(count: Int): List<HXYBProductHomeInfoBean>

    /**
     * Returns every row, reshuffled on each call.
     */
    @Query("SELECT * FROM make_money ORDER BY RANDOM()")
    fun getMakeMoneyData(): List<HXYBMakeMoneyBean>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertMakeMoneyData(item: HXYBMakeMoneyBean): Long


    /**
     * Returns all rows in no set order.
     */
    @Query("SELECT * FROM informationey")
    fun getInfoData(): MutableList<HXYBInfoBean>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertInfo(item: HXYBInfoBean): Long

    }
