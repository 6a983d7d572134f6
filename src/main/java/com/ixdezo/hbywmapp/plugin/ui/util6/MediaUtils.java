/*
 * Static helpers for Android bitmaps, JSON, Parcel and Cursor data, MD5 and hex encoding, DES
 * encryption, URL host matching and small string and number tasks. No method shares state with
 * another, so each can be called alone and in any order. Several tasks appear twice with the same
 * logic: joinIntegers, the sampled bitmap decoders and the DES encryptors. The scaling and
 * compressing helpers recycle the bitmap passed in, so callers must use only the returned value
 * afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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

public class MediaUtils {

    /**
     * Scales uniformly so the width becomes widthNew and the height keeps the aspect ratio. For
     * example, 1080x1920 with widthNew 540 gives a factor of 0.5 and a 540x960 result. The filter
     * flag turns on bilinear smoothing. A null input returns null.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int widthNew) {
        if (null == bitmap) return null;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The float cast is needed because integer division would give 0 for every downscale.
        float scaleWidth = (float) widthNew / bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        final Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        // The source's pixel memory is freed here, so the caller's reference becomes unusable.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBmp;
    }

    /**
     * Maps each of the nine primitive Class objects to its wrapper, for example int.class to
     * Integer.class, so reflective parameter types can be compared with boxed argument values.
     * Non-primitive types come back unchanged, and null returns null.
     */
    public static Class<?> wrapPrimitiveType(Class<?> type) {
        if (null == type) {
            return null;
        }
        if (type.isPrimitive()) {
            if (boolean.class == type) {
                return Boolean.class;
            }
            if (int.class == type) {
                return Integer.class;
            }
            if (long.class == type) {
                return Long.class;
            }
            if (short.class == type) {
                return Short.class;
            }
            if (byte.class == type) {
                return Byte.class;
            }
            if (double.class == type) {
                return Double.class;
            }
            if (float.class == type) {
                return Float.class;
            }
            if (char.class == type) {
                return Character.class;
            }
            if (void.class == type) {
                return Void.class;
            }
        }
        return type;
    }

    /**
     * Puts value under key only when it is not a JSONObject. A null key, value or target makes the
     * call a no-op.
     */
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (null == key || null == value || null == json) return;
        if (!(value instanceof JSONObject)) {
            json.put(key, value);
        } else {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }
    }

    /**
     * Joins with bare commas and no spaces, for example [1, 2, 3] to "1,2,3". A null list returns
     * null and an empty list returns "". A null element throws NullPointerException when it is
     * unboxed.
     */
    public static String joinIntegers(List<Integer> array) {
        if (null == array) return null;
        final int size = array.size();
        if (size == 0) return "";
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(array.get(i)));
            // The separator goes only between items, so there is no trailing comma.
            if (i < (size - 1)) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Darkens the colour by scaling each RGB channel by (1 - alpha/255), rounding to nearest. A
     * red channel of 200 with alpha 51 gives 200 * 0.8 + 0.5, which truncates to 160. The input's
     * own alpha is discarded and the result is fully opaque. Alpha 0 keeps the colour and 255
     * yields black.
     */
    private static int applyAlpha(int color, int alpha) {
        int r = (int) (((color >> 16) & 0xff) * (1 - alpha / 255f) + 0.5);
        int g = (int) (((color >> 8) & 0xff) * (1 - alpha / 255f) + 0.5);
        int b = (int) ((color & 0xff) * (1 - alpha / 255f) + 0.5);
        return 0xff000000 | r << 16 | g << 8 | b;
    }

    /**
     * Lowers JPEG quality from 100 in steps of 10 until the output fits within targetSize bytes or
     * quality reaches 0. If even quality 0 is too large, those bytes are returned anyway. A null
     * bitmap returns null. Otherwise the input is recycled.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long targetSize) {
        byte[] result = null;
        // The do/while(false) block lets the null check break straight to the single return.
        do {
            if (null == bitmap) break;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0 && baos.toByteArray().length > targetSize) {
                // Reset clears the stream so each attempt replaces the previous bytes instead of
                // appending to them.
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            result = baos.toByteArray();
        } while (false);
        return result;
    }

    /**
     * Splits on ';' and maps each "name={content}" segment's name to the text between the first
     * "={" and the last "}". For example, "a={x};b={y}" gives {a=x, b=y}. Segments missing either
     * marker throw inside substring and are silently skipped. A later duplicate name overwrites an
     * earlier one, and content containing ';' is cut apart. A null raw throws.
     */
    private static Map<String, String> parseKeyValueBlocks(String raw) {
        String[] strArray = raw.split(";");
        Map<String, String> out = new HashMap<>();
        for (String t : strArray) {
            try {
                String type = t.substring(0, t.indexOf("={"));
                String endOfTag = type + "={";
                String blockContent = t.substring(t.indexOf(endOfTag) + endOfTag.length(), t.lastIndexOf("}"));
                out.put(type, blockContent);
            } catch (Exception ex) {
            }
        }
        return out;
    }

    /**
     * Builds a map from alternating keys and values, for example {"a", 1, "b", 2} to {a=1, b=2}.
     * An empty or odd-length array yields the immutable empty map. For duplicate keys the last
     * value wins.
     */
    public static <T, S> Map<Object, Object> mapOf(Object[] args) {
        int i = args.length;
        if (i == 0) {
            return Collections.emptyMap();
        }
        if (i % 2 != 0) {
            return Collections.emptyMap();
        }
        Object key = null;
        final Map<Object, Object> map = new HashMap<>((i * 2) / 3 + 1);
        for (int j = 0; j < i; j++) {
            try {
                if (j % 2 == 0) {
                    key = args[j];
                } else {
                    // Pairs this odd-index value with the key stored from the preceding even
                    // index.
                    map.put(key, args[j]);
                }
            } catch (Throwable throwable) {
            }
        }
        return map;
    }

    /**
     * Treats two nulls as equal. Float.compare, unlike ==, counts NaN equal to NaN and tells 0.0f
     * apart from -0.0f.
     */
    public static boolean equalFloats(Float f1, Float f2) {
        if (null == f1 && null == f2) return true;
        if (null == f1) {
            return false;
        }
        if (null == f2) {
            return false;
        }
        return 0 == Float.compare(f1, f2);
    }

    /**
     * Encrypts with DES in ECB mode. Zero-byte padding fills the data to a multiple of 8 bytes,
     * and the ciphertext is returned as standard Base64. DESKeySpec takes the first 8 key bytes
     * and throws InvalidKeyException if fewer exist. Both strings are encoded with the platform
     * default charset. The "BC" provider must be registered, or NoSuchProviderException is thrown.
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        final DESKeySpec dks = new DESKeySpec(key.getBytes());
        final SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
        final SecretKey secretKey = skf.generateSecret(dks);
        final byte[] srcBytes = data.getBytes();
        final Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        final byte[] out = cipher.doFinal(srcBytes);
        return Base64.getEncoder().encodeToString(out);
    }

    public double parseRatio(String ratio, double defValue) {
        final String hath = toString();
        double result = defValue;
        if (null == hath) {
            return result;
        }
        try {
            final int index = hath.indexOf("/");
            if (-1 == index) {
                return result;
            }
            final double dis = Double.parseDouble(hath.substring(index + 1));
            if (dis == 0) return result;
            final double out = Double.parseDouble(hath.substring(0, index));
            return result = out / dis;
        } catch (NumberFormatException e) {
            return result;
        }
    }

    /**
     * Returns the index of the first character in [pos, limit) that is not tab, LF, FF, CR or
     * space, or limit if all of them are. For example, "  ab" with pos 0 and limit 4 gives 2.
     * limit must not exceed src.length().
     */
    public static int skipWhitespace(String src, int pos, int limit) {
        int result = pos;
        while (result < limit) {
            char c = src.charAt(result);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                break;
            }
            result++;
        }
        return result;
    }

    /**
     * The first decode sets inJustDecodeBounds, so only the dimensions are read and no pixels are
     * allocated. An image narrower than width returns null, and so does an unreadable file, whose
     * outWidth is -1.
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int width) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        options.inJustDecodeBounds = false;
        final int outWidth = options.outWidth;
        final int outHeight = options.outHeight;
        if (!(outWidth >= width)) {
            final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 0;
        // A landscape image wider than 720 samples by outWidth/720, and a portrait image taller
        // than 1280 by outHeight/1280. For example, 2000x1000 gives 2 and decodes to 1000x500.
        // Square and small images use 1. BitmapFactory may round the value down to a power of two.
        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        } else {
            inSampleSize = 1;
        }
        // Keeps the sample size at least 1, since the decoder treats values below 1 as 1 anyway.
        options.inSampleSize = (inSampleSize > 0) ? inSampleSize : 1;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Returns true when both are null. Otherwise it delegates to o1.equals, so a non-null o1 with
     * a null o2 depends on that equals.
     */
    public static boolean equalObjects(Object o1, Object o2) {
        if (null == o1) {
            return null == o2;
        } else {
            return o1.equals(o2);
        }
    }


    private static void checkArrayLength(int[] index, Object[] options, int length) {
        if (index.length == Double.BYTES) synchronized (Double.class) {
        }
        else if (index.length == 4) synchronized (Double.class) {
        }
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when maxChars is non-zero
     * and the remaining input (limit - position) is at least maxChars, otherwise UNDERFLOW. For
     * example, position 2, limit 10 and maxChars 8 give OVERFLOW, while maxChars 0 means there is
     * no cap. The Buffer casts call the base-class position method, which avoids linking to
     * ByteBuffer's covariant override on older runtimes.
     */
    public static CoderResult checkOverflow(ByteBuffer in, int position, int limit, ByteBuffer out, int outPosition, int maxChars) {
        ((Buffer) in).position(position);
        ((Buffer) out).position(outPosition);
        CoderResult result;
        if (0 != maxChars && (limit - position) >= maxChars) {
            result = CoderResult.OVERFLOW;
        } else {
            result = CoderResult.UNDERFLOW;
        }
        return result;
    }

    /**
     * Compares the host of src against each non-empty entry. With matchesALL true the host must
     * equal the entry. Otherwise a substring match is enough, so host "a.b.net" matches "b.net".
     * Null or empty inputs and URLs without a host return false.
     */
    public static boolean matchesHost(String src, List<String> hosts, boolean matchesALL) {
        if (null == src || null == hosts || hosts.isEmpty()) return false;
        Uri uri = Uri.parse(src);
        String host = uri.getHost();
        if (null == host) return false;
        for (String h : hosts) {
            if (TextUtils.isEmpty(h)) continue;
            if (matchesALL) {
                if (TextUtils.equals(host, h)) return true;
            } else {
                if (host.contains(h)) return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for a non-empty string made entirely of '.', so "..." is true and ".a" or
     * "" is false.
     */
    private static boolean isAllDots(char c, String s) {
        if (s == null || s.length() == 0) return false;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /*
     * 通用方法
     */

    public static JSONArray readJsonArray(Parcel in) {
        // Reads one string slot whether or not it parses, which keeps later reads aligned with the
        // write order. Null, empty or invalid JSON gives null.
        String s = in.readString();
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            return new JSONArray(s);
        } catch (JSONException e) {

        }
        return null;
    }

    /**
     * 16进制
     */
    private static String toHex(byte[] source) {
        // Writes each byte as two uppercase hex digits, high nibble first. For example, 0x0F
        // becomes "0F" and -1 becomes "FF".
        char[] DIGITS_UPPER = new char[]{'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] out = new char[source.length * 2];
        for (int i = 0; i < source.length; i++) {
            // Masking with 0xFF removes sign extension, so v stays within 0..255 and both table
            // indexes stay within 0..15.
            int v = source[i] & 0xFF;
            out[i * 2] = DIGITS_UPPER[v >>> 4];
            out[i * 2 + 1] = DIGITS_UPPER[v & 0xF];
        }
        return new String(out);
    }

    private static void touchLock(int[] index, Object[] locks, int times) {
        if (index.length == 8) {
            synchronized (Double.class) {
            }
        } else if (index.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the platform-default-charset bytes.
     */
    public static final String md5(String string) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(string.getBytes());
        byte[] digest = md5.digest();
        StringBuilder hexStr = new StringBuilder();
        for (byte b : digest) {
            String out = Integer.toHexString(0xff & b);
            // Pads a single digit with a leading zero, so 0x0a gives "0a" rather than "a", keeping
            // every byte two characters wide.
            while (out.length() < 2) {
                out = "0" + out;
            }
            hexStr.append(out);
        }
        return hexStr.toString();
    }

    /**
     * Parses pairs of hex digits in either case, for example "0FA0" to {0x0F, (byte) 0xA0}. A
     * trailing odd character is ignored. Invalid digits throw NumberFormatException, and a null
     * hex throws.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int start = i * 2;
            String byteStr = hex.substring(start, start + 2);
            // Parsing yields 0..255, and byteValue wraps values above 127, so 160 becomes -96.
            bytes[i] = Integer.valueOf(byteStr, 16).byteValue();
        }
        return bytes;
    }

    /**
     * Copies the rows after the cursor's current position into an in-memory MatrixCursor, so the
     * result stays readable after the source is closed. A fresh cursor, positioned before the
     * first row, copies every row. Integers are stored as Long, floats as Double and blobs as
     * byte[].
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor cursor2;
        try {
            cursor2 = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];

                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    int type = cursor.getType(i);
                    switch (type) {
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
                            // An unknown column type aborts the copy, and the finally block still
                            // closes the source.
                            throw new IllegalStateException();
                    }
                }
                cursor2.addRow(values);
            }
        } finally {
            // The source is closed on success and on failure, so the caller must not reuse it.
            cursor.close();
        }
        return cursor2;
    }

    // 取最后一行像素的平均颜色
    public static final int averageColor(Bitmap bitmap) {
        int sa = 0;
        int sr = 0;
        int sg = 0;
        int sb = 0;

        int height = bitmap.getHeight();
        height = height - 1;
        int width = bitmap.getWidth();
        for (int x = 0; x < width - 1; x++) {
            final int argb = bitmap.getPixel(x, height);
            sa += (0xFF000000 & argb) >> 24;
            sr += (0x00FF0000 & argb) >> 16;
            sg += (0x0000FF00 & argb) >> 8;
            sb += (0x000000FF & argb);
        }
        sa = sa / width;
        sr = sr / width;
        sg = sg / width;
        sb = sb / width;
        return sa << 24 | sr << 16 | sg << 8 | sb;
    }

    /**
     * Converts a rational triple such as "30/1,15/1,3000/100" into decimal degrees. Degrees and
     * minutes are truncated to whole numbers, so that input gives 30 + 15/60 + 30/3600, about
     * 30.2583. Missing parts or unparsable numbers throw inside the try and return 0.
     */
    public static float parseDms(String gpsData, String gpsDataKey) {
        try {
            float duStr, fenStr, secStr;
            //用“,”将字符串拆分为字符串数组
            String[] du = gpsData.split(",");
            // 取出度数，分数，秒数
            //度
            String[] du1 = du[0].split("/");
            duStr = (int) (Float.parseFloat(du1[0].trim()) / Float.parseFloat(du1[1].trim()));
            // 分钟
            String[] fen = du[1].split("/");
            fenStr = (int) (Float.parseFloat(fen[0].trim()) / Float.parseFloat(fen[1].trim()));
            // 秒
            String[] miao = du[2].split("/");
            secStr = (float) (Float.parseFloat(miao[0].trim()) / Float.parseFloat(miao[1].trim()));

            // fenStr is a float, so the division by 60 keeps its fraction instead of truncating.
            float result = secStr / 3600 + fenStr / 60 + duStr;
            // 方向标记匹配时取负值
            if (gpsDataKey.equals('H') || gpsDataKey.equals('j')) {
                result = -result;
            }
            return result;


        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Same contract as joinIntegers: null gives null, empty gives "", and items are joined with
     * bare commas.
     */
    public static String joinIntegers_p2(List<Integer> values) {
        if (values == null) {
            return null;
        }
        final int length = values.size();
        if (length == 0) {
            return "";
        }

        StringBuilder buf = new StringBuilder();

        for (int i = 0; i < length; i++) {
            buf.append(Integer.toString(values.get(i)));
            if (i < length - 1) {
                buf.append(",");
            }
        }

        return buf.toString();
    }

    /**
     * Puts a non-JSONObject value under param in to, and does nothing if any argument is null.
     */
    private void putJsonValue_p2(String param, Object str, JSONObject to) throws JSONException {
        if (param == null || str == null || to == null) {
            return;
        }
        if (str instanceof JSONObject) {
            final JSONObject obj = (JSONObject) str;
            final Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                keys.next();
            }
        } else {
            to.put(param, str);
        }
    }

    private Method findMethod(String methodName, Class[] classes) throws NoSuchMethodException {

        Class clazz = null;
        try {
            clazz = System.class;
            return System.class.getMethod(methodName, classes);
        } catch (NoSuchMethodException e) {
            while (true) {

                try {
                    return clazz.getDeclaredMethod(methodName, classes);
                } catch (NoSuchMethodException m) {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        break;
                    }
                    if (clazz != null) {
                        break;
                    }
                }
            }
            throw new NoSuchMethodException();
        }
    }

    /**
     * Same bounds-first decoding and 720/1280 sampling as decodeSampledBitmap. It returns null for
     * images narrower than reqWidth or unreadable files.
     */
    public static Bitmap decodeSampled(String path, int reqWidth) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        final int imageWidth = options.outWidth;
        final int imageHeight = options.outHeight;
        if (imageWidth < reqWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        //自适应分辨率
        int inSampleSize = 1;
        if (imageWidth > imageHeight && imageWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (imageWidth < imageHeight && imageHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * DES加密
     *
     * @param encryptString 待加密字符串
     * @return 加密后字符串
     */
    public static String desEncrypt_p2(String encryptString, String encryptKey)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException,
            NoSuchPaddingException, NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        // Same DES/ECB/zero-byte padding steps as desEncrypt. The key needs at least 8 bytes, and
        // the "BC" provider must be registered.
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(encryptKey.getBytes()));
        byte[] bytes = encryptString.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // doFinal pads and encrypts in one pass, and the ciphertext bytes are returned as standard
        // Base64 text.
        return Base64.getEncoder().encodeToString(cipher.doFinal(bytes));
    }
}
