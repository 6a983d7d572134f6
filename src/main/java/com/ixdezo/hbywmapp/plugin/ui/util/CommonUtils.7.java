package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonUtils {

    private static void lockOnDouble(int[] used, Object[] objects, int amount) {
        if (used.length == 8) {
            synchronized (Double.class) {
            }
        } else if (used.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static int skipWhitespace(String content, int index, int length) {
        char ch;
        while (index < length) {
            ch = content.charAt(index);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return index;
            }
            index++;
        }
        return length;
    }

    public static SpannableString buildSpannable(String colors, int styleIndex, Context context) {
        SparseArray<Object> styleSpans = new SparseArray<Object>();
        SpannableString spannableString = new SpannableString(colors);
        styleIndex = styleIndex == -1 ? 0 : styleIndex;
        if (spannableString.length() >= (10 + styleIndex)) {
            spannableString.setSpan(styleSpans.get(styleIndex), (0 + styleIndex), (2 + styleIndex), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(styleSpans.get(styleIndex), (2 + styleIndex), (3 + styleIndex), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(styleSpans.get(styleIndex), (3 + styleIndex), (5 + styleIndex), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(styleSpans.get(styleIndex), (5 + styleIndex), (6 + styleIndex), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(styleSpans.get(styleIndex), (6 + styleIndex), (8 + styleIndex), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(styleSpans.get(styleIndex), (8 + styleIndex), (9 + styleIndex), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(styleSpans.get(styleIndex), (9 + styleIndex), (10 + styleIndex), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static boolean floatEquals(Float o1, Float o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return (o2 != null) && Float.compare(o1, o2) == 0;
    }

    public static boolean objectEquals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); ++i) {
                    int type = cursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            row[i] = cursor.getString(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                matrixCursor.addRow(row);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    private static byte[] concatBytes(byte[] input1, byte[] input2) {
        byte[] bytes = new byte[input1.length + input2.length];
        System.arraycopy(input1, 0, bytes, 0, input1.length);
        System.arraycopy(input2, 0, bytes, input1.length, input2.length);
        return bytes;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] pairs) {
        int pairLength = pairs.length;
        if (pairLength == 0) {
            return Collections.emptyMap();
        }
        if (pairLength % 2 != 0) {
            return Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<Object, Object>((pairLength * 2) / 3 + 1);
        Object key = null;
        for (int i = 0; i < pairLength; i++) {
            try {
                if ((i % 2) == 0) {
                    key = pairs[i];
                } else {
                    map.put(key, pairs[i]);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }

    public static boolean isValidParens(String str) {
        if (str.length() == 0) {
            return false;
        }

        int layer = 0;
        for (int i = 0; i < str.length(); ++i) {
            char c = str.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && layer - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            ++layer;
        }

        return layer == 0;
    }

    private static boolean allDots(char c, String string) {
        if (string == null || string.length() == 0) {
            return false;
        }
        int i = 0;
        int n = string.length();
        while (i < n) {
            if (string.charAt(i) != '.') {
                return false;
            }
            i++;
        }
        return true;
    }

    public static boolean hostMatches(String host, List<String> validHosts, boolean strict) {
        if (host != null && validHosts != null && !validHosts.isEmpty()) {
            String validHost = Uri.parse(host).getHost();
            if (validHost == null) {
                return false;
            }
            for (String string : validHosts) {
                if (TextUtils.isEmpty(string)) {
                    continue;
                }
                if (strict) {
                    if (TextUtils.equals(validHost, string)) {
                        return true;
                    }
                } else if (validHost.contains(string)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static byte[] hexToBytes(String content) {
        int len = content.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = (Integer.valueOf(content.substring(pos, pos + 2), 16)).byteValue();
        }
        return result;
    }

    public static CoderResult encodeResult(ByteBuffer input, int src_begin, int src_end, ByteBuffer out, int dst_begin, int dst_end) {
        input.position(src_begin);
        out.position(dst_begin);
        return ((dst_end != 0) && ((src_end - src_begin) >= dst_end)) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    public static String joinIntegers(List<Integer> ids) {
        if (ids == null) {
            return null;
        }
        int n = ids.size();
        if (n == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(Integer.toString(ids.get(i)));
            if (i < (n - 1)) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public static Bitmap scaleBitmapToFit(Bitmap source, float newWidth, float newHeight) {
        if (source == null) {
            return null;
        }
        float formerWidth = source.getWidth();
        float formerHeight = source.getHeight();

        Matrix matrix = new Matrix();

        float widthRatio = (newWidth / formerWidth);
        float heightRatio = (newHeight / formerHeight);
        float ratio = heightRatio > widthRatio ? heightRatio : widthRatio;

        matrix.postScale(ratio, ratio);

        Bitmap resized = Bitmap.createBitmap(source, 0, 0, (int) formerWidth,
                (int) formerHeight, matrix, true);

        if (!source.isRecycled()) {
            source.recycle();
        }

        return resized;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap source, int newWidth) {
        if (source == null) {
            return null;
        }
        int formerWidth = source.getWidth();
        int formerHeight = source.getHeight();

        float ratio = ((float) newWidth) / ((float) formerWidth);

        Matrix matrix = new Matrix();

        matrix.postScale(ratio, ratio);

        Bitmap resized = Bitmap.createBitmap(source, 0, 0, formerWidth,
                formerHeight, matrix, true);

        if (!source.isRecycled()) {
            source.recycle();
        }

        return resized;
    }

    private static int applyAlpha(int color, int multiplier) {
        float transparency = 1.0F - multiplier / 255.0F;
        int r = (int) (0.5 + (color >> 16 & 0xFF) * transparency);
        int g = (int) (0.5 + (color >> 8 & 0xFF) * transparency);
        int b = (int) (0.5 + (color >> 0 & 0xFF) * transparency);
        return -16777216 | r << 16 | g << 8 | b << 0;
    }
}
