package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommonUtils {
    /**
     * Looks up a method declared directly on obj's runtime class, with parameter types taken
     * exactly from the runtime classes of args. Inherited methods and methods with primitive
     * parameters therefore never match. A null obj returns null, and a null element in args throws
     * NullPointerException.
     */
    public static Object invokeMethod(Object obj, String method, Object[] args) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        Class[] clsArr = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            clsArr[i] = args[i].getClass();
        }
        try {
            Method declaredMethod = obj.getClass().getDeclaredMethod(method, clsArr);
            if (declaredMethod != null) {
                // Needed so private and package-private methods can be invoked.
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(obj, args);
            }
            return null;
        } catch (IllegalAccessException unused) {
            return null;
        } catch (InvocationTargetException e) {
            // The target's own exception is rethrown unchecked as the cause, so callers see the
            // real failure rather than the reflection wrapper.
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Packs per-channel sums divided by the full width back into one ARGB int. For example, with
     * width 4 and a red sum of 400, the red channel becomes 100.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int i = width - 1;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        for (int i6 = 0; i6 < i; i6++) {
            int pixel = bitmap.getPixel(i6, height);
            i5 += (pixel & -16777216) >> 24;
            i4 += (16711680 & pixel) >> 16;
            i3 += (pixel & 65280) >> 8;
            i2 += pixel & 255;
        }
        return (i2 / width) | (i5 / width) << 24 | (i4 / width) << 16 | (i3 / width) << 8;
    }

    /**
     * Mode 1 or 2 is required; any other mode throws before the input is examined. Null or empty
     * input, and any error thrown while converting, yield an empty string.
     */
    public static String base64Convert(String str, String str2, int i) {
        if (!(i == 1 || i == 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        try {
            if (!(str == null || str.length() == 0)) {
                byte[] bytes = i == 1 ? str.getBytes() : i == 2 ? decoder.decode(str.getBytes()) : null;
                if (bytes != null && bytes.length != 0) {
                    if (i == 1) {
                        return encoder.encodeToString(null);
                    } else if (i == 2) {
                        return new String((byte[]) null);
                    }
                    return null;
                }
            }
        } catch (Throwable th) {
            return "";
        }
        return "";
    }

    public static SpannableString createSpannable(String str, int i, Context context) {
        SparseArray sparseArray = new SparseArray();
        SpannableString spannableString = new SpannableString(str);
        if (i == -1) {
            i = 0;
        }
        // All seven spans fall within i to i+10, so shorter strings are returned without any
        // spans. An index of -1 is treated as 0. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        if (spannableString.length() >= i + 10) {
            spannableString.setSpan(sparseArray.get(i), i, i + 2, 33);
            spannableString.setSpan(sparseArray.get(i), i + 2, i + 3, 33);
            spannableString.setSpan(sparseArray.get(i), i + 3, i + 5, 33);
            spannableString.setSpan(sparseArray.get(i), i + 5, i + 6, 33);
            spannableString.setSpan(sparseArray.get(i), i + 6, i + 8, 33);
            spannableString.setSpan(sparseArray.get(i), i + 8, i + 9, 33);
            spannableString.setSpan(sparseArray.get(i), i + 9, i + 10, 33);
        }
        return spannableString;
    }

    /**
     * When z is true, the host must equal an entry exactly; otherwise containing the entry as a
     * substring is enough. Empty entries are skipped, and a null input, an empty list or a URL
     * without a host gives false.
     */
    public static boolean isHostMatch(String str, List<String> list, boolean z) {
        if (str == null || list == null || list.isEmpty()) {
            return false;
        }
        String host = Uri.parse(str).getHost();
        if (host == null) {
            return false;
        }
        for (String str2 : list) {
            if (!TextUtils.isEmpty(str2)) {
                if (z) {
                    if (TextUtils.equals(host, str2)) {
                        return true;
                    }
                } else if (host.contains(str2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Always builds a new object, so neither argument is modified. Null arguments are skipped, and
     * any exception gives null.
     */
    public static JSONObject mergeJson(JSONObject jSONObject, JSONObject jSONObject2) {
        try {
            JSONObject jSONObject3 = new JSONObject();
            for (JSONObject jSONObject4 : new JSONObject[]{jSONObject, jSONObject2}) {
                if (jSONObject4 != null) {
                    Iterator<String> keys = jSONObject4.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return jSONObject3;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Reads alternating key/value pairs, and a later duplicate key overwrites an earlier one.
     * Empty or odd-length input gives an immutable empty map. For example, 6 elements give an
     * initial capacity of 5.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        HashMap hashMap = new HashMap(((length * 2) / 3) + 1);
        Object obj = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    obj = objArr[i];
                } else {
                    hashMap.put(obj, objArr[i]);
                }
            } catch (Throwable th) {
            }
        }
        return hashMap;
    }

    /**
     * Null gives null and an empty list gives "". For example, [1, 2, 3] gives "1,2,3". A null
     * element throws on unboxing.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i).intValue()));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Parses the string form of this object as "a/b". For example, "3/4" gives 0.75. A missing
     * slash, a zero denominator or an unparsable part returns d.
     */
    public double parseRatio(String str, double d) {
        String valueOf = String.valueOf(this);
        if (valueOf == null) {
            return d;
        }
        try {
            int indexOf = valueOf.indexOf("/");
            if (indexOf == -1) {
                return d;
            }
            double parseDouble = Double.parseDouble(valueOf.substring(indexOf + 1));
            if (parseDouble == 0.0d) {
                return d;
            }
            return Double.parseDouble(valueOf.substring(0, indexOf)) / parseDouble;
        } catch (NumberFormatException unused) {
            return d;
        }
    }

    /**
     * Expects "d/x,m/y,s/z" rationals. Degrees and minutes are truncated to whole numbers, while
     * seconds keep their fraction. For example, "40/1,30/1,3600/100" gives 40 + 0.5 + 0.01 =
     * 40.51. Any malformed input gives 0.
     */
    public static float dmsToDegrees(String str, String str2) {
        try {
            String[] split = str.split(",");
            String[] split2 = split[0].split("/");
            float parseFloat = ((float) ((int) (Float.parseFloat(split2[0].trim()) / Float.parseFloat(split2[1].trim())))) + 0.0f;
            String[] split3 = split[1].split("/");
            String[] split4 = split[2].split("/");
            float parseFloat2 = ((float) ((int) (Float.parseFloat(split3[0].trim()) / Float.parseFloat(split3[1].trim())))) / 60.0f;
            float parseFloat3 = (Float.parseFloat(split4[0].trim()) / Float.parseFloat(split4[1].trim())) / 3600.0f;
            return (str2.equals('H') || str2.equals('j')) ? -(parseFloat3 + parseFloat2 + parseFloat) : parseFloat3 + parseFloat2 + parseFloat;
        } catch (RuntimeException unused) {
            return 0.0f;
        }
    }

    /**
     * Two hex digits per byte. For example, "0aff" gives {10, -1}. A trailing odd character is
     * ignored, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            bArr[i] = Integer.valueOf(str.substring(i2, i2 + 2), 16).byteValue();
        }
        return bArr;
    }

    /**
     * Returns the first index in [i, i2) that is not a space, tab, newline, form feed or carriage
     * return, or i2 if there is none.
     */
    public static int skipWhitespace(String str, int i, int i2) {
        while (i < i2) {
            char charAt = str.charAt(i);
            if (charAt != '\t' && charAt != '\n' && charAt != '\f' && charAt != '\r' && charAt != ' ') {
                return i;
            }
            i++;
        }
        return i2;
    }

    private static void syncOnDouble(int[] iArr, Object[] objArr, int i) {
        if (iArr.length == 8) {
            synchronized (Double.class) {
            }
        } else if (iArr.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Null-aware comparison in which two nulls are equal. Because == is used on the primitive
     * values, NaN never equals NaN.
     */
    public static boolean doubleEquals(Double d, Double d2) {
        if (d == null) {
            return d2 == null;
        }
        return d2 != null && d.doubleValue() == d2.doubleValue();
    }

    /**
     * For example, 3 gives "?,?,?". Zero or a negative count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            sb.append("?");
            if (i2 < i - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Public methods, including inherited ones, are tried first; System's own declared methods are
     * the fallback.
     */
    private Method findMethod(String str, Class<?>[] clsArr) throws NoSuchMethodException {
        Class cls = System.class;
        try {
            return System.class.getMethod(str, clsArr);
        } catch (NoSuchMethodException unused) {
            // only System's own declared methods are tried before giving up
            try {
                return cls.getDeclaredMethod(str, clsArr);
            } catch (NoSuchMethodException unused2) {
                throw new NoSuchMethodException();
            }
        }
    }

    public static CoderResult checkBuffers(ByteBuffer byteBuffer, int i, int i2, ByteBuffer byteBuffer2, int i3, int i4) {
        ((Buffer) byteBuffer).position(i);
        ((Buffer) byteBuffer2).position(i3);
        // Positions are set before the result is chosen. UNDERFLOW is returned when i4 is zero or
        // when fewer than i4 units lie between i and i2.
        return (i4 == 0 || i2 - i < i4) ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }
}
