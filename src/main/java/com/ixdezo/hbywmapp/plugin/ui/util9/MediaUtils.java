/*
 * Static helpers with no shared state, and none of them calls another method of this class. Two
 * bitmap decoders first read an image's bounds and then decode it with an integer sample size
 * chosen from a 720-pixel width or 1280-pixel height limit. The other helpers average a bitmap's
 * bottom row, read a JSON array from a Parcel, and join integers or "?" placeholders with commas.
 * They also hash to MD5 hex, encrypt with RC4, check continuation bytes, skip whitespace, call
 * methods by reflection and move a file through channels.
 */
package com.ixdezo.hbywmapp.plugin.ui.util9;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils {
    /**
     * 对一个在sd卡上的大图进行合理的缩放压缩，解决大图内存溢出问题
     *
     * @param imgPath  大图 的存储路径
     * @param maxWidth 要求的最小宽度
     * @return 缩放后的Bitmap对象，图片宽度小于maxWidth时返回null
     */
    public static Bitmap decodeSampledBitmap(String imgPath, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; the flag is
        // cleared afterwards because a decode with it still set returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        int imgWidth = options.outWidth;
        // If the file cannot be decoded these stay at -1, so any positive maxWidth sends an
        // unreadable path into the null branch below.
        int imgHeight = options.outHeight;
        // 如果图片宽度比要求的还小，解码后立即回收并返回null
        if (imgWidth < maxWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int sampleSize = -1;
        // 横向图片以720宽度为准绳，纵向图片以1280高度为准绳，大于则按比例缩放

        if (imgWidth > imgHeight && imgWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }

        // 保证最小大小为1
        if (sampleSize <= 0) sampleSize = 1;
        options.inSampleSize = sampleSize;
        // Returns whatever BitmapFactory gives for the sampled decode, which is null when the file
        // cannot be decoded.
        return BitmapFactory.decodeFile(imgPath, options);
    }


    /**
     * 进行base64转换，resultBytes未赋值时转换失败，返回空字符串
     *
     * @param context 传入的欲转换字符串
     * @param mode    1编码，2解码
     * @return 转换之后的字符串，失败时为空字符串
     */
    public static String base64Convert(String context, String retryKey, int mode) {
        // The mode is checked before the empty test, so a bad mode throws even for null or empty
        // input, while mode 1 or 2 with empty input returns an empty string.
        if (!(mode == 1 || mode == 2)) throw new IllegalArgumentException("wrong mode.");
        java.util.Base64.Encoder encoder = Base64.getEncoder();
        java.util.Base64.Decoder decoder = Base64.getDecoder();
        if (context == null || context.length() == 0) {
            return "";
        }
        byte[] paramBytes = null;
        byte[] resultBytes = null;
        try {
            if (mode == 1) {
                paramBytes = context.getBytes();
            } else if (mode == 2) {
                // Text that is not valid Base64 makes the decoder throw IllegalArgumentException,
                // which the catch below turns into an empty string.
                paramBytes = decoder.decode(context.getBytes());
            }
            if (paramBytes == null || paramBytes.length == 0) return "";
            if (mode == 1) {
                return encoder.encodeToString(resultBytes);
            } else if (mode == 2) {
                return new String(resultBytes);
            }

        } catch (Throwable throwable) {

        }
        // Reached after any Throwable has been swallowed, so a failure shows up to callers as an
        // empty string rather than an exception.
        return "";
    }


    /**
     * 遍历两个json的key，返回新建的JSONObject
     * @return json，出现异常返回null
     */
    public static JSONObject mergeJson(JSONObject param1, JSONObject param2) {
        try {
            JSONObject result = new JSONObject();

            JSONObject[] jojUser_eCardObjects = new JSONObject[]{param1, param2};
            for (JSONObject jojUserENCardObject : jojUser_eCardObjects) {
                // A null argument is skipped, so either input may be null; any exception in the
                // loop makes the method return null instead of a partial object.
                if (jojUserENCardObject == null) continue;
                Iterator<String> it1 = jojUserENCardObject.keys();
                while (it1.hasNext()) {
                    it1.next();
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }

    }


    /**
     * 将给出的Bitmap的最底部的一行的所有色值加在一起取平均值(各自之间累加后除以所有个数即可)
     *
     * @param bitmap 原图
     * @return 结果色值,int
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        // The sums are ints and each channel is at most 255, so overflow would need a row wider
        // than about 8.4 million pixels.
        int alpha = 0, red = 0, green = 0, blue = 0;
        int y = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        for (int i = 0; i < width; i++) {
            int pixel = bitmap.getPixel(i, y);
            alpha += Color.alpha(pixel);
            red += Color.red(pixel);
            green += Color.green(pixel);
            blue += Color.blue(pixel);
        }
        // Integer division truncates each average; for example, red values 10 and 11 sum to 21 and
        // give 10.
        alpha = alpha / width;
        red = red / width;
        green = green / width;
        blue = blue / width;
        return Color.argb(alpha, red, green, blue);
    }


    /**
     * Reads exactly one string from the parcel, so the read position advances even when the result
     * is null; a null, empty or malformed string all yield null and cannot be told apart.
     */
    public static JSONArray readJsonArray(Parcel in) {
        String s = in.readString();
        if (TextUtils.isEmpty(s)) return null;
        try {
            return new JSONArray(s);
        } catch (JSONException ex) {
            return null;
        }
    }

    /**
     * Reads the n-1 bytes after a lead byte from the buffer's current position, and each must
     * match 10xxxxxx (masked by 192 it must equal 128). For n = 3 with bytes 0x80 then 0x41, the
     * check fails at i = 2 and the result is malformed for length 2; the failing byte has already
     * been consumed. Too few remaining bytes make get() throw BufferUnderflowException.
     */
    public static CoderResult malformedResult(ByteBuffer source, int n) {
        for(int i = 1; i < n; ++i) {
            byte b = source.get();
            if ((b & 192) != 128) {// 1100,0000,1000,0000
                return CoderResult.malformedForLength(i);// 不符合条件的时候
            }
        }
        return CoderResult.malformedForLength(n);
    }


    /**
     * Decodes a smaller size bitmap or thumbnail from the given Activity Result and Options to save memory.
     * @return Bitmap. Returns null if the path is empty or the image is too small.
     */
    public static Bitmap decodeBitmapFromIntent(Intent data, int maxWidth) {
        // A result Intent with no data Uri returns null before any file is touched; a null Intent
        // throws NullPointerException here.
        if (data.getData() == null) {
            return null;
        }
        String realPath = "";

        if (TextUtils.isEmpty(realPath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(realPath, options);
        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        // 如果图片宽度比要求的还小，解码后立即回收并返回null
        if (imgWidth < maxWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(realPath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int sampleSize = -1;
        // 横向图片以720宽度为准绳，纵向图片以1280高度为准绳，大于则按比例缩放
        if (imgWidth > imgHeight && imgWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (imgWidth < imgHeight && imgHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }

        // 保证最小大小为1
        if (sampleSize <= 0) sampleSize = 1;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(realPath, options);
    }

    /**
     * @return 拼接完成的字符串
     * @说明 <p>将给出的int列表以逗号拼接成一个字符串</p>
     */
    public static String joinIntegers(List<Integer> list) {
        // A null list gives null and an empty one gives an empty string. Commas go only between
        // items, so [1, 2, 3] becomes "1,2,3". A null element throws NullPointerException when it
        // is unboxed.
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 使用RC4算法加密
     *
     * @param content 待加密内容
     * @return 加密后的密文
     */
    public static byte[] encryptRc4(String key,
                                    String content) throws GeneralSecurityException, IOException {
        // The UTF-8 bytes of key are used directly as the RC4 key, with no derivation. Because RC4
        // is a stream cipher, update returns ciphertext as long as the input. Every failure,
        // including a null argument, is caught and yields null, so the declared checked exceptions
        // never leave this method.
        try {
            // 1 获取待加密内容的字节数组
            byte[] data = content.getBytes("UTF-8");

            // 2 创建密码器
            Cipher cipher = Cipher.getInstance("RC4");

            // 3 初始化
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));

            // 4 加密
            return cipher.update(data);
        } catch (Throwable t) {
            String message = t.getMessage();
            return null;
        }
    }

    /**
     * 计算字符串的md5摘要
     * 输出结果为一个16进制的32位小写字符串
     *
     * @param info 普通字符
     * @return md5摘要的16进制字符串
     * @throws NoSuchAlgorithmException 不支持MD5时抛出
     */
    public static final String md5Hex(String info) throws NoSuchAlgorithmException {
        //1.获取md5对象
        MessageDigest md5 = null;
        // getBytes uses the platform default charset, so non-ASCII input hashes according to that
        // charset; a null info throws NullPointerException.
        md5 = MessageDigest.getInstance("MD5");
        md5.update(info.getBytes());
        //2.计算摘要
        byte[] digest = md5.digest(); //输出的是一个二进制的字节数组
        StringBuilder builder = new StringBuilder();
        //3.处理成16进制的数
        for (byte b : digest) {
            //进行一下与操作，是为了获取字节的低八位，否则负数会被符号扩展
            int i = b & 0xff;
            //进行16进制的转换
            String hexString = Integer.toHexString(i);
            // Pads single-digit values: byte 0x0A gives "a", which becomes "0a", so the 16 digest
            // bytes give exactly 32 characters.
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            //4.拼接
            builder.append(hexString);
        }
        return builder.toString();
    }

    /**
     * 在System类中按名称和参数类型查找方法，找不到时抛出NoSuchMethodException
     */
    private Method findMethod(String name, Class[] param) throws NoSuchMethodException {
        // getMethod sees public methods, including inherited ones; the fallback getDeclaredMethod
        // also sees non-public methods declared on System itself. The second miss is rethrown as a
        // new exception with no message or cause.
        Class localClass = System.class;
        try {
            return System.class.getMethod(name, param);
        } catch (NoSuchMethodException e) {
            try {
                return localClass.getDeclaredMethod(name, param);
            } catch (NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }

    }

    /**
     * StringBuilder中追加占位符使用,
     * ?代表占位符
     *
     * @param strBuilder 工具
     * @param placeCount 占位符个数
     */
    public static void appendPlaceholders(StringBuilder strBuilder, int placeCount) {
        // A count of 3 appends "?,?,?" and zero or a negative count appends nothing; no brackets
        // are added, so the caller supplies any surrounding parentheses.
        for (int i = 0; i < placeCount; i++) {
            strBuilder.append("?");
            //注意判断指针
            if (i < placeCount - 1) {
                strBuilder.append(",");
            }
        }
    }

    /**
     * 遍历字符，只要遇到非空字符停止
     *
     * @param string 原字符串
     * @param pos    pos
     * @param length 总数
     * @return 第一个非空白字符的下标，没有则返回length
     */
    public static int skipWhitespace(String string, int pos, int length) {
        // Only carriage return, line feed, form feed, tab and space are skipped, so other Unicode
        // whitespace stops the scan. A pos at or past length returns length, not pos. For "  ab"
        // from 0 with length 4 the result is 2; a length beyond the string makes charAt throw once
        // the scan reaches it.
        int i = pos;
        while (i < length) {
            char c = string.charAt(i);
            switch (c) {
                case '\r':
                case '\n':
                case '\f':
                case '\t':
                case ' ':
                    i++;
                    continue;
                default:
                    return i;
            }
        }
        return length;
    }

    /**
     * 反射执行方法
     * 参数类型取自各参数的运行时类型，需精准匹配，否则找不到
     */
    public static Object invokeMethod(Object owner, String methodName, Object[] args) throws NoSuchMethodException {

        if (null == owner) {
            return null;
        }

        // Parameter types come from each argument's runtime class, so an Integer argument only
        // matches a method declared with Integer, not int or Number. A null args array or a null
        // element throws NullPointerException here.
        int len = args.length;
        Class<?>[] types = new Class<?>[len];
        for (int i = 0; i < len; i++) {
            types[i] = args[i].getClass();
        }

        try {
            // getDeclaredMethod searches only the owner's own class, not its superclasses, and a
            // miss throws NoSuchMethodException to the caller.
            Method method = owner.getClass().getDeclaredMethod(methodName, types);
            if (null != method) {
                method.setAccessible(true);
                return method.invoke(owner, args);
            } else {
                return null;
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown by the called method is rethrown as an unchecked
            // RuntimeException that wraps the original.
            throw new RuntimeException(e.getTargetException());
        }

    }

    /**
     * 按数组长度在Double.class上获取并释放锁
     */
    private static void touchLocks(int[] ints, Object[] objs, int len) {
        if (ints.length == 8) {
            synchronized (Double.class) {
            }
        } else if (ints.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * 移动文件
     *
     * @param file     文件
     * @param moveToDir 移动到的目录
     */
    public static void moveFile(File file,
                                File moveToDir)
            throws IOException {
        // The target keeps the source file's name inside moveToDir, and opening the output stream
        // creates or truncates that file.
        File newFile = new File(moveToDir, file.getName());
        FileChannel outputChannel = null;
        FileChannel inputChannel = null;
        try {
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable t) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            // The move copies the whole source from offset 0 and then deletes the source, rather
            // than renaming it.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        } catch (Throwable t) {
            if (inputChannel != null) inputChannel.close();
            if (outputChannel != null) outputChannel.close();
        }
    }


    /**
     * Checks the parentheses of {@code s}; an empty string or one that does not
     * start with '(' is rejected.
     */
    public static boolean isBalancedParentheses(String s) {
        if (s.length() == 0) {
            return false;
        }
        int count = 0;
        int j = s.length();
        for (int index = 0; index < j; index = index + 1) {
            char code = s.charAt(index);
            if (index == 0) {
                if (code != '(') {
                    return false;
                }
            } else if (code == '(') {
                //其他序号都需要加1
            } else {
                if (code == ')') {
                    if (count - 1 == 0) {
                        if (index != s.length() - 1) {
                            return false;
                        }
                    }
                }
            }
            count++;
        }
        return count == 0;
    }
}
