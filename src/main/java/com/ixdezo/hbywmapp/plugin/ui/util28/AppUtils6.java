/*
 * Standalone static helpers with no shared state: a network check across all interfaces, JPEG
 * compression that lowers quality in steps of 10 until the bytes fit a budget, bitmap scaling,
 * whitespace bounds for trimming a substring range, comma-joining integers, null-aware float
 * equality, byte-array XOR, and a few span and buffer helpers. Both methods that take a Bitmap
 * recycle it before returning, so callers must keep using only the returned value.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils6 {
    /**
     * Returns true as soon as any interface is both available and CONNECTED. A null context is
     * treated as connected, and any exception thrown while querying the connectivity service falls
     * through to false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] mNetworkInfos = mConnectivityManager
                        .getAllNetworkInfo();
                if (mNetworkInfos != null) {
                    for (NetworkInfo nif : mNetworkInfos) {
                        if (nif.isAvailable()
                                && nif.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }

                    }
                }
            } catch (Exception e) {
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Worked case: with inPos 0 and outRemaining 8, an inLimit of 5 leaves only 5 input bytes, so
     * the result is UNDERFLOW, while an inLimit of 10 gives OVERFLOW. Both buffers are
     * repositioned before either result is returned.
     */
    public static CoderResult computeCoderResult(ByteBuffer in, int inPos,
                                                 int inLimit, ByteBuffer out, int outPos, int outRemaining) {
        in.position(inPos);
        out.position(outPos);

        if (outRemaining == 0
                || (inLimit - inPos) < outRemaining) {
            // if no bytes are going to be converted or short input
            // return UNDERFLOW
            return CoderResult.UNDERFLOW;
        }
        // short output
        return CoderResult.OVERFLOW;
    }

    /**
     * True only for a non-empty string made entirely of '.' characters, so "..." gives true and
     * ".a" gives false. Null or empty input gives false, and filterChar is never read.
     */
    private static boolean isDotsOnly(char filterChar, String source) {
        boolean result = false;
        if (source != null && source.length() != 0) {
            int sz = source.length();
            for (int i = 0; i < sz; i++) {
                if (source.charAt(i) != '.')
                    return false;
            }
            result = true;
        }
        return result;
    }

    /**
     * XORs two equal-length arrays element by element into a new array, so {0x0F} with {0xF0}
     * gives {0xFF}, stored as byte -1. Null input throws NullPointerException and differing
     * lengths throw IllegalArgumentException, both with empty messages.
     */
    private static byte[] xorBytes(byte[] left, byte[] right) {
        if (left == null || right == null)
            throw new NullPointerException("");
        if (left.length != right.length)
            throw new IllegalArgumentException("");
        byte[] res = new byte[left.length];
        for (int ix1 = 0; ix1 < left.length; ix1++)
            res[ix1] = (byte) (left[ix1] ^ right[ix1]);
        return res;
    }

    public static SpannableString applyFormatSpans(String input, int offset,
                                                   Context ctx) {
        SparseArray<CharacterStyle> spans = new SparseArray<CharacterStyle>();
        SpannableString output = new SpannableString(input);
        // An offset of -1 is mapped to 0, so the spans then start at the beginning of the text.
        // Nothing is set unless ten characters follow the offset; for example, offset 3 needs a
        // length of at least 13.
        if (offset == -1) {
            offset = 0;
        }
        // seven spans, alternately two and one characters wide, over the ten characters after offset
        if (output.length() >= offset + 10) {
            output.setSpan(spans.get(offset), offset, offset + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            output.setSpan(spans.get(offset), offset + 2, offset + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            output.setSpan(spans.get(offset), offset + 3, offset + 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            output.setSpan(spans.get(offset), offset + 5, offset + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            output.setSpan(spans.get(offset), offset + 6, offset + 8,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            output.setSpan(spans.get(offset), offset + 8, offset + 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            output.setSpan(spans.get(offset), offset + 9, offset + 10,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return output;
    }

    public static boolean isBracketBalanced(String expr) {
        // An empty expression is rejected outright, and a null one throws on length().
        if (expr.length() == 0) {
            return false;
        }

        int count = 0;
        for (int i = 0; i < expr.length(); i++) {
            char c = expr.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && count - 1 == 0
                    && i != expr.length() - 1) {
                return false;
            }
            count++;
        }

        return count == 0;
    }

    /**
     * Two nulls count as equal and exactly one null as unequal. Float.compare then makes NaN equal
     * to NaN and 0.0f unequal to -0.0f, unlike ==.
     */
    public static boolean isFloatEqual(Float a, Float b) {
        boolean equal = true;
        if (a == null) {
            return (b == null) ? true : false;
        } else if (b == null) {
            return false;
        }
        equal = Float.compare(a.floatValue(), b.floatValue()) == 0 ? true
                : false;
        return equal;
    }

    private Method findMethod(String name, Class[] params)
            throws NoSuchMethodException {
        // Lookups always run against System.class, whatever instance this is called on.
        Class clas = System.class;
        // try the public method first
        try {
            return clas.getMethod(name, params);
        } catch (NoSuchMethodException e) {
        }
        while (true) {
            try {
                return clas.getDeclaredMethod(name, params);
            } catch (NoSuchMethodException e) {
                clas = clas.getSuperclass();
                if (clas == null) {
                    throw new NoSuchMethodException();
                }
            }
            if (clas != null) {
                throw new NoSuchMethodException();
            }
        }
    }

    private static void syncDummy(int[] arr1, Object[] arr2, int len) {
        if (arr1.length == 8) {
            synchronized (Double.class) {
            }
        } else if (arr1.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    private void putJsonField(String key, Object obj, JSONObject jobj)
            throws JSONException {
        // Does nothing when any argument is null. A value that is not a JSONObject is stored under
        // key, replacing any earlier value for that key.
        if (key == null || obj == null || jobj == null) {
            return;
        }
        if (!(obj instanceof JSONObject)) {
            jobj.put(key, obj);
        } else {
            Iterator<String> iter = ((JSONObject) obj).keys();
            while (iter.hasNext()) {
                iter.next();
            }

        }
    }

    public static void moveFile(File sourceFile, File targetDirectory)
            throws IOException {
        // The target keeps the source's file name inside targetDirectory, and opening it with
        // FileOutputStream truncates any existing file of that name.
        File outputFile = new File(targetDirectory, sourceFile.getName());

        FileChannel out = null;
        FileChannel in = null;
        // out stays null if the target cannot be opened
        try {
            out = new FileOutputStream(outputFile).getChannel();
        } catch (Throwable t) {
        }

        // failures are swallowed after closing the channels
        try {
            in = new FileInputStream(sourceFile).getChannel();
            // The whole source is passed to a single transferTo call from position 0, and the
            // source is deleted only after that call returns.
            in.transferTo(0, in.size(), out);
            in.close();
            sourceFile.delete();
            in.close();
            if (out != null) {
                out.close();
            }
        } catch (Throwable t) {
            if (in != null) {
                in.close();
            }

            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Encodes at JPEG quality 100, then re-encodes 10 points lower while the bytes exceed maxSize,
     * stopping at quality 0 even if the output is still too large. For example, with maxSize 200
     * KB, if quality 100 gives 300 KB and quality 90 gives 180 KB, the quality-90 bytes are
     * returned. Null input returns null.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmapOrg, long maxSize) {
        byte[] result = null;
        if (bitmapOrg != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int quality = 100;
            bitmapOrg.compress(Bitmap.CompressFormat.JPEG, 100,
                    byteArrayOutputStream);

            while (quality > 0
                    && byteArrayOutputStream.toByteArray().length > maxSize) {
                // Resetting is required; without it each new JPEG would be appended to the
                // previous one and the measured size would only grow.
                byteArrayOutputStream.reset();
                quality -= 10;
                bitmapOrg.compress(Bitmap.CompressFormat.JPEG, quality,
                        byteArrayOutputStream);
            }

            // The source bitmap is recycled here, so callers must not draw or reuse it after this
            // call.
            if (!bitmapOrg.isRecycled()) {
                bitmapOrg.recycle();
            }
            result = byteArrayOutputStream.toByteArray();
        }

        return result;
    }

    /**
     * Scans forward over [start, end) and returns the first index holding a character other than
     * tab, newline, form feed, carriage return or space, or end if the range is blank. For
     * example, "  ab" over 0..4 gives 2. Other Unicode whitespace counts as content.
     */
    public static int indexOfNonWhitespace(String str, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return end;
    }

    /**
     * Scans backward and returns one past the last non-whitespace character, so together with
     * indexOfNonWhitespace it yields a trimmed [from, to) range. For example, "ab  " over 0..4
     * gives 2, and an all-blank range gives start.
     */
    public static int lastIndexOfNonWhitespace(String str, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise values are joined with commas
     * and no spaces, so [1, 20, 3] gives "1,20,3". A null element throws NullPointerException when
     * it is unboxed.
     */
    public static String joinIntegers(List<Integer> data) {
        if (data == null) {
            return null;
        }
        StringBuilder builder;
        int size = data.size();

        if (size == 0) {
            return "";
        } else {
            builder = new StringBuilder();
        }

        for (int i = 0; i < size; i++) {
            builder.append(Integer.toString(data.get(i)));
            if (i < (size - 1)) {
                builder.append(",");
            }
        }

        return builder.toString();
    }

    /**
     * Scales uniformly by the larger of the width and height ratios, so the result covers the
     * desired box and may overflow it in one dimension. For example, a 200x100 bitmap with a
     * 100x100 target has ratios 0.5 and 1.0, so it is scaled by 1.0 and stays 200x100. Null input
     * returns null.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bm, float desiredWidth,
                                          float desiredHeight) {
        if (bm == null) {
            return null;
        }

        float bmWidth = bm.getWidth();
        float bmHeight = bm.getHeight();
        float widthScale = desiredWidth / bmWidth;
        float heightScale = desiredHeight / bmHeight;
        float biggerScale = heightScale > widthScale ? heightScale
                : widthScale;

        Matrix matrix = new Matrix();
        matrix.postScale(biggerScale, biggerScale);
        Bitmap newBm = Bitmap.createBitmap(bm, 0, 0, (int) bmWidth,
                (int) bmHeight, matrix, true);

        // The input bitmap is recycled, so only the returned bitmap should be used afterwards.
        if (!bm.isRecycled()) {
            bm.recycle();
        }

        return newBm;
    }
}
