/*
 * Gathers unrelated helpers for Android bitmaps and cursors, charset buffers, strings, hashing,
 * RC4 encryption and moving files. The class has no fields, so no method relies on another's state
 * or on call order. Each method works on its arguments, and fractionToDouble works on the
 * receiver's toString. scaleBitmap recycles the bitmap it is given and copyCursor closes the
 * cursor it is given, so both take ownership of their inputs.
 */
package com.ixdezo.hbywmapp.plugin.ui.utils2;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CryptoFileUtils {

    /**
     * Averages the bottom pixel row. Channel sums cover columns 0 to width-2 and are divided by
     * the full width, and a zero width throws ArithmeticException.
     */
    public static final int averageEdgeColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int alpha, red, green, blue;
        alpha = red = green = blue = 0;
        int color;
        height--;
        for (int i = 0; i < width - 1; i++) {
            color = bitmap.getPixel(i, height);
            alpha += (color & 0xFF000000) >> 24;
            red += (color & 0x00FF0000) >> 16;
            green += (color & 0x0000FF00) >> 8;
            blue += (color & 0x000000FF);
        }
        // Puts each average back in its ARGB byte; for example, a red sum of 500 over width 5
        // gives 100 in bits 16-23.
        color = (alpha / width) << 24 |
            (red / width) << 16 |
            (green / width) << 8 |
            (blue / width);
        return color;
    }

    /**
     * Positions both buffers first, so they move whatever the result. It then returns OVERFLOW
     * when b2Len is non-zero and b1Len - b1Start >= b2Len, and UNDERFLOW otherwise; b1Start 2,
     * b1Len 10 and b2Len 5 give 8 >= 5, so OVERFLOW.
     */
    public static CoderResult positionBuffers(ByteBuffer b1, int b1Start, int b1Len, ByteBuffer b2, int b2Start, int b2Len) {
        b1.position(b1Start);
        b2.position(b2Start);

        if (b2Len != 0 && (b1Len - b1Start) >= b2Len) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Returns the first index in [start, count) that is not a tab, newline, form feed, carriage
     * return or space, or count if there is none; "  ab" with 0 and 4 gives 2. A count above the
     * string length makes charAt throw.
     */
    public static int skipWhitespace(String str, int start, int count) {
        int i = start;
        for (; i < count; i++) {
            char ch = str.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                break;
            }
        }
        return i;
    }

    /**
     * Encrypts the UTF-8 bytes of data under the UTF-8 bytes of key in one RC4 update, so the
     * output is as long as the input. Any Throwable, such as an invalid key, yields null instead
     * of an exception.
     */
    public static byte[] rc4Encrypt(String key, String data) throws GeneralSecurityException, IOException {
        try {
            byte[] inputBytes = data.getBytes("UTF-8");

            // 采用Cipher类生成密钥，指定算法为RC4
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);

            // 加密
            byte[] output = cipher.update(inputBytes);
            return output;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Splits the receiver's toString at the first slash and divides, so "3/4" gives 0.75. Null
     * text, no slash, a non-number or a zero denominator gives defVal, and the denominator is
     * checked before the numerator is parsed.
     */
    public double fractionToDouble(String defRet, double defVal) {
        String value = this.toString();
        if (value == null) {
            return defVal;
        }
        int pos = value.indexOf("/");
        if (pos == -1) {
            return defVal;
        }

        double den, num;
        try {
            den = Double.parseDouble(value.substring(pos + 1));
            if (den == 0) {
                return defVal;
            }
            num = Double.parseDouble(value.substring(0, pos));
        } catch (NumberFormatException e) {
            return defVal;
        }
        return num / den;
    }

    /**
     * Copies the rows after the cursor's current position into a MatrixCursor with the same
     * columns, so a cursor that has not been moved is copied whole. Cells keep their type as
     * byte[], Double, Long, null or String, and any other type throws IllegalStateException. The
     * finally block closes the source even on failure.
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor newCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] columnValues = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_BLOB:
                            columnValues[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            columnValues[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            columnValues[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            columnValues[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            columnValues[i] = cursor.getString(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                newCursor.addRow(columnValues);
            }
            return newCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * Scales both axes by newArea / width in float, so the width becomes newArea: 400x200 with
     * newArea 200 becomes 200x100. A null origin gives null, and origin is recycled, so it must
     * not be used afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newArea) {
        if (origin == null) {
            return null;
        }
        // 原图的大小
        int w = origin.getWidth();
        int h = origin.getHeight();
        float scale = (float) newArea / w;
        // 缩放比
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // 得到新的图片
        Bitmap newBitMap = Bitmap.createBitmap(origin, 0, 0, w, h, matrix, true);
        if (!origin.isRecycled()) {
            origin.recycle();
        }
        return newBitMap;
    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        JSONObject merge = new JSONObject();
        JSONObject[] jsons = new JSONObject[]{json1, json2};
        try {
            for (JSONObject json : jsons) {
                if (json != null) {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return merge;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Two nulls are equal and one null is not. Otherwise unboxed == decides, so NaN never equals
     * NaN and 0.0 equals -0.0.
     */
    public static boolean doubleEquals(Double double1, Double double2) {
        if (double1 == null) {
            return double2 == null;
        } else if (double2 == null) {
            return false;
        } else {
            return double1 == double2.doubleValue();
        }
    }

    /**
     * Appends "?,?,?" for a count of 3, with no trailing comma; zero or a negative count appends
     * nothing.
     */
    public static void appendPlaceholders(StringBuilder sqlBuilder, int placeholderCount) {
        for (int i = 0; i < placeholderCount; i++) {
            sqlBuilder.append("?");
            if (i < placeholderCount - 1) {
                sqlBuilder.append(",");
            }
        }
    }

    /**
     * Reads up to length - 1 bytes from src and checks that each has the continuation form
     * 10xxxxxx. The first byte that fails gives malformedForLength(i), where i is the number of
     * that read, so a bad second read with length 3 gives 2. The failing byte has already been
     * consumed from src.
     */
    public static CoderResult malformedResult(ByteBuffer src, int length) {
        for (int i = 1; i < length; i++) {
            if ((src.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * Returns the MD5 of original's default-charset bytes as 32 lowercase hex digits. Each byte is
     * masked to 0-255 and padded to two digits, so 0x0A becomes "0a".
     */
    public static final String md5(String original) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(original.getBytes());
        byte[] digest = md.digest();
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : digest) {
            String hexString = Integer.toHexString(b & 0xFF);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            stringBuilder.append(hexString);
        }
        return stringBuilder.toString();
    }

    /**
     * Writes two uppercase digits per byte, high nibble first, so 0x3F becomes "3F". Masking keeps
     * both table indexes within 0-15.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Turns [1, 2, 3] into "1,2,3", an empty list into "" and a null list into null. A null
     * element throws NullPointerException on unboxing.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int itemCount = list.size();
        if (itemCount == 0) {
            return "";
        }
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < itemCount; i++) {
            value.append(Integer.toString(list.get(i)));
            if (i < itemCount - 1) {
                value.append(",");
            }
        }
        return value.toString();
    }

    /**
     * Uses the same null rule as doubleEquals, but Float.compare counts NaN equal to NaN and 0.0f
     * unequal to -0.0f.
     */
    public static boolean floatEquals(Float float1, Float float2) {
        if (float1 == null) {
            return float2 == null;
        } else if (float2 == null) {
            return false;
        } else {
            return Float.compare(float1, float2) == 0;
        }
    }

    /**
     * Copies src into a file of the same name inside directory tar, then deletes src. Throwables
     * after the target is opened are caught and the channels are closed without rethrowing, so if
     * the transfer throws, src is not deleted.
     */
    public static void moveFile(File src, File tar) throws IOException {
        File srcFile = src;
        File tarFile = new File(tar, src.getName());

        // 转移文件
        FileChannel srcChannel = null;
        FileChannel tarChannel = null;
        try {
            tarChannel = new FileOutputStream(tarFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            srcChannel = new FileInputStream(srcFile).getChannel();
            // 转移文件
            srcChannel.transferTo(0, srcChannel.size(), tarChannel);
            srcChannel.close();

            // 删除文件
            srcFile.delete();
            srcChannel.close();
            if (tarChannel != null) {
                tarChannel.close();
            }
        } catch (Throwable e2) {
            // 关闭资源
            if (srcChannel != null) {
                srcChannel.close();
            }
            if (tarChannel != null) {
                tarChannel.close();
            }
        }
    }

    /**
     * Darkens each RGB channel by the factor 1 - alpha/255 with rounding and forces full opacity.
     * Alpha 0 keeps the color, 255 gives black, and 128 turns a channel of 200 into 100 (200 *
     * 0.498 + 0.5).
     */
    private static int blendWithAlpha(int color, int alpha) {
        float a = 1.0f - alpha / 255.0f;
        return 0xff000000
                | (int) (((color >> 16 & 0xff) * a) + 0.5) << 16
                | (int) (((color >> 8 & 0xff) * a) + 0.5) << 8
                | (int) (((color & 0xff) * a) + 0.5);
    }
}
