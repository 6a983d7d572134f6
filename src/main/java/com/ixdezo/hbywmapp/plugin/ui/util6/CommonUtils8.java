/*
 * Static helpers used independently of one another, with no shared state and no required call
 * order. They cover reflection lookups and calls, null-safe equality, Base64 and byte-array
 * manipulation, JSON read from a Parcel, host matching for URLs, span layout on text, and JPEG
 * compression of a Bitmap down to a byte budget. Most methods return null, -1, false or an empty
 * value for null or empty input rather than throwing. The exceptions are xorBytes, which throws on
 * mismatched arrays, and invokeDeclaredMethod, which rethrows failures raised inside the invoked
 * method.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils8 {
    public static boolean isBalanced(String text) {
        if (text.length() == 0) {
            return false;
        } else {
            int count = 0;

            for(int index = 0; index < text.length(); ++index) {
                char current = text.charAt(index);
                if (index == 0) {
                    if (current != '(') {
                        return false;
                    }
                } else if (current != '(' && current == ')' && count - 1 == 0 && index != text.length() - 1) {
                    return false;
                }

                ++count;
            }

            return count == 0;
        }
    }

    /**
     * Returns null for a null target. A null element in args throws NullPointerException while the
     * parameter types are built.
     */
    public static Object invokeDeclaredMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        } else {
            int length = args.length;
            Class[] parameterTypes = new Class[length];

            for(int index = 0; index < length; ++index) {
                // Parameter types come from the arguments' runtime classes, and getDeclaredMethod
                // matches types exactly. A method declared with an int parameter is not found when
                // an Integer is passed, and the resulting NoSuchMethodException reaches the
                // caller.
                parameterTypes[index] = args[index].getClass();
            }

            try {
                // getDeclaredMethod searches only the target's own class, so inherited methods are
                // not found.
                Method method = target.getClass().getDeclaredMethod(methodName, parameterTypes);
                if (method != null) {
                    // Lifts access checks so private methods can be called.
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            } catch (IllegalAccessException e) {
                // ignored, falls through to null
            } catch (InvocationTargetException e) {
                // Unwraps the exception thrown by the invoked method, so the caller sees the
                // original cause instead of the reflection wrapper.
                throw new RuntimeException(e.getTargetException());
            }

            return null;
        }
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        String json = parcel.readString();
        // Both a null string and an empty string map to null, as does malformed JSON below.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                return new JSONArray(json);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * Joins with commas and no spaces, for example [1, 2, 3] gives "1,2,3". A null list gives
     * null, an empty list gives "", and a null element throws NullPointerException on intValue.
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null) {
            return null;
        } else {
            int size = values.size();
            if (size == 0) {
                return "";
            } else {
                StringBuilder builder = new StringBuilder();

                for(int index = 0; index < size; ++index) {
                    builder.append(Integer.toString(values.get(index).intValue()));
                    if (index < size - 1) {
                        builder.append(",");
                    }
                }

                return builder.toString();
            }
        }
    }

    public static int indexOfClass(Object[] items, Class type) {
        if (items != null && items.length != 0) {
            int index = 0;

            for(int length = items.length; index < length; ++index) {
                // Requires an exact class match, so instances of subclasses are skipped, and null
                // entries are ignored.
                if (items[index] != null && items[index].getClass().equals(type)) {
                    return index;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    // Base64 decoding that skips surrounding filler and 76-column "\r\n" line breaks.
    public static byte[] decodeBase64(String text) {
        int length = text.length();
        int bits = 0;
        int[] table = new int[0];
        if (length == 0) {
            return new byte[0];
        } else {
            int end = length - 1;
            int start;
            for(start = 0; start < end && table[text.charAt(start) & 255] < 0; ++start) {
                ;
            }

            for(; end > 0 && table[text.charAt(end) & 255] < 0; --end) {
                ;
            }

            int padding;
            // One or two trailing '=' characters reduce the decoded length by the same number of
            // bytes.
            if (text.charAt(end) == '=') {
                if (text.charAt(end - 1) == '=') {
                    padding = 2;
                } else {
                    padding = 1;
                }
            } else {
                padding = 0;
            }

            int span = end - start + 1;
            int separators;
            if (length > 76) {
                // When position 76 holds '\r', each 78-character block is counted as carrying two
                // separator characters. For example, a span of 156 gives 156 / 78 = 2 blocks and 4
                // separators.
                separators = (text.charAt(76) == '\r' ? span / 78 : 0) << 1;
            } else {
                separators = 0;
            }

            // Every four characters carry three bytes. For example, a span of 8 with one '=' gives
            // (8 * 6 >> 3) - 1 = 5 bytes.
            int outLength = ((span - separators) * 6 >> 3) - padding;
            byte[] out = new byte[outLength];
            // Only whole three-byte groups go through the main loop; the leftover one or two bytes
            // are handled after it.
            int fullLength = outLength / 3 * 3;
            int outIndex = 0;
            int groupCount = 0;

            while (outIndex < fullLength) {
                ++start;
                int second = start + 1;
                int third = second + 1;
                int fourth = third + 1;
                int group = table[text.charAt(fourth)] << 18 | table[text.charAt(start)] << 12
                        | table[text.charAt(second)] << 6 | table[text.charAt(third)];
                int middle = outIndex + 1;
                out[outIndex] = (byte)(group >> 16);
                int last = middle + 1;
                out[middle] = (byte)(group >> 8);
                outIndex = last + 1;
                out[last] = (byte)group;
                // After 19 groups (76 characters), the read position skips two characters to step
                // over the line break.
                if (separators > 0 && ++groupCount == 19) {
                    fourth += 2;
                    start = fourth;
                    groupCount = 0;
                } else {
                    start = fourth;
                }
            }

            // Packs the remaining characters into a 24-bit value from the top down, then emits its
            // high bytes until the output is full.
            if (outIndex < outLength) {
                int charIndex = 0;

                for(; start <= end - padding; ++start) {
                    bits |= table[text.charAt(start)] << 18 - charIndex * 6;
                    ++charIndex;
                }

                for(int shift = 16; outIndex < outLength; shift -= 8) {
                    out[outIndex] = (byte)(bits >> shift);
                    ++outIndex;
                }
            }

            return out;
        }
    }

    /**
     * Both arrays must be non-null and of equal length. The result is a new array, and neither
     * input is modified.
     */
    private static byte[] xorBytes(byte[] first, byte[] second) {
        if (first != null && second != null) {
            if (first.length != second.length) {
                throw new IllegalArgumentException("");
            } else {
                int index = 0;
                byte[] result = new byte[first.length];

                for(int length = first.length; index < length; ++index) {
                    result[index] = (byte)(first[index] ^ second[index]);
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    public static boolean equalsDouble(Double first, Double second) {
        if (first == null) {
            return second == null;
        } else {
            // Compares with ==, so NaN never equals NaN and 0.0 equals -0.0. This differs from
            // equalsFloat.
            return second != null && first.doubleValue() == second.doubleValue();
        }
    }

    public static SpannableString buildSpannableString(String text, int offset, Context context) {
        SparseArray spans = new SparseArray<>();
        // Span flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. An offset of -1 is treated as 0.
        SpannableString result = new SpannableString(text);
        int start = offset;
        if (offset == -1) {
            start = 0;
        }

        offset = start + 10;
        // Spans are set only when at least ten characters exist from start onward. The ten
        // characters are split into runs of 2, 1, 2, 1, 2, 1 and 1 characters.
        if (result.length() >= offset) {
            result.setSpan(spans.get(start), start, start + 2, 33);
            result.setSpan(spans.get(start), start + 2, start + 3, 33);
            result.setSpan(spans.get(start), start + 3, start + 5, 33);
            result.setSpan(spans.get(start), start + 5, start + 6, 33);
            result.setSpan(spans.get(start), start + 6, start + 8, 33);
            result.setSpan(spans.get(start), start + 8, start + 9, 33);
            result.setSpan(spans.get(start), start + 9, offset, 33);
        }

        return result;
    }

    /**
     * Reads the array as alternating key and value entries, with later duplicate keys overwriting
     * earlier ones. An empty or odd-length array returns Collections.emptyMap(), which cannot be
     * modified.
     */
    public static <T, S> Map<Object, Object> createMapFromPairs(Object[] pairs) {
        int length = pairs.length;
        HashMap<Object, Object> map;
        if (length != 0 && length % 2 == 0) {
            // Sizes the map from the element count. For example, 6 elements (3 pairs) give an
            // initial capacity of 5.
            map = new HashMap<>(length * 2 / 3 + 1);
        } else {
            return Collections.emptyMap();
        }

        Object key = null;

        for(int index = 0; index < length; ++index) {
            try {
                if (index % 2 == 0) {
                    key = pairs[index];
                } else {
                    map.put(key, pairs[index]);
                }
            } catch (Throwable e) {
                // ignored, continues with the next element
            }
        }

        return map;
    }

    /**
     * Maps each primitive class, including void, to its wrapper class. Non-primitive classes are
     * returned unchanged, and null gives null.
     */
    public static Class<?> wrapPrimitiveClass(Class type) {
        if (type == null) {
            return null;
        } else {
            Class result = type;
            if (type.isPrimitive()) {
                if (Boolean.TYPE == type) {
                    return Boolean.class;
                }

                if (Integer.TYPE == type) {
                    return Integer.class;
                }

                if (Long.TYPE == type) {
                    return Long.class;
                }

                if (Short.TYPE == type) {
                    return Short.class;
                }

                if (Byte.TYPE == type) {
                    return Byte.class;
                }

                if (Double.TYPE == type) {
                    return Double.class;
                }

                if (Float.TYPE == type) {
                    return Float.class;
                }

                if (Character.TYPE == type) {
                    return Character.class;
                }

                if (Void.TYPE == type) {
                    result = Void.class;
                }
            }

            return result;
        }
    }

    private static void syncOnDoubleClass(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized(Double.class){}
        } else if (values.length == 4) {
            synchronized(Double.class){}
        }

    }

    public static boolean equalsNullSafe(Object first, Object second) {
        if (first == null) {
            return second == null;
        } else {
            // Delegates to first.equals, so the result follows that class's own equality rules.
            return first.equals(second);
        }
    }

    /**
     * Shifts each byte in place and returns the same array. A negative shift moves bits left by
     * its magnitude, and a positive shift is a sign-extending right shift. For example, (byte)
     * 0x80 shifted right by 1 becomes (byte) 0xC0.
     */
    private static byte[] shiftBytes(byte[] data, int shift) {
        int index = 0;

        for(int length = data.length; index < length; ++index) {
            boolean shiftLeft;
            if (shift < 0) {
                shiftLeft = true;
            } else {
                shiftLeft = false;
            }

            if (shiftLeft) {
                data[index] = (byte)(data[index] << -shift);
            } else {
                data[index] = (byte)(data[index] >> shift);
            }
        }

        return data;
    }

    public static boolean hostMatches(String url, List<String> hosts, boolean exact) {
        if (url != null && hosts != null && !hosts.isEmpty()) {
            // URLs that Uri cannot resolve to a host, such as a bare path, make the method return
            // false.
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            } else {
                for (String candidate : hosts) {
                    // Null or empty candidates are skipped so that they can never match.
                    if (!TextUtils.isEmpty(candidate)) {
                        if (exact) {
                            if (TextUtils.equals(host, candidate)) {
                                return true;
                            }
                            continue;
                        }

                        // Outside exact mode, any substring of the host matches. For example, the
                        // candidate "b.c" matches the host "a.b.c".
                        if (host.contains(candidate)) {
                            return true;
                        }
                    }
                }

                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean equalsFloat(Float first, Float second) {
        if (first == null) {
            return second == null;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
            return second != null && Float.compare(first, second) == 0;
        }
    }

    /**
     * Returns true only for a non-null, non-empty string made entirely of '.' characters. The
     * separator argument is not read.
     */
    private static boolean isDotsOnly(char separator, String text) {
        if (text != null && text.length() != 0) {
            int index = 0;
            int length = text.length();

            while(true) {
                if (index >= length) {
                    return true;
                }

                if (text.charAt(index) != '.') {
                    return false;
                }

                ++index;
            }
        } else {
            return false;
        }
    }

    public static byte[] compressBitmap(Bitmap bitmap, long maxBytes) {
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            int quality = 100;

            // Lowers quality in steps of 10 from 100 until the output fits maxBytes. The last
            // attempt is at quality 0, and its output is returned even if it is still too large.
            while(quality > 0 && stream.toByteArray().length > maxBytes) {
                stream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }

            // The bitmap is recycled before returning, so callers must not draw or reuse it
            // afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return stream.toByteArray();
        } else {
            return null;
        }
    }
}
