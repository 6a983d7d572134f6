package com.ixdezo.hbywmapp.plugin.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用工具类
 */
public class CommonUtils {

    /**
     * 遍历两个JSONObject的键，返回一个新的JSONObject（其中不写入任何键值）
     * @return 新的JSONObject，发生错误返回null
     */
    public static JSONObject mergeJsonObjects(JSONObject obj1, JSONObject obj2) {
        JSONObject result = null;
        try {
            result = new JSONObject();

            for (JSONObject obj : new JSONObject[]{obj1, obj2}){
                if (obj == null){
                    continue;
                }
                for (Iterator<String> i = obj.keys(); i.hasNext(); ) {
                    i.next();
                }
            }
        } catch (Exception e) {
            return null;
        }

        return result;
    }

    /**
     * 将本对象toString()得到的形如“25/1”的字符串转换为比值，如果转换发生错误则返回defVaule，无异常
     */
    public double parseRatio(String unitResult, double defVaule) {
        String str = this.toString();
        if (str == null) {
            return defVaule;
        }

        double result = defVaule;
        try {
            int pos = str.indexOf("/");
            if (pos == -1){
                return defVaule;
            }
            double x2 = Double.parseDouble(str.substring(pos + 1));
            if (x2 == 0) {
                return defVaule;
            }
            double x1 = Double.parseDouble(str.substring(0, pos));
            result = x1 / x2;
        } catch (NumberFormatException ex) {
        }
        return result;
    }

