/*
 * Holds helpers without fields, so methods share nothing beyond their arguments. They cover colour
 * math, bitmap scaling and decoding, URL host matching, ratio and coordinate parsing, MD5 hex
 * digests, reflection, placeholder lists, byte shifting, charset buffer checks and turning a flat
 * array into a map. parseRatio and findSystemMethod are instance methods, and parseRatio parses
 * the instance's own string form. scaleBitmap recycles its input. loadScaledBitmapFromIntent
 * decodes in two passes, reading bounds first and then sampling against 720-pixel width or
 * 1280-pixel height limits.
 */
package com.ixdezo.hbywmapp.plugin.ui.util11;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SystemUtils2 {

    public SystemUtils2() {
    }

    /**
     * Darkens a colour by scaling its red, green and blue bytes by 1 - alpha / 255, rounding to
     * nearest, and returns it fully opaque; the input's alpha byte is ignored. Example: red 128
     * with alpha 128 gives 128 * 0.498 + 0.5, truncated to 64.
     */
    private static int blendWithAlpha(int rgb80, int alpha) {
        int r = (rgb80 >> 16) & 255;
        int g = (rgb80 >> 8) & 255;
        int b = rgb80 & 255;
        float deprecation = 1.0F - alpha / 255.0F;
        r = (int) (r * deprecation + 0.5);
        g = (int) (g * deprecation + 0.5);
        b = (int) (b * deprecation + 0.5);
        // OR-ing with -16777216 (0xFF000000) sets the alpha byte to 255.
        return -16777216 | r << 16 | g << 8 | b;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float screenw, float screenh) {
        if (bitmap == null) {
            return null;
        }

        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = screenw / bitmapWidth;
        float scaleH = screenh / bitmapHeight;
        // The larger ratio wins, so the result fills the whole target area and may overflow one
        // side. Example: 200 x 100 into 300 x 300 gives ratios 1.5 and 3, so the scale is 3 and
        // the result is 600 x 300.
        float s = scaleH > scaleW ? scaleH : scaleW;
        matrix.postScale(s, s);
        Bitmap bitmapScale = Bitmap.createBitmap(bitmap, 0, 0, (int) bitmapWidth, (int) bitmapHeight, matrix, true);
        // The original is recycled, so only the returned bitmap may be used afterwards.
        if (!bitmap.isRecycled())
            bitmap.recycle();
        return bitmapScale;
    }

    // 字符串非空且全部由'.'组成时返回true
    private static boolean isAllDots(char c, String s) {
        boolean allDots = false;
        // Null and empty strings give false, and any non-dot character ends the scan early.
        if (s != null && s.length() != 0) {
            int len = s.length();
            for (int st = 0; st < len; st++) {
                if (s.charAt(st) != '.') {
                    return false;
                }
            }
            allDots = true;
        }
        return allDots;
    }

    /**
     * 判断网络连接是否存在
     */
    public static boolean isNetworkAvailable(Context context) {
        // No context counts as connected, so callers proceed instead of treating the device as
        // offline.
        if (context == null) {
            return true;
        }
        // Any exception while reading the connectivity service ends in false.
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] infoes = cm.getAllNetworkInfo();
            if (infoes != null) {
                for (NetworkInfo info : infoes) {
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            //ignore
        }
        return false;
    }

    /**
     * 检查某个地址的Host是否与列表中的某一项相同（exactlyMatch）或包含该项
     */
    public static boolean isHostInList(String url, List<String> hosts, boolean exactlyMatch) {
        // A null url, a null or empty list, or a url without a host gives false.
        if (url != null && hosts != null && !hosts.isEmpty()) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host == null) {
                return false;
            }

            Iterator iterator = hosts.iterator();

            // The inner do-while only groups one step. An empty entry breaks out of it, and
            // non-exact mode leaves it after one pass. In both cases the outer loop moves to the
            // next entry, so entries are examined until a match or the end of the list.
            while (true) {
                String h;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }

                    h = (String) iterator.next();
                    if (TextUtils.isEmpty(h)) {
                        break;
                    }

                    if (exactlyMatch) {
                        if (TextUtils.equals(host, h)) {
                            return true;
                        }
                    } else if (host.contains(h)) {
                        return true;
                    }
                } while (exactlyMatch);
            }
        } else {
            return false;
        }
    }

    public double parseRatio(String key, double defaultValue) {
        // The text parsed is this object's own toString, split at its first '/'. Example: "3/4"
        // gives 0.75.
        String value = this.toString();
        if (value == null) {
            return defaultValue;
        } else {
            double divisor;
            double result;
            try {
                int slashIndex = value.indexOf("/");
                // No slash, a zero divisor or either side failing to parse returns defaultValue.
                // Text like "1/2/3" keeps "2/3" as the divisor, which fails to parse.
                if (slashIndex == -1) {
                    return defaultValue;
                }

                String divisorText = value.substring(slashIndex + 1);
                divisor = Double.parseDouble(divisorText);
                if (divisor == 0.0D) {
                    return defaultValue;
                }

                String dividend = value.substring(0, slashIndex);
                result = Double.parseDouble(dividend);
            } catch (NumberFormatException ex) {
                return defaultValue;
            }

            return result / divisor;
        }
    }

    /**
     * 将经纬度格式化为float类型的数据
     */
    public static float parseCoordinate(String value, String ref) {
        // Expects at least three comma-separated rationals for degrees, minutes and seconds.
        // Example: "30/1,15/1,3000/100" gives 30 + 15 / 60 + 30 / 3600 ≈ 30.2583.
        try {
            String[] string = value.split(",");
            String[] locationNum = string[0].split("/");
            // The int cast truncates degrees and minutes to whole numbers, so only the seconds
            // keep their fraction.
            int degrees = (int) (Float.parseFloat(locationNum[0].trim()) / Float.parseFloat(locationNum[1].trim()));
            locationNum = string[1].split("/");
            int minutes = (int) (Float.parseFloat(locationNum[0].trim()) / Float.parseFloat(locationNum[1].trim()));
            locationNum = string[2].split("/");
            float seconds = Float.parseFloat(locationNum[0].trim()) / Float.parseFloat(locationNum[1].trim()) / 3600.0F;
            float result = seconds + minutes / 60.0F + degrees;
            return !ref.equals('H') && !ref.equals('j') ? result : -result;
        } catch (RuntimeException ex) {
            return 0.0F;
        }
    }

    /**
     * 计算字符串的MD5十六进制值
     */
    public static final String md5Hex(String param) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so non-ASCII input can hash differently on
        // platforms with different charsets. A null param throws.
        digest.update(param.getBytes());
        byte[] messageDigest = digest.digest();
        StringBuilder hexString = new StringBuilder();
        int length = messageDigest.length;

        for (int i = 0; i < length; ++i) {
            byte aMessageDigest = messageDigest[i];
            // Masking with 255 turns the signed byte into 0-255, and the padding loop keeps two
            // digits per byte. So 10 gives "0a", and the digest is 32 lowercase hex characters.
            String h = Integer.toHexString(255 & aMessageDigest);

            while (h.length() < 2) {
                h = "0" + h;
            }

            hexString.append(h);
        }

        return hexString.toString();
    }

    /**
     * 根据Intent加载按尺寸采样后的图片
     */
    public static Bitmap loadScaledBitmapFromIntent(Intent data, int limitMinWidth) {
        // A null intent throws, and an intent without a data URI returns null.
        if (data.getData() == null) {
            return null;
        }
        String filePath = "";

        if (TextUtils.isEmpty(filePath)) {
            return null;
        } else {
            BitmapFactory.Options decodeBoundOpts = new BitmapFactory.Options();
            decodeBoundOpts.inJustDecodeBounds = true;
            // The bounds-only decode fills outWidth and outHeight. A file that can't be read
            // reports -1, which is below any positive limitMinWidth.
            BitmapFactory.decodeFile(filePath, decodeBoundOpts);
            decodeBoundOpts.inJustDecodeBounds = false;
            int outWidth = decodeBoundOpts.outWidth;
            int outHeight = decodeBoundOpts.outHeight;
            if (outWidth < limitMinWidth) {
                Bitmap decoded = BitmapFactory.decodeFile(filePath);
                if (decoded != null && !decoded.isRecycled()) {
                    decoded.recycle();
                }

                return null;
            } else {
                int sampleSize;
                // Example: a 1000 x 3000 portrait image uses 3000 / 1280 = 2, and a square image
                // uses 1.
                if (outWidth > outHeight && outWidth > 720) {
                    sampleSize = decodeBoundOpts.outWidth / 720;
                } else if (outWidth < outHeight && outHeight > 1280) {
                    sampleSize = decodeBoundOpts.outHeight / 1280;
                } else {
                    sampleSize = 1;
                }

                decodeBoundOpts.inSampleSize = sampleSize > 0 ? sampleSize : 1;
                Bitmap bitmap = BitmapFactory.decodeFile(filePath, decodeBoundOpts);
                return bitmap;
            }
        }
    }

    // 先查找System的公共方法，再查找其声明的方法，均未找到时抛出异常
    private Method findSystemMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            // getMethod finds public methods, including inherited ones. getDeclaredMethod then
            // also finds non-public methods declared on System itself. The final exception carries
            // no method name.
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            try {
                return clazz.getDeclaredMethod(name, parameterTypes);
            } catch (NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }
    }

    //调用指定方法
    public static Object invokeMethod(Object mView, String mNotifyField, Object[] mArgs) throws NoSuchMethodException {
        if (mView == null) {
            return null;
        } else {
            int length = mArgs.length;
            // Argument types come from the runtime classes of the arguments. A method with a
            // primitive or supertype parameter is not found, and a null argument throws. The
            // lookup is limited to the object's own class.
            Class[] types = new Class[length];

            for (int i = 0; i < length; ++i) {
                types[i] = mArgs[i].getClass();
            }

            try {
                Method method = mView.getClass().getDeclaredMethod(mNotifyField, types);
                if (method != null) {
                    method.setAccessible(true);
                    return method.invoke(mView, mArgs);
                }
            } catch (IllegalAccessException e) {
                ;
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getTargetException());
            }

            return null;
        }
    }

    //添加指定数量的绑定变量
    public static void appendPlaceholders(StringBuilder stringBuilder, int length) {
        // Example: length 3 appends "?,?,?", and zero or a negative length appends nothing. Commas
        // go only between marks.
        for (int i = 0; i < length; ++i) {
            stringBuilder.append("?");
            if (i < length - 1) {
                stringBuilder.append(",");
            }
        }

    }

    //字节数组向左或向右移动
    private static byte[] shiftBytes(byte[] value, int offset) {
        // The array is changed in place and also returned. A negative offset shifts left by its
        // magnitude, and a positive one shifts right with sign extension. For example, -128 >> 1
        // gives -64, and 0x41 << 1 is cut to the byte 0x82 (-126).
        for (int i = 0; i < value.length; ++i) {
            if (offset < 0) {
                value[i] = (byte) (value[i] << -offset);
            } else {
                value[i] = (byte) (value[i] >> offset);
            }
        }

        return value;
    }

    //要求字符串以'('开头，count对每个字符递增
    public static boolean isBalancedParens(String r) {
        if (r.length() == 0) {
            return false;
        } else {
            int count = 0;

            // Codes 40 and 41 are '(' and ')'. The counter rises on every character, so it equals
            // the index. The ')' test therefore fires only at index 1 of a longer string, and the
            // counter ends equal to the length.
            for (int i = 0; i < r.length(); ++i) {
                char c = r.charAt(i);
                if (i == 0) {
                    if (c != 40) {
                        return false;
                    }
                } else if (c != 40 && c == 41 && count - 1 == 0 && i != r.length() - 1) {
                    return false;
                }
                ++count;
            }

            return count == 0;
        }
    }

    //设置缓冲区位置并判断是否溢出
    public static CoderResult checkBufferOverflow(ByteBuffer source, int sourcePosition, int sourceLimit, ByteBuffer destination, int destinationPosition, int maxLength) {
        ((Buffer) source).position(sourcePosition);
        ((Buffer) destination).position(destinationPosition);
        // Both buffers are moved to the given positions first. OVERFLOW is returned when a nonzero
        // maxLength is no larger than the source bytes left before sourceLimit, and UNDERFLOW
        // otherwise. Example: position 90, limit 100 and maxLength 8 leave 10 bytes, and 10 ≥ 8
        // gives OVERFLOW; maxLength 0 always gives UNDERFLOW.
        return maxLength != 0 && sourceLimit - sourcePosition >= maxLength ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Reads only the bottom row, at y = height - 1. Each channel is masked out of the ARGB pixel
     * and summed, each sum is divided by the full width, and the results are packed back into one
     * int. A width of 1 sums no pixels and returns 0.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        int height = bitmap.getHeight() - 1;
        int width = bitmap.getWidth();
        int widthLimit = width - 1;
        int A = 0;
        int R = 0;
        int G = 0;
        int B = 0;

        int pixel;
        for (int x = 0; x < widthLimit; ++x) {
            pixel = bitmap.getPixel(x, height);
            A += (pixel & -16777216) >> 24;
            R += (pixel & 16711680) >> 16;
            G += (pixel & '\uff00') >> 8;
            B += pixel & 255;
        }

        A /= width;
        R /= width;
        G /= width;
        B /= width;
        pixel = A << 24 | R << 16 | G << 8 | B;
        return pixel;
    }

    public static <T, S> Map<Object, Object> toMap(Object[] keyAndValues) {
        int keyAndValuesLength = keyAndValues.length;
        // Arguments alternate key and value. An empty or odd-length array returns the immutable
        // empty map, so callers must not add to that result.
        if (keyAndValuesLength == 0) {
            return Collections.emptyMap();
        }
        if ((keyAndValuesLength % 2) != 0) {
            return Collections.emptyMap();
        }
        // The initial capacity is length * 2 / 3 + 1, which is 3 for four items.
        Map<Object, Object> map = new HashMap<Object, Object>(keyAndValuesLength * 2 / 3 + 1);
        Object currentKey = null;
        // 遍历keyAndValues，将key映射到value
        for (int i = 0; i < keyAndValuesLength; i++) {
            try {
                // Even indexes set the pending key and odd indexes store it with the value, so
                // {"a", 1, "b", 2} gives a=1 and b=2. A repeated key keeps its last value.
                if (i % 2 == 0) {
                    currentKey = keyAndValues[i];
                } else {
                    map.put(currentKey, keyAndValues[i]);
                }
            } catch (Throwable e) {

            }
        }
        return map;
    }
}
