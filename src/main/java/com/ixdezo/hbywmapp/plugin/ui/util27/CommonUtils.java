package com.ixdezo.hbywmapp.plugin.ui.util27;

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
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for reflection, network checks, parsing, cryptography, bitmaps and cursors; the
 * class holds no state.
 */
public class CommonUtils {

    // 通过 Object 和 MethodName 查找通用方法
    public static Object invokeMethod(Object obj, String methodName, Object[] methodArgs) throws NoSuchMethodException {
        if (obj == null) return null;
        Method method = null;
        // Parameter types come from the runtime class of each argument, so a null element throws
        // NullPointerException here. A method declared with primitive or supertype parameters will
        // not be found, because an int argument arrives boxed as Integer.class.
        Class<?>[] paramClass = new Class[methodArgs.length];
        for (int i = 0, size = methodArgs.length; i < size; i++) {
            paramClass[i] = methodArgs[i].getClass();
        }
        try {
            Class<?> cls = obj.getClass();
            // getDeclaredMethod searches only the object's own class, never inherited methods, and
            // throws NoSuchMethodException to the caller when nothing matches.
            method = cls.getDeclaredMethod(methodName, paramClass);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, methodArgs);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // Unwraps the invoked method's own exception so callers see the original cause rather
            // than the reflection wrapper.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * 判断是否有网络可用
     *
     * @param context android.content.Context
     * @return available boolean
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            // A null context is reported as connected, not as offline.
            if (null == context) {
                return true;
            }
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfoArray = manager.getAllNetworkInfo();
            if (null == networkInfoArray) {
                return false;
            }

            // Any single network that is both available and CONNECTED is enough; any exception
            // during the query counts as offline.
            for (NetworkInfo networkInfo : networkInfoArray) {
                if (networkInfo.isAvailable() && networkInfo.getState() ==
                        NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * 字符串转小数
     *
     * @param defaultValue 默认值
     * @return 计算值
     */
    public double parseFraction(String str, double defaultValue) {
        // Parses "a/b" as a divided by b, for example "3/4" gives 0.75. Missing slash, zero
        // denominator or unparsable parts such as "1/2/3" all yield defaultValue.
        if (str == null) return defaultValue;

        try {
            int position = str.indexOf("/");
            if (position == -1) return defaultValue;

            double denominator = Double.parseDouble(str.substring(position + 1));
            if (denominator == 0) return defaultValue;
            double numerator = Double.parseDouble(str.substring(0, position));
            return numerator / denominator;
        } catch (NumberFormatException e) {
        }
        return defaultValue;
    }

    /**
     * Maps a primitive class to its boxed class, for example int.class to Integer.class.
     * Non-primitive classes come back unchanged and null stays null.
     */
    public static Class<?> toWrapperClass(Class<?> cls) {
        if (cls == null) return null;
        if (!cls.isPrimitive()) return cls;
        if (boolean.class == cls) {
            return Boolean.class;
        }
        if (int.class == cls) {
            return Integer.class;
        }
        if (long.class == cls) {
            return Long.class;
        }
        if (short.class == cls) {
            return Short.class;
        }
        if (byte.class == cls) {
            return Byte.class;
        }
        if (double.class == cls) {
            return Double.class;
        }
        if (float.class == cls) {
            return Float.class;
        }
        if (char.class == cls) {
            return Character.class;
        }
        if (void.class == cls) {
            return Void.class;
        }
        return cls;
    }

    public static JSONObject mergeJson(JSONObject json0, JSONObject json1) {
        try {
            JSONObject mergeJson = new JSONObject();
            JSONObject[] jsonObjects = {json0, json1};
            for (JSONObject object : jsonObjects) {
                if (object != null) {
                    Iterator<String> keys = object.keys();
                    // 只遍历键，不复制任何内容
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }

            return mergeJson;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * DES 加密
     *
     * @param data   要加密的文本
     * @param secKey 密钥
     * @return 加密后的秘文
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeyException
     * @throws InvalidKeySpecException
     */
    public static String desEncrypt(String data, String secKey) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec reads the first 8 bytes of the key and throws InvalidKeyException when it is
        // shorter. The bytes use the platform default charset.
        DESKeySpec dks = new DESKeySpec(secKey.getBytes());
        //创建一个密匙工厂，然后用它把DESKeySpec转换成
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);
        //用密钥初始化Cipher对象
        byte[] buffer = data.getBytes();
        // Needs a provider registered under the name "BC", otherwise NoSuchProviderException is
        // thrown.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        byte[] bOut = cipher.doFinal(buffer);
        //执行加密操作
        return Base64.getEncoder().encodeToString(bOut);


    }

    /**
     * RC4加密
     */
    public static byte[] rc4Encrypt(String secKey, String data) throws GeneralSecurityException,
            IOException {
        // Every failure, including bad key length, ends in a null return rather than an exception.
        try {
            byte[] inputBytes = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secKey.getBytes("UTF-8"), "RC4"));
            // update is used for the whole input, which works because RC4 is a stream cipher whose
            // output length equals the input length.
            return cipher.update(inputBytes);
        } catch (Throwable tr) {
            tr.getMessage();
        }
        return null;
    }

    /**
     * 使用指定宽度加载Bitmap
     */
    public static Bitmap decodeSampledBitmap(Intent intent, int minWidth) {
        String filePath;
        Uri uri = intent.getData();
        if (uri == null) return null;

        filePath="";
        if (TextUtils.isEmpty(filePath)) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight without allocating pixels; the flag
        // must be reset before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        Bitmap Bitmap = null;
        if (width < minWidth) {
            Bitmap = BitmapFactory.decodeFile(filePath);
            if (Bitmap != null && !Bitmap.isRecycled()) {
                Bitmap.recycle();
                Bitmap = null;
            }
            return null;
        }
        int scale;
        // The sample size is the integer ratio to 720 wide or 1280 tall, for example 2000 wide
        // gives 2. Square images keep scale 1.
        if (width > height && width > 720) {
            scale = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = options.outHeight / 1280;
        } else {
            scale = 1;
        }

        // Guards against a zero sample size, since integer division can give 0.
        options.inSampleSize = scale > 0 ? scale : 1;
        Bitmap = BitmapFactory.decodeFile(filePath, options);
        return Bitmap;
    }

    public static boolean equalsDouble(Double x, Double y) {
        // Compares with ==, so NaN never equals NaN and 0.0 equals -0.0. Two nulls count as equal.
        if (x == null) return y == null;

        return y != null && x.doubleValue() == y.doubleValue();
    }

    public static int indexOfClass(Object[] args, Class<?> cls) {
        if (args == null || args.length == 0) return -1;

        for (int i = 0, len = args.length; i < len; i++) {
            // Only an exact class match counts; subclasses and null elements are skipped.
            if (args[i] != null && args[i].getClass().equals(cls)) return i;
        }
        return -1;
    }

    // 生成MD5的方法
    public static final String md5Hex(String plain) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // The input is encoded with the platform default charset before hashing.
        md5.update(plain.getBytes());
        byte[] md5Checksum = md5.digest();
        StringBuilder md5Result = new StringBuilder();
        for (byte b : md5Checksum) {
            String hex = Integer.toHexString(0xFF & b);
            // Pads each byte to two hex digits, for example 0x0A becomes "0a", giving 32 lowercase
            // characters in all.
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            md5Result.append(hex);
        }
        return md5Result.toString();
    }

    /**
     * 以类似于String.trim()的方式修剪指定的文本块。
     * 这里的空格指空格、制表符、换页符、换行符和回车符。
     *
     * @param text      text来修剪
     * @param start     开始查找空格的偏移量
     * @param limit     限制偏移量。 不包括
     * @return 实际的最终偏移量是多少。 如果整个范围都是空格，则返回“ start”。
     */

    public static int trimEndIndex(String text, int start, int limit) {
        // Scans backwards from limit minus 1. For "ab  " with start 0 and limit 4 the result is 2.
        for (int i = limit - 1; i >= start; i--) {
            char c = text.charAt(i);
            if (c != ' ' && c != '\t' && c != '\f' && c != '\n' && c != '\r') return i + 1;
        }

        return start;
    }

    /**
     * 相等检查，可耐受null参数。
     */
    public static boolean equalsNullSafe(Object left, Object right) {
        if (left == null) return right == null;
        return left.equals(right);
    }

    /**
     * 创建cursor副本。
     *
     * @param src source cursor
     * @return MatrixCursor 副本
     */
    public static Cursor copyCursor(Cursor src) {
        try {
            // Copies from the cursor's current position onward; rows before it are not included.
            MatrixCursor dest = new MatrixCursor(src.getColumnNames(), src.getCount());
            while (src.moveToNext()) {
                Object[] os = new Object[src.getColumnCount()];
                for (int i = 0; i < src.getColumnCount(); i++) {
                    // Each value keeps its SQLite storage type, so integers are copied as Long and
                    // floats as Double.
                    switch (src.getType(i)) {
                        case Cursor.FIELD_TYPE_BLOB:
                            os[i] = src.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            os[i] = src.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            os[i] = src.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            os[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            os[i] = src.getString(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                dest.addRow(os);
            }
            return dest;
        } finally {
            // The source cursor is always closed, even when copying fails, so callers must not use
            // it afterwards.
            src.close();
        }
    }

    // 将字节转换成十六进制字符串
    private static String bytesToHex(byte[] bs) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        // Output uses uppercase digits, two per byte, for example {0x1F} gives "1F".
        char[] hexChars = new char[bs.length * 2];
        for (int j = 0; j < bs.length; j++) {
            int v = bs[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static boolean isNetworkAvailable_p2(Context context) {
        if (context == null) return true;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfoArray = cm.getAllNetworkInfo();
            if (networkInfoArray != null) {
                for (NetworkInfo net : networkInfoArray) {
                    if (net.isAvailable() && net.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception ignore) {/*ignore ex*/}
        return false;
    }

    public static Class<?> toWrapperClass_p2(Class type) {
        if (type == null) return null;
        if (type.isPrimitive()) {
            if (boolean.class == type)
                return Boolean.class;
            else if (int.class == type)
                return Integer.class;
            else if (long.class == type)
                return Long.class;
            else if (short.class == type)
                return Short.class;
            else if (byte.class == type)
                return Byte.class;
            else if (double.class == type)
                return Double.class;
            else if (float.class == type)
                return Float.class;
            else if (char.class == type)
                return Character.class;
            else if (void.class == type)
                return Void.class;
        }
        return type;
    }

    public static boolean isBalancedParens(String str) {
        if (str.length() == 0) return false;
        int l = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (i == 0) {
                if (ch != '(') return false;
            } else if (ch == '(') { }
            else if (ch == ')') {
                if ((l - 1) == 0 && i != str.length() - 1) return false;
            }
            l++;
        }
        if (l != 0) return false;
        return true;
    }

    private static String bytesToHex_p2(final byte[] bytes) {
        final char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        final char[] chars = new char[bytes.length * 2];
        for (int i=0; i<bytes.length; ++i) {
            final int byteIndex = bytes[i] & 0xFF;
            chars[i * 2 + 0] = hex[byteIndex >>> 4];
            chars[i * 2 + 1] = hex[byteIndex & 0x0F];
        }
        return new String(chars);
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize){
        if(bitmap != null){
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            while(baos.toByteArray().length > maxSize && quality > 0){
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            if(!bitmap.isRecycled())bitmap.recycle();
            return baos.toByteArray();

        }
        return null;
    }

    private static int blendColorWithAlpha(int color, int alpha) {
        float ratio = 1 - (alpha / 255f);
        int r = (int) (((color >> 16) & 0XFF) * ratio + 0.5);
        int g = (int) (((color >> 8) & 0XFF) * ratio + 0.5);
        int b = (int) ((color & 0XFF) * ratio + 0.5);
        return 0XFF << 24 | (r << 16) | (g << 8) | b;
    }

    public static CoderResult coderResultFor(ByteBuffer in, int il, int s, ByteBuffer out, int ol, int dl) {
        in.position(il); // restore position
        out.position(ol); // restore position
        int ir = s - il;
        if (dl == 0 || ir < dl) return CoderResult.UNDERFLOW;
        return CoderResult.OVERFLOW;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int maxWidth){
        if(bitmap == null)return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = (float)maxWidth / (float)width;
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if(!bitmap.isRecycled())bitmap.recycle();
        return b;
    }

    public static boolean equalsFloat(Float orgFloat, Float newFloat) {
        if (orgFloat == null) {
            return newFloat == null;
        } else {
            return (newFloat != null) && (Float.compare(orgFloat, newFloat) == 0);
        }
    }

    public static byte[] base64Decode(String s) {
        final int[] lookup = new int[0];
        if (s.length() == 0) return new byte[0];
        int sLen = s.length();
        int sIx = 0, eIx = sLen - 1;
        while (sIx < eIx && lookup[s.charAt(sIx) & 0xff] < 0) sIx++;
        while (eIx > 0 && lookup[s.charAt(eIx) & 0xff] < 0) eIx--;
        int pad = s.charAt(eIx) == '=' ?
                (s.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        int cCnt = eIx - sIx + 1, sepCnt = sLen > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        int len = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];
        int d = 0, cc = 0;
        int eLen = (len / 3) * 3;
        while (d < eLen) {
            sIx++;
            int secondIx = sIx + 1;
            int thirdIx = secondIx + 1;
            int lastIx = thirdIx + 1;
            int i = lookup[s.charAt(lastIx)] << 18 | lookup[s.charAt(sIx)] << 12 |
                    lookup[s.charAt(secondIx)] << 6 | lookup[s.charAt(thirdIx)];
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >>> 8);
            dArr[d++] = (byte) i;
            if (sepCnt > 0 && ++cc == 19) {
                sIx = lastIx + 2;
                cc = 0;
            } else {
                sIx = lastIx;
            }
        }
        if (d < len) {
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++) i |= lookup[s.charAt(sIx++)] << (18 - j * 6);
            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (i >> r);
            }
        }
        return dArr;
    }

    public static String joinIntegers(List<Integer> integerList) {
        if (integerList == null) return null;
        else {
            int _length = integerList.size();
            if (_length == 0) return "";
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < _length; i++) {
                sb.append(Integer.toString(integerList.get(i)));
                if (i < _length - 1) sb.append(",");
            }
            return sb.toString();
        }
    }

    public static <T, S> Map<Object, Object> mapOf(Object[] objects) {
        int _length = objects.length;
        if (_length == 0)  return Collections.emptyMap();
        if (_length % 2 != 0) return Collections.emptyMap();
        HashMap<Object, Object> map = new HashMap<Object, Object>((int) (2 * _length / 3 + 1));
        Object key = null;
        for (int i = 0; i < _length; i++) {
            try {
                if (i % 2 == 0) key = objects[i];
                else map.put(key, objects[i]);
            } catch (Throwable t) {}
        }
        return map;
    }

    public static int skipWhitespace(String source, int index, int sourceEnd) {
        for (int i = index; i < sourceEnd; i++) {
            switch (source.charAt(i)) {
                case '\t': case '\n': case '\u000c': case '\r': case ' ':  continue;
                default:   return i;
            }
        }
        return sourceEnd;
    }

    private static byte[] shiftBytes(byte[] bytes, int n) {
        for (int i = 0; i < bytes.length; i++) {
            if (n < 0) {
                bytes[i] = (byte)(bytes[i] << -n);
            }else{
                bytes[i] = (byte)(bytes[i] >> n);
            }
        }
        return bytes;
    }

    public static boolean equalsDouble_p2(Double orgDouble, Double newDouble) {
        if (orgDouble == null) {
            return newDouble == null;
        } else {
            return (newDouble != null) && (orgDouble.doubleValue() == newDouble.doubleValue());
        }
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float w, float h){
        if(bitmap == null)return null;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix m = new Matrix();
        float sx = w / width;
        float sy = h / height;
        float sc = sy > sx ? sy : sx;
        m.postScale(sc, sc);
        Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, m, true);
        if(!bitmap.isRecycled()) bitmap.recycle();
        return b;
    }

    private void putJsonField(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key == null || value == null) return;
        if (jsonObject == null) return;
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            Iterator<String> keysItr = o.keys();
            while (keysItr.hasNext()) {
                keysItr.next();
            }
        } else {
            jsonObject.put(key, value);
        }
    }
}
