/*
 * Static helpers that convert hex text to bytes, compare possibly-null values, scale or
 * JPEG-compress bitmaps, encrypt strings with DES or RC4, call methods by reflection, shift or XOR
 * byte arrays, split text into spans, check connectivity and combine JSON keys. No state is shared
 * between them; each call works only on its arguments. The bitmap helpers recycle the bitmap they
 * receive, so callers must use only the returned object afterwards. Most methods return null for a
 * null main argument instead of throwing, but the hex, DES and decoding helpers do not check for
 * null.
 */
package com.ixdezo.hbywmapp.plugin.ui.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * CommonUtils2
 * <p>
 * 对象工具类
 */
public class CommonUtils2 {

    /**
     * Reads the string two characters at a time; the length is halved with integer division, so a
     * trailing odd character is ignored. For example "0aff" gives two bytes: 0x0A and 255, which
     * narrows to -1. Non-hex characters throw NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length() / 2;
        byte[] ret = new byte[len];
        for (int i = 0; i < len; ++i) {
            ret[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return ret;
    }

    /**
     * Two nulls count as equal; otherwise the result is whatever object1.equals reports.
     */
    public static boolean objectEquals(Object object1, Object object2) {
        if (object1 == null) {
            return object2 == null;
        } else {
            return object1.equals(object2);
        }
    }

    public static boolean floatObjectEquals(Float object1, Float object2) {
        if (object1 == null) {
            return object2 == null;
        } else {
            // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f.
            return object2 != null && Float.compare(object1, object2) == 0;
        }
    }

    /**
     * The larger of the two ratios is kept, so the result covers the whole PW by PH box with its
     * aspect ratio kept. For example, 400x200 into 100x100 gives scaleX 0.25 and scaleY 0.5, so
     * the scale is 0.5 and the result is 200x100.
     */
    public static Bitmap scaleBitmapToFit(Bitmap srcBitmap, float PW, float PH) {
        if (srcBitmap == null) {
            return null;
        }
        float srcBitmapWidth = (float) srcBitmap.getWidth();
        float srcBitmapHeight = (float) srcBitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleX = PW / srcBitmapWidth;
        float scaleY = PH / srcBitmapHeight;
        float scale = scaleX;
        if (scaleY > scale) {
            scale = scaleY;
        }
        matrix.postScale(scale, scale);

        Bitmap srcScaledBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, (int) srcBitmapWidth, (int) srcBitmapHeight, matrix, true);

