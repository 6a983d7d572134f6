/*
 * Static helpers with no fields and no shared state, so no call depends on another having run
 * first. They cover joining integers or SQL-style placeholders into text, moving a file, scaling,
 * sampling and JPEG-compressing bitmaps, a Base64 length and group calculation, copying a cursor
 * into memory, setting spans and checking connectivity. scaleBitmapToFill and compressBitmapToSize
 * recycle the bitmap they are given, so callers must treat that input as consumed and use only the
 * returned value.
 */
package com.ixdezo.hbywmapp.plugin.ui.util17;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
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
import java.util.List;

public class CommonUtils6 {
    /*
     * 数组拼接为字符串
     */
    public static String joinIntegers(List<Integer> intList) {
        // A null list gives null and an empty list gives the empty string, so callers can tell the
        // two cases apart.
        if (intList == null) {
            return null;
        }

        int size = intList.size();
        if (size == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // Commas go only between elements: [1, 2, 3] yields "1,2,3". A null element throws
        // NullPointerException when it is unboxed for Integer.toString.
        for (int i = 0; i < size; i++) {
            Integer element = intList.get(i);
            sb.append(Integer.toString(element));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * move file.
     */
    public static void moveFile(File source, File dest) throws IOException {
        // dest is treated as a directory, and the moved file keeps its own name inside it.
        File out = new File(dest, source.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        // A failure to open the output is swallowed here, leaving outputChannel null for the block
        // below.
        try {
            outputChannel = new FileOutputStream(out).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(source).getChannel();
            // One transferTo call copies from position 0 for the whole source size, and the source
            // is deleted only after it returns.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            source.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            // Any failure during the copy or delete lands here; the opened channels are closed and
            // the method returns without rethrowing.
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * 判断两个 [Double] 是否相同。
     */
    public static boolean equalDoubles(Double doubleX, Double doubleY) {
        // Unboxed values are compared with ==, so two NaN values are unequal, 0.0 and -0.0 are
        // equal, and two nulls count as equal.
        if (doubleX == null) {
            return doubleY == null;
        } else {
            return doubleY != null && doubleX.doubleValue() == doubleY.doubleValue();
        }
    }

    /**
     * 根据宽度和高度, 获取合适大小的 [Bitmap]。
     */
    public static Bitmap scaleBitmapToFill(Bitmap orignalBitmap, float targetWidth, float targetHeight) {
        if (orignalBitmap == null) {
            return null;
        }
        int originalWidth = orignalBitmap.getWidth();
        int originalHeight = orignalBitmap.getHeight();
        // 创建图片大小的矩阵
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float ratioWidth = targetWidth / originalWidth;
        float ratioHeight = targetHeight / originalHeight;
        // The larger ratio is kept and applied to both axes, so the aspect ratio holds and the
        // result covers both targets. A 200x100 source with target 100x100 gives ratios 0.5 and
        // 1.0, so 1.0 is used and the result stays 200x100.
        if (ratioHeight > ratioWidth) {
            ratioWidth = ratioHeight;
        }
        // 设置矩阵的缩放比例
        matrix.postScale(ratioWidth, ratioWidth);
        // 返回缩放后的图片
        Bitmap bitmap = Bitmap.createBitmap(
                orignalBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
        // 释放原始图片占用的内存，防止out of memory异常发生
        if (!orignalBitmap.isRecycled()) {
            // The source bitmap is recycled here, so callers must use only the returned bitmap
            // afterwards.
            orignalBitmap.recycle();
        }
        return bitmap;
    }

    /**
     * getMethod tries public methods of System first, including inherited ones, then
     * getDeclaredMethod tries methods declared on System itself. When neither finds the method,
     * NoSuchMethodException is thrown.
     */
    private Method findMethod(String name, Class[] parameters) throws NoSuchMethodException {
        Class klass = System.class;
        try {
            return System.class.getMethod(name, parameters);
        } catch (NoSuchMethodException e1) {
            while (true) {
                try {
                    return klass.getDeclaredMethod(name, parameters);
                } catch (NoSuchMethodException e2) {
                    klass = klass.getSuperclass();
                    if (klass == null) {
                        throw new NoSuchMethodException();
                    }
                    if (klass != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    /**
     * Decodes a Base64 string, skipping leading and trailing characters
     * outside the alphabet and line separators every 76 characters.
     */
    public static byte[] decodeBase64(String str) {
        int length = str.length();
        int bits = 0;
        int[] table = new int[0];
        // Empty input returns an empty array before any trimming or table lookup.
        if (length == 0) {
            return new byte[0];
        }
        int end = length - 1;
        int start;
        // start moves forward and end moves back past characters whose table entry is negative, so
        // only the span between them is measured.
        for (start = 0; start < end && table[str.charAt(start) & 0xff] < 0; start++) {}
        for (; end > 0 && table[str.charAt(end) & 0xff] < 0; end--) {}
        int padding;
        // One or two trailing '=' set padding, the number of bytes dropped from the final group.
        if (str.charAt(end) == '=') {
            if (str.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - start + 1;
        int separatorCount;
        if (length > 76) {
            // When character 76 is '\r', lines are taken as 76 characters plus CRLF, 78 in all.
            // For example, 156 characters give 156 / 78 = 2 lines, and shifting left by one counts
            // 4 separator characters.
            separatorCount = (str.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // Every 4 characters carry 24 bits, so the byte count is characters * 6 / 8 minus padding:
        // 8 characters with one '=' give (8 * 6 >> 3) - 1 = 5 bytes.
        int byteCount = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] bytes = new byte[byteCount];
        // fullCount rounds down to a multiple of 3, for example 5 becomes 3. The loop fills those
        // whole 3-byte groups, and the tail below writes the remaining 1 or 2 bytes.
        int fullCount = byteCount / 3 * 3;
        int outIndex = 0;
        int groupCount = 0;
        while (outIndex < fullCount) {
            start++;
            int second = start + 1;
            int third = second + 1;
            int fourth = third + 1;
            // Four 6-bit values form one 24-bit group, which is then split into three bytes from
            // high to low.
            int group = table[str.charAt(fourth)] << 18 | table[str.charAt(start)] << 12
                    | table[str.charAt(second)] << 6 | table[str.charAt(third)];
            int next = outIndex + 1;
            bytes[outIndex] = (byte) (group >> 16);
            int last = next + 1;
            bytes[next] = (byte) (group >> 8);
            outIndex = last + 1;
            bytes[last] = (byte) group;
            // With separators present, every 19 groups (76 characters) end a line, so the index
            // steps over the two separator characters.
            if (separatorCount > 0 && ++groupCount == 19) {
                fourth += 2;
                start = fourth;
                groupCount = 0;
            } else {
                start = fourth;
            }
        }
        if (outIndex < byteCount) {
            int charIndex = 0;
            for (; start <= end - padding; start++) {
                // The leftover characters fill bits from the top, at shifts 18, 12, 6, and bytes
                // are then read out from shift 16 downward.
                bits |= table[str.charAt(start)] << 18 - charIndex * 6;
                charIndex++;
            }
            int shift = 16;
            for (; outIndex < byteCount; outIndex++) {
                bytes[outIndex] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return bytes;
    }

    /**
     * Compresses the bitmap to a desired size.
     *
     * @param desiredSize unit: byte
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long desiredSize) {
        // A null bitmap returns null without compressing.
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            int options = 100;
            // Quality drops by 10 from 100 until the output fits or quality reaches 0, and the
            // last attempt is returned even if it is still too large. If quality 100 gives 50 000
            // bytes and quality 90 gives 30 000 bytes, a desiredSize of 40 000 returns the
            // quality-90 bytes.
            while (options > 0 && out.toByteArray().length > desiredSize) {
                // reset discards the previous attempt, so the stream holds only the latest
                // encoding.
                out.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, out);
            }
            // 释放 bitmap所占内存
            if (!bitmap.isRecycled()) {
                // The input bitmap is recycled, so callers must not draw or reuse it afterwards.
                bitmap.recycle();
            }
            return out.toByteArray();
        }
        return null;
    }

    /**
     * Checks for Internet Connectivity on the device.
     *
     * @return true if connected or no context is given, false otherwise.
     */
    public static boolean isNetworkAvailable(final Context context) {

        if (context == null) {
            // With no context there is nothing to query, so connectivity is assumed.
            return true;
        }

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            if (networkInfo != null) {
                for (NetworkInfo network : networkInfo) {
                    // Any single network that is both available and CONNECTED is enough to return
                    // true.
                    if (network.isAvailable() && network.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;

        } catch (Exception ex) {

            // Any exception while querying, such as a SecurityException from a missing
            // network-state permission, is reported as no connection.
            return false;
        }
    }

    /**
     * The array is changed in place and the same array is returned. Negative n shifts left by -n
     * and keeps the low 8 bits. Positive n is an arithmetic right shift on the signed byte, so
     * (byte) 0x80 >> 1 gives 0xC0.
     */
    private static byte[] shiftBytes(byte[] b, int n) {
        for (int i = 0; i < b.length; ++i) {
            if (n < 0) {
                b[i] = (byte) (b[i] << -n);
            } else {
                b[i] = (byte) (b[i] >> n);
            }
        }
        return b;
    }

    private static byte[] concatArrays(byte[] b1, byte[] b2) {
        // The result holds b1 then b2; neither argument may be null.
        byte[] bytes = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, bytes, 0, b1.length);
        System.arraycopy(b2, 0, bytes, b1.length, b2.length);
        return bytes;
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        // A count of 3 appends "?,?,?", and a count of zero or less appends nothing.
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static Bitmap loadScaledBitmap(String photoFilePath, int limitWidth) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass fills only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoFilePath, options);
        options.inJustDecodeBounds = false;

        final int outWidth = options.outWidth;
        final int outHeight = options.outHeight;

        // Images narrower than limitWidth make the method return null.
        if (outWidth < limitWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(photoFilePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int inSampleSize = 1;
        // Landscape images wider than 720 are divided by 720, and portrait images taller than 1280
        // by 1280, using integer division. A 2000x1000 image gives 2, and a 1000x3000 image gives
        // 2. Square images and images within the limits keep 1.
        if (outWidth > outHeight && outWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (outWidth < outHeight && outHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        // The value is held at 1 or more, where 1 means full resolution.
        if (inSampleSize <= 0)
            inSampleSize = 1;
        options.inSampleSize = inSampleSize;

        return BitmapFactory.decodeFile(photoFilePath, options);
    }

    public static SpannableString buildSpannableString(String s, int start, Context context) {
        SparseArray<Integer> spannableMap = new SparseArray<>();
        SpannableString spannableString = new SpannableString(s);
        // A start of -1 is treated as 0.
        if (start == -1) {
            start = 0;
        }
        // Spans are set only when at least 10 characters follow start. They split [start, start +
        // 10) into seven adjacent ranges of lengths 2, 1, 2, 1, 2, 1 and 1.
        if (spannableString.length() >= start + 10) {
            spannableString.setSpan(spannableMap.get(start), start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spannableMap.get(start), start + 2, start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spannableMap.get(start), start + 3, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spannableMap.get(start), start + 5, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spannableMap.get(start), start + 6, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spannableMap.get(start), start + 8, start + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(spannableMap.get(start), start + 9, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Rows are read from the cursor's current position to its end, so rows already passed are not
     * copied.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor result = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    // Each value keeps its storage class: integers become Long, floats become
                    // Double and blobs become byte[].
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            // An unrecognised column type throws, and the finally block still
                            // closes the source.
                            throw new IllegalStateException();
                    }
                }
                result.addRow(row);
            }
            return result;
        } finally {
            // The source cursor is closed on every path, so the caller keeps only the returned
            // copy.
            cursor.close();
        }
    }

    /**
     * Both buffers are repositioned to the given offsets first. OVERFLOW is returned when
     * bufferSize is nonzero and the input span is at least that large: inPos 0, inLimit 10 and
     * bufferSize 8 give OVERFLOW. A bufferSize of 0 always gives UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer in, int inPos, int inLimit, ByteBuffer out, int outPos, int bufferSize) {
        in.position(inPos);
        out.position(outPos);
        if (0 != bufferSize && inLimit - inPos >= bufferSize) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }
}
