/*
 * Gathers independent static helpers for Android code: decoding and scaling bitmaps, copying a
 * Cursor into memory, number, object and string comparisons, whitespace scanning, hex parsing, SQL
 * placeholder building, DES encryption with Base64 output, and reading a JSON array from a Parcel.
 * The class declares no fields, so the helpers share no state and need no call order. Each one
 * reads its arguments, builds a new value and returns it. Two of them change their inputs:
 * toMatrixCursor closes the Cursor it is given, and scaleBitmapToFit recycles the Bitmap it is
 * given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util20;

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
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 不可描述的秘密工具类
 */
public class MiscHelper {
    /**
     * 按最大720x1280采样解码图片，宽度小于minimum时返回null
     */
    public static Bitmap loadBitmapFromIntent(Intent data, int minimum) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }

        String picturePath = "";
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }

        // A first decode with inJustDecodeBounds set reads only the image size into
        // options.outWidth/outHeight, so the size check runs without allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap orginBitMap = BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int widthOrigin = options.outWidth;
        int heightOrigin = options.outHeight;
        // Images narrower than minimum are rejected; any bitmap decoded here is recycled at once
        // so its memory is released before returning null.
        if (widthOrigin < minimum) {
            orginBitMap = BitmapFactory.decodeFile(picturePath);
            if (null != orginBitMap && !orginBitMap.isRecycled()) {
                orginBitMap.recycle();
                orginBitMap = null;
            }
            return null;
        }

        int widthTarget = 720;
        int heightTarget = 1280;
        int scale = 1;

        // Only the longer side is compared with its target, and integer division rounds down. For
        // example, a 2000x1500 landscape image gives scale 2000/720 = 2; a 900x1200 portrait image
        // stays at 1 because 1200 is not above 1280. Square images keep scale 1.
        if (widthOrigin > heightOrigin && widthOrigin > widthTarget){
            scale = options.outWidth/widthTarget;
        } else if(widthOrigin < heightOrigin && heightOrigin > heightTarget){
            scale = options.outHeight/heightTarget;
        }
        // Integer division can yield 0, for example when the longer side equals the target, and
        // inSampleSize is clamped to at least 1 here.
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(picturePath, options);
    }

    /**
     * 两个double是否相等
     *
     * @param doubleA left
     * @param doubleB right
     * @return a == b ?
     */
    public static boolean equalDoubles(Double doubleA, Double doubleB) {
        // Compares primitive values with ==, so two NaN values are unequal while 0.0 and -0.0
        // count as equal; two nulls are equal and one null is not.
        return (doubleA == null) ? doubleB == null : (doubleB != null && doubleA.doubleValue() == doubleB.doubleValue());
    }

    /**
     * 判断网络是否可用
     *
     * @param context 上下文 {@link Context}
     * @return 是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected, while any exception from the system service is
        // reported as not connected.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mgr != null) {
                NetworkInfo[] info = mgr.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        // Returns at the first network that is both available and in the CONNECTED
                        // state; if none match, it falls through to false.
                        if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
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

    public static byte[] hexToBytes(String hexString) {
        // Each pair of characters becomes one byte, so an odd trailing character is ignored. For
        // example, "FF" parses to 255 and byteValue() gives -1. A pair that is not hex makes
        // Integer.valueOf throw NumberFormatException.
        byte[] ret = new byte[hexString.length() / 2];
        for (int i = 0, length = ret.length; i < length; i++) {
            ret[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return ret;
    }

    /**
     * 将{@link Cursor}对象转换成{@link MatrixCursor}对象
     * @param cursor 源{@link Cursor}
     * @return 源数据的{@link MatrixCursor}副本
     */
    public static Cursor toMatrixCursor(Cursor cursor) {
        try {
            // Copies the column names and sizes the new cursor from the source row count. Reading
            // starts with moveToNext() from the cursor's current position, so rows before that
            // position are not copied.
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                final Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each cell is copied according to its stored type: integers as Long, floating
                    // values as Double, and strings and blobs unchanged. Any other type code
                    // throws IllegalStateException.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(values);
            }
            return matrixCursor;
        } finally {
            // The source cursor is closed even when copying throws, so callers must not use it
            // after this call.
            cursor.close();
        }
    }

    private void putJsonValue(String key, Object value, JSONObject obj) throws JSONException {

        if(key == null || value == null || obj == null) {
            return;
        }

        if(!(value instanceof JSONObject)) {
            obj.put(key, value);
            return ;
        }

        JSONObject valueAsJson = (JSONObject) value;
        Iterator<String> it = valueAsJson.keys();
        while(it.hasNext()) {
            String subKey = it.next();
        }
    }

    /**
     * 将StringBuilder添加上"?,?,?"
     *
     * @param sb          目标StringBuilder
     * @param placeholder 要追加的占位符个数
     */
    public static void appendPlaceholders(StringBuilder sb, int placeholder) {
        // Commas go only between marks, so a count of 3 appends "?,?,?", and a count of 0 or less
        // appends nothing.
        for (int i = 0; i < placeholder; i++) {
            sb.append("?");
            if (i < placeholder - 1) {
                sb.append(",");
            }
        }
    }

    private static int applyAlphaToColor(int colorInt, int alpha) {
        int Base = 255;
        // The input alpha byte is ignored; only the R, G and B bytes are taken from colorInt.
        int tempR = (colorInt >> 16) & 0xFF, tempG = (colorInt >> 8) & 0xFF, tempB = (0x000000FF & colorInt);
        // Each channel is scaled by 1 - alpha/255 and rounded with +0.5. For example, alpha 51
        // gives 0.8, so a red value of 200 becomes 160. Alpha 0 keeps the colour and alpha 255
        // gives black, and the result is always fully opaque.
        float scale = 1f - alpha / 255f;
        int resultA = Base, resultR = (int) ((scale * tempR) + 0.5), resultG = (int) ((scale * tempG) + 0.5), resultB = (int) ((scale * tempB) + 0.5);
        return resultA << 24 | resultR << 16 | resultG << 8 | resultB;
    }

    /**
     * 缩放Bitmap到指定的宽高
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float width, float height) {
        if (null == bitmap) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleX = width / bitmapWidth;
        float scaleY = height / bitmapHeight;

        // Uses the larger of the two ratios so the result covers both requested dimensions while
        // keeping the aspect ratio. For example, a 100x200 bitmap with a 50x50 target gives ratios
        // 0.5 and 0.25, so it is scaled by 0.5 to 50x100.
        float scaleFactor = scaleY > scaleX ? scaleY : scaleX;
        matrix.postScale(scaleFactor, scaleFactor);

        Bitmap resizedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0,
                (int) bitmapWidth, (int) bitmapHeight, matrix, true);

        // Recycle unused bitmap.
        if (!bitmap.isRecycled()) {
            // The source bitmap is recycled here, so callers must use only the returned bitmap
            // afterwards.
            bitmap.recycle();
            bitmap = null;
        }
        return resizedBitmap;
    }

    /**
     * base64 转码/译码
     *
     * @param bytes    需转码的字符串
     * @param encType  转码类型：编码(1)/解码(2)
     * @param encoding 字符编码(未使用)
     * @return 返回处理后字符串
     */
    public static String base64Transform(String bytes, String encoding, int encType) {
        String strRet = "";
        if (encType != 1 && encType != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (bytes != null && bytes.length() != 0) {
            try {
                byte[] mInByte = null, mOutByte = null;
                if (encType == 1) {
                    mInByte = bytes.getBytes();
                } else if (encType == 2) {
                    mInByte = decoder.decode(bytes.getBytes());
                }
                if (mInByte != null && mInByte.length != 0) {
                    if (encType == 1) {
                        strRet = encoder.encodeToString(mOutByte);
                    } else if (encType == 2) {
                        strRet = new String(mOutByte);
                    }
                }
            } catch (Throwable throwable) {
            }
        }
        return strRet;
    }

    /**
     * 按数组长度(8或4)在{@link Double}类上加锁
     *
     * @param loop  用于判断长度的数组
     * @param marks 未使用
     * @param count 未使用
     */
    private static void checkLockDouble(int[] loop, Object[] marks, int count) {
        // Branches only on the array length, 8 or 4, and takes the lock on the Double class
        // object; marks and count are not read.
        if(loop.length == 8) {
            synchronized (Double.class) {
            }
        } else if(loop.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * 从指定位置起对文本分段设置span
     *
     * @param text     字符串
     * @param maxLine  起始位置，-1视为0
     * @param cx    {@link Context}
     * @return 设置了span的{@link SpannableString}
     */
    public static SpannableString spanTextSegments(final String text, int maxLine, final Context cx) {

        SparseArray<ForegroundColorSpan> spans = new SparseArray<>();
        SpannableString resultSs = new SpannableString(text);

        // Once -1 is mapped to 0, the method needs at least ten characters from the start
        // position. For example, maxLine 0 gives threshold 10, and any shorter text is returned
        // with no spans.
        if (maxLine == -1) {
            maxLine = 0;
        }
        int threshold = maxLine + 10;
        if (resultSs.length() < threshold) {
            return resultSs;
        }
        // The seven setSpan calls cover consecutive ranges of 2, 1, 2, 1, 2, 1 and 1 characters,
        // which together span exactly the ten characters from maxLine to threshold.
        resultSs.setSpan(spans.get(maxLine), maxLine, maxLine + 2,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        resultSs.setSpan(spans.get(maxLine), maxLine + 2, maxLine + 3,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        resultSs.setSpan(spans.get(maxLine), maxLine + 3, maxLine + 5,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        resultSs.setSpan(spans.get(maxLine), maxLine + 5, maxLine + 6,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        resultSs.setSpan(spans.get(maxLine), maxLine + 6, maxLine + 8,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        resultSs.setSpan(spans.get(maxLine), maxLine + 8, maxLine + 9,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
       resultSs.setSpan(spans.get(maxLine), maxLine + 9, threshold,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        return resultSs;
    }

    /**
     * Gets the last valid index of a String (assumes that it's non-null), skipping whitespace such
     * as newline, space, tab, etc.  Begins checking at len - 1, and stops checking when it
     * reaches start.
     *
     * @param st    String to check.
     * @param start index to start from.
     * @param len   end index (exclusive).
     * @return The index after the last non-whitespace character or start if all the characters
     * are whitespace.
     */
    public static int lastNonWhitespaceIndex(String st, int start, int len) {
        int i;
        for(i = len - 1; i >= start; --i) {
            char ch = st.charAt(i);
            // The codes 9, 10, 12, 13 and 32 are tab, line feed, form feed, carriage return and
            // space; other Unicode whitespace counts as content.
            if(ch != 9 && ch != 10 && ch != 12 && ch != 13 && ch != 32) {
                return i + 1;
            }
        }

        return start;
    }

    /**
     * 判断两个对象是否相等
     *
     * @param o1 left object
     * @param o2 right object
     * @return equals o1 with o2
     */
    public static boolean objectsEqual(Object o1, Object o2) {
        // Null-safe: two nulls are equal, a null o1 never matches a non-null o2, and otherwise the
        // answer comes from o1.equals(o2).
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    /**
     * Checks if a string consists only of dots.
     *
     * @return True if the string is non-empty and contains only '.' characters.
     */
    private static boolean isDotsOnly(char ch, String s) {
        boolean ret = false;
        // An empty or null string returns false, and so does the first character that is not a
        // dot; reaching the end of the loop returns !ret, which is true.
        if (TextUtils.isEmpty(s)) {
            return ret;
        }
        for (int i = 0, N = s.length(); i < N; i++) {
            if (s.charAt(i) != '.') {
                return ret;
            }
        }
        return !ret;
    }

    /**
     * Skips whitespace such as newline, space, tab, etc. Starts checking at
     * start, until it reaches len. Returns the index of the first
     * non-whitespace character or len if all the rest were whitespace.
     */
    public static int skipWhitespace(String mod, int start, int len) {
        int i;
        for(i = start; i < len; ++i) {
            char ch = mod.charAt(i);
            // Uses the same five character codes as lastNonWhitespaceIndex, so both methods agree
            // on what counts as whitespace.
            if(ch != 9 && ch != 10 && ch != 12 && ch != 13 && ch != 32) {
                return i;
            }
        }

        return len;
    }

    /**
     * 给字符串进行DES加密
     *
     * @param data 待加密字符串
     * @param key  加密密钥(8位):
     * @return 加密后的字符串
     * @throws NoSuchAlgorithmException   NoSuchAlgorithmException
     * @throws InvalidKeyException        InvalidKeyException
     * @throws InvalidKeySpecException    InvalidKeySpecException
     * @throws NoSuchPaddingException     NoSuchPaddingException
     * @throws NoSuchProviderException    NoSuchProviderException
     * @throws BadPaddingException        BadPaddingException
     * @throws IllegalBlockSizeException  IllegalBlockSizeException
     */
    public static String desEncryptBase64(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        // DESKeySpec reads the first 8 bytes of the key's default-charset encoding, so a key
        // shorter than 8 bytes throws InvalidKeyException and bytes after the eighth are ignored.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] input = data.getBytes();
        @SuppressWarnings("SpellCheckingInspection")
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // The ciphertext is returned as standard Base64 text; the plaintext was encoded with the
        // platform default charset.
        return Base64.getEncoder().encodeToString(cipher.doFinal(input));
    }

    /**
     * 解析{@link JSONArray}
     *
     * @param in {@link Parcel}对象
     * @return {@link JSONArray}
     */
    public static JSONArray parseJsonArray(Parcel in) {
        // Reads the next string from the Parcel, which advances its read position; a null, empty
        // or malformed value yields null instead of an exception.
        String rawObject = in.readString();
        if (TextUtils.isEmpty(rawObject)) {
            return null;
        }
        try {
            return new JSONArray(rawObject);
        } catch (JSONException ignore) {
            return null;
        }
    }

}
