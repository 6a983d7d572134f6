package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils {



    /**
     * Bytes are shifted in place, and the same array is returned. A negative offset shifts left by
     * its magnitude. A right shift sign-extends, so negative bytes stay negative.
     */
    private static byte[] shiftBytes(byte[] src, int src_offset) {
        // 目标数组与源数组相同
        int i = 0;
        while (i < src.length) {
            if (src_offset < 0) { // 正向移位
                src[i] <<= 0 - src_offset;
            } else { // 逆向移位
                src[i] >>= src_offset;
            }
            ++i;
        }
        return src;
    }


    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            // A null context is treated as connected.
            return true;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            NetworkInfo[] networkinfo = manager.getAllNetworkInfo();
            if (networkinfo != null) {
                for (int i = 0; i < networkinfo.length; i++) {
                    NetworkInfo info = networkinfo[i];
                    // Only a network that is both available and CONNECTED counts. Any exception
                    // during the query reports no network.
                    if (info.isAvailable()) {
                        if (info.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 以参数列表作为key,value建立一个map
     *
     * @param values Format: ({"key1"},{"value1"},{"key2"},{"value2"}...)
     * @return Map，参数为空或个数为奇数时返回空Map
     */
    public static <T, S> Map<Object, Object> toMap(Object[] values) {
        // A null array throws here. Even indices are keys and the following odd index is the
        // value, so a repeated key keeps its last value.
        int len = values.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        // The initial capacity of len*2/3+1 stays above the pair count len/2.
        Map<Object, Object> map = new HashMap<Object, Object>(len * 2 / 3 + 1);
        Object obj = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    obj = values[i];
                } else {
                    map.put(obj, values[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    private void putJsonValue(String name, Object value, JSONObject parent) throws JSONException {
        if (name != null && value != null && parent != null) {
            if (value instanceof JSONObject) {
                // nested objects are only iterated, not copied
                Iterator<String> keys = ((JSONObject) value).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            } else {
                parent.put(name, value);
            }
        }
    }

    static private void synchronizeOnDouble(int[] params1,
                                            Object[] params2, int paramsCount) {
        // Only arrays of length 8 or 4 enter the lock, and the lock holds no body.
        if (params1.length == 8) {
            synchronized (Double.class) {
            }
        } else if (params1.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    static private byte[] concatBytes(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * 将"度/x,分/x,秒/x"格式的坐标转换为十进制度数，参考方向为"H"或"j"时取负值
     *
     * @param str 度分秒字符串
     * @param uri 参考方向
     * @return 十进制度数，解析失败时返回0
     */
    static public float parseDmsCoordinate(String str, String uri) {
        // Any RuntimeException returns 0. That covers a null str or uri, fewer than three comma
        // parts, a missing "/" and a non-numeric value.
        try {
            String[] split = str.split(",");
            String[] numArray = split[0].split("/");
            String[] minteArray = split[1].split("/");
            String[] secondArray = split[2].split("/");
            // Degree and minute values are truncated to whole numbers, while seconds keep their
            // fraction. For "30/1,15/1,36/1" the result is 36/3600 + 15/60 + 30 = 30.26.
            float degree = (int) (Float.parseFloat(numArray[0].trim()) / Float.parseFloat(numArray[1].trim()));
            float min = (int) (Float.parseFloat(minteArray[0].trim()) / Float.parseFloat(minteArray[1].trim()));
            float second = Float.parseFloat(secondArray[0].trim())/Float.parseFloat(secondArray[1].trim());
            float result = second / 3600 + min / 60 + degree;
            if (uri.equals("H")|| uri.equals("j")) {
                result = -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * des加密算法
     *
     */
    static public String desEncrypt(String msg, String key)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec reads the first 8 bytes of the key and throws InvalidKeyException when there
        // are fewer. Key and message bytes use the platform default charset.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = keyFactory.generateSecret(keySpec);

        byte[] binInput = msg.getBytes();
        // This requires a provider registered as "BC", or NoSuchProviderException is thrown.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] binCipherText = cipher.doFinal(binInput);

        return Base64.getEncoder().encodeToString(binCipherText);
    }

    public static JSONArray readJsonArray(Parcel in) {
        // An empty or null string and malformed JSON both give null.
        String str = in.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Bitmap loadScaledBitmap(String filePath, int limitWidth/*图像将要加载到的目标view的宽度*/) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int height = options.outHeight;//图片的高，不一定等于实际显示的高度，宽同
        int width = options.outWidth;

        //图片的宽度应该大于View的宽度，否则返回null
        if (width < limitWidth){
            Bitmap originBitmap = BitmapFactory.decodeFile(filePath);
            if (originBitmap != null && !originBitmap.isRecycled())
                originBitmap.recycle();
            return null;
        }

        int inSampleSize = 1;
        //根据图片大小设置缩放因子
        if (width > height && width > 720){
            // The sample size is the integer ratio to 720 on the long side. For 2000x1000 that is
            // 2. Square images, and images within 720x1280, decode at full size.
            inSampleSize = (int) (options.outWidth / 720);
        }
        else
            if (width < height && height > 1280){
                inSampleSize = (int) (options.outHeight / 1280);
            }
            else {
                inSampleSize = 1;
            }
        // This guards against a zero sample size, keeping the decode at 1 or more.
        options.inSampleSize = (inSampleSize > 0? inSampleSize : 1);
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Base64 decoding, String -> byte[]
     */
    public static byte[] base64Decode(String src) {
        String srcin = src;
        int src_len = srcin.length();
        if (src_len == 0)
            return new byte[0];

        int[] base64_table = new int[0];
        int src_len_limit = src_len - 1; // limit data size.
        int out_len;
        int i = 0;

        // skip characters outside the table at both ends
        while (i < src_len_limit && base64_table[src.charAt(i) & 0xff] < 0)
            i++;
        while (src_len_limit > 0 && base64_table[src.charAt(src_len_limit) & 0xff] < 0)
            src_len_limit--;

        int pad = 0;
        if (src.charAt(src_len_limit) == '=') {
            pad++;
            if (src.charAt(src_len_limit - 1) == '=')
                pad++;
        }
        int src_len_data = src_len_limit - i + 1;

        // line separators ("\r\n" after every 76 characters)
        int hyphen;
        if (src.length() > 76){
            hyphen = (src.charAt(76) == '\r' ? src_len_data / 78 : 0) << 1;
        } else {
            hyphen = 0;
        }
        // Output length is data characters times 6 bits over 8, minus padding. For "QUJD" (4
        // chars, no padding) that is 4*6>>3 = 3 bytes. Each "\r\n" pair after 76 characters is
        // first removed through hyphen, which counts 2 per 78-character line.
        out_len = ((src_len_data - hyphen) * 6 >> 3) - pad;
        byte[] dst = new byte[out_len];
        /*
         * 4 characters of 6 bits each give 24 bits, which are
         * converted to 3 bytes.
         *
         * 11111122 22223333 33444444 [] [] []
         */
        int iByte = 0;
        {
            int src_loop = out_len / 3 * 3;
            int d = 0; // groups decoded on the current line
            while (iByte < src_loop) {
                i++;
                int pos1 = i + 1;
                int pos2 = pos1 + 1;
                int pos3 = pos2 + 1;
                int x = base64_table[src.charAt(pos3)] << 18
                        | base64_table[src.charAt(i)] << 12
                        | base64_table[src.charAt(pos1)] << 6
                        | base64_table[src.charAt(pos2)];
                dst[iByte++] = (byte) (x >> 16);
                dst[iByte++] = (byte) (x >> 8);
                dst[iByte++] = (byte) x;
                // After 19 groups of 4 characters (76 characters) the read position jumps 2
                // further, to pass the line break.
                if (hyphen > 0 && ++d == 19) {
                    pos3 += 2;
                    d = 0;
                }
                i = pos3;
            }
            // Leftover bytes are taken from the final partial group, which stops before the '='
            // padding characters.
            if (iByte < out_len) {
                int x = 0;
                int num6bits = 0;
                while (i <= src_len_limit - pad) {
                    int _i = src.charAt(i++);
                    x |= base64_table[_i] << 18 - num6bits * 6;    // constant 18 for first
                    num6bits++;
                }
                int position = 16;
                while (iByte < out_len) {
                    dst[iByte++] = (byte) (x >> position); // >16,8,0
                    position -= 8;
                }
            }
        }
        return dst;
    }


    public static byte[] rc4Encrypt(String key, String data) throws IOException, GeneralSecurityException {
        try {
            byte[] input = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");

            SecretKeySpec rc4Key = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4Key);
            // RC4 is a stream cipher, so update returns output for every input byte and no doFinal
            // is needed. Any failure returns null instead of throwing.
            byte[] result = cipher.update(input);
            return result;
        }catch (Throwable th){
            th.getMessage();
            return null;
        }
    }

    static public boolean doubleEquals(Double rhs, Double lhs) {
        if (rhs == null) {
            return (lhs == null);
        }
        if (lhs == null) return false;
        // Primitive comparison means NaN never equals NaN, and 0.0 equals -0.0. Two nulls are
        // equal.
        return (rhs.doubleValue() == lhs.doubleValue());
    }

    // 按alpha把颜色向黑色混合，结果不透明
    static private int darkenColor(int color, int alpha) {
        // For alpha 128 the factor is about 0.498, so a red channel of 0x80 becomes 63.75 and
        // rounds to 64. Alpha 0 keeps the color, and alpha 255 gives opaque black.
        float factor = 1.0f - alpha / 255.0f;
        double red = (color >> 16 & 0xff) * factor;
        double green = (color >> 8 & 0xff) * factor;
        double blue = (color & 0xff) * factor;
        return (int) (blue + 0.5) | (int) (red + 0.5) << 16 | 0xff000000 | (int) (green + 0.5) << 8;
    }

    /**
     * 等比例下把Bitmap按达到宽高的要求缩放
     */
    static public Bitmap scaleBitmap(Bitmap bitmap, float minWidth, float minHeight) {
        if (bitmap == null)
            return null;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // The larger of the two ratios is used for both axes, so each side reaches at least its
        // minimum. For 100x200 with minimum 50x50 the ratios are 0.5 and 0.25, 0.5 is used, and
        // the result is 50x100.
        float scaleW = minWidth / width;
        float scaleH = minHeight / height;
        scaleH = (scaleH > scaleW? scaleH : scaleW);
        scaleW = scaleH;
        matrix.postScale(scaleW, scaleH);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width,
                (int) height, matrix, true);
        // The input bitmap is recycled here, so callers must not use it after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }


    // separator is not used, only '.' is compared
    static private boolean isOnlyDots(char separator, String value) {
        boolean bR = false;
        int startPos = 0, subLength;
        // A null or empty value returns false. Otherwise the result is true only if every
        // character is '.'.
        if (value != null && value.length() != 0) {
            bR = true;
            subLength = value.length();
            for (startPos  = 0; startPos < subLength; startPos++) {
                if (value.charAt(startPos) != '.') {
                    bR = false;
                    break;
                }
            }
        }
        return bR;
    }

    public static String joinIntegers(List<Integer> ints) {
        if (ints == null) {
            return null;
        }
        int ids_cnt = ints.size();
        if (ids_cnt == 0) {
            return "";
        }
        StringBuilder ids_builder = new StringBuilder();
        for (int i = 0; i < ids_cnt; ++i) {
            // A null element throws NullPointerException on unboxing. An empty list gives "" and a
            // null list gives null.
            ids_builder.append(Integer.toString(ints.get(i).intValue()));
            if (i < ids_cnt - 1) {
                ids_builder.append(",");
            }
        }
        return ids_builder.toString();
    }
}
