/*
 * Room row for one account, keyed by its account string, holding a password and an optional user
 * icon.
 */
package com.ixdezo.hbywmapp.bean.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = HXYBAccount.TABLE_NAME)
data class HXYBAccount @JvmOverloads constructor(
    @PrimaryKey val account: String,
    val password: String,
    var userIcon: String? = null
) {
    companion object {
        const val TABLE_NAME = "account" //定义表名
    }
}
