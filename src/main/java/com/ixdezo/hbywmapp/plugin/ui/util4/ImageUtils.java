/*
 * Static helpers for bitmaps, colors, charset decoding results, reflection types, cursors and
 * string or map conversion. Each method works on its own arguments, and the only shared state is
 * the read-only hex digit table. The scaling methods recycle the bitmap passed in, so callers must
 * keep only the returned bitmap. decodeSampledBitmap reads the file's size before decoding any
 * pixels, then picks a sample size from that size.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class description:photo mannager
 */

public class ImageUtils {
    /**
     * Uppercase hex digits, indexed by a 4-bit value from 0 to 15.
     */
    private final static char[] mChars = "0123456789ABCDEF".toCharArray();

    /**
     * Writes two characters per byte, high nibble first, so {0x3F, 0xA0} becomes "3FA0"; masking
     * with 0xFF keeps bytes at or above 0x80 from giving a negative index.
     */
    private static String toHexString(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; ++i) {
            int b = bytes[i] & 0xFF;
            int j = i * 2;
            chars[j] = mChars[b >>> 4];
            chars[j + 1] = mChars[b & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Uses one ratio, dstWidth / srcWidth, on both axes so the aspect ratio is kept: 400x300 to
     * width 200 gives 0.5 and so 200x150; the source is recycled afterwards and must not be drawn
     * again.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public static Bitmap scaleBitmapToWidth(Bitmap srcBitmap, int dstWidth) {
        if (srcBitmap == null) {
            return null;
        }
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();

        float scaleRatio = (float) dstWidth / srcWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);

        Bitmap mutableBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcWidth, srcHeight, matrix, true);

        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }

