/*
 * An Activity whose only lifecycle work is showing its layout, bundled with static helpers that do
 * not use it. The helpers cover cursor copying, bitmap scaling and sampled decoding, null-safe
 * Double comparison, byte shifting, hex and MD5 conversion, SQL placeholders, primitive-to-wrapper
 * mapping, a connectivity check and reading a JSONArray from a Parcel. They share no state and do
 * not call one another. The bitmap-scaling methods recycle their input and copyCursor closes its
 * input, so callers give up those objects.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixdezo.hbywmapp.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;

public class UtilsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_ekfbsh7_activity_gknmna0);
    }


    /**
     * 复制Cursor数据
     */
    public static Cursor copyCursor(Cursor source) {
        try {
            MatrixCursor destination = new MatrixCursor(source.getColumnNames(), source.getCount());
            while (source.moveToNext()) {
                Object[] values = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    switch (source.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = source.getBlob(i);
                            break;
                        default:
                            // Any other column type aborts the copy with IllegalStateException.
                            throw new IllegalStateException();
                    }
                }
                destination.addRow(values);
            }
            return destination;
        } finally {
            source.close();
        }
    }

    /**
     * 按比例缩放图片到指定宽度
     */
    public static Bitmap scaleBitmapToWidth(final Bitmap sourceBitmap, final int targetWidth) {
        if (sourceBitmap == null) return null;
        final int originalWidth = sourceBitmap.getWidth();
        final int originalHeight = sourceBitmap.getHeight();
        // Aspect is kept: a 1080x1920 bitmap with target 540 scales by 0.5 to 540x960, and the
        // source is recycled below.
        final float scaleRatio = targetWidth / (float) originalWidth;
        final Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);
        final Bitmap scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
        if (!sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * 安全比较两个Double值是否相等
     */
    public static boolean nullSafeDoubleEquals(final Double double1, final Double double2) {
        // Compares primitive values, so two NaN values are unequal while 0.0 and -0.0 are equal,
        // unlike Double.equals; two nulls are equal and a null never equals a non-null.
        if (double1 != null) {
            return double2 != null && double1.doubleValue() == double2.doubleValue();
        } else {
            return double2 == null;
        }
    }

    /**
     * 字节数组按位移动
     */
    private static byte[] shiftBytes(byte[] bytes, int size) {
        // Shifts each byte in place and returns the same array; a negative size shifts left by
        // -size and a positive size shifts right.
        for (int i = 0; i < bytes.length; i++) {
            if (size < 0) {
                bytes[i] = (byte) (bytes[i] << -size);
            } else {
                // The byte is widened to int with its sign before shifting, so (byte) 0x80 >> 1
                // gives 0xC0 (-64); a left shift drops high bits, so 0x41 << 1 becomes 0x82
                // (-126).
                bytes[i] = (byte) (bytes[i] >> size);
            }
        }
        return bytes;
    }

    /**
     * 字节数组转16进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF avoids sign extension, so byte -1 prints "FF"; output is upper
            // case, two characters per byte.
            final int value = bytes[i] & 0xFF;
            hexChars[i * 2] = hexArray[value >>> 4];
            hexChars[i * 2 + 1] = hexArray[value & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * 按比例缩放图片以填满指定的宽度和高度（取较大的缩放比例）
     */
    public static Bitmap scaleBitmapToFit(final Bitmap sourceBitmap, final float targetWidth,
                                          final float targetHeight) {
        if (sourceBitmap == null) return null;
        final float originalWidth = sourceBitmap.getWidth();
        final float originalHeight = sourceBitmap.getHeight();
        final Matrix matrix = new Matrix();
        final float widthRatio = targetWidth / originalWidth;
        final float heightRatio = targetHeight / originalHeight;
        // The larger ratio makes the result cover both targets and overshoot one: 400x200 fitted
        // to 100x100 gives ratios 0.25 and 0.5, uses 0.5 and yields 200x100.
        final float scaleRatio = heightRatio > widthRatio ? heightRatio : widthRatio;
        matrix.postScale(scaleRatio, scaleRatio);
        final Bitmap scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, (int) originalWidth, (int) originalHeight, matrix, true);
        if (!sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * 为SQL占位符添加问号
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        // count 3 appends "?,?,?"; zero or negative count appends nothing.
        for (int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }


    /**
     * 转换为包装类型
     */
    public static Class<?> toWrapperType(final Class c) {
        if (c == null) return null;
        // Only primitive classes map to their wrappers, including void to Void; any other class,
        // such as String.class, is returned unchanged, and null gives null.
        if (c.isPrimitive()) {
            if (boolean.class == c) {
                return Boolean.class;
            } else if (int.class == c) {
                return Integer.class;
            } else if (long.class == c) {
                return Long.class;
            } else if (short.class == c) {
                return Short.class;
            } else if (byte.class == c) {
                return Byte.class;
            } else if (double.class == c) {
                return Double.class;
            } else if (float.class == c) {
                return Float.class;
            } else if (char.class == c) {
                return Character.class;
            } else if (void.class == c) {
                return Void.class;
            }
        }
        return c;
    }


    /**
     * 判断字符串是否非空且全部由'.'组成
     */
    private static boolean isAllDots(char character, String obj) {
        // True only for a non-empty string made entirely of '.', e.g. "..." is true while ".a" and
        // "" are false.
        if (obj == null || obj.length() == 0) {
            return false;
        }
        int count = obj.length();
        for (int i = 0; i < count; i++) {
            if (obj.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }


    /**
     * 检查网络连接状态
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as connected and an exception from the connectivity service counts
        // as disconnected; otherwise one available, CONNECTED network is enough.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo networkInfo : info) {
                        if (networkInfo.isAvailable()
                                && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 计算字符串的MD5哈希值（十六进制格式）
     */
    public static final String md5Hex(String source) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so for non-ASCII text the digest depends on
        // that charset.
        digest.update(source.getBytes());
        byte[] messageDigest = digest.digest();
        StringBuilder stringBuilder = new StringBuilder();
        for (byte messageDigestByte : messageDigest) {
            String hashString = Integer.toHexString(0xff & messageDigestByte);
            // Pads each byte to two lowercase hex digits, e.g. 0x0a gives "a" and then "0a", so
            // the 16-byte digest always becomes 32 characters.
            while (hashString.length() < 2) {
                hashString = "0" + hashString;
            }
            stringBuilder.append(hashString);
        }
        return stringBuilder.toString();
    }

    /**
     * 从Intent加载采样位图
     */
    public static Bitmap decodeSampledBitmapFromIntent(Intent intent, int minValidWidth) {
        // A missing data URI returns null before any decoding.
        Uri targetUri = intent.getData();
        if (targetUri == null) {
            return null;
        }
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) {
            return null;
        } else {
            Options decodeOptions = new Options();
            // The first decode reads only outWidth and outHeight; clearing the flag lets the final
            // decode allocate the bitmap.
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, decodeOptions);
            decodeOptions.inJustDecodeBounds = false;
            int originalWidth = decodeOptions.outWidth;
            int originalHeight = decodeOptions.outHeight;
            if (originalWidth < minValidWidth) {
                Bitmap invalidBitmap = BitmapFactory.decodeFile(filePath);
                if (invalidBitmap != null && !invalidBitmap.isRecycled()) {
                    invalidBitmap.recycle();
                }
                return null;
            }
            int sampleRatio = 1;
            // Integer division picks the sample size: 2000x1000 gives 2000 / 720 = 2, 1080x4000
            // gives 4000 / 1280 = 3, and square or small images keep 1.
            if ((originalWidth > originalHeight) && (originalWidth > 720)) {
                sampleRatio = decodeOptions.outWidth / 720;
            } else if ((originalWidth < originalHeight) && (originalHeight > 1280)) {
                sampleRatio = decodeOptions.outHeight / 1280;
            }
            sampleRatio = sampleRatio > 0 ? sampleRatio : 1;
            decodeOptions.inSampleSize = sampleRatio;
            return BitmapFactory.decodeFile(filePath, decodeOptions);
        }
    }

    /**
     * 从Parcel读取并解析JSONArray
     */
    public static JSONArray parseJsonArray(Parcel parcel) {
        // readString consumes the next string from the Parcel, so this must run at the position
        // where that string was written; a null, empty or malformed JSON string gives null.
        String jsonString = parcel.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 十六进制字符串转字节数组
     */
    public static byte[] hexToBytes(String hexString) {
        // Two characters per byte, ignoring an odd last character: "0aFF" gives {10, -1}; a
        // non-hex pair throws NumberFormatException.
        int length = hexString.length() / 2;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int start = i * 2;
            result[i] = Integer.valueOf(hexString.substring(start, start + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * 根据文件路径加载采样位图
     */
    public static Bitmap decodeSampledBitmapFromPath(String imagePath, int minValidWidth) {
        Options decodeOptions = new Options();
        decodeOptions.inJustDecodeBounds = true;
        // If the file cannot be decoded, the bounds pass leaves outWidth at -1, which fails the
        // width check for any non-negative minValidWidth and leads to null.
        BitmapFactory.decodeFile(imagePath, decodeOptions);
        decodeOptions.inJustDecodeBounds = false;
        int originalWidth = decodeOptions.outWidth;
        int originalHeight = decodeOptions.outHeight;
        // Narrow images are fully decoded, recycled at once, and null is returned.
        if (originalWidth < minValidWidth) {
            Bitmap invalidBitmap = BitmapFactory.decodeFile(imagePath);
            if (invalidBitmap != null && !invalidBitmap.isRecycled()) {
                invalidBitmap.recycle();
            }
            return null;
        }
        int sampleRatio = 1;
        // The same sampling rule applies: 3000x2000 gives 3000 / 720 = 4, and 1000x2600 gives 2600
        // / 1280 = 2.
        if ((originalWidth > originalHeight) && (originalWidth > 720)) {
            sampleRatio = decodeOptions.outWidth / 720;
        } else if ((originalWidth < originalHeight) && (originalHeight > 1280)) {
            sampleRatio = decodeOptions.outHeight / 1280;
        }
        sampleRatio = sampleRatio > 0 ? sampleRatio : 1;
        decodeOptions.inSampleSize = sampleRatio;
        return BitmapFactory.decodeFile(imagePath, decodeOptions);
    }
}
