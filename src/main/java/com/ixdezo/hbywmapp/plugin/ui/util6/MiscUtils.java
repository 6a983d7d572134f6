package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class MiscUtils{

    /**
     * @说明 用DES加密数据后转成Base64字符串
     * */
    public static String encryptDesBase64(String data, String password) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(password.getBytes()));
        byte[] dataBytes = data.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(1, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(dataBytes));
    }

    /**
     * @说明 把dms格式的经度和纬度转换成float类型的数字
     * */
    public static float parseDmsToDecimal(String dms, String dir) {
        float decimal;
        try {
            String[] parts = dms.split(",");
            String[] degrees = parts[0].split("/");
            int deg = (int) (Float.parseFloat(degrees[0].trim()) / Float.parseFloat(degrees[1].trim()));
            String[] minutes = parts[1].split("/");
            String[] seconds = parts[2].split("/");
            decimal = ((Float.parseFloat(seconds[0].trim()) / Float.parseFloat(seconds[1].trim())) / 3600.0f) + (((int) (Float.parseFloat(minutes[0].trim()) / Float.parseFloat(minutes[1].trim()))) / 60.0f) + deg;
            if (dir.equals('H') || dir.equals('j')) {
                decimal = -decimal;
            }
            return decimal;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }


    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 255;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[(j * 2) + 1] = hexArray[v & 15];
        }
        return new String(hexChars);
    }

    /**
     * @说明 通过inSampleSize的方法先 降低采样,压缩比例后 调用
     * */
    public static Bitmap decodeSampledBitmap(Intent data, int stardWidth) {
        if (data.getData() == null) {
            return null;
        }
        if (TextUtils.isEmpty("")) {
            return null;
        }
        int scaleDegree = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile("", options);
        options.inJustDecodeBounds = false;
        if (options.outWidth < stardWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile("");
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        if (options.outWidth > options.outHeight && options.outWidth > 720) {
            scaleDegree = options.outWidth / 720;
        } else if (options.outWidth < options.outHeight && options.outHeight > 1280) {
            scaleDegree = options.outHeight / 1280;
        }
        if (scaleDegree <= 0) {
            scaleDegree = 1;
        }
        options.inSampleSize = scaleDegree;
        return BitmapFactory.decodeFile("", options);
    }

    //检查UTF-8的后续字节,返回对应长度的malformed结果
    public static CoderResult malformedResult(ByteBuffer buffer, int off) {
        for (int i = 1; i < off; i++) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(off);
    }

    /**
     * @说明 把File文件移动到指定的目录下
     * @调用方法 moveFile(要移动的File文件,设置好的File路径);
     */
    public static void moveFile(File file, File dir) throws IOException {
        File newFile = new File(dir, file.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable th) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable th2) {
            if (inputChannel != null) {
               inputChannel.close();
            }
            if (outputChannel != null) {
               outputChannel.close();
            }
        }
    }

    private static Map<String, String> parseBlockMap(String txt) {
    	Map<String, String> blockMap = null;
        String[] segments = txt.split(";");
        blockMap = new HashMap();
        for (String segment : segments) {
            try {
                String key = segment.substring(0, segment.indexOf("={"));
                blockMap.put(key, segment.substring(segment.indexOf(key + "={") + (key + "={").length(), segment.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return blockMap;
    }


    public static boolean doubleEquals(Double a, Double b) {
        return a == null ? b == null : b!=null && a.doubleValue() == b.doubleValue();
    }

    public static byte[] rc4Encrypt(String secret, String data) throws GeneralSecurityException, IOException {
        byte[] srcBs;
        try {
            srcBs = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key = new SecretKeySpec(secret.getBytes("UTF-8"), "RC4");
            cipher.init(1, key);
            return cipher.update(srcBs);
        } catch (Throwable ignored) {
         ignored.getMessage();
            return null;
        }
    }

    private static void lockOnArrayLength(int[] sArray, Object[] dArray, int length) {
        if (sArray.length == 8) {
            synchronized (Double.class) {
            }
        } else if (sArray.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static boolean safeEquals(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    private static boolean isAllDots(char c0, String lastError) {
        if (lastError == null || lastError.length() == 0) {
            return false;
        }
        int len = lastError.length();
        for (int i = 0; i < len; i++) {
            if (lastError.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    private static byte[] shiftBytes(byte[] bytes, int shift) {
        int i = 0;
        while (i < bytes.length) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << (-shift));
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
            i++;
        }
        return bytes;
    }

    //先查找System的公开方法,找不到再查找System自身声明的方法
    private Method findMethodInHierarchy(String methodName, Class[] pms) throws NoSuchMethodException {
        Class<System> cls = System.class;
        try {
            try {
                return cls.getMethod(methodName, pms);
            } catch (NoSuchMethodException e) {
                Class current = cls;
                while (true) {
                    try {
                        return current.getDeclaredMethod(methodName, pms);
                    } catch (NoSuchMethodException e2) {
                        current = current.getSuperclass();
                        if (current == null) {
                            throw new NoSuchMethodException();
                        }
                        if (current != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            }
        } catch (NoSuchMethodException e3) {
            throw new NoSuchMethodException();
        }
    }

    //按目标宽度等比缩放
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int w) {
        if (bitmap == null) {
            return null;
        }
        float wMulriple;
        int width = bitmap.getWidth();
        int hight = bitmap.getHeight();
        float h2 = ((float) w) / ((float) width);
        wMulriple = h2;
        Matrix matrix = new Matrix();
        matrix.postScale(wMulriple, h2);// 长和宽放大缩小的比例
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, hight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBitmap;
    }


  //从startHightIndex开始的10个字符内分段设置span
    public static SpannableString applyHighlightSpans(String text, int startHightIndex, Context ctx) {
        SparseArray spanArray = new SparseArray<>();
        int startHightIndex2 = startHightIndex;
        SpannableString spannableString = new SpannableString(text);
        if (startHightIndex2 == -1) {
            startHightIndex2 = 0;
        }
        if (spannableString.length() >= startHightIndex2 + 10) {
            spannableString.setSpan(spanArray.get(startHightIndex2), startHightIndex2, startHightIndex2 + 2, 33);
            spannableString.setSpan(spanArray.get(startHightIndex2), startHightIndex2 + 2, startHightIndex2 + 3, 33);
            spannableString.setSpan(spanArray.get(startHightIndex2), startHightIndex2 + 3, startHightIndex2 + 5, 33);
            spannableString.setSpan(spanArray.get(startHightIndex2), startHightIndex2 + 5, startHightIndex2 + 6, 33);
            spannableString.setSpan(spanArray.get(startHightIndex2), startHightIndex2 + 6, startHightIndex2 + 8, 33);
            spannableString.setSpan(spanArray.get(startHightIndex2), startHightIndex2 + 8, startHightIndex2 + 9, 33);
            spannableString.setSpan(spanArray.get(startHightIndex2), startHightIndex2 + 9, startHightIndex2 + 10, 33);
        }
        return spannableString;
    }

    public static boolean isBalancedParentheses(String txt) {
        int count = 0;
        if (txt.length() == 0) {
            return false;
        }
        int count2 = 0;
        while (count < txt.length()) {
            char p = txt.charAt(count);
            if (count == 0) {
                if (p != '(') {
                    return false;
                }
            } else if (p != '(' && p == ')' && count2 - 1 == 0 && count != txt.length() - 1) {
                return false;
            }
            count++;
            count2++;
        }
        return count2 == 0;
    }
}
