package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 通用工具类4
 */
public class CommonUtils4 {

    /**
     * 比较两个Float是否相等（均为null时视为相等）
     */
    public static boolean floatsEqual(Float floatA, Float floatB) {
        if (floatA == null)
            return (floatB == null);
        return (floatB != null && Float.compare(floatA.floatValue(), floatB.floatValue()) == 0);
    }

    public static byte[] hexToBytes(String hex) {
        int m = 0, n = 0;
        int byteLen = hex.length() / 2; // 每两个字符描述一个字节
        byte[] ret = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            m = i * 2 + 1;
            n = m + 1;
            int intVal = Integer.valueOf(hex.substring(i * 2, n), 16);
            ret[i] = Byte.valueOf((byte) intVal);
        }
        return ret;
    }

    /**
     * 解码位图
     */
    public static Bitmap decodeBitmapFromFile(String path, int minSideLength) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //只解码尺寸，不加载到内存
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, newOpts);
        //重新设置为可加载内存
        newOpts.inJustDecodeBounds = false;
        //原始宽
        int width = newOpts.outWidth;
        //原始高
        int height = newOpts.outHeight;
        // 判断是否小于指定长度,压缩则不通过;
        if (width < minSideLength) {
            Bitmap compressedBitmap = BitmapFactory.decodeFile(path);
            if (compressedBitmap != null && !compressedBitmap.isRecycled()) {
                compressedBitmap.recycle();
            }
            return null;
        }
        //默认压缩比例;
        int itemSize = 1;
        if (width > height && width > 720) {
            itemSize = newOpts.outWidth / 720;
        } else if (width < height && height > 1280) {
            itemSize = newOpts.outHeight / 1280;
        }
        if (itemSize <= 0) itemSize = 1;
        newOpts.inSampleSize = itemSize;
        Bitmap file = null;
        file = BitmapFactory.decodeFile(path, newOpts);
        return file;
    }

    /**
     * 将形如 key={value};key2={value2} 的字符串解析为键值映射
     */
    private static Map<String, String> parseKeyValueBlocks(String rawKeyPath) {

        String[] split = rawKeyPath.split(";");
        Map<String, String> pathKeyValueMap = new HashMap<>();
        for (String keyValuePairString : split) {
            try {
                String key = keyValuePairString.substring(0, keyValuePairString.indexOf("={"));
                String value = keyValuePairString.substring(keyValuePairString.indexOf(key + "={") + (key + "={").length(), keyValuePairString.lastIndexOf("}"));
                pathKeyValueMap.put(key, value);
            } catch (Exception e) {
            }
        }
        return pathKeyValueMap;
    }

    public static boolean isBalancedParens(String paren) {
        if (paren.length() == 0) return false;
        int rightParen = 0;
        for (int i = 0; i < paren.length(); i++) {
            char c = paren.charAt(i);
            if (i == 0) {
                if (c != '(') return false;
            } else if (c != '(' && c == ')' && rightParen - 1 == 0 && i != (paren.length() - 1)) {
                return false;
            }
            rightParen++;
        }
        return rightParen == 0;
    }

    public static boolean equalDoubles(Double doubleA, Double doubleB) {
        if (doubleA == null)
            return (doubleB == null);
        return (doubleB != null && doubleA.doubleValue() == doubleB.doubleValue());
    }

    /**
     * 遍历两个JSONObject的键，返回一个新的空JSONObject；出现异常时返回null
     */
    public static JSONObject mergeJsonObjects(JSONObject json1, JSONObject json2) {
        try {
            JSONObject mergeJsonObject = new JSONObject();
            JSONObject[] jsonObjects = {json1, json2};
            for (JSONObject jsonObject : jsonObjects) {
                if (null == jsonObject) {
                    continue;
                }
                for (@SuppressWarnings("unchecked")
                     Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                    it.next();
                }
            }
            return mergeJsonObject;
        } catch (Exception e) {

        }
        return null;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap originalBitmap, int targetWidth) {
        if (originalBitmap == null) {
            return null;
        }

        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // 计算缩放比例
        float scale = (float) targetWidth / originalWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
        if (!originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        return scaledBitmap;
    }

    public static int indexOfClass(Object[] xs, Class cls) {
        if (xs == null || xs.length == 0) return -1;
        for (int ii = 0, len = xs.length; ii < len; ++ii) {
            final Object o = xs[ii];
            if (o != null && o.getClass().equals(cls)) return ii;
        }
        return -1;
    }

    public static Bitmap decodeBitmapFromIntent(Intent data, int minSideLength) {
        if (data.getData() == null) return null;
        String _path = "";
        if (TextUtils.isEmpty(_path)) {
            return null;
        }
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //只解码尺寸，不加载到内存
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(_path, newOpts);
        //重新设置为可加载内存
        newOpts.inJustDecodeBounds = false;
        //原始宽
        int width = newOpts.outWidth;
        //原始高
        int height = newOpts.outHeight;
        // 判断是否小于指定长度,压缩则不通过;
        if (width < minSideLength) {
            Bitmap compressedBitmap = BitmapFactory.decodeFile(_path);
            if (compressedBitmap != null && !compressedBitmap.isRecycled()) {
                compressedBitmap.recycle();
            }
            return null;
        }
        //默认压缩比例;
        int itemSize = 1;
        if (width > height && width > 720) {
            itemSize = newOpts.outWidth / 720;
        } else if (width < height && height > 1280) {
            itemSize = newOpts.outHeight / 1280;
        }
        if (itemSize <= 0) itemSize = 1;
        newOpts.inSampleSize = itemSize;
        Bitmap file = null;
        file = BitmapFactory.decodeFile(_path, newOpts);
        return file;
    }


    public static final String md5Hex(String p)
            throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(p.getBytes());
        byte[] bytes = digest.digest();
        StringBuilder stringBuilder = null;
        String temp = "";
        stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            int bt = b & 0xff;
            temp = Integer.toHexString(bt);
            while (temp.length() < 2) {
                temp = "0" + temp;
            }
            stringBuilder.append(temp);
        }
        return String.valueOf(stringBuilder);
    }

    public double parseFraction(String divisor, double defaultReturn) {
        String addendS = this.toString();
        if (addendS == null) {
            return defaultReturn;
        }
        double quotient = 0.0;
        try {
            int firstIndex = addendS.indexOf("/");
            if (firstIndex == -1) {
                return defaultReturn;
            }
            String secondString = addendS.substring(firstIndex + 1);
            double secondValue = Double.parseDouble(secondString);

            if (secondValue == 0) {
                return defaultReturn;
            } else {
                String firstString = addendS.substring(0, firstIndex);
                double firstValue = Double.parseDouble(firstString);
                quotient = firstValue / secondValue;
            }
        } catch (NumberFormatException e) {
            return defaultReturn;
        }
        return quotient;
    }

    public static <T, S> Map<Object, Object> mapOf(Object[] objs) {
        int len = objs.length;
        if (len == 0) return Collections.emptyMap();
        if (len % 2 != 0) return Collections.emptyMap();
        Map<Object, Object> map = new HashMap<>(len * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    key = objs[i];
                    continue;
                }
                map.put(key, objs[i]);
            } catch (Throwable t) {

            }
        }
        return map;
    }

    private static boolean isAllDots(char c, String s) {
        boolean boo = false;
        if (s != null && s.length() != 0) {
            int ii = 0;
            for (int len = s.length(); ii < len; ++ii) {
                if (s.charAt(ii) != '.') return false;
            }
            boo = true;
        }
        return boo;
    }

    public static int skipWhitespace(String xs, int ni, int last) {
        for (int ii = ni; ii < last; ++ii) {
            char c = xs.charAt(ii);
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                continue;
            } else {
                return ii;
            }
        }
        return last;
    }

    public static boolean equalsSafe(Object valueA, Object valueB) {
        if (valueA == null) {
            return (valueB == null);
        }
        return valueA.equals(valueB);
    }
}
