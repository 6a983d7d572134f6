/*
 * Standalone static helpers for key/value maps, colour blending, reflective calls, DES encryption
 * to Base64, hex rendering and byte-array joins, parsing key={value} text, moving files,
 * null-aware double comparison, and bitmap decoding and scaling. The class keeps no state and no
 * method calls another, so each can be used alone in any order. Several swallow exceptions and
 * return an empty map, null or a partial result instead of throwing, so callers must check
 * results.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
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

public class MiscUtils4 {

    /**
     * Builds a HashMap from alternating keys and values. Empty or odd-length input returns the
     * immutable empty map, and a key seen twice keeps its later value.
     */
    public static <T, S> Map<Object, Object> buildMap(Object[] objs) {
        int len = objs.length;
        Object k;
        Map<Object, Object> map;
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0)
            return Collections.emptyMap();
        // Initial capacity comes from the element count, e.g. 8 elements (4 pairs) give 6.
        map = new HashMap<>(len * 2 / 3 + 1);
        k = null;

        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    k = objs[i];
                } else {
                    map.put(k, objs[i]);
                }
            } catch (Throwable t) {
            }
        }
        return map;
    }

    public static boolean isWrappedInParens(String s) {
        if (s.length() == 0)
            return false;
        int stackCounter = 0;
        // 扫描文本并跟踪括号开口。
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);

            if (i == 0) {
                // 第一个字符必须等于(。
                if (c != '(') {
                    return false;
                }
            } else if (c == '(') {
                // 遇到另一个开口括号。
            } else if (c == ')') {
                if ((stackCounter - 1) == 0) {
                    if (i != s.length() - 1) {
                        return false;
                    }
                }
            }
            stackCounter++;
        }
        return stackCounter == 0;
    }

    /**
     * Darkens color by the fraction alpha/255 and forces full opacity, e.g. alpha 255 turns any
     * colour opaque black and alpha 0 keeps its RGB unchanged. Adding 0.5 rounds each channel to
     * nearest.
     */
    private static int applyAlphaToColor(int color, int alpha) {
        float fPercent = 1.0f - (float) alpha / 255;
        double dRed = ((color >> 16) & 0xFF) * fPercent;
        double dGreen = ((color >> 8) & 0xFF) * fPercent;
        double dBlue = ((color & 0xFF)) * fPercent;

        return (int) (dBlue + 0.5) | ((int) (dRed + 0.5) << 16) | 0xFF000000 | ((int) (dGreen + 0.5) << 8);
    }

    /**
     * Encrypts the text's default-charset bytes with single DES in ECB mode from the provider
     * named "BC", padding with zero bytes to the 8-byte block, and returns Base64 text, so a
     * 5-byte input becomes 8 ciphertext bytes. DESKeySpec reads the first 8 key bytes and throws
     * InvalidKeyException when fewer are given. NoSuchProviderException results where no "BC"
     * provider is registered.
     */
    public static String desEncrypt(String content, String key) throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");

        SecretKey desKey = factory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] code = content.getBytes();

        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, desKey);
        // Base64 makes the binary ciphertext printable, and 8 ciphertext bytes give 12 characters
        // ending in one '='.
        return Base64.getEncoder().encodeToString(cipher.doFinal(code));
    }

    /**
     * Makes a reflective call limited to methods declared on the target's runtime class itself,
     * looked up by each argument's getClass and opened with setAccessible. A method taking an int,
     * an interface or a superclass is therefore not found, and NoSuchMethodException propagates. A
     * null argument or null params throws NullPointerException. Access failures give null, and an
     * exception from the called method is rethrown inside RuntimeException.
     */
    public static Object invokeMethod(Object target, String methodName, Object[] params) throws NoSuchMethodException {
        if (target == null)
            return null;
        int len = params.length;
        Class<?>[] paramTypes = new Class[len];

        for (int i = 0; i < len; i++) {
            paramTypes[i] = params[i].getClass();
        }
        try {
            Method m = target.getClass().getDeclaredMethod(methodName, paramTypes);
            if (m != null) {
                m.setAccessible(true);
                return m.invoke(target, params);
            }

        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }
        return null;
    }

    /**
     * Renders bytes as uppercase hex, two digits per byte, e.g. {0x0A, -1} gives "0AFF".
     */
    private static String bytesToHex(byte[] data) {
        char[] hexChars = "0123456789ABCDEF".toCharArray();
        char[] chars = new char[data.length * 2];

        for (int j = 0; j < data.length; j++) {
            int value = (int) data[j] & 0xff;
            chars[j * 2] = hexChars[value >>> 4];
            chars[j * 2 + 1] = hexChars[value & 0x0f];
        }
        return new String(chars);
    }

    /**
     * Splits source on ';' and reads each block of the form key={value}. The key is the text
     * before the first "={" and the value runs to the last "}", so "a={1};b={2}" gives a→1 and
     * b→2. A block lacking "={" or "}" throws inside the loop and is skipped, and a repeated key
     * keeps the later value.
     */
    private static Map<String, String> parseKeyValueBlocks(String source) {
        String[] sBlocks = source.split(";");
        Map<String, String> retVal = new HashMap();
        for (String block : sBlocks) {
            try {
                String key = block.substring(0, block.indexOf("={"));
                String value = block.substring(block.indexOf(key + "={") + (key + "={").length(), block.lastIndexOf("}"));
                retVal.put(key, value);
            } catch (Exception ex) {
            }

        }
        return retVal;
    }

    /**
     * Copies sFile into the directory dFile under its own name with one channel transfer, then
     * deletes sFile. Errors opening the destination or during the copy are swallowed, so the call
     * can return quietly with nothing moved. sFile is deleted only after transferTo returns
     * without throwing, and only closing the channels in finally can pass an IOException to the
     * caller.
     */
    public static void moveFile(File sFile, File dFile) throws IOException {
        // The target keeps the source name, e.g. moving /a/x.png into /b writes /b/x.png.
        File newDest = new File(dFile, sFile.getName());
        FileChannel source = null;
        FileChannel destination = null;
        try {
            destination = new FileOutputStream(newDest).getChannel();
        } catch (Throwable t) {
        }
        try {
            source = new FileInputStream(sFile).getChannel();
            long position = 0;
            long count = source.size();
            source.transferTo(position, count, destination);
            source.close();
            sFile.delete();
        } catch (Throwable t) {
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Null-aware check with primitive !=, so NaN never equals NaN while 0.0 equals -0.0, the
     * reverse of Double.equals in both cases.
     */
    public static boolean doubleEquals(Double double1, Double double2) {

        if (double1 == null) {
            return double2 == null;
        } else {
            if (double2 == null) {
                return false;
            } else {
                if (double1.doubleValue() != double2.doubleValue()) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }



    private void putValue(String key, Object value, JSONObject retVal) throws JSONException {
        if ((key != null) && (value != null) && (retVal != null)) {
            // 如果指定数据不是json类型，则直接向结果节点中进行赋值处理
            if (!(value instanceof JSONObject)) {
                retVal.put(key, value);
                return;
            }
            JSONObject vObj = (JSONObject) value;
            Iterator<String> kItr = vObj.keys();
            while (kItr.hasNext()) {
                kItr.next();
            }
        }
    }

    public static Bitmap loadScaledBitmap(Intent data, int minSideLength) {
        if (data.getData() == null) {
            return null;
        }
        String path = "";
        if (TextUtils.isEmpty(path))
            return null;

        BitmapFactory.Options o = new BitmapFactory.Options();

        /* 首先设置inJustDecodeBounds属性并调用解码，避免了获取实例对象时分配内存。 */
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);

        /* 设置inJustDecodeBounds.调用这个方法允许我们获得解码图像的最初尺寸 */
        o.inJustDecodeBounds = false;
        int w = o.outWidth; // 获取当前图像的宽度
        int h = o.outHeight; // 获取当前图像的高度

        if (w < minSideLength) {
            Bitmap tmpb = BitmapFactory.decodeFile(path);
            if (tmpb != null && !tmpb.isRecycled()) {
                tmpb.recycle();
            }
            return null;
        }
        int scale = 1;
        // The sample size comes from integer division by the 720 or 1280 limit along the longer
        // side, e.g. a 2000x1000 image gives 2000/720 = 2 and decodes at 1000x500. A square image
        // keeps scale 1.
        if (w > h && w > 720) { // 横图
            scale = o.outWidth / 720; // 设置默认缩放方式
        } else if (w < h && h > 1280) { // 竖图 按照高度计算
            scale = o.outHeight / 1280; // 设置默认缩放方式
        }

        /* 该属性可以标识出我们从source中抽取的数据与最后实例的图像间的比率 */
        o.inSampleSize = (scale <= 0) ? 1 : scale;

        return BitmapFactory.decodeFile(path, o);
    }

    public static byte[] base64Decode(String s) {
        int[] base64Alphabet = new int[0];
        int length = s.length();
        if (length == 0) {
            return new byte[0];
        }
        int start = 0;
        int finish = length - 1;
        // 跳过首尾不属于字母表的字符
        while ((start < finish) && base64Alphabet[s.charAt(start)&0xff] < 0) {
            start++;
        }
        while ((finish > 0) && base64Alphabet[s.charAt(finish)&0xff] < 0) {
            finish--;
        }
        int pad = s.charAt(finish) == '=' ? (s.charAt(finish - 1) == '=' ? 2 : 1) : 0;
        int adjust = finish + 1 - start;
        int step = 76;
        int newline = 0;
        if (length > step) {
            newline = ((s.charAt(step)) == '\r') ? adjust / (step + 2) : 0;
            adjust -= newline << 1;
        }
        int len = (adjust * 6 >> 3) - pad;
        byte[] out = new byte[len];
        int outIndex = 0, groupCount = 0;
        int eLen = (len / 3) * 3;
        while (outIndex < eLen) {
            int s0 = base64Alphabet[s.charAt(start++)];
            int s1 = base64Alphabet[s.charAt(start++)];
            int s2 = base64Alphabet[s.charAt(start++)];
            int s3 = base64Alphabet[s.charAt(start++)];
            int bits = (s0 << 18) | (s1 << 12) | (s2 << 6) | s3;
            out[outIndex++] = (byte)(bits >> 16);
            out[outIndex++] = (byte)(bits >> 8);
            out[outIndex++] = (byte)(bits);
            // 每19组（76个字符）后跳过换行符
            if (newline > 0 && ++groupCount == 19) {
                groupCount = 0;
                start = start + 2;
            }
        }
        if (outIndex < len) {
            int bits = 0, shift = 18;
            while (start <= finish - pad) {
                int base64bit = base64Alphabet[s.charAt(start++)];
                bits = bits | (base64bit << shift);
                shift -= 6;
            }
            shift = 16;
            while (outIndex < len) {
                out[outIndex++] = (byte)(bits >> shift);
                shift = shift - 8;
            }
        }
        return out;
    }

    /**
     * Returns a new array with b1's bytes followed by b2's, e.g. {1,2} and {3} give {1,2,3}. A
     * null input throws NullPointerException.
     */
    private static byte[] concatBytes(byte[] b1, byte[] b2) {
        byte[] r = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, r, 0, b1.length);
        System.arraycopy(b2, 0, r, b1.length, b2.length);
        return r;
    }

    /**
     * Scales both axes by originalWidth divided by the current width, keeping the aspect ratio,
     * e.g. 400x300 with 200 gives factor 0.5 and 200x150. The input bitmap is recycled once
     * createBitmap returns, so the caller must not draw it again. Null input returns null.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int originalWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = originalWidth;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        // 得到新的图片
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return scaledBitmap;
    }

}
