/*
 * Bitmap helpers: they write bitmaps to files, encode them to JPEG bytes or Base64 text and decode
 * them back, clip them to a circle, load them from a content Uri or a Drawable, and map item
 * numbers to bundled mipmap resources. Each function works on its own inputs, and the object keeps
 * no state between calls. I/O and decoding errors are printed and turned into null, or are
 * skipped, instead of being thrown.
 */
package com.ixdezo.hbywmapp.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import com.ixdezo.hbywmapp.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

object HXYBImageUtil {

    /**
     * 移动图片
     */
    fun moveImage(bitmap: Bitmap, dst: String) {
        // Writes the bitmap to dst as PNG, which is lossless, so the quality value has no effect.
        // The source bitmap and any existing file are not removed. Errors are only printed, and
        // the stream is closed in finally.
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(dst)
            //调用compress可以把bitmap压缩到fileOutputStream中
            //quality 设置100表示保留全部质量
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    fun saveImage(mBitmap: Bitmap, dir: String): File? {
        try {
            val calendar: Calendar = GregorianCalendar()
            // The file name is the time to the second, giving dir/image/yyyyMMddHHmmss.jpg, so two
            // saves in the same second target the same file. An existing file is deleted first,
            // and the parent folders are created when missing. Any exception returns null instead
            // of the File.
            val df = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            val timestamp = df.format(calendar.time)
            val f = File("$dir/image/$timestamp.jpg")
            if (!f.exists()) {
                val parentFile = f.parentFile
                if (parentFile != null) {
                    if (!parentFile.mkdirs()) {
                        HXYBLogger.d("Save image")
                    }
                }
            } else {
                if (f.delete()) {
                    HXYBLogger.d("Delete")
                }
            }
            val fos = FileOutputStream(f)
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            return f
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Bitmap 转换成byte[]
     *
     * @param bm
     * Bitmap
     * @return byte[]
     */
    fun bitmap2Bytes(bm: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        // JPEG at quality 40 trades detail for size and drops any alpha channel. bitmapToString
        // uses the same settings.
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos)
        val byteArray = baos.toByteArray()
        return byteArray
    }

    /**
     * Bitmap转为base64字符串
     *
     * @param bitmap
     * Bitmap
     * @return base64字符串
     */
    fun bitmapToString(bitmap: Bitmap): String {
        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos)
        val bytes = bos.toByteArray()
        // Base64.DEFAULT wraps the output into lines, so the string contains newlines;
        // stringToBitmap decodes it with the same flag.
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * base64转为Bitmap
     *
     * @param bitmapToString
     * 要转换的base64字符串
     * @return Bitmap
     */

    fun stringToBitmap(bitmapToString: String): Bitmap? {
        try {
            val bitmap: Bitmap?
            val bitmapArray: ByteArray = Base64.decode(bitmapToString, Base64.DEFAULT)
            // Invalid Base64 throws and is caught to give null. Valid Base64 that is not an image
            // makes decodeByteArray return null.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * base64转为Bytes
     *
     * @param bitmapToString
     * 要转换的base64字符串
     * @return Byte
     */

    fun stringToByte(bitmapToString: String): ByteArray? {
        return try {
            Base64.decode(bitmapToString, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getCroppedBitmap(bitmap: Bitmap): Bitmap {
        // Draws a circle of radius width/2 at the centre, then draws the source with SRC_IN.
        // SRC_IN keeps source pixels only where the circle left alpha, so everything outside the
        // circle stays transparent. The paint colour only supplies that coverage.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = -0xbdbdbe
        canvas.drawCircle(
            bitmap.width / 2.toFloat(), bitmap.height / 2.toFloat(),
            bitmap.width / 2.toFloat(), paint
        )
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * 根据uri获取bitmap
     */
    fun getBitmapByUri(cr: ContentResolver, uri: Uri): Bitmap? {
        try {
            // Below API 28, which first offers ImageDecoder, this falls back to MediaStore. Only
            // IOException is caught.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return MediaStore.Images.Media.getBitmap(cr, uri)
            }
            val source =
                ImageDecoder.createSource(cr, uri)
            return ImageDecoder.decodeBitmap(source)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 将drawable转化为bitmap
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable's own bitmap is returned directly rather than copied, so changes to the
        // result affect the drawable.
        if (drawable is BitmapDrawable) {
            val bitmapDrawable = drawable
            if (bitmapDrawable.bitmap != null) {
                return bitmapDrawable.bitmap
            }
        }
        val bitmap: Bitmap
        // Drawables with no intrinsic size report 0 or less, such as a plain colour. They are
        // drawn into a 1x1 bitmap instead of failing in createBitmap.
        bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ARGB_8888
            ) // Single color bitmap will be created of 1x1 pixel
        } else {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }
        val canvas = Canvas(bitmap)
        // setBounds changes the passed drawable's bounds to the bitmap size, and this stays in
        // effect after the call.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun getBrandResourceId(itemId: Int): Int {
        // Numbers 2 to 6 select the matching brand image. Every other value, including 1, 0 and
        // negatives, falls back to brand 1.
        return when (itemId) {
            2 -> {
                R.mipmap.hxyb_brand_2
            }
            3 -> {
                R.mipmap.hxyb_brand_3
            }
            4 -> {
                R.mipmap.hxyb_brand_4
            }
            5 -> {
                R.mipmap.hxyb_brand_5
            }
            6 -> {
                R.mipmap.hxyb_brand_6
            }
            else -> {
                R.mipmap.hxyb_brand_1
            }
        }
    }

    fun getResourceId(itemId: Int): Int {
        // Numbers run through items in order: 1 to 4 are the four item-1 pictures, then two
        // pictures each for items 2 to 6. For example, 9 gives item 4 picture 1. 1 and any value
        // outside 2 to 14 give item 1 picture 1.
        return when (itemId) {
            2 -> {
                R.mipmap.hxyb_item_1_pic_2
            }
            3 -> {
                R.mipmap.hxyb_item_1_pic_3
            }
            4 -> {
                R.mipmap.hxyb_item_1_pic_4
            }
            5 -> {
                R.mipmap.hxyb_item_2_pic_1
            }
            6 -> {
                R.mipmap.hxyb_item_2_pic_2
            }
            7 -> {
                R.mipmap.hxyb_item_3_pic_1
            }
            8 -> {
                R.mipmap.hxyb_item_3_pic_2
            }
            9 -> {
                R.mipmap.hxyb_item_4_pic_1
            }
            10 -> {
                R.mipmap.hxyb_item_4_pic_2
            }
            11 -> {
                R.mipmap.hxyb_item_5_pic_1
            }
            12 -> {
                R.mipmap.hxyb_item_5_pic_2
            }
            13 -> {
                R.mipmap.hxyb_item_6_pic_1
            }
            14 -> {
                R.mipmap.hxyb_item_6_pic_2
            }
            else -> {
                R.mipmap.hxyb_item_1_pic_1
            }
        }
    }
}
