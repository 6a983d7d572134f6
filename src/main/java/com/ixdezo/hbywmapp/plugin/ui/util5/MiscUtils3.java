/*
 * Stateless helpers for text scanning, reflection, bitmaps, JSON, network status and UTF-8
 * decoding errors. The class has no fields, so calls share no state and need no order. The bitmap
 * helpers take ownership of the bitmap passed in: compressBitmapToLimit and scaleBitmapToWidth
 * recycle it before returning, so the caller must not draw or reuse it afterwards. readJsonArray
 * advances the Parcel it reads, and malformedUtf8Length advances the ByteBuffer.
 */
package com.ixdezo.hbywmapp.plugin.ui.util5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MiscUtils3 {

    // 从start到end（不含end），跳过开头的" \t\n\f\r"，返回第一个有效字符的索引，若全为空白则返回end
    public static int skipWhitespaceForward(String s, int start, int end) {
        // For "  ab" with start 0 and end 4 this returns 2; with lastNonWhitespaceEnd it trims a
        // range, this call giving the new start and that one, called with the new start, giving
        // the new end.
        for (int i = start; i < end; i++) {
            switch (s.charAt(i)) {
                case ' ': case '\t': case '\n': case '\f': case '\r':
                    break; // 跳过空格相关字符
                default:
                    return i;
            }
        }
        return end;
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

    private static boolean isAllDots(char c, String s) {
        boolean ret = true;
        // Null and empty strings give false; otherwise every character must be '.', so "..." gives
        // true and ".a." false.
        if (s == null || s.length() == 0) {
            return false;
        }
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (s.charAt(i) != '.') {
                ret = false;
                break;
            }
        }
        return ret;
    }

    public static Object invokeDeclaredMethod(Object object, String methodName,
            Object[] params) throws NoSuchMethodException {
        Object result = null;
        if (object == null) {
            return null;
        }

        Method method = null;
        // Parameter types come from the arguments' runtime classes, so a method declared with a
        // primitive, interface or supertype is not found; a null params array or element throws
        // NullPointerException.
        Class<?>[] paramClaszes = new Class<?>[params.length];
        int i = 0;
        Class<?> clasz;
        for (Object param : params) {
            clasz = param.getClass();
            paramClaszes[i] = clasz;
            i++;
        }

        try {
            // Only methods declared by the object's own class are searched, not inherited ones.
            method = object.getClass().getDeclaredMethod(methodName,
                    paramClaszes);
            if (method != null) {
                method.setAccessible(true);
                try {
                    result = method.invoke(object, params);
                } catch (IllegalAccessException e) {
                } catch (InvocationTargetException e) {
                    // An exception from the invoked method is rethrown as the cause of an
                    // unchecked RuntimeException.
                    throw new RuntimeException(e.getTargetException());
                }
            }
        } catch (NoSuchMethodException e) {
            throw e;
        }
        return result;
    }

    /**
     * mode 为 1 时按编码处理，为 2 时先对输入做 Base64 解码；其他值抛出 IllegalArgumentException。
     * 转换缓冲区始终为 null，转换出错时返回空串，因此结果恒为空串。
     *
     * @param SeData 输入数据
     * @param defaultCharset 未使用
     * @param mode 1 编码，2 解码
     * @return 转换结果
     */
    public static String base64Convert(String SeData, String defaultCharset,
            int mode) {
        // The mode is checked before the input, so a bad mode throws even for null or empty data.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String strResult = "";
        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
        byte[] bData = null;
        if (null == SeData || SeData.length() == 0) {
            return "";
        }
        try {
            if (mode == 1) {
                // getBytes uses the platform default charset.
                bData = SeData.getBytes();
            } else if (mode == 2) {
                // Input that is not valid Base64 makes the decoder throw IllegalArgumentException,
                // which the catch below turns into the empty string.
                bData = decoder.decode(SeData.getBytes());
            }
            if (null == bData || bData.length == 0) {
                return "";
            }
            byte[] pBuffer = null;
            if (mode == 1) {
                strResult = encoder.encodeToString(pBuffer);
            } else if (mode == 2) {
                strResult = new String(pBuffer);
            }
        } catch (Throwable tThr) {
            return "";
        }
        return strResult;
    }

    // 从start到end（不含end），跳过所有尾部的" \t\n\f\r"，返回最后一个有效字符之后的位置，若全为空白则返回start
    public static int lastNonWhitespaceEnd(String s, int start, int end) {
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
     * 遍历两个 JSONObject 的 key，但不复制任何值，返回新建的空 JSONObject。
     *
     * 此函数不改变传入的对象。
     *
     * @param ov1 第一个对象（可为 null）
     * @param ov2 第二个对象（可为 null）
     * @return 新建的 JSONObject，出错时返回 null
     */
    public static JSONObject mergeJsonObjects(JSONObject ov1, JSONObject ov2) {
        JSONObject ret = null;
        try {
            ret = new JSONObject();
            JSONObject[] os = new JSONObject[]{ov1, ov2};
            for (JSONObject o : os) {
                if (o != null) { // 跳过为 null 的对象
                    for (Iterator<String> it = o.keys(); it.hasNext();) {
                        it.next();
                    }
                }
            }
        } catch (Exception exp) {
            ret = null;
        }
        return ret;
    }

    private Method findDeclaredMethod(String methodName, Class<?>[] params) throws NoSuchMethodException {
      // 先查找公共方法
      try {
        // getMethod also returns public methods that System inherits.
        return System.class.getMethod(methodName, params);
      } catch (NoSuchMethodException exp) {
        // 继续在 System 自身声明的方法中查找
      }

      // 只查找 System 自身声明的方法，不再向父类查找
      try {
        return System.class.getDeclaredMethod(methodName, params);
      } catch (NoSuchMethodException exp) {
      }

      throw new NoSuchMethodException();
    }

    public static JSONArray readJsonArray(Parcel din) {
        JSONArray result = null;
        // Reading advances the Parcel; null, empty and malformed text all give null.
        String s = din.readString();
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

    public static CoderResult malformedUtf8Length(ByteBuffer bb, int initialLen) {
        // Counting starts at 1 for the lead byte already read; each following byte must have the
        // form 10xxxxxx, tested by masking with 0xc0.
        int conflictingLen = 1;
        for (; conflictingLen < initialLen; conflictingLen++) {
            byte b = bb.get();
            // At the first byte that is not a continuation the reported length stops before it,
            // though the buffer has already moved past it. For initialLen 3 and bytes 0x80, 0x41
            // the result is malformed for length 2 with two bytes consumed; the buffer needs
            // initialLen - 1 bytes left, or get throws BufferUnderflowException.
            if (((int) b & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(conflictingLen);
            }
        }
        // When every following byte is a continuation, the whole sequence of initialLen bytes is
        // reported.
        return CoderResult.malformedForLength(initialLen);
    }

    public static Class<?> primitiveToWrapper(Class clazz) {
        if (clazz == null) {
            return null;
        }

        Class wClazz = clazz;
        // Non-primitive classes pass through unchanged, so wrapper and reference types map to
        // themselves.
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

    public static byte[] compressBitmapToLimit(Bitmap bitmap, long sizeLimit) {
        byte[] result = null;
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            // Quality starts at 100 and drops by 10 while the output is over sizeLimit, giving at
            // most 11 attempts ending at quality 0; the quality-0 output is returned even if still
            // too large.
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            while (options > 0 && baos.toByteArray().length > sizeLimit) {
                // reset empties the stream so each attempt's size is measured alone.
                baos.reset();
                options -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            }
            // The input bitmap is recycled on every non-null call, so the caller keeps only the
            // returned bytes.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            result = baos.toByteArray();
        }
        return result;
    }


    public static Bitmap scaleBitmapToWidth(Bitmap b, int width) {
        if (b == null) {
            return null;
        }
        Bitmap result = null;
        int bw = b.getWidth();
        int bh = b.getHeight();
        // The same factor scales both sides and keeps the aspect ratio: a 1000x800 bitmap with
        // width 500 gives scale 0.5 and 500x400.
        float scale = width * 1.0f / bw;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Filtering is on, so scaled pixels are smoothed.
        result = Bitmap.createBitmap(b, 0, 0, bw, bh, matrix, true);
        // The input is recycled after scaling; the caller must not use it again.
        if (!b.isRecycled()) {
            b.recycle();
        }
        return result;
    }

    public static Bitmap decodeScaledFromIntent(Intent data, int required) {
        Bitmap result = null;
        // A null Intent throws NullPointerException here.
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

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        ConnectivityManager connectivity = null;
        NetworkInfo[] info = null;
        // Any exception from the service lookup or the query leads to false.
        try {
            connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo ani : info) {
                    // A network counts only when it is both available and CONNECTED; the first
                    // such one returns true.
                    if (ani.isAvailable()
                            && ani.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    private void putJsonValue(String key,
                                     Object value,
                                     JSONObject dst) throws JSONException {
        // A null key, value or target makes the call do nothing.
        if (key == null || value == null || dst == null) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            // A value that is not a JSONObject is stored directly, replacing any value under the
            // same key; JSONObject.put throws JSONException for NaN or infinite numbers.
            dst.put(key, value);
            return;
        }
        Iterator<String> it = ((JSONObject) value).keys();
        while (it.hasNext()) {
            it.next();
        }
    }
}
