package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CommonUtils {


    /**
     * 判断指定url的host是否在给定的host集合中
     *
     * @param url          目标URL
     * @param hosts        host集合
     * @param isWhiteList  true表示要求完全匹配，false表示包含匹配即可
     * @return true表示匹配成功，false表示不匹配
     */
    public static boolean isHostMatch(String url, List<String> hosts, boolean isWhiteList) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(url);
        String urlHost = uri.getHost();
        if (urlHost == null) {
            return false;
        }

        for (String host : hosts) {
            if (TextUtils.isEmpty(host)) {
                continue;
            }

            if (isWhiteList) {
                // 必须完全匹配
                if (TextUtils.equals(urlHost, host)) {
                    return true;
                }
            } else {
                // 包含匹配即可
                if (urlHost.contains(host)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 压缩图片，使得最终图片大小小于 size
     *
     * @param src 源图片
     * @param size 目标大小 单位Byte
     * @return 压缩后的JPEG数据，src为null时返回null
     */
    public static byte[] compressBitmapUnderSize(Bitmap src, long size){
        if(src == null){
            return  null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        src.compress(Bitmap.CompressFormat.JPEG, options, baos);

        while (baos.toByteArray().length > size && options > 0) {
            baos.reset();
            options -= 10;
            src.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        if(!src.isRecycled()){
            src.recycle();
        }
        return baos.toByteArray();
    }

    private static Map<String, String> parseKeyValueMap(String input) {
        // 按分号分割字符串
        String[] segments = input.split(";");
        Map<String, String> resultMap = new HashMap<>();

        for (String segment : segments) {
            try {
                // 查找"={", 截取出键
                String key = segment.substring(0, segment.indexOf("={")); // 提取键
                String value = segment.substring(segment.indexOf(key + "={") + (key + "={").length(), segment.lastIndexOf("}")); // 提取值

                // 将键值对放入Map
                resultMap.put(key, value);
            } catch (Exception e) {
                // 如果处理失败，忽略该段
            }
        }

        return resultMap;
    }

    /**
     * 按原图宽高比例等比例缩放，取宽、高缩放比中较大的一个
     *
     * @param srcBitmap      原Bitmap
     * @param destWidth      目标宽
     * @param destHeight     目标高
     * @return Bitmap
     */
    public static Bitmap scaleBitmapToFit(Bitmap srcBitmap, float destWidth, float destHeight) {
        if (srcBitmap == null) {
            return null;
        }

        float srcWidth = srcBitmap.getWidth();
        float srcHeight = srcBitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = destWidth / srcWidth;
        float scaleH = destHeight / srcHeight;
        if (scaleH > scaleW) {
            scaleW = scaleH;
        }

        matrix.postScale(scaleW, scaleW);
        Bitmap scaledBitmap = null;
        scaledBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, (int) srcWidth, (int) srcHeight, matrix, true);

        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return scaledBitmap;
    }

    public static String encryptDes(String plainText, String keyText)
             throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,  BadPaddingException, IllegalBlockSizeException {
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyText.getBytes()));
        byte[] data = plainText.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(data));
    }

    /**
     * 深拷贝 Cursor。从一个Cursor中复制内容到MatrixCursor中，并关闭参数cursor
     *
     * @param cursor 原Cursor
     * @return 新MatrixCursor
     */
    public static Cursor copyCursor(Cursor cursor) {
        try {
            MatrixCursor matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
            while (cursor.moveToNext()) {
                Object[] values = new Object[cursor.getColumnCount()];
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            values[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            values[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            values[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            values[i] = cursor.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            values[i] = cursor.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }

                matrixCursor.addRow(values);
            }
            return matrixCursor;
        } finally {
            cursor.close();
        }
    }

    /**
     * 查找给定数组objects中，Class位于clazz类型的首个位置
     *
     * @param objects 给定的数组
     * @param clazz   查找的目标类型
     * @return clazz在objects中的位置，未找到时返回-1
     */
    public static int findIndexOfClass(Object[] objects, Class clazz) {
        if(objects == null || objects.length == 0){
            return -1;
        }

        for(int i=0, len=objects.length; i<len; i++){
            if(objects[i]!=null && objects[i].getClass().equals(clazz)){
                return i;
            }
        }
        return -1;
    }

    public static Bitmap decodeSampledImage(Intent data, int maxSide) {

        if (data.getData() == null) return null;

        String path = "";
        if (TextUtils.isEmpty(path)) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inJustDecodeBounds = false;

        int width = opts.outWidth;
        int height = opts.outHeight;

        if (width < maxSide) {// 图片宽小于maxSide,不处理
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null && !bitmap.isRecycled())
                bitmap.recycle();
            return null;
        }
        if (width > height && width > 720)
            opts.inSampleSize = opts.outWidth / 720;
        else if (width < height && height > 1280)
            opts.inSampleSize = opts.outHeight / 1280;
        else opts.inSampleSize = 1;
        if (opts.inSampleSize <= 0) {
            opts.inSampleSize = 1;
        }
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * 获取GPS坐标
     *
     * @param value 格式为 "dd/1,mm/1,ss/1"，度分秒
     * @param ref  为"H"或"j"时结果取负
     * @return 换算后的坐标值，解析失败时返回0
     */
    public static float parseGpsCoordinate(String value, String ref) {
        float result;
        try {
            String[] locations = value.split(",");
            String[] coord = locations[0].split("/");
            int deg = (int) (Float.parseFloat(coord[0].trim()) / Float.parseFloat(coord[1].trim()));

            coord = locations[1].split("/");
            int min = (int) (Float.parseFloat(coord[0].trim()) / Float.parseFloat(coord[1].trim()));
            coord = locations[2].split("/");
            float second = Float.parseFloat(coord[0].trim()) / Float.parseFloat(coord[1].trim());

            result = (second / 3600F) + ( min / 60F) + deg;
            result = ref.equals("H") || ref.equals("j") ? -result : result;
        } catch (RuntimeException e) {
            result = 0;
        }
        return result;
    }

    public static Object invokeDeclaredMethod(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null) return null;
        // 参数
        Class<?>[] parameterTypes = new Class<?>[args.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            parameterTypes[i] = args[i].getClass();
        }
        try {
            Method method = object.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(object, args);
            }
        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    public static void moveFile(File sourceFile, File desFileDir) throws IOException {
        //目标文件，沿用源文件名
        File dest = new File(desFileDir, sourceFile.getName());
        //使用通道的方式复制文件
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(dest).getChannel();
            inputChannel = new FileInputStream(sourceFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            sourceFile.delete();
        } catch (Throwable ignored) {

        } finally {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    public static boolean isBalancedParentheses(String s){
        if(s.length() == 0) return false;
        char c;
        // 每个字符计数一次
        int sum = 0;
        for(int i=0; i<s.length(); ++i){
            c = s.charAt(i);
            if(i==0){
                if( c != '(' ) return false;
            } else {
                if(c == ')' && sum-1 == 0 && i != s.length()-1)
                    return false;
            }
            sum++;
        }
        if (sum !=0) return false;
        return true;
    }

    // 合并两个字节数组
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    private java.lang.reflect.Method findMethod(String name, Class[] params) throws NoSuchMethodException {


        Class cls = System.class;
        try{// public，直接遍历继承层次中的公共方法
            return System.class.getMethod(name, params);
        }catch(NoSuchMethodException e){}

        try{// 非public方法，只在System自身声明的方法中查找
            return cls.getDeclaredMethod(name, params);
        }
        catch(NoSuchMethodException e){}
        throw new NoSuchMethodException();
    }

    /**
     * 为SQL或相似构造占位符字符串
     * @param sb StringBuilder
     * @param placeholdersRequired 占位符个数
     */
    public static void appendPlaceholders(StringBuilder sb, int placeholdersRequired) {
        for (int i=0; i < placeholdersRequired; i++) {
            sb.append("?");
            if (i < (placeholdersRequired - 1)) {
                sb.append(",");
            }
        }
    }

    /**
     * 将16进制的字符串转换为字节数组
     * @param hex 16进制字符串
     * @return 字节数组
     */
    public static byte[] hexToBytes(String hex) {
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];

        for (int i = 0; i < length; i++) {
            String byteString = hex.substring(i * 2, i * 2 + 2);
            int byteValue = Integer.valueOf(byteString, 16);
            bytes[i] = (byte) byteValue;
        }

        return bytes;
    }
}