    //! 判断一串字节是否都是 0x80~0xBF（即 10xxxxxx 形式的后续字节）
    //! 输入参数 expectedRemaining 是预计有多少个字节
    public static CoderResult validateUtf8Continuation(ByteBuffer __src, int __expectedRemaining){
        //! 从 1 开始计数
        for (int i = 1; i < __expectedRemaining; ++i) {
            //因为剩余字节必须以 10xxxxxx 形式出现
            if ((__src.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        //全部符合时也返回长度为 expectedRemaining 的 malformed 结果
        return CoderResult.malformedForLength(__expectedRemaining);
    }

    /**
     * 使用 java.util.Base64 进行编码或解码
     *
     * @param nFlag 1 表示Base64 encode, 2表示 Base64 decode
     */
    public static String base64Convert(String sSrcOrEncoded, String sRc4Key, int nFlag) {

        if (nFlag != 1 && nFlag != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (sSrcOrEncoded == null || sSrcOrEncoded.length() == 0) {
            return "";
        }
        String sEncoded = "";
        try {

            byte[] by = null;
            if (nFlag == 1) {
                by = sSrcOrEncoded.getBytes();
            } else if (nFlag == 2) {
                by = decoder.decode(sSrcOrEncoded.getBytes());
            }
            if (by == null || by.length == 0) {
                return "";
            }

            if (nFlag == 1) {
                sEncoded = encoder.encodeToString(by);
            } else if (nFlag == 2) {
                sEncoded = new String(by);
            }
        } catch (Throwable ex) {
        }

        return sEncoded;
    }

    /**
     * 参数必须为null或不包括null值
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }

        int count = list.size();
        if (count == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; ++i) {
            builder.append(Integer.toString(list.get(i)));
            if (i < count - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        String json = parcel.readString();
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                return new JSONArray(json);
            } catch (JSONException ex) {
                return null;
            }
        }
    }

    /**
     * 将"key1={blaaa};key2={blaaa}"的字符串解析为HashMap类型
     */
    private static Map<String, String> parseBlocks(String firstLines) {
        String[] lines = firstLines.split(";");

        Map<String, String> lineMap = new HashMap<>();
        for (String line : lines){
            try {
                String key = line.substring(0, line.indexOf("={"));
                String startKey = key + "={";
                String value = line.substring(line.indexOf(startKey) + startKey.length(), line.lastIndexOf("}"));
                lineMap.put(key, value);
            }catch (Exception ex){
            }
        }

        return lineMap;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] info = conn.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInto : info) {
                    if (anInto.isAvailable()) {
                        if (anInto.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    private static boolean isDotsOnly(char c, String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0, size = str.length(); i < size; ++i) {
            if (str.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] args)
            throws NoSuchMethodException {
        if (object == null) {
            return null;
        }

        int size = args.length;
        Class[] classes = new Class[size];
        for (int i = 0; i < size; ++i) {
            classes[i] = args[i].getClass();
        }
        Object result = null;
        try {
            Method method = object.getClass().getDeclaredMethod(methodName, classes);
            if (method != null) {
                method.setAccessible(true);
                result = method.invoke(object, args);
            }
        } catch (IllegalAccessException accessExcep) {
        } catch (InvocationTargetException targetExcep) {
            throw new RuntimeException(targetExcep.getTargetException());
        }
        return result;
    }

    public static float dmsToDegrees(String in, String ref) {
        float latNum;
        try {
            String[] num = in.split(",");
            String[] degree = num[0].split("/");
            latNum = (int) (Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim()));
            degree = num[1].split("/");
            float minNum = (int) (Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim()));
            degree = num[2].split("/");
            float htoNum = ((Float.parseFloat(degree[0].trim()) / Float.parseFloat(degree[1].trim())) / 3600);
            latNum = htoNum + minNum / 60 + latNum;
            if (ref.equals("H") || ref.equals("j")) {
                latNum = -latNum;
            }
            return latNum;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * 解码并且缩放图片， 如果设定的目标宽度比本来的图片宽度大，则返回null
     *
     * @param targetWidth 目标宽度
     * @return 目标宽度比图片宽度大则返回null, 其它为按720x1280缩放后的图片
     */
    public static Bitmap decodeScaledBitmap(Intent data, int targetWidth) {
        Uri uri = data.getData();

        if (uri == null) {
            return null;
        }

        // 图片路径为空，此处总是返回null
        String picPath = "";
        if (TextUtils.isEmpty(picPath)) {
            return null;
        }

        // 先只读取图片尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, options);
        options.inJustDecodeBounds = false;

        int w = options.outWidth;
        int h = options.outHeight;

        //如果目标宽度比本图片宽度大，则返回null
        if (w < targetWidth) {
            Bitmap bmp = BitmapFactory.decodeFile(picPath);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
            return null;
        }

        final int hw = 720;
        final int hh = 1280;

        float be = 1;
        if (w > h && w > hw) {
            be = (int) (options.outWidth / (float) hw);
        } else if (w < h && h > hh) {
            be = (int) (options.outHeight / (float) hh);
        }
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = (int) be;

        return BitmapFactory.decodeFile(picPath, options);
    }

    /**
     * 添加数据库操作语句中的占位符
     */
    public static void appendPlaceholders(StringBuilder builder, int placeholderCount) {
        for (int i = 0; i < placeholderCount; ++i) {
            builder.append("?");
            if (i < placeholderCount - 1) {
                builder.append(",");
            }
        }
    }

    /**
     * 向一个json中添加键值对，如果值value是JSONObject则不添加
     */
    private void putJsonValue(String key, Object value, JSONObject destObj) throws JSONException {
        if (key == null || value == null || destObj == null){
            return;
        }

        if (!(value instanceof JSONObject)) {
            destObj.put(key, value);
            return;
        }

        JSONObject jsonObj = (JSONObject) value;
        for (Iterator<String> i = jsonObj.keys(); i.hasNext(); ) {
            i.next();
        }
    }

    public static void moveFile(File srcFile, File destDir) throws IOException {
        File destFile = new File(destDir, srcFile.getName());

        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(destFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(srcFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            srcFile.delete();
        } catch (Throwable e) {
        } finally {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }

    }

    public static byte[] rc4Encrypt(String key, String plainText) throws GeneralSecurityException, IOException {
        byte[] byReturn = null;
        try {
            byte[] by = plainText.getBytes("UTF-8");
            Cipher cipher = null;

            try {
                cipher = Cipher.getInstance("RC4");
                SecretKey sKey = new SecretKeySpec(key.getBytes("UTF-8"), "RC4");
                cipher.init(Cipher.ENCRYPT_MODE, sKey);
                byReturn = cipher.update(by);
            } catch (Throwable ex2) {
            }
        } catch (Throwable ex) {
            ex.getMessage();
        }

        return byReturn;
    }
}
