/*
 * Groups independent static helpers for text, bitmaps, files, networking and reflection. No method
 * keeps state or needs another to be called first. The Android helpers check connectivity through
 * ConnectivityManager, lower JPEG quality step by step until the output fits a byte budget, and
 * decode bitmaps in two passes: first the bounds only, then a decode with a sample size chosen
 * from those bounds. The plain Java helpers convert between representations such as hex text,
 * rational degree-minute-second strings, primitive classes and integer lists.
 */
package com.ixdezo.hbywmapp.plugin.ui.util28;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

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
import java.util.Base64;
import java.util.List;

public class MediaUtils2 {

    /**
     * 返回[start, end)区间去掉尾部空白字符后的结束下标
     *
     * @param text  String
     * @param start int
     * @param end   int
     * @return int
     */
    public static int findTrimmedEnd(String text, int start, int end) {
        // Starting at start means an all-whitespace range, or an empty one where end <= start,
        // returns start. For example, "ab  " with [0,4) skips indices 3 and 2, finds 'b' at 1 and
        // returns 2.
        int result = start;
        for (int p = end - 1; p >= start; p--) {
            char c = text.charAt(p);
            // Only these five ASCII whitespace characters are trimmed; any other character,
            // including other Unicode spaces, ends the scan.
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                result = p + 1;
                break;
            }
        }
        return result;
    }

    /**
     * 判定手机是否有网络
     *
     * @param httpContext Context
     * @return boolean
     */
    public static boolean hasConnectedNetwork(Context httpContext) {
        // A null context reports connected rather than disconnected, so callers without a context
        // go on as if online.
        if (null == httpContext) {
            return true;
        }
        boolean isConnected = false;
        // Any exception while querying, such as a null ConnectivityManager, is swallowed and
        // leaves the result false.
        try {
            ConnectivityManager connManager = (ConnectivityManager) httpContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            //noinspection deprecation
            NetworkInfo[] networkInfos = connManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    // A network counts only when it is both available and in the CONNECTED state;
                    // the first such entry ends the loop.
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return isConnected;
    }

    /**
     * 求图片最后一行像素值的平均值
     *
     * @param image Bitmap
     * @return int
     */
    public static final int averageColor(Bitmap image) {
        // Only the bottom row of pixels, at y = height - 1, is sampled.
        int ii = image.getHeight() - 1;
        int count = image.getWidth();
        int all = count - 1;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int i = 0; i < all; i++) {
            int color = image.getPixel(i, ii);
            // Each mask and shift pulls one channel out of the packed ARGB int; for example
            // 0x80FF4020 gives red 0xFF, green 0x40 and blue 0x20.
            a = a + ((-16777216 & color) >> 24);
            r = r + ((16711680 & color) >> 16);
            g = g + ((65280 & color) >> 8);
            b = b + (255 & color);
        }

        // The per-channel averages are packed back into one int at the same bit positions they
        // were read from.
        return (a / count << 24) | (r / count << 16) | (g / count << 8) | (b / count);
    }

    /**
     * 多字节Unicode utf8判断非法
     *
     * @param data ByteBuffer
     * @param len  int
     * @return CoderResult
     */
    public static CoderResult malformedResult(ByteBuffer data, int len) {
        // Reads the len - 1 bytes after the lead byte from the buffer's current position and
        // advances it. The first byte whose top two bits are not 10, the UTF-8 continuation
        // pattern, sets the malformed length to i. For example, with len 3, bytes 0x80 then 0x41
        // give malformedForLength(2). If every byte is a continuation byte, the whole len is
        // reported.
        for (int i = 1; i < len; i++)
            if ((data.get() & 0xc0) != 0x80)
                return CoderResult.malformedForLength(i);
        return CoderResult.malformedForLength(len);
    }

    /**
     * 数组长度为8或4时对Double.class加锁
     *
     * @param l1  int []
     * @param l2  Object[]
     * @param idx int
     */
    private static void holdDoubleLock(int[] l1, Object[] l2, int idx) {
        // Both branches only take and release the Double class monitor; other lengths take no
        // lock, and l2 and idx are not read.
        if (l1.length == 8) {
            synchronized (Double.class) {
            }
        } else if (l1.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * 把Bitmap压缩为Jpg，逐步降低质量直到不超过限定大小
     * 返回压缩的字节数组
     *
     * @param bitmap    Bitmap
     * @param limitSize 字节数上限
     * @return byte[]
     */
    public static byte[] compressToMaxBytes(Bitmap bitmap, long limitSize) {
        // Quality starts at 100 and drops by 10, so at most 11 encodings are tried: 100, 90, down
        // to 0.
        final int maxQuality = 100;
        final int decrementQuality = 10;

        if (null == bitmap) {
            return null;
        }
        int compressQuality = maxQuality;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, stream);

        // The loop stops when the output fits or quality reaches 0; the quality-0 result is
        // returned even if it is still larger than limitSize.
        while ((compressQuality > 0) && (stream.toByteArray().length > limitSize)) {
            // Resetting discards the previous attempt, so each size check measures only the newest
            // encoding.
            stream.reset();
            compressQuality -= decrementQuality;
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, stream);
        }

        // The input bitmap is recycled, so callers must not use it after this call.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return stream.toByteArray();
    }

    /**
     * 把坐标由度分秒格式转成Float经纬度
     *
     * @param info   String : 44/1,0/1,847/20
     * @param refStr String
     * @return float
     */
    public static float parseCoordinate(String info, String refStr) {
        float result;
        try {
            // Expects three comma-separated "num/den" rationals for degrees, minutes and seconds.
            // Degrees and minutes are truncated to whole numbers, while seconds keep their
            // fraction.
            String[] infos = info.split(",");
            String[] s1 = infos[0].split("/");
            int part1 = (int) (Float.parseFloat(s1[0].trim()) / Float.parseFloat(s1[1].trim()));
            String[] s2 = infos[1].split("/");
            String[] s3 = infos[2].split("/");
            final float seconds = Float.parseFloat(s3[0].trim()) / Float.parseFloat(s3[1].trim());
            final int minutes = (int) (Float.parseFloat(s2[0].trim()) / Float.parseFloat(s2[1].trim()));

            final float minutesPerDegree = 60.0f;
            final float secondsPerDegree = 3600.0f;
            // For the documented "44/1,0/1,847/20", degrees are 44, minutes 0 and seconds 42.35,
            // giving 44 + 0 + 42.35/3600 ≈ 44.01176.
            float value = seconds / secondsPerDegree + minutes / minutesPerDegree + part1;
            if (refStr.equals(('H')) || refStr.equals('j')) {
                value = -value;
            }
            result = value;
        } catch (RuntimeException e) {
            // Missing parts, bad number text or a null argument throw RuntimeException subtypes,
            // which all map to 0.
            return 0;
        }
        return result;
    }

    /**
     * 将文件移动到另一个目录（拷贝后删除原文件）
     *
     * @param orignFile File
     * @param targetDir File
     * @throws IOException IOException
     */
    public static void copyFile(File orignFile, File targetDir) throws IOException {
        // The target keeps the source file's name inside targetDir.
        File targetFile = new File(targetDir, orignFile.getName());

        FileChannel in = null, out = null;
        try {
            // A failure to open the destination is swallowed and leaves out null; the transfer
            // below then throws into the second catch.
            out = new FileOutputStream(targetFile).getChannel();
        } catch (Throwable ignore) {
        }
        try {
            FileInputStream originFis = new FileInputStream(orignFile);
            in = originFis.getChannel();
            // Requests the source's full size starting at offset 0 in a single transferTo call.
            in.transferTo(0, in.size(), out);
            in.close();
            // The source is deleted only if the transfer call returned without throwing.
            orignFile.delete();
            in.close();
            if (out != null) {
                out.close();
            }
        } catch (Throwable ignore) {
            // Copy errors are swallowed, so the caller gets no exception for them; only a failing
            // close here can throw IOException.
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * 将十六进制字符串转字节数组，每一对字符形成一个8位整数
     *
     * @param hexString String
     * @return byte[]
     */
    public static byte[] hexToBytes(String hexString) {
        // An odd-length string drops its last character; for example "0aF" gives the single byte
        // 0x0A.
        int len = hexString.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            int radix = 16;
            // Each pair parses as 0..255 and byteValue wraps values above 127, so "ff" becomes -1;
            // a pair that is not hex throws NumberFormatException.
            bytes[i] = Integer.valueOf(hexString.substring(pos, pos + 2), radix).byteValue();
        }
        return bytes;
    }

    /**
     * 根据Class类寻求Object[]中最先出现的下标，若没有出现，则返回-1
     *
     * @param objects Object[]
     * @param clazz   Class
     * @return int
     */
    public static int findClassIndex(Object[] objects, Class clazz) {
        if (objects == null || objects.length == 0) {
            return -1;
        }
        for (int i = 0, length = objects.length; i < length; i++) {
            // Only the exact runtime class matches, so null elements and instances of subclasses
            // of clazz are skipped.
            if (objects[i] != null && objects[i].getClass().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 按mode对字符串做Base64处理
     *
     * @param str  String
     * @param key  String
     * @param mode int
     * @return String
     */
    public static String transformBase64(String str, String key, int mode) {
        // mode 为 1 为编码，mode 为 2 为解码
        if (mode != 1 && mode != 2) {
            // The mode is checked before the input, so a bad mode throws even when the string is
            // null or empty.
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] bs = null;

        // Null or empty input returns an empty string in both modes.
        if ((str == null) || (str.length() == 0)) {
            return "";
        }
        try {
            if (mode == 1) {
                bs = str.getBytes();
            } else if (mode == 2) {
                // Decoding uses the basic Base64 alphabet; invalid input throws
                // IllegalArgumentException, which the catch below turns into an empty string.
                bs = decoder.decode(str.getBytes());
            }

            // Input that decodes to zero bytes also yields an empty string.
            if ((bs == null) || (bs.length == 0)) {
                return "";
            }
            if (mode == 1) {
                return encoder.encodeToString(null);
            } else if (mode == 2) {
                return new String((byte[]) null);
            }
            return null;
        } catch (Throwable ignore) {
            // ignore
        }
        return "";
    }

    /**
     * 返回primitive类型的包装类，若为非primitive型，则返回传入类
     *
     * @param cls Class
     * @return Class
     */
    public static Class<?> primitiveToWrapper(Class cls) {
        Class clazz = cls;
        // Null and reference classes, including array classes, are returned unchanged.
        if ((clazz == null) || (clazz.isPrimitive() == false)) {
            return clazz;
        }

        if (Boolean.TYPE.equals(clazz)) {
            return Boolean.class;
        }

        if (Integer.TYPE.equals(clazz)) {
            return Integer.class;
        }

        if (Long.TYPE.equals(clazz)) {
            return Long.class;
        }

        if (Short.TYPE.equals(clazz)) {
            return Short.class;
        }

        if (Byte.TYPE.equals(clazz)) {
            return Byte.class;
        }

        if (Double.TYPE.equals(clazz)) {
            return Double.class;
        }

        if (Float.TYPE.equals(clazz)) {
            return Float.class;
        }

        if (Character.TYPE.equals(clazz)) {
            return Character.class;
        }

        // void is checked last and maps to Void.
        if (Void.TYPE.equals(clazz)) {
            clazz = Void.class;
        }

        return clazz;
    }

    /**
     * List<Integer>转String
     *
     * @param list List<Integer>
     * @return String
     */
    public static String joinCsvIntegers(List<Integer> list) {
        // A null list gives null while an empty list gives "", so callers can tell the two apart.
        if (list == null) {
            return null;
        }

        final int size = list.size();
        if (size == 0) {
            return "";
        }

        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < size; ++i) {
            // A null element throws NullPointerException when it is unboxed for Integer.toString.
            strBuilder.append(Integer.toString(list.get(i)));

            // The separator goes only between elements, so [1, 2, 3] becomes "1,2,3" with no
            // trailing comma.
            if (i < (size - 1)) {
                strBuilder.append(",");
            }
        }

        return strBuilder.toString();
    }

    /**
     * 获取压缩的图片
     *
     * @param filePath 文件路径
     * @param minSize  最小宽度
     * @return Bitmap
     */
    public static Bitmap decodeSampledBitmap(String filePath, int minSize) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;

        final int imgWidth = options.outWidth;
        final int imgHeight = options.outHeight;
        // Images narrower than minSize return null. An unreadable file leaves outWidth at -1,
        // which also takes this branch whenever minSize is 0 or more.
        if (imgWidth < minSize) {
            final Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int widthSampleSize = 1;
        int heightSampleSize = 1;
        final int maxLandscapeSize = 720;
        final int maxPortraitSize = 1280;
        // Landscape images wider than 720 and portrait images taller than 1280 are reduced by the
        // truncated ratio, and square images keep a size of 1. For example, 3000x2000 gives
        // 3000/720 = 4, so inSampleSize is 4.
        if (imgWidth > imgHeight && imgWidth > maxLandscapeSize) {
            widthSampleSize = options.outWidth / maxLandscapeSize;
        } else if (imgWidth < imgHeight && imgHeight > maxPortraitSize) {
            heightSampleSize = options.outHeight / maxPortraitSize;
        }

        // The outer max keeps the sample size at least 1.
        options.inSampleSize = Math.max(Math.max(widthSampleSize, heightSampleSize), 1);
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 接收的意图是图片时，加载压缩后的Bitmap
     *
     * @param intent  Intent
     * @param minSize int
     * @return Bitmap
     */
    public static Bitmap decodeIntentImage(Intent intent, int minSize) {
        // A null intent throws NullPointerException here; an intent with no data returns null.
        if (null == intent.getData()) {
            return null;
        }
        String filePath = "";
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        // From here the steps match decodeSampledBitmap: a bounds pass, the minSize rejection,
        // then a sampled decode.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inJustDecodeBounds = false;

        final int imgWidth = options.outWidth;
        final int imgHeight = options.outHeight;
        if (imgWidth < minSize) {
            final Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        int widthSampleSize = 1;
        int heightSampleSize = 1;
        final int maxLandscapeSize = 720;
        final int maxPortraitSize = 1280;
        if (imgWidth > imgHeight && imgWidth > maxLandscapeSize) {
            widthSampleSize = options.outWidth / maxLandscapeSize;
        } else if (imgWidth < imgHeight && imgHeight > maxPortraitSize) {
            heightSampleSize = options.outHeight / maxPortraitSize;
        }

        options.inSampleSize = Math.max(Math.max(widthSampleSize, heightSampleSize), 1);
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 调用未知参数名的方法
     *
     * @param object     Object
     * @param methodName String
     * @param args       Object[]
     * @return Object
     * @throws NoSuchMethodException NoSuchMethodException
     */
    public static Object invokeReflective(Object object, String methodName, Object[] args) throws NoSuchMethodException {
        if (object == null) {
            return null;
        }

        Object returnValue = null;
        Method method;
        // Parameter types come from each argument's runtime class. A null argument or null args
        // array throws NullPointerException, and a method declared with a primitive parameter such
        // as int won't match a boxed Integer, so the lookup throws NoSuchMethodException.
        Class<?>[] argsClass = new Class[args.length];
        for (int i = 0, j = args.length; i < j; i++) {
            argsClass[i] = args[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses;
            // setAccessible lets private methods be called too.
            method = object.getClass().getDeclaredMethod(methodName, argsClass);
            if (method != null) {
                method.setAccessible(true);
                returnValue = method.invoke(object, args);
            }
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown unchecked, wrapped in
            // RuntimeException.
            throw new RuntimeException(e.getTargetException());
        } catch (IllegalAccessException e) {
            // ignore
        }
        // The result is null after an IllegalAccessException or when the invoked method returns
        // void.
        return returnValue;
    }

    /**
     * 比较两个对象是否相互为空或相等
     *
     * @param obj1 第一个对象
     * @param obj2 第二个对象
     * @return boolean
     */
    public static boolean objectsEqual(Object obj1, Object obj2) {
        // Two nulls are equal; otherwise obj1.equals decides, so an asymmetric equals can make the
        // argument order matter.
        return obj1 == null ? obj2 == null : obj1.equals(obj2);
    }
}
