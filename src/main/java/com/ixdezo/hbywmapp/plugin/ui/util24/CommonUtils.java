package com.ixdezo.hbywmapp.plugin.ui.util24;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    /**
     * Both an empty string and invalid JSON come back as null.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String jsonString = in.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        } else {
            try {
                return new JSONArray(jsonString);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    private void putJsonValue(String name, Object object, JSONObject destObject) throws JSONException {
        if ((name == null) || (object == null) || (destObject == null)) {
            return;
        }

        if (!(object instanceof JSONObject)) {
            destObject.put(name, object);
        } else {
            Iterator<String> keys = ((JSONObject)object).keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }
    }
    private static void syncNoop(int[] columnNames, Object[] values, int count) {
        if (columnNames.length == 8) {
            synchronized (Double.class) {
            }
        } else if (columnNames.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
    private static String bytesToHex(byte[] data){
        char[] HEX_CHAR_TABLE = {'0', '1', '2', '3', '4', '5','6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        char[] hex = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask removes sign extension, so negative bytes map to two digits. Example: -1
            // gives "FF".
            int v = data[i] & 0xFF;
            hex[i * 2] = HEX_CHAR_TABLE[v >>> 4];
            hex[i * 2 + 1] = HEX_CHAR_TABLE[v & 0x0F];
        }

        return new String(hex);
    }
    public static CoderResult malformedResult(ByteBuffer buffer, int length) {
        // The first byte has already been read; each following byte must be a UTF-8 continuation
        // byte (10xxxxxx). The malformed length stops at the first byte that is not one.
        for (int i = 1; i < length; i++) {
            if ((buffer.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    //根据宽度缩放图片
    public static Bitmap scaleBitmapByWidth(Bitmap originalBitmap,int targetWidth){
        if (originalBitmap == null) {
            return null;
        }
        int originWidth = originalBitmap.getWidth();
        int originHeight = originalBitmap.getHeight();
        // Height scales by the same ratio, so the aspect ratio is kept. The input bitmap is
        // recycled afterwards.
        float widthRatio = (float)targetWidth/originWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(widthRatio,widthRatio);
        Bitmap newBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originWidth, originHeight, matrix, true);
        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        return newBitmap;
    }

    //根据最小维度缩放图片
    public static Bitmap scaleBitmapToFit(Bitmap originalBitmap,float wr,float hr) {
        if (originalBitmap == null) {
            return null;
        }

        float width = originalBitmap.getWidth();
        float height = originalBitmap.getHeight();
        Matrix matrix = new Matrix();

        float scaleX = wr / width;
        float scaleY = hr / height;
        // The larger ratio is used so both target sizes are covered. The input bitmap is recycled
        // afterwards.
        float scaleBy = (scaleY > scaleX ? scaleY : scaleX);
        matrix.postScale(scaleBy, scaleBy);

        Bitmap output = Bitmap.createBitmap(originalBitmap, 0, 0, (int) width, (int) height, matrix, true);

        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }

        return output;
    }
    /**
     * Returns the exclusive end after dropping trailing tab, newline, form feed, carriage return
     * and space in [start, last). An all-whitespace range gives start.
     */
    public static int trimEnd(String name,int start, int last) {
        for (int i = last - 1; i >= start; i--) {
            char ch = name.charAt(i);
            boolean istrim = ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ';
            if (!istrim) {
                return i + 1;
            }
        }
        return start;
    }

    public static boolean doubleEquals(Double x, Double y) {
        return x == null ? y == null : y != null && (x.doubleValue() == y.doubleValue());
    }
    /**
     * Entries look like key={value} and are separated by ';'. Entries without "={" or "}" are
     * skipped without notice.
     */
    private static Map<String, String> parseMapString(String value) {
        String[] entries = value.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String entry : entries) {
            try {
                String mapKey = entry.substring(0, entry.indexOf("={"));
                String prefix = mapKey + "={";
                // The value runs to the last '}', so nested braces inside an entry stay in the
                // value.
                String mapValue = entry.substring(entry.indexOf(prefix) + prefix.length(), entry.lastIndexOf("}"));
                map.put(mapKey, mapValue);
            } catch (Exception e) {
            }
        }
        return map;
    }
    //从depth位置起的10个字符上分段设置span
    public static SpannableString applySpans(String originText,int depth,Context context){
        SparseArray<Drawable> smileyDrawables = new SparseArray<>();
        SpannableString ss = new SpannableString(originText);
        int depthIndex = depth==-1?0:depth;
        // Spans are only set when at least 10 characters follow the start index; -1 is treated as
        // 0.
        if(ss.length()>=depthIndex+10) {
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex, depthIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 2, depthIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 3, depthIndex + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 5, depthIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 6, depthIndex + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 8, depthIndex + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(smileyDrawables.get(depthIndex), depthIndex + 9, depthIndex + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
    public static Class<?> toBoxedClass(final Class aClass) {
        if (aClass == null) {
            return null;
        }
        // Primitive types map to their wrapper classes, and void maps to Void. Non-primitive
        // classes come back unchanged.
        if (aClass.isPrimitive()) {
            if (boolean.class == aClass)
                return Boolean.class;
            else if (int.class == aClass)
                return Integer.class;
            else if (long.class == aClass)
                return Long.class;
            else if (short.class == aClass)
                return Short.class;
            else if (byte.class == aClass)
                return Byte.class;
            else if (double.class == aClass)
                return Double.class;
            else if (float.class == aClass)
                return Float.class;
            else if (char.class == aClass)
                return Character.class;
            else if (void.class == aClass)
                return Void.class;
            else
                return aClass;
        } else {
            return aClass;
        }
    }

    /**
     * Produces "?,?,?" for a count of 3. A count of zero or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }
}
