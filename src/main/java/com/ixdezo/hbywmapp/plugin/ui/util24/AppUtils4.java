/*
 * A set of independent static helpers with no fields and no shared state. Two methods decode an
 * image file in two passes: the first pass reads only the dimensions, and the second decodes the
 * pixels with a sample size derived from a 720-wide or 1280-high bound. Other methods cover
 * reflection, hashing, hex conversion, cursor copying, parenthesis checking, text spans and
 * network status. Each method works only from its arguments, so the methods can be called in any
 * order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtils4 {

    /**
     * Returns null at once when the intent carries no data URI; otherwise it follows the same
     * bounds-then-decode sequence as loadScaledBitmap.
     */
    public static Bitmap loadBitmapFromIntent(Intent intent, int minSize) {
        if (intent.getData() == null) {
            return null;
        }

        String uriPath = "";
        if (TextUtils.isEmpty(uriPath)) {
            return null;
        }
        // The first decodeFile call with inJustDecodeBounds set allocates no pixels and only fills
        // outWidth and outHeight, which the size checks below read.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 此处如果不置为false，下面生成的bitmap为null
        BitmapFactory.decodeFile(uriPath, options);
        options.inJustDecodeBounds = false;

        int iWidth = options.outWidth;
        int iHeight = options.outHeight;
        // Only the width is compared with minSize, so a narrow but very tall image still yields
        // null.
        if (iWidth < minSize) {// too small
            Bitmap bitmap = BitmapFactory.decodeFile(uriPath);
            if ((bitmap != null) && (!bitmap.isRecycled()))
                bitmap.recycle();
            return null;
        }
        float scale;
        // Integer division picks the sample size: for a 2000x1000 landscape image, 2000/720 = 2,
        // so each side is halved. A square image matches neither branch and is decoded at full
        // size.
        if ((iWidth > iHeight) && (iWidth > 720)) {
            scale = options.outWidth / 720;
        } else {
            if ((iWidth < iHeight) && (iHeight > 1280)) {
                scale = options.outHeight / 1280;
            } else {
                scale = 1;
            }
        }
        // Keeps inSampleSize at 1 or more whatever the branches above produce.
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = (int) scale;

        return BitmapFactory.decodeFile(uriPath, options);
    }

    /**
     * Splits on ';' and expects each item in the form name={value}. The value runs to the last '}'
     * of the item, so "a={1};b={x}" gives a=1 and b=x. An item without "={" makes substring throw
     * and is skipped silently.
     */
    private static Map<String, String> parseMap(String text) {
        String[] items = text.split(";");
        Map<String, String> map = new HashMap<String, String>();

        for (String item : items) {
            try {
                String name = item.substring(0, item.indexOf("={"));
                String value = item.substring(item.indexOf(name + "={") + (name + "={").length(), item.lastIndexOf("}"));
                map.put(name, value);
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * Two nulls count as equal. Float.compare treats NaN as equal to NaN and 0.0f as different
     * from -0.0f.
     */
    public static boolean equalsFloat(Float left, Float right) {
        if (left == null)
            return right == null;
        if (right == null)
            return false;
        return Float.compare(left, right) == 0;
    }

    /**
     * Scans backwards through [start, anEnd) and returns the index just past the last character
     * that is not tab, newline, form feed, carriage return or space. For "ab  " with 0 and 4 it
     * returns 2; for an all-whitespace range it returns start.
     */
    public static int lastIndexOfNonWhitespace(String aString, int start, int anEnd) {
        for (int i = anEnd - 1; i >= start; i--) {
            char ch = aString.charAt(i);
            if ((ch != '\t') && (ch != '\n') && (ch != '\f') && (ch != '\r') && (ch != ' '))
                return i + 1;
        }
        return start;
    }

    /**
     * Decodes a file at a reduced sample size, or returns null when it is narrower than min. A
     * 720x1500 portrait image gives 1500/1280 = 1, so it loads at full size. The bounds pass
     * leaves thumb unused until the second decode overwrites it.
     */
    public static Bitmap loadScaledBitmap(String absoluteFilePath, int min) {

        Bitmap thumb = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        //此处如果不置为false，下面生成的bitmap为null
        options.inJustDecodeBounds = true;
        /** 计算图片的宽和高 */
        thumb = BitmapFactory.decodeFile(absoluteFilePath, options);
        options.inJustDecodeBounds = false;

        int iWidth = options.outWidth;
        int iHeight = options.outHeight;
        if (iWidth < min) {//too small
            Bitmap bitmap = BitmapFactory.decodeFile(absoluteFilePath);
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
            return null;
        }
        float scale;
        if (iWidth > iHeight && iWidth > 720) {
            scale = options.outWidth / 720;
        } else if (iWidth < iHeight && iHeight > 1280) {
            scale = options.outHeight / 1280;
        } else {
            scale = 1;
        }
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = (int) scale;

        /** 重新加载图片 */
        thumb = BitmapFactory.decodeFile(absoluteFilePath, options);

        return thumb;
    }

    /**
     * A color of -1 is treated as offset 0. The seven spans cover the consecutive ranges 0-2, 2-3,
     * 3-5, 5-6, 6-8, 8-9 and 9-10, each shifted by color, and they are added only when the text
     * reaches 10 + color characters.
     */
    public static SpannableString buildSpannable(String src, int color, Context context) {
        SparseArray<Object> spanMap = new SparseArray<Object>();
        SpannableString ss = new SpannableString(src);
        if (color == -1)
            color = 0;
        if (ss.length() >= 10 + color) {
            ss.setSpan(spanMap.get(color), 0 + color, 2 + color, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spanMap.get(color), 2 + color, 3 + color, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spanMap.get(color), 3 + color, 5 + color, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spanMap.get(color), 5 + color, 6 + color, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spanMap.get(color), 6 + color, 8 + color, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spanMap.get(color), 8 + color, 9 + color, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(spanMap.get(color), 9 + color, 10 + color, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Requires a leading '(' and a depth that first returns to zero on the last character. "((a))"
     * passes; "(a)(b)" fails when the depth hits zero at index 2. Characters other than
     * parentheses are ignored, and an empty string is false.
     */
    public static boolean isValidParenthesized(String exp) {
        if (exp.length() == 0)
            return false;
        int delta = 0;
        for (int i = 0; i < exp.length(); i++) {
            char ch = exp.charAt(i);
            if (i == 0) {
                if (ch != '(')
                    return false;
                delta = 1;
                continue;
            }
            if (ch == '(') {
                delta++;
                continue;
            }
            if (ch == ')') {
                delta--;

                if ((delta == 0) && (i != exp.length() - 1))
                    return false;
            }
        }
        return delta == 0;
    }

    /**
     * Parses each pair of characters as a base-16 byte, so "0aFF" gives {10, -1}. A trailing odd
     * character is dropped by the length/2 count, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hexString) {
        int length = hexString.length() / 2;
        byte[] rawData = new byte[length];
        for (int i = 0; i < length; i++) {
            int high = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).intValue();
            byte b = (byte) high;
            rawData[i] = b;
        }
        return rawData;
    }

    /**
     * True only for a non-empty name made entirely of '.' characters, such as ".." or "."; the ch
     * argument is not read.
     */
    private static boolean isAllDots(char ch, String name) {
        if ((name == null) || (name.length() == 0))
            return false;
        int length = name.length();
        for (int i = 0; i < length; i++) {
            if (name.charAt(i) != '.')
                return false;
        }
        return true;
    }

    /**
     * A null list gives null, an empty list gives "", and [1, 2, 3] gives "1,2,3". A null element
     * throws when it is unboxed for Integer.toString.
     */
    public static String joinIntegers(final List<Integer> list) {
        if (list == null)
            return null;
        int size = list.size();
        if (size == 0)
            return "";
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < size - 1)
                sb.append(",");
        }
        return sb.toString();
    }

    /**
     * A null context yields true. Otherwise the result is true only if some network reports both
     * available and CONNECTED; a null array or any exception yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return true;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = manager.getAllNetworkInfo();
            if (info == null)
                return false;
            for (NetworkInfo networkInfo : info) {
                if ((!networkInfo.isAvailable())
                        || (networkInfo.getState() != NetworkInfo.State.CONNECTED))
                    continue;
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Parameter types come from each argument's runtime class. A method declared with a primitive
     * or supertype parameter, or one that is only inherited, is therefore not found by
     * getDeclaredMethod and NoSuchMethodException propagates. A null element in args throws
     * NullPointerException.
     */
    public static Object invokeMethod(Object targetObj, String methodName,
                                      Object[] args) throws NoSuchMethodException {
        if (targetObj == null)
            return null;
        Class<?>[] types = new Class[args.length];

        for (int i = 0; i < types.length; i++) {
            types[i] = args[i].getClass();
        }

        try {
            Method method = targetObj.getClass().getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(targetObj, args);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;

    }

    /**
     * Returns the digest as 32 lowercase hex characters. The input bytes come from the platform
     * default charset, so the same text can hash differently under another default.
     */
    public static final String md5(final String s)
            throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(s.getBytes());
        byte messageDigest[] = digest.digest();

        StringBuilder md5StrBuff = new StringBuilder();
        for (byte b : messageDigest) {
            // Masking with 0xFF maps the signed byte to 0..255. The loop then pads a single digit,
            // so 0x05 becomes "05".
            String hex = Integer.toHexString(0xFF & b);
            while (hex.length() < 2) {
                hex = "0" + hex;
            }
            md5StrBuff.append(hex);
        }
        return md5StrBuff.toString();
    }

    /**
     * Applies the larger of the two ratios to both axes, so the result keeps its aspect ratio and
     * covers at least the target box. A 100x200 bitmap with target 50x50 gets ratio 0.5 and
     * becomes 50x100. The source bitmap is recycled, so callers must not use it afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scaleWidth, float scaleHeight) {
        if (bitmap == null)
            return null;
        float w = (float) bitmap.getWidth();
        float h = (float) bitmap.getHeight();
        Matrix sMatrix = new Matrix();
        float sw = scaleWidth / w;
        float sh = scaleHeight / h;
        if (sh > sw) {
            sw = sh;
        }
        sMatrix.postScale(sw, sw);
        Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, (int) w, (int) h, sMatrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bm;
    }

    /**
     * Copies the rows into an in-memory MatrixCursor, keeping each column's stored type as Long,
     * Double, String, byte[] or null. An unrecognised type throws IllegalStateException.
     */
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor copy = null;
        try {
            copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // moveToNext starts from the cursor's current position, so rows before it are not
            // copied.
            while (cursor.moveToNext()) {
                Object[] newRow = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    int type = cursor.getType(i);
                    if (type == Cursor.FIELD_TYPE_NULL) {
                        newRow[i] = null;
                    } else if (type == Cursor.FIELD_TYPE_INTEGER) {
                        newRow[i] = cursor.getLong(i);
                    } else if (type == Cursor.FIELD_TYPE_FLOAT) {
                        newRow[i] = cursor.getDouble(i);
                    } else if (type == Cursor.FIELD_TYPE_STRING) {
                        newRow[i] = cursor.getString(i);
                    } else if (type == Cursor.FIELD_TYPE_BLOB) {
                        newRow[i] = cursor.getBlob(i);
                    } else {
                        throw new IllegalStateException();
                    }
                }
                copy.addRow(newRow);
            }
        } finally {
            // The source cursor is closed on both success and exception, so the caller gives up
            // ownership of it.
            cursor.close();
        }
        return copy;
    }

    /**
     * Emits two uppercase hex digits per byte, high nibble first, so 0x3C becomes "3C" and an
     * empty array gives "".
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
                'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

}
