/*
 * Standalone helpers for charset-decoder results, reflective method calls, null-aware equality,
 * bitmap colour averaging and scaling, Base64, SQL placeholder lists, cursor copying, whitespace
 * trimming, text spans and MD5 hex digests. The class has no fields, so the methods share no state
 * and can be called in any order. Every method except one private instance lookup is static, and
 * each works only on its arguments. Several helpers change what they are given: buffer positions,
 * a bitmap that gets recycled, a cursor that gets closed, or a byte array changed in place.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class DataUtils2 {

    /**
     * Reads up to len-1 bytes after a lead byte and checks that each has the form 10xxxxxx. At the
     * first byte that fails, the malformed length is the count read so far, so a failure on the
     * first read gives length 1. The buffer position has moved past every byte that was read.
     */
    public static CoderResult malformedUtf8Result(ByteBuffer b, int len) {
        for (int i = 1; i < len; i++) {
            if ((b.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    public static Object invokeDeclaredMethod(Object owner, String methodName, Object[] args) throws NoSuchMethodException {
        if (owner == null) {
            return null;
        }
        // Parameter types come from the arguments' runtime classes, and getDeclaredMethod needs an
        // exact match. A boxed Integer therefore will not find an int parameter, a null argument
        // throws NullPointerException, and inherited methods are not searched.
        Class<?>[] paramTypes = new Class[args.length];
        for (int i = 0; i < paramTypes.length; i++) {
            paramTypes[i] = args[i].getClass();
        }
        try {
            Method method = owner.getClass().getDeclaredMethod(methodName, paramTypes);
            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            return method.invoke(owner, args);
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e2) {
            // Exceptions thrown inside the invoked method are rethrown unchecked with their
            // original cause, while access failures quietly give null.
            throw new RuntimeException(e2.getTargetException());
        }
    }

    public static boolean equalsOrBothNull(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    /**
     * The lookup tries public methods of System first, then System's own declared methods. Any
     * lookup failure ends in a fresh NoSuchMethodException without the original cause.
     */
    private Method findMethodInHierarchy(String methodName, Class[] argsTypes) throws NoSuchMethodException {
        try {
            Class clz = System.class;
            try {
                return System.class.getMethod(methodName, argsTypes);
            } catch (NoSuchMethodException ex1) {
                while (true) {
                    try {
                        try {
                            return clz.getDeclaredMethod(methodName, argsTypes);
                        } catch (NoSuchMethodException ex2) {
                            clz = clz.getSuperclass();
                            if (clz == null) {
                                throw new NoSuchMethodException();
                            }
                            if (clz != null) {
                                throw new NoSuchMethodException();
                            }
                        }
                    } catch (NoSuchMethodException e) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        } catch (NoSuchMethodException e2) {
            throw new NoSuchMethodException();
        }
    }

    public static final int averageBottomRowColor(Bitmap bitmap) {
        int row = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int i = width - 1;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int col = 0; col < i; col++) {
            int pixel = bitmap.getPixel(col, row);
            // Each mask keeps one channel of the packed ARGB pixel, and the shift moves it down to
            // 0..255 before it is added to that channel's running sum.
            a += (-16777216 & pixel) >> 24;
            r += (16711680 & pixel) >> 16;
            g += (65280 & pixel) >> 8;
            b += pixel & 255;
        }
        // Each channel sum is divided by the width and shifted back into its ARGB position to form
        // one packed colour.
        return ((a / width) << 24) | ((r / width) << 16) | ((g / width) << 8) | (b / width);
    }

    /**
     * Both buffers are first put back to the given positions, so a failed step leaves nothing
     * consumed or written.
     */
    public static CoderResult checkOverflow(ByteBuffer src, int currentPosition, int limit, ByteBuffer dst, int position, int length) {
        ((Buffer) src).position(currentPosition);
        ((Buffer) dst).position(position);
        // Example: currentPosition 8, limit 10 and length 3 leave only 2 bytes, so the result is
        // UNDERFLOW, meaning more input is needed. A zero length also gives UNDERFLOW. Otherwise
        // the input is complete, and the dst space is treated as the shortage.
        if (length == 0 || limit - currentPosition < length) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    public static String base64Convert(String src, final String charset, int mode) {
        // The mode is checked before the input, so a bad mode throws even for null or empty src.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (src == null || src.length() == 0) {
            return "";
        }
        byte[] bytes = null;
        try {
            if (mode == 1) {
                bytes = src.getBytes();
            } else if (mode == 2) {
                bytes = decoder.decode(src.getBytes());
            }
            if (bytes == null || bytes.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(null);
            }
            if (mode == 2) {
                return new String((byte[]) null);
            }
            return null;
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * Example: a count of 3 appends "?,?,?" for an SQL IN clause. A count of zero or less appends
     * nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * The source cursor is always closed in the finally block, even when copying fails. Rows are
     * read from its current position onward, so rows it has already passed are not copied.
     */
    public static Cursor copyCursor(Cursor c) {
        MatrixCursor result;
        try {
            result = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] newRow = new Object[c.getColumnCount()];
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Each cell is read with the getter that fits its reported field type, so
                    // values keep their type in the in-memory copy. Blobs are taken as returned by
                    // getBlob.
                    switch (c.getType(i)) {
                        case 0:
                            newRow[i] = null;
                            break;
                        case 1:
                            newRow[i] = Long.valueOf(c.getLong(i));
                            break;
                        case 2:
                            newRow[i] = Double.valueOf(c.getDouble(i));
                            break;
                        case 3:
                            newRow[i] = c.getString(i);
                            break;
                        case 4:
                            newRow[i] = c.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                result.addRow(newRow);
            }
            return result;
        } finally {
            c.close();
        }
    }

    /**
     * Scans backward from aEnd-1 and returns one past the last non-whitespace char. Example: "ab
     * " with start 0 and end 4 gives 2. A range that is all whitespace gives aStart.
     */
    public static int trimEndIndex(String str, int aStart, int aEnd) {
        for (int i = aEnd - 1; i >= aStart; i--) {
            char c = str.charAt(i);
            if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) {
                return i + 1;
            }
        }
        return aStart;
    }

    /**
     * Shifts each byte in place and returns the same array. A negative shiftSize shifts left, and
     * the result is cut back to a byte.
     */
    private static byte[] shiftBytes(byte[] bytes, int shiftSize) {
        for (int i = 0; i < bytes.length; i++) {
            if (shiftSize < 0) {
                bytes[i] = (byte) (bytes[i] << (0 - shiftSize));
            } else {
                bytes[i] = (byte) (bytes[i] >> shiftSize);
            }
        }
        return bytes;
    }

    public static boolean floatObjectsEqual(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        // Float.compare counts NaN as equal to NaN and keeps 0.0 and -0.0 apart, unlike ==.
        return f2 != null && Float.compare(f1.floatValue(), f2.floatValue()) == 0;
    }

    /**
     * Example: "  ab" with start 0 and end 4 gives 2. If the range is all whitespace, aEnd is
     * returned, so the result always lies between aStart and aEnd.
     */
    public static int indexOfFirstNonWhitespace(String str, int aStart, int aEnd) {
        for (int i = aStart; i < aEnd; i++) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }
        return aEnd;
    }

    public static SpannableString applySpanStyles(String src, int number, Context ctx) {
        SparseArray<Object> styleArray = new SparseArray<>();
        SpannableString ss = new SpannableString(src);
        // A number of -1 means start at index 0.
        int spanIndex = number == -1 ? 0 : number;
        int spanEnd = spanIndex + 10;
        // Spans are set only when the ten chars from the start index all exist. They split that
        // range into seven neighbouring pieces of widths 2,1,2,1,2,1,1.
        if (ss.length() >= spanEnd) {
            int spanIndex2 = spanIndex + 2;
            ss.setSpan(styleArray.get(spanIndex), spanIndex, spanIndex2, 33);
            int spanIndex3 = spanIndex + 3;
            ss.setSpan(styleArray.get(spanIndex), spanIndex2, spanIndex3, 33);
            int spanIndex4 = spanIndex + 5;
            ss.setSpan(styleArray.get(spanIndex), spanIndex3, spanIndex4, 33);
            int spanIndex5 = spanIndex + 6;
            ss.setSpan(styleArray.get(spanIndex), spanIndex4, spanIndex5, 33);
            int spanIndex6 = spanIndex + 8;
            ss.setSpan(styleArray.get(spanIndex), spanIndex5, spanIndex6, 33);
            int spanIndex7 = spanIndex + 9;
            ss.setSpan(styleArray.get(spanIndex), spanIndex6, spanIndex7, 33);
            ss.setSpan(styleArray.get(spanIndex), spanIndex7, spanEnd, 33);
        }
        return ss;
    }

    public static Bitmap scaleBitmapToFill(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        float originWidth = bitmap.getWidth();
        float originHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = width / originWidth;
        float scaleY = height / originHeight;
        // The larger of the two ratios is used for both axes, so the image covers the target and
        // may overflow it. Example: 100x50 into 200x200 gives ratios 2 and 4, and scaling by 4
        // yields 400x200.
        if (scaleY > scaleX) {
            scaleX = scaleY;
        }
        matrix.postScale(scaleX, scaleX);
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) originWidth, (int) originHeight, matrix, true);
        // createBitmap may hand back the source itself when no scaling is needed
        if (resizeBitmap != bitmap && !bitmap.isRecycled()) {
            // The source is recycled, so callers must use only the returned bitmap afterward.
            bitmap.recycle();
        }
        return resizeBitmap;
    }

    public static final String md5HexDigest(String content) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so non-ASCII text can hash differently on
        // devices with different defaults.
        md5.update(content.getBytes());
        byte[] bytes = md5.digest();
        StringBuilder sb = new StringBuilder();
        int len = bytes.length;
        for (int i = 0; i < len; i++) {
            String s = Integer.toHexString(bytes[i] & 0xff);
            // Bytes below 16 give a single hex digit. Padding keeps two digits per byte, so 0x0a
            // becomes "0a" and the digest is always 32 chars.
            while (s.length() < 2) {
                s = "0".concat(s);
            }
            sb.append(s);
        }
        return sb.toString();
    }
}
