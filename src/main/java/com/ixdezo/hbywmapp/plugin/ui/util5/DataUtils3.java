/*
 * Stateless helpers for converting and decoding data: they join numbers and placeholders into
 * comma lists, copy a database Cursor into an in-memory MatrixCursor, decode bitmaps at a reduced
 * sample size, parse small text formats, read a JSON array from a Parcel and call methods by
 * reflection. The class has no fields, so calls share no state and may come in any order.
 * parseRatio is an instance method that parses the object's own toString(). Methods that take a
 * Cursor or a Parcel consume it: the Cursor is closed and the Parcel's read position advances.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class DataUtils3 {

    // 合并int型集合成String，用","分隔
    public static String joinIntegers(List<Integer> list) {
        // A null list yields null while an empty list yields the empty string, so callers can tell
        // the two apart.
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // Each element is unboxed here, so a null element throws NullPointerException.
            sb.append(Integer.toString(list.get(i)));
            // The separator goes only between elements: [1, 2, 3] gives "1,2,3" and [7] gives "7".
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    // 复制指定的Cursor到新的MatrixCursor，并关闭原Cursor
    public static Cursor copyCursor(Cursor cursor) {
        MatrixCursor dst = null;
        try {
            // Column names and row count come from the source, so the copy keeps the same column
            // order and indexes.
            dst = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            // Rows are read from the cursor's current position onward; a cursor still before its
            // first row is copied whole.
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Each cell is read with the getter matching its stored type, so integers
                    // become Long, floats Double and blobs byte[], keeping the types getType
                    // reports.
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            // A type outside the five known ones aborts the copy; the finally
                            // block still closes the source.
                            throw new IllegalStateException();
                    }
                }
                dst.addRow(values);
            }
        } finally {
            // The source is closed on success and on failure alike, so the caller gives up the
            // original cursor and must use only the returned copy.
            cursor.close();
        }
        return dst;
    }

    public static Bitmap decodeScaledFromPath(String picturePath, int required) {
        Bitmap result = null;
        BitmapFactory.Options bop = new BitmapFactory.Options();
        // This first pass reads only the image size into outWidth and outHeight and allocates no
        // pixels; the flag is cleared next so the later decode returns a real bitmap.
        bop.inJustDecodeBounds = true;
        result = BitmapFactory.decodeFile(picturePath, bop);
        bop.inJustDecodeBounds = false;
        int w_ori = bop.outWidth, h_ori = bop.outHeight;
        if (w_ori < required) {
            result = BitmapFactory.decodeFile(picturePath);
            if (result != null && !result.isRecycled()) {
                result.recycle();
            }
            result = null;
            return result;
        }

        // Landscape images wider than 720 are sampled by width and portrait images taller than
        // 1280 by height; others use 1. For 3000x2000 the factor is 3000 / 720 = 4, for 1000x2600
        // it is 2600 / 1280 = 2, and a square image gets 1.
        int scaleW = (w_ori > h_ori && w_ori > 720) ? bop.outWidth / 720
                : (w_ori < h_ori && h_ori > 1280) ? bop.outHeight / 1280 : 1;
        scaleW = scaleW > 0 ? scaleW : 1;
        // BitmapFactory keeps one pixel out of each inSampleSize in both directions, so a factor
        // of 4 gives about a sixteenth of the pixels; it may round the factor down to a power of
        // two.
        bop.inSampleSize = scaleW;
        result = BitmapFactory.decodeFile(picturePath, bop);
        return result;
    }

    // 要求首字符为'('，且')'在计数为1时只能位于末尾；计数对每个字符递增，非空字符串通过检查后结果为false
    public static boolean isWrappedInParens(String str) {
        // A null argument throws NullPointerException at the length call rather than returning
        // false.
        if (str.length() == 0) {
            return false;
        }

        int level = 0; // 已处理的字符数
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch != '(' && ch == ')' && level - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            level++;
        }
        return level == 0;
    }

    public static Bitmap decodeScaledFromIntent(Intent data, int required) {
        Bitmap result = null;
        // A null Intent throws NullPointerException here; an Intent without a data Uri returns
        // null.
        Uri uri = data.getData();
        if (uri == null) {
            return result;
        }
        String picturePath = "";
        if (TextUtils.isEmpty(picturePath)) {
            return result;
        }
        BitmapFactory.Options bop = new BitmapFactory.Options();
        bop.inJustDecodeBounds = true;
        result = BitmapFactory.decodeFile(picturePath, bop);
        bop.inJustDecodeBounds = false;
        int w_ori = bop.outWidth, h_ori = bop.outHeight;
        if (w_ori < required) {
            result = BitmapFactory.decodeFile(picturePath);
            if (result != null && !result.isRecycled()) {
                result.recycle();
            }
            result = null;
            return result;
        }
        int scaleW = (w_ori > h_ori && w_ori > 720) ? bop.outWidth / 720
                : (w_ori < h_ori && h_ori > 1280) ? bop.outHeight / 1280 : 1;
        scaleW = scaleW > 0 ? scaleW : 1;
        bop.inSampleSize = scaleW;
        result = BitmapFactory.decodeFile(picturePath, bop);
        return result;
    }

    /**
     * 解析类似于9={n};8={p}的map结构。 采取的方法是：先将内容以';'
     * 间隔开，然后每个元素解析，每个元素以'={'之前的内容作为key，['={'和最后一个'}']
     * 之间的内容作为value；无法解析的元素被忽略
     *
     * @param inputStr 输入字符串
     * @return 解析得到的map
     */
    private static Map<String, String> parseBracedMap(String inputStr) {
        String findtIndexStr = inputStr;
        Map<String, String> findtIndexes = new HashMap<String, String>();

        // For "9={n};8={p}" the split gives "9={n}" and "8={p}"; an empty input gives one empty
        // element, which fails to parse, so the map comes back empty.
        String[] findtIndexArray = findtIndexStr.split(";");
        for (String findtIndexValueStr : findtIndexArray) {
            try {
                String lBraceTxt = "={";
                // An element with no "={" makes indexOf return -1, substring throws, and the catch
                // below drops the element.
                String findtIndex = findtIndexValueStr.substring(0,
                        findtIndexValueStr.indexOf(lBraceTxt));
                String tmpStr = findtIndex + lBraceTxt;
                // The value runs from just after "key={" to the last '}', so "a={b{c}}" gives key
                // "a" and value "b{c}"; a missing '}' throws and the element is dropped.
                String value = findtIndexValueStr.substring(
                        findtIndexValueStr.indexOf(tmpStr) + tmpStr.length(),
                        findtIndexValueStr.lastIndexOf("}"));
                // A key that appears twice keeps the value of its last element.
                findtIndexes.put(findtIndex, value);
            } catch (Exception exp) {
                // 忽略格式不正确的元素
            }
        }
        return findtIndexes;
    }

    private static void syncNoOp(int[] curWorkerEntries,
            Object[] curWorkerChunkLengths, int curWorkerNum) {
        if (curWorkerEntries.length == 8) {
            synchronized (Double.class) {
            }
        } else if (curWorkerEntries.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static JSONArray readJsonArray(Parcel din) {
        JSONArray result = null;
        // Reading advances the Parcel, so this call must come at the same point in the read order
        // as the string was written.
        String s = din.readString();
        // A null or empty string and a malformed JSON text both yield null, so callers cannot tell
        // a missing array from a bad one.
        if (TextUtils.isEmpty(s)) {
            return result;
        }
        try {
            result = new JSONArray(s);
        } catch (JSONException exp) {
            result = null;
        }
        return result;
    }

    public static Object invokeDeclaredMethod(Object object, String methodName,
            Object[] params) throws NoSuchMethodException {
        Object result = null;
        if (object == null) {
            return null;
        }

        Method method = null;
        // Parameter types come from each argument's runtime class, so a method declared with int,
        // an interface or a supertype is not found for an Integer or subclass argument; a null
        // params array or element throws NullPointerException.
        Class<?>[] paramClaszes = new Class<?>[params.length];
        int i = 0;
        Class<?> clasz;
        for (Object param : params) {
            clasz = param.getClass();
            paramClaszes[i] = clasz;
            i++;
        }

        try {
            // getDeclaredMethod looks only at the object's own class, so an inherited method is
            // not found and NoSuchMethodException reaches the caller.
            method = object.getClass().getDeclaredMethod(methodName,
                    paramClaszes);
            if (method != null) {
                method.setAccessible(true);
                try {
                    result = method.invoke(object, params);
                } catch (IllegalAccessException e) {
                } catch (InvocationTargetException e) {
                    // An exception thrown by the invoked method is unwrapped and rethrown as the
                    // cause of an unchecked RuntimeException.
                    throw new RuntimeException(e.getTargetException());
                }
            }
        } catch (NoSuchMethodException e) {
            throw e;
        }
        return result;
    }

    private static int blendWithAlpha(int color, int alpha) {
        // The factor darkens each channel: alpha 0 keeps the color and 255 turns it black.
        float factor = 1.0f - alpha / 255.0f;
        // Each channel is scaled and rounded by adding 0.5, and the result is always opaque. For
        // color 0xFF8040 and alpha 128 the factor is about 0.498, giving red 127, green 64 and
        // blue 32, so 0xFF7F4020.
        return (((int) (((color >> 16) & 0xFF) * factor + 0.5)) << 16)
                | (0xFF << 24)
                | (((int) (((color >> 8) & 0xFF) * factor + 0.5)) << 8)
                | ((int) ((color & 0xFF) * factor + 0.5));
    }

    public static Class<?> primitiveToWrapper(Class clazz) {
        if (clazz == null) {
            return null;
        }

        Class wClazz = clazz;
        // A class that is not primitive comes back unchanged: int.class gives Integer.class,
        // String.class gives String.class.
        if (clazz.isPrimitive()) {
            if (boolean.class == clazz) {
                wClazz = Boolean.class;
            } else if (int.class == clazz) {
                wClazz = Integer.class;
            } else if (long.class == clazz) {
                wClazz = Long.class;
            } else if (short.class == clazz) {
                wClazz = Short.class;
            } else if (byte.class == clazz) {
                wClazz = Byte.class;
            } else if (double.class == clazz) {
                wClazz = Double.class;
            } else if (float.class == clazz) {
                wClazz = Float.class;
            } else if (char.class == clazz) {
                wClazz = Character.class;
            } else if (void.class == clazz) {
                wClazz = Void.class;
            }
        }
        return wClazz;
    }

    public static int indexOfClass(Object[] objects, Class clazz) {
        int ret = -1;
        if (objects == null || objects.length == 0) {
            return ret;
        }
        int len = objects.length;
        for (int i = 0; i < len; i++) {
            if (objects[i] == null) {
                continue;
            }
            // The match is on the exact runtime class, so a subclass instance does not count;
            // nulls are skipped, the first match wins, and no match leaves -1.
            if (objects[i].getClass().equals(clazz)) {
                ret = i;
                break;
            }
        }
        return ret;
    }

    // 从start到end（不含end），跳过所有尾部的" \t\n\f\r"，返回最后一个有效字符之后的位置，若全为空白则返回start
    public static int lastNonWhitespaceEnd(String s, int start, int end) {
        // For "ab  " with start 0 and end 4 the scan stops at 'b' and returns 2; start and end
        // must lie within the string or charAt throws.
        for (int i = end - 1; i >= start; i--) {
            switch (s.charAt(i)) {
                case ' ': case '\t': case '\n': case '\f': case '\r':
                    break; // 跳过空格相关字符
                default:
                    return i + 1;
            }
        }
        return start;
    }

    /**
     * 解析本对象 toString() 得到的形如 1/30 的比值，inputStr 未使用。
     *
     * @param defaultValue 无法解析或除数为0时返回的值
     * @return 比值
     */
    public double parseRatio(String inputStr, double defaultValue) {
        String tmpStr = toString();
        if (tmpStr == null) {
            return defaultValue;
        }
        double value = defaultValue;
        try {
            int index = tmpStr.indexOf("/");
            if (index == -1) {
                return value;
            }
            String suffixStr = tmpStr.substring(index + 1);
            double divisor = Double.parseDouble(suffixStr);
            // The divisor is parsed and checked first, so "1/0" returns defaultValue before the
            // dividend is read; "1/30" gives about 0.0333.
            if (divisor == 0) {
                return value;
            }
            suffixStr = tmpStr.substring(0, index);
            double dividend = Double.parseDouble(suffixStr);
            value = dividend / divisor;
        } catch (NumberFormatException exp) {
            value = defaultValue;
        }
        return value;
    }

    public static SpannableString buildSpannedText(String text, int p,
            Context context) {
        SparseArray<ImageSpan> iconMap = new SparseArray<ImageSpan>();
        SpannableString tmpText = new SpannableString(text);
        // A position of -1 is treated as the start of the text.
        if (p == -1) {
            p = 0;
        }
        // Spans are set only when the text has at least 10 characters from p onward.
        if (tmpText.length() >= p + 10) {
            tmpText.setSpan(iconMap.get(p), p, p + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tmpText.setSpan(iconMap.get(p), p + 2, p + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tmpText.setSpan(iconMap.get(p), p + 3, p + 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tmpText.setSpan(iconMap.get(p), p + 5, p + 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tmpText.setSpan(iconMap.get(p), p + 6, p + 8,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tmpText.setSpan(iconMap.get(p), p + 8, p + 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tmpText.setSpan(iconMap.get(p), p + 9, p + 10,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return tmpText;
    }

    public static void appendPlaceholders(StringBuilder sb, int count) {
        // For count 3 this appends "?,?,?"; a count of zero or below appends nothing.
        for (int i = 0; i < count; ++i) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }
}
