/*
 * Groups unrelated helpers: coder-result and whitespace scanning, URL host matching, null-tolerant
 * equality, key/value array to map conversion, byte XOR, ratio parsing, bitmap edge-colour
 * averaging and scaling, cursor copying, class lookup in arrays and RC4 encryption. The class has
 * no fields, so there is no shared state and no required call order. parseRatio is the one
 * instance method and reads this object's toString().
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CommonUtils5 {

    /**
     * Restores both buffer positions, then returns OVERFLOW only when outLimit is non-zero and
     * inLimit - inBegin reaches it. For example inBegin 0, inLimit 5 and outLimit 0 give
     * UNDERFLOW.
     */
    public static CoderResult flushCoderResult(ByteBuffer source, int inBegin, int inLimit, ByteBuffer target, int outBegin, int outLimit) {
        ((Buffer) source).position(inBegin);
        ((Buffer) target).position(outBegin);
        return (outLimit != 0 && inLimit - inBegin >= outLimit) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Advances start past tab, newline, form feed, carriage return and space, and returns the
     * first other index below end. If start is already at or past end, it returns end without
     * reading str.
     */
    public static int skipWhitespace(String str, int start, int end) {
        while (start < end) {
            char charAt = str.charAt(start);
            if (charAt != '\t' && charAt != '\n' && charAt != '\f' && charAt != '\r' && charAt != ' ') {
                return start;
            }
            start++;
        }
        return end;
    }

    /**
     * Compares the URL's host with each non-empty candidate: for equality when exactMatch is true,
     * otherwise by substring. In substring mode "example.com" matches "api.example.com" and also
     * "example.com.other.net". A null url, a null or empty list, or a URL without a host gives
     * false.
     */
    public static boolean hostMatches(String url, List<String> hosts, boolean exactMatch) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String candidate : hosts) {
            if (!TextUtils.isEmpty(candidate)) {
                if (exactMatch) {
                    if (TextUtils.equals(host, candidate)) {
                        return true;
                    }
                } else if (host.contains(candidate)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Two nulls are equal. Otherwise Float.compare decides, so NaN equals NaN and 0.0f differs
     * from -0.0f, unlike ==.
     */
    public static boolean nullSafeFloatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        } else {
            if (f2 == null) {
                return false;
            }
            return Float.compare(f1.floatValue(), f2.floatValue()) == 0;
        }
    }

    /**
     * Reads the array as alternating key and value entries: {"a", 1, "b", 2} gives {a=1, b=2}. An
     * empty or odd-length array returns an immutable empty map, and a repeated key keeps its last
     * value.
     */
    public static <T, S> Map<Object, Object> keyValueArrayToMap(Object[] keyValueArray) {
        Object obj = null;
        int length = keyValueArray.length;
        if (length == 0) {
            return Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return Collections.emptyMap();
        }
        Map hashMap = new HashMap(((length * 2) / 3) + 1);
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    obj = keyValueArray[i];
                } else {
                    hashMap.put(obj, keyValueArray[i]);
                }
            } catch (Throwable e) {
            }
        }
        return hashMap;
    }

    /**
     * Builds a new array of element-wise XORs and leaves both inputs unchanged; {0x0F} and {0xFF}
     * give {0xF0}. A null input throws NullPointerException and unequal lengths throw
     * IllegalArgumentException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] ret = new byte[a.length];
            for (int i = 0; i < a.length; i++) {
                ret[i] = (byte) (a[i] ^ b[i]);
            }
            return ret;
        }
    }

    /**
     * Splits this object's toString() at the first '/' and returns numerator / denominator, so
     * "3/4" gives 0.75. The passed-in divisionResult comes back unchanged when the text is null,
     * has no '/', has a zero denominator, or has a side that is not a number, for example "1/2/3".
     */
    public double parseRatio(String defaultValue, double divisionResult) {
        String str = toString();
        if (str == null) {
            return divisionResult;
        }
        try {
            int slashIndex = str.indexOf("/");
            if (slashIndex == -1) {
                return divisionResult;
            }
            double denominator = (double) Double.parseDouble(str.substring(slashIndex + 1));
            if (denominator == 0.0d) {
                return divisionResult;
            }
            divisionResult = ((double) Double.parseDouble(str.substring(0, slashIndex))) / denominator;
            return divisionResult;
        } catch (NumberFormatException e) {
            return divisionResult;
        }
    }

    /**
     * Sums each channel separately over pixels on the bottom row, divides each sum by the bitmap
     * width, and packs the four averages back into one ARGB int. A zero-width bitmap makes the
     * division throw ArithmeticException.
     */
    public static final int averageEdgeColor(Bitmap bitmap) {
        int pixel;
        // The last row index, since getPixel coordinates are zero-based.
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int aSum = 0;
        int rSum = 0;
        int gSum = 0;
        int bSum = 0;
        // Averages the channels along the bottom row of pixels
        for (int x = 0; x < width - 1; x++) {
            pixel = bitmap.getPixel(x, height);
            aSum += (pixel & -16777216) >> 24;
            rSum += (16711680 & pixel) >> 16;
            gSum += (65280 & pixel) >> 8;
            bSum += (pixel & 255) >> 0;
        }
        return (((((aSum / width) << 24) | 0) | ((rSum / width) << 16)) | ((gSum / width) << 8)) | (bSum / width);
    }

    /**
     * Copies rows into a MatrixCursor that keeps each column's stored type; type codes follow
     * Cursor.FIELD_TYPE_NULL through FIELD_TYPE_BLOB. The finally block closes the source whether
     * or not copying succeeds.
     */
    public static Cursor copyCursor(Cursor source) {
        try {
            MatrixCursor dest = new MatrixCursor(source.getColumnNames(), source.getCount());
            while (source.moveToNext()) {
                Object[] rowValues = new Object[source.getColumnCount()];
                for (int i = 0; i < source.getColumnCount(); i++) {
                    int type = source.getType(i);
                    if (type == 0) {
                        rowValues[i] = null;
                    } else if (type == 1) {
                        rowValues[i] = Long.valueOf(source.getLong(i));
                    } else if (type == 2) {
                        rowValues[i] = Double.valueOf(source.getDouble(i));
                    } else if (type == 3) {
                        rowValues[i] = source.getString(i);
                    } else if (type == 4) {
                        rowValues[i] = source.getBlob(i);
                    } else {
                        throw new IllegalStateException();
                    }
                }
                dest.addRow(rowValues);
            }
            return dest;
        } finally {
            source.close();
        }
    }

    /**
     * Returns the index of the first non-null element whose class is exactly cls, or -1 for a null
     * or empty array or no match.
     */
    public static int indexOfClass(Object[] objects, Class cls) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        for (int i = 0; i < objects.length; i++) {
            if (objects[i] != null && objects[i].getClass().equals(cls)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Two nulls are equal; otherwise o1.equals(o2) decides.
     */
    public static boolean nullSafeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        } else {
            return o1.equals(o2);
        }
    }

    /**
     * Returns the RC4 output for the UTF-8 bytes of plainText under the UTF-8 bytes of key, or
     * null if anything inside throws.
     */
    public static byte[] rc4Encrypt(String key, String plainText) throws GeneralSecurityException, IOException {
        try {
            byte plainTextBytes[] = plainText.getBytes("UTF-8");
            byte keyBytes[]=key.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "RC4"));
            byte[] cipherText = cipher.update(plainTextBytes);
            return cipherText;
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Uses the larger of scaleX / width and scaleY / height as a single factor, so the result
     * covers at least scaleX by scaleY while keeping the aspect ratio. A 100x50 bitmap with
     * targets 200 and 200 uses max(2, 4) = 4 and becomes 400x200.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scaleX, float scaleY) {
        if (bitmap == null) {
            return null;
        }
        float bw = (float) bitmap.getWidth();
        float bh = (float) bitmap.getHeight();
        Matrix m = new Matrix();
        float scale = scaleX / bw;
        float heightScale = scaleY / bh;
        if (heightScale > scale) {
            scale = heightScale;
        }
        m.postScale(scale, scale);
        // Passing true turns on bilinear filtering while scaling.
        Bitmap ret = Bitmap.createBitmap(bitmap, 0, 0, (int) bw, (int) bh, m, true);
        if (bitmap.isRecycled()) {
            return ret;
        }
        // Recycles the source unless it is already recycled, so callers must not draw it
        // afterwards.
        bitmap.recycle();
        return ret;
    }

    /**
     * Two nulls are equal. Otherwise primitive == decides, so NaN never equals NaN and 0.0 equals
     * -0.0, unlike Double.equals.
     */
    public static boolean nullSafeDoubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        } else {
            if (d2 == null) {
                return false;
            }
            return d1.doubleValue() == d2.doubleValue();
        }
    }
}
