/*
 * Static helpers for an Android app: JSON and Parcel reading, SQL-style placeholder text, bitmap
 * decoding and scaling, span layout, URL host matching, copying a database cursor into memory,
 * reflective calls, colour darkening, hex decoding and file moves. Every helper works only on its
 * arguments. No fields or shared state exist, and the methods do not call one another, so each can
 * be changed on its own.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginUtils {
    public static JSONObject 合并Json(JSONObject Json_A, JSONObject Json_B) {
        JSONObject merged = new JSONObject();
        try {
            JSONObject[] objs = new JSONObject[] { Json_A, Json_B };
            for (JSONObject obj : objs) {
                if (obj != null) {
                    Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a new array whose length is the sum of both lengths, copying the first array at
     * offset 0 and the second right after it, so {1,2} and {3} give {1,2,3}; a null argument
     * throws NullPointerException.
     */
    private static byte[] 合并字节(byte[] 前段, byte[] 后段) {
        byte[] 合并后 = new byte[前段.length + 后段.length];
        System.arraycopy(前段, 0, 合并后, 0, 前段.length);
        System.arraycopy(后段, 0, 合并后, 前段.length, 后段.length);
        return 合并后;
    }

    /**
     * Looks up public methods first, including inherited public ones, then falls back to methods
     * declared directly on System whatever their access; the rethrown exception carries no
     * message.
     */
    private Method 取方法(String 方法名 , java.lang.Class<?>[] 参数类型) throws NoSuchMethodException {
        java.lang.Class<?> 类 = System.class;
        try {
            return 类.getMethod(方法名,参数类型);
        } catch (NoSuchMethodException e) {
            try {
                return 类.getDeclaredMethod(方法名, 参数类型);
            } catch (NoSuchMethodException e1) {
                // only System itself is searched
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Appends the count of question marks separated by commas, so 3 gives "?,?,?"; zero or a
     * negative count appends nothing.
     */
    public static void 添加占位(StringBuilder 字符构造器, int 参数数量) {
        for (int i = 0; i < 参数数量; i++) {
            字符构造器.append("?");
            if (i < 参数数量 - 1) {
                字符构造器.append(",");
            }
        }
    }

    /**
     * Scans backwards from max-1 down to min and returns the index just past the last character
     * that is not tab, newline, form feed, carriage return or space. For "ab  " with min 0 and max
     * 4, indexes 3 and 2 are spaces, index 1 is 'b', so the result is 2. If the whole range is
     * whitespace it returns min.
     */
    public static int 末尾空格(String s, int min, int max) {
        for (int k = max - 1; k >= min; k--) {
            char c = s.charAt(k);
            if (c != '\t'
                    && c != '\n'
                    && c != '\f'
                    && c != '\r'
                    && c != ' ') {
                return k + 1;
            }
        }
        return min;
    }

    public static JSONArray 读Json数组(Parcel 序列化)
    {
        // The string is read even when it ends up unused, so the parcel's read position always
        // moves past it; null, empty or malformed JSON all give null.
        String text = 序列化.readString();
        if (TextUtils.isEmpty(text)) {
            return null;
        } else {
            try {
                return new JSONArray(text);
            } catch (JSONException je) {
                return null;
            }
        }
    }

    public static Bitmap 图片等比缩小(String 图片路径, int 要求最小分辨率)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode fills only outWidth and outHeight without allocating pixels, and the
        // flag must be cleared before the real decode below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(图片路径, options);
        options.inJustDecodeBounds = false;
        // 原图的宽高
        int 原宽 = options.outWidth;
        int 原高 = options.outHeight;
        if (原宽  < 要求最小分辨率){
            Bitmap 临时 = BitmapFactory.decodeFile(图片路径);
            if (临时 != null && !临时.isRecycled()) {
                临时.recycle();
            }
            return null;
        }
        // Landscape images wider than 720 are sampled by width/720 and portrait images taller than
        // 1280 by height/1280, using integer division: 2000x1000 gives 2, while a square image
        // keeps 1. BitmapFactory treats inSampleSize as a power of two, rounding the value down.
        int 等比 = 1;
        if (原宽 > 原高 && 原宽 > 720) {//如果宽度大的话根据宽度缩放
            等比 = options.outWidth / 720;
        } else if (原宽 < 原高 && 原高 > 1280) {//如果高度高的话根据高度缩放
            等比 = options.outHeight / 1280;
        }
        if (等比 <= 0) {
            等比 = 1;
        }
        options.inSampleSize = 等比;
        Bitmap bitmap = BitmapFactory.decodeFile(图片路径, options);
        return bitmap;
    }

    /**
     * With an offset of -1 the layout starts at 0. Only if the text holds at least offset+10
     * characters, it marks seven consecutive spans of lengths 2,1,2,1,2,1,1, covering offset to
     * offset+10; shorter text comes back with no spans.
     */
    public static SpannableString 入网时间(String 身份证号,int 校正位置,Context 上下文){
        SparseArray<Bitmap> 表情列表 = new SparseArray<>();
        SpannableString spannableString = new SpannableString(身份证号);
        int 起始位置 = 0;
        if(校正位置 != -1){
            起始位置 = 校正位置;
        }
        final int 原位置 = 起始位置;
        int 结束位置 = 起始位置 + 10;
        if (spannableString.length() >= 结束位置) {
            spannableString.setSpan(表情列表.get(原位置), 起始位置, 起始位置 + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            起始位置 += 2;
            spannableString.setSpan(表情列表.get(原位置), 起始位置, 起始位置 + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            起始位置 += 1;
            spannableString.setSpan(表情列表.get(原位置), 起始位置, 起始位置 + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            起始位置 += 2;
            spannableString.setSpan(表情列表.get(原位置), 起始位置, 起始位置 + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            起始位置 += 1;
            spannableString.setSpan(表情列表.get(原位置), 起始位置, 起始位置 + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            起始位置 += 2;
            spannableString.setSpan(表情列表.get(原位置), 起始位置, 起始位置 + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            起始位置 += 1;
            spannableString.setSpan(表情列表.get(原位置), 起始位置, 结束位置,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }



    /**
     * Changes the array in place and returns the same array. A negative count shifts left, so 0x41
     * with -1 becomes (byte)0x82. A positive count shifts right with sign extension, since bytes
     * are widened to int first, so 0x81 with 1 becomes 0xC0.
     */
    private static byte[] 移位字节(byte[] 值, int 位数) {
        for (int i = 0; i < 值.length; i++) {
            if (位数 < 0) {
                值[i] = (byte) (值[i] << (-位数));
            } else {
                值[i] = (byte) (值[i] >> (位数));
            }
        }
        return 值;
    }

    /**
     * Null arguments, an empty rule list, or a URL with no host all give false, and empty rules
     * are skipped. In exact mode the host must equal a rule. Otherwise a substring is enough, so
     * host "a.b.c" matches rule "b.c".
     */
    public static boolean 匹配域名(String 网址, List<String> 规则,
                               boolean 是否完全匹配) {
        if (网址 != null && 规则 != null) {
            if(规则.isEmpty()){
                return false;
            }
            Uri 域名 = Uri.parse(网址);
            String host = 域名.getHost();
            if (host == null) {
                return false;
            }
            for (String testHost : 规则) {
                if (!TextUtils.isEmpty(testHost)) {
                    if (是否完全匹配) {
                        if (TextUtils.equals(host, testHost)) {
                            return true;
                        }
                    } else {
                        if (host.contains(testHost)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Copies rows from the cursor's current position onward using moveToNext, so a fresh cursor at
     * position -1 yields every row. Floats become Double and integers become Long, and an unknown
     * column type throws IllegalStateException. The original cursor is closed in the finally block
     * on success and on failure, so callers must not use it afterwards.
     */
    public static Cursor 清空游标(Cursor oldCursor) {
        try {
            MatrixCursor newCursor = new MatrixCursor(oldCursor.getColumnNames(), oldCursor.getCount());

            while (oldCursor.moveToNext()) {
                Object[] values = new Object[oldCursor.getColumnCount()];

                for (int i = 0; i < oldCursor.getColumnCount(); i++) {
                    switch (oldCursor.getType(i)) {
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = oldCursor.getBlob(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = oldCursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = oldCursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = oldCursor.getString(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                newCursor.addRow(values);
            }

            return newCursor;
        } finally {
            oldCursor.close();
        }
    }

    /**
     * A null target gives null. Argument types are taken from each argument's runtime class, so
     * every argument must be non-null. getDeclaredMethod matches only methods declared on the
     * object's own class with exactly those parameter classes. An IllegalAccessException falls
     * through to return null, while an exception thrown by the method is rethrown wrapped in a
     * RuntimeException.
     */
    public static Object 调用方法(Object 对象, String 名称, Object[] 参数)
            throws NoSuchMethodException {
        if (对象 == null) {
            return null;
        }
        java.lang.Class<?>[] types = new java.lang.Class<?>[参数.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = 参数[i].getClass();
        }
        Method method;
        try {
            method = 对象.getClass().getDeclaredMethod(名称, types);
            if (method != null) {
                method.setAccessible(true);
                try {
                    Object result = method.invoke(对象, 参数);
                    return result;
                } catch (IllegalAccessException e) {
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getTargetException());
                }
            }
        } catch (NoSuchMethodException e) {
            throw e;
        }
        return null;
    }

    /**
     * Equality that accepts null: two nulls are equal, and a null never equals a non-null value.
     */
    public static boolean 是否相等(Object 对象A, Object 对象B) {
        if (对象A == null) {
            return 对象B == null;
        }
        return 对象A.equals(对象B);
    }

    /**
     * Scales each RGB channel by 1 - strength/255, rounding to the nearest value, and always
     * returns an opaque colour, dropping the input alpha. For 0xFF8040 and strength 128 the factor
     * is about 0.498, giving channels 127, 64 and 32, that is 0xFF7F4020.
     */
    private static int 变暗(int 颜色, int 强度) {
        float alpha = 1.0F - 强度 / 255.0F;
        double r = (颜色 >> 16 & 0xff) * alpha;
        double g = (颜色 >> 8 & 0xff) * alpha;
        double b = (颜色 & 0xff) * alpha;

        return 0xff000000 | ((int) (r + 0.5) << 16)
                | ((int) (g + 0.5) << 8)
                | ((int) (b + 0.5));
    }

    public static String 加密( String 数据, String 密码) throws NoSuchAlgorithmException,  InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException,  NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKey 钥匙 = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(密码.getBytes()));
        byte[] b = 数据.getBytes();
        Cipher c = Cipher.getInstance("DES/ECB/ZeroBytePadding",
                "BC");
        c.init(Cipher.ENCRYPT_MODE, 钥匙);
        byte[] enc = c.doFinal(b);
        return Base64.getEncoder().encodeToString(enc);
    }

    public static void 移动文件(File 源文件路径, File 保存路径)
            throws IOException {
        // The destination is a file with the source's name inside the target directory; the source
        // is deleted only after transferTo has returned.
        File saveFile = new File(保存路径, 源文件路径.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(saveFile).getChannel();
        } catch (Throwable t) {
        }
        try {
            inputChannel = new FileInputStream(源文件路径).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            源文件路径.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable t) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * Each pair of characters is parsed as one base-16 byte, and an odd trailing character is
     * ignored. "0aff" gives {0x0A, (byte)0xFF}. A character that is not a hex digit throws
     * NumberFormatException.
     */
    public static byte[] 十六进制转字节(String hex) {
        int m = 0, n = 0;
        int byteLen = hex.length() / 2;
        byte[] ret = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            m = i * 2 + 1;
            n = m + 1;
            int intVal = Integer.valueOf(hex.substring(i * 2, m) + hex.substring(m, n), 16)
                    .intValue();
            ret[i] = Integer.valueOf(intVal).byteValue();
        }
        return ret;
    }

    public static Bitmap 图像等比缩放(Bitmap 原图, float 宽, float 高) {
        if (原图 == null) {
            return null;
        }
        int w = 原图.getWidth();
        int h = 原图.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = 宽 / w;
        float scaleY = 高 / h;
        // Takes the larger of the two factors, keeping the aspect ratio so the result covers both
        // target sizes. A 200x100 bitmap aimed at 300x300 gets factors 1.5 and 3, uses 3, and
        // becomes 600x300.
        float scale = scaleX > scaleY ? scaleX : scaleY;
        matrix.postScale(scale, scale);
        Bitmap 新图 = Bitmap.createBitmap(原图, 0, 0, (int) w, (int) h,
                matrix, true);
        // The input bitmap is recycled here, so callers must use only the returned bitmap
        // afterwards.
        if (!原图.isRecycled()) {
            原图.recycle();
        }
        return 新图;
    }
}
