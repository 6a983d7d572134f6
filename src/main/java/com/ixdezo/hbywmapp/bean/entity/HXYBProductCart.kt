package com.ixdezo.hbywmapp.bean.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixdezo.hbywmapp.bean.HXYBProductAddCartBean

/**
 * A line of the product shop's cart (table cart_buzuji): the product id and the added product.
 */
@Entity(tableName = "cart_buzuji")
data class HXYBProductCart(@PrimaryKey val pid: Int, @Embedded val item: HXYBProductAddCartBean)
