/*
 * Static helpers for URL host matching, converting degree/minute/second rational strings to
 * decimal, placing text spans, Base64 handling, null-aware number equality, whitespace trimming,
 * array searches by class, bitmap scaling, MD5 hex digests, CoderResult values for malformed byte
 * runs, SQL-style "?" lists, byte XOR and reflective method calls. The class has no fields, and
 * none of its methods calls another. Most helpers answer null or malformed input with a default
 * value (false, 0, -1 or null) instead of an exception, while xorBytes and invokeMethod throw.
 */
package com.ixdezo.hbywmapp.plugin.ui.xxtwzy24;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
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
import java.util.Iterator;
import java.util.List;

public class TextAndImageUtils {
    /**
     * The host comes from Uri.parse; exactMatch requires equal text, and otherwise a host
     * containing an entry counts as a match. Empty entries and host-less URLs never match.
     */
    public static boolean isHostInList(String url, List<String> hosts, boolean exactMatch) {
        boolean found = false;
        if (url != null && hosts != null && !hosts.isEmpty()) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            } else {
                Iterator iterator = hosts.iterator();

                boolean result;
                while(true) {
                    result = found;
                    if (!iterator.hasNext()) {
                        break;
                    }

                    url = (String)iterator.next();
                    if (!TextUtils.isEmpty(url)) {
                        if (exactMatch) {
                            if (TextUtils.equals(host, url)) {
                                result = true;
                                break;
                            }
                        } else if (host.contains(url)) {
                            result = true;
                            break;
                        }
                    }
                }

                return result;
            }
        } else {
            return false;
        }
    }

    /**
     * Expects three comma-separated rationals, such as "40/1,26/1,4600/100", which with any ref
     * other than "H" or "j" gives 40 + 26/60 + 46/3600 ≈ 40.446.
     */
    public static float dmsToDecimal(String value, String ref) {
        float result;
        try {
            String[] parts = value.split(",");
            String[] degreesPart = parts[0].split("/");
            // Degrees are truncated to a whole number; for example, "81/2" gives 40.
            int degrees = (int)(Float.parseFloat(degreesPart[0].trim()) / Float.parseFloat(degreesPart[1].trim()));
            String[] minutesPart = parts[1].split("/");
            parts = parts[2].split("/");
            float secondsNumerator = Float.parseFloat(parts[0].trim());
            float secondsDenominator = Float.parseFloat(parts[1].trim());
            float minutesNumerator = Float.parseFloat(minutesPart[0].trim());
            float minutesDenominator = Float.parseFloat(minutesPart[1].trim());
            // Minutes are also truncated before being divided by 60, so "30/4" counts as 7
            // minutes; only the seconds keep their fraction.
            result = secondsNumerator / secondsDenominator / 3600.0F + (float)((int)(minutesNumerator / minutesDenominator)) / 60.0F + (float)degrees;
            if (!ref.equals("H")) {
                if (!ref.equals("j")) {
                    return result;
                }
            }
        } catch (RuntimeException e) {
            return 0.0F;
        }

        // This is reached only when ref equals "H" or "j", which makes the result negative.
        result = -result;
        return result;
    }

    // The span table is empty, so every span object looked up here is null.
    public static SpannableString highlightText(String text, int start, Context context) {
        SparseArray spans = new SparseArray();
        SpannableString spannable = new SpannableString(text);
        // A start of -1 is treated as 0.
        if (start == -1) {
            start = 0;
        }

        int end = start + 10;
        // Spans are placed only when the text reaches start + 10. The ten characters are split
        // into pieces of 2, 1, 2, 1, 2, 1 and 1 characters.
        if (spannable.length() >= end) {
            spannable.setSpan(spans.get(start), start, start + 2, 33);
            spannable.setSpan(spans.get(start), start + 2, start + 3, 33);
            spannable.setSpan(spans.get(start), start + 3, start + 5, 33);
            spannable.setSpan(spans.get(start), start + 5, start + 6, 33);
            spannable.setSpan(spans.get(start), start + 6, start + 8, 33);
            spannable.setSpan(spans.get(start), start + 8, start + 9, 33);
            spannable.setSpan(spans.get(start), start + 9, end, 33);
        }

        return spannable;
    }

    /**
     * The char parameter is not read. The method returns true only for non-empty text made
     * entirely of '.'.
     */
    private static boolean isDotsOnly(char ignored, String text) {
        if (text != null && text.length() != 0) {
            int length = text.length();

            for(int i = 0; i < length; ++i) {
                if (text.charAt(i) != '.') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Null or empty input, and any exception thrown inside the try, give ""; a mode other than 1
     * or 2 throws before any work.
     */
    public static String base64Process(String input, String other, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            if (input != null && input.length() != 0) {
                byte[] bytes = null;

                try {
                    if (mode == 1) {
                        bytes = input.getBytes();
                    } else if (mode == 2) {
                        bytes = decoder.decode(input.getBytes());
                    }

                    if (bytes == null || bytes.length == 0) {
                        return "";
                    }

                    // Both conversions work on a null buffer and throw, so these paths end in the catch.
                    if (mode == 1) {
                        return encoder.encodeToString(null);
                    }

                    if (mode == 2) {
                        return new String((byte[]) null);
                    }

                    input = null;
                } catch (Throwable e) {
                    input = "";
                }
                return input;
            } else {
                return "";
            }
        }
    }

    /**
     * Two nulls are equal and one null is not. Comparison uses ==, so NaN never equals NaN and 0.0
     * equals -0.0.
     */
    public static boolean equalDoubles(Double first, Double second) {
        return first == null ? second == null : second != null && first.doubleValue() == second.doubleValue();
    }

    /**
     * Returns the exclusive end index after dropping trailing tabs, newlines, form feeds, carriage
     * returns and spaces. For example, "ab  " with start 0 and end 4 gives 2, and a range that is
     * all whitespace gives start.
     */
    public static int skipTrailingWhitespace(String text, int start, int end) {
        for(end -= 1; end >= start; --end) {
            char c = text.charAt(end);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return end + 1;
            }
        }

        return start;
    }

    public static boolean equalFloats(Float first, Float second) {
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f.
        return first == null ? second == null : second != null && Float.compare(first.floatValue(), second.floatValue()) == 0;
    }

    /**
     * Only the exact runtime class matches, so a subclass instance is not found. Null elements are
     * skipped, and a null or empty array returns -1.
     */
    public static int indexOfClass(Object[] items, Class type) {
        if (items != null && items.length != 0) {
            int length = items.length;

            for(int i = 0; i < length; ++i) {
                if (items[i] != null && items[i].getClass().equals(type)) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    // Scales uniformly so the result covers the target size, then recycles the source bitmap.
    public static Bitmap scaleBitmap(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        } else {
            float width = (float)bitmap.getWidth();
            float height = (float)bitmap.getHeight();
            Matrix matrix = new Matrix();
            // The larger of the two ratios is used. For example, 200x100 scaled toward 100x100
            // gives ratios 0.5 and 1.0, so the scale is 1.0 and the result stays 200x100.
            float scale = targetWidth / width;
            float heightScale = targetHeight / height;
            if (heightScale > scale) {
                scale = heightScale;
            }

            matrix.postScale(scale, scale);
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
            // Bitmap.createBitmap can return the same instance when no change is needed, so the
            // source is recycled only when a new bitmap was made.
            if (scaled != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return scaled;
        }
    }

    public static final String md5Hex(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so non-ASCII text can hash differently on
        // platforms with different defaults.
        digest.update(text.getBytes());
        byte[] hash = digest.digest();
        StringBuilder builder = new StringBuilder();
        int length = hash.length;

        for(int i = 0; i < length; ++i) {
            String hex;
            // Hex strings shorter than two characters are left-padded with '0'; for example, "a"
            // becomes "0a".
            for(hex = Integer.toHexString(hash[i] & -1); hex.length() < 2; hex = "0".concat(hex)) {
                ;
            }

            builder.append(hex);
        }

        return builder.toString();
    }

    /**
     * The lead byte is assumed to be consumed already. Up to length - 1 following bytes are read,
     * and each must match the 10xxxxxx pattern (mask 192, value 128). For length 3 with a valid
     * second byte and a third byte of 0x41, the result is malformedForLength(2).
     */
    public static CoderResult malformedResult(ByteBuffer buffer, int length) {
        for(int i = 1; i < length; ++i) {
            // Each relative get() moves the buffer position, and running out of bytes throws
            // BufferUnderflowException.
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(length);
    }

    /**
     * A count of 3 appends "?,?,?", and a count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for(int i = 0; i < count; ++i) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }

    }

    /**
     * Both arrays must be non-null and the same length; otherwise a NullPointerException or
     * IllegalArgumentException is thrown.
     */
    private static byte[] xorBytes(byte[] first, byte[] second) {
        if (first != null && second != null) {
            if (first.length != second.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[first.length];

                for(int i = 0; i < first.length; ++i) {
                    result[i] = (byte)(first[i] ^ second[i]);
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    /**
     * A null target returns null. A null element in args throws a NullPointerException when its
     * class is read.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        } else {
            int count = args.length;
            Class[] types = new Class[count];

            for(int i = 0; i < count; ++i) {
                // Parameter types come from the arguments' runtime classes, so a method declared
                // with a primitive int or an interface type is not found for an Integer or a
                // concrete-class argument.
                types[i] = args[i].getClass();
            }

            try {
                // getDeclaredMethod searches only the target's own class, not inherited methods,
                // and a missing method throws NoSuchMethodException to the caller.
                Method method = target.getClass().getDeclaredMethod(methodName, types);
                if (method != null) {
                    // setAccessible lets private methods be called.
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            } catch (IllegalAccessException e) {
                ;
            } catch (InvocationTargetException e) {
                // An exception thrown by the invoked method is rethrown wrapped in a
                // RuntimeException, while an access failure falls through and returns null.
                throw new RuntimeException(e.getTargetException());
            }

            return null;
        }
    }
}