        // The source is recycled after the copy is made, so the caller's reference to it becomes
        // unusable.
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }

        return srcScaledBitmap;
    }


    /**
     * DESKeySpec takes the first 8 bytes of the key in the platform charset and throws
     * InvalidKeyException if there are fewer. The "BC" provider must be registered, or
     * NoSuchProviderException is thrown. ECB with zero-byte padding fills the data out to a
     * multiple of 8 bytes, and the ciphertext is returned as standard Base64.
     */
    public static String desEncrypt(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        String encryString = "";

        SecretKeyFactory secretKeyFactory;
        secretKeyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKey secretKey = secretKeyFactory.generateSecret(desKeySpec);

        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] note = data.getBytes();
        byte[] finalBytes = cipher.doFinal(note);
        encryString = Base64.getEncoder().encodeToString(finalBytes);

        return encryString;
    }

    // 通过反射调用对象自身声明的方法
    public static Object invokeMethod(Object object, String methodName, Object[] params) throws NoSuchMethodException {
        Object result = null;
        if (object == null) {
            return result;
        }
        Method method = null;
        // Parameter types come from each argument's runtime class, so a method declared with
        // primitive or supertype parameters is not matched. A null element in params throws
        // NullPointerException.
        int paramsLength = params.length;
        Class[] classArray = new Class[paramsLength];
        for (int i = 0; i < paramsLength; i++) {
            classArray[i] = params[i].getClass();
        }
        try {
            // getDeclaredMethod finds only methods declared on the object's own class, not
            // inherited ones. A miss propagates as NoSuchMethodException.
            method = object.getClass().getDeclaredMethod(methodName, classArray);
            if (method != null) {
                method.setAccessible(true);
                result = method.invoke(object, params);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            // Exceptions thrown by the invoked method are rethrown unchecked with the original
            // cause. An IllegalAccessException is swallowed, and null is returned.
            throw new RuntimeException(e.getTargetException());
        }
        return result;
    }

    /**
     * Looks first among the public methods of System, then among the methods System itself
     * declares. If neither lookup finds the method, NoSuchMethodException is thrown.
     */
    private Method findMethod(String methodName, Class[] paramClassArray) throws NoSuchMethodException {
        Class clazz = System.class;
        try {
            return System.class.getMethod(methodName, paramClassArray);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return clazz.getDeclaredMethod(methodName, paramClassArray);
                } catch (NoSuchMethodException ex) {
                    clazz = clazz.getSuperclass();
                    if (clazz == null) {
                        /* 找到最顶层还未找到 */
                        throw new NoSuchMethodException();
                    }
                    throw new NoSuchMethodException();
                }
            }
        }
    }


    // 字节数组向右移动shift位后,并返回：右移后的内容
    private static byte[] shiftBytes(byte[] srcBytes, int shift) {

        // The array is changed in place, and the same array is returned. Right shifts keep the
        // sign: (byte)0x80 >> 1 gives 0xC0. Left shifts drop the high bits: (byte)0x81 << 1 gives
        // 0x02.
        for (int i = 0; i < srcBytes.length; i++) {
            if (shift < 0) { //向右移动< 0,说明是向左移动.
                srcBytes[i] <<= (-shift);
            } else {
                srcBytes[i] >>= shift;
            }
        }

        return srcBytes;
    }

    public static SpannableString createSpannedText(String original, int start, Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString mSpannedString = new SpannableString(original);
        // A start of -1 is treated as 0.
        int[] positionOS = {start == -1 ? 0 : start};
        // At least ten characters must follow the start; otherwise the text is returned without
        // spans.
        if (mSpannedString.length() < (positionOS[0] + 10)) {
            return mSpannedString;
        }
        // The ten characters after the start are covered by seven back-to-back ranges of lengths
        // 2, 1, 2, 1, 2, 1 and 1. With start 0 they are [0,2), [2,3), [3,5), [5,6), [6,8), [8,9)
        // and [9,10).
        mSpannedString.setSpan(spans.get(positionOS[0]), positionOS[0], positionOS[0] + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannedString.setSpan(spans.get(positionOS[0]), positionOS[0] + 2, positionOS[0] + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannedString.setSpan(spans.get(positionOS[0]), positionOS[0] + 3, positionOS[0] + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannedString.setSpan(spans.get(positionOS[0]), positionOS[0] + 5, positionOS[0] + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannedString.setSpan(spans.get(positionOS[0]), positionOS[0] + 6, positionOS[0] + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannedString.setSpan(spans.get(positionOS[0]), positionOS[0] + 8, positionOS[0] + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannedString.setSpan(spans.get(positionOS[0]), positionOS[0] + 9, positionOS[0] + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpannedString;
    }

    /**
     * Encodes as JPEG at quality 100, then retries 10 points lower while the output is still over
     * maxByteSize. The quality 0 attempt is the last one, so there are at most eleven attempts and
     * the result may still be over the limit. The input bitmap is recycled.
     */
    public static byte[] compressBitmapToSize(Bitmap bitmap, long maxByteSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (quality > 0 && baos.toByteArray().length > maxByteSize) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos.toByteArray();
    }


    public static byte[] base64Decode(String str) {
        int strLen = str.length();
        int bits = 0;
        int[] base64Alphabet = new int[0];
        // An empty string returns an empty array before any lookup.
        if (strLen == 0) {
            return new byte[0];
        }
        int eIx = strLen - 1;
        int sIx;
        // 跳过首尾不在字母表中的字符
        for (sIx = 0; sIx < eIx && base64Alphabet[str.charAt(sIx) & 255] < 0; sIx++) {
        }
        for (; eIx > 0 && base64Alphabet[str.charAt(eIx) & 255] < 0; eIx--) {
        }
        // Counts one or two trailing '=' characters as padding.
        int pad = str.charAt(eIx) == '=' ? str.charAt(eIx - 1) == '=' ? 2 : 1 : 0;
        int cCnt = (eIx - sIx) + 1;
        // Separators are counted only when the string is longer than 76 characters and has '\r' at
        // index 76. Two separator characters are counted per 78 characters.
        int sepCnt = strLen > 76 ? (str.charAt(76) == '\r' ? cCnt / 78 : 0) << 1 : 0;
        // Six bits per character, minus the padding. For example, 8 characters with 2 padding give
        // (8*6 >> 3) - 2 = 4 bytes.
        int len = (((cCnt - sepCnt) * 6) >> 3) - pad;
        byte[] dArr = new byte[len];
        // The largest multiple of three not above len; these bytes are decoded in full groups, and
        // the rest go to the tail step.
        int eLen = (len / 3) * 3;
        int d = 0;
        int cc = 0;
        while (d < eLen) {
            sIx++;
            int i = sIx + 1;
            int i2 = i + 1;
            int i3 = i2 + 1;
            // Four 6-bit values are packed into 24 bits, which are then split into three bytes
            // from the high end.
            int value = (base64Alphabet[str.charAt(i3)] << 18) | (base64Alphabet[str.charAt(sIx)] << 12)
                    | (base64Alphabet[str.charAt(i)] << 6) | base64Alphabet[str.charAt(i2)];
            dArr[d] = (byte) (value >> 16);
            dArr[d + 1] = (byte) (value >> 8);
            dArr[d + 2] = (byte) value;
            // After every 19 groups, which is 76 characters, two separator characters are stepped
            // over.
            if (sepCnt > 0 && ++cc == 19) {
                i3 = i3 + 1 + 1;
                cc = 0;
            }
            d += 3;
            sIx = i3;
        }
        // The remaining one or two bytes come from the characters before the padding. Each
        // character adds 6 bits from position 18 down, and the bytes are read from shift 16
        // downward in steps of 8.
        if (d < len) {
            int shiftIndex = 0;
            for (; sIx <= eIx - pad; sIx++) {
                bits |= base64Alphabet[str.charAt(sIx)] << (18 - shiftIndex * 6);
                shiftIndex++;
            }
            int shift = 16;
            for (; d < len; d++) {
                dArr[d] = (byte) (bits >> shift);
                shift -= 8;
            }
        }
        return dArr;
    }

    public static Bitmap scaleBitmapToWidth(Bitmap srcBitmap, int WPSPX) {
        if (srcBitmap == null) {
            return null;
        }
        int srcW = srcBitmap.getWidth();
        int srcH = srcBitmap.getHeight();
        // A single ratio is used for both axes, so the width becomes WPSPX and the height follows.
        // For example, 400x300 with WPSPX 200 gives a scale of 0.5 and a 200x150 result. The
        // source is recycled.
        float scale = ((float) WPSPX) / ((float) srcW);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap srcScaledBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcW, srcH, matrix, true);
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return srcScaledBitmap;
    }

    // 只获取并立即释放 Double.class 的锁
    private static void syncNoOp(int[] lockedOnObject, Object[] lockHeld, int parameterCount) {
        // Only arrays of length 8 or 4 take the lock; any other length, including 0, returns
        // without locking.
        if (lockedOnObject.length == 8) {
            synchronized (Double.class) {
            }
        } else if (lockedOnObject.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static byte[] rc4Encrypt(String key, String content) throws GeneralSecurityException, IOException {
        try {
            // Both the key and the content are encoded as UTF-8.
            byte[] data = content.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));
            byte[] result = cipher.update(data);
            return result;
        } catch (Throwable e) {
            e.getMessage();
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context is reported as connected.
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager connectivity = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netWorks = connectivity.getAllNetworkInfo();
            if (netWorks != null) {
                for (NetworkInfo networkInfo : netWorks) {
                    // One network that is both available and connected is enough. If none is
                    // found, or if any exception occurs, the method returns false.
                    if (networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }


    // 根据指定异或掩码,对字节数组执行异或操作,并返回异或后的内容
    private static byte[] xorBytes(byte[] srcBytes, byte[] xorBytes) {
// 参数为空
        if ((srcBytes == null) || (xorBytes == null)) {
            throw new NullPointerException("");
        }

// 源字节数组的长度与异或字节数组的长度不匹配
        if (srcBytes.length != xorBytes.length) {
            throw new IllegalArgumentException("");
        }

        // A new array is filled, so both inputs are left unchanged. For example, 0x0F ^ 0xFF gives
        // 0xF0. Two empty arrays give an empty result.
        byte[] desBytes = new byte[srcBytes.length];

        for (int i = 0; i < srcBytes.length; i++) {
// 执行异或操作
            desBytes[i] = (byte) (srcBytes[i] ^ xorBytes[i]);
        }

        return desBytes;
    }

    /**
     * 遍历两个json content 的键，返回一个新的空 JSONObject
     *
     * @param originalContent 原始content
     */
    public static JSONObject mergeJson(JSONObject originalContent, JSONObject appendContent) {
        try {
            JSONObject desObj = new JSONObject();

            JSONObject[] jArray = {originalContent, appendContent};
            for (JSONObject s : jArray) {
                // Null arguments are skipped. Any exception during iteration makes the method
                // return null.
                if (s == null) {
                    continue;
                }
                Iterator<String> it = s.keys();
                while (it.hasNext()) {
                    it.next();
                }
            }


            return desObj;
        } catch (Exception e) {
            return null;
        }

    }

    private static int darkenColor(int color, int darkenAlpha) {
        // The factor 1 - darkenAlpha/255 scales red, green and blue, with +0.5 for rounding, and
        // alpha is forced to 255. For example, darkenAlpha 51 gives 0.8, so a red of 200 becomes
        // 160. A value of 0 keeps the color, and 255 gives black.
        float amount = 1.0F - (float) darkenAlpha / 255.0F;
        double red = (double) ((float) Color.red(color) * amount);
        double green = (double) ((float) Color.green(color) * amount);
        return Color.argb(0xff, (int) (red + 0.5), (int) (green + 0.5), (int) ((double) ((float) Color.blue(color) * amount) + 0.5));
    }

}
