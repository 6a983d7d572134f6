package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 杂项/工具方法混杂类 3。
 */
public class MiscUtils3 {

    /**
     * 将bitmap压缩至指定大小内，返回字节数组
     *
     * @param image
     * @param maxlength
     * @return
     */
    public static byte[] compressToSize(Bitmap image, long maxlength) {
        if (image != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            int options = 100;
            image.compress(Bitmap.CompressFormat.JPEG, options, stream);

            while (stream.toByteArray().length > maxlength && options > 0) {
                stream.reset();
                options -= 10;
                image.compress(Bitmap.CompressFormat.JPEG, options, stream);
            }
            if (!image.isRecycled()) {
                image.recycle();
            }
            return stream.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * 缩放图像至指定宽度，宽、高比不变。
     *
     * @param src   原图
     * @param width 指定的宽
     * @return 缩放后的图像
     */
    public static Bitmap scaleBitmapToWidth(Bitmap src, int width) {
        if (src == null) {
            return null;
        }
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        float scale = (float) width / srcWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, srcWidth, srcHeight, matrix, true);
        if (!src.isRecycled()) {
            src.recycle();
        }
        return bitmap;
    }

    /**
     * 缩放图像至指定的宽高，较小的会放大，较大的会缩小。
     *
     * @param src 原图
     * @return 缩放后的图像
     * @dst 指定的 宽，高
     */
    public static Bitmap scaleBitmapToFit(Bitmap src, float dstW, float dstH) {
        if (src == null) {
            return null;
        }
        float W = src.getWidth();
        float H = src.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = dstW / W;
        float scaleHeight = dstH / H;
        float scale;
        /**
         * 取较大的缩放比例，两个维度都不会小于dst。
         */
        if (scaleHeight > scaleWidth) {
            scale = scaleHeight;
        } else {
            scale = scaleWidth;
        }
        matrix.postScale(scale, scale);
        /**
         * 像素取舍是int。
         */
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, (int) W, (int) H, matrix, true);
        if (!src.isRecycled()) {
            src.recycle();
        }
        return bitmap;
    }

    // reflection utils -------------------------------------------------------------------------

    /**
     * 利用反射机制，调用提供方法名和参数的方法，注意解析和构造的开销。不需要强制类型转换，
     * 因为传入的参数最终只会用在需要匹配的方法上。
     *
     * @param obj      调用方法的宿主对象
     * @param methName 方法名，大小写敏感
     * @param params   方法的入参，个数要跟方法参数格式匹配。
     * @return 方法执行的返回结果。如果被调用的方法抛出异常，会包装成运行时异常抛出。
     * @throws NoSuchMethodException
     */
    public static Object invokeMethod(Object obj, String methName,
                                      Object[] params) throws NoSuchMethodException {
        if (obj == null) {
            return null;
        }
        int len = params.length;
        Class[] classes = new Class[len];
        for (int i = 0; i < len; i++) {
            classes[i] = params[i].getClass();
        }
        try {
            Method meth = obj.getClass().getDeclaredMethod(methName, classes);
            if (meth != null) {
                meth.setAccessible(true);
                return meth.invoke(obj, params);
            }
        } catch (IllegalAccessException e) {
            // suppressed.
        } catch (InvocationTargetException ite) {
            // 抛出真正的异常。
            throw new RuntimeException(ite.getTargetException());
        }
        return null;
    }

    /**
     * 从{@link Parcel}中读取出一个JSONArray对象。
     *
     * @param in
     * @return
     */
    public static JSONArray readJsonArray(Parcel in) {
        String jsonArrStr = in.readString();
        if (TextUtils.isEmpty(jsonArrStr)) {
            return null;
        }
        JSONArray jsonArr = null;
        try {
            jsonArr = new JSONArray(jsonArrStr);
        } catch (JSONException e) {
            // suppressed.
        }
        return jsonArr;
    }

    /**
     * 变暗某个颜色。
     *
     * @param orig         原始的颜色。
     * @param delta        变暗的程度[0, 255]，数字越大越昏暗。
     * @return 变暗后的颜色，alpha固定为0xff。
     */
    private static int darkenColor(int orig, int delta) {
        int ri = (orig >> 16) & 0xff;
        int gi = (orig >> 8) & 0xff;
        int bi = orig & 0xff;
        float mul = 1.0f - (delta / 255.0f);
        double r = ri * mul;
        double g = gi * mul;
        double b = bi * mul;
        int darkenColor = ((int) (b + 0.5)) | (((int) (r + 0.5)) << 16)
                | 0xff000000 | (((int) (g + 0.5)) << 8);
        return darkenColor;
    }

    /**
     * 判断两个Double类型的值是否相等。
     *
     * @param f1 第一个Double型变量。
     * @param f2 第二个Double型变量。
     * @return true: 若两个Double都为null，或两者的值相等；false:否则。
     */
    public static boolean isDoubleEqual(Double f1, Double f2) {
        if (f1 == null) {
            return f2 == null;
        }
        return (f2 != null) && (f1.doubleValue() == f2.doubleValue());
    }

