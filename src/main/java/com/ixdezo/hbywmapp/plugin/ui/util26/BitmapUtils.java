/*
 * Static helpers with no shared state, each working only on its own arguments: bitmap scaling,
 * JPEG compression down to a byte limit, sampled image decoding, whitespace scanning over a string
 * range, pairing array elements into a map, UTF-8 continuation-byte checks, RC4 and DES
 * encryption, reading a JSON array from a Parcel and a connectivity check. No call order is needed
 * between them. The scaling and compression methods recycle the Bitmap they are given once their
 * result exists, so the caller must not draw or reuse that bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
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

/**
 * Bitmap基础工具类
 */
public class BitmapUtils {

    /**
     * Returns the index of the first character in [startIndex, endIndex) that is not tab, newline,
     * form feed, carriage return or space, or endIndex if the whole range is whitespace. For
     * example, "  ab" with 0 and 4 gives 2. Indices outside the string make charAt throw.
     */
    public static int skipWhitespace(String input, int startIndex, int endIndex) {
        for (int n = startIndex; n < endIndex; n++) {
            int ch = input.charAt(n);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return n;
            }
        }
        return endIndex;
    }

    /**
     * 解析分数，如1/25
     */
    public double parseFraction(String sourceText, double fallback) {
        String strVal = this.toString();
        if (strVal == null) {
            return fallback;
        }

        double ret = fallback;
        try {
            // The split is at the first '/'. For example, "1/25" gives numerator "1" and
            // denominator "25", so the result is 0.04.
            int sepLoc = strVal.indexOf("/");
            if (sepLoc == -1) {
                return fallback;
            }

            // The denominator is parsed first, so a zero denominator returns fallback before the
            // numerator text is ever checked.
            double denom = Double.parseDouble(strVal.substring(sepLoc + 1));
            // A zero denominator returns fallback instead of giving Infinity or NaN.
            if (denom == 0.0) {
                return fallback;
            }

            double numer = Double.parseDouble(strVal.substring(0, sepLoc));
            ret = numer / denom;
        } catch (NumberFormatException e) {
            return fallback;
        }
        return ret;
    }

    /**
     * 数组转Map，偶数位为键，奇数位为值
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] object) {
        // Empty or odd-length input gives an empty immutable map, so a trailing key with no value
        // never yields a partial result. A null array throws at length.
        int len = object.length;
        if (len == 0) {
            return Collections.emptyMap();
        } else if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        // The initial capacity is len*2/3+1. For example, 6 elements (3 pairs) give capacity 5.
        Map<Object, Object> resultMap = new HashMap<>(len * 2 / 3 + 1);
        Object k = null;
        // An even index holds a key and the next odd index holds its value. For example,
        // {"a",1,"b",2} gives {a=1, b=2}. A repeated key keeps its last value.
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    k = object[i];
                } else {
                    resultMap.put(k, object[i]);
                }
            } catch (Throwable ignored) {
            }
        }
        return resultMap;
    }

    /**
     * 缩放图片
     */
    public static Bitmap scaleBitmapWidth(Bitmap bitmap, int nWidth) {
        if (bitmap == null) return null;
        int oldWidth = bitmap.getWidth(), oldHeight = bitmap.getHeight();
        // One factor on both axes keeps the aspect ratio. For example, 1000x500 scaled to width
        // 500 gives a factor of 0.5 and a 500x250 result.
        float scaleRate = (float) nWidth / (float) oldWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleRate, scaleRate);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
        // The source is recycled after the copy, so the caller's bitmap can no longer be used.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Darkens a colour toward black: each RGB channel is multiplied by 1 - alpha/255 and rounded,
     * and the result is always fully opaque. For example, 0xFF8040 with alpha 128 uses a factor of
     * about 0.498, giving channels 127, 64 and 32, which is 0xFF7F4020. The input's own alpha byte
     * is dropped.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        float alphaPercent = 1f - (float) alpha / 255f;
        double red = ((color >> 16) & 0xFF) * alphaPercent,
                green = ((color >> 8) & 0xFF) * alphaPercent,
                blue = (color & 0xFF) * alphaPercent;
        return (0xFF << 24) | ((int) (red + 0.5) << 16) | ((int) (green + 0.5) << 8) | (int) (blue + 0.5);
    }

    /**
     * UTF-8编码匹配
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer inputBuffer, int remaining) {
        // Counting starts at 1 because the lead byte has already been consumed. Each byte read
        // must match 10xxxxxx. A failing byte gives a malformed length of the lead byte plus the
        // valid continuations before it. Each get advances the buffer, including past the failing
        // byte.
        int byteIndex = 1;
        while (byteIndex < remaining) {
            int nextByte = inputBuffer.get();
            if ((nextByte & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(byteIndex);
            }
            byteIndex += 1;
        }
        // When every continuation byte matches, the result is still malformed, with the full
        // remaining length.
        return CoderResult.malformedForLength(remaining);
    }

    /**
     * 字节拼接
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        // Returns b1 followed by b2. For example, {1,2} and {3} give {1,2,3}. A null argument
        // throws NullPointerException.
        byte[] b3 = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, b3, 0, b1.length);
        System.arraycopy(b2, 0, b3, b1.length, b2.length);
        return b3;
    }

    /**
     * rc4加密
     */
    public static byte[] rc4Encrypt(String pwd, String content) throws GeneralSecurityException, IOException {
        byte[] result = null;
        try {
            // Content and key are both taken as UTF-8 bytes. A new Cipher is built on each call,
            // so the RC4 keystream restarts each time and the same pwd always gives the same
            // keystream.
            final byte[] dataBytes = content.getBytes("UTF-8");
            final Cipher cipher = Cipher.getInstance("RC4");
            final Key secretKey = new SecretKeySpec(pwd.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // For this stream cipher, update returns ciphertext of the same length as the input.
            result = cipher.update(dataBytes);
        } catch (Throwable e) {
            e.getMessage();
        }
        return result;
    }

    /**
     * 逐步降低质量压缩bitmap，直到不超过指定大小
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Quality starts at 100 and drops by 10 while the output exceeds maxSize. That is at
            // most 11 encodings, and at quality 0 the output may still be larger than maxSize.
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            while (quality > 0 && outputStream.toByteArray().length > maxSize) {
                // The reset clears the previous attempt, so each length check measures only one
                // encoding.
                outputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return outputStream.toByteArray();
        }
        return null;
    }

    /**
     * 获取json数组
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        // Reads the next string from the Parcel, so the read must come in the same position as it
        // was written. An empty or null string, or invalid JSON, returns null.
        String version = parcel.readString();
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        try {
            return new JSONArray(version);
        } catch (JSONException ignored) {
        }
        return null;
    }

    /**
     * 按尺寸采样解码所选图片
     */
    public static Bitmap decodeSampledBitmap(Intent data, int qualityConstantDef) {
        final Uri selectedImage = data.getData();
        if (selectedImage == null) {
            return null;
        }
        String picturePath = "";
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int realWidth = options.outWidth, realHeight = options.outHeight;
        // An image narrower than qualityConstantDef returns null.
        if (realWidth < qualityConstantDef) {
            bitmap = BitmapFactory.decodeFile(picturePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // Landscape images wider than 720 and portrait images taller than 1280 are sampled by the
        // integer ratio; other sizes and square images use 1. For example, 3000x2000 gives
        // 3000/720 = 4.
        if (realWidth > realHeight && realWidth > 720) {
            options.inSampleSize = options.outWidth / 720;
        } else if (realWidth < realHeight && realHeight > 1280) {
            options.inSampleSize = options.outHeight / 1280;
        } else {
            options.inSampleSize = 1;
        }
        options.inSampleSize = options.inSampleSize <= 0 ? 1 : options.inSampleSize;
        return BitmapFactory.decodeFile(picturePath, options);
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context reports the network as available.
        if (context == null) return true;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infos = manager.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo ni : infos) {
                    // Returns true as soon as any network is both available and connected.
                    // Exceptions from the system service fall through to false.
                    if (ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * json对象整合
     */
    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {
        try {
            JSONObject resultJson = new JSONObject();
            for (JSONObject temp : new JSONObject[]{jsonObject1, jsonObject2}) {
                if (temp != null) {
                    for (Iterator<String> iter = temp.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                    }
                }
            }
            return resultJson;
        } catch (Exception e) {
            //json异常
        }
        return null;
    }

    /**
     * 返回末尾最后一个非空白字符之后的位置
     */
    public static int lastNonWhitespace(String sourceText, int start, int end) {
        // Scans backward from end-1 down to start and returns the position just after the last
        // non-whitespace character, or start if the range is all whitespace. For example, "ab  "
        // with 0 and 4 gives 2. Together with skipWhitespace it gives the bounds of a trimmed
        // range without creating a substring.
        for (int n = end - 1; n >= start; n--) {
            int ch = sourceText.charAt(n);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return n + 1;
            }
        }
        return start;
    }

    /**
     * Two nulls are equal and a single null is unequal. Primitive == makes NaN unequal to itself
     * and 0.0 equal to -0.0, unlike Double.equals.
     */
    public static boolean equalDoubles(Double value1, Double value2) {
        if (value1 == null)
            return value2 == null;
        else if (value2 == null)
            return false;
        return value1.doubleValue() == value2.doubleValue();
    }

    /**
     * Parses "name={value};..." segments into a map: the name is the text before the first "={"
     * and the value runs to the segment's last '}'. For example, "a={1};b={2}" gives a=1 and b=2.
     * A segment without "={" or '}' throws inside the try and is skipped.
     */
    private static Map<String, String> parseKeyValueBlocks(String content) {
        String[] params = content.split(";");
        Map<String, String> keyMap = new HashMap<>();
        for (String param : params) {
            try {
                String name = param.substring(0, param.indexOf("={"));
                String nameS = name + "={";
                String value = param.substring(param.indexOf(nameS) + nameS.length(), param.lastIndexOf("}"));
                keyMap.put(name, value);
            } catch (Exception e) {
            }
        }
        return keyMap;
    }


    /**
     * DES加密
     */
    public static String desEncrypt(String message, String secretKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException,
            InvalidKeyException, NoSuchProviderException,
            NoSuchPaddingException, IllegalBlockSizeException,
            BadPaddingException {
        // The key bytes come from the platform default charset. DESKeySpec uses the first 8 bytes
        // and throws InvalidKeyException if there are fewer than 8.
        DESKeySpec keySpec = new DESKeySpec(secretKey.getBytes());
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey key = factory.generateSecret(keySpec);
        byte[] src = message.getBytes();
        // Needs a registered "BC" provider, otherwise it throws NoSuchProviderException. ECB with
        // zero-byte padding fills the message out to a multiple of 8 bytes with zeros.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] result = cipher.doFinal(src);
        // The ciphertext is returned as standard Base64 text.
        return Base64.getEncoder().encodeToString(result);
    }
}
