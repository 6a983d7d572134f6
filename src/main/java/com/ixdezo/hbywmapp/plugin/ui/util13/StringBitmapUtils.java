/*
 * Static helpers with no shared state: bitmap resizing by width and by target size, whitespace
 * scans within a string range, array lookups by exact class, byte XOR and concatenation, parsing
 * "name={value}" lists, sizing malformed UTF-8 style byte sequences, and RC4 encryption. The
 * methods do not call each other. The bitmap scalers recycle the bitmap they are given, so the
 * returned bitmap replaces it for the caller. The two whitespace scans pair up to give the trimmed
 * bounds of a substring.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/*
字符串、图片工具
 */
public class StringBitmapUtils {

    /**
     * 修改图片尺寸
     */
    public static Bitmap resizeBitmapWidth(Bitmap bitmap, int newWidth) {
        // The input bitmap is recycled after scaling, so only the return value may be used. Both
        // axes share the factor newWidth/width, so 1080x1920 resized to 540 gives 540x960.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap resized = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if(!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resized;
    }

    /**
     * Returns the index of the first character in the string starting from {@code startIndex} that is
     * not a tab, line feed, form feed, carriage return or space.
     */
    public static int indexOfNonWhitespace(String text, int startIndex, int endIndex) {
        // Scans the half-open range [startIndex, endIndex) and returns endIndex when every
        // character is whitespace. Only the five listed characters count, so other space
        // characters stop the scan. For example, "  ab" over 0..4 returns 2.
        for (int i = startIndex; i < endIndex; i++) {
            char c = text.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return endIndex;
    }

    /**
     * Null is checked before length, so a null input throws NullPointerException even when the
     * lengths also differ. The result is a new array.
     */
    private static byte[] xorBytes(byte[] secretBytes, byte[] ivBytes) {
        if (secretBytes == null || ivBytes == null) {
            throw new NullPointerException("");
        } else if (secretBytes.length != ivBytes.length) {
            throw new IllegalArgumentException("");
        }
        byte[] output = new byte[secretBytes.length];
        for(int i = 0; i < secretBytes.length; i++) {
            output[i] = (byte) (secretBytes[i] ^ ivBytes[i]);
        }
        return output;
    }

    /**
     * For example, int.class gives Integer.class, while String.class comes back unchanged.
     */
    public static Class<?> wrapPrimitiveClass(Class clazz){
        if (clazz == null) {
            return null;
        }
        if (clazz.isPrimitive()) {
            if(boolean.class == clazz){
                return Boolean.class;
            }
            if(int.class == clazz){
                return Integer.class;
            }
            if(long.class == clazz){
                return Long.class;
            }
            if(short.class == clazz){
                return Short.class;
            }
            if(byte.class == clazz){
                return Byte.class;
            }
            if(double.class == clazz){
                return Double.class;
            }
            if(float.class == clazz){
                return Float.class;
            }
            if(char.class == clazz){
                return Character.class;
            }
            if(void.class == clazz){
                return Void.class;
            }
        }
        return clazz;
    }

    // 判断非空字符串是否全部是'.'
    private static boolean isDotsOnly(char c, String s) {
        // Null or empty gives false. "..." gives true, and ".a" gives false at its second
        // character.
        if (s == null || s.length() == 0)
            return false;
        int cLen = s.length();
        for (int i = 0; i < cLen; i++) {
            char c0 = s.charAt(i);
            if (c0 != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the index one past the last non whitespace character in string. This is the point where trailing
     * whitespace starts.
     */
    public static int lastIndexOfNonWhitespace(String text, int startIndex, int endIndex) {
        // Scans backward and returns the exclusive end of the trimmed text. For example, "ab  "
        // over 0..4 returns 2. Given the start from indexOfNonWhitespace, text that is all
        // whitespace yields an empty range.
        for (int i = endIndex - 1; i >= startIndex; i--) {
            char c = text.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return startIndex;
    }

    /**
     * Returns index of the first instance of {@code type} in {@code elements}, or -1 if no elements of
     * {@code elements} are actually of the given type. In the case that {@code elements} is null or empty then
     * -1 is returned.
     */
    public static int indexOfInstance(Object[] elements, Class type) {
        if (elements == null || elements.length == 0) {
            return -1;
        }
        for (int i = 0, count = elements.length; i < count; i++) {
            // Matches the exact class through equals, not instanceof, so a subclass does not
            // match. An Integer element searched with Number.class gives -1, and null elements are
            // skipped.
            if (elements[i] != null && elements[i].getClass().equals(type)) {
                return i;
            }
        }
        return -1;
    }

    public double parseRatio(String ratio, double defaultValue) {
        String strRatio = this.toString();
        if (strRatio == null) {
            return defaultValue;
        }
        try {
            int separatorIndex = strRatio.indexOf("/");
            if (separatorIndex == -1) {
                return defaultValue;
            }
            double denominator = Double.parseDouble(strRatio.substring(separatorIndex + 1));
            if (denominator == 0) { // avoid division by zero
                return defaultValue;
            }
            double numerator = Double.parseDouble(strRatio.substring(0, separatorIndex));
            return numerator / denominator;
        } catch (NumberFormatException ignored) {
            return defaultValue;
        }
    }

    private static void lockOnDoubleClass(int[] numArray0, Object[] objectArray0, int v) {
        // synchronized可以使用任意对象进行加锁 但是加锁的对象必须一样
        if (numArray0.length == 8) {
            synchronized(Double.class) {

            }
        } else if (numArray0.length == 4) {
            synchronized(Double.class) {

            }
        }
    }

    private static Map<String, String> parseBraceMap(String paramString) {
        // Each ';'-separated part of the form "name={value}" maps name to the text between the
        // first "={" and the last "}". So "a={1};b={x}" gives {a=1, b=x}.
        String[] arrayOfString1 = paramString.split(";");
        Map<String, String> paramMap = new HashMap();
        for (String str1 : arrayOfString1) {
            String param="";
            String value="";
            try {
                // A part with no "={" or no closing "}" throws inside the try and is skipped. A
                // value containing ';' is cut apart by the split above.
                param = str1.substring(0, str1.indexOf("={"));
                String s = param + "={";
                value = str1.substring(str1.indexOf(s) + s.length(), str1.lastIndexOf("}"));
                // A repeated name keeps its last value.
                paramMap.put(param, value);
            } catch (Exception ignored) {
            }
        }
        return paramMap;
    }

    public static SpannableString applySpans(String paramString, int paramInt, Context paramContext)
    {
        SparseArray<Object> spansMap = new SparseArray<Object>();
        SpannableString sString = new SpannableString(paramString);
        if(paramInt == -1)
        {
            paramInt = 0;
        }
        if(sString.length() >= paramInt + 10)
        {
            sString.setSpan(spansMap.get(paramInt), paramInt, paramInt + 2, 33);
            sString.setSpan(spansMap.get(paramInt), paramInt + 2, paramInt + 3, 33);
            sString.setSpan(spansMap.get(paramInt), paramInt + 3, paramInt + 5, 33);
            sString.setSpan(spansMap.get(paramInt), paramInt + 5, paramInt + 6, 33);
            sString.setSpan(spansMap.get(paramInt), paramInt + 6, paramInt + 8, 33);
            sString.setSpan(spansMap.get(paramInt), paramInt + 8, paramInt + 9, 33);
            sString.setSpan(spansMap.get(paramInt), paramInt + 9, paramInt + 10, 33);
        }
        return sString;
    }

    private Method findMethodWithSuperAlt(String sMethodName, Class[] aParams) throws NoSuchMethodException {
        Class clazz = null;
        try {
            clazz = System.class;
            return System.class.getMethod(sMethodName, aParams);
        } catch (NoSuchMethodException ignored) {
        }
        while (true) {
            try {
                Method method = clazz.getDeclaredMethod(sMethodName, aParams);
                return method;
            } catch (NoSuchMethodException ignored) {
                clazz = clazz.getSuperclass();
                if (clazz == null)
                    throw new NoSuchMethodException();
                if (clazz != null)
                    throw new NoSuchMethodException();
            }
        }
    }

    /**
     * 等比例 缩放图片,传null时返回null
     * @param maxWidth 目标宽
     * @param maxHeight 目标高
     */
    public static Bitmap scaleBitmapToFit(Bitmap origin, float maxWidth, float maxHeight) {
        // The larger of the two ratios is used, so the result is at least maxWidth wide and
        // maxHeight high. For example, 400x200 with a 100x100 target gives partX 0.25 and partY
        // 0.5, scales by 0.5 and yields 200x100. The input is recycled.
        if (origin == null)
            return null;
        float width = origin.getWidth();
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        float partX = maxWidth / width;
        float partY = maxHeight / height;
        if(partY > partX){
            partX = partY;
        }
        matrix.postScale(partX, partX);
        Bitmap resizedBitmap = Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
        if(!origin.isRecycled()) {
            origin.recycle();
        }
        return resizedBitmap;
    }

    /**
     * The result holds bytes0 followed by bytes1, and either argument being null throws
     * NullPointerException.
     */
    private static byte[] concatBytes(byte[] bytes0, byte[] bytes1) {
        byte[] bytes = new byte[bytes0.length + bytes1.length];
        System.arraycopy(bytes0, 0, bytes, 0, bytes0.length);
        System.arraycopy(bytes1, 0, bytes, bytes0.length, bytes1.length);
        return bytes;
    }

    /**
     * Reads up to length-1 bytes after a lead byte and stops at the first that is not a
     * continuation byte, one whose top two bits are not 10. It returns the count so far, lead byte
     * included. For example, with length 3 and following bytes 0x80 and 0x41, it returns
     * malformedForLength(2). The buffer must hold enough bytes, and the failing byte is consumed
     * too.
     */
    public static CoderResult malformedResult(ByteBuffer src, int length) {
        int i = 1;
        while (i < length) {
            if ((src.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
            i++;
        }
        return CoderResult.malformedForLength(length);
    }

    private void putJsonField(String fieldName,Object field,JSONObject listItem)  throws JSONException {
        // Any null argument makes the call do nothing.
        if (fieldName == null || field == null || listItem == null)
            return;
        if (!(field instanceof JSONObject)) {
            // A value that is not a JSONObject is stored under fieldName and replaces any earlier
            // value there.
            listItem.put(fieldName, field);
        } else {
            JSONObject jsonObject = (JSONObject) field;
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }
    }

    /**
     * RC4加密
     *
     * @param password 密钥
     * @param value 明文
     */
    public static byte[] rc4Encrypt(String password, String value) throws GeneralSecurityException, IOException {
        byte[] result = null;
        try {
            // Both the key and the text are encoded as UTF-8.
            byte[] source = value.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(password.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            // RC4 is a stream cipher, so update alone returns ciphertext the same length as the
            // input. Empty input makes update return null.
            result = cipher.update(source);
        } catch (Throwable e) {
            String s = e.getMessage();
            // Any failure, including an empty key that SecretKeySpec rejects, returns null instead
            // of throwing.
            return null;
        }
        return result;
    }
}
