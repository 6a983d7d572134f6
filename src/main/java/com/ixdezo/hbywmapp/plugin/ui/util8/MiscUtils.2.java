package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

import org.json.JSONObject;

public class MiscUtils {

    /**
     * 高效安全比较两个Double值,避免空指针
     */
    public static boolean safeDoubleEquals(Double v1, Double v2) {
        if (v1 == null) {
            return v2 == null;
        }

        if (v2 == null) {
            return false;
        }

        return (v1.doubleValue() == v2.doubleValue());
    }

    private static Map<String, String> parseKeyValueBlocks(String com){
        String[] blocks = com.split(";");
        Map<String, String> keyValue = new HashMap<>();
        for (String object:blocks
                ) {
            try {
                String key = object.substring(0,object.indexOf("={"));
                keyValue.put(key,object.substring(object.indexOf(key+"={")+(key+"={").length(),object.lastIndexOf("}")));
            }catch (Exception e){
                // do nothing
            }
        }
        return keyValue;
    }

    public static String desEncryptBase64(String original, String repeat) throws
            NoSuchAlgorithmException,
            InvalidKeyException,
            InvalidKeySpecException,
            NoSuchPaddingException,
            NoSuchProviderException,
            BadPaddingException,
            IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(new DESKeySpec(repeat.getBytes()));

