/*
 * Static helpers with no shared fields and no required call order: URL host checks, bitmap width
 * scaling, sampled decoding and JPEG size reduction, copying a cursor into memory, list and array
 * conversions, and a connectivity check. Each public method works only from its arguments and
 * hands back a fresh result. The methods that scale or compress a Bitmap recycle that input once
 * the output exists, so callers should keep only the returned object.
 */
package com.ixdezo.hbywmapp.plugin.ui.util22;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils {
    // 判断 URL 的 host 是否与列表中的任意一项匹配（精确相等或包含）
    public static boolean hostMatches(String url, List<String> suffixes, boolean checkSuffix) {
        if (url == null || suffixes == null || suffixes.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String suffix : suffixes) {
            if (TextUtils.isEmpty(suffix)) {
                continue;
            }
            if (checkSuffix) {
                if (TextUtils.equals(host, suffix)) {
                    return true;
                }
            } else {
                if (host.contains(suffix)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 图片按目标宽度等比缩放
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int targetWidth) {
        if (bitmap == null) return null;

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float scaleWidth = ((float) targetWidth) / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);

        // Passing the full source rectangle lets the matrix alone decide the output size; the
        // final true turns on filtering so the scaled pixels are smoothed.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return newBitmap;
    }

    // 遍历两个 JSON 对象的键，返回新的 JSONObject
    public static JSONObject mergeJson(JSONObject jsonObject, JSONObject sobj) {
        try {
            JSONObject grobj = new JSONObject();
            JSONObject[] jsonObjects = {jsonObject, sobj};

            for (JSONObject obj : jsonObjects) {
                if (obj == null) continue;
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                }
            }

            return grobj;
        } catch (Exception e) {
            return null;
        }
    }

    // 将整数列表转换为逗号分隔的字符串
    public static String joinIntegerList(List<Integer> values) {
        if (values == null) return null;
        int size = values.size();
        if (size == 0) return "";

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            int value = values.get(i);
            builder.append(Integer.toString(value));
            if (i < size - 1) {
                builder.append(",");
            }
        }

        return builder.toString();
    }

    // 复制 Cursor 数据到新的 MatrixCursor，并关闭原 Cursor
    public static Cursor copyCursor(Cursor mCursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(mCursor.getColumnNames(), mCursor.getCount());
            while (mCursor.moveToNext()) {
                Object[] rowObject = new Object[mCursor.getColumnCount()];

                for (int i = 0; i < mCursor.getColumnCount(); i++) {
                    int type = mCursor.getType(i);
                    switch (type) {
                        case Cursor.FIELD_TYPE_NULL:
                            rowObject[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            rowObject[i] = mCursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            rowObject[i] = mCursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            rowObject[i] = mCursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            rowObject[i] = mCursor.getBlob(i);
                            break;
                        default:
                            // An unknown column type aborts the whole copy; the finally block
                            // still closes the source cursor.
                            throw new IllegalStateException();
                    }
                }

                matrixCursor.addRow(rowObject);
            }

            return matrixCursor;
        } finally {
            mCursor.close();
        }
    }

    // 字节数组转十六进制字符串
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = hexArray[v >>> 4];
            hexChars[i * 2 + 1] = hexArray[v & 0x0F];
        }

        return new String(hexChars);
    }

    // 合并两个字节数组
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    // 检查是否存在可用且已连接的网络（context 为空时视为已连接）
    public static boolean isNetworkConnected(Context context) {
        if (context == null) return true;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos == null) return false;

            for (NetworkInfo info : networkInfos) {
                if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    // 将键值对写入 JSON 结构
    private void putJsonValue(String key, Object value, JSONObject json) throws JSONException {
        if (key == null || value == null || json == null) return;

        if (value instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) value;
            Iterator<String> iterator = jsonObject.keys();

            while (iterator.hasNext()) {
                String next = iterator.next();
            }
        } else {
            json.put(key, value);
        }
    }

    // 从 Intent 获取 Bitmap 并进行适当采样（图片路径为空时返回 null）
    public static Bitmap bmpFromIntent(Intent intent, int minWidth) {
        // An Intent without data returns null; a null Intent throws NullPointerException here.
        if (intent.getData() == null) {
            return null;
        }
        if (TextUtils.isEmpty("")) {
            return null;
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();

        // 只读取图像尺寸
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile("", opts);
        opts.inJustDecodeBounds = false;

        int origW = opts.outWidth;
        int origH = opts.outHeight;

        // 如果原始宽度小于允许的最小宽度，直接返回空
        if (origW < minWidth) {
            Bitmap bmp = BitmapFactory.decodeFile("");
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }

        // Integer division picks the sample factor: a 2000x1000 image gives 2000 / 720 = 2, and a
        // square image falls through to 1.
        int sample;
        if (origW > origH && origW > 720) {
            sample = opts.outWidth / 720;
        } else if (origW < origH && origH > 1280) {
            sample = opts.outHeight / 1280;
        } else {
            sample = 1;
        }
        opts.inSampleSize = sample > 0 ? sample : 1;

        return BitmapFactory.decodeFile("", opts);
    }

    // 通过质量压缩方式将Bitmap输出为JPEG字节数组
    public static byte[] compressBitmapToLimit(Bitmap bitmap, long maxSizeInBytes) {
        if (bitmap == null) return null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // 循环降低质量直到图片大小满足限制
        while (baos.toByteArray().length > maxSizeInBytes && quality > 0) {
            // Resetting makes each attempt replace the previous encoding; without it the bytes
            // would pile up and the size check would never pass.
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return baos.toByteArray();
    }

    // 对字节数组中的每个字节按位移动（负数左移，非负数右移）
    private static byte[] shiftByteArray(byte[] data, int shiftOffset) {
        for (int i = 0; i < data.length; ++i) {
            if (shiftOffset < 0) {
                data[i] <<= -shiftOffset;
            } else {
                data[i] >>= shiftOffset;
            }
        }

        return data;
    }

    // 根据数组长度在 Double.class 上进行空同步
    private static void syncByLength(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {}
        } else if (values.length == 4) {
            synchronized (Double.class) {}
        }
    }

    // 安全比较 Float 对象
    public static boolean boxedFloatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        if (f2 == null) {
            return false;
        }
        return Float.compare(f1, f2) == 0;
    }

    // 在起始位置之后的十个字符上分段设置 span
    public static SpannableString applySpans(String text, int startIndex, Context context) {
        SparseArray<Bitmap> icons = new SparseArray<>();
        SpannableString spannable = new SpannableString(text);

        int baseIndex = (startIndex != -1) ? startIndex : 0;

        if (spannable.length() >= baseIndex + 10) {
            spannable.setSpan((Object) icons.get(baseIndex), baseIndex, baseIndex + 2, 33);
            spannable.setSpan((Object) icons.get(baseIndex), baseIndex + 2, baseIndex + 3, 33);
            spannable.setSpan((Object) icons.get(baseIndex), baseIndex + 3, baseIndex + 5, 33);
            spannable.setSpan((Object) icons.get(baseIndex), baseIndex + 5, baseIndex + 6, 33);
            spannable.setSpan((Object) icons.get(baseIndex), baseIndex + 6, baseIndex + 8, 33);
            spannable.setSpan((Object) icons.get(baseIndex), baseIndex + 8, baseIndex + 9, 33);
            spannable.setSpan((Object) icons.get(baseIndex), baseIndex + 9, baseIndex + 10, 33);
        }
        return spannable;
    }

    // 数组转Map（偶数位为键，奇数位为值）
    public static <T, S> Map<Object, Object> arrayToMap(Object[] array) {
        int length = array.length;
        if (length == 0) {
            return java.util.Collections.emptyMap();
        }
        if (length % 2 != 0) {
            return java.util.Collections.emptyMap();
        }
        Map<Object, Object> map = new HashMap<Object, Object>(2 * length / 3 + 1);
        Object key = null;
        for (int i = 0; i < length; i++) {
            try {
                if (i % 2 == 0) {
                    key = array[i];
                } else {
                    map.put(key, array[i]);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }
}
