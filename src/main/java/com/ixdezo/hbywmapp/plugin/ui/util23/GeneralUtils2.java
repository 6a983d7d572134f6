/*
 * Static and instance helpers for byte arrays, string joining and trimming, URL host matching,
 * reflection calls, file moving, GPS-style degree/minute/second parsing and bitmap scaling. No
 * method keeps state, so they can be called in any order. The bitmap scalers recycle their input
 * and return a new bitmap, and the NIO helpers move buffer positions as a side effect. Several
 * methods map bad input to a default (null, false, 0 or a given default), while the reflection and
 * file helpers pass some failures on as exceptions.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.Iterator;
import java.util.List;

public class GeneralUtils2 {
    /**
     * Copies first, then second, into a new array of the summed length: {1, 2} and {3} give {1, 2,
     * 3}.
     */
    private static byte[] concatBytes(byte[] first, byte[] second) {
        byte[] combined = new byte[first.length + second.length];
        System.arraycopy(first, 0, combined, 0, first.length);
        System.arraycopy(second, 0, combined, first.length, second.length);
        return combined;
    }

    /**
     * Parses this object's toString() as "num/denom", so "10/4" gives 2.5. A missing slash, a zero
     * denominator or an unparsable part returns defaultValue.
     */
    public double parseRatio(String str, double defaultValue) {
        String input = toString();
        if (input == null) {
            return defaultValue;
        } else {
            try {
                int slash = input.indexOf("/");
                if (slash == -1) {
                    return defaultValue;
                } else {
                    double denom = Double.parseDouble(input.substring(slash + 1));
                    if (denom == 0.0d) {
                        return defaultValue;
                    } else {
                        double num = Double.parseDouble(input.substring(0, slash));
                        return num / denom;
                    }
                }
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    /**
     * Same output as a comma join: a null list gives null, an empty list gives "", and a null
     * element throws when it is unboxed.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        } else {
            int size = list.size();
            if (size == 0) {
                return "";
            } else {
                StringBuilder sb = new StringBuilder();
                int i = 0;
                while(i < size) {
                    sb.append(Integer.toString(list.get(i).intValue()));
                    if (i < size - 1) {
                        sb.append(",");
                    }
                    ++i;
                }
                return sb.toString();
            }
        }
    }

    /**
     * Returns true if the URL's host equals a listed host (precise) or contains one as a substring
     * (not precise), so host "img.foo" matches "foo" only in the loose mode.
     */
    public static boolean hostMatches(String urlStr, List<String> hosts, boolean precise) {
        if (urlStr != null && hosts != null && !hosts.isEmpty()) {
            String targetHost = Uri.parse(urlStr).getHost();
            // Strings without an authority part, such as relative paths, parse with a null host
            // and never match.
            if (targetHost == null) {
                return false;
            } else {
                Iterator<String> it = hosts.iterator();
                while (it.hasNext()) {
                    String host = it.next();
                    // Empty entries are skipped, since in the loose mode an empty string is
                    // contained in every host and would match everything.
                    if (!TextUtils.isEmpty(host)) {
                        if (precise) {
                            if (TextUtils.equals(targetHost, host)) {
                                return true;
                            }
                        } else if (targetHost.contains(host)) {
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

    /**
     * Samples only the bottom row, reads x from 0 to width - 2, sums each channel separately and
     * divides each sum by the full width.
     */
    public static final int averageColor(Bitmap img) {
        int height = img.getHeight() - 1;
        int width = img.getWidth();
        int count = width - 1;

        int totalAlpha = 0;
        int totalRed = 0;
        int totalBlue = 0;
        int totalGreen = 0;

        for (int i = 0; i < count; i++) {
            int color = img.getPixel(i, height);
            totalAlpha += (~0xFFFFFF & color) >> 24;
            totalRed += (0xFF0000 & color) >> 16;
            totalGreen += (0xFF00 & color) >> 8;
            totalBlue += 0xFF & color;
        }

        return ((totalAlpha / width) << 24) | ((totalRed / width) << 16)
                | (totalGreen / width) << 8 | (totalBlue / width);
    }

    /**
     * Scans backward from len - 1 to off and returns one past the last non-whitespace character,
     * or off if all are whitespace; "ab  " with off 0 and len 4 gives 2.
     */
    public static int findTrimmedEnd(String str, int off, int len) {
        for (int i = len - 1; i >= off; i--) {
            char ch = str.charAt(i);

            if (!(ch == '\t' || ch == '\n' ||
                    ch == '\f' || ch == '\r' || ch == ' ')) {
                return i + 1;
            }
        }

        return off;
    }

    /**
     * Sets both buffer positions, then returns OVERFLOW when size is non-zero and inLimit -
     * inStart is at least size, otherwise UNDERFLOW.
     */
    public static CoderResult codingResult(ByteBuffer input, int inStart, int inLimit,
                                           ByteBuffer output, int outStart, int size) {
        ((Buffer) input).position(inStart);
        ((Buffer) output).position(outStart);

        int available = inLimit - inStart;

        return (size != 0 && available >= size) ?
                CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Reads up to length - 1 bytes from the current position and stops at the first that is not a
     * UTF-8 continuation byte (10xxxxxx). With length 3, a continuation byte followed by a
     * non-continuation byte gives malformedForLength(2).
     */
    public static CoderResult malformedInput(ByteBuffer input, int length) {
        for (int i = 1; i < length; i++) {
            // get() advances the buffer, so the byte that fails the check is also consumed.
            if ((input.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(length);
    }

    /**
     * Returns the first index in [index, length) that is not one of the five whitespace
     * characters, or length if none is found.
     */
    public static int skipWhitespaceForward(String data, int index, int length) {
        for (int i = index; i < length; i++) {
            char ch = data.charAt(i);

            if (!(ch == '\t' || ch == '\n' ||
                    ch == '\f' || ch == '\r' || ch == ' ')) {
                return i;
            }
        }

        return length;
    }

    /**
     * Changes the array in place and returns the same array. A negative shift shifts left and a
     * positive one shifts right.
     */
    private static byte[] shiftBytes(byte[] data, int shift) {
        for (int i = 0; i < data.length; i++) {
            if (shift < 0) {
                data[i] <<= -shift;
            } else {
                // Right shifts are arithmetic on the sign-extended value, so (byte) 0x80, which is
                // -128, shifted by 1 becomes -64.
                data[i] >>= shift;
            }
        }

        return data;
    }

    /**
     * Compares with ==, so NaN never equals NaN while 0.0 equals -0.0. Two nulls are equal.
     */
    public static boolean boxedDoubleEquals(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else {
            return b != null && a.doubleValue() == b.doubleValue();
        }
    }

    /**
     * Expects three rational parts "d/n,m/n,s/n". Degrees and minutes are truncated to whole
     * numbers after dividing, and seconds keep their fraction.
     */
    public static float dmsToDecimal(
            String dms,
            String direction) {
        float decimalCoordinate = 0.0f;

        try {
            String[] DMS = dms.split(",");

            String[] stringDegrees = DMS[0].split("/");
            int degrees = (int) (Float.parseFloat(stringDegrees[0].trim()) /
                    Float.parseFloat(stringDegrees[1].trim()));

            String[] stringMinutes = DMS[1].split("/");
            String[] stringSeconds = DMS[2].split("/");
            float seconds = Float.parseFloat(stringSeconds[0].trim()) /
                    Float.parseFloat(stringSeconds[1].trim());
            int minutes = (int) (Float.parseFloat(stringMinutes[0].trim()) /
                    Float.parseFloat(stringMinutes[1].trim()));

            // For "30/1,15/1,36/1" this gives 30 + 15/60 + 36/3600 = 30.26.
            decimalCoordinate = seconds / 3600.0f + minutes / 60.0f + degrees;

            if (direction.equals('H') || direction.equals('j')) {
                decimalCoordinate = -decimalCoordinate;
            }
        } catch (RuntimeException e) {
            decimalCoordinate = 0.0f;
        }

        return decimalCoordinate;
    }

    /**
     * Copies the file into dir under the same name through channel transfer, then deletes the
     * source.
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;

        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
            // output channel stays null if the target cannot be opened
        }

        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);

            inputChannel.close();

            file.delete();

            inputChannel.close();

            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }

            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * Scales both axes by width / bitmapWidth so the aspect ratio is kept, then recycles the
     * source.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        float scaleWidth = ((float) width) / bitmapWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);

        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return result;
    }

    /**
     * Returns null for a null target. Lookup uses only the target class's own declared methods,
     * not inherited ones, and the method must have exactly the arguments' runtime classes as
     * parameter types.
     */
    public static Object invokeMethod(
            Object target,
            String name,
            Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }

        // Each argument must be non-null, because its class forms the signature. A method declared
        // with int or with a supertype parameter is therefore not found, and NoSuchMethodException
        // goes to the caller.
        Class[] params = new Class[args.length];

        for (int i = 0; i < params.length; i++) {
            params[i] = args[i].getClass();
        }

        try {
            Method method = target.getClass().getDeclaredMethod(name, params);

            if (method != null) {
                // setAccessible allows private methods to be called.
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        } catch (IllegalAccessException e) {
            // inaccessible method: fall through and return null
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown unchecked, wrapped in a
            // RuntimeException.
            Throwable targetException = e.getTargetException();

            throw new RuntimeException(targetException);
        }

        return null;
    }

    /**
     * Uses Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, unlike boxedDoubleEquals.
     */
    public static boolean boxedFloatEquals(Float a, Float b) {
        if (a == null) {
            return b == null;
        } else {
            return b != null && Float.compare(a.floatValue(), b.floatValue()) == 0;
        }
    }

    /**
     * Looks the method up on System.class, first among public methods including inherited ones,
     * then among those declared by the class itself. A miss in both throws a new
     * NoSuchMethodException.
     */
    private Method findMethodInHierarchy(String methodName, Class[] params)
            throws NoSuchMethodException {
        Class klass = System.class;

        try {
            return klass.getMethod(methodName, params);
        } catch (NoSuchMethodException e) {
            // only the declared methods of the class itself are searched
            try {
                return klass.getDeclaredMethod(methodName, params);
            } catch (NoSuchMethodException ex) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Uses the larger of the two scale ratios, so the result covers the target box on both sides
     * and may overflow one of them, then recycles the source.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, float desiredWidth, float desiredHeight) {
        if (bitmap == null) {
            return null;
        }

        float originalWidth = bitmap.getWidth();
        float originalHeight = bitmap.getHeight();
        Matrix m = new Matrix();
        float scaleWidth = desiredWidth / originalWidth;
        float scaleHeight = desiredHeight / originalHeight;
        float scalar = (scaleHeight > scaleWidth) ? scaleHeight : scaleWidth;

        m.postScale(scalar, scalar);

        Bitmap rv = Bitmap.createBitmap(bitmap, 0, 0,
                (int) originalWidth, (int) originalHeight, m, true);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return rv;
    }
}
