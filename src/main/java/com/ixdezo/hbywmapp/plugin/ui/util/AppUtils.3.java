package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AppUtils {

    /**
     * 将图片以JPEG格式压缩至不超过指定的大小
     *
     * @param srcBitmap Bitmap
     * @param maxSize   long
     * @return byte[]
     */
    public static byte[] compressBitmap(Bitmap srcBitmap, long maxSize) {
        byte[] out = null;
        if (srcBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int quality = 100;
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // Quality drops by 10 per pass, so at most 10 recompressions; if even quality 0
            // exceeds maxSize the quality-0 output is returned anyway.
            while (quality > 0 && baos.toByteArray().length > maxSize) {
                baos.reset();
                quality -= 10;//每次都减小10
                srcBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }
            // The source bitmap is recycled here, so the caller must not use it after this call.
            if (!srcBitmap.isRecycled()) {
                srcBitmap.recycle();
            }
            out = baos.toByteArray();
        }
        return out;
    }

    /**
     * 对字节数组中的每个元素进行移位，len为负时左移，否则右移
     *
     * @param bit byte[]
     * @param len int
     * @return byte[]
     */
    private static byte[] shiftBytes(byte[] bit, int len) {
        for (int i = 0; i < bit.length; i++) {
            if (len < 0)
                bit[i] <<= -len;
            else
                bit[i] >>= len;
        }
        return bit;
    }

    /**
     * isDots.
     *
     * @param ch char
     * @param str String
     * @return boolean
     */
    private static boolean isDots(char ch,
                                  final String str) {
        if ((str != null) && (str.length() != 0)) {
            boolean result = true;
            final int len = str.length();
            for (int i = 0; i < len; i++) {
                if (str.charAt(i) != '.') {
                    result = false;
                    break;
                }
            }
            return result;
        } else {
            return false;
        }
    }

    /**
     * 判断2个对象的值是否相等（可以是基本类型）。<br>
     *
     * @param obj1 a Object
     * @param obj2 a Object
     * @return true/false
     */
    public static boolean equalsSafe(final Object obj1,
                                     final Object obj2) {
        return (obj1 == null) ? obj2 == null : obj1.equals(obj2);
    }

    /**
     * 调用目标类的私有方法
     *
     * @param ojb        Object
     * @param methodName String
     * @param params     Object[]
     * @return Object
     * @throws NoSuchMethodException
     */
    public static Object invokeMethod(Object ojb, String methodName, Object[] params)
            throws NoSuchMethodException {
        if (ojb == null) {
            return null;
        }
        // Parameter types come from the runtime classes of the arguments, so a method declared
        // with primitive or supertype parameters is not found, and a null element throws
        // NullPointerException.
        Class[] parameterTypes = new Class[params.length];
        for (int i = 0, j = parameterTypes.length; i < j; i++) {
            parameterTypes[i] = params[i].getClass();
        }
        Method method;
        Object object = null;
        try {
            // Only methods declared on the object's own class are searched, not inherited ones.
            method = ojb.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                method.setAccessible(true);
                object = method.invoke(ojb, params);
            }
        } catch (IllegalAccessException e) {
            // An access failure is swallowed and null is returned, the same as a method that
            // returned null.
            ;
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the target method are rethrown unchecked, unwrapped from
            // InvocationTargetException.
            throw new RuntimeException(e.getTargetException());
        }
        return object;
    }

    /*
     * 图片的缩放方法
     *
     * @param pathName    ：图片路径
     * @param maxWidth    ：图片宽度小于该值时返回null
     * @return
     */
    public static Bitmap decodeScaledBitmap(String pathName, int maxWidth) {
        // 这里是整个方法的关键，inJustDecodeBounds设为true时将不为图片分配内存。
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first decode only fills outWidth/outHeight; no pixels are allocated.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        // 设置inJustDecodeBounds为false表示分配内存
        opts.inJustDecodeBounds = false;
        int picWidth = opts.outWidth;
        int picHeight = opts.outHeight;

        // Images narrower than maxWidth yield null; the full decode here is recycled immediately.
        if (picWidth < maxWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(pathName);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // 横图以720为基准宽度，竖图以1280为基准高度
        int widthRatio = 1;
        // A 2000-wide landscape gives 2000/720 = 2, so it is sampled to half size; square images
        // are never downsampled.
        if (picWidth > picHeight && picWidth > 720) {
            widthRatio = opts.outWidth / 720;
        } else if (picWidth < picHeight && picHeight > 1280) {
            widthRatio = opts.outHeight / 1280;
        }
        // 缩放的比例
        opts.inSampleSize = widthRatio > 0 ? widthRatio : 1;
        return BitmapFactory.decodeFile(pathName, opts);
    }

    /*
     * 跳过空白字符
     *
     * @param val       ：字符串
     * @param pos       ：起始位置
     * @param end       ：结束位置
     * @return 第一个非空白字符的位置，没有则返回end
     */
    public static int skipWhitespace(String val, int pos, int end) {
        while (pos < end) {
            char ch = val.charAt(pos);
            // Tab, LF, form feed, CR and space; vertical tab (11) is not skipped.
            if (ch != 9 && ch != 10 && ch != 12 && ch != 13 && ch != 32) {
                return pos;
            }

            pos++;
        }

        return end;
    }

    /*
     * darken color
     *
     * @param color       ：color
     * @param value       ：value
     * @return
     */
    private static int darkenColor(int color, int value) {
        // value 0 keeps the color, 255 gives black; e.g. value 51 scales each channel by 0.8, so
        // 200 becomes 160.
        float percent = 1.0f - value / 255.f;
        double r = ((color >> 16) & 0xff) * percent;
        double g = ((color >> 8) & 0xff) * percent;
        double b = (color & 0xff) * percent;
        // The result is always fully opaque; the input alpha is discarded and +0.5 rounds each
        // channel.
        int rgb = ((int) (r + 0.5) << 16) | 0xff000000 | ((int) (g + 0.5) << 8) | (int) (b + 0.5);

        return rgb;
    }

    /**
     * 将键值交替排列的数组转化为Map，数组长度为0或奇数时返回空Map.
     *
     * @return
     */
    public static <T, S> Map<Object, Object> arrayToMap(Object[] objects) {
        int len = objects.length;
        Map<Object, Object> m;
        if (len == 0) {
            // The empty map returned for zero or odd length is immutable.
            m = Collections.emptyMap();
        } else {
            if (len % 2 == 0) {
                // Capacity len*2/3+1 fits len/2 entries under the default 0.75 load factor.
                m = new HashMap<>(len * 2 / 3 + 1);
            } else {
                return Collections.emptyMap();
            }

            Object key = null;
            for (int i = 0; i < len; i++) {
                try {
                    if (i % 2 == 0) {
                        key = objects[i];
                    } else {
                        // A later duplicate key overwrites the earlier value.
                        m.put(key, objects[i]);
                    }
                } catch (Throwable serr) {
                }
            }
        }
        return m;
    }

    /**
     * b64_to_byte数组
     *
     * @param base64 string
     * @return byte[]
     */
    public static byte[] decodeBase64(String base64) {
        int len = base64.length();
        int inBuffer = 0;
        // The table is empty, so any index into it throws ArrayIndexOutOfBoundsException; with a
        // non-empty input the method never gets past the trimming loops.
        int[] decodeTable = new int[0];
        if (len == 0) {
            return new byte[0];
        }
        // 跳过首尾的非法字符
        int end = len - 1;
        int inCursor;
        for (inCursor = 0; inCursor < end && decodeTable[base64.charAt(inCursor) & 0xff] < 0; inCursor++) {
        }
        for (; end > 0 && decodeTable[base64.charAt(end) & 0xff] < 0; end--) {
        }
        int padding;
        if (base64.charAt(end) == '=') {
            if (base64.charAt(end - 1) == '=') {
                padding = 2;
            } else {
                padding = 1;
            }
        } else {
            padding = 0;
        }
        int charCount = end - inCursor + 1;
        // 每76个字符后有换行符时，计算换行符的数量
        int separatorCount;
        if (len > 76) {
            // Only when position 76 holds a CR does this assume CRLF after every 76 characters:
            // each 78-character block carries two separator chars, so 156 chars give 2 blocks and
            // 4 separators.
            separatorCount = (base64.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separatorCount = 0;
        }
        // 从Base64到二进制的转换需要四个字符。
        int outLen = ((charCount - separatorCount) * 6 >> 3) - padding;
        byte[] out = new byte[outLen];
        // Full 3-byte groups are decoded in the loop; the 1 or 2 leftover bytes come from the tail
        // block below.
        int limit = outLen / 3 * 3;
        int outCursor = 0;
        int cycle = 0;

        while (outCursor < limit) {
            inCursor++;
            int second = inCursor + 1;
            int third = second + 1;
            int fourth = third + 1;
            int bits = decodeTable[base64.charAt(fourth)] << 18 | decodeTable[base64.charAt(inCursor)] << 12
                    | decodeTable[base64.charAt(second)] << 6 | decodeTable[base64.charAt(third)];

            out[outCursor++] = (byte) (bits >> 16);
            out[outCursor++] = (byte) (bits >> 8);
            out[outCursor++] = (byte) bits;

            // After 19 groups (76 chars) the cursor jumps 2 more to step over the CRLF.
            if (separatorCount > 0 && ++cycle == 19) {
                fourth += 2;
                inCursor = fourth;
                cycle = 0;
            } else {
                inCursor = fourth;
            }
        }
        if (outCursor < outLen) {
            int shift = 0;
            for (; inCursor <= end - padding; inCursor++) {
                inBuffer |= decodeTable[base64.charAt(inCursor)] << 18 - shift * 6;
                shift++;
            }
            int outShift = 16;
            for (; outCursor < outLen; outCursor++) {
                out[outCursor] = (byte) (inBuffer >> outShift);
                outShift -= 8;
            }
        }
        return out;
    }

    /**
     * 判断网络是否可用.
     *
     * @return true:网络可用，false:网络不可用.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // A null context is reported as connected, not disconnected.
            return true;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = manager.getAllNetworkInfo();
            if (networkInfo != null) {
                for (final NetworkInfo anInfo : networkInfo) {
                    if (anInfo.isAvailable()
                            && (anInfo.getState() == NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Method findMethod(final String methodName, final Class[] args) throws NoSuchMethodException {
        Method method = null;
        Class clazz = null;
        try {
            clazz = System.class;
            // Public methods of System are tried first; this never looks at the instance's own
            // class.
            method = System.class.getMethod(methodName, args);
        } catch (NoSuchMethodException nsme) {
            do {
                try {
                    method = clazz.getDeclaredMethod(methodName, args);
                    break;
                } catch (NoSuchMethodException exe) {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        throw new NoSuchMethodException();
                    }
                }
            } while (clazz == null);
        }

        if (method == null) {
            throw new NoSuchMethodException();
        }

        return method;
    }

    /**
     * Description	：Bitmap按指定宽度等比缩放.
     *
     * @param bitmap   Bitmap
     * @param maxWidth int
     * @return Bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth) {
        if (bitmap == null) {
            return null;
        }
        Bitmap sourceBitmap = bitmap;
        int bitmapWidth = sourceBitmap.getWidth();
        int bitmapHeight = sourceBitmap.getHeight();
        float scaleFactor = (float) bitmapWidth;
        // The factor maps the width to exactly maxWidth and the height by the same ratio, so
        // images are enlarged as well as shrunk.
        scaleFactor = maxWidth / scaleFactor;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);
        bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        // The input bitmap is recycled after scaling, so callers must use only the returned one.
        if (!sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        return bitmap;
    }

    /**
     * 比较两个Double类型数据是否相等。
     *
     * @param param1 ：Double类型参数1
     * @param param2 ：Double类型参数2
     * @return true或false
     */
    public static boolean doubleEquals(Double param1, Double param2) {
        boolean result = false;
        if (param1 == null) {
            result = param2 == null;
        } else if (param2 != null) {
            // Primitive comparison, so NaN never equals NaN while 0.0 equals -0.0, unlike
            // Double.equals.
            result = param1 == param2.doubleValue();
        }
        return result;
    }

    /**
     * Base64编码/解码.
     *
     * @param str  字符串数据
     * @param enc  未使用
     * @param mode 模式，1为编码，2为解码
     * @return 编解码后的字符串
     */
    public static String base64Convert(String str, String enc, int mode) {
        if (mode == 1 || mode == 2) {

            Base64.Encoder encoder = Base64.getEncoder();

            Base64.Decoder dncoder = Base64.getDecoder();

            byte[] data = null;
            if (str != null && str.length() != 0) {
                try {
                    if (mode == 1) {
                        // Uses the platform default charset both ways, so the result depends on
                        // the device default.
                        data = str.getBytes();
                    } else if (mode == 2) {
                        data = dncoder.decode(str.getBytes());
                    }
                    if (data == null || data.length == 0) {
                        return "";
                    }

                    if (mode == 1) {
                        return encoder.encodeToString(data);
                    } else if (mode == 2) {
                        return new String(data);
                    }

                } catch (Throwable e) {
                    return "";
                }
            } else {
                return "";
            }
        }
        throw new IllegalArgumentException("wrong mode.");
    }

    public static CoderResult malformedResult(ByteBuffer in, int parseLen) {

        // Starts at 1 since the lead byte is already consumed; each continuation byte must match
        // 10xxxxxx, and the first that fails sets the malformed length.
        for (int i = 1; i < parseLen; i++) {
            if ((in.get() & 0xc0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(parseLen);

    }

}
