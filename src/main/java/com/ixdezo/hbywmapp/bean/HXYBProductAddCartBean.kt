/*
 * Holds one product's data for adding to the cart, with every field non-null.
 */
package com.ixdezo.hbywmapp.bean

data class HXYBProductAddCartBean(
    val id: Int,
    val picRes: Int,
    val title: String,
    val field: String,
    val price: Int,
    val productCode: String,
    val maxCount: Int,
    val count: Int
)
