/*
 * Static helpers for unrelated chores in an Android app. They pair an array into a map, decode
 * Base64 text, scale a bitmap and average its bottom row, check connectivity, read a JSON array
 * from a Parcel, DES-encrypt and MD5-hash strings, box primitive class objects, look up and call
 * methods by reflection, and move a file into a directory. The class declares no fields, so the
 * helpers share no state and can be called in any order. Bad input mostly turns into an empty,
 * null or default result, while the crypto, reflection and file helpers let some checked
 * exceptions through.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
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

public class CommonUtils6 {
    /**
     * Even-index entries become keys and each following odd-index entry becomes that key's value,
     * so {"a", 1, "b", 2} gives {a=1, b=2}. A repeated key keeps its last value. A null array
     * throws on the length read.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] input) {
        Object[] keyValues = input;
        int count = keyValues.length;
        // Empty or odd-length input returns the shared immutable empty map, so callers must not
        // add to the result in that case.
        if (count == 0) {
            return Collections.emptyMap();
        }

        if (count % 2 != 0) {
            return Collections.emptyMap();
        }

        // The initial capacity is two thirds of the entry count plus one, so 4 entries give 3.
        HashMap<Object, Object> map = new HashMap<>(count * 2 / 3 + 1);

        Object key = null;
        for (int i = 0; i < count; i++) {
            try {
                if (i % 2 == 0) {
                    key = keyValues[i];
                } else {
                    map.put(key, keyValues[i]);
                }
            } catch (final Throwable ignored) {
            }
        }
        return map;
    }

    public static byte[] decodeBase64(String code) {
        String value = code;
        int length = value.length();
        int accum = 0;
        // maps a character to its 6-bit value; negative entries are skipped at both ends
        int[] validNum = new int[0];
        // An empty string decodes to an empty array before the table is ever consulted.
        if (length == 0) {
            return new byte[0];
        }

        int end = length - 1;
        int begin;
        // The two loops narrow the range from both ends, past characters whose table entry is
        // negative, and each stops short of crossing the other end.
        for (begin = 0; begin < end && validNum[value.charAt(begin) & 255] < 0; begin++) {
        }
        for (; end > 0 && validNum[value.charAt(end) & 255] < 0; end--) {
        }

        int padding;
        // Trailing '=' characters set the padding count: "==" gives 2 bytes fewer, a single "="
        // gives 1.
        if (value.charAt(end) == '=') {
            if (value.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int length1 = end - begin + 1;
        int lineBreaks;
        // A carriage return at index 76 marks line-wrapped input, with a two-character CRLF
        // assumed every 78 characters. For example, a trimmed length of 154 gives 154 / 78 = 1
        // break, shifted to 2 characters to discount.
        if (length > 76) {
            lineBreaks = (value.charAt(76) == '\r' ? length1 / 78 : 0) << 1;
        } else {
            lineBreaks = 0;
        }
        // Every 4 characters carry 24 bits, so the byte count is characters × 6 / 8 minus padding.
        // For example, 8 characters with "==" give 48 >> 3 = 6, minus 2 = 4 bytes.
        int len = ((length1 - lineBreaks) * 6 >> 3) - padding;
        byte[] outbuffer = new byte[len];
        // Full 3-byte groups come first; with 4 output bytes fullLen is 3, which leaves 1 byte for
        // the tail step below.
        int fullLen = len / 3 * 3;
        int j = 0;
        int lineCount = 0;
        while (j < fullLen) {
            begin++;
            int second = begin + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = validNum[value.charAt(fourth)] << 18 | validNum[value.charAt(begin)] << 12
                    | validNum[value.charAt(second)] << 6 | validNum[value.charAt(third)];
            // The 24-bit group is split high byte first into three output bytes.
            outbuffer[j++] = (byte) (bits >> 16);
            outbuffer[j++] = (byte) (bits >> 8);
            outbuffer[j++] = (byte) bits;
            if (lineBreaks > 0 && ++lineCount == 19) {
                // skip the line break after every 76 characters
                begin = fourth + 2;
                lineCount = 0;
            } else {
                begin = fourth;
            }
        }
        // Leftover characters are packed 6 bits each from bit 18 downward, then read out 8 bits at
        // a time from bit 16, so a 2-byte tail takes shifts 16 and 8.
        if (j < len) {
            int shiftIndex = 0;
            for (; begin <= end - padding; begin++) {
                accum |= validNum[value.charAt(begin)] << (18 - shiftIndex * 6);
                shiftIndex++;
            }

            int shift = 16;
            for (; j < len; j++) {
                outbuffer[j] = (byte) (accum >> shift);
                shift -= 8;
            }
        }
        return outbuffer;
    }

    /**
     * One scale factor of newWidth / width is used on both axes to keep the aspect ratio, so
     * 200×100 scaled to 100 gives 0.5 and a 100×50 result. Filtering is on, and the input is
     * recycled afterwards, so callers must not draw the bitmap they passed in.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = newWidth / (float) (width);

        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);

        Bitmap bitmapResult = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bitmapResult;
    }

    /**
     * Returns true only for a non-empty string made entirely of '.', so "..." is true and "a." or
     * null is false.
     */
    private static boolean isAllDots(final char item, final String domain) {
        if (domain == null || domain.length() == 0) {
            return false;
        }
        for (int i = 0; i < domain.length(); i++) {
            if (domain.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Both buffers are first moved to their start positions. UNDERFLOW is returned when targetEnd
     * is 0 or the source span is shorter than targetEnd; otherwise OVERFLOW. For example, source
     * 2..10 with targetEnd 5 has a span of 8, which is not below 5, so OVERFLOW.
     */
    public static CoderResult checkOverflow(ByteBuffer source, int srcStart, int srcEnd, ByteBuffer target, int targetStart, int targetEnd) {
        ((Buffer) source).position(srcStart);
        ((Buffer) target).position(targetStart);
        if (targetEnd == 0 || srcEnd - srcStart < targetEnd) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    private Method findMethod(final String name, final Class[] classes)
            throws NoSuchMethodException {
        Method method = null;
        Class current = System.class;
        try {
            // getMethod finds public methods, inherited ones included. A miss falls through to the
            // declared lookup, which also finds non-public methods of System itself.
            method = System.class.getMethod(name, classes);
        } catch (final NoSuchMethodException ex) {

        }
        if (method == null) {
            try {
                method = current.getDeclaredMethod(name, classes);
            } catch (final NoSuchMethodException ex) {
                // superclasses are not searched
                throw new NoSuchMethodException();
            }
        }

        return method;
    }

    /**
     * Reads the next string from the parcel, which advances its read position, so calls must
     * follow the write order. An empty, null or malformed string gives null, and callers cannot
     * tell these cases apart.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String str = parcel.readString();
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        try {
            return new JSONArray(str);
        } catch (JSONException localJSONException) {
            return null;
        }

    }

    public static boolean isNetworkAvailable(final Context context) {
        // Without a context the check cannot run and reports the network as available.
        if (context == null) {
            return true;
        }

        try {
            final ConnectivityManager conn = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo[] networkInfo = conn.getAllNetworkInfo();
            if (networkInfo != null && networkInfo.length > 0) {
                for (final NetworkInfo element : networkInfo) {
                    if (!element.isAvailable()) {
                        continue;
                    }
                    // Returns at the first network that is both available and CONNECTED. An
                    // exception from the service, such as a missing permission, ends in false.
                    if (element.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (final Exception excp) {
        }
        return false;
    }


    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject res = new JSONObject();
            JSONObject[] arrJSONObject = {json1, json2};
            // Null arguments are skipped, and any exception makes the whole call return null.
            for (JSONObject json : arrJSONObject) {
                if (json == null) {
                    continue;
                }
                Iterator<String> it = json.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
            return res;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Samples the bottom row (y = height - 1) and packs the per-channel averages back into a
     * single ARGB int.
     */
    public static final int averageEdgeColor(Bitmap bitmap) {
        int height = bitmap.getHeight();
        int k = height - 1;
        int j = bitmap.getWidth();
        int l = j - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        for (int width = 0; width < l; width++) {
            int pixel = bitmap.getPixel(width, k);
            alpha += (pixel & 0xFF000000) >> 24;
            red += (pixel & 0xFF0000) >> 16;
            green += (pixel & 0xFF00) >> 8;
            blue += pixel & 0xFF;
        }
        return ((alpha / j) << 24) | ((red / j) << 16) | ((green / j) << 8) | (blue / j);
    }


    public static String encryptDes(String password, String key)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {
        // DESKeySpec takes the first 8 bytes of the key in the platform charset and throws
        // InvalidKeyException if there are fewer.
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        SecretKey desKey = factory
                .generateSecret(new DESKeySpec(key.getBytes()));
        byte[] pwBytes = password.getBytes();
        // The "BC" provider must be registered, or NoSuchProviderException is thrown. Zero-byte
        // padding fills the plaintext up to the 8-byte block, so a 5-byte password gives 8 cipher
        // bytes and 12 Base64 characters.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, desKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(pwBytes));
    }



    public double parseRatio(String input, double defaultValue) {
        String ratio = this.toString();
        if (ratio != null) {
            try {
                // The string is split at its first slash and the numerator is divided by the
                // denominator, so "3/4" gives 0.75. A missing slash, a zero denominator or an
                // unparsable part falls back to defaultValue.
                int slash = ratio.indexOf("/");
                if (slash != -1) {
                    double denominator = Double.parseDouble(ratio.substring(slash + 1));
                    if (denominator != 0.0) {
                        return Double.parseDouble(ratio.substring(0, slash)) / denominator;
                    }
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    /**
     * Maps each of the nine primitive classes, void included, to its wrapper, so int.class gives
     * Integer.class. Null and non-primitive classes come back unchanged.
     */
    public static Class<?> primitiveToWrapper(Class type) {
        Class result = type;
        if (result != null && result.isPrimitive()) {
            if (Boolean.TYPE == result) {
                result = Boolean.class;
            } else if (Integer.TYPE == result) {
                result = Integer.class;
            } else if (Long.TYPE == result) {
                result = Long.class;
            } else if (Short.TYPE == result) {
                result = Short.class;
            } else if (Byte.TYPE == result) {
                result = Byte.class;
            } else if (Double.TYPE == result) {
                result = Double.class;
            } else if (Float.TYPE == result) {
                result = Float.class;
            } else if (Character.TYPE == result) {
                result = Character.class;
            } else if (Void.TYPE == result) {
                result = Void.class;
            }
        }
        return result;
    }

    public static SpannableString applySpans(String data, int offset, Context context) {

        SparseArray spans = new SparseArray<>();
        SpannableString mSpannableText = new SpannableString(data);

        // An offset of -1 is treated as 0.
        int offsetBase = offset == -1 ? 0 : offset;
        int targetLength = offsetBase + 10;
        // Spans are set only when at least ten characters follow the offset. For offset 3 the text
        // needs 13 characters, and the ten are cut into runs of 2, 1, 2, 1, 2, 1 and 1 characters.
        if (mSpannableText.length() >= targetLength) {
            mSpannableText.setSpan(spans.get(offsetBase), offsetBase, offsetBase + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableText.setSpan(spans.get(offsetBase), offsetBase + 2, offsetBase + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableText.setSpan(spans.get(offsetBase), offsetBase + 3, offsetBase + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableText.setSpan(spans.get(offsetBase), offsetBase + 5, offsetBase + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableText.setSpan(spans.get(offsetBase), offsetBase + 6, offsetBase + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableText.setSpan(spans.get(offsetBase), offsetBase + 8, offsetBase + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableText.setSpan(spans.get(offsetBase), offsetBase + 9, offsetBase + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mSpannableText;
    }

    /**
     * Both arrays must be non-null and the same length. Each result byte is the XOR of the pair,
     * so 0x0F and 0xF0 give 0xFF.
     */
    private static byte[] xorBytes(final byte[] b1, final byte[] b2) {
        if (b1 == null || b2 == null) {
            throw new NullPointerException("");
        }
        if (b1.length != b2.length) {
            throw new IllegalArgumentException("");
        }
        final byte[] result = new byte[b1.length];
        for (int i = 0; i < b1.length; i++) {
            result[i] = (byte) (b1[i] ^ b2[i]);
        }
        return result;
    }

    public static final String md5Hex(String strSrc) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // The string is hashed in the platform default charset, so the same text can hash
        // differently on devices with another default.
        md5.update(strSrc.getBytes());
        byte[] bResult = md5.digest();
        StringBuilder builder = new StringBuilder();
        int length = bResult.length;
        for (int i = 0; i < length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes "ff" rather than
            // "ffffffff". The loop below pads a single digit such as "a" to "0a", giving 32
            // lowercase hex characters.
            String hexString = Integer.toHexString(bResult[i] & 0xFF);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            builder.append(hexString);
        }
        return builder.toString();
    }

    public static Object invokeDeclared(final Object object, final String methodName,
                                        Object param[])
            throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        // Parameter types come from the runtime classes, so a null argument throws, and an int
        // argument is looked up as Integer. Only methods declared with exactly those classes on
        // the object's own class are found.
        Class paramClass[] = new Class[param.length];
        for (int i = 0; i < param.length; i++) {
            paramClass[i] = param[i].getClass();
        }
        try {
            Method method = object.getClass().getDeclaredMethod(methodName, paramClass);
            if (method != null) {
                // setAccessible lets private methods be called. A missing method surfaces as
                // NoSuchMethodException from getDeclaredMethod.
                method.setAccessible(true);
                return method.invoke(object, param);
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            // The called method's own exception is rethrown wrapped in a RuntimeException, while
            // an access failure returns null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Two nulls are equal, and null against a value is not. Comparison uses primitive ==, so NaN
     * never equals NaN, and 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean doubleEquals(final Double p1, final Double p2) {
        if (p1 == null) {
            return p2 == null;
        } else {
            if (p2 != null) {
                return p1.doubleValue() == p2.doubleValue();
            } else {
                return false;
            }
        }
    }

    // Copies source into the dest directory and deletes the source afterwards.
    public static void copyFile(File source, File dest) throws IOException {
        // The copy keeps the source's file name inside dest, replacing any file of that name
        // there.
        File newFile = new File(dest, source.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable ignore) {

        }
        try {
            inputChannel = new FileInputStream(source).getChannel();
            // The whole file is transferred from offset 0. The input channel is closed before the
            // delete so no handle to the source is still open.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            source.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable ignore) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }
}