        byte[] data = original.getBytes();
        //初始化加密解密对象
        Cipher cipherDecrypt = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipherDecrypt.init(Cipher.ENCRYPT_MODE, key);
        //加密字节后返回的加密后字节码
        byte[] rawDecrypt = cipherDecrypt.doFinal(data);
        //返回对字节码进行Base64加密后的字符串
        return Base64.getEncoder().encodeToString(rawDecrypt);
    }


    public final static String md5Hex(String content) throws NoSuchAlgorithmException {

        // Use MD5 algorithm.
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");

        // Hash the content.
        messageDigest.update(content.getBytes());

        byte[] bytes = messageDigest.digest();
        StringBuilder md5str = new StringBuilder();
        int digital;
        for (byte aByte : bytes) {
            digital = aByte;

            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }

        // Convert the digest bytes to hex string.
        return md5str.toString();
    }

    /**
     * 对比两者是否相同
     */
    public static boolean safeEquals(Object obj1, Object obj2) {
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }

    private static byte[] concatBytes(byte[] bt1, byte[] bt2) {
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1,0, bt3,0, bt1.length);
        System.arraycopy(bt2,0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    private static void syncOnDouble(int[] array, Object[] arrayObject, int i) {
        // Only acquires and releases the lock; nothing is done inside
        if(array.length == 8) {
            synchronized (Double.class) {}
        } else if(array.length == 4) {
            synchronized (Double.class) {}
        }
    }

    /**
     * 异或
     */
    private static byte[] xorBytes(byte[] param1, byte[] param2) throws NullPointerException, IllegalArgumentException {
        if (param1 != null && param2 != null) {
            if (param1.length != param2.length) {
                throw new IllegalArgumentException("");
            } else {
                byte[] result = new byte[param1.length];

                for(int i = 0; i < param1.length; ++i) {
                    result[i] = (byte)(param1[i] ^ param2[i]);
                }

                return result;
            }
        } else {
            throw new NullPointerException("");
        }
    }

    /**
     * 缩放图片
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float newWidth, float newHeight) {
        if (bitmap == null) {
            return null;
        }
        // 原图片宽高
        float bmpW = bitmap.getWidth();
        float bmpH = bitmap.getHeight();
        float scaleWidth;
        float scaleHeight;
        //初始化矩阵
        Matrix matrix = new Matrix();
        scaleWidth = newWidth / bmpW;
        scaleHeight = newHeight / bmpH;
        if (scaleHeight > scaleWidth) {
            scaleWidth = scaleHeight;
        } else {
            scaleHeight = scaleWidth;
        }
        matrix.postScale(scaleWidth, scaleHeight);
        // 原图xy起始点截取图片
        Bitmap bmpCut = Bitmap.createBitmap(bitmap, 0, 0, (int) bmpW,(int) bmpH, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bmpCut;
    }

    /**
     * find class index
     */
    public static int indexOfClass(Object[] objs, Class tClass) {
        int index = -1;
        if (objs == null || objs.length == 0) {
            return index;
        }
        for (int i = 0, objsCount = objs.length; i < objsCount; i++) {
            Object obj = objs[i];
            if (obj != null && obj.getClass().equals(tClass)) {
                return i;
            }
        }
        return index;
    }

    /**
     *
     * 将 度,分,秒 (每项为 分子/分母) 格式数据转成经纬度
     *
     * @param stringDMS 形如 d1/d2,m1/m2,s1/s2 的字符串
     */
    public static float dmsToDecimal(String stringDMS, String refSign) {
        float result = 0;
        try {
            String[] stringSplit = stringDMS.split(",");
            String[] d = stringSplit[0].split("/");
            int degrees = (int) (Float.parseFloat(d[0].trim()) / Float
                    .parseFloat(d[1].trim()));

            String[] m = stringSplit[1].split("/");
            d = stringSplit[2].split("/");
            result = Float.parseFloat(d[0].trim()) / Float.parseFloat(d[1].trim())
                    / 3600.0F
                    + (int) (Float.parseFloat(m[0].trim()) / Float
                    .parseFloat(m[1].trim())) / 60.0F + degrees;

            if (refSign.equals('H') || refSign.equals('j'))
                result = -result;
            return result;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    private static byte[] shiftBytes(byte[] bt, int shift) {
        for (int i = 0; i < bt.length; i++) {
            if (shift < 0) {
                bt[i] <<= -shift;
            } else {
                bt[i] >>= shift;
            }

        }
        return bt;
    }

    /**
     * 转化list 为字符串
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }

        int size = list.size();
        if (size == 0) {
            return "";
        }

        StringBuilder stb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            stb.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                stb.append(",");
            }
        }
        return stb.toString();
    }

    /**
     * @param data 数据
     * @param minWidth 最小宽度
     * @return bitmap
     */
    public static Bitmap decodeSampledBitmap(Intent data, int minWidth) {
        if (data.getData() == null) {
            return null;
        }
        String imagePath = "";
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int originWidth = options.outWidth;
        int originHeight = options.outHeight;

        if (originWidth < minWidth) {
            bitmap = BitmapFactory.decodeFile(imagePath);
            if (null != bitmap) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }

            }
            return null;
        }
        //当出现的图片长宽一方大于标准长宽时,进行粗略加载
        int base = 1;
        final int standardHeight = 1280;
        final int standardWidth = 720;
        if (originWidth > originHeight && originWidth > standardWidth) {
            base = options.outWidth / standardWidth;

        } else if (originWidth < originHeight && originHeight > standardHeight) {
            base = options.outHeight / standardHeight;
        }

        if (base <= 0) {
            base = 1;
        }

        options.inSampleSize = base;
        return BitmapFactory.decodeFile(imagePath, options);

    }

    private Method findMethod(String name, Class[] parameTypes)
            throws NoSuchMethodException {

        Class cls = System.class;
        Method method = null;
        try {
            method = cls.getMethod(name, parameTypes);
        } catch (NoSuchMethodException e) {
            // getMethod 只能找到 public 方法
            // 我们采取的是getDecalredMethod
            try {
                method = cls.getDeclaredMethod(name, parameTypes);
            } catch (NoSuchMethodException e1) {
                method = null;
            }
        }
        if (method != null)
            return method;
        else
            throw new NoSuchMethodException();
    }

    public static JSONObject mergeJsonObjects(JSONObject sourceJson,JSONObject targetJson){
        try {
            final JSONObject mergedJsonObject = new JSONObject();
            JSONObject[] jsonObjects = {sourceJson,targetJson};
            for(JSONObject jsonObject : jsonObjects) {
                if (jsonObject != null) {
                    Iterator<String> it = jsonObject.keys();
                    while (it.hasNext()) {
                        it.next();
                    }
                }
            }
            return mergedJsonObject;
        } catch (Exception e) {

        }

        return null;
    }
}
