/*
 * Static helpers that share no state, and none of them calls another: exact-class array search,
 * flat array to map, two-pass bitmap decoding with downsampling, primitive-to-wrapper mapping,
 * reflective invocation, hex and Base64 conversion, charset-decoder result helpers, whitespace
 * skipping and a color blend. The only side effects on arguments are buffer positions, which the
 * decoder helpers move, and a recycled temporary bitmap.
 */
package com.ixdezo.hbywmapp.plugin.ui.util16;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AppUtils5 {

    /**
     * Matches by exact runtime class equality, so an instance of a subclass of clz is not found.
     * Null slots are skipped, and a null or empty array gives -1. For example, [null, "a"] with
     * String.class returns 1.
     */
    public static int indexOfClass(Object[] lists, Class<?> clz) {
        if (lists != null && lists.length != 0) {
            for (int i = 0, lists_length = lists.length; i < lists_length; i++) {
                if (lists[i] != null && lists[i].getClass().equals(clz)) return i;
            }
        }
        return -1;
    }

    public static SpannableString applySpans(String value,int position, Context context) {
        SpannableString spannable = null;
        SparseArray spans = new SparseArray();
        // A position of -1, the usual "not found" result, is treated as the start of the text.
        if (position == -1)
            position = 0;

        spannable = new SpannableString(value);
        // Spans are set only when ten characters exist from position onward. For example, position
        // 3 needs a length of at least 13; shorter text comes back without spans.
        if (spannable.length() >= position + 10) {
            ((SpannableString) spannable).setSpan(spans.get(position), position, position + 2, 33);
            ((SpannableString) spannable).setSpan(spans.get(position), position + 2, position + 3, 33);
            ((SpannableString) spannable).setSpan(spans.get(position), position + 3, position + 5, 33);
            ((SpannableString) spannable).setSpan(spans.get(position), position + 5, position + 6, 33);
            ((SpannableString) spannable).setSpan(spans.get(position), position + 6, position + 8, 33);
            ((SpannableString) spannable).setSpan(spans.get(position), position + 8, position + 9, 33);
            ((SpannableString) spannable).setSpan(spans.get(position), position + 9, position + 10, 33);
        }
        return spannable;
    }

    /**
     * Reads the array as key, value, key, value. An empty or odd-length array gives an immutable
     * empty map, and a null array throws at pairs.length. A repeated key keeps its last value, and
     * a null key is allowed by HashMap. For example, ["a", 1, "b", 2] gives {a=1, b=2}.
     */
    public static <T, S> Map<Object, Object> pairsToMap(Object[] pairs) {
        final int length = pairs.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }

        // For eight elements (four pairs), the initial capacity is 8*2/3+1 = 6.
        Map<Object, Object> map = new HashMap<Object, Object>(length * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; ++i) {
            try {
                // An even index only remembers the key; the following odd index stores it together
                // with its value.
                if (i % 2 == 0) {
                    key = pairs[i];
                } else {
                    map.put(key, pairs[i]);
                }
            } catch (Throwable e) {
            }
        }

        return map;
    }

    /**
     * The first decode with inJustDecodeBounds fills only outWidth and outHeight without
     * allocating pixels. If the file can't be read, outWidth is -1, so any non-negative minWidth
     * gives null. A landscape image of 3000x2000 gets a sample size of 3000/720 = 4, and a
     * portrait image of 1080x1920 gets 1920/1280 = 1. A square image falls to the else branch with
     * 1.
     */
    public static Bitmap decodeSampledBitmap(String path, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // This must be reset before the final decode, or the last call would again return only
        // bounds.
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        int inSampleSize = 1;
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        } else if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        } else {
            inSampleSize = 1;
        }

        // Keeps the sample size at least 1, the smallest value that means no downscaling.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns cls unchanged when it is null or not primitive. For example, int.class gives
     * Integer.class, String.class gives String.class, and void.class gives Void.class.
     */
    public static Class<?> primitiveToWrapper(final Class<?> cls) {
        Class<?> convertedClass = cls;
        if (cls != null && cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                convertedClass = Boolean.class;
            } else if (Integer.TYPE == cls) {
                convertedClass = Integer.class;
            } else if (Long.TYPE == cls) {
                convertedClass = Long.class;
            } else if (Short.TYPE == cls) {
                convertedClass = Short.class;
            } else if (Byte.TYPE == cls) {
                convertedClass = Byte.class;
            } else if (Double.TYPE == cls) {
                convertedClass = Double.class;
            } else if (Float.TYPE == cls) {
                convertedClass = Float.class;
            } else if (Character.TYPE == cls) {
                convertedClass = Character.class;
            } else if (Void.TYPE == cls) {
                convertedClass = Void.class;
            }
        }
        return convertedClass;
    }

    /**
     * Parameter types come from the runtime classes of args, so the declared signature must match
     * exactly. An Integer argument finds a method declared with Integer, not with int or Number.
     * getDeclaredMethod searches only the object's own class, not its superclasses, and throws
     * NoSuchMethodException when nothing matches. A null element in args throws
     * NullPointerException.
     */
    public static Object invokeMethod(Object thisObject, String fun, Object[] args) throws NoSuchMethodException {
        if (thisObject == null) return null;
        int length = args.length;
        Class<?>[] parameterTypes = new Class<?>[length];
        for (int i = 0; i < length; i++) parameterTypes[i] = args[i].getClass();

        try {
            Method method = thisObject.getClass().getDeclaredMethod(fun, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                // setAccessible lets private methods be called. An IllegalAccessException falls
                // through to return null.
                return method.invoke(thisObject, args);
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown unchecked with the original as
            // its cause.
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    /**
     * Each two-character slice is parsed in base 16 and cut to a byte, so "ff" gives 255, which
     * becomes -1. An odd trailing character is dropped because of length/2, and a non-hex
     * character throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(str.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Reads up to b-1 bytes from the current position, advancing it. It stops at the first byte
     * whose top two bits are not 10 and reports i bytes as malformed. For example, with b=3 and a
     * next byte of 0x41, 0x41&0xC0 is 0x40, so the result is malformedForLength(1).
     */
    public static CoderResult malformedResult(ByteBuffer in, int b) {
        // use at least two bytes
        for (int i = 1; i < b; i++) {
            // test for continuation byte
            boolean isCont = (in.get() & 0xc0) == 0x80;
            if (!isCont) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(b);
    }

    /**
     * Rewinds in to mark and out to outPosition. It reports OVERFLOW only when needsOutputSize is
     * non-zero and at least that many input bytes lie between mark and inPosition. For example,
     * mark 10, inPosition 13 and needsOutputSize 3 give OVERFLOW; with needsOutputSize 0 the
     * result is always UNDERFLOW.
     */
    public static CoderResult flushCoderResult(ByteBuffer in, int mark, int inPosition, ByteBuffer out, int outPosition, int needsOutputSize) {
        in.position(mark);
        out.position(outPosition);

        if (needsOutputSize != 0 && inPosition - mark >= needsOutputSize) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2) {
        JSONObject mergedJSON = null;
        try {
            mergedJSON = new JSONObject();
            JSONObject[] jsonObjs = new JSONObject[]{json1, json2};
            for (JSONObject jsonObj : jsonObjs) {
                // A null argument is skipped rather than failing.
                if (jsonObj == null) continue;
                Iterator it = jsonObj.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
            return mergedJSON;
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String base64Convert(String text, String encoding, int mode) {
        // An invalid mode throws before the try block, so it is not turned into an empty result.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }

        byte[] result = null;
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        try {
            if (text == null || text.length() == 0) {
                return "";
            }
            // Mode 1 encodes the text's bytes in the platform default charset to standard Base64,
            // so "hi" gives "aGk=". Mode 2 decodes, and any bad Base64 input is caught below and
            // returns "".
            if (mode == 1) {
                result = text.getBytes();
            } else if (mode == 2) {
                result = decoder.decode(text.getBytes());
            }
            if (result == null || result.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(result);
            } else if (mode == 2) {
                return new String(result);
            }
        } catch (Throwable ex) {
            return "";
        }
        return null;
    }

    /**
     * Returns the index of the first character in [position, limit) that is not a tab, newline,
     * form feed, carriage return or space, or limit if there is none. For example, ("  a", 0, 3)
     * returns 2.
     */
    public static int skipWhitespace(String input, int position, int limit) {
        for (int i = position; i < limit; i++) {
            switch (input.charAt(i)) {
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
        return limit;
    }


    /**
     * Takes and at once releases the Double.class monitor when the array has 8 or 4 elements; any
     * other length does nothing.
     */
    private static void syncPlaceholder(final int[] bytes, final Object[] buffer, final int j) {
        if (bytes.length == Double.BYTES) {
            synchronized (Double.class) {
            }
        } else if (bytes.length == Integer.SIZE / 8) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * Scales each RGB channel by (1 - alpha/255), rounding half up, and forces full opacity. Alpha
     * 0 keeps the color's RGB, and alpha 255 gives opaque black, 0xFF000000.
     */
    private static int blendColorWithAlpha(final int color, final int alpha) {
        final float a1 = alpha / 255.0f;
        final float a2 = 1 - a1;
        final double r = a2 * ((color >> 16) & 0xff);
        final double g = a2 * ((color >> 8) & 0xff);
        final double b = a2 * ((color) & 0xff);
        return (255 << 24) | ((int) (g + 0.5) << 8) | ((int) (b + 0.5)) | ((int) (r + 0.5) << 16);
    }

    public static boolean isBalancedParens(String str) {
        // An empty string is reported as not balanced.
        if (str.length() == 0) {
            return false;
        }
        char ch;
        int count;
        count = 0;
        for (int i = 0; i < str.length(); i++) {
            ch = str.charAt(i);
            // The first character must be an opening parenthesis, or the result is false at once.
            if(i==0){
                if(ch != '('){
                    return false;
                }
            }else{
                if (ch == ')') {
                    if (count - 1 == 0) {
                        if(i==str.length()-1){
                        }else{
                            return false;
                        }
                    }
                }
            }
            // every character is counted
            count++;
        }
        return count == 0;
    }
}
