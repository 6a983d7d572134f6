package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    public static void moveFile(File src, File targetDir) throws IOException {
        File dst = new File(targetDir, src.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(dst).getChannel();
        } catch (Throwable ignored) {
        }
        try {
            inputChannel = new FileInputStream(src).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            src.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable e) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }

    /**
     * 按 JPEG 压缩 bitmap，逐步降低质量直到不超过 maxSize 字节
     *
     * @param bitmap 待压缩的图片，压缩后会被回收
     * @param maxSize 最大字节数
     * @return 压缩后的数据，bitmap 为 null 时返回 null
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxSize) {
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (quality > 0 && out.toByteArray().length > maxSize) {
                out.reset();
                quality = quality - 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return out.toByteArray();
        } else
            return null;
    }

    public static boolean doubleEquals(Double d1, Double d2) {
        if (d1 == null) {
            return d2 == null;
        }
        if (d2 == null) {
            return false;
        }
        return d1.doubleValue() == d2.doubleValue();
    }

    public static boolean floatEquals(Float f1, Float f2) {
        if (f1 == null) {
            return f2 == null;
        }
        if (f2 == null) {
            return false;
        }
        return Float.compare(f1.floatValue(), f2.floatValue()) == 0;
    }

    public static float parseDmsCoordinate(String dmsString, String hemisphere) {
        try {
            String[] fields = dmsString.split(",");
            String[] tmp = fields[0].split("/");
            int degrees = (int) (Float.parseFloat(tmp[0].trim()) / Float.parseFloat(tmp[1].trim()));
            tmp = fields[1].split("/");
            int minutes = (int) (Float.parseFloat(tmp[0].trim()) / Float.parseFloat(tmp[1].trim()));
            tmp = fields[2].split("/");
            float seconds = Float.parseFloat(tmp[0].trim()) / Float.parseFloat(tmp[1].trim());

            float coordinate = (seconds / 3600) + (minutes / 60.0f) + degrees;
            return hemisphere.equals('H') || hemisphere.equals('j') ? -coordinate : coordinate;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    public static Class<?> toWrapperClass(Class<?> type) {
        if (type == null) {
            return null;
        }
        return !type.isPrimitive() ? type : (boolean.class == type ? Boolean.class
                : (int.class == type ? Integer.class : (long.class == type ? Long.class : (short.class == type ? Short.class
                : (byte.class == type ? Byte.class : (double.class == type ? Double.class : (float.class == type ? Float.class
                : (char.class == type ? Character.class : (void.class == type ? Void.class : type)))))))));
    }

    public static String joinIntegers(List<Integer> integers) {
        if (integers == null) {
            return null;
        }
        final int size = integers.size();
        if (size == 0) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(integers.get(i)));
            if (i < size - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private static Map<String, String> parseKeyValueBlocks(String data) {
        String[] groups = data.split(";");
        Map<String, String> map = new HashMap<>();
        for (String group : groups) {
            try {
                String k = group.substring(0, group.indexOf("={"));
                String v = group.substring(group.indexOf(k + "={") + (k + "={").length(), group.lastIndexOf("}"));
                map.put(k, v);
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    private static byte[] shiftBytes(byte[] bytes, int num) {
        for (int i = 0; i < bytes.length; i++) {
            if (num < 0) bytes[i] <<= (-num);
            else bytes[i] >>= num;
        }
        return bytes;
    }

    public static JSONArray readJsonArray(Parcel in) {
        String data = in.readString();
        if (TextUtils.isEmpty(data)) return null;
        try {
            return new JSONArray(data);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Bitmap decodeSampledBitmap(String pathName, int dstWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        final int srcWidth = options.outWidth;
        final int srcHeight = options.outHeight;
        if (srcWidth < dstWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(pathName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 1;
        if (srcWidth > srcHeight && srcWidth > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (srcWidth < srcHeight && srcHeight > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(pathName, options);
    }

    private void putJsonField(String key, Object val, JSONObject dst) throws JSONException {
        if (key == null || val == null || dst == null) {
            return;
        }
        if (!(val instanceof JSONObject)) {
            dst.put(key, val);
            return;
        }
        JSONObject json = (JSONObject) val;
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            it.next();
        }
    }

    public static JSONObject mergeJson(JSONObject first, JSONObject second) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] jsons = {first, second};
            for (JSONObject json : jsons) {
                if (json == null) continue;
                Iterator<String> it = json.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] hexToBytes(String hex) {
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            result[i] = Integer.valueOf(hex.substring(pos, pos + 2), 16).byteValue();
        }
        return result;
    }

    public static boolean objectEquals(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int dstWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //计算缩放比例
        float scale = (float) dstWidth / width;
        //取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        //得到新的图片
        Bitmap dstBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return dstBmp;
    }

    /**
     * 增加间隔标示
     */
    public static SpannableString applySpans(String s, int flagIndex, Context context) {
        SparseArray colorArr = new SparseArray<>();
        SpannableString ss = new SpannableString(s);
        int index = flagIndex;
        if (flagIndex == -1) {
            index = 0;
        }
        if (ss.length() >= index + 10) {
            ss.setSpan(colorArr.get(index), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorArr.get(index), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorArr.get(index), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorArr.get(index), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorArr.get(index), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorArr.get(index), index + 8, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorArr.get(index), index + 9, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
