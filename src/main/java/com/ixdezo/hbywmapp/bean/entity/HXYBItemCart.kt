package com.ixdezo.hbywmapp.bean.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A line of the item shop's cart (table hxyb_cart_daisan): the product id and the product's columns.
 */
@Entity(tableName = "hxyb_cart_daisan")
data class HXYBItemCart(@PrimaryKey val pid: Int, @Embedded val item: HXYBItemBean)
