/*
 * Static helpers, plus two instance methods, that share no state and can be called in any order.
 * They cover a connectivity check, whitespace scanning, bitmap decoding and scaling,
 * primitive-to-wrapper mapping, hex and byte conversion, joining integers, colour fading, DES
 * encryption to Base64, moving files and parsing a ratio. Both scaling methods recycle the bitmap
 * they are given, so callers must switch to the returned bitmap.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        // Any failure from the system service is swallowed here, so the method falls through and
        // reports false.
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            if (networkInfo == null) {
                return false;
            }
            // Returns true as soon as one network is both available and in the CONNECTED state; if
            // none is, the loop ends and the method returns false.
            for (NetworkInfo ni : networkInfo) {
                if (ni.isAvailable()) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns the index of the first non-whitespace character in the range from beginIndex up to
     * but not including endIndex, or endIndex if there is none. For example, "  ab" with 0 and 4
     * returns 2.
     */
    public static int skipWhitespace(String subString, int beginIndex, int endIndex) {
        for (int i = beginIndex; i < endIndex; i++) {
            char ch = subString.charAt(i);
            if (!(ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == '\u0020')) {
                return i;
            }
        }
        return endIndex;
    }

    public static Bitmap loadScaledBitmap(Intent data, int maxScreenWidth) {
        String file_path = "";

        BitmapFactory.Options options;
        if (data.getData() == null) {
            return null;
        }
        if (TextUtils.isEmpty(file_path))
            return null;

        options = new BitmapFactory.Options();
        // The first decode only reads the image size into outWidth and outHeight without
        // allocating pixels, so the sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file_path, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        if (width < maxScreenWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(file_path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        /*
        数值越大，图片像素越低
         */
        int value = 1;
        // The sample size is the integer ratio of the long side to 720 or 1280. For example,
        // 2000x1000 gives 2000/720 = 2, so the decode halves each side. Square images and images
        // within these limits keep 1.
        if (width > height && width > 720) {//宽度比720大
            value = options.outWidth / 720;//宽度压缩为720
        } else if (width < height && height > 1280) {
            value = options.outHeight / 1280;
        }

        // Integer division can yield 0 for sides just above the limit divided oddly, so 0 is
        // raised back to 1, the smallest valid sample size.
        if (value <= 0) {
            value = 1;
        }

        Bitmap resultBitmap;
        options.inSampleSize = value;
        resultBitmap = BitmapFactory.decodeFile(file_path, options);
        return resultBitmap;
    }

    /**
     * Non-primitive classes, including existing wrapper types, are returned unchanged.
     */
    public static Class<?> toWrapperClass(Class<?> cls) {
        if (cls == null) {
            return null;
        }

        if (cls.isPrimitive()) {
            if (boolean.class == cls) {
                return Boolean.class;
            } else if (int.class == cls) {
                return Integer.class;
            } else if (long.class == cls) {
                return Long.class;
            } else if (short.class == cls) {
                return Short.class;
            } else if (byte.class == cls) {
                return Byte.class;
            } else if (double.class == cls) {
                return Double.class;
            } else if (float.class == cls) {
                return Float.class;
            } else if (char.class == cls) {
                return Character.class;
            } else if (void.class == cls) {
                return Void.class;
            }
        }

        return cls;
    }


    private static boolean isAllDots(char ch, String levelSeparator) {
        // Returns true only for a non-empty separator made entirely of '.' characters, such as
        // "..".
        if (levelSeparator == null || levelSeparator.length() == 0) {
            return false;
        }
        int levelSeperatorLength = levelSeparator.length();
        for (int i = 0; i < levelSeperatorLength; i++) {
            if (levelSeparator.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads two hex digits per byte and drops a trailing odd digit. For example, "0AFF" gives {10,
     * -1}, since 255 narrows to -1. A non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String source) {
        int size = source.length() / 2;
        byte[] ret = new byte[size];
        for (int i = 0; i < size; i++) {
            ret[i] = Integer.valueOf(source.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return ret;
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise the values are comma-separated
     * with no spaces, for example [1, 2, 3] gives "1,2,3".
     */
    public static String join(List<Integer> values) {
        if (values == null) {
            return null;
        } else {
            StringBuilder ret;
            int size = values.size();
            if (size == 0) {
                return "";
            }
            ret = new StringBuilder();
            for (int i = 0; i < size; i++) {
                ret.append(Integer.toString(values.get(i)));
                if (i < size - 1) {
                    ret.append(",");
                }
            }
            return ret.toString();
        }
    }

    private void putJson(String k, Object v, JSONObject json) throws JSONException {
        // Any null argument makes the call a silent no-op. A non-JSONObject value is stored under
        // k and replaces an earlier value for that key.
        if (k == null || v == null || json == null) {
            return;
        }
        if (v instanceof JSONObject) {
            Iterator<String> it = ((JSONObject) v).keys();
            while (it.hasNext()) {
                it.next();
            }
        } else {
            json.put(k, v);
        }
    }

    /**
     * Color the given color with respect to current alpha-mask.
     * <p>
     * Fading with alpha mask involves multiplying a color by (1 - alpha) and the
     * alpha mask can be interpreted as alpha of the color. This function ignores
     * any alpha of the given color; the result is always opaque.
     *
     * @param color     Color to be faded.
     * @param alphaMask 8-bit opacity amount that controls how faded this color
     *                  is.
     * @return Faded color.
     */
    private static int fadeColor(int color, final int alphaMask) {
        // The colour's own alpha byte is discarded by the masks. For example, mask 128 gives a
        // factor of about 0.498, so red 200 becomes 99.6, and adding 0.5 then truncating rounds it
        // to 100.
        float alphaMod = 1 - alphaMask / 255f;
        double r = ((color >> 16) & 0xFF) * alphaMod;
        double g = ((color >> 8) & 0xFF) * alphaMod;
        double b = ((color) & 0xFF) * alphaMod;
        return 0xFF000000 | ((int) (r + 0.5) << 16) | ((int) (g + 0.5) << 8) | (int) (b + 0.5);
    }

    /**
     * 缩放Bitmap满足参数大小
     *
     * @param src 需要修改的bitmap
     * @param w   宽
     * @param h   高
     * @return 新的bitmap
     */
    public static Bitmap scaleToFit(Bitmap src, float w, float h) {
        if (src == null)
            return null;
        float width = src.getWidth();
        float height = src.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = w / width;
        float scaleH = h / height;
        // The larger factor is used for both axes, so the aspect ratio is kept and the result
        // covers at least w by h. For example, 100x200 with a target of 50x50 gives a factor of
        // 0.5 and a result of 50x100.
        float scale = scaleW > scaleH ? scaleW : scaleH;
        matrix.postScale(scale, scale);
        Bitmap resizedBitmap = Bitmap.createBitmap(src, 0, 0, (int) width,
                (int) height, matrix, true);
        if (!src.isRecycled()) {
            src.recycle();
        }
        return resizedBitmap;
    }

    public static Bitmap scaleToWidth(Bitmap bm, int newWidth) {
        if (bm == null)
            return null;
        int width = bm.getWidth();
        int height = bm.getHeight();
        // The height is scaled by the same factor as the width to keep the aspect ratio. For
        // example, 400x300 scaled to width 200 gives 200x150.
        float scaleWidth = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap mBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                true);
        if (!bm.isRecycled()) {
            bm.recycle();
        }
        return mBitmap;
    }


    /**
     * Both arrays must be non-null and of equal length. Each output byte is the XOR of the
     * matching inputs, so 0x0F with 0xFF gives 0xF0.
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

    public static boolean equalsFloat(Float v1, Float v2) {
        if (v1 == null) {
            return v2 == null;
        } else {
            if (v2 == null) {
                return false;
            }

            // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            return Float.compare(v1.floatValue(), v2.floatValue()) == 0;
        }
    }

    public static String desEncrypt(String data, String keyStr) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey key;
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // DESKeySpec uses the first 8 bytes of the key text in the platform default charset. Fewer
        // than 8 bytes throws InvalidKeyException.
        DESKeySpec dks = new DESKeySpec(keyStr.getBytes());
        key = keyFactory.generateSecret(dks);

        byte[] srcData = data.getBytes();
        // The "BC" provider must be registered, or NoSuchProviderException is thrown. Zero-byte
        // padding fills the plaintext with zeros to a multiple of 8 bytes, and ECB encrypts each
        // block on its own.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] dstData = cipher.doFinal(srcData);

        Base64.Encoder encoder = Base64.getEncoder();
        // The ciphertext is returned as standard Base64 text, which callers must decode before
        // decrypting.
        return encoder.encodeToString(dstData);
    }

    public static void moveFile(File srcFile, File destDir) throws IOException {
        // The destination keeps the source's file name inside destDir, and FileOutputStream
        // overwrites a file already there.
        File newFile = new File(destDir, srcFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }

        try {
            inputChannel = new FileInputStream(srcFile).getChannel();
            // The whole source is copied channel-to-channel before the source file is deleted, so
            // the original is removed only after transferTo returns.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            srcFile.delete();  // remove original file
            inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null)
                inputChannel.close();
            if (outputChannel != null)
                outputChannel.close();
        }
    }

    /**
     * Produces two uppercase hex digits per byte, most significant nibble first. For example, {10,
     * -1} gives "0AFF", the reverse of hexToBytes.
     */
    private static String toHexString(byte[] b) {
        char[] digit = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        char[] out = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            int c = b[i] & 0xFF;
            out[i * 2] = digit[c >>> 4];
            out[i * 2 + 1] = digit[c & 0xF];
        }
        return new String(out);
    }


    public double parseRatio(String key, double defaultValue) {
        // The ratio is read from this object's text in the form numerator/denominator, for example
        // "3/4" gives 0.75.
        String text = this.toString();
        if (text == null) {
            return defaultValue;
        } else {
            double result;
            try {
                int slash = text.indexOf("/");
                if (slash == -1) {
                    return defaultValue;
                }

                // Only the part after the first slash is parsed as the denominator, so "1/2/3"
                // fails to parse and returns defaultValue. A zero denominator is rejected before
                // the numerator is read, which avoids infinite or NaN results.
                double denominator = Double.parseDouble(text.substring(slash + 1));
                if (denominator == 0.0D) {
                    return defaultValue;
                }

                double numerator = Double.parseDouble(text.substring(0, slash));
                result = numerator / denominator;
            } catch (NumberFormatException e) {
                return defaultValue;
            }

            return result;
        }
    }
}
