/*
 * Independent static helpers plus one instance method, with no shared state and no required call
 * order. They cover shrinking a Bitmap into a JPEG byte budget, turning a flat key/value array
 * into a map, finding an element by exact runtime class, and reading a JSON array from a Parcel.
 * They also compare boxed floats, skip ASCII whitespace, probe connectivity, call a declared
 * method reflectively, and move a file by channel copy followed by deleting the source.
 */
package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用工具方法
 */

public class CommonUtils4 {

    /***
     * 遍历两个jsonobject对象的键，返回新建的jsonobject对象
     *
     * @param first
     * @param second
     * @return
     */
    public static JSONObject mergeJsonObjects(JSONObject first, JSONObject second) {
        final JSONObject o1 = new JSONObject();
        try {
            // A null argument is passed over, so either or both inputs may be null.
            for (JSONObject o : new JSONObject[]{first, second}) {
                if (o != null) {
                    Iterator<String> keys = o.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return o1;
        } catch (Exception e) {
        }
        return null;
    }

    /***
     * 压缩图片到指定大小
     *
     * @param bit
     * @param sizeInBytes
     * @return
     */
    public static byte[] compressBitmapToSize(final Bitmap bit, long sizeInBytes) {
        // A null bitmap yields null; otherwise the result is always JPEG bytes and the input
        // bitmap is recycled, so the caller must not draw it afterwards.
        byte[] ret = null;
        if (bit != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int quality = 100;
            bit.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            // Quality steps down by 10 from 100 until the output fits or quality hits 0. For
            // example, 500 KB at 100 against a 200 KB limit retries at 90, 80 and so on. At 0 the
            // loop stops even if the bytes still exceed sizeInBytes.
            while (quality > 0 && bos.toByteArray().length > sizeInBytes) {
                bos.reset();
                quality -= 10;
                bit.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }
            if (!bit.isRecycled()) {
                bit.recycle();
            }
            ret = bos.toByteArray();
        }
        return ret;
    }

    /***
     * 奇数位为key,偶数位为value转换成mHashMap
     *
     * @param astr
     * @return
     */
    public static <T, S> Map<Object, Object> toMap(Object[] astr) {
        // A null array throws NullPointerException here; empty or odd-length input gives an
        // immutable empty map, so callers cannot add to that result.
        if (astr.length == 0) {
            return Collections.emptyMap();
        } else if (astr.length % 2 != 0) {
            return Collections.emptyMap();
        } else {
            // Initial capacity is length*2/3+1, for example 4 elements give 3.
            int minsize = (int) (astr.length * 2 / 3) + 1;
            Map<Object, Object> hashMap = new HashMap<>(minsize);
            Object key = null;
            for (int i = 0; i < astr.length; i++) {
                try {
                    // Zero-based even indexes are keys and odd ones are values: {"a",1,"b",2}
                    // gives {a=1,b=2}. A repeated key keeps the value of its later pair.
                    if (i % 2 == 0) {
                        key = astr[i];
                    } else {
                        hashMap.put(key, astr[i]);
                    }
                } catch (Throwable e) {
                }
            }
            return hashMap;
        }
    }

    /**
     * Each RGB channel is scaled by 1 - dimAmount/255 and rounded, and alpha is forced to 0xFF.
     * For example, 0xFF804020 with dimAmount 51 (factor 0.8) gives red 102, green 51, blue 26,
     * that is 0xFF66331A.
     */
    private static int dimColor(int inColor, int dimAmount) {
        int outColor = inColor;
        int inRed = (outColor >> 16) & 0xFF;
        int inGreen = (outColor >> 8) & 0xFF;
        int inBlue = (outColor) & 0xFF;
        float dimFactor = 1.0f - (dimAmount / 255.0f);
        int outRed = (int) (inRed * dimFactor + 0.5d);
        int outGreen = (int) (inGreen * dimFactor + 0.5d);
        int outBlue = (int) (inBlue * dimFactor + 0.5d);
        return (outRed << 16) | (outGreen << 8) | (outBlue) | 0xFF000000;
    }

    /**
     * 找到class类的下标
     *
     * @param array 数组
     * @param v     类
     * @return
     */
    public static int indexOfClass(Object[] array, Class v) {
        if (array == null || array.length == 0)
            return -1;
        for (int i = 0, count = array.length; i < count; i++) {
            // Only exact class equality counts, so a subclass instance does not match v; null
            // slots are skipped and -1 means no match.
            if (array[i] != null && array[i].getClass().equals(v))
                return i;
        }
        return -1;
    }

    /**
     * 读取json数组
     *
     * @param arg0
     * @return
     */
    public static JSONArray readJsonArray(Parcel arg0) {
        // Reading consumes the next string from the parcel, so this must match the write order.
        // Empty or unparsable text both yield null.
        String jarrstr = arg0.readString();
        if (TextUtils.isEmpty(jarrstr))
            return null;
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jarrstr);
        } catch (JSONException e) {
        }
        return jsonArray;
    }

