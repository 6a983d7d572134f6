/*
 * Static helpers for unrelated chores: length arithmetic over a character lookup table, MD5 and
 * uppercase hex formatting, RC4 encryption, reading a JSONArray from a Parcel, mapping primitive
 * classes to wrappers, JPEG size reduction and bitmap scaling, span ranges on a string, moving a
 * file into a directory, joining integers and a connectivity check. The methods share no state and
 * can be called in any order. The two bitmap methods recycle the bitmap they are given, so callers
 * must use only the returned value afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils3 {

    /**
     * An empty string returns an empty array without reading the table; otherwise characters whose
     * table entry is negative are skipped at both ends before the length is worked out.
     */
    public static byte[] decodeBase64(String base64) {
        int len = base64.length();
        int bits = 0;
        int[] iArr = new int[0];
        if (len == 0) {
            return new byte[0];
        }
        int eIx = len - 1;
        int sIx;
        for (sIx = 0; sIx < eIx && iArr[base64.charAt(sIx) & 255] < 0; sIx++) {
        }
        for (; eIx > 0 && iArr[base64.charAt(eIx) & 255] < 0; eIx--) {
        }
        int pad;
        // One or two trailing '=' signs set pad to 1 or 2.
        if (base64.charAt(eIx) == '=') {
            if (base64.charAt(eIx - 1) == '=') {
                pad = 2;
            } else {
                pad = 1;
            }
        } else {
            pad = 0;
        }
        int cCnt = (eIx - sIx) + 1;
        int sepCnt;
        // When the input is longer than 76 chars and char 76 is '\r', the text is treated as
        // 76-char lines ending in CR LF, and sepCnt counts two characters per full 78-char line:
        // for cCnt 160, 160/78 = 2 lines, so sepCnt = 4.
        if (len > 76) {
            sepCnt = (base64.charAt(76) == '\r' ? cCnt / 78 : 0) << 1;
        } else {
            sepCnt = 0;
        }
        // Every character carries 6 bits, so the byte count is (cCnt - sepCnt) * 6 / 8 minus
        // padding: cCnt 8 with pad 2 gives 48 >> 3 = 6, minus 2 = 4 bytes.
        int len2 = (((cCnt - sepCnt) * 6) >> 3) - pad;
        byte[] dArr = new byte[len2];
        // eLen is the largest multiple of 3 within the output; the main loop fills it in whole
        // 3-byte groups, and the tail block writes the remaining one or two bytes.
        int eLen = (len2 / 3) * 3;
        int d = 0;
        int cc = 0;
        while (d < eLen) {
            sIx++;
            int second = sIx + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = iArr[base64.charAt(fourth)] << 18 | iArr[base64.charAt(sIx)] << 12
                    | iArr[base64.charAt(second)] << 6 | iArr[base64.charAt(third)];
            dArr[d++] = (byte) (value >> 16);
            dArr[d++] = (byte) (value >> 8);
            dArr[d++] = (byte) value;
            // With separators present, each run of 19 groups of 4 characters (76 chars) ends a
            // line, so the index jumps 2 further to step over the CR LF pair.
            if (sepCnt > 0 && ++cc == 19) {
                sIx = fourth + 2;
                cc = 0;
            } else {
                sIx = fourth;
            }
        }
        // The leftover characters before the padding are packed into the top of a 24-bit word at 6
        // bits each, and its upper one or two bytes are written out.
        if (d < len2) {
            cc = 0;
            for (; sIx <= eIx - pad; sIx++) {
                bits |= iArr[base64.charAt(sIx)] << (18 - (cc * 6));
                cc++;
            }
            int shift = 16;
            for (; d < len2; d++) {
                dArr[d] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return dArr;
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding and forces the alpha byte to 0xFF: a
     * red of 200 with alpha 51 gives 200 * 0.8 = 160.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        float alphaPercent = 1.0f - (((float) alpha) / 255.0f);
        return ((int) (((double) (((color >> 16) & 255) * alphaPercent)) + 0.5d) << 16) | -16777216 | ((int) (((double) (((color >> 8) & 255) * alphaPercent)) + 0.5d) << 8) | ((int) (((double) ((color & 255) * alphaPercent)) + 0.5d));
    }

    /**
     * Digests the string's bytes in the platform default charset and emits lowercase hex, padding
     * each byte to two digits, so the 16-byte digest always becomes 32 characters.
     */
    public static final String md5Hex(String origin) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(origin.getBytes());
        byte[] digest = md.digest();
        StringBuilder sb = new StringBuilder();
        for (byte byteVal : digest) {
            String hex = Integer.toHexString(byteVal & 255);
            while (2 > hex.length()) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Maps each byte to two uppercase hex digits, high nibble first, so 0x3C becomes "3C" and an
     * empty array yields an empty string.
     */
    private static String toHexString(byte[] str) {
        char[] hexDigits2 = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] buff = new char[(str.length * 2)];
        for (int i = 0; i < str.length; i++) {
            int b = str[i] & 255;
            buff[i * 2] = hexDigits2[b >>> 4];
            buff[(i * 2) + 1] = hexDigits2[b & 15];
        }
        return new String(buff);
    }

    // Looks the method up on System: public methods first, then declared ones.
    private Method findMethod(String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        Class cl = System.class;
        try {
            return System.class.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            try {
                while (true) {
                    try {
                        return cl.getDeclaredMethod(methodName, parameterTypes);
                    } catch (NoSuchMethodException ex) {
                        // Whichever way the superclass check goes, a NoSuchMethodException without
                        // a message is thrown here, so the declared-method search covers System
                        // alone.
                        cl = cl.getSuperclass();
                        if (cl == null) {
                            throw new NoSuchMethodException();
                        } else if (cl != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException ex) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Key and data are both taken as UTF-8, and mode 1 is Cipher.ENCRYPT_MODE; RC4 is a stream
     * cipher, so update returns ciphertext of the same length as the data. Any failure, including
     * an unavailable algorithm, returns null instead of throwing.
     */
    public static byte[] encryptRc4(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] bData = data.getBytes("UTF-8");
            Cipher c = Cipher.getInstance("RC4");
            byte[] bKey = key.getBytes("UTF-8");
            Key k = new SecretKeySpec(bKey, "RC4");
            c.init(1, k);
            return c.update(bData);
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    public static JSONArray readJsonArray(Parcel dataIn) {
        // Consumes exactly one string from the parcel, so the read position moves on even when
        // null is returned for an empty string or for text that does not parse as a JSON array.
        String jsonStr = dataIn.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Null maps to null and reference types come back unchanged; each of the nine primitive
     * classes, void included, maps to its wrapper, so int.class gives Integer.class.
     */
    public static Class<?> toBoxedClass(Class primitive) {
        if (primitive == null) {
            return null;
        }
        if (!primitive.isPrimitive()) {
            return primitive;
        }
        if (Boolean.TYPE == primitive) {
            return Boolean.class;
        }
        if (Integer.TYPE == primitive) {
            return Integer.class;
        }
        if (Long.TYPE == primitive) {
            return Long.class;
        }
        if (Short.TYPE == primitive) {
            return Short.class;
        }
        if (Byte.TYPE == primitive) {
            return Byte.class;
        }
        if (Double.TYPE == primitive) {
            return Double.class;
        }
        if (Float.TYPE == primitive) {
            return Float.class;
        }
        if (Character.TYPE == primitive) {
            return Character.class;
        }
        return Void.TYPE == primitive ? Void.class : primitive;
    }

    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxImageSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts at JPEG quality 100 and drops by 10 while the encoded size exceeds maxImageSize,
        // so at most 11 encodings run; at quality 0 the loop stops and that output is returned
        // even if it is still too large.
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (options > 0 && ((long) baos.toByteArray().length) > maxImageSize) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // The input bitmap is recycled once compressed, so the caller must not draw or reuse it
        // afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }

    public static SpannableString applySpans(String sourceString, int textSize, Context context) {
        final String str = sourceString;
        SparseArray characterStyleSparseArray = new SparseArray<>();
        SpannableString strBuilder = new SpannableString(str);
        // An offset of -1 is treated as 0, and spans are set only if the text has at least offset
        // + 10 chars.
        if (textSize == -1) {
            textSize = 0;
        }
        if (strBuilder.length() >= textSize + 10) {
            // Seven adjacent ranges of lengths 2, 1, 2, 1, 2, 1, 1 cover chars offset to offset +
            // 10; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a range edge is
            // not included.
            strBuilder.setSpan(characterStyleSparseArray.get(textSize), textSize, textSize + 2, 33);
            strBuilder.setSpan(characterStyleSparseArray.get(textSize), textSize + 2, textSize + 3, 33);
            strBuilder.setSpan(characterStyleSparseArray.get(textSize), textSize + 3, textSize + 5, 33);
            strBuilder.setSpan(characterStyleSparseArray.get(textSize), textSize + 5, textSize + 6, 33);
            strBuilder.setSpan(characterStyleSparseArray.get(textSize), textSize + 6, textSize + 8, 33);
            strBuilder.setSpan(characterStyleSparseArray.get(textSize), textSize + 8, textSize + 9, 33);
            strBuilder.setSpan(characterStyleSparseArray.get(textSize), textSize + 9, textSize + 10, 33);
        }
        return strBuilder;
    }

    // Copies the file into destinationDir and deletes the original.
    public static void copyFile(File sourceFile, File destinationDir) throws IOException {
        File destinationFile = new File(destinationDir, sourceFile.getName());
        FileChannel source = null;
        FileChannel destination = null;
        try {
            // The target file keeps the source's name; if it cannot be opened the error is dropped
            // and destination stays null, so the transfer below fails and lands in the catch.
            destination = new FileOutputStream(destinationFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            source = new FileInputStream(sourceFile).getChannel();
            // Transfers from position 0 for the file's full size; the source is deleted only after
            // transferTo returns, so a failed copy leaves the original in place.
            source.transferTo(0, source.size(), destination);
            if (source != null) {
                source.close();
            }
            sourceFile.delete();
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        } catch (Throwable th) {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    // Nested JSON objects are walked but not copied.
    private void putJsonValue(String jsonKey, Object jsonValue, JSONObject outputJson) throws JSONException {
        // Does nothing when any argument is null; other non-JSONObject values, JSONArrays
        // included, are stored under jsonKey, replacing an earlier value.
        if (jsonKey != null && jsonValue != null && outputJson != null) {
            if (jsonValue instanceof JSONObject) {
                Iterator<String> keys = ((JSONObject) jsonValue).keys();
                while (keys.hasNext()) {
                    keys.next();
                }
                return;
            }
            outputJson.put(jsonKey, jsonValue);
        }
    }

    /**
     * Null gives null and an empty list gives ""; [1, 2, 3] gives "1,2,3" with no trailing comma,
     * and a null element throws NullPointerException when unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int count = list.size();
        if (count == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < count; i++) {
            result.append(Integer.toString(list.get(i)));
            if (i < count - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null) {
            return null;
        }
        float imageWidth = bitmap.getWidth();
        float imageHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Taking the larger of the two ratios makes the result cover both bounds rather than fit
        // inside them: a 200x100 bitmap with bounds 100x100 gets ratios 0.5 and 1.0 and stays
        // 200x100.
        float xBase = maxWidth / imageWidth;
        float yBase = maxHeight / imageHeight;
        if (yBase > xBase) {
            xBase = yBase;
        }
        matrix.postScale(xBase, xBase);
        Bitmap dest = Bitmap.createBitmap(bitmap, 0, 0, (int) imageWidth, (int) imageHeight, matrix, true);
        // The source bitmap is recycled after the scaled copy is made, so only the returned bitmap
        // may be used.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return dest;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            // A null context is reported as online.
            return true;
        }
        try {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; any network that is
            // both available and CONNECTED returns true, and any exception falls through to false.
            NetworkInfo[] allNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                    .getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo info : allNetworkInfo) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
