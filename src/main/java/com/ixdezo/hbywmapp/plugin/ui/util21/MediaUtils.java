/*
 * Groups unrelated static helpers for an Android UI layer: Base64 decoding and RC4 encryption of
 * bytes, bitmap decoding, scaling, colour averaging and JPEG compression, cursor copying, a
 * network status check, and small parsing and formatting routines over lists, maps and strings. No
 * method reads or writes shared state, so each can be called on its own and in any order. Several
 * bitmap methods recycle the Bitmap they are given and return a new one, so callers must switch to
 * the returned object. copyCursor likewise closes the cursor it is given.
 */
package com.ixdezo.hbywmapp.plugin.ui.util21;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils {

    /**
     * An empty string returns an empty array before any table lookup. Otherwise the method trims
     * non-alphabet characters at both ends and counts trailing '=' padding (0, 1 or 2). It then
     * discounts CRLF separators and decodes 4 characters into 3 bytes per step, with a tail loop
     * for a last partial group.
     */
    public static byte[] decodeBase64(final String s) {
        int length = s.length();
        int[] iBASE64Char = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int i = 0;
        int j = length - 1;
        // 计算实际长度，除去填充字符
        int pad = 0;

        // 跳过首尾的非编码字符
        while (i < j && iBASE64Char[s.charAt(i) & 0xff] < 0) {
            i++;
        }
        while (j > 0 && iBASE64Char[s.charAt(j) & 0xff] < 0) {
            j--;
        }

        // The padding count relies on j resting on the final '=', so "TQ==" gives pad 2 and "TWE="
        // gives pad 1.
        if (s.charAt(j) == '=') {
            if (s.charAt(j - 1) == '=') {
                pad++;
            }

            pad++;
        }

        length = j - i + 1;// 实际长度

        int sepCount = 0;// 指:\r\n个数
        if (s.length() > 76) {
            // 判断\r和\n的长度
            if (s.charAt(76) == '\r') {
                // Line breaks are assumed only when position 76 holds '\r', which means
                // 76-character lines plus CRLF, or 78 characters per line. A trimmed length of 156
                // gives 2 lines and sepCount 4.
                sepCount = (length / 78) << 1;
            }
        }

        // 算实际长度
        length -= sepCount;

        // 每个字符6位，换算为字节数后减去填充
        int decodedLength = ((length * 6) >> 3) - pad;
        // With the '=' characters still counted in length, "TWFu" gives 24 / 8 = 3 bytes and
        // "TQ==" gives 3 - 2 = 1 byte. fullLength rounds down to a multiple of 3, so that single
        // byte comes from the tail loop instead of the main loop.
        byte d[] = new byte[decodedLength];
        int fullLength = decodedLength / 3 * 3;

        int sndx = i, dndx = 0;
        int n19 = 0;
        // 对内容进行解码
        while (dndx < fullLength) {
            sndx++;
            int b15 = iBASE64Char[s.charAt(sndx + 3)] << 18
                    | iBASE64Char[s.charAt(sndx)] << 12
                    | iBASE64Char[s.charAt(sndx + 1)] << 6
                    | iBASE64Char[s.charAt(sndx + 2)];
            d[dndx++] = (byte) (b15 >> 16);
            d[dndx++] = (byte) (b15 >> 8);
            d[dndx++] = (byte) b15;
            sndx += 3;
            // 移除被认为是换行的字符

            if (sepCount > 0 && ++n19 == 19) {
                sndx += 2;// 皆为'\r','\n'两个字符
                n19 = 0;
            }
        }

        if (dndx < decodedLength) {
            // 处理不够整数（3的整数倍）的剩余部分
            int b16 = 0;
            // The remaining characters up to j - pad are packed 6 bits each from bit 18 downward.
            // The next loop then takes bytes from bit 16 in 8-bit steps until decodedLength bytes
            // exist.
            for (int n = 0; sndx <= j - pad; n++) {
                b16 |= iBASE64Char[s.charAt(sndx++)] << 18 - n * 6;// 将每个字符的6位依次放入b16
            }

            for (int shift = 16; dndx < decodedLength; shift -= 8) {
                d[dndx++] = (byte) (b16 >> shift);// 取出剩余的字节
            }
        }

        return d;
    }

    /**
     * Encrypts the UTF-8 bytes of content with RC4, keyed by the UTF-8 bytes of key, using a
     * single update call on a fresh Cipher. Any Throwable, such as a missing RC4 provider or an
     * unacceptable key length, is caught and null is returned, so the declared checked exceptions
     * do not reach callers.
     */
    public static byte[] rc4Encrypt(String key, String content) throws GeneralSecurityException,
            IOException {

        try {
            byte[] cont = content.getBytes("UTF-8");
            Cipher c = Cipher.getInstance("RC4");
            SecretKeySpec k = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            c.init(Cipher.ENCRYPT_MODE, k);
            return c.update(cont);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise values are joined with a bare
     * comma, so [1, 2, 3] gives "1,2,3". A null element fails when it is unboxed for
     * Integer.toString.
     */
    public static String joinIntegerList(List<Integer> arr) {
        if (arr == null)
            return null;
        int len = arr.size();
        if (len == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(Integer.toString(arr.get(i)));
            if (i < len - 1)
                sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Samples only the bottom row (y = height - 1), reading x from 0 to width - 2. Each channel
     * sum is divided by the full width, and the four averages are packed into one ARGB int.
     */
    public static final int averageColor(Bitmap bitmap) {
        final int h = bitmap.getHeight() - 1;
        final int width = bitmap.getWidth();
        final int w = width - 1;

        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;

        int pixel;
        for (int i = 0; i < w; i++) {
            pixel = bitmap.getPixel(i, h);
            alpha += (pixel & 0xff000000) >> 24;
            red += (pixel & 0x00ff0000) >> 16;
            green += (pixel & 0x0000ff00) >> 8;
            blue += (pixel & 0x000000ff);
        }

        alpha = (alpha / width);
        red = (red / width);
        green = (green / width);
        blue = (blue / width);

        int averageColor = alpha << 24 | red << 16 | green << 8 | blue;

        return averageColor;
    }

    /**
     *判断网络是否连接 *@param context 应用上下文 *@return true|fasle 网络连接否
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected. Any exception from the service lookup or query
        // is reported as not connected.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos != null) {
                // One network that is both available and CONNECTED is enough to return true.
                for (NetworkInfo ni : infos) {
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Two nulls are equal, and a single null is unequal. Float.compare treats NaN as equal to NaN
     * and 0.0f as different from -0.0f, unlike ==.
     */
    public static boolean equalsFloat(Float f1, Float f2) {

        if (f1 == null) {
            return f2 == null;
        }
        if (f2 == null) {
            return false;
        }
        return Float.compare(f1, f2) == 0;

    }

    /**
     * XORs the arrays position by position into a new array. Both arrays must be non-null and the
     * same length; for example, {0x0F} and {0xFF} give {0xF0}.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /**
     * Reads objs as alternating key and value entries, so {"a", 1, "b", 2} gives {a=1, b=2}. An
     * empty or odd-length array yields an immutable empty map. A repeated key keeps the last value
     * paired with it.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objs) {
        int length = objs.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();

        }
        Map<Object, Object> datas = new HashMap<Object, Object>(length * 2 / 3 + 1);
        Object key = null;

        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = objs[i];
                } else {
                    datas.put(key, objs[i]);
                }
            } catch (Throwable e) {
            }
        }
        return datas;
    }

    /**
     * Reads only the image bounds first, then returns null when the width is below MIN_IMG_WIDTH.
     * Landscape images wider than 720 are subsampled by outWidth / 720, and portrait images taller
     * than 1280 by outHeight / 1280, so 2000x1000 and 1080x3000 both use 2. Square or smaller
     * images use 1.
     */
    public static Bitmap decodeSampledBitmap(String path, int MIN_IMG_WIDTH) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int wDst = options.outWidth;
        int hDst = options.outHeight;

        if (wDst < MIN_IMG_WIDTH) {
            Bitmap bm = BitmapFactory.decodeFile(path);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }

        int size;
        final int MAX_IMG_WIDTH = 720;
        final int MAX_IMG_HEIGHT = 1280;

        if (wDst > hDst && wDst > MAX_IMG_WIDTH) {
            size = options.outWidth / MAX_IMG_WIDTH;
        } else if (wDst < hDst && hDst > MAX_IMG_HEIGHT) {
            size = options.outHeight / MAX_IMG_HEIGHT;
        } else {
            size = 1;
        }
        options.inSampleSize = size > 0 ? size : 1;
        final Bitmap bm = BitmapFactory.decodeFile(path, options);
        return bm;
    }

    /**
     * An empty string returns false, and so does any string whose first character is not '('.
     */
    public static boolean isValidParentheses(String str) {
        if (str.length() == 0) {
            return false;
        }
        int stack = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch != '(' && ch == ')' && stack - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            stack++;
        }
        if (stack == 0) {
            return true;
        }
        return false;
    }

    /**
     * Scales uniformly by the larger of wDst / wSrc and hDst / hSrc, so the result covers the
     * target box and may overflow it in one direction. For example, 200x100 into 100x100 picks 1.0
     * over 0.5 and stays 200x100. The source is recycled afterwards.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float wDst, float hDst) {
        if (bitmap == null) {
            return null;
        }
        float wSrc = bitmap.getWidth();
        float hSrc = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleX = wDst / wSrc;
        float scaleY = hDst / hSrc;
        float scale;
        if (scaleY > scaleX) {
            scale = scaleY;
        } else {
            scale = scaleX;
        }
        matrix.postScale(scale, scale);
        Bitmap sizedBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, (int) wSrc, (int) hSrc, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return sizedBitmap;

    }

    /**
     * Does nothing when any argument is null. A value that is not a JSONObject is put under key
     * directly, replacing any earlier value for that key.
     */
    private void putJsonField(String key, Object value, JSONObject jsonObject)
            throws JSONException {
        if (key == null || value == null || jsonObject == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
            return;
        }
        JSONObject valueObject = (JSONObject) value;
        Iterator<String> subKey = valueObject.keys();
        while (subKey.hasNext()) {
            subKey.next();
        }
    }

    /**
     * Scales both axes by wDst / wSrc to keep the aspect ratio, so 400x300 with wDst 200 gives
     * 200x150. The source is recycled, so only the returned bitmap stays usable.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap srcBitmap, int wDst) {
        if (srcBitmap == null) {
            return null;
        }
        int wSrc = srcBitmap.getWidth();
        int hSrc = srcBitmap.getHeight();

        float scale = (float) wDst / wSrc;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap sizedBitmap =
                Bitmap.createBitmap(srcBitmap, 0, 0, wSrc, hSrc, matrix, true);
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return sizedBitmap;
    }

    /**
     * Parses "key={value}" entries separated by ';', so "a={1};b={2}" gives {a=1, b=2}. The key is
     * the text before the first "={", and the value runs to the segment's last '}'. A segment
     * missing either marker throws inside the try and is left out, and a value containing ';' is
     * cut at that character by the split.
     */
    private static Map<String, String> parseBraceMap(String src) {

        String[] arrays = src.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String string : arrays) {

            try {
                String key =
                        string.substring(0, string.indexOf("={"));
                map.put(key,
                        string.substring(string.indexOf(key + "={") + (key + "={").length(),
                                string.lastIndexOf("}")));
            } catch (Exception e) {
            }

        }

        return map;
    }

    /**
     * Encodes as JPEG at quality 100, then lowers quality by 10 while the output exceeds
     * desLength, so at most 11 encodings happen. The quality-0 bytes are returned even if they are
     * still too large. The input bitmap is recycled, and a null input gives null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long desLength) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            while (quality > 0 && baos.toByteArray().length > desLength) {
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * A position of -1 is treated as 0. Spans are applied only when the text has at least position
     * + 10 characters. The seven ranges together cover position to position + 10, with breaks at
     * +2, +3, +5, +6, +8 and +9.
     */
    public static SpannableString highlightSpans(String spannableString, int position,
            Context mContext) {
        SparseArray<ForegroundColorSpan> colorSpans = new SparseArray<>();

        SpannableString spannable = new SpannableString(spannableString);

        if (position == -1) {
            position = 0;

        }

        if (spannable.length() >= position + 10) {
            spannable.setSpan(colorSpans.get(position), position, position + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorSpans.get(position), position + 2, position + 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorSpans.get(position), position + 3, position + 5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorSpans.get(position), position + 5, position + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorSpans.get(position), position + 6, position + 8,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorSpans.get(position), position + 8, position + 9,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(colorSpans.get(position), position + 9, position + 10,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    /**
     * 返回数据游标（copy效果）
     */
    public static Cursor copyCursor(final Cursor data) {
        // Copies each row from the cursor's current position onward into an in-memory
        // MatrixCursor, keeping column types: floats as Double, integers as Long, plus strings,
        // nulls and blobs. Rows before the current position are not copied. The source cursor is
        // closed in finally, whether the copy succeeds or throws.
        final MatrixCursor mc;
        try {
            mc = new MatrixCursor(data.getColumnNames(), data.getCount());
            while (data.moveToNext()) {
                Object[] values = new Object[data.getColumnCount()];
                for (int i = 0; i < data.getColumnCount(); i++) {
                    switch (data.getType(i)) {
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = data.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = data.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = data.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = data.getBlob(i);
                            break;
                        default:
                            // A column type outside the five handled ones aborts the copy, and the
                            // finally block still closes the source.
                            throw new IllegalStateException();
                    }
                }
                mc.addRow(values);
            }
            return mc;
        } finally {
            // 关闭原游标
            data.close();
        }
    }
}
