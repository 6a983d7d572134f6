/*
 * Static helpers that share no state and never call one another, covering JPEG recompression to a
 * size limit, file moving, byte-array operations, bitmap decoding, null-aware number equality,
 * string building, whitespace scanning, copying a Cursor into memory, and parsing fractional
 * degree/minute/second text. Some of them use up what they are given: compressBitmapToSize
 * recycles its bitmap, copyCursor closes its cursor, checkUtf8Sequence advances its buffer and
 * shiftBytes changes its array in place. Callers must not reuse those arguments as if they were
 * unchanged.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.util.List;

public class MediaUtils2 {

    /**
     * Encodes at JPEG quality 100, then re-encodes at 90, 80 and so on down to 0 while the output
     * exceeds paramLong bytes. The result can still exceed the limit if quality 0 is too large.
     * The bitmap is recycled afterwards, and a null bitmap returns null.
     */
    public static byte[] compressBitmapToSize(Bitmap paramBitmap, long paramLong) {
        Object localObject = null;

        if (paramBitmap != null) {
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            int quality = 100;
            paramBitmap.compress(Bitmap.CompressFormat.JPEG, quality, localByteArrayOutputStream);
            //大小超过paramLong时逐步降低图片的质量
            while ((quality > 0) && (localByteArrayOutputStream.toByteArray().length > paramLong)) {
                // reset empties the stream so that each pass measures only the newest encoding.
                localByteArrayOutputStream.reset();
                quality -= 10;
                paramBitmap.compress(Bitmap.CompressFormat.JPEG, quality, localByteArrayOutputStream);
            }

            if (!paramBitmap.isRecycled()) {
                paramBitmap.recycle();
            }

            localObject = localByteArrayOutputStream.toByteArray();
        }

        return (byte[]) localObject;
    }

    public static boolean isValidParenthesized(String str) {
        int count = 0;
        // 空为非法
        if (str.length()==0){
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            // The first character must be '('; any other first character returns false at once. A
            // null str throws NullPointerException.
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch == '(') {
            }else if (ch == ')' && count - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            count++;
        }

        return count == 0;

    }

    /**
     * Copies oldFile into targetFileDirectory under the same name with FileChannel.transferTo,
     * then deletes oldFile. An existing file of that name is overwritten, because FileOutputStream
     * truncates. If the output cannot be opened, that failure is swallowed and out stays null.
     * Exceptions in the copy block are caught and not rethrown.
     */
    public static void moveFile(File oldFile, File targetFileDirectory) throws IOException {
        File newFile = new File(targetFileDirectory, oldFile.getName());
        FileChannel out = null;
        FileChannel in = null;
        try {
            out = new FileOutputStream(newFile).getChannel();
        } catch (Throwable ex) {
        }


        try {
            in = new FileInputStream(oldFile).getChannel();
            // 从位置0开始把oldFile的in.size()字节传输到out中
            in.transferTo(0, in.size(), out);
            in.close();
            oldFile.delete();
            in.close();
            if (out != null) {
                out.close();
            }
        } catch (Throwable ex) {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * Reads paramInt - 1 bytes and returns malformedForLength(i) at the first byte whose top two
     * bits are not 10. Because i starts at 1, the length counts one byte before the buffer
     * position. If every byte passes, the result is still malformed, with length paramInt.
     */
    public static CoderResult checkUtf8Sequence(ByteBuffer paramByteBuffer, int paramInt) {
        for (int i = 1; i < paramInt; i++) {
            if ((paramByteBuffer.get() & 0xC0) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(paramInt);
    }

    /**
     * Returns a new array holding b1 followed by b2, so {1,2} and {3} give {1,2,3}. Neither input
     * is changed, and a null input throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] b = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, b, 0, b1.length);
        System.arraycopy(b2, 0, b, b1.length, b2.length);
        return b;
    }

    public static Bitmap decodeBitmapFromIntent(Intent paramIntent, int paramInt) {

        // An Intent with no data URI returns null.
        if (paramIntent.getData() == null) {
            return null;
        }

        String realFilePath = "";
        if (TextUtils.isEmpty(realFilePath)) {
            return null;
        }

        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(realFilePath, localOptions);
        localOptions.inJustDecodeBounds = false;
        int i = localOptions.outWidth;
        int j = localOptions.outHeight;

        if (i < paramInt) {
            Bitmap localBitmap = BitmapFactory.decodeFile(realFilePath);
            if ((localBitmap != null) && (!localBitmap.isRecycled())) {
                localBitmap.recycle();
            }
            return null;
        }

        int scaleWidth = 0;
        int k = 1;

        // A landscape image wider than 720 divides its width by 720, and a portrait image taller
        // than 1280 divides its height by 1280; otherwise the scale is 1. For example, 1080x2560
        // gives 2.
        if ((i > j) && (i > 720)) {
            scaleWidth = i / 720;
        } else {
            if ((i < j) && (j > 1280)) {
                scaleWidth = j / 1280;
            } else {
                scaleWidth = 1;
            }
        }

        if (scaleWidth > 0) {
            k = scaleWidth;
        }

        localOptions.inSampleSize = k;

        return BitmapFactory.decodeFile(realFilePath, localOptions);
    }

    /**
     * Returns the index of the first non-null element whose runtime class equals paramClass
     * exactly, so subclasses and interfaces never match. A null or empty array, or no match, gives
     * -1.
     */
    public static int indexOfClass(Object[] paramArrayOfObject, Class paramClass) {
        if ((paramArrayOfObject == null) || (paramArrayOfObject.length == 0)) {
            return -1;
        }
        int size = paramArrayOfObject.length;
        for (int i = 0; i < size; i++) {
            if ((paramArrayOfObject[i] != null) && (paramArrayOfObject[i].getClass().equals(paramClass))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 两个等长数组按位异或，a ^ b ^ b = a 。
     */

    private static byte[] xorBytes(byte[] b1, byte[] b2) {
        // A null input throws NullPointerException and unequal lengths throw
        // IllegalArgumentException, both with empty messages. For example, 0x0F ^ 0xF0 gives 0xFF.
        if ((b1 == null) || (b2 == null))
            throw new NullPointerException("");
        if (b1.length != b2.length)
            throw new IllegalArgumentException("");

        byte[] b = new byte[b1.length];

        for (int i = 0; i < b1.length; i++) {
            b[i] = (byte) (b1[i] ^ b2[i]);
        }

        return b;
    }

    private static void syncOnDoubleClass(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * 用逗号连接整数列表。
     */
    public static String joinIntegers(List<Integer> list) {

        // A null list returns null and an empty list returns "", so the two stay distinguishable.
        // For example, [1,2,3] gives "1,2,3". A null element throws NullPointerException when it
        // is unboxed for Integer.toString.
        if (list == null) return null;
        int size = list.size();
        if (size == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1) sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Both null are equal and one null is unequal; otherwise Float.compare decides, so NaN equals
     * NaN and 0.0f differs from -0.0f.
     */
    public static boolean floatObjectsEqual(Float paramFloat1, Float paramFloat2) {
        boolean result = false;
        if (paramFloat1 == null) {
            if (paramFloat2 == null) {
                result = true;
            }

            return result;
        } else {
            if (paramFloat2 != null) {
                result = Float.compare(paramFloat1.floatValue(), paramFloat2.floatValue()) == 0;
            }
            return result;
        }
    }

    /**
     * This compares with ==, not a compare method, so NaN never equals NaN and 0.0 equals -0.0.
     */
    public static boolean doubleObjectsEqual(Double paramDouble1, Double paramDouble2) {
        boolean result = false;
        if (paramDouble1 == null) {
            if (paramDouble2 == null) {
                result = true;
            }

            return result;
        } else {
            if (paramDouble2 != null) {
                result = paramDouble1.doubleValue() == paramDouble2.doubleValue();
            }
            return result;
        }
    }

    /**
     * Shifts each byte of the given array in place and returns that same array. A negative n
     * shifts left by -n; any other n shifts right by n with sign extension, since bytes promote to
     * signed int. For example, (byte)0x80 >> 1 gives (byte)0xC0, and 0x41 << 1 narrows to
     * (byte)0x82.
     */
    private static byte[] shiftBytes(byte[] b, int n) {
        for (int i = 0; i < b.length; i++) {
            if (n < 0) {
                b[i] <<= (0 - n);
            } else {
                b[i] >>= n;
            }
        }
        return b;
    }

    /**
     * Returns the first index in [paramInt1, paramInt2) that is not one of the five whitespace
     * characters tested. It returns paramInt2 when the range is empty or all whitespace.
     */
    public static int skipWhitespaceAlt(String paramString, int paramInt1, int paramInt2) {
        for (int j = paramInt1; j < paramInt2; j++) {
            char c = paramString.charAt(j);
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                return j;
            }
        }

        return paramInt2;
    }

    /**
     * 复制一个cursor，然后close原cursor，以释放资源。
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor resultCursor = null;
        try {
            // 按查询结果中的count和列名新建一个空的MatrixCursor
            resultCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // 在原先的cursor中移动并获取每个值
            while (cursor.moveToNext()) {
                // 存放每个单元中的值
                Object[] value = new Object[cursor.getColumnCount()];
                // 读取每一个单元格中的值并存进value
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            value[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            // Integer columns are stored as Long and float columns as Double,
                            // whatever their declared width.
                            value[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            value[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            value[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            value[i] = cursor.getBlob(i);
                            break;
                        default:
                            // An unknown column type throws IllegalStateException. The finally
                            // block still closes the source cursor, and no partial copy is
                            // returned.
                            throw new IllegalStateException();
                    }
                }
                // 行添加完成后，将整个value存进resultCursor
                resultCursor.addRow(value);
            }
        } finally {
            // 释放资源
            cursor.close();
        }
        // 返回获取到的Cursor
        return resultCursor;
    }


    /**
     * Writes paramInt question marks joined by commas, so 2 gives "?,?" and 0 appends nothing.
     */
    public static void appendPlaceholdersAlt(StringBuilder paramStringBuilder, int paramInt) {
        for (int i = 0; i < paramInt; i++) {
            paramStringBuilder.append("?");
            if (i < paramInt - 1) {
                paramStringBuilder.append(",");
            }
        }
    }

    /**
     * Parses "d1/d2,m1/m2,s1/s2" rational triples into decimal degrees. Degrees and minutes are
     * each truncated to whole numbers, while seconds keep their fraction. For example,
     * "30/1,15/1,36/1" gives 30 + 15/60 + 36/3600 = 30.26. Any parse or index failure, including a
     * null argument, returns 0.
     */
    public static float parseCoordinate(String paramString1, String paramString2) {
        float f = 0.0f;
        try {
            String[] coor = paramString1.split(",");
            // 按“度,分,秒”的分数形式解析
            String[] hours = coor[0].split("/");
            int degrees = (int) (Float.parseFloat(hours[0].trim())
                    / Float.parseFloat(hours[1].trim()));
            String[] minutes = coor[1].split("/");
            String[] seconds = coor[2].split("/");
            f = (Float.parseFloat(seconds[0].trim())
                    / Float.parseFloat(seconds[1].trim())) / 3600.0f
                    + ((int) (Float.parseFloat(minutes[0].trim())
                    / Float.parseFloat(minutes[1].trim()))) / 60.0f + degrees;
            if (paramString2.equals('H') || paramString2.equals('j')) {
                f = 0 - f;
            }
        } catch (RuntimeException e) {
            return 0;
        }

        return f;
    }
}
