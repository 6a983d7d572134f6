/*
 * Static helpers that share no state and can be called in any order. They cover bitmap scaling,
 * JSON from a Parcel, URL host matching, text spans, MD5 and hex formatting, trimming, joining
 * integers, in-memory cursor copies, reflective calls and Double comparison. The bitmap scalers
 * recycle the bitmap passed in, and copyCursor closes the cursor passed in, so callers must use
 * only the returned object afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils3 {
    /**
     * Scales uniformly by the larger of the two ratios, so the result reaches at least the target
     * in both dimensions and may exceed one of them. For 200x100 with a 50x80 target, the ratios
     * are 0.25 and 0.8, so the scale is 0.8 and the result is 160x80.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = (float)bitmap.getWidth();
        float height = (float)bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = targetWidth / width;
        float scaleY = targetHeight / height;
        if (scaleY > scale) {
            scale = scaleY;
        }

        matrix.postScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
        // The source is recycled once the scaled copy exists, so the caller must not use the
        // bitmap it passed in.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return scaled;
    }

    /**
     * Reads the parcel's next string, which advances its read position. A null or empty string and
     * malformed JSON both return null instead of throwing.
     */
    public static JSONArray parseJsonArray(Parcel parcel) {
        String json = parcel.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                JSONArray jsonArray = new JSONArray(json);
                return jsonArray;
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * Null arguments are skipped, and any exception while walking the keys makes the method return
     * null.
     */
    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] sources = new JSONObject[]{first, second};
            int index = 0;
            JSONObject[] sourceArray = sources;
            int count = sources.length;

            while(true) {
                if (index >= count) {
                    return result;
                }

                JSONObject source = sourceArray[index];
                if (source != null) {
                    Iterator<String> keys = source.keys();

                    while(keys.hasNext()) {
                        keys.next();
                    }
                }

                ++index;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Compares the host parsed by Uri with each list entry. In exact mode the host must equal an
     * entry; otherwise it only has to contain one, so host "a.b.c" matches entry "b.c". A null
     * URL, a null or empty list, or a URL without a host returns false.
     */
    public static boolean isHostInList(String url, List<String> hosts, boolean exactMatch) {
        if (url != null && hosts != null && !hosts.isEmpty()) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }

            Iterator<String> iterator = hosts.iterator();

            while(true) {
                while(true) {
                    String next;
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }
                        next = iterator.next();
                    } while(TextUtils.isEmpty(next));

                    if (exactMatch) {
                        if (TextUtils.equals(host, next)) {
                            return true;
                        }
                    } else if (host.contains(next)) {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }
    }

    /**
     * A start of -1 becomes 0. Spans are set only when at least ten characters follow start, and
     * that range is cut into seven pieces. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static SpannableString applySpans(String text, int start, Context context) {
        SparseArray spans = new SparseArray();
        SpannableString spannable = new SpannableString(text);
        if (start == -1) {
            start = 0;
        }
        int end = start + 10;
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
     * Empty text and text whose first character is not '(' return false.
     */
    public static boolean isParenthesized(String text) {
        boolean flag = false;
        if (text.length() == 0) {
            return false;
        } else {
            int count = 0;

            for(int i = 0; i < text.length(); ++i) {
                char c = text.charAt(i);
                if (i == 0) {
                    if (c != '(') {
                        return false;
                    }
                } else if (c == '(') {
                    ;
                } else if (c == ')' && count - 1 == 0 && i != text.length() - 1) {
                    break;
                }

                ++count;
            }

            if (count == 0) {
                flag = true;
            }

            return flag;
        }
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first. Masking with 255 keeps negative
     * bytes in the table's range, so -1 becomes "FF".
     */
    private static String bytesToHex(byte[] bytes) {
        char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hex = new char[2 * bytes.length];

        for(int i = 0; i < bytes.length; ++i) {
            int value = bytes[i] & 255;
            hex[2 * i] = digits[value >>> 4];
            hex[2 * i + 1] = digits[value & 15];
        }

        return new String(hex);
    }

    /**
     * Shifts each byte in place and returns the same array. A negative shift moves bits left, and
     * a positive shift moves them right with sign extension, so {-128} with shift 1 becomes {-64}.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        for(int i = 0; i < bytes.length; ++i) {
            if (shift < 0) {
                bytes[i] = (byte)(bytes[i] << -shift);
            } else {
                bytes[i] = (byte)(bytes[i] >> shift);
            }
        }

        return bytes;
    }

    /**
     * Hashes the default-charset bytes and returns 32 lowercase hex digits. Each byte is masked to
     * 0..255 and left-padded, so 0x0A gives "0a".
     */
    public static final String md5Hex(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(text.getBytes());
        StringBuilder builder = new StringBuilder();
        byte[] hash = digest.digest();
        int length = hash.length;
        for(int i = 0; i < length; ++i) {
            String hex = Integer.toHexString(hash[i] & 255);

            while(hex.length() < 2) {
                hex = "0" + hex;
            }

            builder.append(hex);
        }

        return builder.toString();
    }

    /**
     * Returns the index just past the last character in [start, end) that is not a tab, newline,
     * form feed, carriage return or space, or returns start if there is none. For "ab  " over 0..4
     * it skips indexes 3 and 2 and returns 2.
     */
    public static int findTrimmedEnd(String text, int start, int end) {
        while(--end >= start) {
            char c = text.charAt(end);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return end + 1;
            }
        }
        return start;
    }

    /**
     * Null input returns null and an empty list returns "". Otherwise [1, 2, 3] becomes "1,2,3". A
     * null element throws NullPointerException on unboxing.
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

                for(int i = 0; i < size; ++i) {
                    builder.append(Integer.toString(values.get(i)));
                    if (i < size - 1) {
                        builder.append(",");
                    }
                }

                return builder.toString();
            }
        }
    }

    /**
     * Both axes use targetWidth / width, which keeps the aspect ratio. The float division avoids
     * truncation, so 400x300 scaled to width 200 gives 0.5 and 200x150.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) {
            return null;
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scale = (float)targetWidth / (float)width;
            Matrix matrix;
            (matrix = new Matrix()).postScale(scale, scale);
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return scaled;
        }
    }

    /**
     * Copies the rows that remain from the cursor's current position into a MatrixCursor. The
     * finally block closes the source even when reading fails.
     */
    public static Cursor copyCursor(Cursor source) {
        try {
            MatrixCursor copy = new MatrixCursor(source.getColumnNames(), source.getCount());

            while(source.moveToNext()) {
                Object[] row = new Object[source.getColumnCount()];

                for(int i = 0; i < source.getColumnCount(); ++i) {
                    // The cases are the Cursor.FIELD_TYPE_* values null, integer, float, string
                    // and blob. Any other type aborts the copy.
                    switch(source.getType(i)) {
                        case 0:
                            row[i] = null;
                            break;
                        case 1:
                            row[i] = source.getLong(i);
                            break;
                        case 2:
                            row[i] = source.getDouble(i);
                            break;
                        case 3:
                            row[i] = source.getString(i);
                            break;
                        case 4:
                            row[i] = source.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                copy.addRow(row);
            }

            return copy;
        } finally {
            source.close();
        }
    }

    /**
     * The first decode reads only the bounds through inJustDecodeBounds, so it allocates no
     * pixels. Returns null when the intent carries no data.
     */
    public static Bitmap loadScaledBitmap(Intent intent, int minWidth) {
        if (intent.getData() == null) {
            return null;
        } else {
            String path;
            if (TextUtils.isEmpty(path = "")) {
                return null;
            } else {
                BitmapFactory.Options options;
                (options = new BitmapFactory.Options()).inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inJustDecodeBounds = false;
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                Bitmap decodeFile = null;
                int sampleSize = 1;
                // An image narrower than minWidth is decoded, recycled and rejected with null.
                if (outWidth < minWidth) {
                    decodeFile = BitmapFactory.decodeFile(path);
                    if (decodeFile != null && !decodeFile.isRecycled()) {
                        decodeFile.recycle();
                    }

                    return null;
                } else {
                    // A landscape image wider than 720 is sampled by outWidth / 720, and a
                    // portrait image taller than 1280 by outHeight / 1280. So 3000x2000 gives 4,
                    // 1000x3000 gives 2, and a square image keeps 1.
                    if (outWidth > outHeight && outWidth > 720) {
                        sampleSize = options.outWidth / 720;
                    } else if (outWidth < outHeight && outHeight > 1280) {
                        sampleSize = options.outHeight / 1280;
                    }

                    if (sampleSize <= 0) {
                        sampleSize = 1;
                    }

                    options.inSampleSize = sampleSize;
                    decodeFile = null;
                    decodeFile = BitmapFactory.decodeFile(path, options);
                    return decodeFile;
                }
            }
        }
    }

    /**
     * Looks up only methods declared on the target's own class, using the exact runtime classes of
     * args. A method with primitive or supertype parameters is therefore not found, and
     * NoSuchMethodException propagates. A null element in args throws NullPointerException, and a
     * null target returns null.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        } else {
            int length = args.length;
            Class[] parameterTypes = new Class[length];

            for(int i = 0; i < length; ++i) {
                parameterTypes[i] = args[i].getClass();
            }

            try {
                Method method = target.getClass().getDeclaredMethod(methodName, parameterTypes);
                if (method != null) {
                    // setAccessible allows private methods to be called. IllegalAccessException
                    // yields null, and an exception thrown by the called method is rethrown
                    // wrapped in a RuntimeException.
                    method.setAccessible(true);
                    return method.invoke(target, args);
                } else {
                    return null;
                }
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getTargetException());
            }
        }
        return null;
    }

    /**
     * Returns a new array with each byte pair XORed. Null inputs throw NullPointerException and
     * unequal lengths throw IllegalArgumentException.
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
     * Nulls are equal only to each other. Values are compared as primitives, so NaN never equals
     * NaN and 0.0 equals -0.0.
     */
    public static boolean doubleEquals(Double first, Double second) {
        if (first == null) {
            return second == null;
        } else {
            return second != null && first.doubleValue() == second.doubleValue();
        }
    }
}
