/*
 * Static helpers with no shared state, each standing alone, so no call order matters. They cover
 * URL host allow-list checks, bit work on colours, bytes and UTF-8 continuation bytes,
 * text-to-number parsing for ratios and degree/minute/second coordinates, reflective method calls
 * and primitive-to-wrapper mapping. They also cover RC4 encryption, JPEG compression under a size
 * budget and reading a JSON array back out of a Parcel. Several methods recycle the Bitmap they
 * are given or advance the buffer or parcel they read, so callers hand those objects over.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CodeUtils {

    private void putValue(String key, Object value, JSONObject jsonObject) throws JSONException {
        // A null key, value or target object makes the call a silent no-op rather than an error.
        if (key == null || value == null || jsonObject == null) return;
        // Any value that is not itself a JSONObject is stored directly and replaces an existing
        // entry under the same key.
        if(!(value instanceof JSONObject)) jsonObject.put(key, value);
        else{
            JSONObject value2 = (JSONObject)value;
            Iterator<String> iterator = value2.keys();
            // Only walks the keys; nested values are not copied
            while(iterator.hasNext()){
                iterator.next();
            }
        }

    }

    /**
     * The host comes from Uri.parse, so the scheme, port and path play no part. In exact mode
     * TextUtils.equals compares case-sensitively. Otherwise a substring test is used, so host
     * "api.example.com" matches entry "example.com", and so does "myexample.com".
     */
    public static boolean isUrlHostInList(String url, List<String> allowedHosts, boolean exactMatch) {
        if (url == null || allowedHosts == null || allowedHosts.isEmpty()) return false;

        String urlHost = Uri.parse(url).getHost();
        // Relative URLs and strings without an authority part have no host and never match.
        if(urlHost == null) return false;

        for (String allowedHost : allowedHosts) {
            // Empty entries must be skipped, because contains("") is true for every host and would
            // let any URL through.
            if (TextUtils.isEmpty(allowedHost)) continue;
            if (exactMatch) {
                if (TextUtils.equals(urlHost, allowedHost)) {
                    return true;
                }
            } else if (urlHost.contains(allowedHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads up to utfCount-1 bytes after a lead byte, advancing the buffer position. It reports
     * how many bytes form the malformed sequence, counting the lead byte and the first byte that
     * is not a continuation byte. Example: utfCount 3 with following bytes 0x80, 0x41 passes at
     * i=1, fails at i=2 and returns malformedForLength(2). The buffer must hold at least
     * utfCount-1 remaining bytes or get() throws BufferUnderflowException.
     */
    public static CoderResult malformedResult(ByteBuffer src, int utfCount) {
        for (int i = 1; i < utfCount; i++) {
            // Continuation bytes have the bit pattern 10xxxxxx, so masking the top two bits with
            // 0xC0 must give exactly 0x80.
            if ((src.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(utfCount);
    }

    /**
     * Darkens a colour toward black by mask/255: mask 0 leaves the channels unchanged and 255
     * gives black. The input alpha is dropped and the result is always opaque. Example: 0xFF804020
     * with mask 128 gives factor 0.498, and the channels 128, 64, 32 round to 64, 32, 16, so the
     * result is 0xFF402010.
     */
    private static int applyAlphaToColor(int origColor, int mask) {
        float alpha = 1.0f - (float) mask / 255;
        double red = ((origColor >> 16) & 255) * alpha;
        double green = ((origColor >> 8) & 255) * alpha;
        double blue = (origColor & 255) * alpha;
        // Adding 0.5 before the int cast rounds to nearest. The shift binds tighter than |, so
        // each channel is moved into place before the OR.
        return (int) (blue + 0.5) | (int) (red + 0.5) << 16 | 0xff000000 | (int) (green + 0.5) << 8;
    }

    /**
     * Both arrays must be non-null and of equal length. The result is a new array and the inputs
     * are left untouched, e.g. {0x0F, 0xF0} with {0xFF, 0xFF} gives {0xF0, 0x0F}.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] result = new byte[a.length];
            for (int i = 0; i < a.length; i++) {
                result[i] = (byte) (a[i] ^ b[i]);
            }
            return result;
        }
    }

    /**
     * Splits at the first "/", so "3/4" gives 0.75. A missing slash, a zero denominator or any
     * unparsable side returns the default. A string like "1/2/3" fails too, because "2/3" is not a
     * number.
     */
    public double parseRatio(String rat, double defaultIfError) {
        double n;

        String ratStr = rat;
        if (ratStr == null) {
            return defaultIfError;
        }

        try {
            int slashIndex = ratStr.indexOf("/");
            if (slashIndex == -1) {
                return defaultIfError;
            }
            // The denominator is parsed and checked first, so a zero denominator is rejected
            // before the numerator is read.
            double d = Double.parseDouble(ratStr.substring(slashIndex + 1));
            if (d == 0) {
                return defaultIfError;
            }
            n = Double.parseDouble(ratStr.substring(0, slashIndex));
            return n / d;
        } catch (NumberFormatException e) {
            return defaultIfError;
        }
    }

    /**
     * Parameter types are the runtime classes of the arguments. A method declared with a primitive
     * such as int is therefore not found when an Integer is passed, and NoSuchMethodException
     * reaches the caller. Only methods declared on the object's own class are searched, not
     * inherited ones. A null element in params throws NullPointerException.
     */
    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] params) throws NoSuchMethodException {
        if (object == null) return null;
        Class<?>[] typeParams = new Class[params.length];
        for (int i = 0; i < params.length; i++) {
            typeParams[i] = params[i].getClass();
        }
        Method method = null;
        try {
            method = object.getClass().getDeclaredMethod(methodName, typeParams);
            if (method != null) {
                // Lets private and other non-public methods be invoked.
                method.setAccessible(true);
                return method.invoke(object, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the target method surface unchecked with their original cause,
            // while an access failure falls through and returns null.
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * Key and message are both taken as UTF-8 bytes. Any failure, including a null argument or a
     * bad key length, is caught and returns null, so the declared checked exceptions do not reach
     * the caller.
     */
    public static byte[] rc4Encrypt(String key, String message) throws GeneralSecurityException, IOException {

        try {
            byte[] data = message.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec rc4 = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, rc4);
            // For this stream cipher one update call yields output as long as the input. An empty
            // message makes update return null.
            byte[] cipherText = cipher.update(data);
            return cipherText;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Maps each of the nine primitive types, void included, to its wrapper, e.g. int.class to
     * Integer.class. Non-primitive classes such as String.class come back unchanged.
     */
    public static Class<?> toWrapperClass(Class primitiveClass) {
        if (primitiveClass == null) return null;
        if (primitiveClass.isPrimitive()) {
            if (Boolean.TYPE == primitiveClass) {
                return Boolean.class;
            } else if (Integer.TYPE == primitiveClass) {
                return Integer.class;
            } else if (Long.TYPE == primitiveClass) {
                return Long.class;
            } else if (Short.TYPE == primitiveClass) {
                return Short.class;
            } else if (Byte.TYPE == primitiveClass) {
                return Byte.class;
            } else if (Double.TYPE == primitiveClass) {
                return Double.class;
            } else if (Float.TYPE == primitiveClass) {
                return Float.class;
            } else if (Character.TYPE == primitiveClass) {
                return Character.class;
            } else if (Void.TYPE == primitiveClass) {
                return Void.class;
            }
        }
        return primitiveClass;
    }

    /**
     * At most eleven encodings run, at quality 100, 90, down to 0. If even quality 0 exceeds
     * maxBytes, that larger result is still returned.
     */
    public static byte[] compressToMaxBytes(Bitmap bitmap, long maxBytes) {
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        while (options > 0 && baos.toByteArray().length > maxBytes) {    //循环判断压缩后图片是否大于maxBytes,大于继续压缩
            baos.reset();        //重置baos即清空baos
            options -= 10;        //每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);    //这里压缩options%，把压缩后的数据存放到baos中
        }
        // The caller's bitmap is recycled here, so it must not be drawn or reused after this call.
        if (!bitmap.isRecycled()) bitmap.recycle();
        byte[] bytes = baos.toByteArray();

        return bytes;
    }

    /**
     * Returns the index of the first character in [start, end) that is not one of the five ASCII
     * whitespace characters, or end if there is none. Example: "  ab" with 0, 4 gives 2.
     */
    public static int skipWhitespaceForward(String email, int start, int end) {
        while (start < end) {
            char c = email.charAt(start);
            if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) {
                return start;
            }
            start++;
        }
        return end;

    }

    /**
     * Reads three comma-separated rationals for degrees, minutes and seconds. Degrees and minutes
     * are truncated to whole numbers and seconds keep their fraction. Example:
     * "30/1,15/1,3000/100" gives 30 + 15/60 + 30/3600, about 30.2583. A null string, missing parts
     * or unparsable numbers return 0.
     */
    public static float parseDmsCoordinate(String dms, String ref) {
        try {
            String[] DMS = dms.split(",");

            String[] stringD = DMS[0].split("/");
            Float d0 = Float.parseFloat(stringD[0].trim());
            Float d1 = Float.parseFloat(stringD[1].trim());
            int d = (int) (d0 / d1);

            String[] stringM = DMS[1].split("/");
            String[] stringS = DMS[2].split("/");
            Float s0 = Float.parseFloat(stringS[0].trim());
            Float s1 = Float.parseFloat(stringS[1].trim());
            Float s = s0 / s1;

            Float m0 = Float.parseFloat(stringM[0].trim());
            Float m1 = Float.parseFloat(stringM[1].trim());
            int m = (int) (m0 / m1);

            return ((ref.equals('H') || ref.equals('j')) ? -1.0f : 1.0f) * ((s / 3600.0f) + (m / 60.0f) + d);
        } catch (RuntimeException ex) {
            // if for whatever reason we dont get a good reading just give 0
            return 0f;
        }
    }

    /**
     * Consumes one string from the parcel, so it must be called at the same point in the read
     * order as the matching write. A null or empty string, or text that is not a JSON array, gives
     * null.
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String value = parcel.readString();
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            try {
                JSONArray jsonArray = new JSONArray(value);
                return jsonArray;
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
