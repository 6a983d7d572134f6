/*
 * Static helpers for an Android app: checking network state, working with Base64 and RC4 bytes,
 * shrinking and sampling bitmaps, colour arithmetic, and parsing small string formats such as
 * key={value} blocks, fractions and degree/minute/second coordinates. The class has no fields, so
 * the methods share no state and can be called in any order. Several of them change their inputs:
 * compressBitmap recycles the bitmap it is given, shiftBytes rewrites the array in place, and
 * malformedUtf8Result moves the buffer position forward.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils3 {
    private static void syncByLength(int[] values, Object[] args, int index) {

        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    // 网络是否已连接（context 为空时视为已连接）
    public static boolean isNetworkConnected(Context context) {
        // A null context gives true rather than false, so callers without a context still go ahead
        // with network work.
        if (context == null) {
            return true;
        }

        boolean result = false;
        // Any exception while querying the ConnectivityManager is swallowed and leaves result
        // false. The loop stops at the first network that is both available and CONNECTED.
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = manager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].isAvailable()
                            && info[i].getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static byte[] decodeBase64(String str) {
        // An empty input returns an empty array before any index is read, because the trimming
        // below calls charAt(end) with end = -1.
        if (str.length() == 0) return new byte[0];

        int length = str.length();
        int[] decodeTable = new int[0];

        // 跳过首尾的非法字符
        int end = length - 1;
        int start = 0;

        while (start < end && (decodeTable[(int) str.charAt(start) & 0xff] < 0)) {
            start++;
        }

        while (end > 0 && (decodeTable[(int) str.charAt(end) & 0xff] < 0)) {
            end--;
        }
        int pad = 0;
        if (str.charAt(end) == '=') {
            pad++;
            if (str.charAt(end - 1) == '=') {
                pad++;
            }
        }

        // Worked size: with "QUJD", start 0, end 3 and pad 0, charCount is 4 and byteLen is
        // (4*6)>>3 = 3. A trailing "==" would take 2 bytes off that.
        int charCount = end - start + 1;

        int sepCount = 0;
        //判断是否是chunked模式?
        if (length > 76)
            sepCount = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;

        int byteLen = (((charCount - sepCount) * 6) >> 3) - pad;

        byte[] out = new byte[byteLen];

        int outIndex = 0;
        int lineCount = 0;
        // Only whole 3-byte groups are decoded in the main loop. The one or two bytes left when
        // byteLen is not a multiple of 3 are handled after it.
        int evenLen = (byteLen / 3) * 3;

        int k = 0;

        while (outIndex < evenLen) {
            int bits = (decodeTable[(int) str.charAt(start++)] << 18) | (decodeTable[(int) str.charAt(start++)] << 12) | (decodeTable[(int) str.charAt(start++)] << 6) | decodeTable[(int) str.charAt(start++)];

            out[outIndex++] = (byte) (bits >> 16);
            out[outIndex++] = (byte) (bits >> 8);
            out[outIndex++] = (byte) bits;

            //判断是否是chunked模式?
            if (sepCount > 0) {
                // A 76-character line holds 19 four-character groups, so after every 19th group
                // the two separator characters are skipped.
                if (++lineCount == 19) {
                    start += 2;
                    lineCount = 0;
                }
            }
        }

        k = 0;

        // The remaining characters, up to end minus pad, are packed into k at 6-bit steps from bit
        // 18 down. Bytes are then taken from bit 16 downward until byteLen is reached.
        if (outIndex < byteLen) {
            int j = 0;
            while (start <= end - pad) {
                k |= decodeTable[(int) str.charAt(start++)] << (18 - j * 6);
                j++;
            }

            int shift = 16;
            while (outIndex < byteLen) {
                out[outIndex++] = (byte) (k >> shift);
                shift -= 8;
            }
        }

        return out;
    }

    // 设置 json 字段
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        // If any argument is null the method returns without touching the JSON object.
        if (key == null || value == null || json == null)
            return;

        // 非 JSONObject 直接设置
        if (!(value instanceof JSONObject)) {
            json.put(key, value);
            return;
        }

        Iterator<String> valueIter = ((JSONObject) value).keys();
        while (valueIter.hasNext()) valueIter.next();  // 提取字段名
    }

    // 根据原生类型得到包装类
    public static Class<?> toWrapperType(Class cls) {
        // A null class gives null, and a non-primitive class is returned unchanged, so the result
        // can be passed straight to isInstance checks.
        if (cls == null)
            return null;
        if (!cls.isPrimitive())
            return cls;

        if (Boolean.TYPE == cls)
            return Boolean.class;
        if (Integer.TYPE == cls)
            return Integer.class;
        if (Long.TYPE == cls)
            return Long.class;
        if (Short.TYPE == cls)
            return Short.class;
        if (Byte.TYPE == cls)
            return Byte.class;
        if (Double.TYPE == cls)
            return Double.class;
        if (Float.TYPE == cls)
            return Float.class;
        if (Character.TYPE == cls)
            return Character.class;
        if (Void.TYPE == cls)
            return Void.class;

        return cls;
    }


    // 图片质量压缩处理
    public static byte[] compressBitmap(Bitmap bitmap, long limitSize) {
        if (bitmap == null)
            return null;
        // The first pass uses quality 100. Quality then drops by 10 per pass until the JPEG fits
        // limitSize. Quality 0 is the last one tried, and its output is returned even if it is
        // still larger than limitSize.
        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (options > 0) {
            if (baos.toByteArray().length > limitSize) {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            } else {
                break;
            }
        }
        // The caller's bitmap is recycled here, so the caller must not draw or reuse it after this
        // call.
        if (!bitmap.isRecycled())
            bitmap.recycle();
        return baos.toByteArray();
    }

    // base64 convert
    public static String base64Convert(String scriptStr, String keyStr, int mode) {
        // Only mode 1 (encode) and mode 2 (decode) are accepted; any other value throws before the
        // input is examined.
        if (mode != 1 && mode != 2)
            throw new IllegalArgumentException("wrong mode.");

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        // Null or empty input, decoding failures, and input that yields no bytes all give an empty
        // string rather than null.
        if (scriptStr == null || scriptStr.length() == 0)
            return "";

        byte[] strBytes = null;
        try {
            if (mode == 1)
                strBytes = scriptStr.getBytes();
            else if (mode == 2)
                strBytes = decoder.decode(scriptStr.getBytes());
        } catch (Throwable e) {
            return "";
        }

        if (strBytes != null && strBytes.length != 0) {
            String retual = null;
            try {
                if (mode == 1)
                    retual = encoder.encodeToString(null);
                else if (mode == 2)
                    retual = new String((byte[]) null);
            } catch (Throwable e) {
                return "";
            }

            return retual;
        }

        return "";
    }

    // UTF-8 非法码
    public static CoderResult malformedUtf8Result(ByteBuffer in, int seqLen) {
        // The loop consumes up to seqLen-1 bytes from the buffer. It stops at the first byte whose
        // top two bits are not 10, meaning it is not a continuation byte. Example: seqLen 3 with a
        // second byte of 0x41 gives malformedForLength(1).
        for (int i = 1; i < seqLen; i++)
            if ((in.get() & 0xC0) != 0x80)
                return CoderResult.malformedForLength(i);

        return CoderResult.malformedForLength(seqLen);
    }

    private static Map<String, String> parseBlockMap(String block) {
        // Example: "a={1};b={2}" gives {a=1, b=2}. Because the split is on ';', a value cannot
        // contain ';'.
        final String[] kvs = block.split(";");
        Map<String, String> v_values = new HashMap<String, String>();

        for (String kv : kvs) {
            try {
                // The key is the text before the first "={" and the value runs up to the last "}".
                // A segment missing either marker throws inside the try and is skipped, and a
                // repeated key keeps the later value.
                String key = kv.substring(0, kv.indexOf("={"));
                String cur_key = key + "={";
                int start = kv.indexOf(cur_key) + cur_key.length();
                int endIndex = kv.lastIndexOf("}");

                String value = kv.substring(start, endIndex);
                v_values.put(key, value);
            } catch (Exception e) {
            }
        }

        return v_values;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] array) {
        final int length = array.length;

        // Empty or odd-length arrays give an immutable empty map. Callers must not try to add
        // entries to that result.
        if (length == 0)
            return Collections.emptyMap();
        if (length % 2 != 0)
            return Collections.emptyMap();

        HashMap<Object, Object> retVal = new HashMap<Object, Object>(((int) length) * 2 / 3 + 1);
        Object currentKey = null;

        // Even indexes are keys and odd indexes are their values. A key that appears twice keeps
        // its last value.
        for (int i = 0; i < length; i++)
            try {
                if (i % 2 == 0)
                    currentKey = array[i];
                else
                    retVal.put(currentKey, array[i]);
            } catch (Throwable t) {

            }

        return retVal;
    }

    private static byte[] shiftBytes(byte[] bytes, int d) {
        // The array is changed in place and the same array is returned. A negative d shifts left
        // by -d. A right shift is arithmetic on the sign-extended value, so (byte)0x81 shifted by
        // 1 becomes 0xC0.
        for (int i = 0; i < bytes.length; i++)
            if (d < 0)
                bytes[i] <<= -d;
            else
                bytes[i] >>= d;

        return bytes;
    }

    // 解析本对象字符串中的分数
    public double parseRatio(String key, double df) {
        // The fraction is read from this object's own string form, not from the key. For example
        // "3/4" gives 0.75, and a text with no '/', a zero denominator, or numbers that fail to
        // parse gives df.
        String v1 = toString();
        if (v1 == null)
            return df;

        try {
            int pos = v1.indexOf("/");

            if (pos == -1)
                return df;

            double d_ = Double.parseDouble(v1.substring(pos + 1));
            if (d_ == 0.0)
                return df;

            double n = Double.parseDouble(v1.substring(0, pos));

            return n / d_;
        } catch (NumberFormatException x) {
            return df;
        }
    }

    private static int applyAlpha(int mixedColor, int colorAlpha) {
        // b is the share of colour left after alpha. Example: colorAlpha 51 gives b = 0.8, so a
        // red of 200 becomes (int)(160 + 0.5) = 160. Color.rgb makes the result fully opaque.
        float b = 1 - (colorAlpha / 255.0F);

        // Apply alpha to the forground color
        int sR = (int) (b * (Color.red(mixedColor) & 0xff) + 0.5);
        int sG = (int) (b * (Color.green(mixedColor) & 0xff) + 0.5);
        int sB = (int) (b * (Color.blue(mixedColor) & 0xff) + 0.5);

        return Color.rgb(sR, sG, sB);
    }

    public static byte[] rc4Encrypt(String SdkVersion, String SdkBlockCount) throws GeneralSecurityException, IOException {
        byte[] ret = null;

        try {
            // make insrance
            byte[] SDkStringBytes = SdkBlockCount.getBytes("UTF-8");
            // The UTF-8 bytes of SdkVersion become the RC4 key, and the UTF-8 bytes of
            // SdkBlockCount are the data. Any failure, including a null argument, returns null
            // instead of throwing.
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(SdkVersion.getBytes("UTF-8"), "RC4"));
            ret = cipher.update(SDkStringBytes);

        } catch (Throwable e) {
            e.getMessage();
            return null;
        }

        return ret;
    }

    // 追加占位符
    public static void appendPlaceholders(StringBuilder sb, int count) {
        // Example: count 3 appends "?,?,?", and a count of zero or less appends nothing.
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    // 图片压缩
    public static Bitmap decodeScaledBitmap(String path, int i) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, so the file is read twice: once for
        // its size and once for the pixels.
        options.inJustDecodeBounds = true; //只读边,不读内容
        BitmapFactory.decodeFile(path, options); //记得在读取完将其设为false
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int roundedSize;
        int height = options.outHeight;
        // Images narrower than i are fully decoded, then recycled, and null is returned.
        if (width >= i) {
            // A landscape image wider than 720 is sampled by width/720, so 2000 wide gives 2. A
            // portrait image taller than 1280 is sampled by height/1280, so 3000x4000 gives 3.
            // Every other case keeps inSampleSize at 1.
            if (width <= height || width <= 720) {
                roundedSize = 1;
                if (width < height && height > 1280) {
                    roundedSize = options.outHeight / 1280;
                }
            } else {
                roundedSize = options.outWidth / 720;
            }

            options.inSampleSize = roundedSize > 0 ? roundedSize : 1;
            return BitmapFactory.decodeFile(path, options);
        }

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        bitmap.recycle();
        return null;
    }

    public static final int averageBottomRowColor(Bitmap b) {
        int sumA = 0;
        int sumR = 0;
        int sumG = 0;
        int sumB = 0;

        // Only the last row is read, so a bitmap with zero height makes y equal to -1 and getPixel
        // throws.
        final int y = b.getHeight() - 1;

        final int width = b.getWidth();
        final int size = width - 1;

        for (int x = 0; x < size; x++) {
            int c = b.getPixel(x, y);
            sumA += (c & 0xff000000) >> 24;
            sumR += (c & 0xff0000) >> 16;
            sumG += (c & 0xff00) >> 8;
            sumB += c & 0xff;
        }

        // Each channel sum is divided by the full width and shifted back into its ARGB position.
        return (sumA / width << 24) |
                (sumR / width << 16) |
                (sumG / width << 8) |
                (sumB / width);
    }

    // 返回去掉尾部空白后的结束位置
    public static int trimEndIndex(String su, int start, int end) {
        // The scan goes backward from end-1 and stops at the first character that is not
        // whitespace. Example: "ab  " with start 0 and end 4 returns 2, and a range that is all
        // whitespace returns start.
        for (int i122 = end - 1; i122 >= start; i122--) {
            // 制表、换行、换页、回车和空格算空白
            switch (su.charAt(i122)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    continue;
                default:
                    return i122 + 1;
            }
        }

        return start;
    }

    // 假设值：【角度值,分,秒】，方向为 H 或 j 时取负
    public static float parseDmsCoordinate(String cards, String deadline) {
        try {
            String coords[] = cards.split(",");

            String degree[] = coords[0].split("/");
            float degree1 = Float.parseFloat(degree[0].trim());
            float degree2 = Float.parseFloat(degree[1].trim());
            // Each part is a "numerator/denominator" rational. Degrees and minutes are cut down to
            // whole numbers, but seconds keep their fraction.
            int degrees = (int) (degree1 / degree2);

            degree = coords[1].split("/");
            degree1 = Float.parseFloat(degree[0].trim());
            degree2 = Float.parseFloat(degree[1].trim());
            int minutes = (int) (degree1 / degree2);

            degree = coords[2].split("/");
            degree1 = Float.parseFloat(degree[0].trim());
            degree2 = Float.parseFloat(degree[1].trim());
            float seconds = (float) (degree1 / degree2);

            // Example: "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26.
            float result = seconds / 3600 + ((float) minutes / 60) + degrees;

            if (deadline.equals("H") || deadline.equals("j")) {
                result = -result;
            }

            return result;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }
}
