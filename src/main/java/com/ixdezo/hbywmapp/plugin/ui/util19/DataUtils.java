/*
 * Gathers unrelated helper routines for an Android app: MD5 hex hashing, ratio parsing, null-aware
 * boxed number comparison, reading JSON from a Parcel, SQL placeholder lists, whitespace skipping,
 * bitmap scaling, cursor copying, colour arithmetic, byte XOR and UTF-8 continuation checks. The
 * class has no fields, so no state is shared and the methods can be called in any order. The two
 * bitmap scalers and copyCursor consume their input, recycling the source bitmap or closing the
 * source cursor, so callers must not reuse what they passed in.
 */
package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 数据、图片相关的通用工具方法。
 */
public class DataUtils {
    private static void syncOnLength(int[] paramArrayOfInt,
                                     Object[] paramArrayOfObject, int paramInt) {
        int i = paramArrayOfInt.length;

        if (i == 8) {
            synchronized(Double.class){

            }
        }else if (i == 4){
            synchronized(Double.class) {

            }
        }
    }

    public double parseRatio(String paramString, double defaultValue) {
        String str = toString();
        if (str == null)
            return defaultValue;
        // The text is split at its first "/" into a numerator and a denominator; for "3/4" the
        // result is 0.75. Text with no slash, or text that fails to parse, gives back
        // defaultValue.
        try {
            int i = str.indexOf("/");
            if (i != -1) {
                // The denominator is parsed and checked before the numerator, so a zero
                // denominator returns the default without dividing.
                double d2 = Double.parseDouble(str.substring(i + 1));
                if (d2 == 0.0)
                    return defaultValue;
                double d1 = Double.parseDouble(str.substring(0, i));
                defaultValue = (d1 / d2);
                return defaultValue;
            }
            return defaultValue;
        } catch (NumberFormatException localNumberFormatException) {
        }
        return defaultValue;
    }

    /**
     * 计算字符串的MD5，返回十六进制字符串
     */
    public static final String md5(String paramString) throws NoSuchAlgorithmException {
        String str1 = "MD5";
        MessageDigest localMessageDigest = MessageDigest.getInstance(str1);
        // getBytes() uses the platform default charset, so the hash of non-ASCII text depends on
        // that charset.
        byte[] arrayOfByte2 = paramString.getBytes();
        localMessageDigest.update(arrayOfByte2);
        byte[] byte_data = localMessageDigest.digest();
        StringBuilder localStringBuilder = new StringBuilder();
        int j = byte_data.length;
        for (int k = 0; k < j; k++) {
            String str2 = Integer.toHexString(byte_data[k] & 0xFFFFFFFF);
            // Byte values below 0x10 give a single hex digit, so a leading zero is added; 0x0a
            // becomes "0a".
            while (str2.length() < 2) {
                String str3 = "0".concat(str2);
                str2 = str3;
            }
            localStringBuilder.append(str2);
        }
        return localStringBuilder.toString();
    }

    /**
     * Reads exactly one string from the parcel, so it must match a single writeString call at the
     * same position. Null, empty or malformed JSON all give null, and a caller cannot tell these
     * cases apart.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String jsonStr = in.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        } else {
            try {
                return new JSONArray(jsonStr);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * Compares with ==, so two NaN values count as unequal while 0.0 and -0.0 count as equal. Two
     * nulls are equal; a null and a non-null are not.
     */
    public static boolean doubleObjectsEqual(Double paramDouble1,
                                             Double paramDouble2) {
        if (paramDouble1 == null)
            return paramDouble2 == null;
        if (paramDouble2 != null && paramDouble1.doubleValue() == paramDouble2.doubleValue()) {
            return true;
        }
        return false;
    }

    /**
     * Unlike doubleObjectsEqual, Float.compare treats NaN as equal to NaN and 0.0f as different
     * from -0.0f.
     */
    public static boolean floatObjectsEqual(Float paramFloat1, Float paramFloat2) {
        if (paramFloat1 == null)
            return paramFloat2 == null;
        if (paramFloat2 != null && Float.compare(paramFloat1.floatValue(), paramFloat2.floatValue()) == 0) {
            return true;
        }
        return false;
    }

