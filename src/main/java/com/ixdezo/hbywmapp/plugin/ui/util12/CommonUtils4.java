/*
 * Static helpers that share no state and need no call order: text and byte conversions (Base64
 * decoding, hex, joining numbers, parsing braced key/value text and rational GPS coordinates), DES
 * encryption, equality checks, reflective calls, buffer positioning, color darkening, bitmap
 * scaling, a network-state check and moving a file into a directory. Each method works only on its
 * arguments. The two bitmap scalers recycle the bitmap they are given, so callers must switch to
 * the returned one.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils4 {

    public static byte[] decodeBase64(String input) {
        int inputLen = input.length();
        int accumulator = 0;
        int[] decodeTable = new int[0];
        if (inputLen == 0) {
            return new byte[0];
        }
        // Characters whose table value is negative are skipped at both ends before sizes are
        // computed.
        int end = inputLen - 1;
        int inIndex;
        for (inIndex = 0; inIndex < end && decodeTable[input.charAt(inIndex) & 255] < 0; inIndex++) {
        }
        while (end > 0 && decodeTable[input.charAt(end) & 255] < 0) {
            end--;
        }
        int padding;
        // One or two trailing '=' set the padding that is subtracted from the output length.
        if (input.charAt(end) == '=') {
            padding = input.charAt(end - 1) == '=' ? 2 : 1;
        } else {
            padding = 0;
        }
        int charCount = end - inIndex + 1;
        int separators;
        // If the character at index 76 is a CR, the input is taken as wrapped in 76-character
        // lines with CRLF, and two separator characters are counted per 78 characters.
        if (inputLen > 76) {
            separators = (input.charAt(76) == '\r' ? charCount / 78 : 0) << 1;
        } else {
            separators = 0;
        }
        // Each character carries 6 bits, so 8 characters with one '=' give (8*6>>3)-1 = 5 bytes.
        int outLen = ((charCount - separators) * 6 >> 3) - padding;
        byte[] out = new byte[outLen];
        // Full 3-byte groups are decoded in the loop; the remaining 1 or 2 bytes come from the
        // tail below.
        int fullLen = outLen / 3 * 3;
        int outIndex = 0;
        int lineCount = 0;
        while (outIndex < fullLen) {
            inIndex++;
            int inIndex2 = inIndex + 1;
            int inIndex3 = inIndex2 + 1;
            int inIndex4 = inIndex3 + 1;
            int bits = decodeTable[input.charAt(inIndex4)] << 18 | decodeTable[input.charAt(inIndex)] << 12
                    | decodeTable[input.charAt(inIndex2)] << 6 | decodeTable[input.charAt(inIndex3)];
            out[outIndex++] = (byte) (bits >> 16);
            out[outIndex++] = (byte) (bits >> 8);
            out[outIndex++] = (byte) bits;
            // skip the CRLF after every 19 groups
            if (separators > 0 && ++lineCount == 19) {
                inIndex = inIndex4 + 2;
                lineCount = 0;
            } else {
                inIndex = inIndex4;
            }
        }
        if (outIndex < outLen) {
            int tail = 0;
            for (; inIndex <= end - padding; inIndex++) {
                accumulator |= decodeTable[input.charAt(inIndex)] << 18 - tail * 6;
                tail++;
            }
            // The tail characters are packed from bit 18 downward, and bytes are taken from bit
            // 16, then bit 8.
            int shift = 16;
            for (; outIndex < outLen; outIndex++) {
                out[outIndex] = (byte) (accumulator >> shift);
                shift -= 8;
            }
        }
        return out;
    }

    //DES加密
    public static String encryptDes(String ecs, String des) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec uses the first 8 bytes of the key string in the platform default charset and
        // throws InvalidKeyException if there are fewer.
        SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(des.getBytes()));
        byte[] bytes = ecs.getBytes();

        // ECB mode with zero-byte padding requires the "BC" provider to be installed; otherwise
        // NoSuchProviderException is thrown.
        Cipher instance = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        instance.init(Cipher.ENCRYPT_MODE, key);

        byte[] byt1 = instance.doFinal(bytes);
        return Base64.getEncoder().encodeToString(byt1);
    }

    //解析数据
    public static float parseGpsCoordinate(String coordinate, String part) {
        int hour;
        try {
            // Expects three rationals "deg/den,min/den,sec/den". Any missing part, bad number or
            // null input is caught below and returns 0.
            String[] split = coordinate.split(",");

            String[] hSplit = split[0].split("/");
            hour = (int) (Float.parseFloat(hSplit[0].trim()) / Float.parseFloat(hSplit[1].trim()));

            String[] mSplit = split[1].split("/");
            String[] sMath = split[2].split("/");
            float sec = Float.parseFloat(sMath[0].trim()) / Float.parseFloat(sMath[1].trim());
            int min = (int) (Float.parseFloat(mSplit[0].trim()) / Float.parseFloat(mSplit[1].trim()));

            // Degrees and minutes are truncated to whole numbers but seconds keep their fraction,
            // so "30/1,15/1,36/1" gives 30 + 0.25 + 0.01 = 30.26.
            float coordinateValue = sec / 3600.0F + min / 60.0F + hour;
            if (part.equals('H') || part.equals('j')) {
                coordinateValue = -coordinateValue;
            }
            return coordinateValue;
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    //反射调用
    public static Object invokeMethod(Object target, String methodName, Object[] args) throws NoSuchMethodException {
        if (target == null) {
            return null;
        }
        // Parameter types are the runtime classes of the arguments, so a method declared with
        // primitive or supertype parameters is not found, and a null element throws
        // NullPointerException.
        int length = args.length;
        Class<?>[] clsArr = new Class[length];
        for (int i = 0; i < length; i++) {
            clsArr[i] = args[i].getClass();
        }
        try {
            // getDeclaredMethod searches only the target's own class, not its superclasses, and
            // private methods are reached through setAccessible.
            Method declaredMethod = target.getClass().getDeclaredMethod(methodName, clsArr);
            if (declaredMethod != null) {
                declaredMethod.setAccessible(true);
                return declaredMethod.invoke(target, args);
            }
            return null;
        } catch (IllegalAccessException unused) {
            return null;
        } catch (InvocationTargetException e) {
            // An exception thrown by the invoked method is rethrown unchecked, with the original
            // exception as the cause.
            throw new RuntimeException(e.getTargetException());
        }
    }

    public static CoderResult coderResultOf(ByteBuffer src, int srcPosition, int srcEnd, ByteBuffer dst, int dstPosition, int limit) {
        ((Buffer) src).position(srcPosition);
        ((Buffer) dst).position(dstPosition);
        // With limit 4 and 3 bytes left in the source range the result is UNDERFLOW, and a limit
        // of 0 always gives UNDERFLOW.
        return (limit == 0 || srcEnd - srcPosition < limit) ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    public static String concanAtNumberList(List<Integer> list) {
        // A null list gives null and an empty list gives "", while [1, 2, 3] gives "1,2,3". A null
        // element throws when it is unboxed.
        if (list == null) return null;
        int len = list.size();

        if (len == 0) return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(Integer.toString(list.get(i)));
            // no separator after the last number
            if (i < (len - 1)) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    //判断括号
    public static boolean isBalancedParens(String str) {
        // An empty string is reported as unbalanced, and the first character must be '('.
        if (str.length() == 0) {
            return false;
        }
        char c;
        int count = 0;
        for (int index = 0; index < str.length(); index++) {
            c = str.charAt(index);
            if (index == 0) {
                if (c != '(') {
                    return false;
                }
            } else if (c != '(' && c == ')' && count - 1 == 0 && index != str.length() - 1) {
                return false;
            }
            count++;
        }
        return count == 0;
    }

    // keys of a nested object are only iterated, not copied
    private void putJsonValue(String key, Object value, JSONObject target) throws JSONException {
        // Any null argument makes the call a no-op.
        if (key == null || value == null || target == null) {
            return;
        }
        if (value instanceof JSONObject) {
            JSONObject nested = (JSONObject) value;
            Iterator<String> keys = nested.keys();
            while (keys.hasNext()) {
                keys.next();
            }
            return;
        }
        // JSONObject.put replaces any value already stored under the key.
        target.put(key, value);
    }

    public static boolean equalsFloat(Float first, Float second) {
        if (first == null) {
            return second == null;
        } else if (second == null) {
            return false;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            return Float.compare(first.floatValue(), second.floatValue()) == 0;
        }
    }

    public static boolean objectEquals(Object a, Object b) {
        if (a == null) {
            return b == null;
        } else {
            // Equality follows a's equals method, and a null b is passed to it.
            return a.equals(b);
        }
    }

    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking removes the sign of the byte, so -1 becomes 255 and gives "FF" rather than a
            // negative index.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    // darkens the color as if covered by black with the given alpha; result is opaque
    private static int darkenColor(int color, int preferredAlpha) {
        // A color channel of 200 with alpha 128 scales by about 0.498 to 100. The +0.5 rounds on
        // the int cast, and the input's own alpha is discarded.
        float white = 1.0F - preferredAlpha / 255.0F;
        double Rs = (color >> 16 & 0xFF) * white + 0.5;
        double Gs = (color >> 8 & 0xFF) * white + 0.5;
        double Bs = (color & 0xFF) * white + 0.5;
        return (int) Bs | (int) Rs << 16 | 0xFF000000 | (int) Gs << 8;
    }

    // index after the last non-whitespace char in [start, end), or start if there is none
    public static int findTrimmedEnd(String str, int start, int end) {
        // Only tab, LF, FF, CR and space count as whitespace, so "ab  " with range 0 to 4 gives 2.
        int i3 = end - 1;
        while (i3 >= start) {
            char charAt = str.charAt(i3);
            if (charAt != '\t' && charAt != '\n' && charAt != '\f' && charAt != '\r' && charAt != ' ') {
                return i3 + 1;
            }
            i3--;
        }
        return start;
    }

    //bitmap 缩放
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int width2 = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The float cast avoids integer division, so a 400-pixel bitmap scaled to 100 gives 0.25,
        // applied to both axes to keep the aspect ratio.
        float scale = ((float) width) / width2;
        matrix.postScale(scale, scale);
        // The filter flag smooths the scaled pixels.
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width2, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBmp;
    }

    //判断网络连接
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            // Without a context the device is assumed to be online.
            return true;
        }
        try {
            NetworkInfo[] allNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo();
            if (allNetworkInfo != null) {
                int length = allNetworkInfo.length;
                for (int i = 0; i < length; i++) {
                    // The first network that is both available and connected makes the result
                    // true.
                    if (allNetworkInfo[i].isAvailable() && allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    //Map转换
    private static Map<String, String> parseBracedMap(String input) {
        // "a={1};b={x}" gives a=1 and b=x. Entries without "={" throw and are skipped, and a ';'
        // inside braces splits an entry.
        String[] split = input.split(";");
        HashMap<String, String> hashMap = new HashMap<>();
        for (String entry : split) {
            try {
                String key = entry.substring(0, entry.indexOf("={"));
                // The value runs from after the first "key={" to the last '}' of the entry.
                hashMap.put(key, entry.substring(entry.indexOf(key + "={") + (key + "={").length(), entry.lastIndexOf("}")));
            } catch (Exception unused) {
            }
        }
        return hashMap;
    }

    // copies the file into the directory, then deletes the source
    public static void copyFile(File source, File directory) throws IOException {
        // The copy keeps the source's file name, so a file of that name in the directory is
        // overwritten.
        File target = new File(directory, source.getName());
        FileChannel sourceChannel = null;
        FileChannel destinationChannel = null;
        try {
            destinationChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable e) {
        }
        // Any failure during the transfer is swallowed after the channels are closed, so only a
        // failing close reaches the caller as an IOException.
        try {
            sourceChannel = new FileInputStream(source).getChannel();
            sourceChannel.transferTo(0L, sourceChannel.size(), destinationChannel);
            sourceChannel.close();
            source.delete();
            sourceChannel.close();
            if (destinationChannel != null) {
                destinationChannel.close();
            }
        } catch (Throwable e) {
            if (sourceChannel != null) {
                sourceChannel.close();
            }
            if (destinationChannel != null) {
                destinationChannel.close();
            }
        }
    }

    //bitmap 处理
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float targetWidth, float targetHeight) {
        if (bitmap == null) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale = targetWidth / width;
        float heightScale = targetHeight / height;
        // The larger of the two factors is used, so the result covers both targets: a 200x100
        // bitmap fitted to 100x100 gets factors 0.5 and 1.0, uses 1.0 and stays 200x100.
        if (heightScale > scale) {
            scale = heightScale;
        }
        matrix.postScale(scale, scale);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBmp;
    }

}
