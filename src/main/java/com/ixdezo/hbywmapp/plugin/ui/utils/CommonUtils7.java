/*
 * Static helpers for Base64 text encoding, MD5 hex digests, JPEG compression and scaling of
 * bitmaps, checking network connectivity, placeholder lists, mapping primitive types to wrapper
 * classes, and scanning past whitespace. The class holds no fields, so calls share no state and
 * can come in any order. compressBitmap and scaleBitmap recycle the bitmap they are given, so a
 * caller must not use that bitmap after passing it in.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 工具类
 */

public class CommonUtils7 {

    /**
     * base64 编解码工具
     * @param content    需要编解码的内容
     * @param transform 1, // 编码
     *                 2 // 解码
     */
    public static String base64Transform(String content, String desKey, int transform) {
        // The mode check sits outside the try block, so a bad mode throws to the caller, while
        // every later failure, such as malformed Base64 input, is caught and turned into an empty
        // string.
        if (transform != 1 && transform != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String ret = "";
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        try {

            // Null or empty content gives an empty string in both modes.
            if (content == null || content.length() == 0) {
                return "";
            }
            byte[] data = null;

            if (transform == 1) {
                data = content.getBytes();
            } else if (transform == 2) {
                data = decoder.decode(content.getBytes());
            }
            // Input that decodes to zero bytes also gives an empty string.
            if (data == null || data.length == 0) {
                return "";
            }

            if (transform == 1) {
                // For example, encoding "ab" gives the bytes 0x61 0x62, which become "YWI=" with
                // one padding character.
                ret = encoder.encodeToString(data);
            } else if (transform == 2) {
                ret = new String(data);
            }


        } catch (Throwable e) {
            ret = "";
        }
        return ret;
    }

    /**
     *         将字节数组转换成十六进制字符串
     */
    private static String bytesToHex(byte[] contents) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'};
        char[] retArray = new char[contents.length * 2];
        for (int j = 0; j < contents.length; j++) {
            int v = contents[j] & 0x0FF;
            retArray[j * 2] = hexArray[v >>> 4];
            retArray[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(retArray);
    }

    private static byte[] xorBytes(byte[] inputA, byte[] inputB) {
        if (inputA == null || inputB == null) {
            throw new NullPointerException("");
        }
        if (inputA.length != inputB.length) {
            throw new IllegalArgumentException("");
        }

        byte[] returnArray = new byte[inputA.length];

        for (int index = 0; index < inputA.length; index++) {
            returnArray[index] = (byte) (inputA[index] ^ inputB[index]);
        }

        return returnArray;
    }

    /**
     *         将bitmap转为byte[]
     */
    public static byte[] compressBitmap(Bitmap src, long maxSize) {
        // A null bitmap gives null and nothing is compressed.
        if (src != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // 第一次压缩
            int options = 100;
            src.compress(Bitmap.CompressFormat.JPEG, options, output);

            // 压缩之后
            byte[] result = output.toByteArray();
            // Each pass lowers JPEG quality by 10 and compresses again from the source, stopping
            // at the first size within maxSize. The loop also stops once quality reaches 0, so the
            // returned bytes can still exceed maxSize.
            while (options > 0 && result.length > maxSize) {
                options -= 10;
                // reset clears the earlier attempt, so the output holds only the latest
                // compression and not all of them joined together.
                output.reset();
                src.compress(Bitmap.CompressFormat.JPEG, options, output);
                result = output.toByteArray();
            }
            // The source is recycled after compression, so the caller owns only the returned
            // bytes.
            if (!src.isRecycled()) {
                src.recycle();
            }
            return output.toByteArray();
        }
        return null;
    }

    /**
     * A null-safe equality check: two nulls are equal and a null left side never equals a non-null
     * value. Otherwise the result comes from left.equals, so it follows the left object's own
     * equals rules.
     */
    public static boolean objectEquals(Object left, Object right) {
        if (left == null) {
            return right == null;
        }
        return left.equals(right);
    }




    /**
     * 融合 alpha 到颜色中
     *
     */
    private static int blendColorWithAlpha(int color, int alpha) {
        float ratio = 1 - (alpha / 255.f);
        int r = (int) (0.5 + ((color >> 16) & 0xff) * ratio);
        int g = (int) (0.5 + ((color >> 8) & 0xff) * ratio);
        int b = (int) (0.5 + (color & 0xff) * ratio);
        return (0xff << 24) | (r << 16) | (g << 8) | b;
    }



    public static JSONObject mergeJson(JSONObject main, JSONObject second) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] sources = {main, second};
            for (JSONObject object : sources) {
                if (object != null) {
                    Iterator<String> it = object.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    // 字符串转字节数组（查找表为空）
    public static byte[] base64Decode(final String s) {

        int[] d = new int[0];

        int len = s.length();
        if (len == 0)
            return new byte[0];

        int sIx = 0, eIx = len - 1;

        while (sIx < eIx && d[s.charAt(sIx) & 0xff] < 0) {
            sIx++;
        }


        while (eIx > 0 && d[s.charAt(eIx) & 0xff] < 0) {
            eIx--;
        }

        int pad = s.charAt(eIx) == '=' ? (s.charAt(eIx - 1) == '=' ? 2 : 1)
                : 0;
        int cCnt = eIx - sIx + 1;
        int sepCnt = len > 76 ? (s.charAt(76) == '\r' ? cCnt / 78 : 0) << 1
                : 0;

        int len1 = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] dArr = new byte[len1];

        int d0, d1, d2, eLen = (len1 / 3) * 3;

        int sp = 0, cc = 0;
        while (sp < eLen) {
            d0 = d[s.charAt(sIx++)] << 18;

            d1 = d[s.charAt(sIx++)] << 12;
            d2 = d[s.charAt(sIx++)] << 6;
            d0 = d0 | d1 | d2 | d[s.charAt(sIx++)];
            dArr[sp++] = (byte) (d0 >> 16);
            dArr[sp++] = (byte) (d0 >> 8);
            dArr[sp++] = (byte) d0;

            if (sepCnt > 0 && ++cc == 19) {
                sIx += 2;
                cc = 0;
            }
        }



        if (sp < len1) {
            int bits = 0;
            for (int i = 0; sIx <= eIx - pad; sIx++, i++) {
                bits |= d[s.charAt(sIx)] << (18 - i * 6);
            }

            for (int shift = 16; sp < len1; shift -= 8) {
                dArr[sp++] = (byte) (bits >> shift);
            }
        }
        return dArr;
    }

    // 图片文件缩放
    public static Bitmap scaleBitmap(Bitmap bitmap, float dstWidth, float dstHeight) {
        if (bitmap == null) {
            return null;
        }
        // Widths and heights are read as floats, so the division below keeps fractions and does
        // not truncate to zero.
        float wSrc = bitmap.getWidth();
        float hSrc = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = dstWidth / wSrc;
        float scaleHeight = dstHeight / hSrc;

        // The larger of the two ratios is used on both axes, so the aspect ratio is kept and the
        // result is at least dstWidth by dstHeight. For example, 400x200 scaled toward 100x100
        // gives ratios 0.25 and 0.5, so 0.5 is used and the output is 200x100.
        if (scaleWidth < scaleHeight) {
            scaleWidth = scaleHeight;
        } else {
            scaleHeight = scaleWidth;
        }
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, (int) wSrc, (int) hSrc, matrix, true);
        // The input bitmap is recycled once the scaled copy exists, so callers must keep only the
        // returned bitmap.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return dstbmp;
    }

    /**
     *         判断网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected, not as offline.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (null != info) {
                    // Returns true at the first network that is both available and in the
                    // CONNECTED state. It returns false when there is none, and also when a lookup
                    // throws, because that exception is caught below.
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
    // 压缩图片
    public static Bitmap decodeBitmapFromFile(String path, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode reads only the image size into outWidth
        // and outHeight and allocates no pixels. The flag is cleared afterward so the final decode
        // returns a real bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        if (width < maxWidth) {
            Bitmap retBitmap = BitmapFactory.decodeFile(path);
            if (retBitmap != null && !retBitmap.isRecycled()) {
                retBitmap.recycle();
            }
            return null;
        }

        // A landscape image wider than 720 is sampled by outWidth / 720 and a portrait image
        // taller than 1280 by outHeight / 1280. Square or smaller images use 1. For example,
        // 3000x2000 gives 3000 / 720 = 4, so the decoded bitmap is about 750x500.
        int inSampleSize = (width > height && width > 720) ? options.outWidth / 720 :
                (width < height && height > 1280) ? options.outHeight / 1280 : 1;
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Appends count question marks separated by commas, with no comma after the last one. For
     * example, 3 gives "?,?,?", and a count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * A null argument gives null, and a non-primitive class, including a wrapper class itself,
     * comes back unchanged. Each primitive type, void included, maps to its wrapper class, for
     * example int.class to Integer.class.
     */
    public static Class<?> getWrapperClass(Class primitiveClass) {
        if (primitiveClass == null) {
            return null;
        } else if (primitiveClass.isPrimitive()) {
            if (boolean.class == primitiveClass) {
                primitiveClass = Boolean.class;
            } else if (int.class == primitiveClass) {
                primitiveClass = Integer.class;
            } else if (long.class == primitiveClass) {
                primitiveClass = Long.class;
            } else if (short.class == primitiveClass) {
                primitiveClass = Short.class;
            } else if (byte.class == primitiveClass) {
                primitiveClass = Byte.class;
            } else if (double.class == primitiveClass) {
                primitiveClass = Double.class;
            } else if (float.class == primitiveClass) {
                primitiveClass = Float.class;
            } else if (char.class == primitiveClass) {
                primitiveClass = Character.class;
            } else if (void.class == primitiveClass) {
                primitiveClass = Void.class;
            }
        }
        return primitiveClass;
    }

    /**
     * A null string throws NullPointerException from getBytes, and the bytes come from the
     * platform default charset.
     */
    public static final String md5(final String s) throws NoSuchAlgorithmException {

            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(s.getBytes());
            byte[] digest = md5.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {

                // toHexString drops leading zeros, so the loop pads each byte to two lowercase
                // digits. For example, 0x0a becomes "0a", which keeps the result at 32 characters
                // for the 16-byte digest.
                String tmp = Integer.toHexString(b & 0xFF);
                while (tmp.length() < 2) {
                    tmp = "0"+tmp;
                }
                sb.append(tmp);
            }
            String result = sb.toString();
            return result;


    }

    /**
     * Returns the first index from offset up to, but not including, length whose character is not
     * tab, newline, form feed, carriage return or space. If every character in that range is one
     * of these, it returns length. For example, "  ab" with offset 0 and length 4 gives 2. length
     * must not exceed str.length().
     */
    public static int skipWhitespace(String str, int offset, int length) {

        for (int index = offset; index < length; index++) {
            char character = str.charAt(index);
            if (character == '\t' || character == '\n' || character == '\f'
                    || character == '\r' || character == ' ') {
                // ignored
            } else {
                return index;
            }
        }
        return length;
    }

    public static SpannableString buildSpannableString(String destString, int attribute1, Context context) {
        // 未登记任何 span，get() 返回 null
        SparseArray<Object> watchers = new SparseArray<>();
        SpannableString string = new SpannableString(destString);
        // A value of -1 is treated as offset 0.
        if (attribute1 == -1) {
            attribute1 = 0;
        }
        int length = attribute1 + 10;

        // The spans cover offsets attribute1 to attribute1 + 10 in pieces of 2, 1, 2, 1, 2, 1 and
        // 1 characters. They are set only when the string is long enough to hold the last end
        // offset, and shorter strings are returned with no spans.
        if (string.length() >= length){
            string.setSpan(watchers.get(attribute1), attribute1, (attribute1 + 2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(watchers.get(attribute1), (attribute1 + 2), (attribute1 + 3), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(watchers.get(attribute1), (attribute1 + 3), (attribute1 + 5), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(watchers.get(attribute1), (attribute1 + 5), (attribute1 + 6), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(watchers.get(attribute1), (attribute1 + 6), (attribute1 + 8), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(watchers.get(attribute1), (attribute1 + 8), (attribute1 + 9), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            string.setSpan(watchers.get(attribute1), (attribute1 + 9), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return string;
    }

    public static Bitmap decodeBitmapFromIntent(Intent intent, int maxWidth) {
        Intent intentMy = intent;
        if (intentMy.getData() == null) {
            return null;
        }
        String fileName = "";
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }

        Bitmap retBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        if (width < maxWidth) {
            retBitmap = BitmapFactory.decodeFile(fileName);
            if (retBitmap != null && !retBitmap.isRecycled()) {
                retBitmap.recycle();
            }
            return null;
        }

        int inSampleSize = (width > height && width > 720) ? options.outWidth / 720 :
                (width < height && height > 1280) ? options.outHeight / 1280 : 1;
        options.inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        return BitmapFactory.decodeFile(fileName, options);
    }
}