        return mutableBitmap;
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when targetLimit is nonzero
     * and the source bytes left reach it: sourcePos 2, sourceLimit 10 and targetLimit 8 give 8 >=
     * 8, so OVERFLOW; a targetLimit of 0 always gives UNDERFLOW.
     */
    public static CoderResult encodeResult(ByteBuffer source, int sourcePos, int sourceLimit, ByteBuffer target, int targetPos, int targetLimit) {
        ((Buffer) source).position(sourcePos);
        ((Buffer) target).position(targetPos);
        final int remaining = sourceLimit - sourcePos;
        if (targetLimit != 0 && (remaining >= targetLimit)) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Reads the array as key, value, key, value, so {"a", 1, "b", 2} gives a=1 and b=2, and a
     * repeated key keeps its last value; an empty or odd-length array gives an immutable empty
     * map.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] keyValues) {
        int pairCount = keyValues.length;
        if (pairCount == 0) {
            return Collections.emptyMap();
        }
        if ((pairCount % 2) != 0) {
            return Collections.emptyMap();
        }
        // pairCount counts array elements, not pairs, so 4 elements give 4*2/3+1 = 3.
        int capacity = pairCount * 2 / 3 + 1;// avoid rehashing
        Map<Object, Object> map = new HashMap<Object, Object>(capacity);
        Object key = null;
        for (int i = 0; i < pairCount; i++) {
            try {
                if (i % 2 == 0) {
                    key = keyValues[i];
                } else {
                    map.put(key, keyValues[i]);
                }
            } catch (Throwable ex) {
            }
        }
        return map;
    }

    /**
     * Reads up to size-1 more bytes from the current position and stops at the first one that
     * isn't a continuation byte (top bits 10). For size 3 with a next byte of 0x41, the result is
     * malformed length 1, and the byte that was read stays consumed.
     */
    public static CoderResult malformedResult(ByteBuffer source, int size) {
        for (int i = 1; i < size; i++) {
            byte next = source.get();
            if ((next & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(size);
    }

    /**
     * Takes the larger of the two ratios, so the result covers both target sizes: 400x300 into
     * 200x200 compares 0.5 with 0.667 and scales to about 267x200; the source is recycled.
     */
    public static Bitmap scaleBitmapToFit(Bitmap srcBitmap, float dstWidth, float dstHeight) {
        if (srcBitmap == null) {
            return null;
        }

        float srcWidth = srcBitmap.getWidth();
        float srcHeight = srcBitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleRatioW = dstWidth / srcWidth;
        float scaleRatioH = dstHeight / srcHeight;
        float scaleRatio = scaleRatioW > scaleRatioH ? scaleRatioW : scaleRatioH;

        matrix.postScale(scaleRatio, scaleRatio);

        Bitmap mutableBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, (int) srcWidth, (int) srcHeight, matrix, true);

        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }

        return mutableBitmap;
    }

    /**
     * Returns true only for a non-empty string made up entirely of '.' characters; null or empty
     * gives false.
     */
    private static boolean isAllDots(char ipChar, String ipString) {
        boolean allDotsFlag = false;

        if (ipString == null || ipString.length() == 0) {
            return allDotsFlag;
        }

        int len = ipString.length();
        allDotsFlag = true;
        for (int i = 0; i < len; i++) {
            if (ipString.charAt(i) != '.') {
                allDotsFlag = false;
                break;
            }
        }

        return allDotsFlag;
    }

    /**
     * Maps each primitive class, void included, to its boxed class; non-primitive classes come
     * back as they are, and null gives null.
     */
    public static Class<?> toWrapperClass(Class type) {
        if (type == null) {
            return null;
        }

        if (type.isPrimitive()) {
            if (boolean.class == type) {
                type = Boolean.class;
            } else if (int.class == type) {
                type = Integer.class;
            } else if (long.class == type) {
                type = Long.class;
            } else if (short.class == type) {
                type = Short.class;
            } else if (byte.class == type) {
                type = Byte.class;
            } else if (double.class == type) {
                type = Double.class;
            } else if (float.class == type) {
                type = Float.class;
            } else if (char.class == type) {
                type = Character.class;
            } else if (void.class == type) {
                type = Void.class;
            }
        }

        return type;
    }

    /**
     * Sums channels over the bottom row for x from 0 to width-2, then divides by the full width;
     * for width 4 it reads pixels 0, 1 and 2 and divides by 4.
     */
    public final static int averageColor(Bitmap image) {
        int j = image.getHeight() - 1;
        int width = image.getWidth();
        int i = width - 1;
        int count = 0;
        int alpha = 0;
        int red = 0;
        int green = 0;
        int blue = 0;
        while (count < i) {
            int pixel = image.getPixel(count, j);
            alpha += (pixel & 0xFF000000) >> 24;
            red += (pixel & 0x00FF0000) >> 16;
            green += (pixel & 0x0000FF00) >> 8;
            blue += (pixel & 0x000000FF);
            count++;
        }
        return (alpha / width << 24) |
                (red / width << 16) |
                (green / width << 8) |
                (blue / width);
    }

    /**
     * Copies each row from the cursor's current position onward into a MatrixCursor, keeping each
     * cell's type as Long, Double, String, byte[] or null.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor matrixCursor = null;

        try {
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            while (cursor.moveToNext()) {
                Object[] objs = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);

                    if (type == Cursor.FIELD_TYPE_NULL) {
                        objs[i] = null;
                    } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                        objs[i] = cursor.getLong(i);
                    } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        objs[i] = cursor.getDouble(i);
                    } else if (type == Cursor.FIELD_TYPE_STRING) {
                        objs[i] = cursor.getString(i);
                    } else if (type == Cursor.FIELD_TYPE_BLOB) {
                        objs[i] = cursor.getBlob(i);
                    } else {
                        // Only the five Cursor field types are handled, so any other type value
                        // stops the copy here.
                        throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(objs);
            }
        } finally {
            // The source cursor is closed even when the copy throws, so the caller gives up
            // ownership of it.
            cursor.close();
        }

        return matrixCursor;
    }

    /**
     * Splits on ';' and reads each piece as name={value}, so "a={1};b={2}" gives a=1 and b=2.
     */
    private static Map<String, String> parseMap(String buf) {
        String[] nameValues = buf.split(";");
        Map<String, String> result = new HashMap<>();

        for (String nameValue : nameValues) {
            try {
                int offset = nameValue.indexOf("={");
                String prefix = nameValue.substring(0, offset);
                String value = nameValue.substring(nameValue.indexOf(prefix + "={") + (prefix + "={").length(), nameValue.lastIndexOf("}"));
                result.put(prefix, value);
            } catch (Exception e) {

            }
        }

        return result;
    }

    /**
     * Scales each RGB channel by 1 - alphaPercent/255 and rounds it, then sets alpha to opaque
     * (-16777216 is 0xFF000000). For alphaPercent 51 the factor is 0.8, so red 200 becomes 160; 0
     * leaves the color as it is.
     */
    private static int applyAlpha(int color, int alphaPercent) {
        float alphaVal = 1.0F - alphaPercent / 255.0F;
        double red = Color.red(color) * alphaVal;
        double green = Color.green(color) * alphaVal;
        double blue = Color.blue(color) * alphaVal;
        int alpha = -16777216;
        return (int) (blue + 0.5D) | (int) (red + 0.5D) << 16 | alpha | (int) (green + 0.5D) << 8;
    }

    /**
     * Joins with bare commas, so [1, 2, 3] gives "1,2,3"; null gives null and an empty list gives
     * "".
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }

        final int size = list.size();
        if (size == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (int idx = 0; idx < size; idx++) {
            builder.append(Integer.toString(list.get(idx)));
            if (idx < size - 1) {
                builder.append(",");
            }
        }

        return builder.toString();
    }

    /**
     * The first decode with inJustDecodeBounds fills outWidth and outHeight without pixels.
     * Landscape images wider than 720 are sampled by width / 720 and portrait images taller than
     * 1280 by height / 1280, so 2160x1440 gives 3. Square or smaller images keep 1.
     */
    public static Bitmap decodeSampledBitmap(String picturePath, int maxWidth) {
        Bitmap sampledBitmap;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        //先获取图片，并不加载进内存
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);

        options.inJustDecodeBounds = false;
        //采样率
        int inSampleSize = 1;
        int oHeight = options.outHeight;
        int oWidth = options.outWidth;
        if (oWidth >= maxWidth) {
            if (oWidth > oHeight&& oWidth>720) {
                //以宽度作为标准
                inSampleSize = options.outWidth / 720;
            } else if (oWidth < oHeight&& oHeight>1280) {
                //以高度作为标准
                inSampleSize = options.outHeight / 1280;
            }
        } else {
            /* 宽度小于maxWidth */
            Bitmap bmp = BitmapFactory.decodeFile(picturePath);
            if (null != bmp && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }

        // Keeps the sample size at 1 or more before the second decode, which loads the pixels.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        sampledBitmap = BitmapFactory.decodeFile(picturePath, options);
        return sampledBitmap;
    }
}
