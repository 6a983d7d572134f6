/*
 * Static helpers that read JSON from a Parcel, match URL hosts, position NIO buffers, check
 * connectivity, copy cursors into memory, RC4-encrypt strings, and sample, scale and JPEG-compress
 * Android bitmaps. The class has no fields, so calls share no state. The scale and compress
 * methods recycle the bitmap they receive and return a new bitmap or byte array, and
 * copyCursorToMatrix closes the cursor it is given, so callers give up those inputs.
 * decodeSampledBitmap reads the image bounds first and then decodes with a sample size chosen from
 * them.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class NetworkCursorUtils {

    /**
     * Consumes one string at the parcel's current position, so reads must follow the order used
     * when writing. A null or empty string, or text that is not a JSON array, gives null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String readString = parcel.readString();
        if (TextUtils.isEmpty(readString)) {
            return null;
        }
        try {
            return new JSONArray(readString);
        } catch (JSONException e) {
            return null;
        }
    }

    // Evaluates this object's string form as "numerator/denominator".
    public double parseFractionValue(String str, double defaultValue) {
        // Text such as "3/4" evaluates to 0.75. Text with no slash, a zero denominator or a
        // non-numeric part returns defaultValue.
        String text = toString();
        if (text == null) {
            return defaultValue;
        }
        try {
            int indexOf = text.indexOf("/");
            if (indexOf == -1) {
                return defaultValue;
            }
            double parseDouble = Double.parseDouble(text.substring(indexOf + 1));
            if (parseDouble == 0.0d) {
                return defaultValue;
            }
            return Double.parseDouble(text.substring(0, indexOf)) / parseDouble;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Uses one ratio for both axes to keep the aspect ratio: 400x300 with targetWidth 200 gives
     * scale 0.5 and a 200x150 result. The source is recycled afterwards, so only the returned
     * bitmap may be used.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float) targetWidth / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    /**
     * Each pair of hex digits becomes one byte, so "0aff" gives 0x0a and (byte) 0xff = -1. An odd
     * trailing digit is ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String content) {
        int length = content.length() / 2;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int startIndex = i * 2;
            result[i] = Integer.valueOf(content.substring(startIndex, startIndex + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * Compares only the URL's host. With host "a.b.c", the pattern "b.c" matches in substring mode
     * but not in exact mode. A null URL, a null or empty pattern list, or a URL without a host
     * gives false, and null or empty patterns are skipped.
     */
    public static boolean matchesHost(String url, List<String> hostsPattern, boolean isExactMatch) {
        if (url == null || hostsPattern == null || hostsPattern.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String pattern : hostsPattern) {
            if (!TextUtils.isEmpty(pattern)) {
                if (isExactMatch) {
                    if (TextUtils.equals(host, pattern)) {
                        return true;
                    }
                } else if (host.contains(pattern)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static CoderResult checkCoderOverflow(ByteBuffer byteBuffer, int inPosition, int inLimit, ByteBuffer byteBuffer2, int outPosition, int maxLength) {
        ((Buffer) byteBuffer).position(inPosition);
        ((Buffer) byteBuffer2).position(outPosition);
        // After both buffers are repositioned, the result is UNDERFLOW when maxLength is 0 or
        // fewer than maxLength input bytes remain, and OVERFLOW otherwise. From position 10 to
        // limit 14 is 4 bytes, so maxLength 8 gives UNDERFLOW and maxLength 4 gives OVERFLOW.
        return (maxLength == 0 || inLimit - inPosition < maxLength) ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context counts as connected, while any failure while querying the service counts
        // as not connected.
        if (context == null) {
            return true;
        }
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. The result is true only
            // if at least one network is both available and in state CONNECTED.
            NetworkInfo[] allNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo info : allNetworkInfo) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    // Looks up a public method of System, then a declared one; otherwise throws.
    private Method findMethodInHierarchy(String methodName, Class<?>[] paramTypes) throws NoSuchMethodException {
        try {
            return System.class.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    // If neither lookup matches, a new NoSuchMethodException with no message is
                    // thrown and the original exception is dropped.
                    return System.class.getDeclaredMethod(methodName, paramTypes);
                } catch (NoSuchMethodException e2) {
                    System.class.getSuperclass();
                    throw new NoSuchMethodException();
                }
            }
        }
    }

    public static Bitmap decodeSampledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, the decoder fills outWidth and outHeight without allocating
        // pixels, and clearing the flag makes the later decode return a real bitmap. If the file
        // cannot be decoded the sizes are -1, so the minWidth check returns null for any minWidth
        // of 0 or more.
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap decodeFile = BitmapFactory.decodeFile(path);
            if (decodeFile != null && !decodeFile.isRecycled()) {
                decodeFile.recycle();
                return null;
            }
            return null;
        }
        // Downsample landscape images to about 720 wide, portrait to about 1280 high.
        int sampleSize = (width <= height || width <= 720) ? (width >= height || height <= 1280) ? 1 : options.outHeight / 1280 : options.outWidth / 720;
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        // For 3000x2000 the sample size is 3000/720 = 4, for 1000x3000 it is 3000/1280 = 2, and
        // for 2000x2000 or 700x500 it is 1. The decoder rounds inSampleSize down to a power of
        // two.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    // Lowers JPEG quality in steps of 10 until the output fits maxBytes.
    public static byte[] compressBitmapToLimit(Bitmap bitmap, long maxBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            // Quality steps down 100, 90, ... 0, so at most 11 encodings run, and the quality-0
            // output is returned even if it still exceeds maxBytes. The input bitmap is recycled,
            // and a null bitmap gives null.
            while (quality > 0 && byteArrayOutputStream.toByteArray().length > maxBytes) {
                byteArrayOutputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return byteArrayOutputStream.toByteArray();
        }
        return null;
    }

    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i).intValue()));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * A count of 3 appends "?,?,?", and a count of 0 or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        int i = 0;
        while (i < count) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
            i++;
        }
    }

    /**
     * Copies every remaining row into an in-memory MatrixCursor sized by the source's row count.
     * The source is closed in the finally block even if copying throws, so the caller must not use
     * it afterwards. Rows are read from the cursor's current position, so rows before a moved
     * cursor are not copied.
     */
    public static Cursor copyCursorToMatrix(Cursor sourceCursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(sourceCursor.getColumnNames(), sourceCursor.getCount());
            while (sourceCursor.moveToNext()) {
                int columnCount = sourceCursor.getColumnCount();
                Object[] objArr = new Object[columnCount];
                for (int i = 0; i < columnCount; i++) {
                    // Type codes follow Cursor.FIELD_TYPE_*: 0 is null, 1 is an integer read as
                    // Long, 2 is a float read as Double, 3 is a string and 4 is a blob. Any other
                    // code throws IllegalStateException.
                    int type = sourceCursor.getType(i);
                    if (type == 0) {
                        objArr[i] = null;
                    } else if (type != 1) {
                        if (type == 2) {
                            objArr[i] = Double.valueOf(sourceCursor.getDouble(i));
                        } else if (type == 3) {
                            objArr[i] = sourceCursor.getString(i);
                        } else if (type != 4) {
                            throw new IllegalStateException();
                        } else {
                            objArr[i] = sourceCursor.getBlob(i);
                        }
                    } else {
                        objArr[i] = Long.valueOf(sourceCursor.getLong(i));
                    }
                }
                matrixCursor.addRow(objArr);
            }
            return matrixCursor;
        } finally {
            sourceCursor.close();
        }
    }

    /**
     * Encrypts the UTF-8 bytes of data with an RC4 key built from the UTF-8 bytes of key. As a
     * stream cipher, RC4 returns as many bytes as it receives, for example 5 for "hello". Mode 1
     * is Cipher.ENCRYPT_MODE. Any Throwable, including a missing RC4 implementation, yields null.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] srcBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            return cipher.update(srcBytes);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    public static Bitmap loadSampledBitmapFromIntent(Intent intent, int minWidth) {
        // An intent with no data URI yields null.
        if (intent.getData() == null) {
            return null;
        }
        String str = "";
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minWidth) {
            Bitmap decodeFile = BitmapFactory.decodeFile(str);
            if (decodeFile != null && !decodeFile.isRecycled()) {
                decodeFile.recycle();
                return null;
            }
            return null;
        }
        int sampleSize = (width <= height || width <= 720) ? (width >= height || height <= 1280) ? 1 : options.outHeight / 1280 : options.outWidth / 720;
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(str, options);
    }

    // Scales uniformly so the bitmap covers the target size.
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float scale = targetWidth / width;
        float scaleY = targetHeight / height;
        Matrix matrix = new Matrix();
        // The larger ratio wins, so both sides reach at least the target size. For 100x400 toward
        // 200x200 the ratios are 2 and 0.5, so scale 2 gives 200x800.
        if (scaleY > scale) {
            scale = scaleY;
        }
        matrix.postScale(scale, scale);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The source is recycled after the copy, so callers must use only the returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }
}