    /**
     * 寻找第一個class类型匹配的Object数据，返回其所在数组的下标
     */
    public static int indexOfClass(Object[] paramArrayOfObject,
                                   Class cls_paramInt) {
        if ((paramArrayOfObject == null) || (paramArrayOfObject.length == 0))
            return -1;
        int i = paramArrayOfObject.length;
        int j = 0;
        int k = -1;
        while (true) {
            if (j >= i) {
                return k;
            }
            Object localObject = paramArrayOfObject[j];
            // The class must match exactly, so an instance of a subclass is not a match. Null
            // entries are skipped, and -1 comes back when nothing matches.
            if ((localObject != null)
                    && (localObject.getClass().equals(cls_paramInt)))
                return j;
            j += 1;
        }
    }

    /**
     * 向StringBuilder追加指定个数、以逗号分隔的"?"占位符
     */
    public static void appendPlaceholders(StringBuilder paramStringBuilder,
                                          int paramInt) {
        int i = 0;
        while (i < paramInt) {
            paramStringBuilder.append("?");
            // A comma is added only between items, so a count of 3 gives "?,?,?". A count of zero
            // or less appends nothing.
            if (i < paramInt - 1)
                paramStringBuilder.append(",");
            i += 1;
        }
    }
    /**
     * 跳过空白字符
     */
    public static int skipWhitespace(String paramString, int paramInt1,
                                     int paramInt2) {
        int i = paramInt1;
        char c;
        while (true) {
            // Scanning stops at paramInt2, not at the string's end, so paramInt2 is returned when
            // the whole range is whitespace or paramInt1 is already at or past it.
            if (i >= paramInt2)
                return paramInt2;
            c = paramString.charAt(i);
            // Only tab, newline, form feed, carriage return and space are skipped; other Unicode
            // whitespace counts as content.
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' '))
            {
                return i;
            }
            i++;
        }
    }

    /**
     * 按宽高两个缩放比例中较大的一个缩放bitmap，并回收原bitmap
     */
    public static Bitmap fitWithin(Bitmap paramBitmap, float paramFloat1, float paramFloat2) {
        if (paramBitmap == null) {
            return null;
        }
        int i = paramBitmap.getWidth();
        int j = paramBitmap.getHeight();
        float f1 = i;
        float f2 = j;
        Matrix localMatrix = new Matrix();
        float f3 = paramFloat1 / f1;
        float f4 = paramFloat2 / f2;
        // The larger of the two ratios is used, so the result covers the target box rather than
        // fitting inside it. For a 400x200 bitmap and a 100x100 target the ratios are 0.25 and
        // 0.5, giving a 200x100 result.
        if (f4 > f3)
            f3 = f4;
        localMatrix.postScale(f3, f3);
        int k = (int) f1;
        int l = (int) f2;
        Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, k, l,
                localMatrix, true);
        // The source bitmap is recycled, so the caller must drop any reference to it and keep only
        // the returned bitmap.
        if (!paramBitmap.isRecycled()) {
            paramBitmap.recycle();
        }
        return localBitmap;
    }


    public static Bitmap scaleBitmapToWidth(Bitmap paramBitmap, int paramInt) {
        if (paramBitmap == null) {
            return null;
        }
        int i = paramBitmap.getWidth();
        int j = paramBitmap.getHeight();
        // Height is scaled by the same factor to keep the aspect ratio; with a 400x300 bitmap and
        // width 200 the factor is 0.5, giving 200x150.
        float f1 = (float) paramInt / i;
        Matrix localMatrix = new Matrix();
        localMatrix.postScale(f1, f1);
        int l = i;
        int m = j;
        Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, l, m,
                localMatrix, true);
        if (!paramBitmap.isRecycled()) {
            paramBitmap.recycle();
        }
        return localBitmap;
    }

    /**
     * 将Cursor中的数据复制到MatrixCursor中，并关闭原Cursor
     */
    public static Cursor copyCursor(Cursor values) {
        MatrixCursor localMatrixCursor;
        try {
            // getCount() only sets the initial row capacity. Rows are copied from the cursor's
            // current position onward, so a cursor already moved past some rows loses those rows.
            localMatrixCursor = new MatrixCursor(values.getColumnNames(), values.getCount());
            while (true) {
                if (!values.moveToNext())
                    break;
                Object[] arrayOfObject = new Object[values.getColumnCount()];
                for (int k = 0; ; k++) {
                    if (k >= values.getColumnCount()) {
                        localMatrixCursor.addRow(arrayOfObject);
                        break;
                    }
                    // Each value is read through the getter for its stored column type, so blobs,
                    // doubles, longs, strings and nulls keep their types in the copy.
                    int m = values.getType(k);
                    switch (m) {
                        case Cursor.FIELD_TYPE_BLOB:
                            byte[] arrayOfByte = values.getBlob(k);
                            arrayOfObject[k] = arrayOfByte;
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            double d = values.getDouble(k);
                            arrayOfObject[k] = Double.valueOf(d);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            long l = values.getLong(k);
                            arrayOfObject[k] = Long.valueOf(l);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            String str = values.getString(k);
                            arrayOfObject[k] = str;
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            arrayOfObject[k] = null;
                            break;
                        default:
                            // An unknown column type aborts the copy; the finally block still
                            // closes the source cursor.
                            throw new IllegalStateException();
                    }
                }
            }
        } finally {
            // The source is closed both on success and on failure, so the caller owns only the
            // returned MatrixCursor.
            values.close();
        }
        return localMatrixCursor;
    }

    /**
     * 计算图片最底行像素的平均颜色
     */
    public static final int averageBottomRowColor(Bitmap paramBitmap) {
        // Only the last pixel row is sampled. Each channel is summed separately and divided by the
        // width, and the averages are packed back into ARGB bit positions.
        int i = paramBitmap.getHeight() - 1;
        int j = paramBitmap.getWidth();
        int k = j - 1;
        int l = 0;
        int m = 0;
        int n = 0;
        int i1 = 0;
        for (int i2 = 0; i2 < k; i2 += 1) {
            int i3 = paramBitmap.getPixel(i2, i);
            int i4 = i3 & 0xFF000000;
            int i5 = i4 >> 24;
            i1 += i5;
            i4 = i3 & 0xFF0000;
            i5 = i4 >> 16;
            n += i5;
            i4 = i3 & 0xFF00;
            i5 = i4 >> 8;
            m += i5;
            i5 = i3 & 0xFF;
            l += i5;
        }
        i = i1 / j;
        i <<= 24;
        k = n / j;
        k <<= 16;
        i |= k;
        k = m / j;
        k <<= 8;
        i |= k;
        k = l / j;
        int n1 = i | k;
        return n1;
    }

    /**
     * 按level比例将颜色变暗，返回不透明的颜色值
     *
     * @param c     [相应颜色]
     * @param level [变暗程度，0-255]
     * @return [变暗后的颜色]
     */
    private static int darken(int c, int level) {
        // With level 51 the factor is 0.8, so a channel value of 200 becomes (int)(160 + 0.5) =
        // 160; level 0 leaves the colour unchanged and level 255 gives black.
        float v = 1 - (float) level / 255;
        int a = 0xFF & (c >> 16);
        int r = 0xFF & (c >> 8);
        int b = 0xFF & c;

        // Adding 0.5 before the int cast rounds to the nearest value instead of truncating.
        int r2 = (int) (a * v + 0.5);

        int g2 = (int) (r * v + 0.5);

        int b2 = (int) (b * v + 0.5);

        c = (r2 << 16) | (g2 << 8) | b2;
        // The input alpha is discarded and full opacity is forced.
        c = 0xFF000000 | c;
        return c;
    }

    /**
     * 异或，对应相同位数值为0，否则为1
     */
    private static byte[] xor(byte[] paramArray1, byte[] paramArray2) {
        if ((paramArray1 == null) || (paramArray2 == null))
            throw new NullPointerException("");
        // Both arrays must be non-null and of equal length; for one byte, 0x0F ^ 0xFF = 0xF0.
        if (paramArray1.length != paramArray2.length)
            throw new IllegalArgumentException("");
        byte[] arrayOfByte = new byte[paramArray1.length];
        for (int i = 0; i < paramArray1.length; i++)
            arrayOfByte[i] = ((byte) (paramArray1[i] ^ paramArray2[i]));
        return arrayOfByte;
    }

    /**
     * 检查UTF-8后续字节，返回对应长度的格式错误结果
     */
    public static CoderResult malformedInput(ByteBuffer paramBuffer,
                                             int paramInt) {
        int i = 1;
        while (i < paramInt) {
            // Each get() advances the buffer position, so the buffer is left just after the last
            // byte examined, including a rejected byte. If fewer bytes remain, get() throws
            // BufferUnderflowException.
            int j = paramBuffer.get();
            // A UTF-8 continuation byte has the form 10xxxxxx. With paramInt 3 and the first
            // following byte failing this check, the malformed length is 1.
            if ((j & 0xC0) != 128) {
                return CoderResult.malformedForLength(i);
            }
            i += 1;
        }
        // All paramInt - 1 following bytes were valid continuation bytes, so the whole sequence
        // length is reported as malformed.
        return CoderResult.malformedForLength(paramInt);
    }

}