    public double parseRatio(String str, double defaultValue) {
        String v = this.toString();
        if (v == null)
            return defaultValue;
        try {
            int index = v.indexOf("/");
            if (index == -1)
                return defaultValue;
            double b = Double.parseDouble(v.substring(index + 1));
            if (b == 0)
                return defaultValue;
            double a = Double.parseDouble(v.substring(0, index));
            return a / b;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Two nulls are equal; Float.compare treats NaN as equal to NaN and 0.0f as different from
     * -0.0f.
     */
    public static boolean floatEquals(Float v1, Float v2) {
        if (v1 == null)
            return v2 == null;
        else
            return v2 == null ? false : Float.compare(v1, v2) == 0;
    }

    /**
     * 跳过空白
     *
     * @param content 原字符串
     * @param pStart  起始位置
     * @param pEnd    最大结束位置
     */
    public static int skipWhitespace(String content, int pStart, int pEnd) {
        // Returns the first index in [pStart, pEnd) that is not tab, line feed, form feed,
        // carriage return or space, or pEnd if none. pEnd must not exceed content.length() or
        // charAt throws.
        for (int i = pStart; i < pEnd; i++) {
            char ch = content.charAt(i);
            if ('\t' != ch && '\n' != ch && 12 != ch && '\r' != ch && ' ' != ch) {
                return i;
            }
        }
        return pEnd;
    }

    /**
     * 检查网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as connected.
        if (context == null)
            return true;
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager != null) {
                NetworkInfo[] info = mConnectivityManager.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo networkInfo : info) {
                        // True needs a network that is both available and in state CONNECTED. No
                        // service, no info array or any exception ends at false.
                        if (networkInfo.isAvailable()) {
                            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean isDotsOnly(char ap, String param) {
        if (param == null || param.length() == 0)
            return false;
        // True only for a non-empty string made entirely of '.' characters.
        for (int i = 0, length = param.length(); i < length; i++) {
            char ch = param.charAt(i);
            if (ch != '.')
                return false;
        }
        return true;
    }

    /**
     * 调用对象方法
     *
     * @param obj
     * @param methodName
     * @param params
     * @return
     * @throws NoSuchMethodException
     */
    public static Object invokeDeclaredMethod(Object obj, String methodName, Object[] params)
            throws NoSuchMethodException {
        // A null target returns null without touching params; a null params array or null element
        // throws NullPointerException.
        if (obj == null) {
            return null;
        }
        int len = params.length;
        Class<?>[] classes = new Class<?>[len];
        for (int i = 0; i < len; i++) {
            // Parameter types come from the arguments' runtime classes. A method declared with a
            // primitive, interface or supertype parameter is therefore not found, and
            // NoSuchMethodException propagates.
            classes[i] = params[i].getClass();
        }

        try {
            // getDeclaredMethod sees only methods declared on the object's own class, not
            // inherited ones; setAccessible lets private methods be called.
            Method method = obj.getClass().getDeclaredMethod(methodName, classes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(obj, params);
            }
        } catch (IllegalAccessException ex) {
        } catch (InvocationTargetException ex) {
            // An exception thrown by the invoked method is rethrown unwrapped inside a
            // RuntimeException, while an access failure falls through to null.
            throw new RuntimeException(ex.getTargetException());
        }

        return null;
    }

    private static void lockDoubleClass(int[] a, Object[] b, int i) {
        if (a.length == 8) {
            synchronized (java.lang.Double.class) {
            }
            ;
        } else if (a.length == 4) {
            synchronized (java.lang.Double.class) {
            }
        }
        ;
    }

    public static void moveFile(File file1, File destDir) throws IOException {
        // The destination keeps the source's file name inside destDir, and an existing file there
        // is truncated by FileOutputStream.
        File desFile = new File(destDir, file1.getName());
        FileChannel fcin = null;
        FileChannel fcout = null;
        try {
            fcout = new FileOutputStream(desFile).getChannel();

        } catch (Throwable tr) {
        }
        try {
            fcin = new FileInputStream(file1).getChannel();
            // The source is deleted only after transferTo returns. Failures opening or copying are
            // swallowed, leaving the source in place, while close failures in finally propagate as
            // IOException.
            fcin.transferTo(0, fcin.size(), fcout);
            fcin.close();
            file1.delete();
        } catch (Throwable tr) {

        } finally {
            if (fcin != null) {
                fcin.close();
            }
            if (fcout != null)
                fcout.close();
        }
    }
}
