/*
 * Static helpers with no fields and no shared state: moving a file into a directory, DES
 * encryption to Base64, reading a JSON array from a Parcel, scaling bitmaps, skipping whitespace,
 * joining integers, parsing degree, minute and second coordinates written as rationals, hex
 * decoding, reflective calls and building a UTF-8 malformed-input result. Most methods stand
 * alone; parseDmsCoordinate hands each slash-separated part to toNumber. Both bitmap scalers
 * recycle the bitmap passed in, so callers must keep only the returned one.
 */
package com.ixdezo.hbywmapp.plugin.ui.util26;

import android.graphics.Bitmap;
import android.graphics.Matrix;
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
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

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

public class CommonHelper {
    
    /**
     * 检查字符串是否只由点组成
     */
    private static boolean isDotsOnly(char c, String str) {
        // Returns true only for a non-empty string made entirely of '.' characters; null and ""
        // give false.
        if (str != null && str.length() != 0) {
            int length = str.length();
            for (int i = 0; i < length; i++) {
                if (str.charAt(i) != '.') {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * 移动文件到目标目录，出错时不抛出
     */
    public static void moveFile(File source, File targetDir) throws IOException {
        // The copy keeps the source file's name inside targetDir.
        File file = new File(targetDir, source.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(file).getChannel();
        } catch (Throwable e) {
        }
        try {
            inChannel = new FileInputStream(source).getChannel();
            // 从读入通道复制到这个写入通道
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            // The source is deleted only after transferTo returns, so an exception while copying
            // skips the delete and leaves the source in place.
            source.delete();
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

    /**
     * DES加密
     */
    public static String encryptDes(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {	
        // DESKeySpec takes the first 8 bytes of the key in the platform default charset and throws
        // InvalidKeyException when there are fewer.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(keySpec);
        byte[] plaintext = content.getBytes();
        String algorithm = "DES/ECB/ZeroBytePadding";
        // "BC" names the Bouncy Castle provider, which must be registered or getInstance throws
        // NoSuchProviderException.
        Cipher cipher = Cipher.getInstance(algorithm, "BC"); 
                                             
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        // Zero-byte padding fills the plaintext up to the 8-byte DES block, so a 5-byte content
        // encrypts to 8 bytes and encodes to 12 Base64 characters.
        return Base64.getEncoder().encodeToString(cipher.doFinal(plaintext));
    }
    
    /**
     * 按数组长度加锁
     */
    private static void lockByLength(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
    
    /**
     * 对象比较
     */
    public static boolean objectsEqual(Object first, Object second) {
        // Two nulls are equal, and a null first argument equals only a null second; otherwise the
        // first argument's equals decides.
        return first == null ? second == null : first.equals(second);
    }
    
    /**
     * 获取JSON数组
     */
    public static JSONArray readJsonArray(Parcel parcel) {
        String s = parcel.readString();
        // A null or empty string and text that is not a valid JSON array both give null.
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try {
            return new JSONArray(s);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Bitmap scaleBitmapToFit(Bitmap src, float targetW, float targetH) {
        if (src == null) {
            return null;
        }
        float srcW = src.getWidth(), srcH = src.getHeight();
        // 计算缩放比例
        Matrix m = new Matrix();
        float scaleW = targetW / srcW;
        float scaleH = targetH / srcH;
        // The larger ratio is chosen so that the result covers the target box while keeping the
        // aspect ratio; e.g. 200x400 into 100x100 gives ratios 0.5 and 0.25, so scale 0.5 and a
        // 100x200 result.
        float scale = scaleH > scaleW ? scaleH : scaleW;
        m.postScale(scale, scale);
        // 生成新的图片
        Bitmap dstbmp = Bitmap.createBitmap(src, 0, 0, (int) srcW, (int) srcH, m, true);
        // The input bitmap is recycled here, so the caller must not draw or read it afterwards.
        if (!src.isRecycled())
            src.recycle();
        return dstbmp;
    }

    public static int skipWhitespace(String str, int index, int end) {
        // Only tab, newline, form feed, carriage return and space are skipped; e.g. "  ab" with
        // index 0 and end 4 returns 2, and a range that is all whitespace returns end.
        while (index < end) {
            char c = str.charAt(index);
            switch (c) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    index++;
                    break;
                default:
                    return index;
            }
        }
        return end;
    }

    public static String joinIntegers(List<Integer> intList) {
        // Null gives null and an empty list gives "", so the two stay distinct; [1, 2, 3] gives
        // "1,2,3".
        if (intList == null) return null;
        int size = intList.size();
        if (size == 0)
            return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            // Unboxing a null element throws NullPointerException.
            int value = intList.get(i);
            builder.append(Integer.toString(value));
            if (i < size - 1)
                builder.append(",");
        }
        return builder.toString();
    }
    
    /**
     * 字节合并
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        // b1 fills the front and b2 follows at offset b1.length in a new array; neither input is
        // changed.
        byte[] result = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, result, 0, b1.length);
        System.arraycopy(b2, 0, result, b1.length, b2.length);
        return result;
    }

    /**
     * 解析DMS格式坐标
     */
    public static float parseDmsCoordinate(String coordStr, String direction) {
        try {
            // Expects three comma-separated rationals such as "40/1,26/1,4649/100" for degrees,
            // minutes and seconds.
            String[] parts = coordStr.split(",");
            
            // 解析度（取整）
            float degrees = (int) toNumber(parts[0].split("/"));
            // 解析分（取整）
            float minutes = (int) toNumber(parts[1].split("/"));
            // 解析秒
            float seconds = toNumber(parts[2].split("/"));

            // Degrees and minutes were truncated to whole numbers, while seconds keep their
            // fraction; the example gives 40 + 26/60 + 46.49/3600, about 40.4462.
            float result = seconds / 3600 + minutes / 60 + degrees;
            if (direction.equals('H') || direction.equals('j')) {
                return -result;
            }
            return result;
        } catch (RuntimeException e) {
            // Missing parts, unparseable numbers and null arguments all end here as 0, which looks
            // the same as a real zero coordinate.
            return 0f;
        }
    }

    private static float toNumber(String[] values) throws NumberFormatException {
        // Only the first two slash parts are read, each trimmed; a zero denominator gives Infinity
        // or NaN rather than an exception.
        float num = Float.parseFloat(values[0].trim());
        float denom = Float.parseFloat(values[1].trim());
        return num / denom;
    }

    public static byte[] hexToBytes(String hex) {
        // Two hex digits make one byte; an odd trailing digit is dropped and a non-hex pair throws
        // NumberFormatException; e.g. "ff10" gives -1 and 16.
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int start = i * 2;
            String hexByte = hex.substring(start, start + 2);
            bytes[i] = Integer.valueOf(hexByte, 16).byteValue();
        }
        return bytes;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap src, int targetW) {
        if (src == null) {
            return null;
        }
        int srcW = src.getWidth(), srcH = src.getHeight();
        // 计算缩放比例
        float scale = targetW / (float) srcW;
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        // 生成新的图片
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, srcW, srcH, m, true);
        if (!src.isRecycled())
            src.recycle();
        return bitmap;
    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            JSONObject mergeJson = new JSONObject();

            JSONObject[] jsonObjects = new JSONObject[]{json1, json2};
            
            for (JSONObject temp : jsonObjects) {
                if (temp != null) {
                    Iterator<String> iterator = temp.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
            return mergeJson;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 反射调用
     */
    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        Object obj = null;
        if (target == null) return null;

        // Parameter types are taken from each argument's runtime class, so an Integer argument
        // matches an Integer parameter but not int, and a null argument throws
        // NullPointerException.
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = args[i].getClass();
        }

        try {
            Class<? extends Object> classz = target.getClass();
            // getDeclaredMethod looks only in the target's own class, not its superclasses, and a
            // NoSuchMethodException goes to the caller.
            Method method = classz.getDeclaredMethod(methodName, types);
            if (method != null) {
                method.setAccessible(true);
                obj = method.invoke(target, args);
            }
        } catch (IllegalAccessException iae) {

        } catch (InvocationTargetException ite) {
            // An exception thrown inside the invoked method reaches the caller wrapped in a
            // RuntimeException.
            throw new RuntimeException(ite.getTargetException());
        }
        return obj;
    }

    public static CoderResult malformedUtf8(ByteBuffer buffer, int length) {
        // Reads the continuation bytes that follow a lead byte, starting at the buffer's position;
        // the first byte whose top two bits are not 10 stops the scan, e.g. length 3 with 0x41 as
        // the next byte gives malformedForLength(1), and the position moves past every byte read.
        for(int i = 1; i < length; ++i) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }
}
