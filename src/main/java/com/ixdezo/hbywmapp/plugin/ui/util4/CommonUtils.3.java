package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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

public class CommonUtils {
    public CommonUtils() {
    }

    public static <T, S> Map<Object, Object> toMap(Object[] keyValues) {
        int pairCount = keyValues.length;
        if (pairCount == 0) {
            return Collections.emptyMap();
        }
        if ((pairCount % 2) != 0) {
            return Collections.emptyMap();
        }
        int capacity = pairCount * 2 / 3 + 1;// avoid rehashing
        Map<Object, Object> map = new HashMap<Object, Object>(capacity);
        Object key = null;
        for (int i = 0; i < pairCount; i++) {
            try {
                if (i % 2 == 0) {
                    key = keyValues[i];
                } else {
                    map.put(key, keyValues[i]);
                }
            } catch (Throwable ex) {
            }
        }
        return map;
    }

    private static byte[] xor(byte[] b1, byte[] b2) {
        if (b1 == null || b2 == null) {
            throw new NullPointerException("");
        }
        if (b1.length != b2.length) {
            throw new IllegalArgumentException("");
        }
        byte[] b3 = new byte[b1.length];
        for (int i = 0; i < b1.length; i++) {
            b3[i] = (byte) (b1[i] ^ b2[i]);
        }
        return b3;
    }

    /**
     * 判断为原生类型，并将其转为封装类
     *
     * @param type 类型
     * @return 封装类，非原生类型则原样返回
     */
    public static Class<?> toWrapperClass(Class type) {
        if (type == null) {
            return null;
        }

        if (type.isPrimitive()) {
            if (boolean.class == type) {
                type = Boolean.class;
            } else if (int.class == type) {
                type = Integer.class;
            } else if (long.class == type) {
                type = Long.class;
            } else if (short.class == type) {
                type = Short.class;
            } else if (byte.class == type) {
                type = Byte.class;
            } else if (double.class == type) {
                type = Double.class;
            } else if (float.class == type) {
                type = Float.class;
            } else if (char.class == type) {
                type = Character.class;
            } else if (void.class == type) {
                type = Void.class;
            }
        }

        return type;
    }

