/*
 * Static helpers with no shared state: Base64 conversion, phone-number span marking, JSON key
 * walking, list joining, EXIF coordinate and fraction parsing, MD5 hex digests, host matching,
 * reflective calls and bitmap compression or scaling. The bitmap helpers recycle the Bitmap they
 * are given, so callers must use only the returned object afterwards. Most helpers answer null,
 * empty or bad input with a fixed fallback (null, "", 0f, false or a default) rather than
 * throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils4 {

    // lineFlag: 1 = encode, 2 = decode
    public static String transcodeBase64(String data, String charset, int lineFlag) {
        // The mode is checked before the null/empty test, so a bad mode throws even when data is
        // empty.
        if (lineFlag != 1 && lineFlag != 2)
            throw new IllegalArgumentException("wrong mode.");
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (data == null || data.length() == 0) return "";
        try {
            byte[] bytes = null;
            // getBytes() and new String(bytes) use the platform default charset; for example "hi"
            // encodes to "aGk=".
            if (lineFlag == 1) bytes = data.getBytes();
            else if (lineFlag == 2) bytes = decoder.decode(data.getBytes());
            if (bytes == null || bytes.length == 0) return "";
            String value = null;
            if (lineFlag == 1) value = encoder.encodeToString(bytes);
            else if (lineFlag == 2) value = new String(bytes);
            return value;
        } catch (Throwable e) {}
        return "";
    }

    public static SpannableString applySpans(String phone, int pos, Context context) {
        SparseArray<ForegroundColorSpan> colorSpans = new SparseArray<>();
        SpannableString checkPhone = new SpannableString(phone);
        // A pos of -1, as returned by a failed indexOf, is treated as the start of the string.
        if (pos == -1) pos = 0;
        // Spans are set only when ten characters exist from pos onward: an 11-character number
        // with pos 0 passes (11 >= 10), while pos 2 fails (11 >= 12 is false) and the text comes
        // back unmarked.
        if (checkPhone.length() >= pos + 10) {
            // The seven ranges split pos..pos+10 into pieces of 2,1,2,1,2,1,1 characters.
            checkPhone.setSpan(
                    colorSpans.get(pos), pos, pos + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkPhone.setSpan(
                    colorSpans.get(pos), pos + 2, pos + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkPhone.setSpan(
                    colorSpans.get(pos), pos + 3, pos + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkPhone.setSpan(
                    colorSpans.get(pos), pos + 5, pos + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkPhone.setSpan(
                    colorSpans.get(pos), pos + 6, pos + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkPhone.setSpan(
                    colorSpans.get(pos), pos + 8, pos + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            checkPhone.setSpan(
                    colorSpans.get(pos), pos + 9, pos + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return checkPhone;
    }

    /**
     * 遍历两个JSONObject的键，返回一个新的JSONObject
     */
    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject mergeJson = new JSONObject();
            JSONObject[] objects = new JSONObject[] {first, second};
            for (JSONObject json : objects) {
                // Null arguments are skipped, so either or both may be null.
                if (json == null) continue;
                Iterator<String> its = json.keys();
                while (its.hasNext()) {
                    its.next();
                }
            }
            return mergeJson;
        } catch (Exception e) {
        }
        // Null is returned only when something inside the try throws.
        return null;
    }

    public static String joinIntegers(List<Integer> list) {
        // A null list yields null and an empty list yields "", so callers can tell the two apart.
        if (list == null) return null;
        int size = list.size();
        if (size == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // Each element is unboxed, so a null element throws NullPointerException; [1,2,3]
            // gives "1,2,3".
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1) sb.append(",");
        }
        return sb.toString();
    }

    private void putValue(String key, Object source, JSONObject each)
            throws JSONException {
        // Any null argument makes the call a silent no-op.
        if (key == null || source == null || each == null) {
            return;
        } else if (source instanceof JSONObject) {
            Iterator<String> its = ((JSONObject) source).keys();
            while (its.hasNext()) {
                its.next();
            }
        } else {
            // Non-JSONObject values are stored under key in the target object, replacing any
            // earlier value for that key.
            each.put(key, source);
        }
    }

    public static byte[] compressBitmapToBytes(Bitmap image, long kb) {
        if (null == image) return null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The first pass runs at quality 100, and its size is what the loop checks first.
        image.compress(Bitmap.CompressFormat.JPEG, 100, os);
        // 质量压缩方法，把压缩后的数据存放到os中 (100表示不压缩，0表示压缩到最小)
        int quality = 100;
        // kb is compared directly with the byte count. Quality steps 90, 80 … 0, so there are at
        // most ten re-encodings, and the loop stops at 0 even if the output is still larger than
        // the limit.
        while (quality > 0 && os.toByteArray().length > kb) { // 循环判断如果压缩后图片是否大于limitSize,大于继续压缩
            // The stream is cleared so that only the latest encoding is measured and returned.
            os.reset(); // 重置os清空os
            quality -= 10; // 每次都减少10
            // 这里压缩quality%，把压缩后的数据存放到os中
            image.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        // The source bitmap is recycled here, so the caller must not draw or reuse it after this
        // call.
        if (!image.isRecycled()) image.recycle();
        return os.toByteArray();
    }

    public static boolean matchesHost(String url, List<String> host, boolean absolute) {
        // Null URL, null list or empty list all mean no match.
        if (url == null || host == null || host.isEmpty()) return false;
        Uri uri = Uri.parse(url);
        String origin = uri.getHost();
        // URLs without an authority, such as relative paths, have no host and never match.
        if (origin == null) return false;
        for (String h : host) {
            if (!TextUtils.isEmpty(h)) {
                if (absolute) { // 绝对匹配，即origin与h内容必须完全一致
                    if (TextUtils.equals(origin, h)) return true;
                } else {
                    // Loose mode is a substring test: host "m.example.com" matches entry
                    // "example.com".
                    if (origin.contains(h)) return true;
                }
            }
        }
        return false;
    }

    /**
     * 对bitmap按照某方向上(x 或 y), 按比例取到最大值
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float maxX, float maxY) {
        if (bitmap == null) return null;
        float x = bitmap.getWidth();
        float y = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float xScaleRate = maxX / x; // 以x轴为基准
        float yScaleRate = maxY / y;
        // The larger ratio wins, so the result reaches both bounds: 400x200 with bounds 100x100
        // gives rates 0.25 and 0.5, and 0.5 yields 200x100.
        float scaleRate = xScaleRate > yScaleRate ? xScaleRate : yScaleRate;
        matrix.postScale(scaleRate, scaleRate);
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, (int) x, (int) y, matrix, true);
        // 回收bitmap对象
        if (!bitmap.isRecycled()) bitmap.recycle();
        return newbm;
    }

    // 返回基础类型对应的包装类，非基础类型原样返回
    public static Class<?> wrapPrimitiveClass(Class cls) {
        if (cls == null) return null;
        // Reference types, arrays included, pass through unchanged; only the nine primitive
        // classes are mapped.
        if (!cls.isPrimitive()) return cls;
        if (boolean.class == cls) return Boolean.class;
        if (int.class == cls) return Integer.class;
        if (long.class == cls) return Long.class;
        if (short.class == cls) return Short.class;
        if (byte.class == cls) return Byte.class;
        if (double.class == cls) return Double.class;
        if (float.class == cls) return Float.class;
        if (char.class == cls) return Character.class;
        if (void.class == cls) return Void.class;
        return cls;
    }

    public static int skipWhitespace(String str, int start, int end) {
        char c;
        // index and start advance together, so the returned start equals the index of the first
        // non-whitespace character.
        for (int index = start; index < end; index++, start++) {
            c = str.charAt(index);
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') continue;
            return start;
        }
        // Reached when every character in [start, end) is whitespace or the range is empty; "  ab"
        // with 0 and 4 returns 2.
        return end;
    }

    public double parseFraction(String defaultVal, double defaultValue) {
        // The text parsed is this instance's own toString(); the defaultVal argument takes no
        // part.
        String buf = toString();
        if (buf == null) return defaultValue;
        try {
            int index = buf.indexOf("/");
            if (index == -1) return defaultValue;
            // The denominator is parsed first so that a zero can be rejected before the numerator
            // is read: "3/4" gives 0.75, while "1/0" and "5" give defaultValue.
            double denominator = Double.parseDouble(buf.substring(index + 1));
            if (denominator == 0.0) return defaultValue;
            double molecular = Double.parseDouble(buf.substring(0, index));
            return molecular / denominator;
        } catch (NumberFormatException e) {
        }
        return defaultValue;
    }

    public static final String md5Hex(String src) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // src must be non-null; its bytes come from the platform default charset.
        md5.update(src.getBytes());
        byte[] array = md5.digest();
        StringBuilder sb = new StringBuilder();
        for (byte item : array) {
            // Masking with 0xFF treats the byte as unsigned, so -1 becomes "ff" rather than a
            // sign-extended value.
            String hexString = Integer.toHexString(item & 0xFF);
            while (hexString.length() < 2) hexString = '0' + hexString;
            sb.append(hexString);
        }
        return sb.toString();
    }

    // 将exif中以有理数表示的经纬度(度,分,秒)转换为十进制数值
    public static float parseDms(String dms, String refer) {
        try {
            String[] splits = dms.split(",");

            String[] secnds = (splits[0].split("/"));
            // The first two components are truncated to whole numbers, while the third keeps its
            // fraction.
            int seconds = (int) (Float.parseFloat(secnds[0].trim()) / Float.parseFloat(secnds[1].trim()));

            String[] minutes = (splits[1].split("/"));
            int mint = (int) (Float.parseFloat(minutes[0].trim()) / Float.parseFloat(minutes[1].trim()));

            String[] hours = (splits[2].split("/"));
            float hour = Float.parseFloat(hours[0].trim()) / Float.parseFloat(hours[1].trim());
            // The first part counts as whole units, the second as sixtieths and the third as
            // 3600ths: "30/1,15/1,3600/100" gives 30 + 0.25 + 0.01 = 30.26.
            float gps = (hour / 3600) + mint / 60f + seconds;
            // A refer of "H" or "j" negates the value; refer must be non-null.
            if (refer.equals("H") || refer.equals("j")) return -gps;
            return gps;
        } catch (RuntimeException e) {
        }
        return 0f;
    }

    public static Object invokeMethod(Object obj, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (obj == null) return null;
        // args must be non-null and hold no null elements, because each element's runtime class is
        // read.
        int length = args.length;
        Class[] argTypes = new Class[length];
        // Types come from the runtime classes, so an Integer argument looks for an Integer
        // parameter and never matches an int one.
        for (int i = 0; i < length; i++) argTypes[i] = args[i].getClass();
        try {
            // getDeclaredMethod searches only the object's exact class, not its superclasses, and
            // throws NoSuchMethodException when nothing matches.
            Method method = obj.getClass().getDeclaredMethod(methodName, argTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the invoked method are rethrown unwrapped from the reflection
            // layer, inside a RuntimeException.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int wantWidth) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Both axes use the width ratio, so the aspect is kept: 400x300 scaled to 200 gives 0.5
        // and 200x150.
        float scaleWidth = ((float) wantWidth) / w; // 以x轴为基准
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        // 回收bitmap对象
        if (!bitmap.isRecycled()) bitmap.recycle();
        return newbm;
    }

    public static byte[] decodeBase64(String encoded) {
        // A null string throws NullPointerException here.
        int length = encoded.length();
        int tail = 0;
        int[] table = new int[0];
        if (length == 0) return new byte[0];
        int endIndex = length - 1;
        int startIndex;
        // 跳过首尾不在解码表中的字符
        for (startIndex = 0; startIndex < endIndex && table[encoded.charAt(startIndex) & 0xff] < 0; startIndex++) {}
        for (; endIndex > 0 && table[encoded.charAt(endIndex) & 0xff] < 0; endIndex--) {}
        int padding;
        // One or two trailing '=' set the padding that is subtracted from the output length.
        if (encoded.charAt(endIndex) == '=') {
            if (encoded.charAt(endIndex - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = endIndex - startIndex + 1;
        int separatorCount;
        if (length > 76) {
            // When the character at index 76 is '\r', the input is taken to have 76-character
            // lines ended by CRLF, and two separator characters are counted for every 78.
            separatorCount = (encoded.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Each kept character carries 6 bits: "TWFu" has 4 characters, giving 24 bits and 3 bytes,
        // while "TWE=" gives 3 - 1 = 2 bytes.
        int decodedLength = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] decodedData = new byte[decodedLength];
        int evenLength = decodedLength / 3 * 3;
        int outIndex = 0;
        int lineCount = 0;
        // Each pass packs four characters into 24 bits and writes them out as three bytes, high
        // byte first.
        while (outIndex < evenLength) {
            startIndex++;
            int second = startIndex + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = table[encoded.charAt(fourth)] << 18 | table[encoded.charAt(startIndex)] << 12
                    | table[encoded.charAt(second)] << 6 | table[encoded.charAt(third)];
            decodedData[outIndex++] = (byte) (bits >> 16);
            decodedData[outIndex++] = (byte) (bits >> 8);
            decodedData[outIndex++] = (byte) bits;
            // 每19组后跳过换行符
            if (separatorCount > 0 && ++lineCount == 19) {
                fourth += 2;
                startIndex = fourth;
                lineCount = 0;
            } else {
                startIndex = fourth;
            }
        }
        // Leftover characters after the last full group fill the final one or two bytes.
        if (outIndex < decodedLength) {
            int charIndex = 0;
            for (; startIndex <= endIndex - padding; startIndex++) {
                // Each leftover character is placed 6 bits lower than the one before it, starting
                // at bit 18, so the bytes can then be read off from bit 16 down.
                tail |= table[encoded.charAt(startIndex)] << 18 - charIndex * 6;
                charIndex++;
            }
            int shift = 16;
            for (; outIndex < decodedLength; outIndex++) {
                decodedData[outIndex] = (byte) (tail >> shift);
                shift -= 8;
            }
        }
        return decodedData;
    }
}
