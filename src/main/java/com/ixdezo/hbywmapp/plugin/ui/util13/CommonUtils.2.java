package com.ixdezo.hbywmapp.plugin.ui.util13;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;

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
import java.util.Collections;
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

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return true;
        } else {
            try {
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivity != null) {
                    NetworkInfo[] info = connectivity.getAllNetworkInfo();
                    if (info != null) {
                        for (NetworkInfo anInfo : info) {
                            if (anInfo.isAvailable() && anInfo.getState() == NetworkInfo.State.CONNECTED) {
                                return true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    private static void checkArrayLength(int[] firstArray, Object[] secondArray, int xSign) {
        // 如果第一个数组长度为8
        if (firstArray.length == 8) {
            synchronized (Double.class) {

            }
            // 否则如果第一个数组长度为4
        } else if (firstArray.length == 4) {
            synchronized (Double.class) {

            }
        }
    }

    public static <T, S> Map<Object, Object> toMap(Object[] array) {
        int asize = array.length;
        // ZERO长度直接返回空map
        if (asize == 0) {
            return Collections.emptyMap();
        }
        // 奇数长度直接返回空map
        if (asize % 2 != 0) {
            return Collections.emptyMap();
        }
        // 数组长度乘2除以3，加1，构造map
        Map map = new HashMap(asize * 2 / 3 + 1);
        Object k = null;
        // 构造map
        for (int i = 0; i < asize; i++) {
            try {
                if (i % 2 == 0) {
                    // 取k
                    k = array[i];
                } else {
                    // 与k对应，并添加到map中
                    map.put(k, array[i]);
                }
            } catch (Throwable e) {
            }
        }
        return map;
    }

    private static byte[] xorBytes(byte[] v1, byte[] v2) {
        // 判空
        if (v1 == null || v2 == null) {
            throw new NullPointerException("");
        }
        // 长度不同，异常
        if (v1.length != v2.length) {
            throw new IllegalArgumentException("");
        }
        // 构造结果
        byte[] results = new byte[v1.length];
        for (int i = 0; i < v1.length; i++) {
            results[i] = (byte) (v1[i] ^ v2[i]);
        }
        return results;
    }

    public static void appendPlaceholders(StringBuilder sBuilder, int size) {
        for (int i = 0; i < size; i++) {
            sBuilder.append("?");
            if (i < size - 1)
                sBuilder.append(",");
        }
    }

    public static int findTrimmedEnd(String str, int start, int end) {
        // 从末尾向前跳过空白字符
        for (int i = end - 1; i >= start; i--) {
            char ch = str.charAt(i);
            if (ch != '\t' && ch != '\n' && ch != '\f' && ch != '\r' && ch != ' ') {
                return i + 1;
            }
        }
        return start;
    }

    public static boolean isHostMatch(String target, List<String> urlList,
                                      boolean verify) {
        if (target == null) {
            return false;
        }
        if (urlList == null || urlList.isEmpty()) {
            return false;
        }
        Uri targetUri = Uri.parse(target);
        String targetHost = targetUri.getHost();
        if (targetHost == null) {
            return false;
        }
        // 依次匹配addr
        for (String host : urlList) {
            if (TextUtils.isEmpty(host)) {
                continue;
            }
            // 如果校验,直接去匹配目标url
            if (verify) {
                // 如果匹配成功,则返回true
                if (TextUtils.equals(targetHost, host)) {
                    return true;
                }
            } else {
                // 如果不校验,则检查目标url是否包含该addr
                if (targetHost.contains(host)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static SpannableString applySpans(String content, int index, Context context) {
        SparseArray map = new SparseArray();
        SpannableString spannableString = new SpannableString(content);
        if (index == -1) {
            index = 0;
        }
        // 内容长度足够时才设置样式
        if (spannableString.length() >= index + 10) {
            spannableString.setSpan(map.get(index), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(map.get(index), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(map.get(index), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(map.get(index), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(map.get(index), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(map.get(index), index + 8, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(map.get(index), index + 9, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static Cursor copyCursor(Cursor orig) {
        MatrixCursor copy;
        try {
            copy = new MatrixCursor(orig.getColumnNames(),
                    orig.getCount());
            while (orig.moveToNext()) {
                Object[] newRow = new Object[orig.getColumnCount()];

                for (int i = 0; i < orig.getColumnCount(); i++) {
                    switch (orig.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            newRow[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            newRow[i] = orig.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            newRow[i] = orig.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            newRow[i] = orig.getString(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            newRow[i] = orig.getBlob(i);
                            break;
                        default:
                            throw new IllegalStateException();
                    }
                }
                copy.addRow(newRow);
            }
        } finally {
            orig.close();
        }
        return copy;
    }

    public static boolean isValidParens(String str) {
        // 判断为空，return
        if (str.length() == 0) {
            return false;
        }
        // 构造结果
        int total = 0;
        for (int i = 0; i < str.length(); i++) {
            // 进循环
            char ch = str.charAt(i);
            if (i == 0) {
                // 如果是首位，检查是否为'('，return
                if (ch != '(') {
                    return false;
                }
            } else {
                if (ch == '(') {
                    // nothing to do..
                } else if (ch == ')') {
                    // 如果未到结尾时计数已降为1，return
                    if (total - 1 == 0 && i != str.length() - 1) {
                        return false;
                    }
                }
            }
            // 累加计数
            total++;
        }
        return total == 0;
    }

    public static CoderResult checkOverflow(final ByteBuffer source,
                                            final int sourcePosition, final int sourceLimit,
                                            final ByteBuffer target, final int targetPosition,
                                            final int targetLimit) {
        // 重置位置
        source.position(sourcePosition);
        target.position(targetPosition);
        // 检查数目
        if (targetLimit == 0 || (sourceLimit - sourcePosition) < targetLimit)
            return CoderResult.UNDERFLOW;
        return CoderResult.OVERFLOW;
    }

    public static boolean equalsFloat(Float a, Float b) {
        // null对比，再按float值比较
        return (a == null) ? (b == null) : ((b == null) ?
                false : (a.compareTo(b) == 0));
    }

    public static void moveFile(File sourceFile, File targetFile) throws IOException {
        File outFile = new File(targetFile, sourceFile.getName());
        FileInputStream fileInput = null;
        FileOutputStream fileOutput = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            try {
                fileOutput = new FileOutputStream(outFile);
                outChannel = fileOutput.getChannel();
            } catch (Throwable e) {
            }
            fileInput = new FileInputStream(sourceFile);
            inChannel = fileInput.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);

            inChannel.close();
            // 删除源文件
            sourceFile.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable e) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    public static String desEncrypt(String srcData, String key) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        //生成密钥
        DESKeySpec deskeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey srcKey = keyFactory.generateSecret(deskeySpec);
        //加密
        byte[] srcs = srcData.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, srcKey);
        byte[] dstData = cipher.doFinal(srcs);
        //返回密文
        return Base64.getEncoder().encodeToString(dstData);
    }

    private Method findMethod(String methodName, Class[] parametersType) throws NoSuchMethodException {

        Class searchType = System.class;
        try {
            return System.class.getMethod(methodName, parametersType);
        } catch (NoSuchMethodException e) {
        }
        // 只查找System类自身声明的方法
        try {
            return searchType.getDeclaredMethod(methodName, parametersType);
        } catch (NoSuchMethodException e) {
        }
        throw new NoSuchMethodException();
    }

    public static Object invokeMethod(Object object, String methodName, Object[] parameters)
            throws NoSuchMethodException {

        if (object == null)
            return null;

        // 按参数的运行时类型查找方法
        int len = parameters.length;
        Class[] parametersType = new Class[len];

        for (int i = 0; i < len; i++)
            parametersType[i] = parameters[i].getClass();

        try {
            Method m = object.getClass().getDeclaredMethod(methodName, parametersType);

            if (m != null) {
                m.setAccessible(true);

                return m.invoke(object, parameters);
            } else {
                return null;
            }

        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }

    public static int indexOfClass(Object[] objects, Class<?> clazz) {
        if (objects == null || objects.length == 0)
            return -1;

        for (int i = 0, n = objects.length; i < n; i++) {
            if (objects[i] != null && objects[i].getClass().equals(clazz))
                return i;
        }

        return -1;
    }

    public static byte[] hexToBytes(String col) {
        byte[] bb = new byte[col.length() / 2];
        for (int i2 = 0; i2 < bb.length; i2++) {
            String t = col.substring(i2 * 2, i2 * 2 + 2);
            bb[i2] = Integer.valueOf(t, 16).byteValue();
        }
        return bb;
    }

    public static Bitmap decodeSampledBitmap(String path, int width) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 先根据路径解析出图片的宽高
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // 获取原始图片的宽高
        final int imgWidth = options.outWidth;
        final int imgHeight = options.outHeight;
        // 当原始图片的宽度小于指定宽度时，返回null
        if (imgWidth < width) {
            // 解码后立即回收Bitmap所占用的内存
            Bitmap bm = BitmapFactory.decodeFile(path);
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
            return null;
        }
        int scaleSize = 1;
        int maxLenSize = 720;
        int minLenSize = 1280;
        // 宽 > 高 && 宽 > 指定宽
        if (imgWidth > imgHeight && imgWidth > maxLenSize) {
            scaleSize = options.outWidth / maxLenSize;
        }
        // 宽 < 高 && 高 > 指定高
        else if (imgWidth < imgHeight && imgHeight > minLenSize) {
            scaleSize = options.outHeight / minLenSize;
        }
        // 容错
        if (scaleSize <= 0)
            scaleSize = 1;

        // 采样倍率，宽高各缩为原来的1/scaleSize
        options.inSampleSize = scaleSize;
        Bitmap destBitmap = BitmapFactory.decodeFile(path, options);
        return destBitmap;
    }
}
