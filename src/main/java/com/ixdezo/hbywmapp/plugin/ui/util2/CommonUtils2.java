package com.ixdezo.hbywmapp.plugin.ui.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtils2 {
    /**
     * 获取视区压缩后的Bitmap
     *
     * @param filePath  文件的路径
     * @param maxLength 最小宽度的像素，图片宽度小于它时不解码
     * @return 压缩后的Bitmap，宽度不足时返回null
     */
    public static Bitmap decodeSampledBitmap(String filePath, int maxLength) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the image size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Reset so the second decode with these options returns a real Bitmap.
        options.inJustDecodeBounds = false;
        int oldWidth = options.outWidth;
        int oldHeight = options.outHeight;
        // Images narrower than maxLength yield null, so callers must handle a null result.
        if (oldWidth < maxLength) {
            Bitmap oldBitmap = BitmapFactory.decodeFile(filePath);
            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                oldBitmap.recycle();
            }
            return null;
        }
        int sampleSize = 1;
        // Landscape images are scaled to about 720 px wide and portrait images to about 1280 px
        // high. For example, a 3000x2000 image gets 3000/720 = 4, so it decodes at roughly
        // 750x500. Square images keep a sample size of 1.
        if (oldWidth > oldHeight && oldWidth > 720) {
            sampleSize = options.outWidth / 720;
        } else if (oldWidth < oldHeight && oldHeight > 1280) {
            sampleSize = options.outHeight / 1280;
        }
        // Guards against a zero sample size. The decoder may also round the value down to a power
        // of two.
        options.inSampleSize = sampleSize <= 0 ? 1 : sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    public static JSONArray readJsonArray(Parcel in) {
        final String stringValue = in.readString();
        // A null or empty string and malformed JSON both return null.
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return new JSONArray(stringValue);
        } catch (JSONException jsonException) {
            return null;
        }

    }

    public static String joinIntegers(List<Integer> intChars) {
        if (intChars == null) {
            return null;
        }
        // A null list returns null and an empty list returns the empty string, for example [1,2,3]
        // gives "1,2,3". A null element throws.
        final int size = intChars.size();
        if (size == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < size; ++i) {
            String str = Integer.toString(intChars.get(i));
            result.append(str);
            if (i < size - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    public static float dmsToDegrees(String dmsStr, String ref) {
        try {
            String[] strs = dmsStr.split(",");
            String data = strs[0];
            String[] degreeDivisor = data.split("/");
            // Degrees and minutes are truncated to whole numbers by the int cast, and only the
            // seconds keep their fraction. For example, "40/1,26/1,4668/100" gives 40 + 26/60 +
            // 46.68/3600, which is about 40.4463.
            float degree = (int) (Float.parseFloat(degreeDivisor[0].trim()) / Float.parseFloat(degreeDivisor[1].trim()));
            data = strs[1];
            String[] minuteDivisor = data.split("/");
            float minute = (int) (Float.parseFloat(minuteDivisor[0].trim()) / Float.parseFloat(minuteDivisor[1].trim()));
            data = strs[2];
            String[] secondDivisor = data.split("/");
            float second = Float.parseFloat(secondDivisor[0].trim()) / Float.parseFloat(secondDivisor[1].trim());
            float dms = second / 3600.0F + minute / 60.0F + degree;
            if (ref.equals('H') || ref.equals('j')) {
                return -dms;
            } else {
                return dms;
            }
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static public void moveFile(File srcFile, File targetFile) throws IOException {
        // The file keeps its name and is placed inside targetFile, so targetFile is treated as a
        // directory.
        final File targetFile_ = new File(targetFile, srcFile.getName());
        FileChannel outChannel = null;
        FileChannel inChannel = null;
        try {
            outChannel = new FileOutputStream(targetFile_).getChannel();
        } catch (Throwable t) {
            outChannel = null;
        }

        try {
            inChannel = new FileInputStream(srcFile).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            // The source is deleted only after transferTo returns.
            srcFile.delete();
            inChannel.close();
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable t) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // 不知道 就认为 联网的
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo networkInfo : info) {
                        // Returns true as soon as any network is both available and in the
                        // CONNECTED state.
                        if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static final String md5Hex(String s) throws NoSuchAlgorithmException {
        MessageDigest e = MessageDigest.getInstance("MD5");
        // Uses the platform default charset, so non-ASCII input can hash differently across
        // devices.
        e.update(s.getBytes());
        byte[] digest = e.digest();
        StringBuilder hexString = new StringBuilder();
        byte[] digestBytes = digest;
        int length = digest.length;

        for (int i = 0; i < length; ++i) {
            byte digestByte = digestBytes[i];
            String digestString;
            // Masking with 255 turns the signed byte into 0..255. The loop left-pads to two hex
            // digits, so the result is always 32 lowercase characters.
            for (digestString = Integer.toHexString(255 & digestByte); digestString.length() < 2; digestString = "0" + digestString) {
                ;
            }

            hexString.append(digestString);
        }

        return hexString.toString();
    }

    private Method findMethod(String name, Class[] argTypes) throws NoSuchMethodException {
        Class clz = System.class;
        try {
            // Public methods, including inherited ones, are tried first.
            return clz.getMethod(name, argTypes);
        } catch (java.lang.NoSuchMethodException e) {
            // fall-through
        }
        try {
            do {
                // The return means only the first class's declared methods are checked before the
                // catch.
                return clz.getDeclaredMethod(name, argTypes);
            } while ((clz = clz.getSuperclass()) != null);
        } catch (java.lang.NoSuchMethodException e) {
        }
        throw new NoSuchMethodException();
    }

    public static CoderResult malformedLength(ByteBuffer in, int length) {
        int i = 1;
        // Reads up to length-1 continuation bytes and advances the buffer position. The first byte
        // that does not match the 10xxxxxx pattern ends the malformed run at its index.
        while (i < length) {
            byte b = in.get();
            if ((b & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
            ++i;
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * 主动调用某个方法
     * @param proxy 对象
     * @param proxyMethodName 方法名
     * @param proxyArgs 参数
     * @return 返回值
     * @throws NoSuchMethodException
     */
    public static Object invokeDeclaredMethod(Object proxy, String proxyMethodName, Object[] proxyArgs)
            throws NoSuchMethodException {
        if (proxy == null) {
            return null;
        }
        int len = proxyArgs.length;
        Class[] paramTypes = new Class[len];
        for (int i = 0; i < len; i++) {
            // Parameter types come from the runtime classes of the arguments. A primitive
            // parameter such as int therefore never matches, and a null argument throws a
            // NullPointerException.
            paramTypes[i] = proxyArgs[i].getClass();
        }

        Method method = null;
        try {
            // Only methods declared on the concrete class are found, not inherited ones.
            method = proxy.getClass().getDeclaredMethod(proxyMethodName, paramTypes);
            if (method != null) {
                method.setAccessible(true);
                return method.invoke(proxy, proxyArgs);
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the invoked method are rethrown unchecked, with the original
            // cause attached.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    private static boolean isAllDots(char firstChar, String fullText) {
        // Null or empty text returns false, even though it contains no non-dot characters.
        if (fullText == null || fullText.length() == 0) {
            return false;
        }
        final int len = fullText.length();
        for (int i = 0; i < len; ++i) {
            if (fullText.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    private static byte[] xorBytes(byte[] a, byte[] b) {
        // Both arrays must be non-null and of equal length. The result is a new array, and the
        // inputs are not modified.
        if (a == null || b == null) {
            throw new NullPointerException("");
        } else if (a.length != b.length) {
            throw new IllegalArgumentException("");
        } else {
            byte[] result = new byte[a.length];
            for (int i = 0; i < a.length; ++i) {
                final byte bx = a[i];
                final byte by = b[i];
                result[i] = (byte) (bx ^ by);
            }
            return result;
        }
    }

    private static byte[] concatBytes(byte[] a, byte[] b) {
        // The result holds all of a followed by all of b. Either argument being null throws.
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    /**
     * Appends count placeholders separated by commas, for example "?,?,?" for count 3. Nothing is
     * appended when count is zero or negative.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    public static boolean equalsSafe(Object obj0, Object obj1) {
        boolean equals;
        if (obj0 == null) {
            equals = (obj1 == null);
        } else {
            equals = obj0.equals(obj1);
        }
        return equals;
    }

    private static int fadeColor(int color, int alpha) {
        // Scales each channel toward black by (1 - alpha/255), rounding with +0.5, and always
        // returns a fully opaque color. For example, alpha 128 on 0xFFFFFF gives about 0xFF7F7F7F.
        // The input's own alpha is ignored.
        float oneMixedRatio = 1.0f - alpha / 255.0f;
        double redResult = oneMixedRatio * ((color >> 16) & 0xff) + 0.5;
        double greenResult = oneMixedRatio * ((color >> 8) & 0xff) + 0.5;
        double blueResult = oneMixedRatio * (color & 0xff) + 0.5;
        int newRedColor = (int) redResult;
        int newGreenColor = (int) greenResult;
        int newBlueColor = (int) blueResult;
        int newColor = 0;
        newColor |= 0xff << 24;
        newColor |= newRedColor << 16;
        newColor |= newGreenColor << 8;
        newColor |= newBlueColor;
        return newColor;
    }

    public static boolean isBalancedParentheses(String data) {
        int left = 0;
        // Empty input is reported as unbalanced.
        if (data.length() == 0) {
            return false;
        }
        for (int i = 0; i < data.length(); i++) {
            char ch = data.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch == ')' && left - 1 == 0 && i != data.length() - 1) {
                return false;
            }
            // counts every character, not only parentheses
            left++;
        }
        return left == 0;
    }

    public static int indexOfClass(Object[] models, Class clz) {
        int pos = -1;
        if (models == null || models.length == 0) {
            return pos;
        }
        for (int i = 0, len = models.length; i < len; i++) {
            // Requires an exact class match, so subclasses of clz are not found. Returns the first
            // match, or -1.
            if (models[i] != null && models[i].getClass().equals(clz)) {
                pos = i;
                break;
            }
        }
        return pos;
    }
}
