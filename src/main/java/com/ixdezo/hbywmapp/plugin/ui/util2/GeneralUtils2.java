/*
 * General static helpers for bitmap decoding and scaling, hex, MD5 and Base64 conversion, parsing
 * of degree-minute-second coordinates, buffer positioning, reflection lookup and value comparison.
 * The methods share no state and none of them calls another. The bitmap scalers recycle the bitmap
 * they are given and return a new one, so callers keep only the result. Several converters report
 * bad input with an empty or zero value, such as an empty map, an empty string or 0, instead of
 * throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralUtils2 {

    private Method findMethod(String methodName, Class<?>[] types) throws NoSuchMethodException {

        Class<?> classType = System.class;
        try {
            // First tries a public method of System, including inherited ones; getMethod needs the
            // exact parameter types.
            return System.class.getMethod(methodName, types);
        } catch (NoSuchMethodException e1) {
            try {

                while (true) {

                    try {
                        // Falls back to methods declared directly on System, including non-public
                        // ones. A NoSuchMethodException thrown inside this loop is caught by the
                        // outer catch, so unless one of the two lookups succeeds, control reaches
                        // the final throw.
                        return classType.getDeclaredMethod(methodName, types);
                    } catch (NoSuchMethodException e2) {

                        Class superClass = classType.getSuperclass();
                        if (superClass == null) {
                            throw new NoSuchMethodException();
                        } else {
                            if (superClass != null) {
                                throw new NoSuchMethodException();
                            }
                            classType = superClass;
                        }
                    }
                }

            } catch (NoSuchMethodException e2) {
                ;
            }
        }

        throw new NoSuchMethodException();

    }

    public static String joinIntegers(List<Integer> items) {

        // Null gives null, an empty list gives an empty string, and [4, 5] gives "4,5"; a null
        // element fails when it is unboxed.
        if (items == null) return null;

        int count = items.size();
        if (count == 0) return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toString(items.get(i)));
            if (i < count - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    public static <T, S> Map<Object, Object> toMap(Object[] kvs) {

        int size = kvs.length;
        // Empty or odd-length input returns Collections.emptyMap(), which is immutable, so callers
        // cannot add entries to that result; a null array throws.
        if (size == 0) return Collections.emptyMap();

        if (size % 2 != 0) return Collections.emptyMap();

        // The capacity is sized from the array length, which holds twice as many items as there
        // are pairs.
        Map<Object, Object> map = new HashMap<Object, Object>(((size * 2) / 3) + 1);

        Object key = null;

        for (int i = 0; i < size; i++) {
            try {
                // Even indexes are keys and the next odd index holds the value: {"a", 1, "b", 2}
                // gives a->1 and b->2. A repeated key keeps its last value, and HashMap accepts a
                // null key.
                if (i % 2 == 0) {
                    key = kvs[i];
                } else {
                    map.put(key, kvs[i]);
                }
            } catch (Throwable ex) {
            }
        }

        return map;
    }


    public static Bitmap decodeScaledBitmap(String filePath, int newWidth) {
        // 只解析图片边沿，获取宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // In bounds-only mode the decoder returns null and fills just outWidth and outHeight; the
        // flag is reset so that the final decode loads pixels.
        Bitmap bm = BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        // 缩放的比例
        int be = 1;
        // Images narrower than newWidth return null. An undecodable file reports a width of -1 and
        // so also returns null for any non-negative newWidth.
        if (width < newWidth) {

            Bitmap oldBitmap = bm = BitmapFactory.decodeFile(filePath);
            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                oldBitmap.recycle();
            }

            bm = null;
            return bm;
        }

        // Landscape images over 720 divide their width by 720, and portrait images over 1280
        // divide their height by 1280. For example 1080x2400 gives 2400 / 1280 = 1, so there is no
        // reduction.
        if (width > height && width > 720) {
            // 缩放比,用高或者宽其中较大的一个数据进行计算
            be = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            be = options.outHeight / 1280;
        }
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        // 重新读入图片，读取缩放后的bitmap，注意这次要把options.inJustDecodeBounds 设为 false
        bm = BitmapFactory.decodeFile(filePath, options);

        return bm;
    }

    private static String bytesToHex(byte[] hash) {

        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[hash.length * 2];
        for (int j = 0; j < hash.length; j++) {
            // The 0xFF mask keeps the table index in 0..255 for negative bytes; each byte becomes
            // two uppercase hex digits.
            int v = hash[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }

        return new String(hexChars);
    }


    private static byte[] xorBytes(byte[] a, byte[] b) {

        if (a == null || b == null) throw new NullPointerException("");
        // Both arrays must be non-null and of equal length; the result is a new array and the
        // inputs are not modified.
        if (a.length != b.length) throw new IllegalArgumentException("");

        byte[] dest = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            dest[i] = (byte)(a[i] ^ b[i]);
        }

        return dest;
    }


    public static float parseDmsCoordinate(String dms, String ref) {
        try {

            // Expects three comma-separated rationals such as "30/1,15/1,3000/100". Degrees and
            // minutes are truncated to whole numbers, while seconds keep their fraction.
            String[] DmsArray = dms.split(",");

            String[] degree = DmsArray[0].split("/");
            int basicDegree = (int) (Float.parseFloat(degree[0].trim()) / Float
                    .parseFloat(degree[1].trim()));

            String[] minute = DmsArray[1].split("/");
            int basicMinute = (int) (Float.parseFloat(minute[0].trim()) / Float
                    .parseFloat(minute[1].trim()));

            String[] second = DmsArray[2].split("/");
            float basicSecond = Float.parseFloat(second[0].trim())
                    / Float.parseFloat(second[1].trim());

            // The example above gives 30 + 15 / 60 + 30 / 3600 ≈ 30.2583.
            float result = basicSecond / 3600.0f + basicMinute / 60.0f + basicDegree;

            return (ref.equals('H') || ref.equals('j')) ? -result : result;

        } catch (RuntimeException e) {
            // A missing part, an unparsable number or a null argument ends up here and yields 0.
            return 0.0f;
        }
    }

    /**
     * 将图片等比例缩放，使宽高都不小于指定值，并回收原图
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (null == bitmap) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleRateA = maxWidth / width;
        float scaleRateB = maxHeight / height;
        // Taking the larger ratio makes both sides at least the target: 100x200 into 50x50 gives
        // ratios 0.5 and 0.25, so 0.5 is used and the result is 50x100.
        float scaleRate = scaleRateA < scaleRateB ? scaleRateB : scaleRateA;
        matrix.postScale(scaleRate, scaleRate);
        Bitmap bitmapNew = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height,
                matrix, true);

        // The input is recycled, so the caller must use only the returned bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return bitmapNew;
    }


    public static final String md5Hex(String content) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // Hashes the string's bytes in the platform default charset, so the same text can give a
        // different hash under another default.
        md.update(content.getBytes());
        byte[] data = md.digest();

        StringBuilder buf = new StringBuilder();
        for(byte hexByte : data){
            String s=Integer.toHexString(hexByte & 0xFF);
            // Pads each byte to two lowercase hex digits, which gives 32 characters for the
            // 16-byte digest; bytesToHex uses uppercase instead.
            while(s.length() < 2) {
                s = "0" + s;
            }
            buf.append(s);
        }

        return buf.toString();
    }


    // mode: 1 编码, 2 解码
    public static String base64Convert(String src, String charset, int mode) {

        // Mode is validated before the empty-input shortcut, so an invalid mode throws even for a
        // null or empty src.
        if (mode != 2 && mode != 1) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder enc = Base64.getEncoder();
        Base64.Decoder dec = Base64.getDecoder();

        if (src == null || src.length() == 0) {
            return "";
        }

        try {

            byte[] buf = null;
            if (mode == 1) {
                buf = src.getBytes();
            } else if (mode == 2) {
                // Invalid Base64 throws IllegalArgumentException, which the catch turns into an
                // empty string. Both directions use the platform default charset, and the charset
                // argument is not read.
                buf = dec.decode(src.getBytes());
            }

            if (buf == null || buf.length == 0) {
                return "";
            }

            if (mode == 1) {
                return enc.encodeToString(buf);
            } else if (mode == 2) {
                return new String(buf);
            }
        } catch (Throwable ex) {
            ;
        }

        return "";
    }

    /**
     * 图片的平局像素，由图片底层的行决定
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {

        // Samples only the bottom row, from column 0 up to but not including the last column.
        int row = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int columns = width - 1;// 剔除右边最后一列,因为高度图片自适应，最右边列的值会被拉伸，所以不能用
        int aValue = 0, rValue = 0, gValue = 0, bValue = 0;
        for (int i = 0; i < columns; i++) {

            int color = bitmap.getPixel(i, row);
            aValue = aValue + ((color & 0xff000000) >> 24);
            rValue = rValue + ((color & 0x00ff0000) >> 16);
            gValue = gValue + ((color & 0x0000ff00) >> 8);
            bValue = bValue + (color & 0x000000ff);
        }

        // Each channel sum is divided by the full width, and the four results are packed back into
        // one ARGB int.
        aValue = (int) (aValue / width);
        rValue = (int) (rValue / width);
        gValue = (int) (gValue / width);
        bValue = (int) (bValue / width);

        return aValue << 24 | rValue << 16 | gValue << 8 | bValue;
    }


    /**
     * Sets the positions of the source and target buffers without copying
     * any bytes.
     *
     * @param src the source byte buffer
     * @param target the target byte buffer
     *
     * @return OVERFLOW when tLimit is non-zero and distSpace - sp is at least
     *          tLimit, otherwise UNDERFLOW
     */
    public static CoderResult transferBuffers(ByteBuffer src, int sp, int distSpace, ByteBuffer target, int tp, int tLimit) {
        ((Buffer) src).position(sp);
        ((Buffer) target).position(tp);

        // The positions above are set through Buffer, so each call binds to Buffer.position(int)
        // rather than a covariant ByteBuffer override.
        CoderResult cr;

        // Only the integer arguments decide the result: with sp 2, distSpace 10 and tLimit 5, 10 -
        // 2 = 8 >= 5 gives OVERFLOW. A tLimit of 0 always gives UNDERFLOW, and the buffers'
        // contents and limits are not examined.
        if (tLimit != 0 && distSpace - sp >= tLimit) {
            cr = CoderResult.OVERFLOW;
        }
        else {
            cr = CoderResult.UNDERFLOW;
        }

        return cr;
    }


    /**
     * Convert hex string to byte[]
     *
     * @param hexString
     *            the hex string
     * @return byte[]
     */
    public static byte[] hexToBytes(String hexString) {
        // An odd-length string loses its last character. "0AFF" gives {10, -1} because byteValue
        // wraps 255 to -1, and a pair that is not hex throws NumberFormatException.
        int length = hexString.length() / 2;
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = Integer.valueOf(hexString.substring(pos, pos + 2), 16).byteValue();
        }

        return d;
    }


    public static boolean doubleObjectsEqual(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else {
            // Compares primitive values, so unlike Double.equals two NaN values are unequal and
            // 0.0 equals -0.0.
            return (b != null) ? (a.doubleValue() == b.doubleValue()) : false;
        }
    }


    private static boolean isDotsOnly(char dot, String str) {

        // Null or empty input gives false; otherwise the result is true only when every character
        // is '.'.
        if (str == null || str.length() == 0) {
            return false;
        }

        int index = 0;
        int strlen = str.length();
        int cp;

        while (index < strlen) {

            cp = str.charAt(index);
            if (cp != '.') {
                return false;
            }


            index++;
        }

        return true;
    }


    private void putJsonValue(String key, Object value, JSONObject rootNode) throws JSONException {

        // A null key, value or target leaves the object unchanged. A value that is not a
        // JSONObject is put directly and replaces any existing entry under key.
        if (key == null || value == null || rootNode == null) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            rootNode.put(key, value);
        }
        else {

            JSONObject self = (JSONObject) value;

            Iterator<String> it = self.keys();

            while (it.hasNext()) {

                String name = it.next();


            }


        }


    }


    /**
     * 将原始的Bitmap按照指定的值等比缩放，不会产生扭曲
     *
     */
    public static Bitmap resizeBitmapToWidth(Bitmap sourceBitmap, int newWidth) {

        if (null == sourceBitmap) {
            return null;
        }

        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        // A single factor for both axes keeps the aspect ratio: 400x300 resized to a width of 200
        // gives 0.5 and a 200x150 result.
        float scale = (float)newWidth / (float)width;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap new_bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, true);

        // The source is recycled here, so the caller must not touch it afterwards.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }

        return new_bitmap;
    }

    /**
     * Returns the wrapper class for a primitive.
     *
     * @return a Class object for the wrapper of the primitive,
     *         or the originating class if it is not a basic primitive.
     */
    public static Class<?> toWrapperClass(Class<?> wrapperClass) {

        if (wrapperClass == null) {
            return null;
        }
        if (wrapperClass.isPrimitive()) {
            if (boolean.class == wrapperClass) {
                return Boolean.class;
            }
            else if (int.class == wrapperClass) {
                return Integer.class;
            }
            else if (long.class == wrapperClass) {
                return Long.class;
            }
            else if (short.class == wrapperClass) {
                return Short.class;
            }
            else if (byte.class == wrapperClass) {
                return Byte.class;
            }
            else if (double.class == wrapperClass) {
                return Double.class;
            }
            else if (float.class == wrapperClass) {
                return Float.class;
            }
            else if (char.class == wrapperClass) {
                return Character.class;
            }
            else if (void.class == wrapperClass) {
                return Void.class;
            }
        }
        // Non-primitive classes, such as String.class, are returned as they are.
        return wrapperClass;
    }


}
