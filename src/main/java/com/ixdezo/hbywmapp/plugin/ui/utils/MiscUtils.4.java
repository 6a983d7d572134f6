package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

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

public class MiscUtils {

    /**
     * 将文件加移动到指定目录
     */
    public static void moveFile(File source, File dest) throws IOException {
        File fileDest = new File(dest, source.getName());
        FileChannel srcNio = null;
        FileChannel dstNio = null;
        try {
            dstNio = new FileOutputStream(fileDest).getChannel();
        } catch (Throwable e) {
            // donothing
        }
        try {
            srcNio = new FileInputStream(source).getChannel();
            srcNio.transferTo(0, srcNio.size(), dstNio);
            srcNio.close();
            source.delete();
            srcNio.close();
            if (dstNio != null) {
                dstNio.close();
            }
        } catch (Throwable e) {
            if (srcNio != null) {
                srcNio.close();
            }
            if (dstNio != null) {
                dstNio.close();
            }
        }
    }

    /**
     * base64转码
     */
    public static String base64Transform(String inString, String charset, int mode) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        if (inString == null || inString.length() == 0) {
            return "";
        }
        try {
            byte[] ret = null;
            if (mode == 1) {
                ret = inString.getBytes();
            } else if (mode == 2) {
                ret = decoder.decode(inString.getBytes());
            }
            if (ret == null || ret.length == 0) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(ret);
            } else if (mode == 2) {
                return new String(ret);
            }
        } catch (Throwable e) {
        }
        return "";
    }

    public static SpannableString createSpannableString(String content, int star, Context mContext) {
        SparseArray<ForegroundColorSpan> mThemeColorsMap = new SparseArray<>();
        SpannableString spannableString = new SpannableString(content);
        star = star == -1 ? 0 : star;
        if (spannableString.length() >= star + 10) {
            spannableString.setSpan(mThemeColorsMap.get(star), star, star + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 2, star + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 3, star + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 5, star + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 6, star + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 8, star + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(mThemeColorsMap.get(star), star + 9, star + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static Bitmap scaleBitmapToFit(Bitmap pic, float destWidth,
                                          float destHeight) {
        if (pic == null) {
            return null;
        }
        // 图片源
        Bitmap bm = pic;
        // 获取图片的宽和高
        float width = bm.getWidth();
        float height = bm.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float sx = destWidth / width;
        float sy = destHeight / height;
        float sid = sy > sx ? sy : sx;

        // 缩放图片动作
        matrix.postScale(sid, sid);

        Bitmap newBitmap = Bitmap.createBitmap(pic, 0, 0, (int) width,
                (int) height, matrix, true);

        if (!pic.isRecycled()) {
            pic.recycle();
        }

        return newBitmap;
    }

    public static int skipWhitespace(String string, int pos, int end) {
        for (; pos < end; pos++) {
            char c = string.charAt(pos);
            // JSON格式转换符：
            // \t ： 制表符
            // \n ： 换行符
            // \f ： 换页封装符
            // \r ： 回车符
            // 空格
            switch (c) {
                case '\r':
                case '\n':
                case ' ':
                case '\t':
                case '\f':
                    continue;
                default:
                    return pos;
            }
        }

        return end;
    }

    public static CoderResult malformedResult(ByteBuffer buffer, int length) {
        for (int i = 1; i < length; i++) {
            if ((buffer.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * @param bmp            需要处理的bitmap
     * @param maxSpace 需要压缩的最大字节数(单位为B)
     */
    public static byte[] compressBitmapToSize(Bitmap bmp, long maxSpace) {
        if (bmp != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 100;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);        //这里压缩options%，把压缩后的数据存放到baos中
            while (options>0 && baos.toByteArray().length > maxSpace) {    //循环判断如果压缩后图片是否大于maxSpace,大于继续压缩
                baos.reset();                                            //重置baos即让下一次的写入覆盖之前的内容
                options -= 10;                                            //图片质量每次减少10
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);    //将压缩后的图片保存到baos中
            }
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }
            return baos.toByteArray();
        }
        return null;
    }

    private void putJsonValue(String key, Object object, JSONObject output) throws JSONException {
        if (key != null && object != null && output != null) {
            if (object instanceof JSONObject) {
                JSONObject json = (JSONObject) object;
                Iterator<String> it = json.keys();
                while (it.hasNext()) {
                    it.next();
                }

            } else {
                output.put(key, object);
            }
        }
    }

    public static JSONArray readJsonArray(Parcel inParcel) {
        String inJsonArrayStr = inParcel.readString();
        if (TextUtils.isEmpty(inJsonArrayStr)) return null;
        try {
            return new JSONArray(inJsonArrayStr);
        } catch (JSONException e) {
            return null;
        }
    }

    private static byte[] xorByteArrays(byte[] a, byte[] b) {

        if (a == null || b == null) throw new NullPointerException("");

        if (a.length != b.length) throw new IllegalArgumentException("");

        byte[] result = new byte[a.length];

        for (int i = 0; i < a.length; i++) {
            result[i] = (byte) (a[i] ^ b[i]);
        }

        return result;
    }

    public static String desEncryptBase64(String input, String keyStr) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory sf = SecretKeyFactory.getInstance("DES");
        SecretKey key = sf.generateSecret(new DESKeySpec(keyStr.getBytes()));    // 密匙转换
        byte[] originByte = input.getBytes();   // 输入流转换成 字节数组
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");    // 添加BC库  加密实例
        cipher.init(Cipher.ENCRYPT_MODE, key);   // 初始化
        byte[] bytes = cipher.doFinal(originByte);  // 加密过程

        return Base64.getEncoder().encodeToString(bytes);   // Base64编码返回字符串
    }

    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    private static void checkArrayLength(int[] readIndices, Object[] values, int N) {
        if (readIndices.length == 8) {
            synchronized (Double.class) {
            }
        } else if (readIndices.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static Bitmap decodeSampledBitmap(Intent data, int reqWidth) {
        if (data.getData() == null) return null;
        String imgPath = "";
        if (TextUtils.isEmpty(imgPath))
            return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, opts);
        opts.inJustDecodeBounds = false;
        int picWidth = opts.outWidth;
        int picHeight = opts.outHeight;
        if (picWidth < reqWidth) {
            Bitmap pic = BitmapFactory.decodeFile(imgPath);
            if (pic != null && !pic.isRecycled()) {
                pic.recycle();
            }
            return null;
        }
        int screenWidth = 720;
        int screenHeight = 1280;
        int scaleFactor = 1;
        if (picWidth > picHeight) {
            if (picWidth > screenWidth) {
                scaleFactor = opts.outWidth / screenWidth;
            }
        } else if (picWidth < picHeight) {
            if (picHeight > screenHeight) {
                scaleFactor = opts.outHeight / screenHeight;
            }
        }
        if (scaleFactor <= 0) {
            scaleFactor = 1;
        }
        opts.inSampleSize = scaleFactor;
        Bitmap src = BitmapFactory.decodeFile(imgPath, opts);
        return src;
    }

    public static int indexOfClass(final Object[] array, final Class clazz) {
        if (array == null || array.length == 0) {
            return -1;
        }
        for (int i = 0, len = array.length; i < len; i++) {
            Object object = array[i];
            if (object != null && object.getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean floatEquals(Float aFloat, Float t1) {
        if (aFloat == null) return t1 == null;
        else return t1 != null && Float.compare(aFloat, t1) == 0;
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static Object invokeDeclaredMethod(Object inst, String methodName,
                                              Object[] args) throws NoSuchMethodException {
        if (inst == null)
            return null;

        Object retVal = null;
        Method method = null;
        Class[] paramClasses = new Class[args.length];
        for (int i = 0, len = args.length; i < len; i++) {
            paramClasses[i] = args[i].getClass();
        }
        try {
            method = inst.getClass().getDeclaredMethod(methodName, paramClasses);
            if (method != null) {
                method.setAccessible(true);
                retVal = method.invoke(inst, args);
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return retVal;
    }

    public static JSONObject mergeJsonObjects(JSONObject inJson1,
                                              JSONObject inJson2) {
        try {
            JSONObject outJson = new JSONObject();
            for (JSONObject inJson : new JSONObject[]{inJson1, inJson2}) {
                if (inJson != null) {
                    Iterator<String> iterator = inJson.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return outJson;
        } catch (Exception e) {
            return null;
        }
    }

}
