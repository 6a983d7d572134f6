package com.ixdezo.hbywmapp.bean.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixdezo.hbywmapp.bean.HXYBOrderStatusEnum
import com.ixdezo.hbywmapp.bean.HXYBProductCartBean

@Entity(tableName = HXYBProductOrderBean.TABLE_NAME)
class HXYBProductOrderBean(
    @PrimaryKey(autoGenerate = true)
    val orderId: Int = 0,
    id: Int,
    picRes: Int?,
    title: String,
    field: String,
    productCode: String?,
    price: Int,
    maxCount: Int?,
    count: Int,
    val createTime: String,
    val orderNumber: String,
    var status: HXYBOrderStatusEnum = HXYBOrderStatusEnum.PENDING_REVIEW,
    /** 1 while the order is listed (getOrderProducts lists only isNew = 1). */
    var isNew: Int = 1,
): HXYBProductCartBean(
    id, picRes, title, field, productCode, price, maxCount, count
) {
    /**
     * Copies each cart field of item into a new order line; orderId stays 0 so Room assigns one on
     * insert.
     */
    constructor(
        item: HXYBProductCartBean,
        createTime: String,
        orderNumber: String
    ): this(
        id = item.id,
        picRes =  item.picRes,
        title = item.title,
        field = item.field,
        productCode = item.productCode,
        price = item.price,
        maxCount = item.maxCount,
        count = item.count,
        createTime = createTime,
        orderNumber = orderNumber
    )

    companion object {
        const val TABLE_NAME = "orders_buzuji"
    }
}
