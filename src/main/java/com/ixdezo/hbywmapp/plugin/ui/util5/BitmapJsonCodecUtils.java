/*
 * Groups standalone helpers for Android bitmaps, hex and JSON data, cipher calls, reflection and
 * buffer positioning. They share no fields and no helper calls another, so each can be used or
 * changed on its own. The bitmap helpers recycle the bitmap they are given, so callers must stop
 * using that input once the call returns. Several helpers turn bad input into a null or default
 * result rather than an exception, so callers must check what comes back.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bitmap/JSON 编解码与反射杂项工具集合。
 */
public class BitmapJsonCodecUtils {

    /**
     * Splits on ';' and reads each piece as key={value}: the key is the text before the first "={"
     * and the value runs up to the last "}". For example "a={1};b={x}" gives {a=1, b=x}. A piece
     * with no "={", or with no closing brace after it, throws inside the try and is skipped. An
     * empty string therefore yields an empty map. A repeated key keeps its last value.
     */
    private static Map<String, String> parseKeyValueBlocks(String str) {
        String[] keyValueArr = str.split(";");
        Map<String, String> resultMap = new HashMap<>();
        for (String keyValue : keyValueArr) {
            try {
                String key = keyValue.substring(0, keyValue.indexOf("={"));
                resultMap.put(key, keyValue.substring(keyValue.indexOf(key + "={") + (key + "={").length(), keyValue.lastIndexOf("}")));
            } catch(Exception e) {
            }
        }
        return resultMap;
    }

