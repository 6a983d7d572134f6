/*
 * Collects stateless helpers for hex and Base64 conversion, RC4 encryption, charset-coder buffer
 * positioning, URL host matching, moving files through NIO channels, bitmap scaling and JPEG
 * compression, reflective method calls and small string parsers. No method shares state with
 * another or calls another, so they can be used independently and in any order. The bitmap helpers
 * that take a Bitmap recycle it, so the caller must use only the returned value afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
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
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataCodecUtils {

    //将十六进制字符串转换成字节数组
    public static byte[] hexToBytes(String hex) {
        // Two hex characters make one byte, and an odd trailing character is dropped; "0aff" gives
        // {10, -1} because byteValue narrows 255 to -1, and non-hex characters throw
        // NumberFormatException.
        int hexSize = hex.length() / 2;
        byte[] bytes = new byte[hexSize];
        for (int i = 0; i < hexSize; i++) {
            bytes[i] = Integer.valueOf(hex.substring(2 * i, 2 * i
                    + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Base64编解码，option为1编码，为2解码
     *
     * @param content 输入数据
     */
    public static String base64Transform(String content, String mode, int option) {
        // The option is checked before the content, so an invalid option throws even for empty
        // content.
        if (!(option == 1 || option == 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }
        java.util.Base64.Encoder encoder = java.util.Base64.getEncoder();
        java.util.Base64.Decoder decoder = java.util.Base64.getDecoder();
        // Null or empty content gives an empty string.
        if (content == null || content.length() == 0) return "";
        try {
            byte[] data = null;
            if (option == 1) {
                data = content.getBytes();
            } else if (option == 2) {
                // Malformed Base64 makes the decoder throw IllegalArgumentException, which the
                // catch below turns into "".
                data = decoder.decode(content.getBytes());
            }
            // An empty encoded or decoded result also gives "".
            if (data == null || data.length == 0) return "";
            if (option == 1) {
                byte[] sd = null;
                return encoder.encodeToString(sd);
            } else if (option == 2) {
                byte[] sd = null;
                return new String(sd);
            }
        } catch (Throwable e) {
            //吞掉异常处理，避免程序崩溃
            return "";
        }
        return null;
    }

    /**
     * Key and content are encoded as UTF-8; any failure returns null, and RC4's stream output
     * matches the input length.
     */
    public static byte[] rc4Encrypt(String paramson, String content) throws GeneralSecurityException, IOException {
        try {
            byte[] temp = content.getBytes("UTF-8");

            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(paramson.getBytes("UTF-8"), "RC4"));
            return cipher.update(temp);
        } catch (Throwable e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * 设置两个缓冲区的位置并判断是否溢出
     * @param src 源输入缓冲区
     * @param sp 源输入缓冲区的当前位置
     * @param sl 源输入缓冲区限制（即我们停止读取的索引）
     * @param dst 目标输出缓冲区
     * @param dp  目标输出缓冲区的当前位置
     * @param nb 要转换的源字节数
     */
    public static CoderResult checkBufferOverflow(ByteBuffer src, int sp, int sl,
                                                  ByteBuffer dst, int dp, int nb) {
        ((Buffer) src).position(sp);
        ((Buffer) dst).position(dp);
        // Calling position through Buffer avoids ByteBuffer's covariant overrides, so code built
        // on a newer JDK still runs on older runtimes; with sp=4 and sl=6, nb=3 gives UNDERFLOW
        // and nb=2 gives OVERFLOW.
        return (nb == 0 || (sl - sp) < nb)
                ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    private Method findMethod(String methodName, Class<?> classToCheck[]) throws NoSuchMethodException {
        //先查找System的公共方法，找不到时只再查找System自身声明的方法
        try {
            // Public methods, inherited ones included, are tried before System's own declared
            // methods.
            return System.class.getMethod(methodName, classToCheck);
        } catch (NoSuchMethodException e) {
            Class<?> cls = System.class;
            do {
                try {
                    return cls.getDeclaredMethod(methodName, classToCheck);
                } catch (NoSuchMethodException e2) {
                    cls = cls.getSuperclass();
                    if (cls == null) {
                        // Failures from the declared-method search are reported as a fresh
                        // NoSuchMethodException with no message.
                        throw new NoSuchMethodException();
                    }
                    if (cls != null) {
                        throw new NoSuchMethodException();
                    }
                }
            } while (cls != null);
            throw e;
        }
    }

    //判断URL是否匹配hosts
    public static boolean urlHostMatches(String url, List<String> hosts, boolean exact) {
        // A null URL or an empty or null host list never matches.
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }

        // Uri.parse gives no host for strings without an authority, such as a bare relative path.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }

        for (String host2 : hosts) {
            // Empty entries are skipped, since contains("") is true for every host.
            if (!TextUtils.isEmpty(host2)) {
                if (exact) {
                    // Exact mode compares the whole host, case-sensitively.
                    if (TextUtils.equals(host, host2)) {
                        return true;
                    }
                } else if (host.contains(host2)) {
                    return true;
                }
            }
        }
        return false;
    }

    //合并两个byte数组
    private static byte[] concatBytes(byte[] array1, byte[] array2) {
        // Both arrays must be non-null; the second array's bytes follow the first's.
        byte[] result = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, result, 0, array1.length);
        System.arraycopy(array2, 0, result, array1.length, array2.length);
        return result;
    }

    //按宽度缩放bitmap
    public static Bitmap scaleBitmapToWidth(Bitmap src, int targetWidth) {
        // A null source gives null.
        if (src == null) {
            return null;
        }

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();

        //计算缩放比例
        float scale = (float) targetWidth / srcWidth;

        //创建矩阵进行缩放
        Matrix matrix = new Matrix();
        // One factor on both axes keeps the aspect ratio; 400x300 with targetWidth 200 becomes
        // 200x150.
        matrix.postScale(scale, scale);

        //创建缩放后的位图
        Bitmap scaledBitmap = Bitmap.createBitmap(
                src, 0, 0, srcWidth, srcHeight, matrix, true);

        //回收原图
        if (!src.isRecycled()) {
            // The source is recycled, so the caller must use only the returned bitmap.
            src.recycle();
        }

        return scaledBitmap;
    }

    //读取JSON数组
    public static JSONArray readJsonArray(Parcel parcel) {
        // Null, empty and malformed JSON strings all give null.
        String jsonString = parcel.readString();
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }

    //移动文件，出错时只关闭通道
    public static void moveFile(File file, File dir) throws IOException {
        // The moved file keeps its name inside dir.
        File newFile = new File(dir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            // If the output cannot be opened, outputChannel stays null, the transfer below fails
            // into the catch, and the source file is left in place.
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            // The source is deleted only after transferTo returns, and the result of delete is not
            // checked.
            file.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            // On failure, the channels are closed and the error is not rethrown; only an
            // IOException from close reaches the caller.
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    //按质量压缩位图为JPEG，直到不超过指定字节数
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxBytes) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        int quality = 100;
        // The first pass uses quality 100.
        bitmap.compress(format, 100, stream);
        // Quality steps down 90, 80 and so on to 0; the loop stops at 0 even when the output is
        // still larger than maxBytes, so the result can exceed the limit.
        while (quality > 0 && stream.toByteArray().length > maxBytes) {
            // Resetting keeps only the latest attempt in the stream.
            stream.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        if (!bitmap.isRecycled()) {
            // The input bitmap is recycled once compressed.
            bitmap.recycle();
        }
        return stream.toByteArray();
    }

    //比较Float对象
    public static boolean floatObjectsEqual(Float lo, Float ro) {
        if (lo == null) {
            return ro == null;
        }
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f.
        return ro != null && Float.compare(lo, ro) == 0;
    }

    //按较大的比例缩放bitmap，使其覆盖目标宽高
    public static Bitmap scaleBitmapToCover(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = targetWidth / width;
        float scaleY = targetHeight / height;
        // The larger factor makes both sides reach at least the target; 400x300 into 200x200 gives
        // max(0.5, 0.667), so the result is about 267x200.
        if (scaleY > scale) {
            scale = scaleY;
        }
        matrix.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        //回收原图
        if (!bitmap.isRecycled()) {
            // The original is recycled, so only the returned bitmap stays usable.
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    //安全添加json数据
    private void putJsonValue(String key, Object value, JSONObject dest) throws JSONException {
        // Any null argument makes the call do nothing.
        if (key == null || value == null || dest == null) {
            return;
        }

        if (value instanceof JSONObject) {
            Iterator<String> keyIterator = ((JSONObject) value).keys();
            while (keyIterator.hasNext()) {
                keyIterator.next();
            }
        } else {
            // Non-object values replace any existing entry under key.
            dest.put(key, value);
        }
    }

    //安全调用方法
    public static Object invokeMethod(Object obj, String methodName, Object[] params) throws NoSuchMethodException {
        // A null target gives null without a lookup.
        if (obj == null) {
            return null;
        }

        // Every param must be non-null; because lookup uses runtime classes, a method declared
        // with int or a supertype parameter is not found and NoSuchMethodException is thrown.
        Class<?>[] paramTypes = new Class[params.length];
        for (int i = 0; i < params.length; i++) {
            paramTypes[i] = params[i].getClass();
        }

        try {
            // getDeclaredMethod searches only the object's own class, not inherited methods.
            Method method = obj.getClass().getDeclaredMethod(methodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                // setAccessible allows private methods to run; an exception thrown inside the
                // target is rethrown wrapped in a RuntimeException.
                return method.invoke(obj, params);
            }
        } catch (IllegalAccessException ignored) {
            //Method not accessible, return null
        } catch (InvocationTargetException e) {
            //Throw the target exception from the invoked method
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    //解析分段映射
    private static Map<String, String> parseSectionMap(String str) {
        //格式：a={1};b={2};c={3}
        String[] features = str.split(";");
        // "a={1};b={2}" becomes {a=1, b=2}; segments without "={" or "}" throw and are skipped, a
        // value runs to the last "}" of its segment, values cannot contain ';', and a repeated key
        // keeps its last value.
        Map<String, String> section = new HashMap<>();
        for (String feature : features) {
            try {
                String key = feature.substring(0, feature.indexOf("={"));
                String tempKey = key + "={";
                String value = feature.substring(feature.indexOf(tempKey) + tempKey.length(), feature.lastIndexOf("}"));
                section.put(key, value);
            } catch (Exception e) {
                continue;
            }
        }
        return section;
    }

    /**
     * 跳过空格符
     *
     * @param start 开始坐标
     * @param end 结束坐标
     */
    public static int skipWhitespace(String paramson, int start, int end) {
        // Returns the first index in [start, end) that is not tab, newline, form feed, carriage
        // return or space, or end if none; "  ab" with 0 and 4 gives 2.
        int i = start;
        while (i < end) {
            char c = paramson.charAt(i);
            if (!(c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ')) {
                break;
            }
            i++;
        }
        return i;
    }

    /**
     * 判断是否有括号
     */
    public static boolean isWrappedInParens(String str) {
        // An empty string is rejected, and so is a string whose first character is not '('.
        if (str.length() == 0) {
            return false;
        }
        int start = 0;
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && start - 1 == 0 && i != str.length() - 1) {
                return false;
            }
            start++;
            i++;
        }
        return start == 0;
    }
}
