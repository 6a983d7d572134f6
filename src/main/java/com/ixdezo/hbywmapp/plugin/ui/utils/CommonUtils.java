/*
 * Collects standalone Android and Java helpers: bitmap decoding, scaling, compression and colour
 * averaging or darkening; byte-array work such as hex conversion, XOR, shifting, concatenation,
 * Base64, RC4, DES and MD5; JSON, Parcel and Cursor conversion; reflective method lookup and
 * invocation; degree-minute-second coordinate parsing; and a connectivity check. The class has no
 * fields and its methods do not call one another, so each call works only on its arguments, or on
 * this object's own toString() for the fraction parsers. Several bitmap helpers recycle the bitmap
 * they are given, and the byte shifters change their array in place, so callers must treat those
 * inputs as consumed or modified afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils;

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
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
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

/**
 * Holds static helpers plus a few instance helpers, and declares no fields, so no call depends on
 * the order of earlier calls or on shared state.
 */
public class CommonUtils {

    /**
     * Converts a "degrees,minutes,seconds" string, each part written as numerator/denominator,
     * into decimal degrees. Degrees and minutes are truncated to whole numbers before combining,
     * while seconds keep their fraction. Example: "22/1,30/1,3600/100" gives 22 + 30/60 + 36/3600
     * = 22.51. Any RuntimeException, such as a missing part, a missing '/' or a non-numeric field,
     * makes the method return 0.
     */
    public static float parseDmsToDecimal(String dms, String ref) {
        try {
            String[] parts = dms.split(",");
            String[] degParts = parts[0].split("/");
            int deg = (int) (Float.parseFloat(degParts[0].trim()) / Float.parseFloat(degParts[1].trim()));
            String[] minParts = parts[1].split("/");
            String[] secParts = parts[2].split("/");
            float min = (int) (Float.parseFloat(minParts[0].trim()) / Float.parseFloat(minParts[1].trim()));
            float sec = Float.parseFloat(secParts[0].trim()) / Float.parseFloat(secParts[1].trim());
            float decimal = sec / 3600.0f + min / 60.0f + deg;
            return (ref.equals('H') || ref.equals('j')) ? -decimal : decimal;
        } catch (RuntimeException unused) {
            return 0.0f;
        }
    }

