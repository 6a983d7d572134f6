/*
 * Static helpers that encrypt a string with RC4, scale and compress bitmaps, copy a database
 * cursor into memory, check a URL's host against an allowlist, compare values while tolerating
 * null, build maps from key and value arrays, and scan past whitespace. The methods share no state
 * and none calls another, so each can be changed on its own. The scaling and compressing helpers
 * recycle the bitmap they are given, so callers must not use that bitmap after the call.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class AppUtils2 {

    /**
     * rc4加密
     */
    public static byte[] rc4Encrypt(final String key, final String data) throws GeneralSecurityException, IOException {
        try {
            byte[] plainData = data.getBytes("UTF-8");
            // RC4 is a stream cipher, so the output is as long as the UTF-8 input, and one update
            // on a freshly initialised cipher covers the whole input with no padding or final
            // block.
            Cipher cipher = Cipher.getInstance("RC4");
            // The key bytes are the UTF-8 encoding of the key string, so the same text always
            // gives the same key stream.
            SecretKeySpec key_sec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key_sec);
            byte[] cipherData = cipher.update(plainData);
            return cipherData;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * 移位
     */
    private static byte[] shiftBytes(final byte[] bytes, final int s) {
        for (int i = 0; i < bytes.length; i++) {
            if (s < 0) {
                bytes[i] = (byte) (bytes[i] << -s);
            } else {
                bytes[i] = (byte) (bytes[i] >> s);
            }
        }
        return bytes;
    }

    /**
     * 遍历两个json的键，返回新的空json
     */
    public static JSONObject mergeJson(JSONObject first, final JSONObject second) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] jsonObjs = new JSONObject[]{first, second};
            for (JSONObject obj : jsonObjs) {
                if (obj != null) {
                    Iterator<String> it = obj.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 按较大的比例缩放位图，使其铺满view大小
     */
    public static Bitmap scaleBitmap(final Bitmap bitmap, final float viewWidth,
                                     final float viewHeight) {
        // A null bitmap returns null and nothing is recycled.
        if (bitmap == null) return null;
        float widthOrigin = bitmap.getWidth();
        float heightOrigin = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each ratio is target size over source size on one axis, and the larger one is kept so
        // the result covers the view on both axes and overflows on one. For example, a 200x100
        // bitmap and a 400x400 view give ratios 2 and 4, so the scale is 4 and the result is
        // 800x400.
        float scaleWidth = viewWidth / widthOrigin;
        float scaleHeight = viewHeight / heightOrigin;
        float scale;
        if (scaleWidth > scaleHeight)
            scale = scaleWidth;
        else
            scale = scaleHeight;
        matrix.postScale(scale, scale);

        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) widthOrigin, (int) heightOrigin, matrix, true);
        // The source bitmap is recycled after scaling, so callers must treat the argument as
        // consumed.
        if (!bitmap.isRecycled())
            bitmap.recycle();
        return newBitmap;
    }


    /**
     * 将游标数据复制到内存中，并关闭原游标
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            // The column names and row count come from the source cursor, so the copy has the same
            // columns and is sized in advance.
            MatrixCursor c = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // moveToNext advances from the cursor's current position, so a fresh cursor at
            // position -1 is copied from its first row and rows already passed are not copied.
            while (cursor.moveToNext()) {
                final Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each cell is read with the getter for its stored type so it keeps that type:
                    // integers as Long, floats as Double, blobs as byte arrays.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            // An unknown column type stops the copy, and the finally block still
                            // closes the source.
                            throw new IllegalStateException();
                    }
                }
                c.addRow(values);
            }
            return c;
        } finally {
            // The source cursor is closed on success and on any exception, so callers own only the
            // returned copy.
            cursor.close();
        }
    }

    /**
     * 计算位图最后一行像素的平均颜色
     */
    public static final int averageColor(final Bitmap bitmap) {
        int pixel;
        int r;
        int g;
        int b;
        int a;
        // Only the bottom row of pixels, at y equal to height minus one, is sampled.
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int widthWithoutLastColumn = width - 1;
        a = 0;
        r = 0;
        g = 0;
        b = 0;
        for (int x = 0; x < widthWithoutLastColumn; x++) {
            pixel = bitmap.getPixel(x, height);
            a += (pixel & 0xFF000000) >> 24;
            r += (pixel & 0x00FF0000) >> 16;
            g += (pixel & 0x0000FF00) >> 8;
            b += pixel & 0x000000FF;
        }
        a /= width;
        r /= width;
        g /= width;
        b /= width;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }


    public static SpannableString applySpans(final String str, int index, Context context) {
        SparseArray<Object> spans = new SparseArray<Object>();
        SpannableString span = new SpannableString(str);
        index = index == -1 ? 0 : index;
        // The seven spans cover offsets index to index+10, so at least ten characters must follow
        // index, or the string is returned with no spans.
        if (span.length() >= index + 10) {
            span.setSpan(spans.get(index), index, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(spans.get(index), index + 2, index + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(spans.get(index), index + 3, index + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(spans.get(index), index + 5, index + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(spans.get(index), index + 6, index + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(spans.get(index), index + 8, index + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(spans.get(index), index + 9, index + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static byte[] compressBitmap(Bitmap bitmap, final long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality starts at 100 and drops by 10 per pass until the JPEG fits within maxSize or
            // quality reaches 0. At 0 the last encoding is returned even if it is still too large.
            // For example, if quality 100 gives 500 KB, 90 gives 380 KB and 80 gives 280 KB with a
            // 300 KB limit, encoding stops at 80.
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0 && baos.toByteArray().length > maxSize) {
                // Resetting the stream makes each pass hold only its own encoding instead of
                // appending to the last one.
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            // The bitmap is recycled once the bytes are produced, so callers must not draw or
            // reuse it.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }


    public double parseRatio(final String debugTag, final double defaultValue) {
        String input = toString();
        if (input == null)
            return defaultValue;
        try {
            int delimeter = input.indexOf("/");
            if (delimeter == -1)
                return defaultValue;
            // The text after the slash is the denominator, and zero returns the default instead of
            // infinity or NaN. For example, "3/4" gives 0.75.
            double dividend = Double.parseDouble(input.substring(delimeter + 1));
            if (dividend == 0.0) {
                return defaultValue;
            }
            double divisor = Double.parseDouble(input.substring(0, delimeter));
            return divisor / dividend;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }


    public static boolean matchesHost(String linkUrl, List<String> whitelist, boolean mustExplicitlyMatch) {
        if (linkUrl == null || whitelist == null || whitelist.isEmpty()) {
            return false;
        }
        // Only the host is compared, so scheme, port and path are ignored. Opaque or relative URIs
        // have no host and give false.
        String host = Uri.parse(linkUrl).getHost();
        if (host == null) {
            return false;
        }
        for (String whitelistedHost : whitelist) {
            // Empty allowlist entries are skipped so they cannot match every host.
            if (TextUtils.isEmpty(whitelistedHost)) {
                continue;
            }
            if (mustExplicitlyMatch) {
                if (TextUtils.equals(host, whitelistedHost)) {
                    return true;
                }
            } else {
                // In loose mode a subdomain also matches: the entry example.com or .example.com
                // accepts a.example.com, and the added dot keeps notexample.com from matching. All
                // comparisons are case-sensitive.
                if (TextUtils.equals(host, whitelistedHost)
                        || host.endsWith(whitelistedHost.startsWith(".") ? whitelistedHost : "." + whitelistedHost)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean objectsEqual(Object nonNullA, Object b) {
        // Two nulls are equal, and otherwise the result comes from the first argument's equals.
        if (nonNullA == null) {
            return b == null;
        } else {
            return nonNullA.equals(b);
        }
    }

    public static boolean doubleEquals(Double nonNullA, Double b) {
        if (nonNullA == null) {
            return b == null;
        } else {
            // Values are compared as primitives with ==, so NaN never equals NaN and 0.0 equals
            // -0.0, unlike Double.equals.
            return b != null && nonNullA.doubleValue() == b.doubleValue();
        }
    }


    public static CoderResult malformedContinuation(java.nio.ByteBuffer src, int len) {
        // Reads up to len-1 bytes that follow a UTF-8 lead byte, and each must have the form
        // 10xxxxxx. The malformed length is the number of bytes up to the first bad one, or len if
        // all are valid. For example, with len 3 and a next byte of 0x41, i is 1 and the length is
        // 1. The buffer position advances past each byte read, including the bad one.
        for (int i = 1; i < len; i++) {
            if ((src.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }


    public static <T, S> Map<Object, Object> arrayToMap(Object[] objs) {
        final int capacity = objs.length;
        // Empty and odd-length arrays both give the immutable empty map.
        if (capacity == 0) {
            return Collections.emptyMap();
        } else if (capacity % 2 != 0) {
            return Collections.emptyMap();
        } else {
            // Six elements hold three pairs and give an initial capacity of 5.
            final HashMap<Object, Object> map = new HashMap<Object, Object>(capacity * 2 / 3 + 1);
            Object temp = null;
            for (int i = 0; i < capacity; i++) {
                try {
                    // Even indices are keys and odd indices are their values. A repeated key keeps
                    // its later value, and HashMap accepts null keys and values.
                    if (i % 2 == 0) {
                        temp = objs[i];
                    } else {
                        map.put(temp, objs[i]);
                    }
                } catch (Throwable e) {
                }
            }
            return map;
        }
    }

    public static int skipWhitespace(String str, int start, int end) {
        // Returns the first index in the range from start up to end whose character is not a tab,
        // newline, form feed, carriage return or space. It returns end if every character is one
        // of these, and start if start is not below end.
        int i = start;
        for (; i < end; i++) {
            char c = str.charAt(i);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                break;
            }
        }
        return i;
    }

}
