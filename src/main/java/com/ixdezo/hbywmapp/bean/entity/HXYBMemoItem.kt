package com.ixdezo.hbywmapp.bean.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * Serializable, so every field type, including the category enum, must stay serializable.
 */
@Entity(tableName = "hxyd_memo")
data class HXYBMemoItem(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val date: String,
    val category: HXYBMemoItemCategory,
    val content: String,
    /** HXYBMemoItemStatus id: undone until the memo is marked done. */
    val status: Int = HXYBMemoItemStatus.UNDONE.id
): Serializable
