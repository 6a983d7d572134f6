/*
 * Collects independent helpers for bitmap decoding, scaling and JPEG compression, charset-coder
 * results over ByteBuffers, MD5 hex digests, copying a Cursor into memory, boxing primitive
 * classes, and small string and file routines. The class has no fields, so the methods share no
 * state and can be called in any order. scaleBitmap and compressBitmapToBytes recycle the bitmap
 * they are given, and copyCursor closes the cursor it is given, so callers must not use those
 * inputs afterwards. parseRatioOrDefault is the only instance method.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class FileBitmapUtils {
    /**
     * Runs two decodes: the first, with inJustDecodeBounds, fills outWidth and outHeight without
     * allocating pixels, and the second decodes at the chosen inSampleSize.
     */
    public static Bitmap decodeScaledBitmap(String filePath, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        // Images narrower than size are rejected with null instead of being decoded at a reduced
        // size.
        if (width < size) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int scale = 1;
        // Integer division picks the sample size, e.g. a 3000x2000 landscape gives 3000/720 = 4
        // and decodes to about 750x500, while a 1080x1920 portrait gives 1920/1280 = 1; square
        // images match neither branch and keep 1.
        if (width > height && width > 720) {
            scale = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = options.outHeight / 1280;
        }
        // Keeps inSampleSize at least 1, the smallest value that still means full size.
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Reads bytes from the buffer's current position, advancing it, and tests each against the
     * UTF-8 continuation pattern 10xxxxxx (mask 192, value 128). For example, with inPosition 3, a
     * continuation byte and then 0x41 give malformedForLength(2); if every byte tested matches,
     * the length is inPosition.
     */
    public static CoderResult malformedResult(ByteBuffer in, int inPosition) {
        for (int i = 1; i < inPosition; i++) {
            if ((in.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(inPosition);
    }

    /**
     * Uses the larger of the two ratios for both axes, so the aspect ratio is kept and the result
     * covers both target sizes. For example, 200x100 scaled toward 100x100 gives ratios 0.5 and
     * 1.0, so 1.0 is used and the result stays 200x100.
     */
    public static Bitmap scaleBitmap(Bitmap src, float newWidth, float newHeight) {
        if (src == null) {
            return null;
        }
        float oldWidth = src.getWidth();
        float oldHeight = src.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = newWidth / oldWidth;
        float scaleHeight = newHeight / oldHeight;
        if (scaleHeight > scaleWidth) {
            scaleWidth = scaleHeight;
        }
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap dest = Bitmap.createBitmap(src, 0, 0, (int) oldWidth, (int) oldHeight, matrix, true);
        if (!src.isRecycled()) {
            src.recycle();
        }
        return dest;
    }

    /**
     * Returns a new array holding the first array's bytes followed by the second's.
     */
    private static byte[] concatBytes(byte[] multiMagics1, byte[] magicPlatform) {
        byte[] multiMagics2 = new byte[multiMagics1.length + magicPlatform.length];
        System.arraycopy(multiMagics1, 0, multiMagics2, 0, multiMagics1.length);
        System.arraycopy(magicPlatform, 0, multiMagics2, multiMagics1.length, magicPlatform.length);
        return multiMagics2;
    }

    /**
     * Hashes the platform-default-charset bytes of str and renders the 16-byte digest as 32
     * lowercase hex characters.
     */
    public static final String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(str.getBytes());
        byte[] digestBytes = messageDigest.digest();
        StringBuilder hexBuilder = new StringBuilder();
        for (byte digestByte : digestBytes) {
            // Masking with 255 turns the signed byte into 0..255 so toHexString does not
            // sign-extend, and the loop pads single digits, e.g. 0x0A becomes "0a".
            String hex = Integer.toHexString(digestByte & 255);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            hexBuilder.append(hex);
        }
        return hexBuilder.toString();
    }

    /**
     * Sets both positions through Buffer so the call binds to Buffer.position rather than the
     * covariant ByteBuffer override, then returns UNDERFLOW when end is 0 or the room limit -
     * position is below end. For example, position 10, limit 12 and end 5 give room 2, so
     * UNDERFLOW is returned.
     */
    public static CoderResult computeCoderResult(ByteBuffer out, int position, int limit, ByteBuffer inputCharBuffer, int start, int end) {
        ((Buffer) out).position(position);
        ((Buffer) inputCharBuffer).position(start);
        if (end == 0 || limit - position < end) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    /**
     * Compresses at quality 100 and then steps down by 10 until the bytes fit maxByteSize or
     * quality reaches 0, so at most 11 passes run and the result can still exceed the limit.
     */
    public static byte[] compressBitmapToBytes(Bitmap src, long maxByteSize) {
        if (src == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        int preQuality = 100;
        while (preQuality > 0 && stream.toByteArray().length > maxByteSize) {
            // The stream is cleared before each retry so it holds only the latest attempt's bytes.
            stream.reset();
            preQuality -= 10;
            src.compress(Bitmap.CompressFormat.JPEG, preQuality, stream);
        }
        if (!src.isRecycled()) {
            src.recycle();
        }
        return stream.toByteArray();
    }

    /**
     * Copies the rows after the cursor's current position into an in-memory MatrixCursor sized by
     * getCount(). The finally block closes the source even when a copy step throws, and the
     * exception still propagates.
     */
    public static Cursor copyCursor(Cursor c) {
        int columnCount;
        MatrixCursor copy = null;
        try {
            copy = new MatrixCursor(c.getColumnNames(), c.getCount());
            while (c.moveToNext()) {
                Object[] values = new Object[c.getColumnCount()];
                for (columnCount = 0; columnCount < c.getColumnCount(); columnCount++) {
                    int type = c.getType(columnCount);
                    // Type codes 0 to 4 match Cursor.FIELD_TYPE_NULL, INTEGER, FLOAT, STRING and
                    // BLOB, and any other code throws IllegalStateException.
                    if (type == 0) {
                        values[columnCount] = null;
                    } else if (type == 1) {
                        values[columnCount] = Long.valueOf(c.getLong(columnCount));
                    } else if (type == 2) {
                        values[columnCount] = Double.valueOf(c.getDouble(columnCount));
                    } else if (type == 3) {
                        values[columnCount] = c.getString(columnCount);
                    } else if (type != 4) {
                        throw new IllegalStateException();
                    } else {
                        values[columnCount] = c.getBlob(columnCount);
                    }
                }
                copy.addRow(values);
            }
            return copy;
        } finally {
            c.close();
        }
    }

    /**
     * Returns null for null input, returns non-primitive classes unchanged, and maps each
     * primitive class, including void, to its boxed class.
     */
    public static Class<?> getWrapperClass(Class<?> primitiveType) {
        if (primitiveType == null) {
            return null;
        }
        if (primitiveType.isPrimitive()) {
            if (Boolean.TYPE == primitiveType) {
                primitiveType = Boolean.class;
            } else if (Integer.TYPE == primitiveType) {
                primitiveType = Integer.class;
            } else if (Long.TYPE == primitiveType) {
                primitiveType = Long.class;
            } else if (Short.TYPE == primitiveType) {
                primitiveType = Short.class;
            } else if (Byte.TYPE == primitiveType) {
                primitiveType = Byte.class;
            } else if (Double.TYPE == primitiveType) {
                primitiveType = Double.class;
            } else if (Float.TYPE == primitiveType) {
                primitiveType = Float.class;
            } else if (Character.TYPE == primitiveType) {
                primitiveType = Character.class;
            } else if (Void.TYPE == primitiveType) {
                primitiveType = Void.class;
            }
        }
        return primitiveType;
    }

    public static boolean isBalancedBrackets(String content) {
        int nested = 0;
        // Empty input returns false before any character is examined.
        if (content.length() == 0) {
            return false;
        }
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            // The first character must be '(', otherwise the result is false at once.
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && nested - 1 == 0 && i != content.length() - 1) {
                return false;
            }
            nested++;
        }
        if (nested == 0) {
            return true;
        }
        return false;
    }

    /**
     * Parses this object's toString() text rather than str, as numerator/denominator, e.g. "3/4"
     * gives 0.75. A missing slash, a zero denominator or unparsable text returns a, and "1/2/3"
     * fails on "2/3" and also returns a.
     */
    public double parseRatioOrDefault(String str, double a) {
        String str2 = toString();
        if (str2 == null) {
            return a;
        }
        try {
            int pos = str2.indexOf("/");
            if (pos == -1) {
                return a;
            }
            // The denominator is parsed and checked for zero before the numerator, so a division
            // by zero never happens.
            double c = Double.parseDouble(str2.substring(pos + 1));
            if (c == 0.0d) {
                return a;
            }
            double b = Double.parseDouble(str2.substring(0, pos));
            return b / c;
        } catch (NumberFormatException e) {
            return a;
        }
    }

    /**
     * Writes a comma-separated run of question marks, e.g. 3 gives "?,?,?"; zero or a negative
     * count writes nothing.
     */
    public static void appendPlaceholders(StringBuilder buffer, int numberOfPlaceholders) {
        for (int i = 0; i < numberOfPlaceholders; i++) {
            buffer.append("?");
            if (i < numberOfPlaceholders - 1) {
                buffer.append(",");
            }
        }
    }

    /**
     * Copies source into destinationFolder under the same name through FileChannel.transferTo,
     * then deletes the source.
     */
    public static void moveFile(File source, File destinationFolder) throws IOException {
        File outFile = new File(destinationFolder, source.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(outFile).getChannel();
        } catch (Throwable th2) {
        }
        try {
            inputChannel = new FileInputStream(source).getChannel();
            inputChannel.transferTo(0L, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo has returned without throwing.
            source.delete();
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable th3) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * Two nulls are equal and null never equals non-null; otherwise the result comes from
     * o1.equals(o2).
     */
    public static boolean nullSafeEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    /**
     * Returns null for a null list and "" for an empty one; otherwise it joins the values with
     * commas and no spaces, e.g. [1, 2, 3] gives "1,2,3".
     */
    public static String joinIntegers(List<Integer> values) {
        if (values == null) {
            return null;
        }
        int length = values.size();
        if (length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(Integer.toString(values.get(i).intValue()));
            if (i < length - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Shifts every byte in place and returns the same array: a negative shift moves left and a
     * positive one shifts right with the sign kept. For example, shift -1 turns 0x41 into
     * (byte)130 = -126, and shift 1 turns -4 into -2.
     */
    private static byte[] shiftBytes(byte[] data, int shift) {
        for (int i = 0; i < data.length; i++) {
            if (shift < 0) {
                data[i] = (byte) (data[i] << (-shift));
            } else {
                data[i] = (byte) (data[i] >> shift);
            }
        }
        return data;
    }

    /**
     * Scans backward from end - 1 down to offset, skipping tab, newline, form feed, carriage
     * return and space, and returns the index just after the last other character. For example,
     * "ab  " with offset 0 and end 4 returns 2, and a range of only whitespace, or end at or below
     * offset, returns offset.
     */
    public static int findTrimmedEnd(String str, int offset, int end) {
        for (int i = end - 1; i >= offset; i--) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i + 1;
            }
        }
        return offset;
    }
}
