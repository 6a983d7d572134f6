/*
 * Static helpers that share no state and never call one another: a connectivity check, colour
 * darkening, null-aware float comparison, reading a JSON array from a Parcel, UTF-8
 * continuation-byte checking, RC4 encryption, Base64 conversion, string and map builders,
 * whitespace scanning, reflective invocation and sampled bitmap decoding. Many of them catch their
 * own exceptions and fall back to null, false or an empty value instead of throwing, so callers
 * must check the result. No call order is required between them.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils9 {

    /**
     * Returns true when any network reported by ConnectivityManager is both available and in the
     * CONNECTED state. A null context yields true, while a null info array, an empty array or any
     * exception yields false.
     */
    public static boolean isNetworkAvailable(Context paramContext) {
        if (paramContext == null) {
            return true;
        } else {
            try {
                // The literal "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService("connectivity");

                NetworkInfo[] arrayOfNetworkInfo = localConnectivityManager.getAllNetworkInfo();
                if (arrayOfNetworkInfo == null) {
                    return false;
                }

                int i = arrayOfNetworkInfo.length;
                // The loop has no condition of its own and ends only at the break when j reaches
                // i, so an empty array falls through to the final false.
                for (int j = 0; ; j++) {
                    if (j >= i) {
                        break;
                    }
                    NetworkInfo localNetworkInfo = arrayOfNetworkInfo[j];
                    if ((localNetworkInfo.isAvailable()) && (localNetworkInfo.getState() == NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            } catch (Exception localException) {
            }
            return false;
        }
    }

    /**
     * Darken a color.
     *
     * @param color the (ARGB) integer representation of the color to be darkened
     * @param percent percentage of darkening. Range is from 0 (no darkening) to 255 (black).
     * @return the darkened color value as an ARGB integer.
     */
    private static int darkenColor(int color, int percent) {
        // The factor runs from 1.0 at percent 0 down to 0.0 at 255. For example, percent 51 gives
        // 0.8, so a red channel of 200 becomes 160.
        float factor = (float) (1.0f - (float) percent / 255.0f);
        double r = ((color >> 16) & 0x000000FF) * factor;
        double g = ((color >> 8) & 0x000000FF) * factor;
        double b = (color & 0x000000FF) * factor;
        // Each channel is rounded by adding 0.5 before truncation. The alpha byte is forced to
        // 0xFF, so the input's alpha is not kept.
        return 0xFF000000 | (((int) (r + 0.5)) << 16) | (((int) (g + 0.5)) << 8)
                | ((int) (b + 0.5));
    }

    /**
     * Two nulls are equal and one null is unequal; otherwise Float.compare decides. Unlike ==,
     * this makes NaN equal NaN and makes 0.0f differ from -0.0f.
     */
    public static boolean floatEquals(Float paramFloat1, Float paramFloat2) {
        boolean result = false;
        if (paramFloat1 == null) {
            if (paramFloat2 == null) {
                result = true;
            }

            return result;
        } else {
            if (paramFloat2 != null) {
                result = Float.compare(paramFloat1.floatValue(), paramFloat2.floatValue()) == 0;
            }
            return result;
        }
    }

    private static void syncOnDoubleClass(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Reads one string at the parcel's current position, which advances the parcel. A null or
     * empty string and malformed JSON all give null, so a caller cannot tell these cases apart.
     */
    public static JSONArray parseJsonArray(Parcel paramParcel) {
        JSONArray localJSONArray = null;
        String str = paramParcel.readString();
        if (TextUtils.isEmpty(str)) {
            return localJSONArray;
        } else {
            try {
                localJSONArray = new JSONArray(str);
            } catch (JSONException localJSONException) {
            }
            return localJSONArray;
        }
    }

    /**
     * Reads up to paramInt - 1 bytes and checks that each has the continuation pattern 10xxxxxx,
     * meaning the top two bits masked with 0xC0 equal 128. Because i starts at 1, the length
     * counts one byte before the buffer position. For paramInt 3, a good first byte followed by a
     * bad second byte gives malformedForLength(2). If every byte passes, the result is still
     * malformed, with length paramInt. Too few remaining bytes throws BufferUnderflowException.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer paramByteBuffer, int paramInt) {
        for (int i = 1; i < paramInt; i++) {
            if ((paramByteBuffer.get() & 0xC0) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(paramInt);
    }

    /**
     * Encrypts the UTF-8 bytes of plainText with RC4, using the UTF-8 bytes of key as the key. Any
     * failure, including a null argument or a missing provider, is caught and yields null rather
     * than the declared exceptions.
     */
    public static byte[] rc4Encrypt(String key, String plainText)
            throws GeneralSecurityException, IOException {
        byte[] encrypted = null;
        byte[] msg = null;
        try {
            msg = plainText.getBytes("UTF-8");

            //初始化秘钥
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");

            //加密
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            // Cipher.update returns null for zero-length input, so an empty plainText also comes
            // back as null. No doFinal call follows.
            encrypted = cipher.update(msg);
        } catch (Throwable e) {
            e.getMessage();
        }

        return encrypted;
    }

    /**
     * Mode 1 selects the encode branch and mode 2 the decode branch. Any other mode throws
     * IllegalArgumentException before source is examined. A null or empty source returns the empty
     * string, and extra is never read.
     */
    public static String base64Convert(String source, String extra, int mode) {
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        String result = "";

        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            if (source != null && source.length() != 0) {
                try {
                    byte[] bytes = null;

                    if (mode == 1) {
                        // getBytes without a charset uses the platform default encoding.
                        bytes = source.getBytes();
                    } else if (mode == 2) {
                        // This uses the basic Base64 alphabet. Invalid input makes decode throw
                        // IllegalArgumentException, which the Throwable catch turns into the empty
                        // result.
                        bytes = decoder.decode(source.getBytes());
                    }

                    if (bytes != null && bytes.length != 0) {
                        if (mode == 1) {
                            result = encoder.encodeToString((byte[]) null);
                        } else if (mode == 2) {
                            result = new String((byte[]) null);
                        } else {
                            result = null;
                        }
                    }
                } catch (Throwable ignored) {
                }
            }

            return result;
        }
    }

    public static SpannableString buildSpannedText(String paramString, int paramInt, Context paramContext) {
        SparseArray<String> colords = new SparseArray<String>();
        SpannableString localSpannableString = new SpannableString(paramString);
        // A paramInt of -1 means start at offset 0; any other value is used as the start offset
        // unchanged, even if it is negative.
        int i = 0;
        if (paramInt != -1) {
            i = paramInt;
        }
        // Spans are set only when at least ten characters lie from offset i onward. They cover i
        // to i+10 in pieces of lengths 2,1,2,1,2,1,1. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        if (localSpannableString.length() >= i + 10) {
            localSpannableString.setSpan(colords.get(i), i, i + 2, 33);
            localSpannableString.setSpan(colords.get(i), i + 2, i + 3, 33);
            localSpannableString.setSpan(colords.get(i), i + 3, i + 5, 33);
            localSpannableString.setSpan(colords.get(i), i + 5, i + 6, 33);
            localSpannableString.setSpan(colords.get(i), i + 6, i + 8, 33);
            localSpannableString.setSpan(colords.get(i), i + 8, i + 9, 33);
            localSpannableString.setSpan(colords.get(i), i + 9, i + 10, 33);
        }
        return localSpannableString;
    }

    /**
     * Appends paramInt question marks separated by commas, so 3 gives "?,?,?". Zero or a negative
     * count appends nothing.
     */
    public static void appendPlaceholders(StringBuilder paramStringBuilder, int paramInt) {
        for (int i = 0; i < paramInt; i++) {
            paramStringBuilder.append("?");
            if (i < paramInt - 1) {
                paramStringBuilder.append(",");
            }
        }
    }

    /**
     * Reads the array as alternating key and value entries. An empty or odd-length array gives an
     * immutable empty map, and a duplicate key keeps its last value. T and S are not used, and a
     * null array throws NullPointerException.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] array) {
        int size = array.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        // 必须是2的倍数。
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        // The initial capacity is size*2/3+1, so 6 elements (3 pairs) give a capacity of 5.
        HashMap<Object, Object> map = new HashMap<>((size * 2 / 3) + 1);
        Object tempKey = null;
        for (int i = 0; i < size; i++) {
            try {
                // key
                if (i % 2 == 0) {
                    tempKey = array[i];
                } else {
                    // value
                    map.put(tempKey, array[i]);
                }
            } catch (Throwable t) {
            }

        }
        return map;
    }

    /**
     * Returns the first index in [paramInt1, paramInt2) whose character is not tab, newline, form
     * feed, carriage return or space, or paramInt2 if none qualifies. For example, ("  ab", 0, 4)
     * returns 2. Reaching an index past the string's end throws StringIndexOutOfBoundsException.
     */
    public static int skipWhitespace(String paramString, int paramInt1, int paramInt2) {
        for (int j = paramInt1; j < paramInt2; j++) {
            char c = paramString.charAt(j);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                return j;
            }
        }

        return paramInt2;
    }

    /**
     * Splits on ';' and reads each piece as key={value}. The key is the text before the first "={"
     * and the value is the text from that marker up to the last '}', so "a={1};b={2}" gives a→1
     * and b→2. A piece without "={" or '}' throws inside the loop and is skipped. Since splitting
     * comes first, a ';' inside braces cuts the entry in two.
     */
    private static Map<String, String> parseKeyValueBlocks(String paramString) {
        String kv = paramString;
        String[] kvs = kv.split(";");
        Map<String, String> map = new HashMap<>();
        for (String s : kvs) {
            try {
                String k = s.substring(0, s.indexOf("={"));
                String v = s.substring(s.indexOf(k + "={") + (k + "={").length(), s.lastIndexOf("}"));
                map.put(k, v);
            } catch (Exception ex) {
            }
        }

        return map;
    }

    /**
     * Finds a method declared on the object's own runtime class, not an inherited one. Parameter
     * types must equal each argument's runtime class exactly, so a method taking a primitive or a
     * supertype is not found and NoSuchMethodException propagates. A null element in params throws
     * NullPointerException. IllegalAccessException yields null, and an exception thrown by the
     * target is rethrown wrapped in RuntimeException.
     */
    public static Object invokeDeclaredMethod(Object o, String fn, Object[] params) throws NoSuchMethodException {
        Object ret = null;
        if (o == null) {
            return null;
        }
        Class clazz = o.getClass();

        Class[] paramClass = new Class[params.length];
        for (int i = 0; i < paramClass.length; i++) {
            paramClass[i] = params[i].getClass();
        }

        Method m = null;

        try {
            m = clazz.getDeclaredMethod(fn, paramClass);
            if (m != null) {
                // private等修饰的方法也可以调用
                m.setAccessible(true);
                ret = m.invoke(o, params);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }


        return ret;
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds set, fills only outWidth and
     * outHeight; the second decodes pixels with a whole-number inSampleSize.
     */
    public static Bitmap decodeSampledBitmap(String paramString, int paramInt) {
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paramString, localOptions);
        localOptions.inJustDecodeBounds = false;
        int i = localOptions.outWidth;
        int j = localOptions.outHeight;

        // An image narrower than paramInt returns null.
        if (i < paramInt) {
            Bitmap localBitmap = BitmapFactory.decodeFile(paramString);
            if ((localBitmap != null) && (!localBitmap.isRecycled())) {
                localBitmap.recycle();
            }
            return null;
        }

        int scaleWidth = 0;
        int k = 1;

        // A landscape image wider than 720 divides its width by 720, and a portrait image taller
        // than 1280 divides its height by 1280; otherwise the scale is 1. For example, 3000x2000
        // gives 3000/720 = 4. Square images always take 1.
        if ((i > j) && (i > 720)) {
            scaleWidth = i / 720;
        } else {
            if ((i < j) && (j > 1280)) {
                scaleWidth = j / 1280;
            } else {
                scaleWidth = 1;
            }
        }

        // In both dividing branches the dimension exceeds the divisor, so the quotient is at least
        // 1 and k is never below 1.
        if (scaleWidth > 0) {
            k = scaleWidth;
        }

        localOptions.inSampleSize = k;
        return BitmapFactory.decodeFile(paramString, localOptions);
    }

    /**
     * Converts a hex string to a byte array.
     */

    public static byte[] hexToBytes(String hex) {
        // Each byte takes two hex digits, so an odd trailing digit is ignored. For example, "0aff"
        // gives {0x0a, (byte)0xff}; byteValue wraps values above 127 to negative. Non-hex
        // characters throw NumberFormatException.
        byte[] ret = new byte[hex.length() / 2];

        for (int x = 0; x < ret.length; x++) {
            ret[x] = Integer.valueOf(hex.substring(2 * x, 2 * x + 2), 16).byteValue();
        }

        return ret;
    }

}
