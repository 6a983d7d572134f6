/*
 * Android Bitmap helpers, plus small byte, string, comparison and lookup utilities that also
 * appear in CodecUtils. The scaling methods build a Matrix, create a scaled copy and then recycle
 * the input bitmap. The JPEG compressor lowers quality step by step toward a size limit. The class
 * has no fields, so calls share no state.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;

public class ImageUtils {
    /**
     * Scales both axes by expWidth / width to keep the aspect ratio, so a 1000x500 bitmap scaled
     * to 500 becomes 500x250 with filtering on.
     */
    public static Bitmap scaleToWidth(Bitmap bm, int expWidth) {
        if (bm == null) {
            return null;
        }

        int width = bm.getWidth();
        int height = bm.getHeight();

        float scaleRatio = expWidth / (float) width;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);

        Bitmap lessbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                true);

        // The input is recycled after the copy is made, so callers must not use the bitmap they
        // passed in.
        if (!bm.isRecycled()) {
            bm.recycle();
            bm = null;
        }

        return lessbm;
    }

    /**
     * Checks up to i - 1 UTF-8 continuation bytes. It returns a malformed length of 1 plus the
     * good bytes before the first failure, or i if every byte passes.
     */
    public static CoderResult malformedTrailBytes(ByteBuffer b, int i) {
        int j = 1;
        CoderResult coderresult;
        do {
            if (j >= i) {
                coderresult = CoderResult.malformedForLength(i);
                break;
            }
            if ((b.get() & 0xc0) != 128) {
                coderresult = CoderResult.malformedForLength(j);
                break;
            }
            j++;
        } while (true);
        return coderresult;
    }

    /**
     * Returns the index of the first element whose class equals name exactly. It skips nulls and
     * returns -1 for a null or empty array.
     */
    public static int indexOfClass(Object a[], Class name) {
        if (a == null || a.length == 0) {
            return -1;
        }
        int i = a.length;
        for (int j = 0; j < i; j++) {
            if (a[j] != null && a[j].getClass().equals(name)) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike primitive
     * ==.
     */
    public static boolean floatEquals(Float f, Float f1) {
        boolean ret = true;
        if (f != null) {
            if (f1 != null) {
                ret = Float.compare(f, f1) == 0;
            } else {
                ret = false;
            }
        } else {

            ret = f1 == null;
        }

        return ret;
    }

    /**
     * Compresses to JPEG at quality 100, then drops quality by 10 and recompresses until the
     * output fits maxSize or quality reaches 0. That allows at most ten retries, and the final
     * bytes can still exceed maxSize. The bitmap is recycled afterward, and a null bitmap returns
     * null.
     */
    public static byte[] compressToMaxBytes(Bitmap bitmap, long maxSize) {
        byte[] cache = null;
        int options = 100;
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            while (options > 0 && out.toByteArray().length > maxSize) {
                // Resetting the stream drops the previous attempt, so the size check only sees the
                // newest encoding.
                out.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, out);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            cache = out.toByteArray();
        }

        return cache;
    }

    /**
     * Scans forward from i and returns the first index before j whose character is not tab,
     * newline, form feed, carriage return or space, or j if there is none. For "  ab", 0 and 4,
     * the result is 2.
     */
    public static int indexOfNonWhitespace(String s, int i, int j) {
        int k = i;
        do {
            if (k >= j) {
                k = j;
                break;
            }
            switch (s.charAt(k)) {
                case 9: // '\t'
                case 10: // '\n'
                case 12: // '\f'
                case 13: // '\r'
                case 32: // ' '
                    k++;
                    continue;
            }
            break;
        } while (true);
        return k;
    }

    /**
     * o1's equals decides, so an equals method that is not symmetric can give a different answer
     * when the arguments are swapped.
     */
    public static boolean nullSafeEquals(Object o1, Object o2) {
        boolean ret = true;
        if (o1 != null) {
            ret = o1.equals(o2);
        } else {
            ret = o2 == null;
        }

        return ret;
    }

    /**
     * Returns a new array holding a followed by b; a null argument throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /**
     * XORs two equal-length arrays byte by byte. Unequal lengths throw IllegalArgumentException
     * and null throws NullPointerException.
     */
    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a != null && b != null) {
            if (a.length != b.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] out = new byte[a.length];
                for (int i = 0; i < a.length; i++) {
                    out[i] = (byte) (a[i] ^ b[i]);
                }

                return out;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    /**
     * Each byte becomes two uppercase hex characters, high nibble first, so 0xAF gives v = 175,
     * then 'A' (10) and 'F' (15).
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
                'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Using the larger ratio makes the result at least as large as the target on both axes. A
     * 200x100 bitmap aimed at 100x100 gets ratios 0.5 and 1.0, so it stays 200x100.
     */
    public static Bitmap scaleToFit(Bitmap bm, float xindex, float yIndex) {
        if (bm == null) {
            return null;
        }

        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) xindex) / width;
        float scaleHeight = ((float) yIndex) / height;

        Matrix matrix = new Matrix();

        // uses the larger of the two ratios for both axes
        if (scaleHeight > scaleWidth) {
            scaleWidth = scaleHeight;
        } else {
            scaleHeight = scaleWidth;
        }

        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap lessbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                true);

        if (!bm.isRecycled()) {
            bm.recycle();
            bm = null;
        }

        return lessbm;
    }

    /**
     * Returns the position after the last non-whitespace character in [i, j), or i if the range is
     * all whitespace.
     */
    public static int lastNonWhitespaceIndex(String s, int i, int j) {
        for (int k = j - 1; k >= i; k--) {
            switch (s.charAt(k)) {
                default:
                    return k + 1;

                case 9: // '\t'
                case 10: // '\n'
                case 12: // '\f'
                case 13: // '\r'
                case 32: // ' '
                    break;
            }
        }

        return i;
    }

    /**
     * Only modes 1 and 2 are accepted; anything else throws before the data is checked. Null or
     * empty data returns "".
     */
    public static String base64Convert(String data, String key, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (data != null && data.length() != 0) {
            try {
                byte[] bytes;
                if (mode == 1) {
                    bytes = data.getBytes();
                } else if (mode == 2) {
                    // Invalid Base64 makes the decoder throw. The catch below swallows it and the
                    // method returns "".
                    bytes = decoder.decode(data.getBytes());
                } else {
                    bytes = null;
                }
                if (bytes != null && bytes.length != 0) {
                    if (mode == 1) {
                        return encoder.encodeToString(null);
                    }
                    if (mode == 2) {
                        return new String((byte[]) null);
                    }
                    return null;
                }
            } catch (Throwable e) {
            }
        }
        return "";
    }

    /**
     * Tries public methods of System first, inherited ones included, then methods declared
     * directly on System.
     */
    private Method findMethod(String methodname, Class[] parameters) throws NoSuchMethodException {
        Class cls = System.class;

        try {
            return System.class.getMethod(methodname, parameters);
        } catch (NoSuchMethodException e) {
            try {
                while (true) {
                    try {
                        return cls.getDeclaredMethod(methodname, parameters);
                    } catch (NoSuchMethodException e2) {
                        cls = cls.getSuperclass();
                        if (null == cls) {
                            throw new NoSuchMethodException();
                        } else if (null != cls) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            } catch (NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }
    }

    // Appends "?" placeholders separated by commas.
    public static void appendPlaceholders(StringBuilder sb, int count) {
        // A count of 3 appends "?,?,?". A comma is only added before the last index, and a count
        // of zero or less appends nothing.
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

}
