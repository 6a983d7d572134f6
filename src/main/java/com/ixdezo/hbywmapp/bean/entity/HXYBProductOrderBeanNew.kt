package com.ixdezo.hbywmapp.bean.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixdezo.hbywmapp.bean.HXYBOrderStatusEnum
import com.ixdezo.hbywmapp.bean.HXYBProductCartBean

@Entity(tableName = HXYBProductOrderBeanNew.TABLE_NAME)
class HXYBProductOrderBeanNew(
    @PrimaryKey(autoGenerate = true)
    val orderId: Int = 0,
    id: Int,
    picRes: Int?,
    title: String,
    field: String,
    productCode: String,
    price: Int,
    maxCount: Int,
    count: Int,
    val createTime: String,
    val orderNumber: String,
    var status: HXYBOrderStatusEnum = HXYBOrderStatusEnum.PENDING_REVIEW,
) : HXYBProductCartBean(
    id, picRes, title, field, productCode, price, maxCount, count
) {
    /**
     * Maps an HXYBItemBean: productName becomes title, material becomes field, productCode is
     * turned into a string, and picRes receives the item's id.
     */
    constructor(
        item: HXYBItemBean,
        createTime: String,
        orderNumber: String
    ) : this(
        id = item.id,
        picRes = item.id,
        title = item.productName,
        field = item.material,
        productCode = "${item.productCode}",
        price = item.productPrice,
        maxCount = item.maxCount,
        count = item.count,
        createTime = createTime,
        orderNumber = orderNumber
    )

    companion object {
        const val TABLE_NAME = "hxyb_orders_daisan"
    }
}
