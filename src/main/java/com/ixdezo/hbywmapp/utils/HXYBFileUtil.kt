/*
 * Helpers for app storage and bundled assets: they build paths in the internal and external files
 * directories, sum and delete directory trees recursively, turn byte counts into size strings, and
 * read assets as text, bitmaps or reflected ids. The object holds no state, so calls need no
 * order. Most failures are printed or logged and become a fallback value (0, false, an empty
 * string or null) instead of an exception.
 */
package com.ixdezo.hbywmapp.utils

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.StandardCharsets

object HXYBFileUtil {
    /**
     * 在应用内部存储目录创建文件
     */
    fun createInternalFile(context: Context, name: String): File =
        File(context.filesDir, name)

    /**
     * 在应用外部存储目录创建文件
     */
    fun createExternalFile(context: Context, name: String): File =
        File(context.getExternalFilesDir(null), name)

    fun getExternalDir(context: Context) = context.getExternalFilesDir(null)

    fun isSDCardAvailable(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * 获取文件夹大小
     */
    fun getFolderSize(file: File): Long {
        // Adds file lengths depth-first, with each subfolder adding its own recursive total.
        // listFiles() gives null for a plain file or an unreadable folder, so those add 0.
        var size: Long = 0
        try {
            val fileList = file.listFiles()
            if (fileList != null) {
                for (temp in fileList) {
                    size += if (temp.isDirectory) {
                        getFolderSize(temp)
                    } else {
                        temp.length()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 获取格式化大小
     */
    fun getFormatSize(size: Double): String {
        // Each step divides by 1024 and stops at the first unit below 1, rounding to two places
        // half-up. For example, 1536.0 gives 1.5 KB, which is under 1 MB, so the result is
        // "1.50K". Anything under 1024 bytes gives "0K".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0K"
        }

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, RoundingMode.HALF_UP)
                .toPlainString() + "K"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, RoundingMode.HALF_UP)
                .toPlainString() + "M"
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return result3.setScale(2, RoundingMode.HALF_UP)
                .toPlainString() + "GB"
        }

        val result4 = BigDecimal(teraBytes)
        return result4.setScale(2, RoundingMode.HALF_UP)
            .toPlainString() + "TB"
    }

    /**
     * 删除指定路径下的文件
     */
    fun deleteDir(dir: File?): Boolean {
        // Children are deleted before the folder, because a folder can only be removed once it is
        // empty. The first failure returns false and leaves the remaining entries in place.
        if (dir == null) return false
        if (dir.isDirectory) {
            val children: Array<String>? = dir.list()
            if (children != null) {
                for (i in children.indices) {
                    val success = deleteDir(File(dir, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
            // 目录此时为空，可以删除
            return dir.delete()
        } else {
            return dir.delete()
        }
    }

    /**
     * 读取assets下的json文件
     */
    fun getJsonDataFromAssets(context: Context, fileName: String): String {
        // Reads the asset into one buffer sized by available() and decodes it as UTF-8. On an
        // IOException the builder stays empty and the caller gets "". The stream is closed in
        // finally either way.
        val stringBuilder = StringBuilder()
        var inputStream: InputStream? = null
        try {
            val assetManager: AssetManager = context.getAssets()
            inputStream = assetManager.open(fileName)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            stringBuilder.append(String(buffer, StandardCharsets.UTF_8))
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return stringBuilder.toString()
    }

    fun getImageFromAssetsFile(
        context: Context,
        folderName: String,
        fileName: String,
        type: String): Bitmap? {
        var image: Bitmap? = null
        try {
            val asset: AssetManager = context.assets
            val inputStream: InputStream =
                asset.open("$folderName/$fileName.$type")
            image = BitmapFactory.decodeStream(inputStream, null, BitmapFactory.Options())
            inputStream.close()
        } catch (e: IOException) {
            HXYBLogger.e("getImageFromAssetsFile: Could not get assets ", e)
        }
        return image
    }

    fun getResourceID(resourceName: String, c: Class<*>): Int? {
        return try {
            // Reads an int field of exactly this name declared on the given class. A missing or
            // non-int field is caught and gives null.
            val idField = c.getDeclaredField(resourceName)
            idField.getInt(idField)
        } catch (e: Exception) {
            HXYBLogger.e("No resource ID found for: $resourceName/$c")
            null
        }
    }
}