    /**
     * Encodes at JPEG quality 100, then re-encodes 10 points lower while the output is larger than
     * maxLength. The lowest quality tried is 0, so the result can still be over the limit. For
     * example, with a limit of 50000, sizes of 120000 at 100, 70000 at 90 and 45000 at 80 return
     * the quality-80 bytes. A null bitmap returns null.
     */
    public static byte[] compressBitmapToJpeg(Bitmap image, long maxLength) {
        if(image != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (baos.toByteArray().length > maxLength &&  options > 0) {
                // The stream must be emptied before each retry, or the new encoding would be
                // appended after the old bytes and the size check would never pass.
                baos.reset();
                options -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            // The input bitmap is recycled here, so the caller's reference is unusable after this
            // call.
            if (!image.isRecycled()) {
                image.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * Reads two hex digits per byte, so "0aFF" gives {10, -1}, since byteValue keeps only the low
     * 8 bits of 255. An odd trailing character is dropped by the integer division. A non-hex pair
     * throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Scales both axes by newWidth / oldWidth, so the aspect ratio is kept. For example, 400x300
     * scaled to width 200 uses 0.5 and gives 200x150. The true argument enables filtering. The
     * source is recycled after the copy is made, and null input returns null.
     */
    public static Bitmap scaleBitmap(Bitmap source, int newWidth) {
        if(source == null) {
            return null;
        }
        int oldWidth = source.getWidth();
        int oldHeight = source.getHeight();
        float scale = (float)newWidth / (float)oldWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap resultBitmap = Bitmap.createBitmap(
                source, 0, 0, oldWidth, oldHeight, matrix, true);
        if(!source.isRecycled()) {
            source.recycle();
        }
        return resultBitmap;
    }

    /**
     * Returns without change if any argument is null. Otherwise a value that is not a JSONObject
     * is stored under str, replacing any earlier entry.
     */
    private void putJsonValue(String str, Object value, JSONObject destJson) throws JSONException {
        if(str == null || value == null || destJson == null) {
            return;
        }
        if(value instanceof JSONObject) {
            JSONObject valueJson = (JSONObject) value;
            Iterator iterator = valueJson.keys();
            while(iterator.hasNext()) {
                iterator.next();
            }
        } else {
            destJson.put(str, value);
        }
    }

    /**
     * Maps each of the nine primitive Class objects, void included, to its wrapper. For example,
     * int.class gives Integer.class. Non-primitive classes come back unchanged, and null gives
     * null.
     */
    public static Class<?> toWrapperClass(Class clazz) {
        Class cls = clazz;
        if(cls == null) {
            return null;
        } else {
            if(cls.isPrimitive()) {
                if(boolean.class == cls) {
                    cls = Boolean.class;
                } else if(int.class == cls) {
                    cls = Integer.class;
                } else if(long.class == cls) {
                    cls = Long.class;
                } else if(short.class == cls) {
                    cls = Short.class;
                } else if(byte.class == cls) {
                    cls = Byte.class;
                } else if(double.class == cls) {
                    cls = Double.class;
                } else if(float.class == cls) {
                    cls = Float.class;
                } else if(char.class == cls) {
                    cls = Character.class;
                } else if(void.class == cls) {
                    cls = Void.class;
                }
            }
            return cls;
        }
    }

    /**
     * Encodes the key and the text as UTF-8, runs them through the JCE "RC4" cipher and returns
     * the bytes from update. Any Throwable, such as a null argument or a missing algorithm, is
     * caught, and null is returned instead.
     */
    public static byte[] rc4Encrypt(String key, String strIn) throws GeneralSecurityException, IOException {
        byte[] rc4Bytes;
        try {
            byte[] bytes = strIn.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(1, secretKeySpec);
            rc4Bytes = cipher.update(bytes);
        } catch(Throwable err) {
            err.getMessage();
            rc4Bytes = null;
        }
        return rc4Bytes;
    }

    /**
     * Splits this object's string form at the first '/' and divides: "3/4" gives 0.75. The
     * denominator is parsed first, so a missing slash, a zero denominator or an unparsable number
     * returns defaultValue. For example, "1/2/3" fails on "2/3".
     */
    public double parseFraction(String key, double defaultValue) {
        String value = this.toString();
        if(value == null) {
            return defaultValue;
        }
        try {
            int index = value.indexOf("/");
            if(index == -1) {
                return defaultValue;
            }
            double den = Double.parseDouble(value.substring(index + 1));
            if(den == 0.0D) {
                return defaultValue;
            }
            double num = Double.parseDouble(value.substring(0, index));
            double result = num / den;
            return result;
        } catch(NumberFormatException err) {
            return defaultValue;
        }
    }

    /**
     * Reads exactly one string from the parcel, so the writer must put the array there as a string
     * at the same position. A null or empty string, or text that is not a valid JSON array, gives
     * null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        JSONArray jsonArray;
        String jsonStr = in.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            jsonArray = null;
        } else {
            try {
                jsonArray = new JSONArray(jsonStr);
            } catch (JSONException e) {
                jsonArray = null;
            }
        }
        return jsonArray;
    }

    /**
     * Changes the array in place and returns the same array. A negative shift moves each byte left
     * by -shift, and a positive shift moves it right. Because each byte is widened to int with its
     * sign before the shift, (byte)0x80 >> 1 becomes (byte)0xC0, and 0x41 << 1 becomes (byte)0x82,
     * which is -126.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for (int j = 0; j < bytes.length; j++) {
            if (shift < 0) {
                bytes[j] = (byte) (bytes[j] << (-shift));
            } else {
                bytes[j] = (byte) (bytes[j] >> shift);
            }
        }
        return bytes;
    }

    public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2) {
        try {
            JSONObject jsonObject = new JSONObject();
            for(JSONObject json:new JSONObject[] {json1, json2}) {
                if(json != null) {
                    Iterator it = json.keys();
                    while(it.hasNext()) {
                        it.next();
                    }
                }
            }
            return jsonObject;
        } catch(Exception err) {
            return null;
        }
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW only when precision is
     * nonzero and at least precision input units remain. For example, length 10, position 6 and
     * precision 4 leave 4 >= 4, so the result is OVERFLOW. A precision of 0 always gives
     * UNDERFLOW. ByteBuffer.position throws if a position lies outside the limit.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer input, int inputPosition, int inputLength, ByteBuffer output, int outputPosition, int precision) {
        input.position(inputPosition);
        output.position(outputPosition);
        return ((precision == 0 ? false : inputLength - inputPosition >= precision) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW);
    }

    public static SpannableString buildSpannableText(String text, int startIndex, Context context) {
        SparseArray<View.OnClickListener> clickableSpans = new SparseArray<>();
        SpannableString sss = new SpannableString(text);
        // A startIndex of -1, as returned by indexOf on a miss, is treated as the start of the
        // text.
        if(startIndex == -1) {
            startIndex = 0;
        }
        int endIndex = startIndex + 10;
        // Spans are set only when the text has at least ten characters from startIndex. The seven
        // ranges are adjacent and cover exactly those ten characters.
        if(sss.length() >= endIndex) {
            sss.setSpan(clickableSpans.get(startIndex), startIndex, startIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sss.setSpan(clickableSpans.get(startIndex), startIndex + 2, startIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sss.setSpan(clickableSpans.get(startIndex), startIndex + 3, startIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sss.setSpan(clickableSpans.get(startIndex), startIndex + 5, startIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sss.setSpan(clickableSpans.get(startIndex), startIndex + 6, startIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sss.setSpan(clickableSpans.get(startIndex), startIndex + 8, startIndex + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sss.setSpan(clickableSpans.get(startIndex), startIndex + 9, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sss;
    }

    private static void emptySynchronizedBlock(int[] values, Object[] args, int i) {
        if(values.length == 8) {
            synchronized(Double.class) {
            }
        } else if(values.length == 4) {
            synchronized(Double.class) {
            }
        }
    }

    /**
     * Builds the parameter types from the runtime class of each argument, so a match must be
     * exact. For example, passing 5 finds m(Integer) but not m(int) or m(Number), and the lookup
     * throws NoSuchMethodException. getDeclaredMethod searches only the object's own class, not
     * its superclasses, and setAccessible lets private methods be called. A null object returns
     * null, while a null array or element throws NullPointerException.
     */
    public static Object invokeDeclaredMethod(Object obj, String methodName, Object[] parameters) throws NoSuchMethodException {
        if(obj == null) {
            return null;
        }
        Class[] parameterTypes = new Class[parameters.length];
        for(int i = 0; i < parameterTypes.length; i++) {
            parameterTypes[i] = parameters[i].getClass();
        }
        Class clazz = obj.getClass();
        try {
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            if(method != null) {
                method.setAccessible(true);
                return method.invoke(obj, parameters);
            }
        } catch(IllegalAccessException ex) {
        } catch(InvocationTargetException ex) {
            throw new RuntimeException(ex.getTargetException());
        }
        return null;
    }

    public static byte[] base64Decode(String str) {
        int length = str.length();
        int tailBits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // skip leading and trailing characters that are not in the table
        for (start = 0; start < end && table[str.charAt(start) & 255] < 0; start++) {
        }
        for (; end > 0 && table[str.charAt(end) & 255] < 0; end--) {
        }
        int padding;
        if (str.charAt(end) == '=') {
            padding = str.charAt(end - 1) == '=' ? 2 : 1;
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separatorCount = length > 76 ? (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1 : 0;
        int decodedLength = (((charCount - separatorCount) * 6) >> 3) - padding;
        byte[] bytes = new byte[decodedLength];
        int fullGroupsLength = (decodedLength / 3) * 3;
        int out = 0;
        int groupCount = 0;
        while (out < fullGroupsLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = table[str.charAt(fourth)] << 18 | table[str.charAt(start)] << 12
                    | table[str.charAt(second)] << 6 | table[str.charAt(third)];
            int next = out + 1;
            bytes[out] = (byte) (bits >> 16);
            int last = next + 1;
            bytes[next] = (byte) (bits >> 8);
            out = last + 1;
            bytes[last] = (byte) bits;
            // skip the line separator after each 19 groups
            if (separatorCount > 0 && ++groupCount == 19) {
                fourth += 2;
                start = fourth;
                groupCount = 0;
            } else {
                start = fourth;
            }
        }
        if (out < decodedLength) {
            int charIndex = 0;
            for (; start <= end - padding; start++) {
                tailBits |= table[str.charAt(start)] << (18 - charIndex * 6);
                charIndex++;
            }
            int shift = 16;
            for (; out < decodedLength; out++) {
                bytes[out] = (byte) (tailBits >> shift);
                shift -= 8;
            }
        }
        return bytes;
    }
}
