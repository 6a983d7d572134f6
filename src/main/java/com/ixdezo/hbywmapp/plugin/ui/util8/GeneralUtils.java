/*
 * Static helpers that share no state and need no call order. They cover Bitmap decoding with
 * downsampling, CharsetDecoder-style CoderResult helpers, in-place byte shifting, hex formatting,
 * null-aware equality and finding an element by exact class. Others check whether any network is
 * connected, encrypt with DES into Base64, read a JSON array from a Parcel and parse "key={value}"
 * lists. Several methods match helpers of the same name in CryptoImageUtils, apart from small
 * details such as how doubleObjectsEqual unboxes its second argument.
 */
package com.ixdezo.hbywmapp.plugin.ui.util8;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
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

import org.json.JSONArray;
import org.json.JSONException;

public class GeneralUtils {
    public static Bitmap loadScaledBitmap(String filePath, int minWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. When the
        // file cannot be decoded, outWidth is -1, which is below any non-negative minWidth and so
        // leads to the null return.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        boolean needDecode = width < minWidth;
        if (needDecode) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // Landscape images wider than 720 or portrait images taller than 1280 are downsampled;
        // square images never are.
        boolean needScale = (width > height && width > 720) || (width < height && height > 1280);
        if (needScale) {
            // Integer division on the long side sets the factor. 3000x2000 gives 3000/720 = 4,
            // which decodes at about 750x500; 1000x2000 gives 2000/1280 = 1, so nothing is
            // reduced. The decoder rounds inSampleSize down to a power of two.
            int scale = width > height ? width / 720 : height / 1280;
            if (scale <= 0) {
                scale = 1;
            }
            options.inSampleSize = scale;
            return BitmapFactory.decodeFile(filePath, options);
        } else {
            options.inSampleSize = 1;
            return BitmapFactory.decodeFile(filePath, options);
        }
    }

