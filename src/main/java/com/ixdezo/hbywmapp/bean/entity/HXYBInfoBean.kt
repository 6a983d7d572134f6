package com.ixdezo.hbywmapp.bean.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.utils.HXYBFileUtil

/**
 * 用作接受单个实时信息数据
 */
@Entity(tableName = HXYBInfoBean.TABLE_NAME)
class HXYBInfoBean(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @SerializedName("title")
    val title: String,
    @SerializedName("title_url")
    val title_url: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("time")
    val time: String,
    @SerializedName("cms")
    val cms: Int?
) {


    // 根据图片文件名（去掉扩展名）查找本地 mipmap 资源
    @Ignore
    var picRes: Int? = null
        get() = HXYBFileUtil.getResourceID(
            "hxyb_pic_info_$image".split(".")[0],
            R.mipmap::class.java
        )

    companion object {
        // Compile-time constant, so it can be used in annotation arguments; renaming it points
        // reads and writes at a different table name.
        const val TABLE_NAME = "informationey"
    }
}
