/*
 * Room entity for the make_money table whose fields Gson also maps from JSON keys. The stored pic
 * number picks a mipmap drawable: picRes builds the name hxyb_pic_make_money_<pic>, keeps the part
 * before the first dot, and asks HXYBFileUtil for its id, e.g. pic 3 looks up
 * hxyb_pic_make_money_3.
 */
package com.ixdezo.hbywmapp.bean.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.utils.HXYBFileUtil

/**
 * The table name sits in the companion so the annotation can take it as a compile-time constant.
 */
@Entity(tableName = HXYBMakeMoneyBean.TABLE_NAME)
data class HXYBMakeMoneyBean(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @SerializedName("pic")
    val pic: Int,
    @SerializedName("username")
    val userName: String,
    @SerializedName("des")
    val des: String,
    @SerializedName("profit")
    val profit: Int,
    @SerializedName("price")
    val price: Int,
    @SerializedName("timeConsume")
    val timeConsume: String
) {
    companion object {
        const val TABLE_NAME = "make_money"
    }

    // Resolved from the mipmap resources on every read; the stored value is not used
    @Ignore
    var picRes: Int? = null
        get() = HXYBFileUtil.getResourceID(
            "hxyb_pic_make_money_${pic}".split(".")[0],
            R.mipmap::class.java
        )
}