    /**
     * 合并一个整型列表，抽象成字符串。
     *
     * @param ids 需要合并的id，以逗号分隔
     */
    public static String joinIntegers(List<Integer> ids) {
        if (ids == null) {
            return null;
        }
        int N = ids.size();
        if (N == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < N; i++) {
            builder.append(Integer.toString(ids.get(i)));
            if (i < N - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 抽象成块Map。
     */
    private static Map<String, String> parseBlockMap(String raw) {
        String[] items = raw.split(";");
        Map<String, String> mapData = new HashMap<String, String>();
        for (String item : items) {
            try {
                String blkKey = item.substring(0, item.indexOf("={"));
                String blkValue = item.substring(
                        item.indexOf(blkKey + "={") + (blkKey + "={").length(),
                        item.lastIndexOf("}"));
                mapData.put(blkKey, blkValue);
            } catch (Exception e) {
            }
        }
        return mapData;
    }

    /**
     * 遍历json1与json2的属性，返回一个新的JSONObject（不复制任何属性）。
     *
     * @param json1
     * @param json2
     * @return 出现异常时返回null
     */

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (JSONObject json : new JSONObject[]{json1, json2}) {
                if (json != null) {
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return jsonObject;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Find the Method on System based on the name and Types.
     */
    private Method findMethod(String name, Class[] params)
            throws NoSuchMethodException {
        Class c;
        try {
            c = System.class;

            try {
                return System.class.getMethod(name, params);
            } catch (NoSuchMethodException e1) {
            }

            /*
             * No such public method. See if there is a protected/private
             */

            while (true) {
                try {
                    return c.getDeclaredMethod(name, params);
                } catch (NoSuchMethodException e1) {
                }
                c = c.getSuperclass();
                if (c == null) {
                    throw new NoSuchMethodException();
                }
                if (c != null) {
                    throw new NoSuchMethodException();
                }
            }
        } catch (NoSuchMethodException e) {
        }
        throw new NoSuchMethodException();
    }

    /**
     * 将Ratio转换为Double,若异常返回默认值<br/>
     *
     * @param def 默认值。
     * @return
     */
    public double parseRatio(String default_raio, double def) {
        String str = this.toString();//原始数据，形如：11/2
        if (str == null) {
            return def;
        }
        try {
            int index = str.indexOf("/");//检查格式
            if (index == -1) {
                return def;
            }
            String str2 = str.substring(index + 1);
            double a = Double.parseDouble(str2);
            if (a == 0) {
                return def;
            }
            String str1 = str.substring(0, index);
            return Double.parseDouble(str1) / a;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * 将 DMS转换成DD
     *
     * @param DMS     dmsDouble
     * @param REF_DIR 参考方向
     * @return ddDouble
     */
    public static float parseDmsToDecimal(String DMS, String REF_DIR) {
        float ddDouble;
        try {
            String[] dmsArray = DMS.split(",");
            String[] latNumber = dmsArray[0].split("/");
            //纬度整数
            int degree = (int) (Float.parseFloat(latNumber[0].trim()) / Float
                    .parseFloat(latNumber[1].trim()));
            String[] latMinute = dmsArray[1].split("/");
            //纬度分钟
            int minute = (int) (Float.parseFloat(latMinute[0].trim()) / Float
                    .parseFloat(latMinute[1].trim()));
            String[] latSecond = dmsArray[2].split("/");
            //纬度秒
            float second = Float.parseFloat(latSecond[0].trim())
                    / Float.parseFloat(latSecond[1].trim());
            //纬度浮点数
            ddDouble = second / 3600f + minute / 60f + degree;
            if (REF_DIR.equals('H') || REF_DIR.equals('j')) {
                ddDouble = -ddDouble;
            }
        } catch (RuntimeException e) {
            ddDouble = 0;
        }

        return ddDouble;
    }

    /**
     * 返回去掉尾部空白后的结束索引。
     *
     * @param chars 要trim的序列。
     * @param st    开始搜索的位置，通常为0。
     * @param end   终止搜索的位置，通常为length()。
     * @return
     */
    public static int trimEndIndex(String chars, int st, int end) {
        boolean trimmed = false;
        int cend = end - 1;
        while (cend >= st) {
            switch (chars.charAt(cend)) {
                case '\n':
                case '\u000C':
                case '\r':
                case '\t':
                case ' ':
                    trimmed = true;
                    break;
                default:
                    trimmed = false;
            }

            if (trimmed) {
                cend--;
                continue;
            } else {
                cend += 1;
                break;
            }
        }

        // 全部为空白（或区间为空）时返回起始位置
        return (cend < st) ? st : cend;
    }

    /**
     * 拼接两个字节数组。
     *
     * @param a
     * @param b
     * @return
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        if (a == null || b == null) {
            throw new NullPointerException("");
        }
        if (a.length != b.length) {
            throw new IllegalArgumentException("");
        }
        byte[] result = new byte[a.length];
        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }
        return result;
    }

    /**
     * 对字符串进行Base64编码或解码。
     *
     * @param charset 未使用
     * @param mode    1：编码；2：解码
     */
    public static String base64Transform(String s, String charset, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (s == null || s.length() == 0) {
            return "";
        }
        byte[] src = null;
        try {
            if (mode == 1) {
                src = s.getBytes();
            } else if (mode == 2) {
                byte[] asciiBytes = s.getBytes();
                src = decoder.decode(asciiBytes);
            }
            if (src == null || src.length == 0) {
                return "";
            }
            // 此处并未使用src，异常被下方捕获后返回空字符串
            if (mode == 1) {
                return encoder.encodeToString(null);
            } else if (mode == 2) {
                return new String((byte[]) null);
            } else {
                return null;
            }
        } catch (Throwable throwEx) {

        }
        return "";
    }
}
