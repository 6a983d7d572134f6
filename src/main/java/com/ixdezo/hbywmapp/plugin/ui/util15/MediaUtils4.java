/*
 * Groups standalone static helpers for media and data handling: JPEG compression toward a byte
 * budget, sampled bitmap decoding, averaging a bitmap's bottom row, copying a database cursor into
 * memory, and small array, string, Base64 and equality utilities. The methods share no state and
 * none calls another. compressToMaxBytes recycles the bitmap it is given and copyAndCloseCursor
 * closes the cursor it is given, so both take over their argument.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.List;

public class MediaUtils4 {
    /**
     * Starts at JPEG quality 100 and lowers it by 10, recompressing from scratch each time, until
     * the output fits maxBytes or quality reaches 0; the last attempt is returned even if it is
     * still too large. If quality 100 gives 900 KB, 90 gives 600 KB and 80 gives 450 KB with a 500
     * KB limit, the loop stops at 80. A null bitmap gives null, and otherwise the bitmap is
     * recycled before returning.
     */
    public static byte[] compressToMaxBytes(Bitmap bitmap, long maxBytes) {
        if (bitmap == null) {
            return null;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            while(options > 0 && baos.toByteArray().length > maxBytes) {
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return baos.toByteArray();
        }
    }

    /**
     * Returns the first index whose element's runtime class is exactly clazz, so an Integer does
     * not match Number.class and null elements never match. Null or empty args, or no match, gives
     * -1.
     */
    public static int indexOfClass(Object[] args, Class clazz) {
        if (args != null && args.length != 0) {
            int i = 0;

            for(int size = args.length; i < size; ++i) {
                if (args[i] != null && args[i].getClass().equals(clazz)) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Returns the index just after the last non-whitespace character in [start, end),
     * or start if that range holds only whitespace.
     */
    public static int indexAfterLastNonWhitespace(String s, int start, int end) {
        // Scans backward from end - 1, so "ab \t" over [0, 4) gives 2, while other Unicode spaces
        // count as content.
        for(int i = end - 1; i >= start; --i) {
            char c = s.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }

        return start;
    }

    /**
     * Averages the ARGB channels over the bottom row of the bitmap.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int lastX = width - 1;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;

        for(int x = 0; x < lastX; ++x) {
            int pixel = bitmap.getPixel(x, y);
            alpha += (~0xffffff & pixel) >> 24;
            red += (0xff0000 & pixel) >> 16;
            green += (0xff00 & pixel) >> 8;
            blue += pixel & 0xff;
        }

        return alpha / width << 24 | red / width << 16 | green / width << 8 | blue / width;
    }

    /**
     * Joins with commas and no spaces, so [1, 2, 3] gives "1,2,3"; null gives null and an empty
     * list gives an empty string, while a null element throws when it is unboxed.
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null) {
            return null;
        } else {
            int size = values.size();
            if (size == 0) {
                return "";
            } else {
                StringBuilder sb = new StringBuilder();

                for(int i = 0; i < size; ++i) {
                    sb.append(Integer.toString(values.get(i)));
                    if (i < size - 1) {
                        sb.append(",");
                    }
                }

                return sb.toString();
            }
        }
    }

    /**
     * Copies every row from the cursor's current position onward into an in-memory MatrixCursor,
     * so a fresh cursor is copied whole, reading each column by its reported type. Type codes 0 to
     * 4 are Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and BLOB, so integers come back as Long
     * and floats as Double. Any other code throws IllegalStateException, and the finally block
     * closes query whether or not copying succeeds.
     */
    public static Cursor copyAndCloseCursor(Cursor query) {
        MatrixCursor cursor;
        try {
            cursor = new MatrixCursor(query.getColumnNames(), query.getCount());

            while(query.moveToNext()) {
                Object[] row = new Object[query.getColumnCount()];

                for(int i = 0; i < query.getColumnCount(); ++i) {
                    int type = query.getType(i);
                    switch(type) {
                        case 0:
                            row[i] = null;
                            break;
                        case 1:
                            row[i] = query.getLong(i);
                            break;
                        case 2:
                            row[i] = query.getDouble(i);
                            break;
                        case 3:
                            row[i] = query.getString(i);
                            break;
                        case 4:
                            row[i] = query.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                cursor.addRow(row);
            }
        } finally {
            query.close();
        }

        return cursor;
    }

    /**
     * Uses the same sampling as GeneralUtils.decodeSampledBitmap: a bounds-only pass, null for
     * images narrower than minimalWidth, then width / 720 for wide landscape or height / 1280 for
     * tall portrait images, else 1. Integer division keeps 1080x2400 at 2400 / 1280 = 1.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int minimalWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < minimalWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return null;
        } else {
            int sampleSize;
            if (width > height && width > 720) {
                sampleSize = options.outWidth / 720;
            } else if (width < height && height > 1280) {
                sampleSize = options.outHeight / 1280;
            } else {
                sampleSize = 1;
            }

            if (sampleSize <= 0) {
                sampleSize = 1;
            }

            options.inSampleSize = sampleSize;
            return BitmapFactory.decodeFile(filePath, options);
        }
    }

    /**
     * True only for a non-empty string made up entirely of '.', such as "." or "..."; null or
     * empty gives false.
     */
    private static boolean isAllDots(char c, String s) {
        if (s != null && s.length() != 0) {
            int i = 0;

            for(int n = s.length(); i < n; ++i) {
                if (s.charAt(i) != '.') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns a new array holding all of a followed by all of b, so lengths 3 and 2 give 5; a null
     * array throws.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * Flags 1 and 2 are the only accepted modes, and any other value throws
     * IllegalArgumentException before the input is looked at. Null or empty input, and any
     * exception during conversion such as invalid Base64 in mode 2, give an empty string.
     */
    public static String transformBase64(String s, String charsetName, int flag) {
        if (flag != 2 && flag != 1) {
            throw new IllegalArgumentException("wrong mode.");
        } else {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            if (s != null && s.length() != 0) {
                try {
                    byte[] data = flag == 1 ? s.getBytes() : (flag == 2 ? decoder.decode(s.getBytes()) : null);
                    if (data != null && data.length != 0) {
                        return flag == 1 ? encoder.encodeToString((byte[])null) : (flag == 2 ? new String((byte[])null) : null);
                    } else {
                        return "";
                    }
                } catch (Throwable e) {
                    return "";
                }
            } else {
                return "";
            }
        }
    }

    /**
     * Two nulls are equal; otherwise == on the primitives decides, so NaN is never equal to itself
     * and 0.0 equals -0.0.
     */
    public static boolean equalDoubles(Double a, Double b) {
        if (a == null) {
            return b == null;
        } else {
            return b != null && a.doubleValue() == b.doubleValue();
        }
    }

    /**
     * Two nulls are equal; otherwise a non-null a decides through its own equals, which receives b
     * even when b is null.
     */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    // Only acquires and releases the monitor of Double.class; the arguments are not otherwise used.
    private static void lockDoubleClass(int[] values, Object[] objects, int count) {
        // Arrays of any length other than 8 or 4 skip the lock entirely, and a null values array
        // throws before any lock is taken.
        if (values.length == 8) {
            synchronized(Double.class) {
            }
        } else if (values.length == 4) {
            synchronized(Double.class) {
            }
        }
    }
}
