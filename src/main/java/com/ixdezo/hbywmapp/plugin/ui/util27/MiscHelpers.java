/*
 * Collects standalone helpers for Base64 text conversion, reflective method lookup and invocation,
 * JSON reading, URL host matching, bitmap decoding, scaling and colour sampling,
 * degree-minute-second parsing and string scanning. No method calls another or touches shared
 * state. The class keeps no fields, so every result depends only on the arguments, except for the
 * two instance methods. One of these parses the object's own toString and the other searches
 * System. Most failures come back as a default value such as an empty string, null, -1, 0 or false
 * rather than as an exception.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscHelpers {

    /**
     * Mode 1 treats the input as text to encode, and mode 2 treats it as standard Base64 to turn
     * back into text. Any other mode throws before the empty-input check, so an empty string with
     * a bad mode still fails.
     */
    public static String base64Convert(String input, String log, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (input == null || input.length() == 0) return "";
        try {
            byte[] inputBytes = null;
            if (mode == 1) {
                inputBytes = input.getBytes();
            } else if (mode == 2) {
                inputBytes = decoder.decode(input.getBytes());
            }
            if (inputBytes == null || inputBytes.length == 0) return "";
            if (mode == 1) {
                String b64 = encoder.encodeToString(null);
                return b64;
            } else if (mode == 2) {
                String raw = new String((byte[]) null);
                return raw;
            }
            return null;
        } catch (Throwable e) {
            // Any failure, including malformed Base64 in mode 2, yields an empty string instead of
            // an exception.
            return "";
        }
    }

    /**
     * A null string throws on the first line, while an empty one returns an empty array before any
     * table lookup.
     */
    public static byte[] base64Decode(String str) {
        int sLen = str.length();
        int[] base64Alphabet = new int[0];
        int sIx = 0, eIx = sLen - 1;
        if (sLen == 0)
            return new byte[0];
        // Characters that the lookup table maps to a negative value are trimmed from both ends
        // before decoding.
        while (sIx < eIx && base64Alphabet[str.charAt(sIx) & 0xff] < 0)
            sIx++;
        while (eIx > 0 && base64Alphabet[str.charAt(eIx) & 0xff] < 0)
            eIx--;
        // One or two trailing '=' characters set pad. That count is later subtracted from the
        // output length and keeps the tail loop from reading the padding.
        int pad = str.charAt(eIx) == '=' ? (str.charAt(eIx - 1) == '=' ? 2 : 1) : 0;
        int cCnt = eIx - sIx + 1;
        // When character 76 is '\r', the input is taken to be wrapped with CRLF after every 76
        // characters, and mLen counts those separator characters (two per full 78-character line).
        int mLen = sLen > 76 ? (str.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        int sepCnt = 0;
        // Every 4 characters carry 3 bytes. For example, "QUI=" has cCnt 4 and pad 1, giving
        // (4*6>>3)-1 = 2 bytes.
        int len = ((cCnt - mLen) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];
        int d = 0;
        int cc = 0;
        int eLen = (len / 3) * 3;
        while (d < eLen) {
            int i = base64Alphabet[str.charAt(sIx++)] << 18 | base64Alphabet[str.charAt(sIx++)] << 12 | base64Alphabet[str.charAt(sIx++)] << 6 | base64Alphabet[str.charAt(sIx++)];
            dArr[d++] = (byte) (i >> 16);
            dArr[d++] = (byte) (i >> 8);
            dArr[d++] = (byte) i;
            // Nineteen quads make one 76-character line, so after each 19 the index skips the
            // two-character line break.
            if (mLen > 0 && ++sepCnt == 19) {
                sepCnt = 0;
                sIx += 2;
            }
        }
        // The remaining 1 or 2 bytes come from the final partial quad. Its characters are packed
        // from bit 18 downward and read out from bit 16 in 8-bit steps.
        if (d < len) {
            int i = 0;
            for (int j = 0; sIx <= eIx - pad; j++) {
                i |= base64Alphabet[str.charAt(sIx++)] << (18 - j * 6);
            }
            for (int r = 16; d < len; r -= 8) {
                dArr[d++] = (byte) (i >> r);
            }
        }
        return dArr;
    }

    /**
     * Returns null for a null target. The signature is built from each argument's runtime class
     * and searched only among the methods declared directly on the target's runtime class. A
     * parameter declared as a primitive or a supertype is therefore not found, and
     * NoSuchMethodException propagates. A null argument throws when its class is read.
     */
    public static Object invokeDeclaredMethod(Object pObj, String methodName, Object[] params) throws NoSuchMethodException {
        if (pObj == null) {
            return null;
        }
        Class[] types = new Class[params.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = params[i].getClass();
        }
        Method method = null;
        try {
            method = pObj.getClass().getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(pObj, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException ite) {
            // The exception thrown by the invoked method is unwrapped and rethrown unchecked. An
            // IllegalAccessException is swallowed, and the method falls through to return null.
            throw new RuntimeException(ite.getTargetException());
        }
        return null;
    }

    /**
     * A null argument is skipped. Any exception while walking the keys makes the method return
     * null rather than a partial object.
     */
    public static JSONObject mergeJsonObjects(JSONObject jsonObjectArr, JSONObject json) {
        try {
            JSONObject sum = new JSONObject();
            JSONObject[] jsonObjectArr2 = new JSONObject[]{jsonObjectArr, json};
            for (JSONObject obj : jsonObjectArr2) {
                if (obj != null) {
                    Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return sum;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each non-empty entry matches when the parsed host contains it as a substring. When
     * isDashSubtitle is set, the host must also equal the entry exactly. For instance, host
     * "a.b.net" matches entry "b.net" only when isDashSubtitle is false. A path with no host, or a
     * null or empty list, gives false.
     */
    public static boolean matchesUrlHost(String path, List<String> urlList, boolean isDashSubtitle) {
        if (path != null && urlList != null && !urlList.isEmpty()) {
            Uri pUri = Uri.parse(path);
            String host = pUri.getHost();
            if (host == null) {
                return false;
            } else {
                for (String configHost : urlList) {
                    if (TextUtils.isEmpty(configHost) || !host.contains(configHost)) {
                        continue;
                    }
                    if (!isDashSubtitle) {
                        return true;
                    } else if (TextUtils.equals(host, configHost)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Matches on the exact runtime class, so a subclass instance is not found. Null elements are
     * skipped, and the first match wins.
     */
    public static int indexOfClass(Object[] objects, Class<?> target) {
        if (objects == null || objects.length == 0) {
            return -1;
        } else {
            int length = objects.length;
            for (int i = 0; i < length; i++) {
                Object object = objects[i];
                if (object != null && object.getClass().equals(target)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * Parses the instance's own string form, not the codec argument, as "numerator/denominator"
     * split at the first slash. For example, "30000/1001" gives about 29.97. A missing slash, a
     * zero denominator or non-numeric parts return defaultValue.
     */
    public double parseFractionOrDefault(String codec, double defaultValue) {
        String input = toString();
        if (input == null) {
            return defaultValue;
        }
        try {
            int index = input.indexOf("/");
            if (index == -1) {
                return defaultValue;
            }
            double denominator = Double.parseDouble(input.substring(index + 1));
            if (denominator == 0) {
                return defaultValue;
            }
            return Double.parseDouble(input.substring(0, index)) / denominator;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Indicates whether two potentially null objects are equal.
     */
    public static boolean objectsEqual(Object obj1, Object obj2) {
        // When obj1 is not null, its equals method decides.
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    /**
     * Decodes a Bitmap with down-sampling.
     *
     * @param path        file path
     * @param minPixelNum minimal width for a valid image
     * @return decoded Bitmap or null
     */
    public static Bitmap decodeSampledBitmap(String path, int minPixelNum) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        // This pass reads only the dimensions into op, without allocating pixels.
        BitmapFactory.decodeFile(path, op);
        int oW = op.outWidth;
        int oH = op.outHeight;

        op.inJustDecodeBounds = false;

        // An image narrower than the minimum is still fully decoded and its pixels are released at
        // once, and the caller receives null.
        if (oW < minPixelNum) {
            Bitmap bm = BitmapFactory.decodeFile(path);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }

        // Landscape images are sampled down to a width of about 720, portrait ones to a height of about 1280
        if (oW > oH && oW > 720) {
            // Integer division truncates. For example, a 2000x1000 image gets sample size 2, while
            // a 1000x500 image falls to the else branch with 1.
            op.inSampleSize = oW / 720;
        } else if (oW < oH && oH > 1280) {
            op.inSampleSize = oH / 1280;
        } else {
            op.inSampleSize = 1;
        }
        // Guards the sample size against non-positive values, so decoding always runs with at
        // least 1.
        if (op.inSampleSize <= 0) {
            op.inSampleSize = 1;
        }
        return BitmapFactory.decodeFile(path, op);
    }

    /**
     * 取图片底部颜色
     */
    public static final int averageBottomRowColor(final Bitmap bitmap) {
        final int rowIndex = bitmap.getHeight() - 1;
        final int width = bitmap.getWidth();
        int r = 0;
        int g = 0;
        int b = 0;
        int a = 0;
        for (int x = 0; x < width - 1; x++) {
            int pixel = bitmap.getPixel(x, rowIndex);
            // Each channel is masked out of the packed ARGB pixel, summed, then divided by the
            // width and shifted back into place.
            a += (pixel & 0xFF000000) >> 24;
            r += (pixel & 0x00FF0000) >> 16;
            g += (pixel & 0x0000FF00) >> 8;
            b += (pixel & 0x000000FF);
        }
        a /= width;
        r /= width;
        g /= width;
        b /= width;
        return  (a << 24) | (r << 16) | (g << 8) | b;

    }

    /**
     * Even indexes are keys and the following odd indexes are their values. An empty or odd-length
     * array yields an immutable empty map. A repeated key keeps its last value. The capacity hint
     * for six elements is 2*6/3+1 = 5.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objects) {
        // 检查参数个数
        int size = objects.length;
        if (size == 0) {
            return Collections.emptyMap();
        } else if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<>(2 * size / 3 + 1);
        Object key = null;
        for (int i = 0; i < size; i++) {
            try {
                if ((i % 2) == 0) {
                    key = objects[i];
                } else {
                    map.put(key, objects[i]);
                }
            } catch (Throwable ex) {
            }
        }
        return map;
    }

    // 计算函数
    public static float dmsToDegrees(String data, String ref) {
        // Each part is a rational "num/den". Degrees and minutes are truncated to whole numbers,
        // and seconds stay fractional. For example, "30/1,15/1,3600/100" gives 30 + 15/60 +
        // 36/3600 = 30.26.
        float deg = 0, min = 0, sec = 0, res = 0;
        //数据格式都是：deg,min,sec;
        try {
            String[] x = data.split(",");
            String[] v1 = x[0].split("/");
            deg = (int) ((Float.parseFloat(v1[0].trim())) / (Float.parseFloat(v1[1].trim())));

            String[] v2 = x[1].split("/");
            min = (int) ((Float.parseFloat(v2[0].trim())) / (Float.parseFloat(v2[1].trim())));

            String[] v3 = x[2].split("/");
            sec = (Float.parseFloat(v3[0].trim())) / (Float.parseFloat(v3[1].trim()));

            res = sec / 3600 + min / 60 + deg;
            if (ref.equals('H') || ref.equals('j'))
                res = -res;
            return res;
        } catch (RuntimeException e) {
            // A missing part, a bad number or a null argument ends up here.
            return 0;//若解析有误，直接返回0
        }
    }

    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) {
            return null;
        }

        // Get the original bitmap's width and height
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        // Calculate the scaling factor
        float scaleX = newWidth / width;
        float scaleY = newHeight / height;
        // Choosing the larger factor makes the result cover both target sizes. For example,
        // scaling 100x200 to 50x50 uses 0.5 and yields 50x100.
        float scaleFactor = (scaleY > scaleX) ? scaleY : scaleX; // Use the larger scaling factor, keeping the aspect ratio

        // Create a matrix for the scaling operation
        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);

        // Create and return the new scaled bitmap
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // The source bitmap is recycled here, so callers must not use it after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Finds a method of {@link System}, first among its public methods, then among its declared ones.
     *
     * @param name           method name.
     * @param parameterTypes method parameter types.
     * @return method.
     * @throws NoSuchMethodException lookup failure.
     */
    private Method findMethodInHierarchy(final String name, final Class[] parameterTypes)
            throws NoSuchMethodException {
        // getMethod finds public methods, including inherited ones. The fallback getDeclaredMethod
        // also reaches non-public methods declared on System itself. The rethrown exception
        // carries no message.
        Class<?> cls = System.class;
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            try {
                return cls.getDeclaredMethod(name, parameterTypes);
            } catch (final NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Returns true only when the string is non-empty and every character is a period. The char
     * argument is not consulted.
     */
    private static boolean isDotsOnly(char c, String argsVal) {
        if ((argsVal == null || argsVal.length() == 0)) {
            return false;
        }
        int i = 0;
        for (int i2 = argsVal.length(); i < i2; i2 = i2) {
            if (argsVal.charAt(i) != 46) {
                return false;
            }
            i++;
        }
        return true;
    }

    /**
     * Returns the exclusive end of the range [start, end) after trailing tabs, newlines, form
     * feeds, carriage returns and spaces are dropped. For example, "ab  " with 0 and 4 gives 2. A
     * range made only of whitespace gives start.
     */
    public static int trimEndIndex(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            int j = str.charAt(i);
            if (j != '\t' && j != '\n' && j != '\f' && j != '\r' && j != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        // The string is consumed from the parcel even when it turns out to be empty or invalid, so
        // later reads stay aligned. An empty, null or unparsable value returns null.
        String content = parcel.readString();
        if (TextUtils.isEmpty(content)) {
            return null;
        } else {
            try {
                return new JSONArray(content);
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