    public static CoderResult malformedCoderResult(ByteBuffer byteBuffer, int position) {
        // Reads the bytes after the lead byte and stops at the first one that is not a UTF-8
        // continuation byte (10xxxxxx). With position 3 and following bytes 0x80, 0x41, the result
        // is malformedForLength(2). The buffer advances by every byte read, including the
        // offending one.
        for (int i = 1; i < position; i++) {
            if ((byteBuffer.get() & 0xC0) != 0x80) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(position);
    }

    private static byte[] shiftBytes(byte[] data, int shift) {
        for (int i = 0; i < data.length; i++) {
            if (shift < 0) {
                // Changes the array in place and returns the same array. A negative shift moves
                // bits left and drops the overflow: 0x81 with -1 gives 0x02. A positive shift is
                // an arithmetic right shift of the sign-extended byte: 0x80 with 1 gives 0xC0.
                data[i] = (byte) (data[i] << -shift);
            } else {
                data[i] = (byte) (data[i] >> shift);
            }
        }
        return data;
    }

    public static Bitmap loadBitmapFromIntent(Intent intent, int minWidth) {
        // An Intent with no data Uri yields null at once.
        if (intent.getData() == null) {
            return null;
        }
        String filePath = "";

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;
        boolean needDecode = width < minWidth;

        if (needDecode) {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        boolean needScale;
        needScale = (width > height && width > 720) || (width < height && height > 1280);
        if (needScale) {
            int scale = width > height ? width / 720 : height / 1280;
            if (scale <= 0) {
                scale = 1;
            }
            options.inSampleSize = scale;
            return BitmapFactory.decodeFile(filePath, options);
        } else {
            // 不需要缩放的情况
            options.inSampleSize = 1;
            return BitmapFactory.decodeFile(filePath, options);
        }
    }


    private static Map<String, String> parseKeyValueMap(String string) {
        // Each ';'-separated "key={value}" pair is stored under its key, with the value taken up
        // to the last '}'. Malformed pairs are skipped, and a repeated key keeps its last value.
        String[] pairs = string.split(";");
        Map<String, String> result = new HashMap<>();
        for (String pair : pairs) {
            try {
                String key = pair.substring(0, pair.indexOf("={"));
                String valuePart = key + "={";
                String value = pair.substring(pair.indexOf(valuePart) + valuePart.length(), pair.lastIndexOf("}"));
                result.put(key, value);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking stops negative bytes from indexing below zero; each byte becomes two
            // upper-case hex digits, high nibble first.
            int unsignedVal = bytes[i] & 0xFF;
            hexChars[i * 2] = hexDigits[unsignedVal >>> 4];
            hexChars[i * 2 + 1] = hexDigits[unsignedVal & 0x0F];
        }
        return new String(hexChars);
    }

    public static CoderResult positionCoderResult(ByteBuffer input, int inputPosition,
                                                  int inputLimit, ByteBuffer output, int outputPosition, int length) {
        ((Buffer) input).position(inputPosition);
        ((Buffer) output).position(outputPosition);
        // Both buffers are moved to the given positions first. OVERFLOW is returned when length is
        // non-zero and at least length input bytes remain before inputLimit. With position 10 and
        // limit 14, length 4 gives OVERFLOW and length 5 gives UNDERFLOW.
        if (length != 0 && (inputLimit - inputPosition >= length)) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    public static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        // Null equals only null; otherwise a's own equals decides.
        return a.equals(b);
    }

    public static boolean doubleObjectsEqual(Double a, Double b) {
        if (a == null) {
            return b == null;
        }
        if (b == null) {
            return false;
        }
        // Primitive comparison makes NaN unequal to itself and 0.0 equal to -0.0.
        return a.doubleValue() == b.doubleValue();
    }

    public static int indexOfClassInstance(Object[] inputs, Class cls) {
        if (inputs != null && inputs.length != 0) {
            for (int i = 0, t = inputs.length; i < t; i++) {
                // Only an exact class match counts, so subclass instances are not found. Null
                // elements are skipped, the first match wins, and null or empty input gives -1.
                if (inputs[i] != null && inputs[i].getClass().equals(cls)) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * 跳过空格
     *
     * @param str   字符串
     * @param pos   要跳过的位置
     * @param limit 极限位置
     * @return 没有空格的位置
     */
    public static int skipWhitespace(String str, int pos, int limit) {
        // Returns the first index in [pos, limit) that is not one of the five listed whitespace
        // characters, or limit if there is none. limit must stay within str.length().
        for (int i = pos; i < limit; i++) {
            char c = str.charAt(i);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\f' && c != '\r') {
                return i;
            }
        }
        return limit;
    }

    /**
     * 验证是否有网络连接（context 为空时返回 true）
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                // Returns true at the first network that is both available and CONNECTED. Any
                // exception, such as a SecurityException when network-state permission is missing,
                // gives false.
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
                if (mNetworkInfo != null) {
                    for (NetworkInfo aMNetworkInfo : mNetworkInfo) {
                        if (aMNetworkInfo.isAvailable() && aMNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
                return false;
            } catch (Exception ignored) {
                return false;
            }
        } else {
            return true;
        }
    }

    // 加密
    public static String encryptDes(String encryptString, String key)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // Key bytes use the platform default charset, and a key shorter than 8 bytes is rejected
        // by DESKeySpec.
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] encryptData = encryptString.getBytes();
        // Needs the "BC" provider to be installed. Blocks are encrypted one by one in ECB mode,
        // with zero bytes filling the last block before Base64 encoding.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encryptedData = cipher.doFinal(encryptData);
        return Base64.getEncoder().encodeToString(encryptedData);
    }

    public static JSONArray readJsonArray(Parcel in) {
        // A null, empty or unparsable string gives null, and the Parcel's read position still
        // advances past it.
        String data = in.readString();
        if (TextUtils.isEmpty(data)) {
            return null;
        } else {
            try {
                return new JSONArray(data);
            } catch (JSONException ignored) {
                return null;
            }
        }
    }

    // 在 System 类上查找方法，找不到时抛出 NoSuchMethodException
    private Method findMethod(String methodName, Class[] paramTypes)
            throws NoSuchMethodException {
        Method retval;

        Class<?> cur;
        try {
            cur = System.class;
            retval = cur.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException e) {
            try {
                cur = System.class;
                while (true) {
                    try {
                        retval = cur.getDeclaredMethod(methodName, paramTypes);
                        break;
                    } catch (NoSuchMethodException e2) {
                        cur = cur.getSuperclass();
                        if (cur == null)
                            throw new NoSuchMethodException();
                        else if (cur != null)
                            throw new NoSuchMethodException();
                    }
                }
            } catch (NoSuchMethodException e2) {
                throw new NoSuchMethodException();
            }
        }
        return retval;
    }

    /**
     * 判断名称是否非空且全部由点组成
     */
    private static boolean isAllDots(char tempChar, String name) {
        // False for null or empty input and true only when every character is '.', so "." and
        // "..." pass but ".a" fails.
        boolean retval = true;

        if ((name == null) || name.length() == 0) {
            retval = false;
        } else {
            for (int i = 0; i < name.length(); i++)
                if (name.charAt(i) != '.') {
                    retval = false;
                    break;
                }
        }

        return retval;
    }
}
