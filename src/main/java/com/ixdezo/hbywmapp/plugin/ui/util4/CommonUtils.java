/*
 * Static helpers, plus a few instance methods, for reflective method calls, matching a URL's host
 * against a list, hex, MD5, DES and Base64 conversion, reading JSON from a Parcel, copying Cursor
 * rows, decoding, scaling and compressing bitmaps, colour arithmetic and scanning strings for
 * whitespace. Many helpers appear in several variants with suffixes such as _p2 to _p5; most
 * repeat the same logic, but some differ in detail (for example, isHostInList matches on a domain
 * suffix where the other host checks use a substring), so compare them before swapping one for
 * another. The only shared state is the constant HEX_CHARS table read by toHexString, and the only
 * internal call is isHostInList delegating to matchesDomain, so the methods need no particular
 * call order. Bitmap helpers that recycle their input (scaleBitmapToWidth, compressBitmap) take
 * ownership of it, and the Cursor copiers close their source.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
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
import java.util.List;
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

/**
 * Has no instance fields and a public no-argument constructor; the parseRatio and findMethod
 * families and putValue are instance methods, and everything else is static.
 */
public class CommonUtils {
    /**
     * Looks up a method declared directly on obj's runtime class whose parameter types equal the
     * runtime classes of args exactly, so passing Integer 5 finds m(Integer) but not m(int),
     * m(Number) or an inherited method. A null obj returns null before args is touched; a null
     * args array or null element throws NullPointerException, and a missing method propagates
     * NoSuchMethodException.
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
                // setAccessible allows private and protected methods to be invoked; without it
                // invoke would throw IllegalAccessException for them.
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(obj, args);
            }
            return null;
        } catch (IllegalAccessException unused) {
            return null;
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
    }

    /**
     * Reads pixels only from the bottom row (y = height - 1), masks and shifts each channel out of
     * the packed ARGB int into its own sum, then divides each sum by the bitmap width and shifts
     * it back into its byte position.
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

    public static String base64Convert(String str, String str2, int i) {
        // Mode must be 1 or 2; any other value throws before the input is examined, and null or
        // empty input ends with the empty string.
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
     * With z true the URL's host must equal an entry; otherwise containing it is enough, e.g. host
     * "img.example.com" matches entry "example.com" only when z is false.
     */
    public static boolean isHostMatch(String str, List<String> list, boolean z) {
        if (str == null || list == null || list.isEmpty()) {
            return false;
        }
        // Uri.parse extracts the authority's host; a string without one, such as "path/only",
        // yields a null host and so no match.
        String host = Uri.parse(str).getHost();
        if (host == null) {
            return false;
        }
        for (String str2 : list) {
            // Empty entries are skipped because host.contains("") is true, which would otherwise
            // make every host match in substring mode.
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
     * Reads the array as alternating key, value pairs, e.g. {"a", 1, "b", 2} gives {a=1, b=2}; a
     * repeated key keeps its last value and null keys are allowed by HashMap.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        // An odd length returns the shared immutable empty map rather than dropping the last
        // element, so callers must not put into the result.
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        // Initial capacity is two thirds of the array length plus one; for 6 elements that is 5
        // slots for 3 entries.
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
     * Joins values with commas and no spaces, e.g. [1, 2, 3] gives "1,2,3"; a null list gives
     * null, an empty one "", and a null element throws NullPointerException when unboxed.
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

    public static float dmsToDegrees(String str, String str2) {
        try {
            String[] split = str.split(",");
            String[] split2 = split[0].split("/");
            // Degrees are the first comma-separated rational "num/den", truncated to a whole
            // number by the int cast, e.g. "61/2" becomes 30, not 30.5.
            float parseFloat = ((float) ((int) (Float.parseFloat(split2[0].trim()) / Float.parseFloat(split2[1].trim())))) + 0.0f;
            String[] split3 = split[1].split("/");
            String[] split4 = split[2].split("/");
            float parseFloat2 = ((float) ((int) (Float.parseFloat(split3[0].trim()) / Float.parseFloat(split3[1].trim())))) / 60.0f;
            // Minutes are truncated like degrees, but seconds keep their fraction before dividing
            // by 3600; "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26.
            float parseFloat3 = (Float.parseFloat(split4[0].trim()) / Float.parseFloat(split4[1].trim())) / 3600.0f;
            return (str2.equals('H') || str2.equals('j')) ? -(parseFloat3 + parseFloat2 + parseFloat) : parseFloat3 + parseFloat2 + parseFloat;
        } catch (RuntimeException unused) {
            return 0.0f;
        }
    }

    /**
     * Converts each pair of hex digits to one byte, e.g. "0aff" gives {10, -1}, since
     * Integer.valueOf("ff", 16) is 255 and byteValue keeps the low 8 bits; an odd trailing digit
     * is ignored and a non-hex pair throws NumberFormatException.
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
     * Returns the index of the first character in [i, i2) that is not tab, newline, form feed,
     * carriage return or space, or i2 if the whole range is whitespace; e.g. "  ab" from 0 to 4
     * gives 2.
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
     * Compares unboxed values with ==, so two nulls are equal, NaN never equals NaN, and 0.0
     * equals -0.0.
     */
    public static boolean doubleEquals(Double d, Double d2) {
        if (d == null) {
            return d2 == null;
        }
        return d2 != null && d.doubleValue() == d2.doubleValue();
    }

    /**
     * Appends i question marks separated by commas, e.g. 3 gives "?,?,?"; zero or a negative count
     * appends nothing.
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
     * getMethod finds public methods of System, including ones inherited from Object; the fallback
     * getDeclaredMethod also finds non-public methods declared on System itself. The lookup is
     * bound to System whatever instance calls it, and the final exception carries no message.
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

    /**
     * Moves both buffers to the given positions, then reports UNDERFLOW when i4 is 0 or fewer than
     * i4 bytes lie between i and i2, else OVERFLOW; with i = 0 and i2 = 10, i4 = 16 gives
     * UNDERFLOW and i4 = 8 or 10 gives OVERFLOW.
     */
    public static CoderResult checkBuffers(ByteBuffer byteBuffer, int i, int i2, ByteBuffer byteBuffer2, int i3, int i4) {
        ((Buffer) byteBuffer).position(i);
        ((Buffer) byteBuffer2).position(i3);
        // position is called through the Buffer type so the compiled call targets
        // Buffer.position(int) rather than the covariant ByteBuffer override added in Java 9,
        // which older runtimes lack.
        return (i4 == 0 || i2 - i < i4) ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    /**
     * 查找指定实例类型所在的索引
     * @param source 目标数组
     * @param instanceClass 实例类型
     * @return 实例类型在源数组中的索引
     */
    public static int indexOfInstance(Object[] source, Class<?> instanceClass) {
        if (source == null || source.length == 0) {
            return -1;
        }
        for (int i = 0, len = source.length; i < len; ++i) {
            // Compares classes with equals, so only an element of exactly that class matches; a
            // subclass instance does not, null elements are skipped, and the first match wins.
            if (source[i] != null && source[i].getClass().equals(instanceClass)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 判断url 是否包含hosts列表中的地址
     * @param url 待检查的地址
     * @param hosts host 列表
     * @param needsMatchAll true 时要求 host 完全相同，否则包含即可
     * @return true 包含
     */
    public static boolean matchesHost(String url, List<String> hosts, boolean needsMatchAll) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }

        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }

        for (String str : hosts) {
            // Entries are checked in list order and the first hit returns, so order changes only
            // how soon the loop stops, not the result.
            if (!TextUtils.isEmpty(str)) {
                if (!needsMatchAll) {
                    if (host.contains(str)) {
                        return true;
                    }
                } else if (TextUtils.equals(host, str)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static SpannableString applySpans(String content, int index, Context ctx) {
        SparseArray<Object> spans = new SparseArray<>();

        SpannableString ss = new SpannableString(content);
        if (index == -1) {
            index = 0;
        }
        if (ss.length() >= index + 10) {
            ss.setSpan(spans.get(index), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(index), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(index), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(index), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(index), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(index), index + 8, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spans.get(index), index + 9, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * True only for a non-empty label made solely of '.' characters (char code 46), e.g. ".." or
     * "."; "a." and null or empty labels give false.
     */
    private static boolean isAllDots(char character, String label) {
        if (label != null && label.length() != 0) {
            int len = label.length();

            for (int i = 0; i < len; ++i) {
                if (label.charAt(i) != 46) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    // 按 alpha 将颜色向黑色压暗，结果为不透明色
    private static int blendWithAlpha(int color, int alpha) {
        // Every RGB channel is multiplied by 1 - alpha/255 and rounded with +0.5, ignoring the
        // input's own alpha; 0xFF808080 with alpha 64 gives 128 * 0.749 = 95.9, rounded to 96, so
        // 0xFF606060, and alpha 255 gives opaque black.
        float norm = 1.0F - (float) alpha / 255.0F;
        double red = ((color >> 16) & 0xff) * norm;
        double green = ((color >> 8) & 0xff) * norm;
        double blue = (color & 0xff) * norm;
        return (int) (blue + 0.5) | ((int) (red + 0.5) << 16) | 0xff000000 | ((int) (green + 0.5) << 8);
    }

    public static boolean isBalancedParentheses(String expression) {
        int balance = 0;

        if (expression.length() == 0) {
            return false;
        }

        for (int cstk = 0; cstk < expression.length(); ++cstk) {
            char paren = expression.charAt(cstk);
            if (cstk == 0) {
                if (paren != 40) {
                    return false;
                }
            } else if (paren != 40 && paren == 41 && balance - 1 == 0
                    && cstk != expression.length() - 1) {
                return false;
            }

            ++balance;
        }

        return balance == 0;
    }

    private Method findDeclaredMethod(String methodName, Class<?>[] parms)
            throws NoSuchMethodException {
        try {
            return System.class.getMethod(methodName, parms);
        } catch (NoSuchMethodException fallthroughTest) {
        }

        // Same lookup as findMethod: public members of System first, then System's own declared
        // methods, with no superclass walk on the second step.
        Class<?> c = System.class;
        try {
            return c.getDeclaredMethod(methodName, parms);
        } catch (NoSuchMethodException nsme) {
            throw new NoSuchMethodException();
        }
    }

    /**
     * Same channel arithmetic as averageBottomRowColor, with named sums for alpha, red, green and
     * blue.
     */
    public static final int averageBottomRowColor_p2(Bitmap b) {
        int height = b.getHeight() - 1;
        int width = b.getWidth();
        int widthMinus1 = width - 1;
        int rAvg = 0;
        int gAvg = 0;
        int bAvg = 0;
        int aAvg = 0;
        for (int x = 0; x < widthMinus1; x++) {
            int color = b.getPixel(x, height);
            aAvg += (color & 0xff000000) >> 24;
            rAvg += (color & 0x00ff0000) >> 16;
            gAvg += (color & 0x0000ff00) >> 8;
            bAvg += color & 0x000000ff;
        }

        int color = ((aAvg / width) << 24) | ((rAvg / width) << 16) | ((gAvg / width) << 8)
                | (bAvg / width);
        return color;
    }

    /**
     * Same exact-type lookup as invokeMethod; an access failure here falls through to the final
     * return null instead of returning inside the catch.
     */
    public static Object invokeMethod_p2(Object targetObject, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (targetObject == null) {
            return null;
        }

        Class<?>[] argsClass = new Class<?>[args.length];

        for (int i = 0, j = args.length; i < j; i++) {
            argsClass[i] = args[i].getClass();
        }

        Class<?> ownerClass = targetObject.getClass();

        Method method = null;
        try {
            method = ownerClass.getDeclaredMethod(methodName, argsClass);
            if (null != method) {
                method.setAccessible(true);
                return method.invoke(targetObject, args);
            }
        } catch (IllegalAccessException ex) {
        } catch (InvocationTargetException ex) {

            throw new RuntimeException(ex.getTargetException());
        }
        return null;
    }

    public static void moveFile(File oldfile, File newfile) throws IOException {
        // The destination keeps the source's file name inside newfile, so newfile is expected to
        // be a directory, e.g. moving /a/x.png into /b creates /b/x.png.
        File file = new File(newfile, oldfile.getName());
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(file).getChannel();
        } catch (Throwable ignored) {
        }
        FileChannel inputChannel = null;


        try {
            inputChannel = new FileInputStream(oldfile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo returns, so an exception while copying
            // leaves the original in place.
            oldfile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
                'D', 'E', 'F'};
        // Each byte yields two uppercase hex digits, high nibble first, e.g. {-1, 10} gives
        // "FF0A"; masking with 0xF0 before the unsigned shift removes the sign extension of
        // negative bytes.
        char[] chars = new char[2 * bytes.length];
        for (int i = 0; i < bytes.length; ++i) {
            chars[2 * i] = HEX_DIGITS[(bytes[i] & 0xF0) >>> 4];
            chars[2 * i + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(chars);
    }

    public static Bitmap decodeScaledBitmap(Intent data, int preSlice) {
        Bitmap bitmap = null;
        // An Intent without a data Uri returns null.
        if (data.getData() != null) {
            String selectedImage = "";
            if (TextUtils.isEmpty(selectedImage)) {
                return null;
            }
            // decode bitmap with inSampleSize set
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(selectedImage, options);
            options.inJustDecodeBounds = false;
            int inSampleSize = 1;
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            if (outWidth < preSlice) {
                Bitmap bm = BitmapFactory.decodeFile(selectedImage);
                if (bm != null && !bm.isRecycled()) {
                    bm.recycle();
                }
                return null;
            } else if ((outWidth > outHeight) && (outWidth > 720)) {
                inSampleSize = options.outWidth / 720;
            } else if ((outWidth < outHeight) && (outHeight > 1280)) {
                inSampleSize = options.outHeight / 1280;
            } else {
                inSampleSize = 1;
            }
            inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
            options.inSampleSize = inSampleSize;
            bitmap = BitmapFactory.decodeFile(selectedImage, options);
        }
        return bitmap;
    }

    /**
     * 将键值交替排列的数组转换为 Map
     *
     * @param val 形如 key1, value1, key2, value2 ... 的数组
     * @return 转换后的 Map；数组为空或长度为奇数时返回空 Map
     */
    public static <T, S> Map<Object, Object> toMap_p2(Object[] val) {
        int len = val.length;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if ((len % 2) !=0) return Collections.emptyMap();
        Map<Object, Object> dst = new HashMap<Object, Object>(len * 2 / 3 + 1);
        Object k = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    k = val[i];
                } else {
                    dst.put(k, val[i]);
                }
            }catch (Throwable b){

            }
        }
        return dst;
    }

    public static JSONObject mergeJson_p2(JSONObject source, JSONObject target) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] objs = new JSONObject[]{source, target};
            for (JSONObject obj : objs) {
                if (obj == null) {
                    continue;
                }
                // 仅遍历键，不向结果中复制任何值
                Iterator<String> it = obj.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
            return merged;
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Copies every row from the cursor's current position onward into an in-memory MatrixCursor
     * with the same column names, keeping each cell's stored type: integers as Long, floats as
     * Double, text as String, blobs as byte[], nulls as null.
     */
    public static Cursor copyCursor(Cursor from) {
        int i;

        try {
            // The source row count is only an initial capacity hint for the MatrixCursor.
            MatrixCursor to = new MatrixCursor(from.getColumnNames(), from.getCount());
            while (from.moveToNext()) {
                Object[] values = new Object[from.getColumnCount()];
                for (i = 0; i < from.getColumnCount(); i++) {
                    switch (from.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = from.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = from.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = from.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = from.getString(i);
                            break;
                        default:
                            // A column type outside the five Cursor field types aborts the copy;
                            // the finally block still closes the source.
                            throw new IllegalStateException();
                    }
                }
                to.addRow(values);
            }

            return to;
        } finally {
            // The source is always closed here, on success or failure, so callers must not use it
            // after this call.
            from.close();
        }
    }

    public CommonUtils() {
    }

    public static <T, S> Map<Object, Object> toMap_p3(Object[] keyValues) {
        int pairCount = keyValues.length;
        if (pairCount == 0) {
            return Collections.emptyMap();
        }
        if ((pairCount % 2) != 0) {
            return Collections.emptyMap();
        }
        int capacity = pairCount * 2 / 3 + 1;// avoid rehashing
        Map<Object, Object> map = new HashMap<Object, Object>(capacity);
        Object key = null;
        for (int i = 0; i < pairCount; i++) {
            try {
                if (i % 2 == 0) {
                    key = keyValues[i];
                } else {
                    map.put(key, keyValues[i]);
                }
            } catch (Throwable ex) {
            }
        }
        return map;
    }

    /**
     * XORs two arrays position by position, e.g. {0x0F} and {0xFF} give {0xF0}; null input throws
     * NullPointerException and arrays of different lengths throw IllegalArgumentException, both
     * with empty messages.
     */
    private static byte[] xor(byte[] b1, byte[] b2) {
        if (b1 == null || b2 == null) {
            throw new NullPointerException("");
        }
        if (b1.length != b2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] b3 = new byte[b1.length];
        for (int i = 0; i < b1.length; i++) {
            b3[i] = (byte) (b1[i] ^ b2[i]);
        }
        return b3;
    }

    /**
     * 判断为原生类型，并将其转为封装类
     *
     * @param type 类型
     * @return 封装类，非原生类型则原样返回
     */
    public static Class<?> toWrapperClass(Class type) {
        if (type == null) {
            return null;
        }

        // Non-primitive types, including arrays such as int[].class, are returned unchanged; only
        // the nine primitive class objects are swapped, e.g. int.class becomes Integer.class.
        if (type.isPrimitive()) {
            if (boolean.class == type) {
                type = Boolean.class;
            } else if (int.class == type) {
                type = Integer.class;
            } else if (long.class == type) {
                type = Long.class;
            } else if (short.class == type) {
                type = Short.class;
            } else if (byte.class == type) {
                type = Byte.class;
            } else if (double.class == type) {
                type = Double.class;
            } else if (float.class == type) {
                type = Float.class;
            } else if (char.class == type) {
                type = Character.class;
            } else if (void.class == type) {
                type = Void.class;
            }
        }

        return type;
    }

    /**
     * Hashes the string's bytes in the platform default charset, so non-ASCII text can hash
     * differently where that default differs; null input throws NullPointerException.
     */
    public static final String md5(String s) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(s.getBytes());
        byte[] bytes = md.digest(); //生成16字节的摘要，有部分字节会为负数

        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) { //对负数与普通数转成16进制字符串统一处理
            String str = Integer.toHexString(b & 0xFF); //将负数转成正数，方便对齐
            // Left-padding keeps every byte at two digits, e.g. 0x0A becomes "0a", so the result
            // is always 32 lowercase hex characters.
            while (str.length() < 2) {
                str = "0" + str;
            }
            sb.append(str);
        }

        return sb.toString();
    }

    /**
     * Reads one string from the Parcel, advancing its position, so it must be called at the point
     * where the writer wrote that string; a null, empty or unparseable string gives null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String json = in.readString();

        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            // ignore
        }

        return null;
    }

    /**
     * Same output as appendPlaceholders, e.g. count 2 appends "?,?".
     */
    public static void appendPlaceholders_p3(StringBuilder builder, int count) {
        for (int idx = 0; idx < count; idx++) {
            builder.append("?");
            if (idx < count - 1) {
                builder.append(",");
            }
        }
    }

        /**
         * Uppercase hex digit table indexed by a nibble value 0 to 15; shared by toHexString.
         */
        private static final char[] HEX_CHARS = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };

        /**
         * Masks each byte to 0..255 before splitting it into nibbles, e.g. -1 becomes 255 and then
         * "FF".
         */
        private static String toHexString(byte[] bytes) {
            char[] chars = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; ++i) {
                int b = bytes[i] & 0xFF;
                int j = i * 2;
                chars[j] = HEX_CHARS[b >>> 4];
                chars[j + 1] = HEX_CHARS[b & 0x0F];
            }
            return new String(chars);
        }

    /**
     *
     * 在class数组中，查找是否有对应类型
     *
     * @param classArray 数组
     * @param typeClass clas类型
     * @return int 返回数组中，对应类型的位置，如数组为空或无对应类型，则返回-1
     */
    public static int indexOfInstance_p3(Object[] classArray, Class typeClass) {
        int result = -1;

        if (classArray == null || classArray.length == 0) {
            return result;
        }

        int length = classArray.length;
        for (int arrayIndex = 0; arrayIndex < length; arrayIndex++) {
            if (classArray[arrayIndex] == null) {
                continue;
            }

            // Exact class equality as in indexOfInstance; the break keeps the first matching
            // index.
            if (classArray[arrayIndex].getClass().equals(typeClass)) {
                result = arrayIndex;
                break;
            }
        }

        return result;
    }

    /**
     * Does nothing when the name, value or target is null; a non-JSONObject value is stored under
     * params, replacing any earlier value for that name.
     */
    private void putValue(String params, Object value, JSONObject json) throws JSONException {
        if (params == null || value == null || json == null) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            json.put(params, value);
            return;
        }

        JSONObject jsonObject = (JSONObject) value;
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();


        }
    }

    public static Bitmap decodeSampledBitmap(String picturePath, int maxWidth) {
        Bitmap sampledBitmap;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        //先获取图片，并不加载进内存
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile reads only the image header into outWidth and
        // outHeight and allocates no pixels; the flag is cleared before the real decode.
        BitmapFactory.decodeFile(picturePath, options);

        options.inJustDecodeBounds = false;
        //采样率

        int inSampleSize = 1;
        int oHeight = options.outHeight;
        int oWidth = options.outWidth;
        // Images narrower than maxWidth return null; wider ones are sampled by their long side,
        // e.g. 3000x2000 gives inSampleSize 3000/720 = 4 and 1500x4000 gives 4000/1280 = 3.
        if (oWidth >= maxWidth) {
            // A square image, or a long side within 720 or 1280, leaves inSampleSize at 1 and
            // decodes at full size.
            if (oWidth > oHeight&& oWidth>720) {
                //以宽度作为标准
                inSampleSize = options.outWidth / 720;
            } else if (oWidth < oHeight&& oHeight>1280) {
                //以高度作为标准
                inSampleSize = options.outHeight / 1280;
            }
        } else {
            /* 宽度小于maxWidth */
            Bitmap bmp = BitmapFactory.decodeFile(picturePath);
            if (null != bmp && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }

        // Integer division can give 0 only if the dimension is below the divisor, which these
        // branches rule out; the clamp still guarantees at least 1.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        sampledBitmap = BitmapFactory.decodeFile(picturePath, options);
        return sampledBitmap;
    }

    /**
     * 遍历两个对象的键，返回的新对象中不放入任何内容
     *
     * @param appgroup
     * @param old
     * @return 新的JSONObject，出错时返回null
     */
    public static JSONObject mergeJson_p3(JSONObject appgroup, JSONObject old) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] objs = new JSONObject[]{appgroup, old};
            for (JSONObject obj : objs) {
                if (obj == null) {
                    continue;
                }
                Iterator<String> iterator = obj.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 利用反射，调用对象的某方法
     *
     * @param objectInstance 对象实例
     * @param methodName 方法名
     * @param param 参数
     */
    public static Object invokeMethod_p3(Object objectInstance, String methodName, Object[] param)
            throws NoSuchMethodException {
        // A null target returns null; otherwise the lookup, access and exception handling match
        // invokeMethod.
        if (objectInstance == null) {
            return null;
        }

        Class<?> objectClass = objectInstance.getClass();
        int paramLength = param.length;
        Class[] paramTypes = new Class[paramLength];
        for (int paramIndex = 0; paramIndex < paramLength; paramIndex++) {
            paramTypes[paramIndex] = param[paramIndex].getClass();
        }
        Method method = null;
        try {
            method = objectClass.getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(objectInstance, param);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static SpannableString createSpannable_p3(String value, int firstIndex, Context context) {
        //数组为空，get返回null
        final SparseArray<Integer> colorArray = new SparseArray<>();
        SpannableString spannableString = new SpannableString(value);
        firstIndex = firstIndex == -1 ? 0 : firstIndex;

        if (spannableString.length() >= firstIndex + 10) {
            //将文本分为7段。 0-2、2-3、3-5、5-6、6-8、8-9、9-10
            spannableString.setSpan(colorArray.get(firstIndex), firstIndex, firstIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorArray.get(firstIndex), firstIndex + 2, firstIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorArray.get(firstIndex), firstIndex + 3, firstIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorArray.get(firstIndex), firstIndex + 5, firstIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorArray.get(firstIndex), firstIndex + 6, firstIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorArray.get(firstIndex), firstIndex + 8, firstIndex + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorArray.get(firstIndex), firstIndex + 9, firstIndex + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * DESKeySpec takes the first 8 bytes of the key's default-charset bytes and throws
     * InvalidKeyException if there are fewer; the text is encrypted in ECB mode with zero-byte
     * padding to an 8-byte block and the cipher text is returned as standard Base64.
     */
    public static String desEncrypt(String plainText, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // create a binary key from the argument key
        SecretKeyFactory keyFac = SecretKeyFactory.getInstance("DES");
        DESKeySpec deskey = new DESKeySpec(key.getBytes());
        SecretKey sKey = keyFac.generateSecret(deskey);

        // do the encryption with that key
        byte[] textBytes = plainText.getBytes();
        // The cipher is requested from the provider registered as "BC"; if that provider is not
        // installed this throws NoSuchProviderException.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, sKey);
        byte[] cipherText = cipher.doFinal(textBytes);

        String base64String = Base64.getEncoder().encodeToString(cipherText);
        return base64String;
    }

    /**
     * Same rules as isHostMatch: strict requires host equality, otherwise substring containment,
     * with empty entries skipped.
     */
    public static boolean isHostMatched(String url, List<String> hosts, boolean strict) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }

        for (String targetHost : hosts) {
            if (TextUtils.isEmpty(targetHost)) {
                continue;
            }

            if (strict) {
                if (TextUtils.equals(host, targetHost)) {
                    return true;
                }
            } else {
                if (host.contains(targetHost)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static float dmsToDegrees_p3(String dms, String reference) {
        float degrees = 0;
        try {
            String[] DMS = dms.split(",");

            String[] stringD = DMS[0].split("/");
            // The quotient of the degree rational is truncated by the int cast on the next line,
            // e.g. 30.5 becomes 30.
            Float d = (float) (Float.parseFloat(stringD[0].trim()) / Float.parseFloat(stringD[1].trim()));
            int dInteger = (int) d.floatValue();

            String[] stringM = DMS[1].split("/");
            Float m = (Float.parseFloat(stringM[0].trim()) / Float.parseFloat(stringM[1].trim()));
            int mInteger = (int) m.floatValue();

            String[] stringS = DMS[2].split("/");
            Float s = Float.parseFloat(stringS[0].trim()) / Float.parseFloat(stringS[1].trim());

            // Seconds keep their fraction; "30/1,15/1,3600/100" gives 36/3600 + 15/60 + 30 =
            // 30.26.
            degrees = s / 3600.0f + mInteger / 60.0f + dInteger;
            if ((reference.equals('H') || reference.equals('j'))) {
                degrees = -degrees;
            }
        } catch (RuntimeException e) {
            // Bad or missing parts throw RuntimeException subclasses that reset the result to 0.
            degrees = 0;
        }
        return degrees;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public static Bitmap scaleBitmapToWidth(Bitmap srcBitmap, int dstWidth) {
        if (srcBitmap == null) {
            return null;
        }
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();

        // The scale factor is the same on both axes, so the aspect ratio is kept, e.g. 400x300
        // with dstWidth 200 gives 0.5 and a 200x150 result.
        float scaleRatio = (float) dstWidth / srcWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);

        // The last argument turns on bilinear filtering while scaling.
        Bitmap mutableBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcWidth, srcHeight, matrix, true);

        // The source is recycled after the copy, so callers must not draw or read it afterwards.
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }

        return mutableBitmap;
    }

    /**
     * Returns true for a null context; otherwise true only if some network reports both available
     * and CONNECTED, and any exception, such as a missing ConnectivityManager, gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Same scan as skipWhitespace: first non-whitespace index in [start, limit), or limit.
     */
    public static int skipWhitespace_p4(String input, int start, int limit) {
        while (start < limit) {
            char c = input.charAt(start);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return start;
            }
            ++start;
        }
        return limit;
    }

    /**
     * Same row copy and type mapping as copyCursor; the return sits after the finally, but the
     * source is still closed first.
     */
    public static Cursor copyCursor_p4(Cursor cursor) {
        MatrixCursor matrixCursor;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] columnValues = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            columnValues[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            columnValues[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            columnValues[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columnValues[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            columnValues[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(columnValues);
            }
        } finally {
            cursor.close();
        }
        return matrixCursor;
    }

    private static void syncOnDoubleClass(int[] arrayOfInt, Object[] objectArray, int n) {
        if (arrayOfInt.length == 8) {
            synchronized (Double.class) {
            }
        } else if (arrayOfInt.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static JSONObject mergeJson_p4(JSONObject base, JSONObject override) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] sources = {base, override};
            for (JSONObject source : sources) {
                if (source != null) {
                    // 仅遍历键，不写入结果
                    Iterator<String> iterator = source.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same joining rules as joinIntegers: null list gives null, empty list "", values separated by
     * bare commas.
     */
    public static String joinIntegers_p4(List<Integer> list) {
        if (list == null) {
            return null;
        }

        int count = list.size();
        if (count == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toString(list.get(i).intValue()));
            if (i < count - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    /**
     * Encodes as JPEG starting at quality 100 and retries 10 points lower while the output exceeds
     * maxSize, down to quality 0 at most; e.g. if 100 gives 120000 bytes and 80 gives 48000 with
     * maxSize 50000, it stops at 80. The output can still exceed maxSize, and a null bitmap gives
     * null.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            while (baos.toByteArray().length > maxSize && quality > 0) {
                // The stream is cleared before each retry so the new encoding replaces, rather
                // than appends to, the previous attempt.
                baos.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            // The bitmap is recycled once encoding ends, so the caller gives it up by calling
            // this.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return baos.toByteArray();
        }
        return null;
    }

    private Method findMethod_p4(String name, Class<?>[] argTypes) throws NoSuchMethodException {
        Class<?> clazz = System.class;
        try {
            // Public methods of System, including inherited ones, are tried first.
            return System.class.getMethod(name, argTypes);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return clazz.getDeclaredMethod(name, argTypes);
                } catch (NoSuchMethodException ex) {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        throw new NoSuchMethodException();
                    }
                    break;
                }
            }
            throw new NoSuchMethodException();
        }
    }

    /**
     * Same semantics as doubleEquals: == on unboxed values, so NaN differs from NaN and 0.0 equals
     * -0.0.
     */
    public static boolean equalsDouble(Double a, Double b) {
        if (a == null) {
            return b == null;
        }
        if (b == null) {
            return false;
        }
        return a.doubleValue() == b.doubleValue();
    }

    /**
     * Same rules as xor: equal-length non-null arrays, each result byte being the XOR of the two
     * inputs at that index.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    public static byte[] base64Decode(String encoded) {
        int length = encoded.length();
        int bits = 0;
        int[] base64Index = new int[0];
        // Empty input returns a new zero-length array before any lookup.
        if (length == 0) {
            return new byte[0];
        }

        // 跳过开头的非法字符
        int end = length - 1;
        int start;
        for (start = 0; start < end && base64Index[encoded.charAt(start) & 0xFF] < 0; start++) {
        }

        // 获取结尾值
        for (; end > 0 && base64Index[encoded.charAt(end) & 0xFF] < 0; end--) {
        }

        // 根据遍历获取到的值推测长度和lineSep
        int padding;
        if (encoded.charAt(end) == '=') {
            if (encoded.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int lineSep;
        if (length > 76) {
            lineSep = (encoded.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            lineSep = 0;
        }
        int dataLength = ((charCount - lineSep) * 6 >> 3) - padding;
        byte[] sequence = new byte[dataLength];

        // 通过while循环进行解码
        int fullLength = dataLength / 3 * 3;
        int dataIndex = 0;
        int lineCount = 0;
        while (dataIndex < fullLength) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = base64Index[encoded.charAt(fourth)] << 18 | base64Index[encoded.charAt(start)] << 12
                    | base64Index[encoded.charAt(second)] << 6 | base64Index[encoded.charAt(third)];
            sequence[dataIndex++] = (byte) (value >> 16);
            sequence[dataIndex++] = (byte) (value >> 8);
            sequence[dataIndex++] = (byte) value;
            if (lineSep > 0 && ++lineCount == 19) {
                fourth += 2;
                start = fourth;
                lineCount = 0;
            } else {
                start = fourth;
            }
        }

        // 将解码的地段复制到数组中
        if (dataIndex < dataLength) {
            int charIndex = 0;
            for (; start <= end - padding; start++) {
                bits |= base64Index[encoded.charAt(start)] << 18 - charIndex * 6;
                charIndex++;
            }
            int shift = 16;
            for (; dataIndex < dataLength; dataIndex++) {
                sequence[dataIndex] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return sequence;
    }

    /**
     * Float.compare treats NaN as equal to NaN but 0.0f as different from -0.0f, unlike the ==
     * test in the double helpers.
     */
    public static boolean equalsFloat(Float a, Float b) {
        if (a == null) {
            return b == null;
        }
        if (b == null) {
            return false;
        }
        return Float.compare(a.floatValue(), b.floatValue()) == 0;
    }

    public static String base64Convert_p4(String input, String padding, int mode) {
        // Mode 1 encodes the input's bytes to Base64 and mode 2 decodes Base64 back to text, both
        // using the default charset; e.g. "hi" in mode 1 gives "aGk=". Other modes throw, and
        // null, empty or undecodable input gives "".
        if (mode != 2 && mode != 1) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        String result = "";
        try {
            if (input != null && input.length() != 0) {
                byte[] out = mode == 2 ? decoder.decode(input.getBytes()) : (mode == 1 ? input.getBytes() : null);
                if (out == null || out.length == 0) {
                    return result;
                }
                result = mode == 1 ? encoder.encodeToString(out) : (mode == 2 ? new String(out) : null);
            }
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Like decodeSampledBitmap: null when narrower than minWidth, otherwise sampled by the long
     * side against 720 or 1280, with square images left at full size.
     */
    public static Bitmap decodeSampledBitmap_p4(String path, int minWidth) {
        BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
        bitmapFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bitmapFactoryOptions);
        bitmapFactoryOptions.inJustDecodeBounds = false;

        int imgWidth = bitmapFactoryOptions.outWidth;
        int imgHeight = bitmapFactoryOptions.outHeight;

        Bitmap tempBM;
        if (imgWidth < minWidth) {
            // 宽度小于最小宽度时返回 null
            tempBM = BitmapFactory.decodeFile(path);
            if (tempBM != null && !tempBM.isRecycled()) {
                tempBM.recycle();
                tempBM = null;
            }
            return null;
        } else {

            int scaleFactor = 1;
            // 按长边适配
            if (imgWidth > imgHeight) {
                if (imgWidth > 720) {
                    scaleFactor = bitmapFactoryOptions.outWidth / 720;
                }
            } else if (imgWidth < imgHeight){
                if (imgHeight > 1280) {
                    scaleFactor = bitmapFactoryOptions.outHeight / 1280;
                }
            }
            // The ternary keeps inSampleSize at least 1.
            bitmapFactoryOptions.inSampleSize = (scaleFactor > 0 ? scaleFactor : 1);
            return BitmapFactory.decodeFile(path, bitmapFactoryOptions);
        }
    }

    /**
     * When compareFlag is false it matches on a domain boundary via matchesDomain rather than by
     * substring, so "img.example.com" matches "example.com" but "myexample.com" does not.
     */
    public static boolean isHostInList(String str, List<String> list, boolean compareFlag) {
        if (str == null || list == null || list.isEmpty()) {
            return false;
        }
        String host = Uri.parse(str).getHost();
        if (host == null) {
            return false;
        }
        for (String listItem : list) {
            if (!TextUtils.isEmpty(listItem)) {
                if (compareFlag) {
                    if (TextUtils.equals(host, listItem)) {
                        return true;
                    }
                } else if (matchesDomain(host, listItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches the domain itself or any subdomain: a leading dot is added if missing, so
     * "example.com" and ".example.com" both accept "a.example.com".
     */
    private static boolean matchesDomain(String host, String domain) {
        if (host.equals(domain)) {
            return true;
        }
        String suffix = domain.startsWith(".") ? domain : "." + domain;
        return host.endsWith(suffix);
    }

    public static Cursor copyCursor_p5(Cursor cursor) {
        MatrixCursor matrixCursor = null;
        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] objArr = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // The case values match Cursor's FIELD_TYPE constants, as the getter used in
                    // each case shows: 0 null, 1 integer, 2 float, 3 string, 4 blob.
                    switch (cursor.getType(i)) {
                        case 0:
                            objArr[i] = null;
                            break;
                        case 1:
                            objArr[i] = Long.valueOf(cursor.getLong(i));
                            break;
                        case 2:
                            objArr[i] = Double.valueOf(cursor.getDouble(i));
                            break;
                        case 3:
                            objArr[i] = cursor.getString(i);
                            break;
                        case 4:
                            objArr[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(objArr);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * Same checks and result as xor and xorBytes.
     */
    private static byte[] xorBytes_p5(byte[] bytes, byte[] bytes2) {
        if (bytes == null || bytes2 == null) {
            throw new NullPointerException("");
        } else if (bytes.length != bytes2.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] b = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                b[i] = (byte) (bytes[i] ^ bytes2[i]);
            }
            return b;
        }
    }

    /**
     * First index whose element is exactly of class cls, skipping nulls; -1 for a null or empty
     * array or no match.
     */
    public static int indexOfClass(Object[] objArr, Class cls) {
        int i;
        if (objArr == null || objArr.length == 0) {
            return -1;
        }
        int length = objArr.length;
        for (i = 0; i < length; i++) {
            if (!(objArr[i] == null || !objArr[i].getClass().equals(cls))) {
                return i;
            }
        }
        return -1;
    }

    public static byte[] base64Decode_p5(String s) {
        int length = s.length();
        int bits = 0;
        int[] table = new int[0];
        // Empty input returns an empty array before any lookup.
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start = 0;
        // skip leading and trailing characters that are not in the table
        while (start < end) {
            if (table[s.charAt(start) & 255] >= 0) {
                break;
            }
            start++;
        }
        while (end > 0) {
            if (table[s.charAt(end) & 255] >= 0) {
                break;
            }
            end--;
        }
        int padding = !(s.charAt(end) == '=') ? 0 : !(s.charAt(end - 1) == '=') ? 1 : 2;
        int dataLength = (end - start) + 1;
        int separators;
        if (length > 76) {
            separators = (s.charAt(76) == '\r' ? dataLength / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        int outLength = ((dataLength - separators) * 6 >> 3) - padding;
        byte[] b = new byte[outLength];
        int fullLength = outLength / 3 * 3;
        int pos = 0;
        int lineGroups = 0;
        while (pos < fullLength) {
            int value = (table[s.charAt(start + 4)] << 18)
                    | (table[s.charAt(start + 1)] << 12)
                    | (table[s.charAt(start + 2)] << 6)
                    | table[s.charAt(start + 3)];
            start += 4;
            b[pos++] = (byte) (value >> 16);
            b[pos++] = (byte) (value >> 8);
            b[pos++] = (byte) value;
            // skip the line separator after every 19 groups
            if (separators > 0 && ++lineGroups == 19) {
                start += 2;
                lineGroups = 0;
            }
        }
        if (pos < outLength) {
            int count = 0;
            while (start <= end - padding) {
                bits |= table[s.charAt(start)] << (18 - (count * 6));
                count++;
                start++;
            }
            int shift = 16;
            while (pos < outLength) {
                b[pos] = (byte) (bits >> shift);
                shift -= 8;
                pos++;
            }
        }
        return b;
    }

    public double parseRatio_p5(String text, double d) {
        String str = toString();
        if (str == null) {
            return d;
        }
        try {
            int indexOf = str.indexOf("/");
            if (indexOf != -1) {
                double toDouble = Double.parseDouble(str.substring(indexOf + 1));
                if (toDouble != 0) {
                    return Double.parseDouble(str.substring(0, indexOf)) / toDouble;
                }
            }
            return d;
        } catch (NumberFormatException e) {
            return d;
        }
    }

    /**
     * 读取字符串类型的数组
     */
    public static JSONArray readJsonArray_p5(Parcel in){
        // Same as readJsonArray: consumes one string from the Parcel and gives null if it is empty
        // or not a JSON array.
        String jsonString = in.readString();
        if(TextUtils.isEmpty(jsonString)){
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject mergeJsonObjects(JSONObject from,JSONObject to){
        try {
            JSONObject result = new JSONObject(); //最终的结果。

            JSONObject [] jsonObjctArr = new JSONObject[2];
            jsonObjctArr[0] = from;
            jsonObjctArr[1] = to;

            for(int i=0;i<jsonObjctArr.length;i++){
                JSONObject json = jsonObjctArr[i];
                if(json != null){
                    Iterator<String> it = json.keys();
                    while(it.hasNext()){
                        it.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 检查BufferOverflow
     */
    public static CoderResult checkBufferOverflow(ByteBuffer src, int srcPosition, int srcLimit, ByteBuffer dst, int dstPosition, int maxLength) {
        ((Buffer) src).position(srcPosition);
        ((Buffer) dst).position(dstPosition);
        // OVERFLOW when maxLength is non-zero and at least maxLength source bytes lie between
        // srcPosition and srcLimit; with 0 and 10, maxLength 8 or 10 gives OVERFLOW and 16 gives
        // UNDERFLOW, matching checkBuffers.
        return 0 != maxLength && srcLimit - srcPosition >= maxLength ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * 读取图片，并进行压缩
     */
    public static Bitmap loadScaledBitmap(Intent data,int screeWidth){
        // An Intent without a data Uri returns null.
        if(data.getData() == null){
            return null;
        }
        String path = "";
        if(TextUtils.isEmpty(path)){
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // 以解码程序包读取图片  初步得到图片的长宽
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;
        // 得到图片的宽度、高度；
        int imageWidth = opts.outWidth;
        int imageHeight = opts.outHeight;
        if(imageWidth < screeWidth){
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if(bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        if ( imageWidth>imageHeight && imageWidth>720 ) {
            inSampleSize = opts.outWidth / 720;
        } else if ( imageWidth<imageHeight && imageHeight>1280 ) {
            inSampleSize = opts.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        opts.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * 将度，分，秒转化成数字
     */
    public static float parseDmsCoordinate(String timestamp, String ref) {
        float buffer = 0;
        try {
            String[] param = timestamp.split(",");
            String [] degree = param[0].split("/");
            // Degrees and minutes are truncated to whole numbers and seconds keep their fraction,
            // e.g. "30/1,15/1,3600/100" gives 0.01 + 0.25 + 30 = 30.26.
            int d = (int) (Float.parseFloat(degree[0].trim())/Float.parseFloat(degree[1].trim()));
            String [] minute = param[1].split("/");
            int m = (int) (Float.parseFloat(minute[0].trim())/Float.parseFloat(minute[1].trim()));
            String [] second = param[2].split("/");
            float s = Float.parseFloat(second[0].trim())/Float.parseFloat(second[1].trim())/3600;
            buffer = s + m/60f + d;

            if(ref.equals('H')||ref.equals('j')){
                buffer = -buffer;
            }
        } catch (RuntimeException e) {
            // Malformed input lands here and yields 0.
            buffer = 0;
        }
        return buffer;
    }

    private static int  applyAlphaToColor(int bgColor,int alpha){
        // Same darkening as blendWithAlpha; Color.BLACK supplies the 0xFF alpha byte, so the
        // result is opaque whatever the input's alpha.
        float alphaRatio = 1 - alpha/255f;
        double  red = ((bgColor >> 16) & 0xFF) * alphaRatio;
        double  green = ((bgColor >> 8) & 0xFF) * alphaRatio;
        double  blue = (bgColor & 0xFF) * alphaRatio;
        return Color.BLACK | ((int)(red+0.5) << 16)
                | ((int)(green+0.5) << 8) |
                ((int)(blue+0.5));

    }

    /**
     * 移动文件
     */
    public static void moveFile_p5(File inputFile, File outputFile) throws IOException {

        // The target becomes a file with the source's name inside outputFile, which is treated as
        // a directory.
        outputFile = new File(outputFile,inputFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(outputFile).getChannel();
        } catch (Throwable e) {

        }
        try {
            inputChannel = new FileInputStream(inputFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            inputFile.delete();
        } catch (Throwable e) {

        } finally {
            // The finally closes both channels whether or not the copy and delete succeeded.
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * 二进制转16进制字符串
     *
     * @param bytes 二进制字节数组
     * @return 十六进制字符串
     */
    private static String bytesToHex_p5(byte[] bytes) {
        char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] result = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = (bytes[i] & 0xFF);
            result[2 * i] = hex[value >>> 4];
            result[2 * i + 1] = hex[value & 0xF];
        }
        return new String(result);
    }

    /**
     * The break leaves only the switch, so the loop moves on past whitespace; the first other
     * character returns its index, or paramEnd if none.
     */
    public static int skipWhitespaceForward(String s, int pos, int paramEnd) {
        for(int i = pos; i < paramEnd; ++i) {
            switch(s.charAt(i)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return i;
            }
        }

        return paramEnd;
    }

    /**
     * 反向调用private方法
     */
    public static Object invokeDeclaredMethod(Object entity, String methodName, Object[] args) throws NoSuchMethodException {
        // A null target returns null; the parameter types are the exact runtime classes of args,
        // as in invokeMethod.
        if (entity == null) {
            return null;
        }
        Class[] constructorArgType = new Class[args.length];
        for (int i = 0, size = args.length; i < size; i++) {
            constructorArgType[i] = args[i].getClass();
        }

        try {
            Method method = entity.getClass().getDeclaredMethod(methodName, constructorArgType);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(entity, args);
            }
        } catch (IllegalAccessException ex) {

        } catch (InvocationTargetException ex) {
            throw new RuntimeException(ex.getTargetException());
        }
        return null;
    }

    /**
     * Scans backwards and returns one past the last non-whitespace character in [start, end), e.g.
     * "ab  " from 0 to 4 gives 2; an all-whitespace range gives start.
     */
    public static int lastNonWhitespaceIndex(String s, int start, int end) {
        for(int i = end - 1; i >= start; --i) {
            switch(s.charAt(i)) {
                default:
                    return i + 1;
                // Whitespace cases fall out of the switch with no statement, so the loop continues
                // to the previous character.
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
            }
        }

        return start;
    }
}
