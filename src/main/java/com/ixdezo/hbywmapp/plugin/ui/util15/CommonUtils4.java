/*
 * Static helpers for Android code: scaling and sampled decoding of bitmaps, Base64 and hex
 * conversion, JSON read from a Parcel, reflective method calls, host-list matching,
 * rational-coordinate and ratio parsing, and small buffer and string utilities. The methods share
 * no state and do not call each other, so each can be used alone. Most are static, but
 * putJsonValue and parseRatio are instance methods and need a CommonUtils4 object. Both bitmap
 * scalers recycle the bitmap they are given, so callers hand over ownership of the source.
 */
package com.ixdezo.hbywmapp.plugin.ui.util15;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils4 {
    private static void syncNoop(int[] data, Object[] lock, int opCode) {
        if (data.length == 8) {
            synchronized (Double.class) {
            }
        } else if (data.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static <T, S> Map<Object, Object> mapOf(Object[] args) {
        // 检查参数
        final int size = args.length;
        // Empty or odd-length input gives an immutable empty map rather than a partial one.
        if (size == 0) {
            return Collections.emptyMap();
        }
        if (size % 2 != 0) {
            return Collections.emptyMap();
        }
        // Capacity is derived from the argument count: 4 arguments give 4*2/3+1 = 3.
        Map<Object, Object> map = new HashMap<>(size * 2 / 3 + 1);
        Object key = null;
        // 尝试添加数据
        for (int i = 0; i < size; i++) {
            try {
                // Even indexes set the pending key and odd indexes store it, so {"a",1,"b",2}
                // yields {a=1,b=2}; a repeated key keeps its last value.
                if (i % 2 == 0) {
                    key = args[i];
                } else {
                    map.put(key, args[i]);
                }
            } catch (Throwable ignored) {
            }
        }
        return map;
    }

    // 等比例缩放图片，使其覆盖指定尺寸 (取较大的缩放比例)
    public static Bitmap scaleBitmapToFit(Bitmap sourceBitmap, float targetWidth, float targetHeight) {
        if (sourceBitmap == null) return null;

        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        float scaleX = targetWidth / width;
        float scaleY = targetHeight / height;
        // The larger factor makes the result cover the target: 100x50 into 200x200 gives scaleX 2
        // and scaleY 4, so scale 4 and a 400x200 result.
        float scale = Math.max(scaleX, scaleY);

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, true);

        // Recycle the original bitmap
        if (!sourceBitmap.isRecycled()) {
            // The caller must not use the source bitmap after this call.
            sourceBitmap.recycle();
        }
        return scaledBitmap;
    }
    /**
     * 从Parcel中读取JSONArray，内容为空或解析失败时返回null
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        // Consumes one string from the parcel, so the read must match the order in which the
        // writer wrote its values.
        String jsonString = parcel.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonString);
        } catch (JSONException e) {
            // ignore
        }
        return jsonArray;
    }

    /**
     * 使用java.util.Base64实现base64转换，mode为1时编码，为2时解码
     */
    public static String base64Transform(String str, String from, int mode) {
        // The mode is checked before the empty check, so a bad mode throws even for an empty
        // string.
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        byte[] addr = null;
        try {
            if (mode == 1) {
                // getBytes and new String below use the platform default charset; encoding "hi"
                // gives "aGk=".
                addr = str.getBytes();
            } else if (mode == 2) {
                addr = decoder.decode(str.getBytes());
            }
            // Input that decodes to no bytes returns "" rather than an empty decode result.
            if (addr == null || addr.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(addr);
            } else if (mode == 2) {
                return new String(addr);
            }
            return null;
        } catch (Throwable e) {
        }
        // Any failure, such as invalid Base64 text making the decoder throw
        // IllegalArgumentException, ends here and returns "".
        return "";
    }

    public static Bitmap scaleBitmapToWidth(Bitmap sourceBitmap, int targetWidth) {
        if (sourceBitmap == null) return null;

        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        // The cast avoids integer division; height scales by the same factor, so 400x300 with
        // target 200 gives 0.5 and 200x150.
        float scale = (float) targetWidth / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The Bitmap created is scaled based on targetWidth.
        Bitmap scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, width, height, matrix, true);

        // Recycle the original bitmap
        if (!sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        return scaledBitmap;
    }

    /* 根据透明度减弱颜色 */
    private static int applyAlpha(int color, int alpha2){
        int simColor;
        // 根据透明度获得当前实际画笔颜色深浅度(百分比)
        float per = 1.0F - alpha2 / 255.0F;
        // 获取实际颜色RGB分量
        int r = color>>16&0xFF;
        int g = color>>8&0xFF;
        int b = color&0xFF;
        // 根据百分比缩小颜色RGB分量
        r = (int)((r*per)+0.5);
        g = (int)((g*per)+0.5);
        b = (int)((b*per)+0.5);
        // 转为新的不透明颜色
        simColor = b | r<<16 | 0xFF000000 | g<<8;
        // 返回新的颜色
        return simColor;
    }

    /**
     * Converts a primitive class to its corresponding wrapper class.
     * Non-primitive classes are returned as is.
     */
    public static Class<?> primitiveToWrapper(Class cls) {
        if (cls == null) {
            return null;
        }
        // Only primitive types, including void, are mapped; every other class falls through
        // unchanged.
        if (cls.isPrimitive()) {
            if (Boolean.TYPE == cls) {
                return Boolean.class;
            } else if (Integer.TYPE == cls) {
                return Integer.class;
            } else if (Long.TYPE == cls) {
                return Long.class;
            } else if (Short.TYPE == cls) {
                return Short.class;
            } else if (Byte.TYPE == cls) {
                return Byte.class;
            } else if (Double.TYPE == cls) {
                return Double.class;
            } else if (Float.TYPE == cls) {
                return Float.class;
            } else if (Character.TYPE == cls) {
                return Character.class;
            } else if (Void.TYPE == cls) {
                return Void.class;
            }
        }
        return cls;
    }
    public static float parseDmsCoordinate(String dmsStr, String reference) {
        float coord;
        try {
            // Expects three comma-separated rationals "deg/den,min/den,sec/den", as in EXIF GPS
            // tags.
            String[] dms = dmsStr.split(",");
            String[] degree = dms[0].split("/");
            float degreeNumerator = Float.parseFloat(degree[0].trim());
            float degreeDenominator = Float.parseFloat(degree[1].trim());
            float calDegree = degreeNumerator / degreeDenominator;
            // Degrees and minutes are truncated to whole numbers, while seconds keep their
            // fraction: "30/1,15/1,36/1" gives 30 + 15/60 + 36/3600 = 30.26.
            int intDegree = (int) calDegree;
            String[] minute = dms[1].split("/");
            float minuteNumerator = Float.parseFloat(minute[0].trim());
            float minuteDenominator = Float.parseFloat(minute[1].trim());
            float calMinute = minuteNumerator / minuteDenominator;
            int intMinute = (int) calMinute;
            String[] second = dms[2].split("/");
            float secondNumerator = Float.parseFloat(second[0].trim());
            float secondDenominator = Float.parseFloat(second[1].trim());
            float calSecond = secondNumerator / secondDenominator / 3600;
            coord = calSecond + (float) intMinute / 60 + intDegree;
            if (reference.equals('H') || reference.equals('j')) {
                coord = -coord;
            }
        } catch (RuntimeException e) {
            // A null string, missing part, missing slash or unparsable number all throw a
            // RuntimeException and give 0.
            coord = 0;
        }


        return coord;
    }

    public static boolean isHostInList(String url, List<String> trustedHosts, boolean checkFullHost) {
        if (url == null || trustedHosts == null || trustedHosts.isEmpty()) {
            return false;
        }
        
        // Uri.parse returns null for the host when the string has no authority, such as a relative
        // path.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        
        for (String trustedHost : trustedHosts) {
            if (TextUtils.isEmpty(trustedHost)) {
                continue;
            }
            
            if (checkFullHost) {
                // 完全匹配主机名
                if (TextUtils.equals(host, trustedHost)) {
                    return true;
                }
            } else {
                // 子域名匹配 - 检查主机名是否为信任的主机或其子域名
                // 例如：url="https://example.com" → host="example.com"
                // trustedHost="example.com" → 匹配
                // trustedHost="alipay.com" → 不匹配
                // trustedHost="sub.example.com" → 不匹配
                String suffix = trustedHost.startsWith(".") ? trustedHost : "." + trustedHost;
                if (TextUtils.equals(host, trustedHost) || host.endsWith(suffix)) {
                    return true;
                }
            }
        }
        
        return false;
    }

    /**
     * 将字符串 key 与 value 保存到 JSONObject 中；
     * value 为 JSONObject 时只遍历其键，不保存
     * @param key key
     * @param value 值
     * @param jsonObject JSONObject
     */
    private void putJsonValue(String key, Object value, JSONObject jsonObject)
            throws JSONException {
        // Null arguments leave jsonObject unchanged; a JSONException from put propagates to the
        // caller.
        if (key == null || value == null || jsonObject == null) {
            return;
        }
        if (value instanceof JSONObject) {
            JSONObject valueJsonObject = (JSONObject) value;
            Iterator<String> keys = valueJsonObject.keys();
            while (keys.hasNext()) {
                keys.next();
            }
        } else {
            jsonObject.put(key, value);
        }
    }

    public static Object invokeMethod(Object object, String methodName, Object[] params) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }
        Object ret = null;
        Class type = object.getClass();
        // params and every element must be non-null, because each element's runtime class is read.
        final int length = params.length;
        Class[] paramClasses = new Class[length];
        for (int i = 0; i < length; i++) {
            paramClasses[i] = params[i].getClass();
        }
        // 尝试获取method
        Method method = null;
        try {
            // Only methods declared on the object's own class are searched, with parameter types
            // matched to the arguments' exact runtime classes; if none matches,
            // NoSuchMethodException propagates.
            method = type.getDeclaredMethod(methodName, paramClasses);
            if (method != null) {
                method.setAccessible(true);
                ret = method.invoke(object, params);
            }
        } catch (IllegalAccessException e) {
            // ignore
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown wrapped in
            // RuntimeException, while an access failure just returns null.
            throw new RuntimeException(e.getTargetException());
        }
        return ret;
    }

    // 从 end 向 start 方向跳过空白字符，返回去掉尾部空白后的结束位置
    public static int findTrimmedEnd(String s, int start, int end) {
        // For "ab  " with start 0 and end 4 this returns 2; if every character in the range is
        // whitespace it returns start.
        for (int i = end - 1; i >= start; i--) {
            char val = s.charAt(i);
            if (val != '\t' && val != '\n' && val != '\f' && val != '\r' && val != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    public static Bitmap decodeSampledBitmap(String filePath, int minWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into options without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        // Images narrower than minWidth give null.
        if (width < minWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int widthScale = 1;
        int heightScale = 1;

        // Landscape images are sampled against a 720 width and portrait ones against a 1280
        // height: 2000x1000 gives widthScale 2 and inSampleSize 2, and a square image keeps 1.
        if (width > height && width > 720) {
            widthScale = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            heightScale = options.outHeight / 1280;
        }
        if (widthScale > 0 && heightScale > 0) {
            options.inSampleSize = Math.max(widthScale, heightScale);
        } else {
            options.inSampleSize = 1;
        }


        return BitmapFactory.decodeFile(filePath, options);
    }

    public static CoderResult checkOverflow(ByteBuffer input, int startIndex, int endIndex, ByteBuffer output, int inputLimit, int outputLimit) {
        input.position(startIndex);
        output.position(inputLimit);
        // With start 0, end 10 and outputLimit 16 the span 10 is below the limit, giving
        // UNDERFLOW; an outputLimit of 0 also gives UNDERFLOW.
        if (outputLimit == 0 || endIndex - startIndex < outputLimit) {
            return CoderResult.UNDERFLOW;
        }
        return CoderResult.OVERFLOW;
    }

    private static byte[] concatBytes(byte[] bytes1, byte[] bytes2) {
        // Result holds bytes1 then bytes2, so {1,2} and {3} give {1,2,3}.
        byte[] newBytes = new byte[bytes1.length + bytes2.length];
        System.arraycopy(bytes1, 0, newBytes, 0, bytes1.length);
        System.arraycopy(bytes2, 0, newBytes, bytes1.length, bytes2.length);
        return newBytes;
    }

    /**
     * 解析 toString() 所得的代表比值的字符串
     */
    public double parseRatio(String paramString, double defaultvlaue) {
        // The text parsed is this object's toString(); paramString is not read.
        String str = this.toString();
        if (str == null) {
            return defaultvlaue;
        }
        try {
            int index = str.indexOf("/");
            if (index == -1) {
                return defaultvlaue;
            }
            double d2 = Double.parseDouble(str.substring(index + 1));
            // A zero denominator returns the default instead of dividing, and "3/4" gives 0.75.
            if (d2 == 0) {
                return defaultvlaue;
            }
            double d1 = Double.parseDouble(str.substring(0, index));
            return d1 / d2;
        } catch (NumberFormatException e) {
            return defaultvlaue;
        }
    }

    public static byte[] hexToBytes(String hex) {
        // An odd trailing character is ignored; "0aFF" gives {10, -1}, since 255 becomes -1 as a
        // byte, and non-hex pairs throw NumberFormatException.
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

}
