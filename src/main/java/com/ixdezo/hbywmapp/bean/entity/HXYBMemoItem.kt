package com.ixdezo.hbywmapp.bean.entity

import java.io.Serializable

/**
 * Serializable, so every field type, including the category enum, must stay serializable.
 */
data class HXYBMemoItem(
    val id: Int = 0,
    val date: String,
    val category: HXYBMemoItemCategory,
    val content: String
): Serializable
