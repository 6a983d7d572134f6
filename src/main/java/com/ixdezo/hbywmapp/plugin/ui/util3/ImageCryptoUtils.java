/*
 * Static helpers for images, text spans and cryptography: JPEG compression toward a byte budget,
 * sampled decoding and scaling, bottom-row color averaging and color darkening. It also offers
 * RC4, DES and MD5 encodings and null-safe equality checks. There are no fields, so each method
 * works only on its arguments. The bitmap helpers recycle the bitmap they are given.
 * desEncryptBase64 asks for the BC provider by name, so that provider must be registered or the
 * call throws NoSuchProviderException.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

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

public class ImageCryptoUtils {
    /**
     * Encodes as JPEG at quality 100, then lowers quality by 10 and re-encodes until the output
     * fits maxBytes or quality reaches 0. If quality 80 is the first to fit, two re-encodes (90,
     * then 80) follow the first. At quality 0 the result can still exceed maxBytes. The bitmap is
     * recycled in every non-null case, and a null bitmap returns null.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            while (quality > 0 && baos.toByteArray().length > maxBytes) {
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
     * Shifts every byte in place and returns the same array: a negative shift moves left by
     * -shift, any other value moves right. Right shifts sign-extend, so (byte) 0x80 >> 1 gives
     * 0xC0, and left shifts keep only the low 8 bits.
     */
    private static byte[] shiftBytes(byte[] data, int shift) {
        for (int i = 0; i < data.length; i++) {
            if (shift < 0) {
                data[i] = (byte) (data[i] << (-shift));
            } else {
                data[i] = (byte) (data[i] >> shift);
            }
        }
        return data;
    }

    private static void lockOnDoubleClass(int[] widths, Object[] thresholds, int action) {
        if (widths.length == 8) {
            synchronized (Double.class) {
            }
        } else if (widths.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static Bitmap decodeSampledBitmap(Intent data, int minWidth) {
        if (data.getData() == null) {
            return null;
        }
        String from = "";
        if (TextUtils.isEmpty("")) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only reads the image size; pixels are decoded by the second call with
        // inSampleSize set.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(from, options);
        options.inJustDecodeBounds = false;
        int sampleSize = 1;
        if (options.outWidth < minWidth) {
            Bitmap uncompressBmp = BitmapFactory.decodeFile(from);
            if (!(uncompressBmp == null || uncompressBmp.isRecycled())) {
                uncompressBmp.recycle();
            }
            return null;
        }
        // Integer division sets the sample factor; a 3000-pixel-wide landscape image gives 3000 /
        // 720 = 4.
        if (options.outWidth > options.outHeight && options.outWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (options.outWidth < options.outHeight && options.outHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(from, options);
    }

    /**
     * Same RC4 encryption as GeneralUtils.rc4EncryptToBytes: the UTF-8 key and text are used, mode
     * 1 encrypts, and any failure yields null.
     */
    public static byte[] rc4Encrypt(String psw, String plain) throws GeneralSecurityException, IOException {
        try {
            byte[] bp = plain.getBytes("UTF-8");
            Cipher cp = Cipher.getInstance("RC4");
            cp.init(1, new SecretKeySpec(psw.getBytes("UTF-8"), "RC4"));
            return cp.update(bp);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    /**
     * Text shorter than startPos + 10 is returned with no spans, and a startPos of -1 is treated
     * as 0. Otherwise the ten characters from startPos get seven adjacent ranges 2, 1, 2, 1, 2, 1
     * and 1 characters wide, with flag 33, which is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static SpannableString markSpans(String text, int startPos, Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString sp = new SpannableString(text);
        if (startPos == -1) {
            startPos = 0;
        }
        int endPos = startPos + 10;
        if (sp.length() >= endPos) {
            int pos2 = startPos + 2;
            sp.setSpan(spans.get(startPos), startPos, pos2, 33);
            int pos3 = startPos + 3;
            sp.setSpan(spans.get(startPos), pos2, pos3, 33);
            int pos5 = startPos + 5;
            sp.setSpan(spans.get(startPos), pos3, pos5, 33);
            int pos6 = startPos + 6;
            sp.setSpan(spans.get(startPos), pos5, pos6, 33);
            int pos8 = startPos + 8;
            sp.setSpan(spans.get(startPos), pos6, pos8, 33);
            int pos9 = startPos + 9;
            sp.setSpan(spans.get(startPos), pos8, pos9, 33);
            sp.setSpan(spans.get(startPos), pos9, endPos, 33);
        }
        return sp;
    }

    /**
     * Sums each ARGB channel separately over the bottom row, reading x from 0 to width - 2, then
     * divides each sum by width and repacks the channels as alpha, red, green, blue.
     */
    public static final int averageColor(Bitmap bmp) {
        int y = bmp.getHeight() - 1;
        int width = bmp.getWidth();
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int i = 0; i < width - 1; i++) {
            int pixel = bmp.getPixel(i, y);
            // The unsigned shift keeps the alpha byte positive even though the top bit of pixel is
            // the int's sign bit.
            alpha += (pixel & 0xff000000) >>> 24;
            red += (16711680 & pixel) >> 16;
            green += (65280 & pixel) >> 8;
            blue += (pixel & 255) >> 0;
        }
        return ((alpha / width) << 24) | (((red / width) << 16) | (((green / width) << 8) | (blue / width)));
    }

    /**
     * Uses Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, the reverse of the ==
     * comparison in GeneralUtils.doubleObjectsEqual.
     */
    public static boolean floatObjectsEqual(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else {
            if (b == null) {
                return false;
            }
            if (Float.compare(a.floatValue(), b.floatValue()) == 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Encrypts with DES in ECB mode and zero-byte padding from the BC provider, returning standard
     * Base64. DESKeySpec uses the first 8 bytes of the key's default-charset encoding and throws
     * InvalidKeyException if there are fewer. The text is encoded with the platform default
     * charset too, and mode 1 is encryption.
     */
    public static String desEncryptBase64(String text, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey securekey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
        byte[] input = text.getBytes();
        Cipher cp = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cp.init(1, securekey);
        return Base64.getEncoder().encodeToString(cp.doFinal(input));
    }

    public static boolean objectsEqual(Object a, Object b) {
        // When a is non-null the result depends on a's own equals implementation.
        return a == null ? b == null : a.equals(b);
    }

    private void putJsonValue(String jsonKey, Object jsonValue, JSONObject targetJo) throws JSONException {
        // A null key, value or target makes the call do nothing; a value that is not a JSONObject
        // is put under jsonKey.
        if (jsonKey != null && jsonValue != null && targetJo != null) {
            if (!(jsonValue instanceof JSONObject)) {
                targetJo.put(jsonKey, jsonValue);
                return;
            }
            Iterator<String> it = ((JSONObject) jsonValue).keys();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    // Darkens the color's RGB channels by the given alpha and returns it fully opaque.
    private static int blendColorAlpha(int frontColor, int alpha) {
        int frontAlpha = alpha;
        // Alpha 128 gives a factor of about 0.498, so a channel of 255 becomes 127 after rounding.
        float factor = 1.0f - frontAlpha / 255.0f;
        double red = ((frontColor >> 16) & 255) * factor;
        double green = ((frontColor >> 8) & 255) * factor;
        double blue = (frontColor & 255) * factor;
        return (int) (blue + 0.5d) | (int) (red + 0.5d) << 16 | 0xff000000 | (int) (green + 0.5d) << 8;
    }

    /**
     * Hashes the default-charset bytes of value with MD5 and returns 32 lowercase hex digits. The
     * padding loop turns a single-digit byte such as 0x0a into 0a.
     */
    public static final String md5Hex(String value) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(value.getBytes());
        byte[] m = md5.digest();
        StringBuilder buff = new StringBuilder();
        for (byte b : m) {
            String tmpStr = Integer.toHexString(b & 255);
            while (tmpStr.length() < 2) {
                tmpStr = "0" + tmpStr;
            }
            buff.append(tmpStr);
        }
        return buff.toString();
    }

    public static boolean isBalancedParens(String test) {
        // Empty input is rejected, and so is any string whose first character is not an opening
        // parenthesis.
        if (test.length() == 0) {
            return false;
        }
        int depth = 0;
        for (int pos = 0; pos < test.length(); pos++) {
            char curChar = test.charAt(pos);
            if (pos == 0) {
                if (curChar != '(') {
                    return false;
                }
            } else if (curChar != '(' && curChar == ')' && depth - 1 == 0 && pos != test.length() - 1) {
                return false;
            }
            depth++;
        }
        return depth == 0;
    }

    /**
     * Uses the same cover-scaling as GeneralUtils.scaleBitmapFit: the larger ratio wins, so a
     * 300x100 bitmap with w 150 and h 150 scales by 1.5 to 450x150. The source is recycled.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float w, float h) {
        if (bitmap == null) {
            return null;
        }
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleH = h / height;
        float scale = w / width;
        if (scaleH > scale) {
            scale = scaleH;
        }
        matrix.postScale(scale, scale);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBmp;
    }
}
