package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils {

    public static int indexOfInstance(Object[] objects, Class<?> lookfor) {
        if (objects == null || objects.length == 0) {
            return -1;
        }

        int length = objects.length;
        for (int i = 0; i < length; i++) {
            Object object = objects[i];
            if (object != null && object.getClass().equals(lookfor)) {
                return i;
            }
        }
        return -1;
    }

    private static int darkenColor(int color, int amount) {
        double destRed = ((color >> 16) & 0xFF) * (1 - (float) amount / 255);
        double destGreen = ((color >> 8) & 0xFF) * (1 - (float) amount / 255);
        double destBlue = (color & 0xFF) * (1 - (float) amount / 255);
        return (int) (destBlue + 0.5) | (int) (destRed + 0.5) << 16 | 0xFF000000 | (int) (destGreen + 0.5) << 8;
    }

    private static boolean isAllDots(char charAt, String str) {
        boolean z = true;
        if (str == null || str.length() == 0) {
            return false;
        }
        int length = str.length();
        int i = 0;
        while (i < length) {
            if (str.charAt(i) != '.') {
                return false;
            }
            i++;
        }
        return z;
    }

    public static Bitmap loadScaledBitmapFromIntent(Intent data, int picMinWidth) {
        if (data.getData() == null) return null;
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) return null;
        BitmapFactory.Options betmapOptions = new BitmapFactory.Options();
        betmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, betmapOptions);
        betmapOptions.inJustDecodeBounds = false;
        int betmapWidth = betmapOptions.outWidth;
        int betmapHeight = betmapOptions.outHeight;
        int maxBitmapWidth = 720;
        if (betmapWidth < picMinWidth) {
            Bitmap waterBitmap = BitmapFactory.decodeFile(filePath);
            if (waterBitmap != null && !waterBitmap.isRecycled()) {
                waterBitmap.recycle();
            }
            return null;
        }

        int betmapScale = 1;
        if (betmapWidth > betmapHeight && betmapWidth > maxBitmapWidth) {
            betmapScale = (int) (betmapOptions.outWidth / maxBitmapWidth);
        } else if (betmapWidth < betmapHeight && betmapHeight > 1280) {
            betmapScale = (int) (betmapOptions.outHeight / 1280);
        }
        if (betmapScale <= 0) {
            betmapScale = 1;
        }
        betmapOptions.inSampleSize = betmapScale;
        return BitmapFactory.decodeFile(filePath, betmapOptions);
    }

    public static Cursor copyCursor(Cursor from) {
        MatrixCursor copy;
        try {
            copy = new MatrixCursor(from.getColumnNames(), from.getCount());
            while (from.moveToNext()) {
                Object[] row = new Object[from.getColumnCount()];
                for (int i = 0; i < from.getColumnCount(); i++) {
                    int column = from.getType(i);
                    Object obj;
                    switch (column) {
                        case 0:
                            obj = null;
                            break;
                        case 1:
                            obj = Long.valueOf(from.getLong(i));
                            break;
                        case 2:
                            obj = Double.valueOf(from.getDouble(i));
                            break;
                        case 3:
                            obj = from.getString(i);
                            break;
                        case 4:
                            obj = from.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                    row[i] = obj;
                }
                copy.addRow(row);
            }
            return copy;
        } finally {
            from.close();
        }
    }

    public static int lastNonWhitespaceIndex(String src, int i, int end) {
        for (int pos = end - 1; pos >= i; pos--) {
            char ch = src.charAt(pos);
            switch (ch) {
                case '\t':
                case '\n':
                case '\u000c':
                case '\r':
                case ' ':
                    break;
                default:
                    return pos + 1;
            }
        }
        return i;
    }

    public static JSONArray readJsonArray(Parcel in) {
        String jsonStr = in.readString();
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            return new JSONArray(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Bitmap decodeScaledBitmap(String imagePath, int picMinWidth) {
        BitmapFactory.Options betmapOptions = new BitmapFactory.Options();
        betmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, betmapOptions);
        betmapOptions.inJustDecodeBounds = false;
        int betmapWidth = betmapOptions.outWidth;
        int betmapHeight = betmapOptions.outHeight;
        int maxBitmapWidth = 720;
        if (betmapWidth < picMinWidth) {
            Bitmap waterBitmap = BitmapFactory.decodeFile(imagePath);
            if (waterBitmap != null && !waterBitmap.isRecycled()) {
                waterBitmap.recycle();
            }
            return null;
        }

        int betmapScale = 1;
        if (betmapWidth > betmapHeight && betmapWidth > maxBitmapWidth) {
            betmapScale = (int) (betmapOptions.outWidth / maxBitmapWidth);
        } else if (betmapWidth < betmapHeight && betmapHeight > 1280) {
            betmapScale = (int) (betmapOptions.outHeight / 1280);
        }
        if (betmapScale <= 0) {
            betmapScale = 1;
        }
        betmapOptions.inSampleSize = betmapScale;
        return BitmapFactory.decodeFile(imagePath, betmapOptions);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        if (first == null) {
            return second == null;
        } else {
            return first.equals(second);
        }
    }

    // MD5加密，32位
    public static final String md5Hex(String src)
            throws NoSuchAlgorithmException {
        // MessageDigest类用于为应用程序提供信息摘要算法的功能，如 MD5 或 SHA
        // 算法。信息摘要是安全的单向哈希函数，它接收任意大小的数据，并输出固定长度的哈希值
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(src.getBytes());
        byte[] b = md5.digest();
        StringBuilder sb = new StringBuilder();
        for (byte aB : b) {
            String s = Integer.toHexString(aB & 0x000000FF);
            while (s.length() < 2) {
                s = "0" + s;
            }
            sb.append(s);
        }
        return sb.toString();
    }

    public static CoderResult malformedResult(ByteBuffer buf, int i) {
        for (int j = 1; j < i; j++) {
            // Stop at the first byte that is not a UTF-8 continuation byte
            if ((buf.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(j);
            }
        }
        return CoderResult.malformedForLength(i);
    }

    public static boolean floatEquals(Float first, Float second) {
        if (first == null) {
            return second == null;
        }

        if (second == null) {
            return false;
        }

        return Float.compare(first, second) == 0;
    }

    public double parseFraction(String stringValue, double resolution) {
        String str = toString();
        if (str == null) {
            return resolution;
        }
        try {
            int position = str.indexOf("/");
            if (position == -1) {
                return resolution;
            }
            double denominator = Double.parseDouble(str.substring(position + 1));
            if (denominator == 0) {
                return resolution;
            }
            double numerator = Double.parseDouble(str.substring(0, position));
            return numerator / denominator;
        } catch (NumberFormatException e) {
        }
        return resolution;
    }

    public static CoderResult checkOverflow(
            ByteBuffer src, int inpos, int inlim,
            ByteBuffer dst, int outpos, int islen) {
        ((Buffer) src).position(inpos);
        ((Buffer) dst).position(outpos);
        if (islen != 0 && inlim - inpos >= islen) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    public static String joinIntegers(List<Integer> integers) {
        if (integers == null) {
            return null;
        }

        int size = integers.size();
        if (size == 0) {
            return "";
        }

        StringBuilder joinBuilder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            int value = integers.get(i);
            joinBuilder.append(Integer.toString(value));
            if (i < (size - 1)) {
                joinBuilder.append(",");
            }
        }
        return joinBuilder.toString();
    }

    public static Class<?> wrapPrimitiveClass(Class<?> c) {
        if (c == null) return null;
        if (!c.isPrimitive()) return c;
        if (Boolean.TYPE == c) return Boolean.class;
        if (Integer.TYPE == c) return Integer.class;
        if (Long.TYPE == c) return Long.class;
        if (Short.TYPE == c) return Short.class;
        if (Byte.TYPE == c) return Byte.class;
        if (Double.TYPE == c) return Double.class;
        if (Float.TYPE == c) return Float.class;
        if (Character.TYPE == c) {
            return Character.class;
        } else {
            return Void.TYPE == c ? Void.class : c;
        }
    }

    public static SpannableString buildSpannable(String text, int color, Context context) {
        SparseArray<ForegroundColorSpan> spans = new SparseArray<ForegroundColorSpan>();
        SpannableString strSpans = new SpannableString(text);
        int inputColor = color;
        inputColor = inputColor == -1 ? 0 : inputColor;
        if (strSpans.length() < inputColor + 10) return strSpans;
        strSpans.setSpan(spans.get(inputColor), inputColor, inputColor + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        strSpans.setSpan(spans.get(inputColor), inputColor + 2, inputColor + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        strSpans.setSpan(spans.get(inputColor), inputColor + 3, inputColor + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        strSpans.setSpan(spans.get(inputColor), inputColor + 5, inputColor + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        strSpans.setSpan(spans.get(inputColor), inputColor + 6, inputColor + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        strSpans.setSpan(spans.get(inputColor), inputColor + 8, inputColor + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        strSpans.setSpan(spans.get(inputColor), inputColor + 9, inputColor + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return strSpans;
    }
}
