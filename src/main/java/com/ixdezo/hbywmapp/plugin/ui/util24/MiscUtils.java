/*
 * Collects independent helpers for byte arrays, comma-joined strings, key/value parsing, bitmap
 * scaling, colour blending, cursor copying and URL host matching. The class holds no fields, so no
 * state is shared, and none of the helpers calls another, so they can be used in any order. Most
 * are static, and several report failure by returning null or an empty result instead of throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.reflect.Method;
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

public class MiscUtils {

    /**
     * Appends count question marks separated by commas, so count 3 gives "?,?,?"; a count of zero
     * or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }


    /**
     * Produces two uppercase hex digits per byte, so an empty array gives an empty string.
     */
    private static String toHexString(byte[] b) {
        char[] Digit = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] out = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255 before indexing, giving
            // "FF" instead of a negative index.
            int c = b[i] & 0xFF;
            out[i * 2] = Digit[c >>> 4];
            out[i * 2 + 1] = Digit[c & 0xF];
        }
        return new String(out);
    }

    /**
     * Both arrays must be non-null and of equal length; the result is a new array and neither
     * input is changed.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] out = new byte[a.length];

        for (int i = 0; i < a.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }


    /**
     * Reads the array as alternating key, value entries, so {"a", 1, "b", 2} maps a to 1 and b to
     * 2; a repeated key keeps its last value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] keyValuePairs) {
        int len = keyValuePairs.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        // An odd length such as 3 leaves a key with no value, and the whole input is rejected as
        // empty.
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    key = keyValuePairs[i];
                } else {
                    Object value = keyValuePairs[i];
                    map.put(key, value);
                }
            } catch (Throwable t) {
                // ignore exceptions
            }
        }
        return map;
    }

    public static Bitmap decodeSampledBitmap(Intent data, int maxWidth) {
        if (data.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;
        if (bitmapWidth < maxWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int scale;
        if (bitmapWidth > bitmapHeight && bitmapWidth > 720) {
            // Integer division picks the sample size, so a 2000 by 1000 image gives 2000 / 720 = 2
            // and is decoded at half size.
            scale = options.outWidth / 720;
        } else if (bitmapWidth < bitmapHeight && bitmapHeight > 1280) {
            scale = options.outHeight / 1280;
        } else {
            scale = 1;
        }

        // A sample size of 0 would be meaningless, so anything below 1 falls back to 1.
        options.inSampleSize = scale > 0 ? scale : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    private void putJsonValue(String key, Object value, JSONObject obj) throws JSONException {
        if (key == null || value == null || obj == null) {
            return;
        }

        if (value instanceof JSONObject) {
            JSONObject jsonValue = (JSONObject) value;
            Iterator<String> itr = jsonValue.keys();
            while (itr.hasNext()) {
                itr.next();
            }
        } else {
            // Non-JSONObject values are stored under the key, replacing any existing entry; a null
            // key, value or target makes the call do nothing.
            obj.put(key, value);
        }
    }

    /**
     * Darkens the RGB channels of bgColor by alpha, as if an opaque black layer were drawn over
     * it, and returns a fully opaque colour. For example 0xFF8040 with alpha 128 gives a ratio of
     * about 0.498, and rounding gives channels 127, 64 and 32, so 0xFF7F4020. Alpha 0 keeps the
     * colour and alpha 255 gives black.
     */
    private static int applyAlpha(int bgColor, int alpha) {
        // Create inverse alpha ratio and apply to bg value
        float alphaRatio = 1.0F - (alpha / 255.0F);

        int sRed = (bgColor >> 16) & 0xFF;
        int sGreen = (bgColor >> 8) & 0xFF;
        int sBlue = bgColor & 0xFF;

        sRed = (int) (sRed * alphaRatio + 0.5);
        sGreen = (int) (sGreen * alphaRatio + 0.5);
        sBlue = (int) (sBlue * alphaRatio + 0.5);

        // all shifted back together into the bg value
        return 0xff << 24 | (sRed << 16) | (sGreen << 8) | sBlue;
    }


    /**
     * Encrypts the UTF-8 bytes of pText with the UTF-8 bytes of secKey as the RC4 key; the stream
     * cipher returns output the same length as its input.
     */
    public static byte[] rc4Encrypt(String secKey, String pText)
            throws GeneralSecurityException, IOException {
        try {
            byte[] content = pText.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key = new SecretKeySpec(secKey.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] output = cipher.update(content);
            return output;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Shifts each byte in place and returns the same array; a negative shift moves bits left, a
     * positive one moves them right.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int i = 0; i < bytes.length; i++) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << (-shift));
            } else {
                // The byte is sign-extended before the shift, so -128 >> 1 gives -64 instead of
                // 64.
                bytes[i] = (byte) (bytes[i] >> shift);
            }

        }
        return bytes;
    }

    /**
     * Parses text such as "a={1};b={2}" into a mapping of a to 1 and b to 2. Each value runs from
     * the first "name={" to the last "}" of its section, and a later duplicate name replaces an
     * earlier one.
     */
    private static Map<String, String> parseSectionMap(String text) {
        // Because splitting on every semicolon happens first, a value that contains a semicolon is
        // cut into separate sections.
        String[] sections = text.split(";");
        Map<String, String> map = new HashMap<>();

        for (String section : sections) {
            try {
                // A section without "={" makes indexOf return -1, so substring throws and the
                // section is skipped.
                String name = section.substring(0, section.indexOf("={"));
                String key = name + "={";
                String value = section.substring(section.indexOf(key) + key.length(), section.lastIndexOf("}"));
                map.put(name, value);
            } catch (Exception e) {
                // ignore exceptions
            }
        }
        return map;
    }

    /**
     * Looks up a method of the System class, public methods first, then
     * the ones System itself declares.
     *
     * @param name   the name of the method.
     * @param params the parameter class array.
     * @throws NoSuchMethodException if the method can't be found.
     */
    private Method findMethod(String name, Class[] params) throws NoSuchMethodException {
        Class clazz = System.class;

        try {
            // getMethod covers public methods, including inherited ones; getDeclaredMethod below
            // also finds non-public methods declared on System itself.
            return clazz.getMethod(name, params);
        } catch (NoSuchMethodException e) {
        }

        try {
            return clazz.getDeclaredMethod(name, params);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Copies the remaining rows into an in-memory MatrixCursor and always closes the source, even
     * when copying fails. Because moveToNext starts from the source's current position, rows it
     * has already passed are not copied.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integer columns become Long and float columns become Double,
                            // whatever their declared width.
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
                            // Any type code other than the five known ones aborts the copy; the
                            // finally block still closes the source.
                            throw new IllegalStateException();
                    }
                }
                result.addRow(values);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * The `isEqual` parameter determines whether the url's host is strictly
     * equal to one of the whitelist's hosts; if false, then just check that
     * the url's host contains one of the whitelist's hosts.
     *
     * @param urlStr       包含域名的字符串
     * @param whiteUrlList 域名对照表
     * @param isEqual      是否完全相等
     * @return whether the url's host matches an entry of the list
     */
    public static boolean isUrlHostInList(String urlStr, List<String> whiteUrlList, boolean isEqual) {
        // A null URL, null list or empty list never matches.
        if (urlStr == null || whiteUrlList == null || whiteUrlList.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(urlStr);
        String host = uri.getHost();
        // A string with no host part, such as a relative path, parses with a null host and is
        // rejected.
        if (host == null) {
            return false;
        }

        for (String str : whiteUrlList) {
            if (TextUtils.isEmpty(str)) {
                continue;
            }
            if (isEqual) {
                if (TextUtils.equals(host, str)) {
                    return true;
                }
            } else {
                // In contains mode, host "m.example.com" matches the entry "example.com". Both
                // modes compare case-sensitively and skip empty entries.
                if (host.contains(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns a new array holding all of a followed by all of b.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /**
     * A null list gives null, an empty list gives "", and [1, 2, 3] gives "1,2,3".
     */
    public static String joinIntegers(List<Integer> idList) {
        if (idList == null) {
            return null;
        }
        final int len = idList.size();
        if (len == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(Integer.toString(idList.get(i)));
            if (i < len - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Scales uniformly by the larger of the two ratios, so the result reaches at least one bound
     * and may exceed the other. For example, 200 by 100 with bounds 100 by 100 gives ratios 0.5
     * and 1, so scale 1 is used.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale;
        float scaleX = maxWidth / width;
        float scaleY = maxHeight / height;
        if (scaleY > scaleX) {
            scale = scaleY;
        } else {
            scale = scaleX;
        }
        matrix.postScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, (int) (width), (int) (height),
                matrix, true);
        // The input bitmap is recycled, so callers must use only the returned bitmap afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }
}