    // Tries System's public methods, then its declared methods; the superclass is never searched
    private Method findMethodInHierarchy(String str, Class<?>[] clsArr) throws NoSuchMethodException {
        Class[] clsArr2 = {System.class};
        for (int i = 0; i < 1; i++) {
            Class<?> cls = clsArr2[i];
            try {
                return System.class.getMethod(str, clsArr);
            } catch (NoSuchMethodException unused) {
                try {
                    return cls.getDeclaredMethod(str, clsArr);
                } catch (NoSuchMethodException unused2) {
                    cls = cls.getSuperclass();
                    if (cls == null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
        throw new NoSuchMethodException();
    }

    /**
     * Creates a new JSONObject and walks the keys of each non-null argument without copying any of
     * them into it, so the object returned is empty. Null arguments are skipped, and null is
     * returned only if an exception is thrown while iterating.
     */
    public static JSONObject mergeJsonObjects(JSONObject jsonObj1, JSONObject jsonObj2) {
        try {
            JSONObject response = new JSONObject();

            JSONObject[] jObjs = new JSONObject[]{jsonObj1, jsonObj2};
            for (JSONObject jObjsTemp : jObjs) {
                if (jObjsTemp != null) {
                    for (Iterator<String> itr = jObjsTemp.keys(); itr.hasNext(); ) {
                        itr.next();
                    }
                }
            }

            return response;

        } catch (Exception e) {

            return null;
        }
    }

    /**
     * Averages each ARGB channel along the bottom row of the bitmap. Channel sums are divided by
     * the full width using integer division, and the four averages are packed back into one ARGB
     * int in the order alpha, red, green, blue.
     */
    public static final int averageBottomRowColor(Bitmap source) {
        int row = source.getHeight() - 1;
        int width = source.getWidth();
        int lastColumn = width - 1;
        int alphaSum = 0;
        int redSum = 0;
        int greenSum = 0;
        int blueSum = 0;
        for (int x = 0; x < lastColumn; x++) {
            int pixel = source.getPixel(x, row);
            alphaSum += (~0xffffff & pixel) >> 24;
            redSum += (0xff0000 & pixel) >> 16;
            greenSum += (0xff00 & pixel) >> 8;
            blueSum += pixel & 0xff;
        }
        return alphaSum / width << 24 | redSum / width << 16 | greenSum / width << 8 | blueSum / width;
    }

    /**
     * Parses this object's own toString() as numerator/denominator text, not the str argument. It
     * returns value for null text, a missing '/', a zero denominator or a NumberFormatException.
     * Example: "25/2" gives 12.5, and "3/0" returns value.
     */
    public double parseFraction(String str, double value) {
        try {
            String stringValue = toString();
            if (stringValue == null) {
                return value;
            }
            int indexOf = stringValue.indexOf("/");
            if (indexOf == -1) {
                return value;
            }
            double parseDouble = Double.parseDouble(stringValue.substring(indexOf + 1));
            // The denominator is checked before the numerator is parsed, so a zero divisor returns
            // the default and never reaches the division.
            if (parseDouble == 0.0d) {
                return value;
            }
            return Double.parseDouble(stringValue.substring(0, indexOf)) / parseDouble;
        } catch (NumberFormatException unused) {
            return value;
        }
    }

    /**
     * Splits on ';'. For each segment it takes the key before the first "={" and the value between
     * that marker and the segment's last '}'. A segment lacking either marker throws inside the
     * loop and is skipped, and a repeated key keeps the later value. Example: "a={1};b={x}" yields
     * a→1 and b→x.
     */
    private static Map<String, String> parseBracedSections(String requestBody) {
        String[] split = requestBody.split(";");
        Map<String, String> hashMap = new HashMap<>();
        for (String str2 : split) {
            try {
                String substring = str2.substring(0, str2.indexOf("={"));
                String str3 = substring + "={";
                String value = str2.substring(str2.indexOf(str3) + str3.length(), str2.lastIndexOf("}"));
                hashMap.put(substring, value);
            } catch (Exception unused) {
            }
        }
        return hashMap;
    }

    /**
     * Encrypts the UTF-8 bytes of value with RC4, keyed by the UTF-8 bytes of key. A new Cipher is
     * created for each call, so the keystream restarts for every value. RC4 is a stream cipher, so
     * update produces the encrypted bytes with no doFinal step. Any failure, including a null
     * argument or a key length the provider rejects, is caught and null is returned.
     */
    public static byte[] rc4Encrypt(String key, String value) throws GeneralSecurityException, IOException {
        try {
            byte[] valueBytes = value.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            return cipher.update(valueBytes);
        } catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }


    /**
     * Scales each RGB channel of color by 1 - alpha/255 and returns the result fully opaque.
     * Example: color 0x8040C0 with alpha 51 gives factor 0.8, so red 128→102, green 64→51, blue
     * 192→153.6→154, and the result is 0xFF66339A.
     */
    private static int blendColorWithAlpha(int color, int alpha) {
        float factor = 1.0f - ((float) alpha / 255.0f);
        float red = (float) ((color >> 16) & 255) * factor;
        float green = (float) ((color >> 8) & 255) * factor;
        float blue = (float) (color & 255) * factor;
        // Each channel is rounded by adding 0.5 before truncation. The input alpha byte is
        // discarded and replaced with 0xFF.
        return (int) (blue + 0.5d) | (((int) (((double) red) + 0.5d)) << 16) | 0xff000000 | (((int) (((double) green) + 0.5d)) << 8);
    }

    /**
     * Shifts every byte of data in place and returns the same array. A negative shift moves bits
     * left and keeps the low 8 bits. A positive shift is arithmetic, so the sign bit is copied.
     * Example with 0x81: shift 1 gives 0xC0, and shift -1 gives 0x02.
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

    /**
     * An empty string returns false, and so does any string whose first character is not '('.
     */
    public static boolean isBalancedParentheses(String str) {
        if (str.length() == 0) {
            return false;
        }
        int i = 0;
        for (int i2 = 0; i2 < str.length(); i2++) {
            char charAt = str.charAt(i2);
            if (i2 == 0) {
                if (charAt != '(') {
                    return false;
                }
            } else if (charAt != '(' && charAt == ')' && i - 1 == 0 && i2 != str.length() - 1) {
                return false;
            }
            i++;
        }
        if (i == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns a new array holding the pairwise XOR of the two inputs, leaving both inputs
     * unchanged. Null throws NullPointerException and unequal lengths throw
     * IllegalArgumentException. XOR-ing the result with either input gives back the other input.
     */
    private static byte[] xorBytes(byte[] bk, byte[] b2) {
        if (bk == null || b2 == null) {
            throw new NullPointerException("");
        } else if (bk.length != b2.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] b3 = new byte[bk.length];
            for (int i = 0; i < bk.length; i++) {
                b3[i] = (byte) (bk[i] ^ b2[i]);
            }
            return b3;
        }
    }

    /**
     * Null-safe comparison: two nulls are equal and a single null is not. Values compare with
     * primitive ==, so NaN never equals NaN while 0.0 equals -0.0.
     */
    public static boolean equalDoubles(Double b1, Double b2) {
        if (b1 == null) {
            return b2 == null;
        } else {
            return b2 != null && b1.doubleValue() == b2.doubleValue();
        }
    }

    /**
     * Does nothing when any argument is null. A value that is not a JSONObject is stored under
     * key, replacing any existing entry. A JSONObject value only has its keys walked, and nothing
     * is stored for it.
     */
    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key == null || value == null || jsonObject == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            jsonObject.put(key, value);
            return;
        }
        Iterator<String> itr = ((JSONObject) value).keys();
        while (itr.hasNext()) {
            itr.next();
        }
    }

    /**
     * Trims characters that the lookup table marks negative at both ends. It then derives the
     * output length from the trimmed character count, less padding and line breaks. Full
     * 4-character groups are decoded into 3 bytes each, and the one or two trailing bytes come
     * from the tail step. Empty text returns an empty array.
     */
    public static byte[] base64Decode(String text) {
        int length = text.length();
        int bits = 0;
        int[] base64Decode = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // Skip characters outside the alphabet at both ends
        for (start = 0; start < end && base64Decode[text.charAt(start) & 255] < 0; start++) {
        }
        for (; end > 0 && base64Decode[text.charAt(end) & 255] < 0; end--) {
        }
        // A trailing "=" or "==" means one or two fewer output bytes than the character count
        // alone would give.
        int pad;
        if (text.charAt(end) == '=') {
            pad = text.charAt(end - 1) == '=' ? 2 : 1;
        } else {
            pad = 0;
        }
        int charCount = end - start + 1;
        int separators;
        // When the text is longer than 76 characters and character 76 is '\r', the input is
        // treated as wrapped in 78-character lines with CRLF breaks. Two separator characters are
        // counted per full line, so 156 trimmed characters give 2 lines and 4 separators.
        if (length > 76) {
            separators = (text.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        // Each character carries 6 bits. For example, 8 characters ending in a single '=' give
        // (8*6 >> 3) - 1 = 5 bytes.
        int dataLength = (((charCount - separators) * 6) >> 3) - pad;
        byte[] segment = new byte[dataLength];
        // Only whole 3-byte groups go through the main loop. With 5 output bytes, fullLength is 3
        // and the remaining 2 bytes are produced by the tail step.
        int fullLength = dataLength / 3 * 3;
        int out = 0;
        int lineGroups = 0;
        while (out < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int group = base64Decode[text.charAt(fourth)] << 18 | base64Decode[text.charAt(start)] << 12
                    | base64Decode[text.charAt(second)] << 6 | base64Decode[text.charAt(third)];
            segment[out++] = (byte) (group >> 16);
            segment[out++] = (byte) (group >> 8);
            segment[out++] = (byte) group;
            // On wrapped input, after 19 groups (76 characters) the read index skips the two
            // line-break characters and the group counter restarts.
            if (separators > 0 && ++lineGroups == 19) {
                fourth += 2;
                start = fourth;
                lineGroups = 0;
            } else {
                start = fourth;
            }
        }
        // The leftover characters up to end - pad are packed 6 bits each, starting at bit 18 and
        // moving down. Bytes are then taken from bit 16 downward, one for each output byte still
        // missing.
        if (out < dataLength) {
            int shiftIndex = 0;
            for (; start <= end - pad; start++) {
                bits |= base64Decode[text.charAt(start)] << 18 - shiftIndex * 6;
                shiftIndex++;
            }
            int shift = 16;
            for (; out < dataLength; out++) {
                segment[out] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return segment;

    }

    /**
     * Calls a method declared directly on the target object's class, including private ones, and
     * returns its result. A null target returns null before the arguments are examined.
     */
    public static Object invokeDeclaredMethod(Object timer, String concurrentHashMap, Object[] schedulerPrefs) throws NoSuchMethodException {
        if (timer == null) {
            return null;
        } else {
            // Parameter types are the runtime classes of the arguments. A method declared with
            // primitive, interface or superclass parameter types is therefore not matched, and
            // getDeclaredMethod throws NoSuchMethodException to the caller. A null argument throws
            // NullPointerException here.
            Class[] clsArr = new Class[schedulerPrefs.length];
            for (int i = 0; i < clsArr.length; i++) {
                clsArr[i] = schedulerPrefs[i].getClass();
            }
            try {
                // Only the object's own class is searched, not its superclasses. setAccessible
                // lets non-public methods be invoked.
                Method declaredMethod = timer.getClass().getDeclaredMethod(concurrentHashMap, clsArr);
                if (declaredMethod != null) {
                    declaredMethod.setAccessible(true);
                    return declaredMethod.invoke(timer, schedulerPrefs);
                }
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
                // An exception thrown inside the invoked method is unwrapped from
                // InvocationTargetException and rethrown inside a RuntimeException.
                throw new RuntimeException(e3.getTargetException());
            }
            // Reached after an IllegalAccessException, which is swallowed, so that case returns
            // null just like a void method would.
            return null;
        }
    }

    /**
     * Builds a map from an array of alternating keys and values: even indexes are keys and odd
     * indexes are their values. An empty or odd-length array returns the immutable
     * Collections.emptyMap(), so callers must not add to that result. A repeated key keeps its
     * last value.
     */
    public static <K extends Object, V> Map<Object, Object> toMap(final Object[] list) {
        final int size = list.length;
        if (size == 0) { // special case
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity is size*2/3 + 1. For example, 6 elements give capacity 5 for 3 entries.
        final HashMap<Object, Object> ret = new HashMap<Object, Object>(size * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < size; ++i) {
            try {
                if (i % 2 == 0) {
                    key = list[i];
                } else {
                    ret.put(key, list[i]);
                }

            } catch (Throwable t) {
            }
        }
        return ret;
    }

    /**
     * Scales both axes by newWidth / source width, which keeps the aspect ratio. Example:
     * 1080x1920 scaled to width 540 gives ratio 0.5 and a 540x960 result. The source is recycled
     * once the new bitmap exists, so the caller must not draw or reuse it. Null input returns
     * null.
     */
    public static Bitmap scaleBitmapToWidth(final Bitmap bmp, int newWidth) {
        if (bmp == null) {
            return null;
        }

        final float srcWidth = bmp.getWidth();
        final float srcHeight = bmp.getHeight();
        final float myWidth = newWidth;
        final float ratio = myWidth / srcWidth;
        final Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        final Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, (int) srcWidth,
                (int) srcHeight, matrix, true);
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return resizedBitmap;

    }
    

    /**
     * Writes two uppercase hex digits per byte, high nibble first. The byte is masked with 0xFF so
     * negative values index the table correctly. Example: {0x0F, (byte) 0xA0} gives "0FA0".
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] HEX = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F' };
        char[] hexchars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int j = bytes[i] & 0xFF;
            int k = i * 2;
            hexchars[k] = HEX[j >>> 4];
            hexchars[(k + 1)] = HEX[(j & 0xF)];
        }
        return new String(hexchars);
    }

    /**
     * Shifts each byte of input in place and returns that same array. A negative shift moves bits
     * left and drops the overflow, and a positive shift moves them right with sign extension.
     */
    private static byte[] shiftBytes_p2(byte[] input, int shift) {
        int len = input.length;

        for(int i = 0; i < len; ++i) {
            if (shift < 0) {
                input[i] = (byte)(input[i] << -shift);
            } else {
                input[i] = (byte)(input[i] >> shift);
            }
        }

        return input;
    }

    // 按比例缩放图片
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth) {
        if (origin == null) {
            return null;
        }
        // The ratio comes from the width alone and is applied to both axes, so 800x600 scaled to
        // 400 gives 0.5 and a 400x300 result. origin is recycled afterwards and is no longer
        // usable by the caller.
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);// 使用后乘
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike primitive
     * ==. Two nulls are equal, and a single null is not.
     */
    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        return f2 != null && Float.compare(f1, f2) == 0;
    }

    // MD5
    public static final String md5(final String s) throws NoSuchAlgorithmException {
        // The text is turned into bytes with the platform default charset before hashing, so the
        // same string can hash differently under a different default.
        final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(s.getBytes());
        final byte[] digest = messageDigest.digest();
        final StringBuilder hexString = new StringBuilder();
        // Each digest byte is masked to 0..255 and left-padded to two lowercase hex digits. For
        // example, 0x0a becomes "0a", and the 16-byte digest always yields 32 characters.
        for ( final byte aDigest : digest ) {
            String h = Integer.toHexString( 0xFF & aDigest );
            while (h.length() < 2){
                h = "0" + h;
            }
            hexString.append( h );
        }
        return hexString.toString();
    }

    /**
     * 读取图片
     */
    public static Bitmap decodeSampledBitmapFromIntent(Intent data, int showWidth){
        if (data.getData() == null) {
            return null;
        } else {
            String imagePath = "";
            if (TextUtils.isEmpty(imagePath)) {
                return null;
            }
            // The first decode with inJustDecodeBounds only fills outWidth and outHeight, without
            // allocating pixels. The flag is then cleared so that the final decode produces a real
            // bitmap.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            options.inJustDecodeBounds = false;

            int oriWidth = options.outWidth;
            int oriHeight = options.outHeight;
            int maxLength = 720;
            // An image narrower than showWidth returns null. The full-size bitmap decoded here is
            // recycled straight away.
            if (oriWidth < showWidth) {
                Bitmap bm = BitmapFactory.decodeFile(imagePath);
                if (bm != null && !bm.isRecycled()) {
                    bm.recycle();
                }
                return null;
            }
            // The sample size is the integer ratio of the long side to 720 for landscape or to
            // 1280 for portrait. For example, 3000x2000 gives 3000/720 = 4 and 1500x4000 gives
            // 4000/1280 = 3. Square images, and images within those bounds, keep 1.
            int scale = 1;
            if (oriWidth > oriHeight && oriWidth > maxLength) {
                scale = options.outWidth / maxLength;
            } else if (oriWidth < oriHeight && oriHeight > 1280) {
                scale = options.outHeight / 1280;
            }
            if (scale <= 0) {
                scale = 1;
            }
            options.inSampleSize = scale;
            return BitmapFactory.decodeFile(imagePath, options);
        }
    }

    // darkens the color by the given amount; the result is always fully opaque
    private static int applyAlpha(int color, int alpha) {
        // Example: alpha 0 keeps every channel unchanged, and alpha 255 gives opaque black,
        // 0xFF000000.
        float ratio = 1.0F - (float)alpha / 255.0F;
        double r = (double)((color >> 16 & 255) * ratio);
        double g = (double)((color >> 8 & 255) * ratio);
        double b = (double)((color & 255) * ratio);
        return 0xFF000000 | (int)(r + 0.5D) << 16 | (int)(g + 0.5D) << 8 | (int)(b + 0.5D);
    }

    /**
     * Reads this object's toString() as dividend/divisor. It returns deflt for null text, a
     * missing '/', a zero divisor or an unparsable part, otherwise dividend / divisor. For
     * example, "1/4" gives 0.25.
     */
    public double parseFraction_p2(String errStr, double deflt) {
        String valueString = toString();
        if (valueString == null) return deflt;
        double value;
        double divisor;
        try {
            int p = valueString.indexOf("/");
            if (p == -1) return deflt;
            divisor = Double.parseDouble(valueString.substring(p + 1));
            if (divisor == 0d) return deflt;
            double dividend = Double.parseDouble(valueString.substring(0, p));
            value = dividend / divisor;
        } catch (NumberFormatException e) {
            return deflt;
        }
        return value;
    }

    /**
     * Decodes Base64 text with the decodabet table. Characters the table marks negative are
     * trimmed from both ends, the output length is computed from the remaining count, and decoding
     * runs in 4-character groups plus a short tail. Empty input returns an empty array.
     */
    public static byte[] base64Decode_p2(final String s) {
        final int len = s.length();
        int sbiDecode = 0;
        final int[] decodabet = new int[0];
        if (len == 0)
            return new byte[0];
        int left = len - 1;
        int i;
        // skip unmapped characters at both ends
        for (i = 0; i < left && decodabet[s.charAt(i) & 0xff] < 0; i++) {}
        for (; left > 0 && decodabet[s.charAt(left) & 0xff] < 0; left--) {}
        int padding;
        // One or two trailing '=' characters reduce the output by one or two bytes.
        if (s.charAt(left) == '=') {
            if (s.charAt(left - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int newlen = left - i + 1;
        // two line-break characters for every 78-character line
        int lineSeparator;
        if (len > 76) {
            lineSeparator = (s.charAt(76) == '\r' ? newlen / 78 : 0) << 1;
        } else {
            lineSeparator = 0;
        }
        // Example: 12 characters ending in "==" give (12*6 >> 3) - 2 = 7 bytes.
        int len34 = ((newlen - lineSeparator) * 6 >> 3) - padding;
        final byte[] outBuff = new byte[len34];
        // eLen2 is the largest multiple of 3 that the group loop fills. With 7 bytes, 6 come from
        // the loop and 1 from the tail.
        int eLen2 = len34 / 3 * 3;
        int outBuffPosn = 0;
        int cc = 0;

        while (outBuffPosn < eLen2) {
            i++;
            int second = i + 1;
            int third = second + 1;
            int last = third + 1;
            int chunk = decodabet[s.charAt(last)] << 18 | decodabet[s.charAt(i)] << 12
                    | decodabet[s.charAt(second)] << 6 | decodabet[s.charAt(third)];
            outBuff[outBuffPosn++] = (byte) (chunk >> 16);
            outBuff[outBuffPosn++] = (byte) (chunk >> 8);
            outBuff[outBuffPosn++] = (byte) chunk;
            i = last;
            // After 19 groups (76 characters) on wrapped input, the index jumps over the
            // two-character line break and the counter resets.
            if (lineSeparator > 0 && ++cc == 19) {
                i += 2;
                cc = 0;
            }
        }

        // The remaining characters up to left - padding are packed into sbiDecode from bit 18
        // downward. One byte per missing position is then read out from bit 16 downward.
        if (outBuffPosn < len34) {
            int sum = 0;
            for (; i <= left - padding; i++) {
                sbiDecode |= decodabet[s.charAt(i)] << 18 - sum * 6;
                sum++;
            }
            for (int j = 16; outBuffPosn < len34; outBuffPosn++) {
                outBuff[outBuffPosn] = (byte) (sbiDecode >> j);
                j -= 8;
            }
        }

        return outBuff;
    }

    /**
     * 读取图片
     */
    public static Bitmap decodeSampledBitmapFromPath(String imagePath, int showWidth){
        // Decodes the image at imagePath, downsampled so that the landscape width stays near 720
        // or the portrait height near 1280. A first bounds-only pass reads the size without
        // allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;

        int oriWidth = options.outWidth;
        int oriHeight = options.outHeight;
        int maxLength = 720;
        // An image narrower than showWidth returns null, after its full-size decode has been
        // recycled.
        if (oriWidth < showWidth) {
            Bitmap bm = BitmapFactory.decodeFile(imagePath);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }
        // Example: 2880x1800 gives 2880/720 = 4, and 1080x2560 gives 2560/1280 = 2. A result of 0
        // or less is raised to 1.
        int scale = 1;
        if (oriWidth > oriHeight && oriWidth > maxLength) {
            scale = options.outWidth / maxLength;
        } else if (oriWidth < oriHeight && oriHeight > 1280) {
            scale = options.outHeight / 1280;
        }
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Returns the index of the first element whose runtime class is exactly clz, so instances of
     * subclasses do not match. Null elements are skipped. Null or empty arrays, and arrays with no
     * match, give -1.
     */
    public static int indexOfClass(Object[] objs, Class clz) {
        if (objs == null || objs.length == 0) {
            return -1;
        }
        for (int i = 0, len = objs.length; i < len; i++) {
            if (objs[i] == null) {
                continue;
            }
            if (objs[i].getClass().equals(clz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Consumes the next string from the parcel, so it must be called at the same read position
     * where the array's JSON text was written. Null or empty text and malformed JSON both return
     * null.
     */
    public static JSONArray readJsonArray(Parcel p) {
        String str = p.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new JSONArray(str);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Looks the name up on java.lang.System, first with getMethod, which covers public members
     * including inherited ones, and then with getDeclaredMethod for non-public ones. If both
     * lookups fail, NoSuchMethodException is thrown.
     */
    private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        Class<?> currClass = System.class;
        try {
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException nme) {
            try {
                while (true) {
                    try {
                        return currClass.getDeclaredMethod(methodName, parameterTypes);
                    } catch (NoSuchMethodException nme2) {
                        currClass = currClass.getSuperclass();
                        if (currClass == null) {
                            throw new NoSuchMethodException();
                        }
                        if (currClass != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException notFound) {
                // fall through to the final throw
            }
        }
        throw new NoSuchMethodException();
    }

    /**
     * Nothing happens unless the name, the value and the target are all non-null. A non-JSONObject
     * value is put under name, replacing any earlier entry. A JSONObject value only has its keys
     * iterated and is not stored.
     */
    private void putValue(final String name, final Object value, final JSONObject nativeDoc) throws JSONException
    {
        if (name != null && value != null && nativeDoc != null)
        {
            if (value instanceof JSONObject) {
                Iterator<String> iter = ((JSONObject) value).keys();
                while (iter.hasNext()) {
                    iter.next();
                }
            } else {
                nativeDoc.put(name, value);
            }
        }
    }

    /**
     * Reads two hex digits per byte, in either case. An odd-length string drops its final digit
     * because the length is halved with integer division. Example: "0a1F" gives {0x0A, 0x1F}, and
     * "FF" gives -1 through byteValue. A non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Pairs even-indexed keys with the following odd-indexed values into a HashMap. Empty or
     * odd-length input returns the immutable empty map, and a repeated key keeps its last value.
     */
    public static
    <T, S> Map<Object, Object> toMap_p2(Object[] objects) {
        int len = objects.length;
        if (len == 0) { // 长度为0
            return Collections.emptyMap();
        }
        if ((len % 2) != 0) { // 长度不为双数
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
        Object key = null;//缓存一下key
        for (int i=0;i < len;i++){
            try {
                if (i % 2 == 0)
                    key = objects[i];
                else
                    map.put(key,objects[i]);
            } catch (Throwable t) {

            }
        }
        return map;
    }

    /**
     * Converts each byte, masked to 0..255, into two uppercase hex characters. The result is twice
     * as long as the input, for example {(byte) 0xFF, 0x01} gives "FF01".
     */
    private static String bytesToHex_p2(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Averages the four ARGB channels of the bitmap's bottom row. The sums are divided by the
     * whole width with integer division and packed into one ARGB int.
     */
    public static final int averageBottomRow(Bitmap bitmap) {
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int last = width - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int x = 0; x < last; x++) {
            int pixel = bitmap.getPixel(x, y);
            alpha += (0xff000000 & pixel) >> 24;
            red += (0xff0000 & pixel) >> 16;
            green += (0xff00 & pixel) >> 8;
            blue += pixel & 0xff;
        }
        return alpha / width << 24 | red / width << 16 | green / width << 8 | blue / width;
    }

    /**
     * Multiplies each RGB channel by 1 - i2/255, rounds it, and forces alpha to 0xFF. Example: i2
     * = 128 gives a factor of about 0.498, so a red of 200 becomes 99.6 + 0.5 → 100.
     */
    private static int darkenColor(int i, int i2) {
        float f = 1.0f - (((float) i2) / 255.0f);
        double d = (double) (((i >> 16) & 255) * f);
        double d2 = (double) (((i >> 8) & 255) * f);
        double d3 = (double) ((i & 255) * f);
        return ((int) (d3 + 0.5d)) | ((int) (d + 0.5d)) << 16 | 0xff000000 | ((int) (d2 + 0.5d)) << 8;
    }

    /**
     * Scales bitmap uniformly so its width becomes i, keeping the aspect ratio. For example,
     * 600x400 scaled to i = 300 gives 300x200. The input is recycled afterwards, and null input
     * returns null.
     */
    public static Bitmap scaleBitmap_p3(Bitmap bitmap, int i) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float f = (float) i;
        Matrix matrix = new Matrix();
        float f2 = f / ((float) width);
        matrix.postScale(f2, f2);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return createBitmap;
    }

    /**
     * An empty string returns false, and so does any string whose first character is not '('.
     */
    public static boolean isValidParenthesisString(String str) {
        if (str.length() == 0) {
            return false;
        }
        int i = 0;
        for (int i2 = 0; i2 < str.length(); i2++) {
            char charAt = str.charAt(i2);
            if (i2 == 0 ? charAt != '(' : charAt != '(' && charAt == ')' && i - 1 == 0 && i2 != str.length() - 1) {
                return false;
            }
            i++;
        }
        return i == 0;
    }

    /**
     * Reads the next string from the parcel, which advances its position. Null, empty or
     * unparsable JSON text returns null instead of throwing.
     */
    public static JSONArray readJsonArray_p3(Parcel parcel) {
        String readString = parcel.readString();
        if (TextUtils.isEmpty(readString)) {
            return null;
        }
        try {
            return new JSONArray(readString);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Maps each primitive class to its wrapper, for example int.class → Integer.class and
     * void.class → Void.class. Non-primitive classes such as String.class come back unchanged, and
     * null returns null.
     */
    public static Class<?> toWrapperClass(Class cls) {
        return cls == null ? null : !cls.isPrimitive() ? cls : boolean.class == cls ? Boolean.class : int.class == cls ? Integer.class : long.class == cls ? Long.class : short.class == cls ? Short.class : byte.class == cls ? Byte.class : double.class == cls ? Double.class : float.class == cls ? Float.class : char.class == cls ? Character.class : void.class == cls ? Void.class : cls;
    }

    /**
     * Encodes the bitmap as JPEG at quality 100, then re-encodes at 90, 80 and so on down to 0
     * until the output is at most j bytes. That is at most 11 encodes. The last encoding is
     * returned even if it is still larger than j. A null bitmap returns null.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long j) {
        if (bitmap != null) {
            byte[] bArr;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int i = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            while (i > 0) {
                if (byteArrayOutputStream.toByteArray().length <= j) {
                    break;
                }
                // The stream is reset before each re-encode so the measured size covers only the
                // newest attempt.
                byteArrayOutputStream.reset();
                i -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, i, byteArrayOutputStream);
            }
            // The bitmap is recycled once it has been compressed, so the caller must treat it as
            // consumed.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bArr = byteArrayOutputStream.toByteArray();
            return bArr;
        }
        return null;
    }

    /**
     * Copies file into the directory file2 under the same name through a channel transfer, then
     * deletes the source. Exceptions while opening or copying are caught and the channels closed.
     * The declared IOException can only come from those close calls.
     */
    public static void moveFile(File file, File file2) throws IOException {
        FileChannel fileChannel;
        File file3 = new File(file2, file.getName());
        FileChannel fileChannel2 = null;
        try {
            fileChannel = new FileOutputStream(file3).getChannel();
        } catch (Throwable th) {
            fileChannel = null;
        }
        try {
            fileChannel2 = new FileInputStream(file).getChannel();
            fileChannel2.transferTo(0, fileChannel2.size(), fileChannel);
            fileChannel2.close();
            // The source is deleted only after transferTo has returned and the input channel is
            // closed. A failure before this point leaves the source in place.
            file.delete();
            if (fileChannel2 != null) {
                fileChannel2.close();
            }
            if (fileChannel != null) {
                fileChannel.close();
            }
        } catch (Throwable th2) {
            if (fileChannel2 != null) {
                fileChannel2.close();
            }
            if (fileChannel != null) {
                fileChannel.close();
            }
        }
    }

    /**
     * Turns alternating key/value entries into a HashMap. Empty or odd-length arrays give the
     * immutable empty map, and later duplicates overwrite earlier ones.
     */
    public static <T, S> Map<Object, Object> toMap_p3(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        HashMap<Object, Object> hashMap = new HashMap<>((length * 2) / 3 + 1);
        Object key = null;
        for (int i2 = 0; i2 < length; i2++) {
            try {
                if (i2 % 2 == 0) {
                    key = objArr[i2];
                } else {
                    hashMap.put(key, objArr[i2]);
                }
            } catch (Throwable th) {
            }
        }
        return hashMap;
    }

    /**
     * Writes two uppercase hex characters per byte, with i2 as the running output index that
     * advances by two for each input byte. Example: {0x7F, (byte) 0x80} gives "7F80".
     */
    private static String toHexString(byte[] bArr) {
        char[] cArr = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] cArr2 = new char[(bArr.length * 2)];
        int i = 0;
        int i2 = 0;
        while (i < bArr.length) {
            int i3 = bArr[i] & 255;
            int i4 = i2 + 1;
            cArr2[i2] = cArr[i3 >>> 4];
            i2 = i4 + 1;
            cArr2[i4] = cArr[i3 & 15];
            i++;
        }
        return new String(cArr2);
    }

    /**
     * Returns the first index whose element's class equals cls exactly, skipping nulls. It returns
     * -1 for a null or empty array or when nothing matches.
     */
    public static int indexOfClass_p3(Object[] objArr, Class cls) {
        if (!(objArr == null || objArr.length == 0)) {
            int length = objArr.length;
            for (int i = 0; i < length; i++) {
                if (objArr[i] != null && objArr[i].getClass().equals(cls)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * A start of -1 is treated as 0. Spans are set only when the text has at least start + 10
     * characters. They cover seven adjacent ranges from start to start + 10, of lengths 2, 1, 2,
     * 1, 2, 1 and 1. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static SpannableString buildSpannable(String description, int totalPosition, Context context) {
        SparseArray<Object> spannables = new SparseArray<>();
        SpannableString spannableString = new SpannableString(description);
        int totalPosition2 = totalPosition == -1 ? 0 : totalPosition;
        int end = totalPosition2 + 10;
        if (spannableString.length() >= end) {
            int length = totalPosition2 + 2;
            spannableString.setSpan(spannables.get(totalPosition2), totalPosition2, length, 33);
            int length2 = totalPosition2 + 3;
            spannableString.setSpan(spannables.get(totalPosition2), length, length2, 33);
            int length3 = totalPosition2 + 5;
            spannableString.setSpan(spannables.get(totalPosition2), length2, length3, 33);
            int length4 = totalPosition2 + 6;
            spannableString.setSpan(spannables.get(totalPosition2), length3, length4, 33);
            int length5 = totalPosition2 + 8;
            spannableString.setSpan(spannables.get(totalPosition2), length4, length5, 33);
            int length6 = totalPosition2 + 9;
            spannableString.setSpan(spannables.get(totalPosition2), length5, length6, 33);
            spannableString.setSpan(spannables.get(totalPosition2), length6, end, 33);
        }
        return spannableString;
    }

    /**
     * Reads up to i - 1 bytes from the buffer, advancing its position, and stops at the first byte
     * that is not of the 10xxxxxx continuation form. That byte's 1-based read count becomes the
     * malformed length, so i = 4 with bytes 0x80 then 0x41 gives malformedForLength(2). If every
     * byte matches, length i is reported. Too few remaining bytes throw BufferUnderflowException.
     */
    public static CoderResult malformedResult(ByteBuffer byteBuffer, int i) {
        for (int i2 = 1; i2 < i; i2++) {
            if ((byteBuffer.get() & 0xc0) != 128) {
                return CoderResult.malformedForLength(i2);
            }
        }
        return CoderResult.malformedForLength(i);
    }

    /**
     * Decodes Base64 using table, after trimming unmapped characters from both ends. The output
     * size is derived from the trimmed length, the padding and any line separators. Full groups
     * are decoded first and the last one or two bytes separately. Empty input returns an empty
     * array.
     */
    public static byte[] decodeBase64(String str) {
        int length = str.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        for (start = 0; start < end && table[str.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && table[str.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        // One '=' removes one output byte and "==" removes two.
        if (str.charAt(end) == '=') {
            padding = str.charAt(end - 1) == '=' ? 2 : 1;
        } else {
            padding = 0;
        }
        int count = end - start + 1;
        // number of line separator characters when the input is split into 76-char lines
        int separators;
        if (length > 76) {
            separators = (str.charAt(76) == '\r' ? count / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        // Example: 4 characters ending in one '=' give (4*6 >> 3) - 1 = 2 bytes. Because
        // fullLength is then 0, both bytes come from the tail step.
        int outLength = ((count - separators) * 6 >> 3) - padding;
        byte[] bArr = new byte[outLength];
        int fullLength = outLength / 3 * 3;
        int out = 0;
        int groups = 0;
        while (out < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = table[str.charAt(fourth)] << 18 | table[str.charAt(start)] << 12
                    | table[str.charAt(second)] << 6 | table[str.charAt(third)];
            bArr[out++] = (byte) (value >> 16);
            bArr[out++] = (byte) (value >> 8);
            bArr[out++] = (byte) value;
            // On wrapped input, after every 19 groups the read position skips the two line-break
            // characters, which keeps the decoding aligned with the next line.
            if (separators > 0 && ++groups == 19) {
                fourth += 2;
                start = fourth;
                groups = 0;
            } else {
                start = fourth;
            }
        }
        // The tail packs the remaining characters up to end - padding from bit 18 downward, then
        // emits bytes from bit 16 downward until outLength is reached.
        if (out < outLength) {
            int index = 0;
            for (; start <= end - padding; start++) {
                bits |= table[str.charAt(start)] << 18 - index * 6;
                index++;
            }
            int shift = 16;
            for (; out < outLength; out++) {
                bArr[out] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bArr;
    }

    /**
     * Returns a new array of pairwise XOR values and leaves both inputs unchanged. A null input
     * throws NullPointerException, and inputs of different lengths throw IllegalArgumentException.
     */
    private static byte[] xorBytes_p3(byte[] bArr, byte[] bArr2) {
        if (bArr == null || bArr2 == null) {
            throw new NullPointerException("");
        } else if (bArr.length != bArr2.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] bArr3 = new byte[bArr.length];
            for (int i = 0; i < bArr.length; i++) {
                bArr3[i] = (byte) (bArr[i] ^ bArr2[i]);
            }
            return bArr3;
        }
    }

    /**
     * True only for a non-empty string made entirely of '.'. For example, "..." is true, while ""
     * and "a." are false.
     */
    private static boolean isAllDots(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Two nulls are equal and a single null is not. Non-null values compare with primitive ==, so
     * NaN never matches and 0.0 equals -0.0.
     */
    public static boolean equalDoubles_p3(Double d, Double d2) {
        if (d == null) {
            return d2 == null;
        } else {
            return d2 != null && d.doubleValue() == d2.doubleValue();
        }
    }

    /**
     * Tries System's public methods, including inherited ones, and then the methods System
     * declares itself. If neither lookup finds the name with those parameter types, a new
     * NoSuchMethodException is thrown.
     */
    private Method findMethod_p3(String str, Class[] clsArr) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return System.class.getMethod(str, clsArr);
        } catch (NoSuchMethodException e) {
            try {
                return cls.getDeclaredMethod(str, clsArr);
            } catch (NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }
    }

    /*
     * 通用工具类
     */

    /**
     * 遍历两个JSONObject的键，返回一个新的JSONObject（其中不写入任何键值）
     * @return 新的JSONObject，发生错误返回null
     */
    public static JSONObject mergeJsonObjects_p4(JSONObject obj1, JSONObject obj2) {
        JSONObject result = null;
        try {
            result = new JSONObject();

            for (JSONObject obj : new JSONObject[]{obj1, obj2}){
                // Null arguments are skipped rather than treated as errors, so passing two nulls
                // still returns an empty object.
                if (obj == null){
                    continue;
                }
                for (Iterator<String> i = obj.keys(); i.hasNext(); ) {
                    i.next();
                }
            }
        } catch (Exception e) {
            return null;
        }

        return result;
    }

    /**
     * 将本对象toString()得到的形如“25/1”的字符串转换为比值，如果转换发生错误则返回defVaule，无异常
     */
    public double parseRatio(String unitResult, double defVaule) {
        String str = this.toString();
        if (str == null) {
            return defVaule;
        }

        // result starts at defVaule, so a NumberFormatException caught below leaves the default in
        // place. For example, "7/2" gives 3.5.
        double result = defVaule;
        try {
            int pos = str.indexOf("/");
            if (pos == -1){
                return defVaule;
            }
            double x2 = Double.parseDouble(str.substring(pos + 1));
            if (x2 == 0) {
                return defVaule;
            }
            double x1 = Double.parseDouble(str.substring(0, pos));
            result = x1 / x2;
        } catch (NumberFormatException ex) {
        }
        return result;
    }

    //! 判断一串字节是否都是 0x80~0xBF（即 10xxxxxx 形式的后续字节）
    //! 输入参数 expectedRemaining 是预计有多少个字节
    public static CoderResult validateUtf8Continuation(ByteBuffer __src, int __expectedRemaining){
        //! 从 1 开始计数
        for (int i = 1; i < __expectedRemaining; ++i) {
            //因为剩余字节必须以 10xxxxxx 形式出现
            if ((__src.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        //全部符合时也返回长度为 expectedRemaining 的 malformed 结果
        return CoderResult.malformedForLength(__expectedRemaining);
    }

    /**
     * 使用 java.util.Base64 进行编码或解码
     *
     * @param nFlag 1 表示Base64 encode, 2表示 Base64 decode
     */
    public static String base64Convert(String sSrcOrEncoded, String sRc4Key, int nFlag) {

        // The mode is checked before the empty-input check, so an invalid flag throws even when
        // the text is empty.
        if (nFlag != 1 && nFlag != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (sSrcOrEncoded == null || sSrcOrEncoded.length() == 0) {
            return "";
        }
        String sEncoded = "";
        try {

            byte[] by = null;
            // Both directions convert between strings and bytes with the platform default charset.
            // For example, encoding "abc" gives "YWJj".
            if (nFlag == 1) {
                by = sSrcOrEncoded.getBytes();
            } else if (nFlag == 2) {
                by = decoder.decode(sSrcOrEncoded.getBytes());
            }
            // Decoding text that yields no bytes also returns an empty string.
            if (by == null || by.length == 0) {
                return "";
            }

            if (nFlag == 1) {
                sEncoded = encoder.encodeToString(by);
            } else if (nFlag == 2) {
                sEncoded = new String(by);
            }
        } catch (Throwable ex) {
        }

        // Any exception, such as malformed Base64 in decode mode, is swallowed and the empty
        // string is returned, because sEncoded has not been set yet.
        return sEncoded;
    }

    /**
     * 参数必须为null或不包括null值
     */
    public static String joinIntegers(List<Integer> list) {
        // A null list returns null and an empty list returns "". Otherwise values are joined with
        // commas and no trailing comma, so [1, 20, 3] gives "1,20,3".
        if (list == null) {
            return null;
        }

        int count = list.size();
        if (count == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; ++i) {
            builder.append(Integer.toString(list.get(i)));
            if (i < count - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Consumes the next parcel string and parses it as a JSON array. Null or empty text, or a
     * JSONException, gives null.
     */
    public static JSONArray readJsonArray_p4(Parcel parcel) {
        String json = parcel.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                return new JSONArray(json);
            } catch (JSONException ex) {
                return null;
            }
        }
    }

    /**
     * 将"key1={blaaa};key2={blaaa}"的字符串解析为HashMap类型
     */
    private static Map<String, String> parseBlocks(String firstLines) {
        // Splitting on ';' happens before any braces are examined, so a value containing ';' is
        // cut into separate segments. Segments without "={" or a closing '}' throw inside the loop
        // and are dropped. A later segment with the same key overwrites the earlier value.
        String[] lines = firstLines.split(";");

        Map<String, String> lineMap = new HashMap<>();
        for (String line : lines){
            try {
                String key = line.substring(0, line.indexOf("={"));
                String startKey = key + "={";
                String value = line.substring(line.indexOf(startKey) + startKey.length(), line.lastIndexOf("}"));
                lineMap.put(key, value);
            }catch (Exception ex){
            }
        }

        return lineMap;
    }

    /**
     * A null context counts as connected. Otherwise the method returns true only if some network
     * reports both available and CONNECTED. Any exception, such as a SecurityException when the
     * network-state permission is missing, gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = conn.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInto : info) {
                    if (anInto.isAvailable()) {
                        if (anInto.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * True only when the string is non-empty and every character is '.'. For example, "." and
     * "...." are true, while null, "" and ".x" are false.
     */
    private static boolean isDotsOnly(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0, size = str.length(); i < size; ++i) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Invokes a method declared on the object's own class, matched by the exact runtime classes of
     * args, after making it accessible. A null object returns null. An IllegalAccessException
     * leaves result null, and an exception from the invoked method is rethrown wrapped in a
     * RuntimeException.
     */
    public static Object invokeDeclaredMethod_p4(Object object, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (object == null) {
            return null;
        }

        int size = args.length;
        Class[] classes = new Class[size];
        for (int i = 0; i < size; ++i) {
            classes[i] = args[i].getClass();
        }
        Object result = null;
        try {
            Method method = object.getClass().getDeclaredMethod(methodName, classes);
            if (method != null) {
                method.setAccessible(true);
                result = method.invoke(object, args);
            }
        } catch (IllegalAccessException accessExcep) {
        } catch (InvocationTargetException targetExcep) {
            throw new RuntimeException(targetExcep.getTargetException());
        }
        return result;
    }

    /**
     * Converts "deg/den,min/den,sec/den" text to decimal degrees. Degrees and minutes are
     * truncated to whole numbers first. Example: "10/1,15/1,0/1" gives 10.25. ref is compared as a
     * String, so "H" or "j" negates the result to -10.25. Any RuntimeException returns 0.
     */
    public static float dmsToDegrees(String in, String ref) {
        float latNum;
        try {
            String[] num = in.split(",");
            String[] degree = num[0].split("/");
            latNum = (int) (Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim()));
            degree = num[1].split("/");
            float minNum = (int) (Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim()));
            degree = num[2].split("/");
            float htoNum = ((Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim())) / 3600);
            latNum = htoNum + minNum / 60 + latNum;
            if (ref.equals("H") || ref.equals("j")) {
                latNum = -latNum;
            }
            return latNum;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * 解码并且缩放图片， 如果设定的目标宽度比本来的图片宽度大，则返回null
     *
     * @param targetWidth 目标宽度
     * @return 目标宽度比图片宽度大则返回null, 其它为按720x1280缩放后的图片
     */
    public static Bitmap decodeScaledBitmap(Intent data, int targetWidth) {
        Uri uri = data.getData();

        if (uri == null) {
            return null;
        }

        // 图片路径为空，此处总是返回null
        String picPath = "";
        if (TextUtils.isEmpty(picPath)) {
            return null;
        }

        // 先只读取图片尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, options);
        options.inJustDecodeBounds = false;

        int w = options.outWidth;
        int h = options.outHeight;

        //如果目标宽度比本图片宽度大，则返回null
        if (w < targetWidth) {
            Bitmap bmp = BitmapFactory.decodeFile(picPath);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }

        final int hw = 720;
        final int hh = 1280;

        // be is computed in float and then truncated, so 2000x1500 gives 2000/720 = 2.77 → 2.
        float be = 1;
        if (w > h && w > hw) {
            be = (int) (options.outWidth / (float) hw);
        } else if (w < h && h > hh) {
            be = (int) (options.outHeight / (float) hh);
        }
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = (int) be;

        return BitmapFactory.decodeFile(picPath, options);
    }

    /**
     * 添加数据库操作语句中的占位符
     */
    public static void appendPlaceholders(StringBuilder builder, int placeholderCount) {
        // Appends count question marks separated by commas, for example 3 gives "?,?,?" for a SQL
        // IN list. A zero or negative count appends nothing.
        for (int i = 0; i < placeholderCount; ++i) {
            builder.append("?");
            if (i < placeholderCount - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * 向一个json中添加键值对，如果值value是JSONObject则不添加
     */
    private void putJsonValue_p4(String key, Object value, JSONObject destObj) throws JSONException {
        // If any argument is null, destObj is left untouched.
        if (key == null || value == null || destObj == null){
            return;
        }

        if (!(value instanceof JSONObject)) {
            destObj.put(key, value);
            return;
        }

        JSONObject jsonObj = (JSONObject) value;
        for (Iterator<String> i = jsonObj.keys(); i.hasNext(); ) {
            i.next();
        }
    }

    /**
     * Copies srcFile into destDir under the same name, then deletes the source. The finally block
     * closes whichever channels were opened, whether or not the copy failed. Errors while opening,
     * transferring or deleting are swallowed, so the method returns normally even when nothing
     * moved. Only a failing close throws IOException.
     */
    public static void moveFile_p4(File srcFile, File destDir) throws IOException {
        File destFile = new File(destDir, srcFile.getName());

        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(destFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(srcFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            srcFile.delete();
        } catch (Throwable e) {
        } finally {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }

    }

    /**
     * RC4-encrypts the UTF-8 bytes of plainText with the UTF-8 bytes of key, using a fresh cipher
     * each call. byReturn stays null if any step fails, since failures at both levels are caught.
     */
    public static byte[] rc4Encrypt_p4(String key, String plainText) throws GeneralSecurityException, IOException {
        byte[] byReturn = null;
        try {
            byte[] by = plainText.getBytes("UTF-8");
            Cipher cipher = null;

            try {
                cipher = Cipher.getInstance("RC4");
                SecretKey sKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
                cipher.init(Cipher.ENCRYPT_MODE, sKey);
                byReturn = cipher.update(by);
            } catch (Throwable ex2) {
            }
        } catch (Throwable ex) {
            ex.getMessage();
        }

        return byReturn;
    }


    /**
     * 压缩reflect位图
     *
     * @param reflect 原始reflect
     * @param maxSize 最大阈值
     * @return byte[]
     */
    public static byte[] compressBitmap_p5(Bitmap reflect, long maxSize) {
        if (reflect == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        reflect.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Each pass re-encodes from the bitmap at a quality 10 points lower, until the output fits
        // maxSize or quality reaches 0. For example, if only quality 70 fits, encodes run at 100,
        // 90, 80 and 70.
        while (quality > 0 && baos.toByteArray().length > maxSize) {
            baos.reset();
            quality -= 10;
            reflect.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The bitmap is recycled after compression, so only the returned bytes remain usable.
        if (!reflect.isRecycled()) {
            reflect.recycle();
        }
        return baos.toByteArray();
    }

    /**
     * Copies every row from the cursor's current position onward into an in-memory MatrixCursor
     * with the same column names. Each value keeps its storage type: integers as Long, floats as
     * Double, text as String, blobs as byte[], and nulls as null.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            String[] colNames = cursor.getColumnNames();
            MatrixCursor ret = new MatrixCursor(colNames, cursor.getCount());
            // moveToNext starts from the cursor's current position, so rows already passed by the
            // caller are not copied.
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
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
                            // A type code other than the five cursor field types aborts the copy.
                            // The source cursor is still closed by the finally block.
                            throw new IllegalStateException();
                    }
                }
                ret.addRow(values);
            }
            return ret;
        } finally {
            // The source cursor is closed on both success and failure, so the caller must not use
            // it after this call.
            cursor.close();
        }
    }

    /**
     * Parses three comma-separated numerator/denominator parts as degrees, minutes and seconds.
     * Degrees and minutes are truncated to whole numbers. Example: "40/1,26/1,4600/100" gives 40 +
     * 26/60 + 46/3600 ≈ 40.4461. Any RuntimeException returns 0.
     */
    public static float parseGpsCoordinate(String coordinate, String direction) {
        try {
            String[] locations = coordinate.split(",");
            String[] loc1 = locations[0].split("/");
            String[] loc2 = locations[1].split("/");
            String[] loc3 = locations[2].split("/");
            int ret1 = (int) (Float.parseFloat(loc1[0].trim()) / Float.parseFloat(loc1[1].trim()));
            int ret21 = (int) (Float.parseFloat(loc2[0].trim()) / Float.parseFloat(loc2[1].trim()));
            float ret22 = Float.parseFloat(loc3[0].trim()) / Float.parseFloat(loc3[1].trim());
            float ret = ret22 / 3600 + ret21 / 60.0F + ret1;
            if (direction.equals('H') || direction.equals('j')) {
                ret *= -1;
            }
            return ret;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * copyOfRange beyond the end of first pads the new array with zeros, and arraycopy then fills
     * that space with second. For example, {1, 2} and {3} give {1, 2, 3}.
     */
    private static byte[] concat(byte[] first, byte[] second) {
        byte[] b = Arrays.copyOfRange(first, 0, first.length + second.length);
        System.arraycopy(second, 0, b, first.length, second.length);
        return b;
    }

    /**
     * Calls a method declared on obj's own class, matched by the exact runtime classes of params,
     * after setAccessible. A null obj returns null, a null element of params throws
     * NullPointerException, and a method that cannot be matched throws NoSuchMethodException.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] params) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class[] clazz = new Class[params.length];
        for (int i = 0; i < clazz.length; i++) {
            clazz[i] = params[i].getClass();
        }
        try {
            Method method = obj.getClass().getDeclaredMethod(methodName, clazz);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, params);
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            // The exception thrown by the invoked method is unwrapped and rethrown inside a
            // RuntimeException, and an IllegalAccessException ends in a null return.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * 将object转为map
     *
     * @param paras -
     * @return map
     */
    public static <T, S> Map<Object, Object> toMap_p5(Object[] paras) {
        int length = paras.length;
        if (length == 0) {
            return Collections.emptyMap();
        }

        if (length % 2 != 0) {
            // key和value个数不匹配，返回空map
            return Collections.emptyMap();
        }

        // The capacity is computed in floating point and then truncated. For example, length 4
        // gives (int) (8 / 3.0) + 1 = 3.
        Map<Object, Object> map = new HashMap<>((int) (length * 2 / 3.0) + 1);
        Object k = null;
        Object d;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    k = paras[i];
                } else {
                    d = paras[i];
                    map.put(k, d);
                }
            } catch (Throwable ignored) {
            }
        }
        return map;
    }

    /**
     * Copies file into dir under the same name, then deletes the source after the transfer.
     * Exceptions during opening or copying are caught and the channels closed, so only IOException
     * from closing in the catch block can reach the caller.
     */
    public static void moveFile_p5(File file, File dir) throws IOException {
        File target = new File(dir, file.getName());
        FileChannel in = null;
        FileChannel out = null;
        try {
            out = new FileOutputStream(target).getChannel();

        } catch (Throwable ignored) {

        }
        try {
            in = new FileInputStream(file).getChannel();
            in.transferTo(0, in.size(), out);
            in.close();
            file.delete();
            in.close();
            if (out != null) {
                out.close();
            }
        } catch (Throwable t) {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * 检查网络是否可用
     *
     * @return 是否可用
     */
    public static boolean isNetworkAvailable_p5(Context context) {
        // A null context counts as available. Otherwise the method returns true only for a network
        // that is both available and CONNECTED, and returns false when none is or when any
        // exception occurs.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.isAvailable()) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED)
                            return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Scans backward from end - 1 to start and returns the index just after the last character
     * that is not tab, newline, form feed, carriage return or space. If the range is all
     * whitespace or empty, it returns start. Example: "  ab  " with 0..6 gives 4.
     */
    public static int findLastNonWhitespace(String string, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            if ("\t\n\f\r ".indexOf(string.charAt(i)) < 0) {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Decodes Base64 text via table. It trims unmapped characters at both ends, sizes the output
     * from the remaining characters, the padding and any line breaks, and decodes full groups
     * first and the leftover bytes last. Empty input returns an empty array.
     */
    public static byte[] base64Decode_p5(String source) {
        int length = source.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // skip illegal characters at both ends
        for (start = 0; start < end && table[source.charAt(start) & 0xff] < 0; start++) {
        }
        for (; end > 0 && table[source.charAt(end) & 0xff] < 0; end--) {
        }
        int paddingCount;
        if (source.charAt(end) == '=') {
            if (source.charAt(end - 1) == '=') {
                paddingCount = 2;
            } else {
                paddingCount = 1;
            }
        } else {
            paddingCount = 0;
        }
        int charCount = end - start + 1;
        // line separators of 76-character lines
        int separatorCount;
        if (length > 76) {
            separatorCount = (source.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Example: 16 characters with no padding and no line breaks give 16*6 >> 3 = 12 bytes, all
        // produced by the group loop.
        int byteCount = ((charCount - separatorCount) * 6 >> 3) - paddingCount;
        byte[] bytes = new byte[byteCount];
        int fullLength = byteCount / 3 * 3;
        int out = 0;
        int lineGroups = 0;
        while (out < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = table[source.charAt(fourth)] << 18 | table[source.charAt(start)] << 12
                    | table[source.charAt(second)] << 6 | table[source.charAt(third)];
            bytes[out++] = (byte) (value >> 16);
            bytes[out++] = (byte) (value >> 8);
            bytes[out++] = (byte) value;
            // After 19 groups (76 characters) on wrapped input, the next group starts two
            // characters later, past the line break.
            if (separatorCount > 0 && ++lineGroups == 19) {
                start = fourth + 2;
                lineGroups = 0;
            } else {
                start = fourth;
            }
        }
        // The leftover characters up to end - paddingCount are packed from bit 18 downward, and
        // the missing bytes are then taken from bit 16 downward.
        if (out < byteCount) {
            int count = 0;
            for (; start <= end - paddingCount; start++) {
                bits |= table[source.charAt(start)] << (18 - count * 6);
                count++;
            }
            int shift = 16;
            for (; out < byteCount; out++) {
                bytes[out] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bytes;
    }

    /**
     * base64加密或解密
     *
     * @param source base64原串
     * @param type   加密类型
     * @return 结果
     */
    public static String base64Process(String source, String charsetName, int type) {
        // Mode 1 encodes the default-charset bytes of source, and mode 2 decodes them and rebuilds
        // the text in that same charset. Any other mode throws IllegalArgumentException. A null or
        // empty source gives "", and so does any exception, such as malformed Base64 in mode 2.
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (source == null || source.length() == 0) {
            return "";
        }
        try {
            byte[] b = null;
            String resultString = null;
            if (type == 1) {
                b = source.getBytes();
            } else if (type == 2) {
                b = decoder.decode(source.getBytes());
            }
            if (b == null || b.length == 0) {
                return "";
            }
            if (type == 1) {
                resultString = encoder.encodeToString(b);
            } else if (type == 2) {
                resultString = new String(b);
            }
            return resultString;
        } catch (Throwable e) {
            return "";
        }

    }

    /**
     * Decodes the image at paths, downsampled so the landscape width stays near 720 or the
     * portrait height near 1280. Images narrower than photoSize return null after their full
     * decode is recycled. Example: 1440x900 gives 1440/720 = 2.
     */
    public static Bitmap decodeSampledBitmap(String paths, int photoSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        int sampleRate = 1;
        BitmapFactory.decodeFile(paths, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < photoSize) {
            Bitmap entity = BitmapFactory.decodeFile(paths);
            if (entity != null && !entity.isRecycled()) {
                entity.recycle();
            }
            return null;
        }
        if (width > height && width > 720) {
            sampleRate = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            sampleRate = options.outHeight / 1280;
        }
        // A computed sample rate of 0 or less is replaced by 1.
        options.inSampleSize = sampleRate > 0 ? sampleRate : 1;
        return BitmapFactory.decodeFile(paths, options);
    }

    /**
     * Nothing is written unless the key, the value and the target are all non-null. Non-JSONObject
     * values are put under key, replacing any earlier entry, while a JSONObject value only has its
     * keys walked.
     */
    private void putJsonValue_p5(String key, Object value, JSONObject jsonObject) throws JSONException {
        if (key != null && value != null && jsonObject != null) {
            if (!(value instanceof JSONObject)) {
                jsonObject.put(key, value);
            } else {
                Iterator<String> keys = ((JSONObject) value).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
            }
        }
    }

    /**
     * Shifts each byte in place. A negative shiftSize shifts left and truncates to 8 bits, and a
     * positive one shifts right arithmetically, so negative bytes stay negative.
     */
    private static byte[] shiftBytes_p5(byte[] bytes, int shiftSize) {
        for (int i = 0; i < bytes.length; i++) {
            if (shiftSize < 0) {
                bytes[i] = (byte) (bytes[i] << -shiftSize);
            } else {
                bytes[i] = (byte) (bytes[i] >> shiftSize);
            }
        }
        return bytes; // 返回移位后的 byte 数组
    }

    /**
     * Enters and immediately leaves the Double.class monitor when iArray has 8 or 4 elements.
     * Other lengths do nothing, and a null iArray throws NullPointerException.
     */
    private static void emptySync(int[] iArray, Object[] oArray, int length) {
        if (iArray.length == 8) {
            synchronized (Double.class) {
            }
        } else if (iArray.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Returns the first index in from..to - 1 that is not tab, newline, form feed, carriage return
     * or space, or to if there is none. Together with findLastNonWhitespace this gives a trimmed
     * range: for "  ab  " over 0..6, the first is 2 and the last is 4, which selects "ab".
     */
    public static int findFirstNonWhitespace(String string, int from, int to) {
        for (int i = from; i < to; ++i) {
            if ("\t\n\f\r ".indexOf(string.charAt(i)) < 0) {
                return i;
            }
        }
        return to;
    }

    /**
     * Writes count '?' characters joined by commas into buf, for example 2 gives "?,?". A count of
     * zero or less leaves buf unchanged.
     */
    public static void appendPlaceholders_p5(StringBuilder buf, int count) {
        for (int i = 0; i < count; ++i) {
            buf.append("?");
            if (i < count - 1) {
                buf.append(",");
            }
        }
    }

    /*
     * 公共方法类
     */

    public static SpannableString createSpannableString(String content, int star, Context mContext) {
        // A star of -1 is treated as 0. Spans are applied only when the text has at least star +
        // 10 characters, over seven adjacent ranges of lengths 2, 1, 2, 1, 2, 1 and 1 that
        // together cover star to star + 10.
        SparseArray<ForegroundColorSpan> mThemeColorsMap = new SparseArray<>();
        SpannableString spannableString = new SpannableString(content);
        star = star == -1 ? 0 : star;
        if (spannableString.length() >= star + 10) {
            spannableString.setSpan(mThemeColorsMap.get(star), star, star + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 2, star + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 3, star + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 5, star + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 6, star + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 8, star + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 9, star + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Returns the MD5 of src as 32 lowercase hex characters. The bytes come from the platform
     * default charset, and each digest byte is zero-padded to two digits, so 0x05 becomes "05".
     */
    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest bmd5 = MessageDigest.getInstance("MD5");
        bmd5.update(src.getBytes());
        int i;
        StringBuilder buf = new StringBuilder();
        byte[] b = bmd5.digest();
        for (byte aB : b) {
            i = (aB & 0xFF);
            String str = Integer.toHexString(i);
            while (str.length() < 2)
                str = "0" + str;
            buf.append(str);
        }
        return buf.toString();
    }

    /**
     * Allocates one array sized for both inputs and copies a and then b into it, leaving the
     * inputs unchanged. For example, {1} and {2, 3} give {1, 2, 3}.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] concat = new byte[a.length + b.length];
        System.arraycopy(a, 0, concat, 0, a.length);
        System.arraycopy(b, 0, concat, a.length, b.length);
        return concat;
    }

    /**
     * Copies all rows from the cursor's current position into a MatrixCursor with the same
     * columns, keeping each value's type. The source cursor is closed whether or not the copy
     * succeeds.
     */
    public static Cursor copyCursor_p6(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor
                    .getColumnNames(), cursor.getCount());

            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];

                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);

                    // The numeric cases are Cursor's FIELD_TYPE constants: 0 null, 1 integer, 2
                    // float, 3 string and 4 blob. Any other code throws IllegalStateException.
                    switch (type) {
                        case 0:// null
                            values[i] = null;
                            break;
                        case 3:// string
                            values[i] = cursor.getString(i);
                            break;
                        case 2:// double
                            values[i] = cursor.getDouble(i);
                            break;
                        case 1:// long
                            values[i] = cursor.getLong(i);
                            break;
                        case 4:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(values);
            }

            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * Shifts every byte of bytes in place and returns the same array. Left shifts for a negative
     * shiftNum lose the high bits, for example 0x40 shifted by -2 gives 0x00.
     */
    private static byte[] shiftBytes_p6(byte[] bytes, int shiftNum) {
        for (int i = 0; i < bytes.length; i++) {
            if (shiftNum < 0) {
                bytes[i] = (byte) (bytes[i] << (-shiftNum));
            } else {
                bytes[i] = (byte) (bytes[i] >> shiftNum);
            }
        }
        return bytes;
    }

    /**
     * Returns true only for a non-empty rest made of nothing but '.' characters.
     */
    private static boolean isAllDots_p6(char firstChar, String rest) {
        if (rest == null || rest.length() == 0) {
            return false;
        }
        final int len = rest.length();
        for (int i = 0; i < len; i++) {
            if (rest.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a new array from the byte-by-byte XOR of a and b. A null input throws
     * NullPointerException, and a length mismatch throws IllegalArgumentException.
     */
    private static byte[] xorByteArrays(byte[] a, byte[] b) {

        if (a == null || b == null) throw new NullPointerException("");

        if (a.length != b.length) throw new IllegalArgumentException("");

        byte[] result = new byte[a.length];

        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }

        return result;
    }

    /**
     * Encrypts the default-charset bytes of input with DES in ECB mode, using the first 8 bytes of
     * keyStr as the key, and returns the ciphertext Base64-encoded. A key shorter than 8 bytes
     * throws InvalidKeyException. The "BC" provider must be registered or NoSuchProviderException
     * is thrown. Zero-byte padding fills the input to a multiple of 8, so 5 input bytes give 8
     * cipher bytes and 12 Base64 characters.
     */
    public static String desEncryptBase64(String input, String keyStr) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory sf = SecretKeyFactory.getInstance("DES");
        SecretKey key = sf.generateSecret(new DESKeySpec(keyStr.getBytes()));    // 密匙转换
        byte[] originByte = input.getBytes();   // 输入流转换成 字节数组
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");    // 添加BC库  加密实例
        cipher.init(Cipher.ENCRYPT_MODE, key);   // 初始化
        byte[] bytes = cipher.doFinal(originByte);  // 加密过程

        return Base64.getEncoder().encodeToString(bytes);   // Base64编码返回字符串
    }

    public static float parseDmsCoordinate(String dmsCoordinate, String ref) {
        try {
            // 格式：度,分,秒，每项为 分子/分母；度和分取整
            String[] split = dmsCoordinate.split(",");
            String[] firstval = split[0].split("/");
            int doubleValue = (int) (Float.parseFloat(firstval[0].trim()) / Float.parseFloat(firstval[1].trim()));
            String[] secondval = split[1].split("/");
            int doubleValue2 = (int) (Float.parseFloat(secondval[0].trim()) / Float.parseFloat(secondval[1].trim()));
            String[] thirdval = split[2].split("/");
            float value = Float.parseFloat(thirdval[0].trim()) / Float.parseFloat(thirdval[1].trim());

            // Example: "31/1,14/1,1800/100" gives 31 + 14/60 + 18/3600 = 31.2383…; a
            // RuntimeException while parsing returns 0.
            float sendVal = value / 3600.0F + doubleValue2 / 60.0F + doubleValue;

            if (ref.equals('H') || ref.equals('j')) {
                sendVal = -sendVal;
            }
            return sendVal;
        } catch (RuntimeException e) {
            return 0.0F;
        }
    }

    /**
     * Two nulls are equal and a null o1 never equals a non-null o2. Otherwise the result is
     * decided by o1's equals method.
     */
    public static boolean objectsEqual(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        } else return o1.equals(o2);
    }

    /**
     * Null-safe comparison using primitive ==, so NaN is never equal to NaN while 0.0 and -0.0
     * compare equal.
     */
    public static boolean doubleObjectsEqual(Double aDouble, Double t1) {
        if (aDouble == null) return t1 == null;
        else return t1 != null && aDouble.doubleValue() == t1.doubleValue();
    }

    /**
     * Parses the string two hex digits at a time into bytes, ignoring a trailing odd digit. For
     * example, "7f80" gives {0x7F, (byte) 0x80}. A non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes_p6(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    /**
     * Reads up to length - 1 bytes, advancing the buffer position, and reports malformed input
     * sized at the first byte whose top two bits are not 10. If every byte passes, the full length
     * is reported. For example, length 3 with 0x80 then 0xC3 gives malformedForLength(2).
     */
    public static CoderResult malformedResult_p6(ByteBuffer buffer, int length) {
        for (int i = 1; i < length; i++) {
            if ((buffer.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    public static Bitmap scaleBitmapToWidth_p6(Bitmap pic, int desWidth) {
        if (pic == null) {
            return null;
        }

        int bitmapWidth = pic.getWidth();
        int bitmapHeight = pic.getHeight();

        float scaleWidth; // 缩放比例

        // 计算比例，缩放图片大小
        scaleWidth = (float) desWidth / (float) bitmapWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newBitmap = Bitmap.createBitmap(pic, 0, 0, bitmapWidth,
                bitmapHeight, matrix, true);
        // pic is recycled once the scaled copy exists, so only the returned bitmap remains usable
        // by the caller.
        if (!pic.isRecycled())
            pic.recycle();

        return newBitmap;
    }
    
}
