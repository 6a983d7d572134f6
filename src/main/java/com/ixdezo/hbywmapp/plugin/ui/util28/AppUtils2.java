/*
 * Static helpers with no shared state: byte and hex conversion, class lookup by exact type,
 * placeholder text spans, cursor copying, bitmap decoding and scaling, URL host matching,
 * parcel-to-JSON reading, colour dimming and RC4 encryption. Each method stands alone and calls
 * none of the others. Several bitmap helpers recycle the bitmap they are given, and the cursor
 * copier closes its source, so callers give up those inputs once the call returns.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUtils2 {

    /**
     * Both buffers are repositioned before the check, so they move whatever result comes back; a
     * position past a buffer's limit throws IllegalArgumentException. OVERFLOW is returned only
     * when dataType is nonzero and the byte span is at least dataType long: start 0, end 8,
     * dataType 4 gives OVERFLOW, while dataType 0 always gives UNDERFLOW.
     */
    public static CoderResult codeBufferResult(ByteBuffer sb, int byteStart, int byteEnd, ByteBuffer charBuffer, int charPos, int dataType) {
        sb.position(byteStart);
        charBuffer.position(charPos);
        //判断长度
        if (dataType != 0 && byteEnd - byteStart >= dataType) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * 十六进制转byte数组
     */
    public static byte[] hexToBytes(String hex) {
        // An odd trailing character is dropped ("1a2" gives one byte, 0x1a); byteValue keeps the
        // low eight bits, so "ff" becomes -1, and non-hex pairs throw NumberFormatException.
        int len = hex.length() / 2;
        byte[] result = new byte[len];

        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    /**
     * Inputs must be non-null and equal in length; a new array is returned and neither input is
     * changed, e.g. {0x0F} XOR {0xFF} gives {0xF0}.
     */
    private static byte[] xorBytes(byte[] array1, byte[] array2) {
        if (array1 == null || array2 == null) {
            throw new NullPointerException("");
        }
        if (array1.length != array2.length) {
            throw new IllegalArgumentException("");
        }

        byte[] result = new byte[array1.length];
        for (int i = 0; i < array1.length; i++) {
            result[i] = (byte) (array1[i] ^ array2[i]);
        }

        return result;
    }

    /**
     * Matching uses exact class equality, so a subclass instance never matches; null elements are
     * skipped and the first hit wins.
     */
    public static int indexOfClass(Object[] array, Class clazz) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int len = array.length;
        for (int i = 0; i < len; i++) {
            if (array[i] != null && array[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Seven spans are laid over ten consecutive characters starting at the offset, each span
     * object fetched from a freshly created SparseArray under key bias. Text shorter than offset
     * plus 10 comes back without spans.
     */
    public static SpannableString applyPlaceholderSpans(String text, int index, Context context) {
        SparseArray<Object> fakeSpans = new SparseArray<>();
        SpannableString span = new SpannableString(text);

        // -1 is treated as offset 0; with index 3 the text needs at least 13 characters and spans
        // cover 3–5, 5–6, 6–8, 8–9, 9–11, 11–12 and 12–13.
        int bias = index == -1 ? 0 : index;
        if (span.length() < bias + 10) {
            return span;
        }

        span.setSpan(fakeSpans.get(bias), bias, bias + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(fakeSpans.get(bias), bias + 2, bias + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(fakeSpans.get(bias), bias + 3, bias + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(fakeSpans.get(bias), bias + 5, bias + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(fakeSpans.get(bias), bias + 6, bias + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(fakeSpans.get(bias), bias + 8, bias + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(fakeSpans.get(bias), bias + 9, bias + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    /**
     * Rows are read from the cursor's current position onward, so rows already passed are not
     * copied; the row count only sizes the MatrixCursor up front.
     */
    public static Cursor copyCursor(Cursor source) {
        try {
            MatrixCursor result = new MatrixCursor(source.getColumnNames(), source.getCount());
            // copy data
            while (source.moveToNext()) {
                Object[] row = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    // Each value keeps its stored type: integers become Long, floats Double, blobs
                    // byte arrays; any other type code aborts with IllegalStateException.
                    int type = source.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = source.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = source.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = source.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = source.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                result.addRow(row);
            }

            return result;
        } finally {
            // The source is closed even when copying throws, so callers must not touch it
            // afterwards.
            source.close();
        }
    }

    /**
     * The first decode reads only the dimensions; when the file cannot be decoded, outWidth is -1,
     * so any positive sth makes the method return null.
     */
    public static Bitmap decodeScaledBitmap(String name, int sth) {

        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(name, option);
        option.inJustDecodeBounds = false;

        int width = option.outWidth;
        int height = option.outHeight;
        int inSample = 1;

        // Images narrower than sth are fully decoded, recycled and reported as null.
        if (width < sth) { // 删除
            Bitmap test = BitmapFactory.decodeFile(name);
            if (test != null && !test.isRecycled()) {
                test.recycle();
            }
            return null;
        } else if (width > height && width > 720) { // 横向
            // Integer division picks the sample size: a 2000×1000 image gives 2, as does a
            // 1000×3000 image in the branch below; square images keep 1.
            inSample = option.outWidth / 720;
        } else if (width < height && height > 1280) { // 竖向
            inSample = option.outHeight / 1280;
        }
        // Clamps the sample size to at least 1 before the second, real decode.
        option.inSampleSize = inSample > 0 ? inSample : 1;
        return BitmapFactory.decodeFile(name, option);
    }

    /**
     * Same bounds-then-sample flow as decodeScaledBitmap; an intent without data yields null, and
     * the intent itself must be non-null.
     */
    public static Bitmap decodeBitmapFromIntent(Intent intent, int sth) {
        if (intent.getData() == null) {
            return null;
        }
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, option);
        option.inJustDecodeBounds = false;

        int width = option.outWidth;
        int height = option.outHeight;
        int inSample = 1;

        if (width < sth) { // 删除
            Bitmap test = BitmapFactory.decodeFile(filePath);
            if (test != null && !test.isRecycled()) {
                test.recycle();
            }
            return null;
        } else if (width > height && width > 720) { // 横向
            inSample = option.outWidth / 720;
        } else if (width < height && height > 1280) { // 竖向
            inSample = option.outHeight / 1280;
        }
        option.inSampleSize = inSample > 0 ? inSample : 1;
        return BitmapFactory.decodeFile(filePath, option);
    }

    /**
     * Changes the array in place and returns that same array. A negative shift moves bits left,
     * dropping the high bits on narrowing (0x41 shifted by -1 becomes 0x82); a positive shift is
     * arithmetic, so 0x80 shifted by 1 becomes 0xC0.
     */
    private static byte[] shiftBytes(byte[] data, int shift) {
        for (int i = 0; i < data.length; i++) {
            if (shift < 0) {
                data[i] <<= -shift;
            } else {
                data[i] >>= shift;
            }
        }
        return data;
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        float oW = bitmap.getWidth();
        float oH = bitmap.getHeight();

        Matrix martix = new Matrix();
        float scaleX = width / oW;
        float scaleY = height / oH;
        // The larger ratio is taken so the result covers both target sides with the aspect kept:
        // 100×200 scaled to 50×50 uses 0.5 and yields 50×100.
        float scale = scaleY > scaleX ? scaleY : scaleX;
        martix.postScale(scale, scale);

        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) oW, (int) oH, martix, true);

        // The input bitmap is recycled once the scaled copy exists, so callers must drop their
        // reference to it.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Null stays null, non-primitive classes come back unchanged, and void maps to Void.
     */
    public static Class<?> toWrapperClass(Class clazz) {
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                clazz = Boolean.class;
            } else if (int.class == clazz) {
                clazz = Integer.class;
            } else if (long.class == clazz) {
                clazz = Long.class;
            } else if (short.class == clazz) {
                clazz = Short.class;
            } else if (byte.class == clazz) {
                clazz = Byte.class;
            } else if (double.class == clazz) {
                clazz = Double.class;
            } else if (float.class == clazz) {
                clazz = Float.class;
            } else if (char.class == clazz) {
                clazz = Character.class;
            } else if (void.class == clazz) {
                clazz = Void.class;
            }
        }
        return clazz;
    }

    /**
     * @param host     host url
     * @param patterns a list of strings
     * @param match    true if exactly match string is needed else false
     * @return true if the host of the url matches one of the patterns
     */
    public static boolean matchesHost(String host, List<String> patterns, boolean match) {
        if (host == null || patterns == null || patterns.isEmpty()) {
            return false;
        }

        // The host argument is parsed as a full URL; strings without a host part, such as bare
        // paths, return false.
        Uri uri = Uri.parse(host);
        String knownUrl = uri.getHost();
        if (knownUrl == null) {
            return false;
        }
        for (String pattern : patterns) {
            if (TextUtils.isEmpty(pattern)) {
                continue;
            }

            if (match) {
                if (TextUtils.equals(knownUrl, pattern)) {
                    return true;
                }
            } else {
                // Loose mode is a case-sensitive substring test: host "m.site.org" matches pattern
                // "site"; exact mode needs full equality, and empty patterns are skipped.
                if (knownUrl.contains(pattern)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static JSONArray parseJsonArray(Parcel in) {
        // One string is always consumed from the parcel, so reads must follow the writer's order;
        // null, empty and malformed JSON all return null.
        String json = in.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 and rounds, ignoring the source alpha and forcing
     * full opacity: grey 0x80 with alpha 128 gives factor about 0.498, 128 × 0.498 + 0.5 truncates
     * to 64, so 0xFF404040. Alpha 0 keeps the colour; 255 gives black.
     */
    private static int applyAlpha(int color, int alpha) {
        float alphaFactor = 1.0f - (alpha / 255.0f);
        double r = ((color >> 16) & 0xFF) * alphaFactor;
        double g = ((color >> 8) & 0xFF) * alphaFactor;
        double b = (color & 0xFF) * alphaFactor;

        return 0xFF000000
                | ((int) (r + 0.5) << 16)
                | ((int) (g + 0.5) << 8)
                | ((int) (b + 0.5));
    }


    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }

        int oW = bitmap.getWidth();
        int oH = bitmap.getHeight();

        float newWidth = width;
        // Height follows the same ratio, so 400×300 scaled to width 200 uses 0.5 and yields
        // 200×150; the input is recycled afterwards.
        float scale = newWidth / oW;

        Matrix martix = new Matrix();
        martix.postScale(scale, scale);

        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, oW, oH, martix,
                true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Key and message are UTF-8 encoded and the output bytes come from a single update call. Every
     * failure, including key-length errors, is caught and returned as null, so the declared
     * checked exceptions never reach callers.
     */
    public static byte[] rc4Crypt(String keyStr, String messageStr) throws GeneralSecurityException, IOException {
        try {
            byte[] message = messageStr.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key = new SecretKeySpec(keyStr.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.update(message);
        } catch (Throwable throwable) {
            throwable.getMessage();
            return null;
        }
    }
}