    public static final String md5(String s) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(s.getBytes());
        byte[] bytes = md.digest(); //生成16字节的摘要，有部分字节会为负数

        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) { //对负数与普通数转成16进制字符串统一处理
            String str = Integer.toHexString(b & 0xFF); //将负数转成正数，方便对齐
            while (str.length() < 2) {
                str = "0" + str;
            }
            sb.append(str);
        }

        return sb.toString();
    }

    public static JSONArray readJsonArray(Parcel in) {
        String json = in.readString();

        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            // ignore
        }

        return null;
    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int idx = 0; idx < count; idx++) {
            builder.append("?");
            if (idx < count - 1) {
                builder.append(",");
            }
        }
    }


        private static final char[] HEX_CHARS = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };

        private static String toHexString(byte[] bytes) {
            char[] chars = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; ++i) {
                int b = bytes[i] & 0xFF;
                int j = i * 2;
                chars[j] = HEX_CHARS[b >>> 4];
                chars[j + 1] = HEX_CHARS[b & 0x0F];
            }
            return new String(chars);
        }

    /**
     *
     * 在class数组中，查找是否有对应类型
     *
     * @param classArray 数组
     * @param typeClass clas类型
     * @return int 返回数组中，对应类型的位置，如数组为空或无对应类型，则返回-1
     */
    public static int indexOfInstance(Object[] classArray, Class typeClass) {
        int result = -1;

        if (classArray == null || classArray.length == 0) {
            return result;
        }

        int length = classArray.length;
        for (int arrayIndex = 0; arrayIndex < length; arrayIndex++) {
            if (classArray[arrayIndex] == null) {
                continue;
            }

            if (classArray[arrayIndex].getClass().equals(typeClass)) {
                result = arrayIndex;
                break;
            }
        }

        return result;
    }

    private void putValue(String params, Object value, JSONObject json) throws JSONException {
        if (params == null || value == null || json == null) {
            return;
        }

        if (!(value instanceof JSONObject)) {
            json.put(params, value);
            return;
        }

        JSONObject jsonObject = (JSONObject) value;
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();


        }
    }

    public static Bitmap decodeSampledBitmap(String picturePath, int maxWidth) {
        Bitmap sampledBitmap;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        //先获取图片，并不加载进内存
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);

        options.inJustDecodeBounds = false;
        //采样率

        int inSampleSize = 1;
        int oHeight = options.outHeight;
        int oWidth = options.outWidth;
        if (oWidth >= maxWidth) {
            if (oWidth > oHeight&& oWidth>720) {
                //以宽度作为标准
                inSampleSize = options.outWidth / 720;
            } else if (oWidth < oHeight&& oHeight>1280) {
                //以高度作为标准
                inSampleSize = options.outHeight / 1280;
            }
        } else {
            /* 宽度小于maxWidth */
            Bitmap bmp = BitmapFactory.decodeFile(picturePath);
            if (null != bmp && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        sampledBitmap = BitmapFactory.decodeFile(picturePath, options);
        return sampledBitmap;
    }
    /**
     * 遍历两个对象的键，返回的新对象中不放入任何内容
     *
     * @param appgroup
     * @param old
     * @return 新的JSONObject，出错时返回null
     */
    public static JSONObject mergeJson(JSONObject appgroup, JSONObject old) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] objs = new JSONObject[]{appgroup, old};
            for (JSONObject obj : objs) {
                if (obj == null) {
                    continue;
                }
                Iterator<String> iterator = obj.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 利用反射，调用对象的某方法
     *
     * @param objectInstance 对象实例
     * @param methodName 方法名
     * @param param 参数
     */
    public static Object invokeMethod(Object objectInstance, String methodName, Object[] param)
            throws NoSuchMethodException {
        if (objectInstance == null) {
            return null;
        }

        Class<?> objectClass = objectInstance.getClass();
        int paramLength = param.length;
        Class[] paramTypes = new Class[paramLength];
        for (int paramIndex = 0; paramIndex < paramLength; paramIndex++) {
            paramTypes[paramIndex] = param[paramIndex].getClass();
        }
        Method method = null;
        try {
            method = objectClass.getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(objectInstance, param);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }



    public static SpannableString createSpannable(String value, int firstIndex, Context context) {
        //数组为空，get返回null
        final SparseArray<Integer> colorArray = new SparseArray<>();
        SpannableString spannableString = new SpannableString(value);
        firstIndex = firstIndex == -1 ? 0 : firstIndex;

        if (spannableString.length() >= firstIndex + 10) {
            //将文本分为7段。 0-2、2-3、3-5、5-6、6-8、8-9、9-10
            spannableString.setSpan(colorArray.get(firstIndex), firstIndex, firstIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorArray.get(firstIndex), firstIndex + 2, firstIndex + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorArray.get(firstIndex), firstIndex + 3, firstIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorArray.get(firstIndex), firstIndex + 5, firstIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorArray.get(firstIndex), firstIndex + 6, firstIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorArray.get(firstIndex), firstIndex + 8, firstIndex + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(colorArray.get(firstIndex), firstIndex + 9, firstIndex + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
    public static String desEncrypt(String plainText, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // create a binary key from the argument key
        SecretKeyFactory keyFac = SecretKeyFactory.getInstance("DES");
        DESKeySpec deskey = new DESKeySpec(key.getBytes());
        SecretKey sKey = keyFac.generateSecret(deskey);

        // do the encryption with that key
        byte[] textBytes = plainText.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, sKey);
        byte[] cipherText = cipher.doFinal(textBytes);

        String base64String = Base64.getEncoder().encodeToString(cipherText);
        return base64String;
    }

    public static boolean isHostMatched(String url, List<String> hosts, boolean strict) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }

        for (String targetHost : hosts) {
            if (TextUtils.isEmpty(targetHost)) {
                continue;
            }

            if (strict) {
                if (TextUtils.equals(host, targetHost)) {
                    return true;
                }
            } else {
                if (host.contains(targetHost)) {
                    return true;
                }
            }
        }

        return false;
    }


    public static float dmsToDegrees(String dms, String reference) {
        float degrees = 0;
        try {
            String[] DMS = dms.split(",");

            String[] stringD = DMS[0].split("/");
            Float d = (float) (Float.parseFloat(stringD[0].trim()) / Float.parseFloat(stringD[1].trim()));
            int dInteger = (int) d.floatValue();

            String[] stringM = DMS[1].split("/");
            Float m = (Float.parseFloat(stringM[0].trim()) / Float.parseFloat(stringM[1].trim()));
            int mInteger = (int) m.floatValue();

            String[] stringS = DMS[2].split("/");
            Float s = Float.parseFloat(stringS[0].trim()) / Float.parseFloat(stringS[1].trim());

            degrees = s / 3600.0f + mInteger / 60.0f + dInteger;
            if ((reference.equals('H') || reference.equals('j'))) {
                degrees = -degrees;
            }
        } catch (RuntimeException e) {
            degrees = 0;
        }
        return degrees;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public static Bitmap scaleBitmapToWidth(Bitmap srcBitmap, int dstWidth) {
        if (srcBitmap == null) {
            return null;
        }
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();

        float scaleRatio = (float) dstWidth / srcWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleRatio, scaleRatio);

        Bitmap mutableBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcWidth, srcHeight, matrix, true);

        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }

        return mutableBitmap;
    }

}
