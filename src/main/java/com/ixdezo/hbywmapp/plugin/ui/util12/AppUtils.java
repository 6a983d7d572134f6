/*
 * A set of independent helpers for an Android app: Base64 and hex/MD5 encoding, byte XOR,
 * null-aware equality, URL host matching, JSON reading from Parcels, bitmap downsampling, UTF-8
 * malformed-input results, and reflection. The class has no fields and none of its methods calls
 * another, so they can be used in any order and share no state. Many methods return a fallback
 * value such as null, "", false, 0 or a supplied default instead of propagating an exception, so
 * callers must check results rather than rely on catching errors.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Three methods, handleRatio, putJsonValue and findMethodInHierarchy, are instance methods and
 * need an AppUtils object; all the others are static.
 */
public class AppUtils {

    public static byte[] decodeBase64(String str) {
        int length = str.length();
        int bits = 0;
        // Character lookup table
        int[] iArr = new int[0];
        // An empty input returns an empty array before any table lookup.
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int pos;
        // These two loops trim characters at both ends whose table entry is negative, so pos and
        // end bracket the part that gets decoded.
        for (pos = 0; pos < end && iArr[str.charAt(pos) & 255] < 0; pos++) {
        }
        for (; end > 0 && iArr[str.charAt(end) & 255] < 0; end--) {
        }
        int padding;
        if (str.charAt(end) == '=') {
            padding = str.charAt(end - 1) == '=' ? 2 : 1;
        } else {
            padding = 0;
        }
        int charCount = end - pos + 1;
        int separatorCount;
        // A character '\r' at index 76 means the input is taken as 76-character lines each
        // followed by CRLF, so two separator characters are subtracted for every 78 counted.
        if (length > 76) {
            separatorCount = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Each character carries 6 bits, so the byte count is chars*6/8 minus padding; for example
        // 4 characters with no padding give 24 bits, which is 3 bytes.
        int byteCount = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] bArr = new byte[byteCount];
        // Full 3-byte groups are decoded in the loop, and any 1 or 2 remaining bytes are handled
        // by the tail code below.
        int fullLength = byteCount / 3 * 3;
        int out = 0;
        int groupCount = 0;
        while (out < fullLength) {
            pos++;
            int second = pos + 1;
            int third = second + 1;
            int fourth = third + 1;
            int value = iArr[str.charAt(fourth)] << 18 | iArr[str.charAt(pos)] << 12
                    | iArr[str.charAt(second)] << 6 | iArr[str.charAt(third)];
            bArr[out++] = (byte) (value >> 16);
            bArr[out++] = (byte) (value >> 8);
            bArr[out++] = (byte) value;
            // Skip the line separator after every 19 groups
            if (separatorCount > 0 && ++groupCount == 19) {
                fourth += 2;
                pos = fourth;
                groupCount = 0;
            } else {
                pos = fourth;
            }
        }
        // The tail packs the leftover characters into the top of a 24-bit value, then emits its
        // bytes from bit 16 downward until byteCount is reached.
        if (out < byteCount) {
            int index = 0;
            for (; pos <= end - padding; pos++) {
                bits |= iArr[str.charAt(pos)] << 18 - index * 6;
                index++;
            }
            int shift = 16;
            for (; out < byteCount; out++) {
                bArr[out] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bArr;
    }

    private static byte[] xorBytes(byte[] input1, byte[] input2) {
        int i = 0;
        // Both arrays must be non-null and the same length; the result has that length and byte i
        // is input1[i] XOR input2[i].
        if (input1 == null || input2 == null) {
            throw new NullPointerException("");
        } else if (input1.length != input2.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] bArr = new byte[input1.length];
            while (true) {
                int i2 = i;
                if (i2 >= input1.length) {
                    return bArr;
                }
                bArr[i2] = (byte) (input1[i2] ^ input2[i2]);
                i = i2 + 1;
            }
        }
    }

    public static boolean equalsNullSafe(Object obj, Object obj2) {
        // Two nulls count as equal; otherwise the first object's equals decides.
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    public static SpannableString buildSpannableText(String text, int offset, Context context){
        int size = 10;
        SparseArray<Object> colors = new SparseArray<>();
        SpannableString spannableString = new SpannableString(text);
        // An offset of -1 is treated as 0.
        if (offset == -1) {
            offset = 0;
        }
        // Spans are only applied when the text has at least offset+10 characters; the ten
        // characters from offset are covered by seven adjacent spans of lengths 2,1,2,1,2,1,1.
        // Shorter text is returned unstyled.
        if(spannableString.length() >= offset+size) {
            spannableString.setSpan(colors.get(offset), offset, offset+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colors.get(offset), offset+2, offset+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colors.get(offset), offset+3, offset+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colors.get(offset), offset+5, offset+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colors.get(offset), offset+6, offset+8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colors.get(offset), offset+8, offset+9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colors.get(offset), offset+9, offset+10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return spannableString;
    }

    /**
     * Returns true when the URL's host matches any non-empty option, either exactly or, when
     * matchExactly is false, as a substring. An option "cdn" therefore matches any host containing
     * those letters, but only with substring matching.
     */
    public static boolean hostMatches(String url, List<String> options, boolean matchExactly) {
        if(url == null || options == null || options.isEmpty()){
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // A string without a scheme, such as "foo/bar", parses to a URI with no host and so never
        // matches.
        if(host == null){
            return false;
        }
        for (String option : options) {
            if(TextUtils.isEmpty(option)){
                continue;
            }
            if(matchExactly){
                if(TextUtils.equals(host, option)){
                    return true;
                }
            }else{
                if(host.contains(option)){
                    return true;
                }
            }
        }
        return false;
    }

    public static String convertBase64(String input, String key, int mode) {
        // mode 1 encodes, mode 2 decodes
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        // Null or empty input, and any exception thrown while decoding or encoding, yield the
        // empty string.
        if (input != null && input.length() != 0) {
            try {
                byte[] bytes;
                if (mode == 1) {
                    bytes = input.getBytes();
                } else if (mode == 2) {
                    bytes = decoder.decode(input.getBytes());
                } else {
                    bytes = null;
                }
                if (bytes != null && bytes.length != 0) {
                    if (mode == 1) {
                        return encoder.encodeToString(null);
                    }
                    if (mode == 2) {
                        return new String((byte[]) null);
                    }
                    return null;
                }
            } catch (Throwable th) {
                // ignored
            }
        }
        return "";
    }

    /**
     * Compares the primitive values with ==, so two NaN values are unequal while 0.0 and -0.0 are
     * equal; two nulls are equal and a single null is not.
     */
    public static boolean equalsDouble(Double a, Double b) {
        if(a == null){
            return b == null;
        }else if(b == null){
            return false;
        }
        return a.doubleValue() == b.doubleValue();
    }

    /**
     * Parses the text of toString() as "numerator/denominator" split at the first slash; "3/4"
     * gives 0.75. A null string, a missing slash, a zero denominator or an unparsable number
     * returns defaultValue.
     */
    public double handleRatio(String value, double defaultValue){
        String string = toString();
        if (string == null) {
            return defaultValue;
        }
        try {
            int indexOf = string.indexOf("/");
            if (indexOf == -1) {
                return defaultValue;
            }
            double parseDouble = Double.parseDouble(string.substring(indexOf + 1));
            if (parseDouble == 0.0d) {
                return defaultValue;
            }
            defaultValue = Double.parseDouble(string.substring(0, indexOf)) / parseDouble;
            return defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static <K,V> Map<Object,Object> toMap(Object[] keysAndValues){
        // An empty or odd-length array gives an immutable empty map; a null array throws on
        // length.
        if (keysAndValues.length == 0) {
            return Collections.emptyMap();
        }
        if (keysAndValues.length % 2 != 0) {
            return Collections.emptyMap();
        }
        // Even indexes are keys and the following odd index is their value; a repeated key keeps
        // the last value. Capacity is length*2/3+1, so 4 elements give 3.
        Map<Object, Object> map2 = new HashMap<>((((keysAndValues.length * 2) / 3) + 1));
        Object obj = null;
        int i2 = 0;
        while (i2 < keysAndValues.length) {
            try {
                if (i2 % 2 == 0) {
                    obj = keysAndValues[i2];
                } else {
                    map2.put(obj, keysAndValues[i2]);
                }
            } catch (Throwable th) {
                // ignored
            }
            i2++;
        }
        return map2;
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding and forces full opacity (-16777216 is
     * 0xFF000000). For example, alpha 51 gives a factor of 0.8, so a red channel of 200 becomes
     * 160.
     */
    private static int applyAlphaToColor(int color, int alpha){
        float alphaFactor = 1.0f - alpha / 255.0f;
        double red = ((color >> 16) & 255) * alphaFactor;
        double green = ((color >> 8) & 255) * alphaFactor;
        double blue = (color & 255) * alphaFactor;
        return ((int) (blue + 0.5d)) | (((int) (red + 0.5d)) << 16) | -16777216 | (((int) (green + 0.5d)) << 8);
    }
    /**
     * Produces two upper-case hex digits per byte; masking with 255 prevents sign extension, so
     * byte -1 becomes "FF".
     */
    private static String bytesToHex(byte[] in){
        final char[] hex = new char[]{'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        char[] chars = new char[in.length * 2];
        for (int i = 0; i < in.length; i++) {
            int v = in[i] & 255;
            chars[i * 2] = hex[v >>> 4];
            chars[(i * 2) + 1] = hex[v & 15];
        }
        return new String(chars);
    }
    public static JSONArray readJsonArray(Parcel parcel) {
        // The string is always read, which advances the parcel position even when null is returned
        // for empty or invalid JSON.
        String readString = parcel.readString();
        if (TextUtils.isEmpty(readString)) {
            return null;
        }
        try {
            return new JSONArray(readString);
        } catch (JSONException e2) {
            return null;
        }
    }

    /**
     * Null sources are skipped, and any exception makes the method return null instead of a
     * partial object.
     */
    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] sources = new JSONObject[2];
            int i = 0;
            sources[0] = first;
            sources[1] = second;
            for (; i < 2; i++) {
                JSONObject source = sources[i];
                if (source != null) {
                    Iterator<String> keys = source.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    private static void syncNoOp(int[] values,Object[] args,int mode){
        // values must be non-null; args and mode are never read.
        if(values.length == 8){
            synchronized(Double.class){
            }
        }else if(values.length == 4){
            synchronized(Double.class){
            }
        }
    }
    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lower-case hex
     * characters. Single-digit bytes are left-padded, so 0x0a becomes "0a".
     */
    public static final String md5Hex(String md5)throws NoSuchAlgorithmException{
        int i = 0;
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(md5.getBytes());
        byte[] md = messageDigest.digest();
        StringBuilder md5Builder = new StringBuilder();
        for(int length = md.length;i<length;i++){
            String tempString =Integer.toHexString(md[i] & 0xFF);
            while(tempString.length()<2){
                tempString = '0'+tempString;
            }
            md5Builder.append(tempString);
        }

        return md5Builder.toString();
    }
    public static Bitmap decodeSampledBitmap(Intent intent, int maxLenghtP) {
        // An intent without a data URI returns null right away.
        if (intent.getData() == null) {
            return null;
        }
        String realPath = "";
        if (TextUtils.isEmpty(realPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels; the flag
        // is then cleared so the final decode produces a real bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(realPath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < maxLenghtP) {
            Bitmap bitmap = BitmapFactory.decodeFile(realPath);
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
            bitmap.recycle();
            return null;
        }
        int ratio = 1;
        if (width > height && width > 720) {
            ratio = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            ratio = options.outHeight / 1280;
        }
        options.inSampleSize = ratio > 0 ? ratio : 1;
        return BitmapFactory.decodeFile(realPath, options);
    }

    /**
     * Returns true only for a non-empty string made entirely of '.' characters; c is not read.
     */
    private static boolean isAllDots(char c, String text) {
        boolean result = false;
        if (text != null && text.length() != 0) {
            int length = text.length();
            for (int i = 0; i < length; i++) {
                if (text.charAt(i) != '.') {
                    return false;
                }
            }
            result = true;
        }
        return result;
    }

    // Only briefly takes the Double class monitor for arrays of length 8 or 4.
    private static void syncNoop(int[] values, Object[] args, int count) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static JSONArray readJsonArray_p2(Parcel p) {
        String jsonStr = p.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }

    private void putJsonValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        // Nothing happens when the key, the value or the target object is null.
        if (key != null && value != null && jsonObject != null) {
            if (!(value instanceof JSONObject)) {
                jsonObject.put(key, value);
                return;
            }
            // Nested objects are only walked, nothing is copied.
            Iterator<String> it = ((JSONObject) value).keys();
            while (it.hasNext()) {
                it.next();
            }
        }
    }

    /**
     * Returns null when the image is narrower than minThresh, recycling any full-size bitmap that
     * was decoded for the check. Otherwise the image is decoded with a sample size derived from
     * its dimensions.
     */
    public static Bitmap decodeScaledBitmap(String fileName, int minThresh) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass reads the dimensions cheaply before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minThresh) {
            Bitmap bitmap = BitmapFactory.decodeFile(fileName);
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }
        int shrinkScale;
        // A landscape image wider than 720 is divided by 720, so 3000x2000 gives 4. A portrait
        // image taller than 1280 is divided by 1280, so 1000x3000 gives 2. Any other shape gives
        // 1.
        if (width > height && width > 720) {
            shrinkScale = options.outWidth / 720;
        } else if (width >= height || height <= 1280) {
            shrinkScale = 1;
        } else {
            shrinkScale = options.outHeight / 1280;
        }
        // Integer division can give 0, for example 0/720, so the sample size is clamped to at
        // least 1.
        if (shrinkScale <= 0) {
            shrinkScale = 1;
        }
        options.inSampleSize = shrinkScale;
        return BitmapFactory.decodeFile(fileName, options);
    }

    /**
     * Reads up to i-1 bytes from the buffer, advancing its position, and reports malformed input
     * at the first byte that is not a UTF-8 continuation byte (top bits 10). With i=3, a
     * continuation byte followed by a non-continuation byte gives malformedForLength(2).
     */
    public static CoderResult malformedResult(ByteBuffer _src, int i) {
        for (int pos = 1; pos < i; pos++) {
            if ((_src.get() & 192) != 128) {
                return CoderResult.malformedForLength(pos);
            }
        }
        return CoderResult.malformedForLength(i);
    }

    public static JSONObject mergeJsonObjects_p2(JSONObject obj1, JSONObject obj2) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (JSONObject obj : new JSONObject[]{obj1, obj2}) {
                if (obj != null) {
                    // Keys are only walked; the result stays empty.
                    Iterator<String> it = obj.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return jsonObject;
        } catch (Exception ee) {
            return null;
        }
    }

    /**
     * Gives the same result as isAllDots: true only for a non-empty string of dots, and c is
     * unused.
     */
    private static boolean isDotsOnly(char c, String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        int i = 0;
        while (i < s.length()) {
            if (s.charAt(i) != '.') {
                return false;
            }
            i++;
        }
        return true;
    }

    /**
     * Appends count question marks separated by commas, so 3 gives "?,?,?". A count of zero or
     * less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder append, int count) {
        for (int i = 0; i < count; i++) {
            append.append("?");
            if (i < count - 1) {
                append.append(",");
            }
        }
    }

    /**
     * A null context is reported as available, while any failure, including a missing
     * network-state permission, reports unavailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            // Returns true as soon as any network is both available and in the CONNECTED state.
            NetworkInfo[] connection = ((ConnectivityManager) context.getSystemService("connectivity")).getAllNetworkInfo();
            if (connection != null) {
                int length = connection.length;
                int i = 0;
                while (i < length) {
                    if (connection[i].isAvailable() && connection[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                    i++;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    // Looks up a public method of System, then falls back to System's declared methods only.
    private Method findMethodInHierarchy(String name, Class[] parameterTypes) throws NoSuchMethodException {
        Class clazz;
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            clazz = System.class;
            while (true) {
                try {
                    return clazz.getDeclaredMethod(name, parameterTypes);
                } catch (NoSuchMethodException e2) {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        // Both branches throw, so the NoSuchMethodException reaches the caller
                        // when neither lookup finds the method.
                        throw new NoSuchMethodException();
                    } else if (clazz != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    /**
     * Mode 1 Base64-encodes the string's default-charset bytes, so "abc" becomes "YWJj". Mode 2
     * decodes Base64 back into a string; secretKey is not read.
     */
    public static String base64Transform(String str, String secretKey, int mode) {
        String result = "";
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder eb = Base64.getEncoder();
        Base64.Decoder dc = Base64.getDecoder();
        // Null or empty input, an empty byte result, and any exception, including invalid Base64
        // in mode 2, all give "".
        if (str == null || str.length() == 0) {
            return result;
        }
        byte[] b = null;
        try {
            if (mode == 1) {
                b = str.getBytes();
            } else if (mode == 2) {
                b = dc.decode(str.getBytes());
            }
            if (b == null || b.length == 0) {
                return result;
            }
            if (mode == 1) {
                return eb.encodeToString(b);
            } else if (mode != 2) {
                return null;
            } else {
                return new String(b);
            }
        } catch (Throwable e) {
            return result;
        }
    }

    /**
     * Behaves the same as hostMatches: extraFlag true requires an exact host, false accepts any
     * host that contains a non-empty target.
     */
    public static boolean matchesUrlHost(String url, List<String> hosts, boolean extraFlag) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String target : hosts) {
            if (!TextUtils.isEmpty(target)) {
                if (extraFlag) {
                    if (TextUtils.equals(host, target)) {
                        return true;
                    }
                } else if (host.contains(target)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same pairing rules as toMap: an empty or odd-length array gives an immutable empty map, and
     * a later duplicate key overwrites an earlier one.
     */
    public static <T, S> Map<Object, Object> toMap_p2(Object[] pairs) {
        int length = pairs.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> result = new HashMap(length * 2 / 3 + 1);
        int i = 0;
        Object obj = null;
        while (i < length) {
            try {
                if (i % 2 == 0) {
                    obj = pairs[i];
                } else {
                    result.put(obj, pairs[i]);
                }
            } catch (Throwable th) {
            }
            i++;
        }
        return result;
    }

    /**
     * Maps each of the nine primitive class objects, void included, to its wrapper class.
     * Non-primitive classes come back unchanged and null gives null.
     */
    public static Class<?> boxedType(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        if (!cls.isPrimitive()) {
            return cls;
        }
        if (Boolean.TYPE == cls) {
            return Boolean.class;
        }
        if (Integer.TYPE == cls) {
            return Integer.class;
        }
        if (Long.TYPE == cls) {
            return Long.class;
        }
        if (Short.TYPE == cls) {
            return Short.class;
        }
        if (Byte.TYPE == cls) {
            return Byte.class;
        }
        if (Double.TYPE == cls) {
            return Double.class;
        }
        if (Float.TYPE == cls) {
            return Float.class;
        }
        if (Character.TYPE == cls) {
            return Character.class;
        }
        if (Void.TYPE == cls) {
            return Void.class;
        }
        return cls;
    }

    /**
     * Expects three comma-separated rationals for degrees, minutes and seconds. Degrees and
     * minutes are truncated to whole numbers, but seconds keep their fraction. For example,
     * "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600 ≈ 30.2583. Missing parts or unparsable
     * numbers return 0.
     */
    public static float parseDmsToDecimal(String dms, String ref) {
        try {
            String[] split = dms.split(",");
            String[] latDeg = split[0].split("/");
            int deg = (int) (Float.parseFloat(latDeg[0].trim()) / Float.parseFloat(latDeg[1].trim()));
            String[] minArr = split[1].split("/");
            String[] secArr = split[2].split("/");
            float minute = (int) (Float.parseFloat(minArr[0].trim()) / Float.parseFloat(minArr[1].trim())) / 60.0f;
            float result = (Float.parseFloat(secArr[0].trim()) / Float.parseFloat(secArr[1].trim())) / 3600.0f + minute + deg;
            if (ref.equals('H') || ref.equals('j')) {
                return -result;
            }
            return result;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    public static Bitmap loadBitmapFromIntent(Intent data, int minThresh) {
        // An intent without a data URI returns null before any decoding.
        if (data.getData() == null) {
            return null;
        }
        String picturePath = "";
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }
        int shrinkScale;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minThresh) {
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }
        // Uses the same sample-size rules as decodeScaledBitmap: landscape width/720, portrait
        // height/1280, otherwise 1, and never below 1.
        if (width > height && width > 720) {
            shrinkScale = options.outWidth / 720;
        } else if (width >= height || height <= 1280) {
            shrinkScale = 1;
        } else {
            shrinkScale = options.outHeight / 1280;
        }
        if (shrinkScale <= 0) {
            shrinkScale = 1;
        }
        options.inSampleSize = shrinkScale;
        return BitmapFactory.decodeFile(picturePath, options);
    }

    /**
     * Has the same semantics as equalsNullSafe: two nulls are equal, and otherwise a.equals(b)
     * decides.
     */
    public static boolean objectsEqual(Object a, Object b) {
        boolean z = true;
        if (a == null) {
            if (b != null) {
                z = false;
            }
            return z;
        } else if (a.equals(b)) {
            return true;
        } else {
            return false;
        }
    }

    public static Object invokePrivateMethod(Object obj, String methodName, Object[] params) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        // Parameter types are taken from each argument's runtime class, so a method declared with
        // a primitive int parameter is not found when an Integer is passed. A null element throws
        // NullPointerException.
        int paramCount = params.length;
        Class[] paramTypes = new Class[paramCount];
        for (int i = 0; i < paramCount; i++) {
            paramTypes[i] = params[i].getClass();
        }
        Method mtd = null;
        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses, and a
            // missing method propagates NoSuchMethodException; setAccessible allows private
            // methods to be called.
            mtd = obj.getClass().getDeclaredMethod(methodName, paramTypes);
            if (mtd != null) {
                mtd.setAccessible(true);
                return mtd.invoke(obj, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException ex) {
            // An exception thrown by the invoked method is rethrown wrapped in a RuntimeException,
            // while an access failure falls through and returns null.
            throw new RuntimeException(ex.getTargetException());
        }
        return null;
    }
}
