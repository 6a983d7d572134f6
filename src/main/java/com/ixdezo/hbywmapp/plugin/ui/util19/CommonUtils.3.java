package com.ixdezo.hbywmapp.plugin.ui.util19;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片、编码、反射等通用工具方法。
 */
public class CommonUtils {

    /**
     * 按指定宽度等比缩放bitmap，并回收原bitmap
     */
    public static Bitmap TestAndroid(Bitmap paramBitmap, int paramInt) {
        // A null bitmap gives null without allocating anything.
        if (paramBitmap == null)
            return null;
        int j = paramBitmap.getWidth();
        int k = paramBitmap.getHeight();
        // The cast to float comes before the division, so a target narrower than the source does
        // not round down to a zero scale. One factor is used for both axes to keep the aspect
        // ratio. For example, a 200x300 bitmap scaled to 100 gives 0.5 and a 100x150 result.
        float f = (float) paramInt / j;
        Matrix localMatrix = new Matrix();
        localMatrix.postScale(f, f);
        Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, j, k, localMatrix, true);
        // The source is recycled after the copy, so callers must not use the bitmap they passed
        // in. The check avoids recycling it a second time.
        if (!paramBitmap.isRecycled()) {
            paramBitmap.recycle();
        }
        return localBitmap;
    }

    /**
     * 先查找System的公共方法，找不到时再查找System自身声明的方法
     */
    private Method findMethod(String paramString, Class[] paramArrayOfClass)
            throws NoSuchMethodException {
        Class localObject = System.class;
        try {
            // The public lookup also finds inherited members. The declared lookup then adds
            // non-public methods declared on System itself.
            return System.class.getMethod(paramString, paramArrayOfClass);
        } catch (NoSuchMethodException localNoSuchMethodException) {
            try {
                return localObject.getDeclaredMethod(paramString, paramArrayOfClass);
            } catch (NoSuchMethodException localNoSuchMethodException2) {
                // The rethrown exception carries no method name.
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * 异或，对应相同位数值为0，否则为1
     *
     * @param paramArray1 用于异或的第一个数组
     * @param paramArray2 用于异或的第二个数组
     * @return byte数组
     */
    private static byte[] xor(byte[] paramArray1, byte[] paramArray2) {
        // Both arrays must be non-null and the same length. The result is a new array and the
        // inputs are not modified.
        if ((paramArray1 == null) || (paramArray2 == null))
            throw new NullPointerException("");
        if (paramArray1.length != paramArray2.length)
            throw new IllegalArgumentException("");
        byte[] arrayOfByte = new byte[paramArray1.length];
        for (int i = 0; i < paramArray1.length; i++)
            arrayOfByte[i] = ((byte) (paramArray1[i] ^ paramArray2[i]));
        return arrayOfByte;
    }

    /**
     * 非JSONObject类型的值直接放入目标jsonObject，JSONObject类型的值只遍历其键
     */
    private void grabValue(String paramString, Object paramObject,
                           JSONObject paramJSONObject) throws JSONException {
        // If any argument is null, nothing happens.
        if ((paramString != null) && (paramObject != null)
                && (paramJSONObject != null)) {
            if (!(paramObject instanceof JSONObject)) {
                // Non-JSONObject values are stored under the same key and overwrite any existing
                // value.
                paramJSONObject.put(paramString, paramObject);
                return;
            }
            JSONObject localJSONObject2 = (JSONObject) paramObject;
            Iterator<String> localIterator = localJSONObject2.keys();
            while (localIterator.hasNext()) {
                localIterator.next();
            }
        }
    }

    /**
     * 判断两个obj对象是否相同
     *
     * @param paramObject1 对象1
     * @param paramObject2 对象2
     * @return 两个对象是否相同
     */
    public static boolean objectsEqual(Object paramObject1, Object paramObject2) {
        // Two nulls count as equal and null never equals a non-null value. Otherwise the result
        // comes from the first object's equals.
        if (paramObject1 == null) {
            if (paramObject2 == null)
                return true;
        } else
            return paramObject1.equals(paramObject2);
        return false;
    }

    /**
     * 返回一个trim后的索引
     */
    public static int trimEnd(String paramString, int paramInt1, int paramInt2) {
        // This scans backwards from paramInt2 - 1 and returns an exclusive end index. If the whole
        // range is whitespace, it returns paramInt1. For example, "ab  " with 0 and 4 gives 2.
        for (int i = paramInt2 - 1; ; --i) {
            if (i < paramInt1)
                return paramInt1;
            char c = paramString.charAt(i);
            // Only these five ASCII whitespace characters are trimmed.
            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' '))
                return i + 1;
        }
    }

    /**
     * 移动一个文件
     */
    public static void moveFile(File paramFile1, File paramFile2)
            throws IOException {
        // paramFile2 is the target directory and the file keeps its name. An existing file of that
        // name is overwritten by the output stream.
        File localFile = new File(paramFile2, paramFile1.getName());
        FileChannel localFileChannel2 = null;
        FileChannel localFileChannel1 = null;
        try {
            FileOutputStream localFileOutputStream = new FileOutputStream(
                    localFile);
            localFileChannel1 = localFileOutputStream.getChannel();
        } catch (Throwable localThrowable1) {
        }
        try {
            FileInputStream localFileInputStream = new FileInputStream(
                    paramFile1);
            localFileChannel2 = localFileInputStream.getChannel();
            localFileChannel2.transferTo(0L, localFileChannel2.size(), localFileChannel1);
            localFileChannel2.close();
            // The source is deleted only after the transfer call returns without throwing.
            paramFile1.delete();
            localFileChannel2.close();
            if (localFileChannel1 != null) {
                localFileChannel1.close();
            }
        } catch (Throwable localThrowable2) {
            // Errors are swallowed here. Both channels are still closed, and if the failure came
            // before the delete, the source file stays in place.
            if (localFileChannel2 != null) {
                localFileChannel2.close();
            }
            if (localFileChannel1 != null) {
                localFileChannel1.close();
            }
        }
    }

    /**
     * 判断url的host是否与列表中的某一项匹配，paramBoolean为true时要求完全相同，否则只需包含
     */
    public static boolean matchesHost(String paramString,
                                      List<String> paramList, boolean paramBoolean) {
        // A null url, a null list or an empty list all give false.
        if ((paramString == null) || (paramList == null)
                || (paramList.isEmpty())) {
            return false;
        }
        Object localObject = Uri.parse(paramString);
        localObject = ((Uri) localObject).getHost();
        // A URI with no host part, such as a relative path, never matches.
        if (localObject == null) {
            return false;
        }
        Iterator localIterator = paramList.iterator();
        while (true) {
            if (!localIterator.hasNext())
                return false;
            String str = (String) localIterator.next();
            // Empty entries are skipped; otherwise contains("") would match every host.
            if (TextUtils.isEmpty(str))
                continue;
            // When paramBoolean is true, the host must match exactly. Otherwise a substring is
            // enough, so "example.com" matches "api.example.com".
            if (paramBoolean) {
                if (!TextUtils.equals((CharSequence) localObject, str))
                    continue;
                return true;
            }
            if (!((String) localObject).contains(str))
                continue;
            return true;
        }
    }

    /**
     * 整数列表转换成用","连接起来的字符串列表
     *
     * @param paramList 相应的列表
     * @return 转换完成的字符串列表
     */
    public static String joinIntegers(List<Integer> paramList) {
        // A null list gives null and an empty list gives "".
        if (paramList == null)
            return null;
        int i = paramList.size();
        if (i == 0)
            return "";
        StringBuilder localStringBuilder = new StringBuilder();
        for (int j = 0; j < i; j++) {
            Object localObject = paramList.get(j);
            // A null element throws NullPointerException when it is unboxed.
            String str = Integer.toString(((Integer) localObject).intValue());
            localStringBuilder.append(str);
            // The separator goes only between items, so [1, 2, 3] becomes "1,2,3".
            if (j < i - 1) {
                localStringBuilder.append(",");
            }
        }
        return localStringBuilder.toString();
    }

    /**
     * 通过反射调用对象自身声明的方法，参数类型取自实参的运行时类型
     */
    public static Object invokeMethod(Object paramObject, String paramString,
                                      Object[] paramArrayOfObject)
            throws NoSuchMethodException {
        if (paramObject == null)
            return null;
        // The argument array and every element must be non-null. Parameter types come from runtime
        // classes, so a method declared with int does not match an Integer argument. Only methods
        // declared on the exact runtime class are searched, not those of superclasses.
        int i = paramArrayOfObject.length;
        Class[] arrayOfClass = new Class[i];
        for (int j = 0; j < i; j++) {
            Class localClass = paramArrayOfObject[j].getClass();
            arrayOfClass[j] = localClass;
        }
        try {
            Class localObject1 = paramObject.getClass();
            Method localMethod = localObject1.getDeclaredMethod(paramString,
                    arrayOfClass);
            if (localMethod != null) {
                // This lets private methods be invoked.
                localMethod.setAccessible(true);
                Object localObject2 = localMethod.invoke(paramObject,
                        paramArrayOfObject);
                return localObject2;
            }
        } catch (IllegalAccessException localIllegalAccessException) {
        } catch (InvocationTargetException localInvocationTargetException) {
            // The exception thrown by the invoked method is wrapped unchecked, keeping it as the
            // cause.
            RuntimeException localRuntimeException = new RuntimeException(
                    localInvocationTargetException.getTargetException());
            throw localRuntimeException;
        }
        return null;
    }

    /**
     * RC4加密，结果是byte数组
     *
     * @param paramString1 密钥
     * @param paramString2 明文
     * @return 密文
     * @throws GeneralSecurityException
     * @throws IOException
     */
    public static byte[] rc4Encrypt(String paramString1, String paramString2)
            throws GeneralSecurityException, IOException {
        try {
            byte[] arrayOfByte = paramString2.getBytes("UTF-8");
            Cipher localCipher = Cipher.getInstance("RC4");
            // The value 1 is Cipher.ENCRYPT_MODE.
            int i = 1;
            String str = "UTF-8";
            byte[] arrayOfByte2 = paramString1.getBytes(str);
            SecretKeySpec localSecretKeySpec = new SecretKeySpec(arrayOfByte2,
                    "RC4");
            localCipher.init(i, localSecretKeySpec);
            // RC4 is a stream cipher, so the output is as long as the UTF-8 bytes of the
            // plaintext.
            byte[] arrayOfByte3 = localCipher.update(arrayOfByte);
            return arrayOfByte3;
        } catch (Throwable localThrowable) {
            String str = localThrowable.getMessage();
        }
        return null;
    }


    /**
     * 使用Base64 对一段字符串进行解码
     *
     * @param s 输入字符串
     * @return 输出的byte型数组
     */
    public static byte[] decodeBase64(String s) {
        int AllChar = s.length();
        int j3 = 0;
        int[] datach = new int[0];
        // Empty input gives an empty array.
        if (AllChar == 0) {
            return new byte[0];
        }
        int end = AllChar - 1;
        int start;
        // 跳过首尾的非法字符
        for (start = 0; start < end && datach[s.charAt(start) & 255] < 0; start++) {
        }
        for (; end > 0 && datach[s.charAt(end) & 255] < 0; end--) {
        }
        int keyByte;
        // The trailing '=' characters set how many padding bytes are dropped from the output.
        if (s.charAt(end) == '=') {
            if (s.charAt(end - 1) == '=') {
                keyByte = 2;
            } else {
                keyByte = 1;
            }
        } else {
            keyByte = 0;
        }
        int slen = end - start + 1;
        int remainBytes;
        // Input longer than 76 characters with '\r' at index 76 is treated as CRLF-wrapped. Two
        // characters per 78-character line are excluded from the data count.
        if (AllChar > 76) {
            remainBytes = (s.charAt(76) == '\r' ? slen / 78 : 0) << 1;
        } else {
            remainBytes = 0;
        }
        // 计算需要的字节
        int outputBytes = ((slen - remainBytes) * 6 >> 3) - keyByte;
        byte abyte0[] = new byte[outputBytes];
        int l = outputBytes / 3 * 3;
        int k = 0;
        int j = 0;
        // 每次取出4个字符
        while (k < l) {
            start++;
            int j1 = start + 1;
            int k1 = j1 + 1;
            int l1 = k1 + 1;
            int i1 = datach[s.charAt(l1)] << 18 | datach[s.charAt(start)] << 12
                    | datach[s.charAt(j1)] << 6 | datach[s.charAt(k1)];
            abyte0[k++] = (byte) (i1 >> 16);
            abyte0[k++] = (byte) (i1 >> 8);
            abyte0[k++] = (byte) i1;
            if (remainBytes > 0 && ++j == 19) {
                l1 += 2;
                start = l1;
                j = 0;
            } else {
                start = l1;
            }
        }

        if (k < outputBytes) {
            int k3 = 0;
            for (; start <= end - keyByte; start++) {
                j3 |= datach[s.charAt(start)] << 18 - k3 * 6;
                k3++;
            }
            int i3 = 16;
            for (; k < outputBytes; k++) {
                abyte0[k] = (byte) (j3 >> i3);
                i3 -= 8;
            }
        }
        return abyte0;
    }

    /**
     * 从Parcel对象中读取JSON数组
     *
     * @param in 指定的Parcel对象
     * @return 解析得到的JSONArray，为空或解析失败时返回null
     */
    public static JSONArray readJsonArray(Parcel in) {
        String jsonStr = in.readString();
        // A null or empty string gives null, and so does malformed JSON.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        } else {
            try {
                return new JSONArray(jsonStr);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    /**
     * 按宽高两个缩放比例中较大的一个缩放bitmap，并回收原bitmap
     */
    public static Bitmap scaleToFill(Bitmap paramBitmap, float paramFloat1, float paramFloat2) {
        if (paramBitmap == null) {
            return null;
        }
        float f1 = paramBitmap.getWidth();
        float f2 = paramBitmap.getHeight();
        Matrix localMatrix = new Matrix();
        float f3 = paramFloat1 / f1;
        float f4 = paramFloat2 / f2;
        // The larger factor makes the result cover both target sizes. For example, 100x200 with
        // targets 50x50 gives 0.5 versus 0.25, so 0.5 is used and the result is 50x100.
        if (f4 > f3)
            f3 = f4;
        localMatrix.postScale(f3, f3);
        Bitmap localBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, (int) f1, (int) f2,
                localMatrix, true);
        if (!paramBitmap.isRecycled()) {
            paramBitmap.recycle();
        }
        return localBitmap;
    }

    /**
     * [gps坐标数值转换]
     *
     * @param str [输入]
     * @param ref [参照坐标]
     * @return [经度纬度float值]
     */
    public static float parseDms(String str, String ref) {
        float result;
        try {
            // Input is three "numerator/denominator" parts: degrees, minutes, seconds. Degrees and
            // minutes are truncated to whole numbers, while seconds keep their fraction. For
            // example, "30/1,15/1,36/1" gives 30 + 0.25 + 0.01 = 30.26.
            String parts[] = str.split(",");
            String num1[] = parts[0].split("/");
            int deg = (int) (Float.parseFloat(num1[0].trim())
                    / Float.parseFloat(num1[1].trim()));
            String num2[] = parts[1].split("/");
            String num3[] = parts[2].split("/");
            float sec = Float.parseFloat(num3[0].trim())
                    / Float.parseFloat(num3[1].trim());
            int min = (int) (Float.parseFloat(num2[0].trim())
                    / Float.parseFloat(num2[1].trim()));
            result = sec / 3600F + min / 60F + deg;
            if (!ref.equals('H') && !ref.equals('j'))
                return result;
        } catch (RuntimeException e) {
            // Any parse failure or missing part gives 0.
            return 0.0f;
        }
        return -result;
    }

    /**
     * 设置两个缓冲区的位置，并判断剩余长度是否溢出
     */
    public static CoderResult flush(ByteBuffer paramBuffer, int paramInt1,
                                    int paramInt2, ByteBuffer paramArrayOfBytes, int paramInt3,
                                    int paramInt4) {
        ((Buffer) paramBuffer).position(paramInt1);
        ((Buffer) paramArrayOfBytes).position(paramInt3);
        // Both positions are always set first. A zero paramInt4 never reports overflow. Otherwise
        // overflow is reported once paramInt2 - paramInt1 reaches paramInt4.
        if (paramInt4 != 0) {
            int i = paramInt2 - paramInt1;
            if (i >= paramInt4)
                return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * 检查UTF-8后续字节，返回对应长度的格式错误结果
     */
    public static CoderResult malformedInput(ByteBuffer paramBuffer,
                                             int paramInt) {
        // This reads up to paramInt - 1 bytes from the buffer, each of which must have the form
        // 10xxxxxx. The reported length stops at the first byte that does not. The bytes read are
        // consumed from the buffer.
        int i = 1;
        while (i < paramInt) {
            int j = paramBuffer.get();
            if ((j & 0xC0) != 128) {
                return CoderResult.malformedForLength(i);
            }
            i += 1;
        }
        return CoderResult.malformedForLength(paramInt);
    }
}
