/*
 * An Activity whose only own behaviour is inflating its layout in onCreate, holding static helpers
 * that never touch the activity: Base64 decoding and encoding, RC4 encryption, reflective lookup
 * and calls, parsing key={value} sections, hex conversion, whitespace index scanning, coordinate
 * parsing, a connectivity check, MD5 hex digests and bitmap scaling. The helpers share no state
 * and work only on their arguments. findMethod is an instance method yet only searches
 * System.class.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.ixdezo.hbywmapp.R;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class UtilityActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_xxtwzy24_activity_ublaja0);
    }

    /**
     * 按Base64格式解析字符串
     *
     * @param base64String 经Base64编码的字符串
     * @return 解析得到的字节数组
     */
    public static byte[] base64Decode(String base64String) {
        int srclen = base64String.length();
        // Empty input returns an empty array before the lookup table is touched.
        if (srclen == 0) {
            return new byte[0];
        }
        // 查找表为空：长度大于1的输入在扫描时会抛出ArrayIndexOutOfBoundsException
        int[] base64 = new int[0];
        int sp = 0;
        int sl = srclen - 1;
        // Skips leading characters whose table value is negative; the loop below does the same
        // from the end, leaving sp and sl on the first and last alphabet characters.
        while (sp < sl && base64[base64String.charAt(sp) & 0xff] < 0) {
            sp++;
        }
        while (sl > 0 && base64[base64String.charAt(sl) & 0xff] < 0) {
            sl--;
        }
        // Counts one or two trailing '=' characters at the trimmed end.
        int paddings = base64String.charAt(sl) == '=' ? (base64String.charAt(sl - 1) == '=' ? 2 : 1) : 0;
        // If character 76 is '\r', the input is taken as 76-character lines ending in CRLF, and
        // linesize counts two characters per line break.
        int linesize = (srclen > 76 ? (base64String.charAt(76) == '\r' ? (sl - sp + 1) / 78 : 0) << 1 : 0);
        // Decoded length is the non-break character count times 6/8 minus the padding: "TWFu"
        // gives 3 bytes, "TWE=" gives 3 - 1 = 2.
        int len = ((sl - sp + 1 - linesize) * 6 >> 3) - paddings;
        byte[] dst = new byte[len];
        int dp = 0;
        int bits = 0;
        int lineCount = 0;
        // Only whole three-byte groups go through the main loop; any one or two leftover bytes are
        // decoded below.
        int mul = len / 3;
        int remain = (mul * 3);
        int shift;
        while (dp < remain) {
            int s0 = base64[base64String.charAt(sp++)];
            int s1 = base64[base64String.charAt(sp++)];
            int s2 = base64[base64String.charAt(sp++)];
            int s3 = base64[base64String.charAt(sp++)];
            // Four 6-bit values form 24 bits that split into three bytes.
            bits = (s0 << 18) | (s1 << 12) | (s2 << 6) | (s3);
            dst[dp++] = (byte) (bits >> 16);
            dst[dp++] = (byte) (bits >> 8);
            dst[dp++] = (byte) (bits);
            if (linesize > 0)
                if (++lineCount == 19) {
                    sp += 2;
                    lineCount = 0;
                }
        }
        if (dp < len) {
            shift = 16; // 第一个字节的位移
            int b = 0;
            int count = 0;
            for (; sp <= sl - paddings; sp++) {
                // Leftover characters fill the 24-bit word from bit 18 downward, and the next loop
                // takes bytes at shifts 16 then 8.
                b |= base64[base64String.charAt(sp)] << (18 - (count++) * 6);
            }
            for (; dp < len; shift -= 8) {
                dst[dp++] = (byte) (b >> shift);
            }
        }
        return dst;
    }

    /**
     * RC4算法加密
     *
     * @param rc4Key       加密密钥
     * @param originString 需要加密的原始字符串
     * @return 生成的字节数组，出错时为null
     */
    public static byte[] rc4Encrypt(String rc4Key, String originString) throws GeneralSecurityException, IOException {
        byte[] encryptedData = null;
        try {
            // Key and text are both encoded as UTF-8.
            byte[] data = originString.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(rc4Key.getBytes("UTF-8"), "RC4"));
            // RC4 is a stream cipher, so update yields the ciphertext directly; Cipher.update
            // returns null when there is no output, as with an empty string.
            encryptedData = cipher.update(data);
        } catch (Throwable throwable) {
            throwable.getMessage();
        }
        return encryptedData;
    }

    /**
     * 按处理类型对字符串做Base64编码(1)或解码(2)
     *
     * @param base64String  待处理的字符串
     * @param originString  未使用
     * @param processedType 处理类型
     * @return 处理的结果
     */
    public static String base64Process(String base64String, String originString, int processedType) {
        // The mode is checked first, so a bad mode throws even for empty input.
        if (processedType != 1 && processedType != 2) {
            throw new IllegalArgumentException("wrong mode.");
        }
        String result = "";
        Base64.Encoder base64Encoder = Base64.getEncoder();
        Base64.Decoder base64Decoder = Base64.getDecoder();
        // Null or empty input returns "" in both modes.
        if (base64String == null || base64String.length() == 0) {
            return result;
        }
        try {
            byte[] bytes = null;
            if (processedType == 1) {
                // Mode 1 encodes the platform default charset bytes, so "Man" becomes "TWFu".
                bytes = base64String.getBytes();
            } else if (processedType == 2) {
                // The basic decoder rejects characters outside the alphabet, such as line breaks;
                // the resulting IllegalArgumentException is swallowed and "" is returned.
                bytes = base64Decoder.decode(base64String.getBytes());
            }
            // Decoding to zero bytes also returns "".
            if (bytes == null || bytes.length == 0) {
                return result;
            }
            if (processedType == 1) {
                result = base64Encoder.encodeToString(bytes);
            } else if (processedType == 2) {
                result = new String(bytes);
            }
        } catch (Throwable ex) {

        }
        return result;
    }

    /**
     * 实现原理：<br>
     * 1.尝试从System.class调用getMethod；<br>
     * 2.尝试从System.class调用getDeclaredMethod；<br>
     * 3.异常通报
     *
     * @param name
     * @param parameterTypes
     * @return Method
     * @throws NoSuchMethodException
     */
    private Method findMethod(String name, Class[] parameterTypes) throws NoSuchMethodException {
        try {
            // getMethod finds only public methods, including inherited ones.
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
        }
        Class cl = System.class;
        try {
            // getDeclaredMethod finds methods of any access declared on System itself, but not
            // inherited ones.
            return cl.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
        }
        // The thrown exception carries no message about which name failed.
        throw new NoSuchMethodException();
    }

    /**
     * 从前往后遍历，并忽略和跳过字符串中的空白符
     *
     * @param input
     * @param start
     * @param end
     * @return int
     */
    public static int skipWhitespaceForward(String input, int start, int end) {
        // Same rule as the backward scan below but from the front: (" \tx", 0, 3) returns 2.
        int index = start;

        while (index < end) {
            int ch = (input.charAt(index));
            if (ch != 0x09 && ch != 0x0A && ch != 0x0C && ch != 0x0D && ch != 0x20) {
                break;
            }
            index++;
        }

        return index;
    }

    /**
     * 解析字符串：key={value}
     *
     * @param value
     * @return Map
     */
    private static Map<String, String> parseSectionMap(String value) {
        // Sections are split on ';', so a value that contains ';' is cut apart.
        String[] sectionArr = value.split(";");
        Map<String, String> sectionMap = new HashMap<String, String>();
        for (String section : sectionArr) {
            try {
                // The key is the text before the first "={"; a section without it throws and the
                // catch skips it.
                String key = section.substring(0, section.indexOf("={"));
                String valueKey = key + "={";
                int indexValue = section.indexOf(valueKey) + valueKey.length();
                // The value runs to the last '}', so "a={1};b={x}" gives {a=1, b=x}, and a
                // repeated key keeps its later value.
                int endIndex = section.lastIndexOf("}");
                String value1 = section.substring(indexValue, endIndex);
                sectionMap.put(key, value1);
            } catch (Exception e) {

            }
        }
        return sectionMap;
    }

    /**
     * 每2位为1个碎片(分割之后的数据1即为2,剩余部分也同理)：根据每个碎片从而得到byte[]中的字节(以16进制转为得到)
     *
     * @param value hex字符串，形如：30313331
     * @return byte[]
     */
    public static byte[] hexToBytes(String value) {
        // Same two-characters-per-byte rule as the other hexToBytes; an odd length drops the last
        // character.
        byte[] returnData = new byte[value.length() / 2];
        for (int i = 0; i < returnData.length; i++) {
            returnData[i] = Integer.valueOf(value.substring(2 * i, 2 * (i + 1)), 16).byteValue();
        }
        return returnData;
    }

    /**
     * 从后往前遍历，并忽略和跳过字符串中的空白符
     *
     * @param input
     * @param start
     * @param end
     * @return int
     */
    public static int skipWhitespaceBackward(String input, int start, int end) {
        // Scans from end - 1 down to start and returns the index just past the last non-whitespace
        // character, or start if all are whitespace; ("ab  ", 0, 4) returns 2.
        int index = end - 1;

        while (index >= start) {
            int ch = (input.charAt(index));
            if (ch != 0x09 && ch != 0x0A && ch != 0x0C && ch != 0x0D && ch != 0x20) {
                break;
            }
            index--;
        }

        return index + 1;
    }

    /**
     * byte[]转16进制并以字符串的形式返回数据
     *
     * @param x
     * @return String
     */
    private static String bytesToHex(byte[] x) {
        char[] d = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] chars = new char[x.length * 2];
        for (int i = 0; i < x.length; i++) {
            // The high nibble comes first and the digits are uppercase, so {0x1F} gives "1F" and
            // the output is twice the input length.
            chars[i * 2] = d[(x[i] & 255) >>> 4];
            chars[i * 2 + 1] = d[x[i] & 15];
        }
        return new String(chars);
    }

    /**
     * 按alpha值衰减颜色的RGB分量，返回不透明的颜色
     *
     * @param color
     * @param alphaValue
     * @return int
     */
    private static int applyAlpha(int color, int alphaValue) {
        // Alpha 0 keeps the colour and 255 gives black; each channel is rounded by adding 0.5 and
        // the output alpha is always 0xFF.
        float alpha = 1 - alphaValue / 255f;
        return (int) (((color >> 16 & 0xFF) * alpha + 0.5)) << 16
                | (int) (((color >> 8 & 0xFF) * alpha + 0.5)) << 8
                | (int) (((color >> 0 & 0xFF) * alpha + 0.5)) << 0
                | 0xFF << 24;
    }

    /**
     * 根据实际参数，从object中调用对应的Method，
     * 并返回Method的执行结果
     *
     * @param object
     * @param methodName
     * @param parameters
     * @return Object
     */
    public static Object invokeMethod(Object object, String methodName, Object[] parameters)
            throws NoSuchMethodException {
        // A null target returns null without invoking anything.
        if (object == null) {
            return null;
        }

        int length = parameters.length;
        Class[] parameterTypes = new Class[length];
        for (int index = 0; index < length; index++) {
            // Types come from the arguments' runtime classes, so a method declared with int or a
            // supertype parameter does not match, and a null argument throws NullPointerException.
            parameterTypes[index] = parameters[index].getClass();
        }
        Method method;
        try {
            // getDeclaredMethod searches only the object's own class, not its superclasses, and a
            // failed lookup throws NoSuchMethodException to the caller.
            method = object.getClass().getDeclaredMethod(methodName, parameterTypes);
            if (method != null) {
                // setAccessible lets private methods be called.
                method.setAccessible(true);
                return method.invoke(object, parameters);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown wrapped in
            // RuntimeException; an access failure instead falls through to return null.
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * 解析形如"度/1,分/1,秒/1"的坐标字符串
     *
     * @param coordinate
     * @param borderValue
     * @return float
     */
    public static float parseCoordinate(String coordinate, String borderValue) {
        float result = 0;
        try {
            String[] coordinateArr = coordinate.split(",");
            // Each part is numerator/denominator, and degrees and minutes are truncated to int.
            int degree = (int) (Float.parseFloat(coordinateArr[0].split("/")[0].trim()) / Float.parseFloat(coordinateArr[0].split("/")[1].trim()));
            int minute = (int) (Float.parseFloat(coordinateArr[1].split("/")[0].trim()) / Float.parseFloat(coordinateArr[1].split("/")[1].trim()));
            float second = Float.parseFloat(coordinateArr[2].split("/")[0].trim()) / Float.parseFloat(coordinateArr[2].split("/")[1].trim());
            // Example: "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600, about 30.26.
            result = (second / 3600f) + minute / 60f + degree;
            if (borderValue.equals('H') || borderValue.equals('j')) {
                return -result;
            } else {
                return result;
            }
        } catch (RuntimeException e) {
            return 0.0F;
        }
    }

    /**
     * 将整型列表组合成以逗号分隔的字符串
     *
     * @param list 整型数组
     * @return String
     */
    public static String joinIntegers(List<Integer> list) {
        // Null gives null and empty gives ""; [4, 5] becomes "4,5".
        if (list == null) {
            return null;
        }
        int itemSum = list.size();
        if (itemSum == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < itemSum; index++) {
            builder.append(Integer.toString(list.get(index)));
            if (index < itemSum - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    private static void syncOnDoubleClass(int[] values, Object[] objects, int index) {
        // Only for arrays of length 8 or 4, the lock on Double.class is taken and released at
        // once; nothing runs inside the blocks.
        if (values.length == 8) {
            synchronized (Double.class) {

            }
        } else if (values.length == 4) {
            synchronized (Double.class) {

            }
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            // A null context is reported as connected.
            return true;
        }
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null) {
                for (NetworkInfo info : networkInfo) {
                    // Returns true as soon as any network is both available and in the CONNECTED
                    // state.
                    if (info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * MD5 string
     *
     * @param value
     * @return String
     */
    public static final String md5(String value) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // Hashes the platform default charset bytes of value.
        messageDigest.update(value.getBytes());
        byte[] byteArray = messageDigest.digest();
        StringBuilder md5StrBuff = new StringBuilder();
        for (byte eachByte : byteArray) {
            // The & 0xFF makes the byte unsigned, and the zero padding keeps two digits per byte,
            // so 0x0A becomes "0a" and the result is 32 lowercase hex characters.
            String hexString = Integer.toHexString(eachByte & 0xFF);
            while (hexString.length() < 2) {
                hexString = "0" + hexString;
            }
            md5StrBuff.append(hexString);
        }
        return md5StrBuff.toString();
    }

    /**
     * 缩放图片(按照宽度进行图片处理)
     *
     * @param srcBitmap
     * @param newWidth
     * @return Bitmap
     */
    public static Bitmap scaleBitmapWidth(Bitmap srcBitmap, int newWidth) {
        if (srcBitmap == null) {
            return null;
        }
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();

        // The same factor is applied to both axes, keeping the aspect ratio; the source bitmap is
        // recycled after the copy is made.
        float scaleWidth = ((float) newWidth) / width;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap newbm = Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, true);
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return newbm;
    }
}
