package com.ixdezo.hbywmapp.bean.entity

data class HXYBAccount @JvmOverloads constructor(
    val account: String,
    val password: String,
    var userIcon: String? = null
) {
    companion object {
        const val TABLE_NAME = "account_entity" //定义表名
    }
}
