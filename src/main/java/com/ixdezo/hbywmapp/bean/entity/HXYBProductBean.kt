/*
 * Room entity for the products_daisan table that Gson also fills from JSON keys such as Title,
 * Field and Image, with some columns renamed (title is stored as name, image as coverUrl). Fields
 * without a SerializedName (maxCount, count, category, originPrice, isFav, isCart) keep their
 * defaults unless set. The companion formats integer prices, and picRes turns the image string
 * into a mipmap resource id.
 */
package com.ixdezo.hbywmapp.bean.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.ixdezo.hbywmapp.R
import com.ixdezo.hbywmapp.utils.HXYBFileUtil

@Entity(tableName = HXYBProductBean.TABLE_NAME)
data class HXYBProductBean(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @SerializedName("Title")
    @ColumnInfo(name = "name") val title: String,
    @SerializedName("Field")
    @ColumnInfo(name = "type") val field: String,
    @SerializedName("Image")
    @ColumnInfo(name = "coverUrl") val image: String,
    @SerializedName("productcode")
    val productCode: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("spec")
    val spec: String,
    @SerializedName("price")
    val price: Int,
    val maxCount: Int = 20,
    var count: Int = 0,
    val category: String? = null,
    val originPrice: Int = 0,
    var isFav: Int = 0,
    var isCart: Int = 0
){
    companion object {
        const val TABLE_NAME = "products_daisan"

        /**
         * Returns an empty string for null; otherwise the ￥ sign and the price with a single comma
         * before the last three digits, e.g. 12345 gives ￥12,345 and 1005 gives ￥1,005.
         */
        fun getPriceFormat(price: Int?): String {
            var s = ""
            price?.let {
                val thousands = price / 1000
                val formatted = if (thousands == 0) {
                    "$price"
                } else {
                    val remainder = price % 1000
                    val thousandsText = "$thousands"
                    "$thousandsText," + (when {
                        // Pads the remainder to three digits so 2050 reads 2,050, not 2,50.
                        remainder < 10 -> {
                            "00$remainder"
                        }

                        remainder < 100 -> {
                            "0$remainder"
                        }

                        else -> {
                            "${price % 1000}"
                        }
                    })
                }
                s = "￥$formatted"
            }
            return s
        }
    }

    // Resolved from the mipmap resources on every read; the stored value is not used
    @Ignore
    var picRes: Int? = null
        get() = HXYBFileUtil.getResourceID(
            "hxyb_pic_product_${image}".split(".")[0],
            R.mipmap::class.java
        )
}
