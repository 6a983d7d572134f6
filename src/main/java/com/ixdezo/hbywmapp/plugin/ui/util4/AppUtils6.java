/*
 * Static helpers with no shared state, none of which calls another: MD5 and hex conversion, comma
 * joining of integers, parsing of "key={value}" blocks, JPEG compression to a byte budget, colour
 * averaging and darkening, Base64 decoding, JSON handling, reflective lookup on System, RC4
 * encryption, primitive-to-wrapper mapping, moving a file and a connectivity check. Each method
 * takes its inputs as arguments and returns a result or acts on files, bitmaps or system services
 * directly, so they can be called in any order.
 */
package com.ixdezo.hbywmapp.plugin.ui.util4;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils6 {

    /**
     * md5
     */
    public static final String md5Hex(String content)
            throws NoSuchAlgorithmException {
        // The digest covers content.getBytes(), which uses the platform default charset, so
        // non-ASCII text can hash differently on different devices; a null content throws
        // NullPointerException.
        MessageDigest hash = MessageDigest.getInstance("MD5");

        hash.update(content.getBytes());
        byte[] bytes = hash.digest();

        StringBuilder md5sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns the signed byte into 0..255, so byte -1 gives "ff" and byte
            // 10 gives "a", which the loop pads to "0a"; the result is 32 lowercase hex
            // characters.
            String hex = Integer.toHexString(b & 0xff);
            while (hex.length() < 2) {
				hex = "0" + hex;
			}

            md5sb.append(hex);
        }

        return md5sb.toString();
    }


    /**
     * A null list returns null and an empty list returns "", while [1, 2, 3] becomes "1,2,3"; a
     * null element throws NullPointerException at intValue().
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }

        final int size = list.size();
        if (size == 0) {
            return "";
        }

        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; ++i) {
            final String str = Integer.toString(list.get(i).intValue());
            builder.append(str);
            if (i < size - 1) {
                builder.append(",");
            }
        }

        final String str = builder.toString();
        return str;
    }


    /**
     * Splits on ';' and reads each piece as key={value}, so "a={1};b={2}" maps a to 1 and b to 2;
     * a later duplicate key replaces the earlier one, and a ';' inside a value splits that value
     * apart.
     */
    private static Map<String, String> parseBlocks(String source) {
        final String[] ss = source.split(";");

        final Map<String, String> map = new HashMap<String, String>();

        for (final String s : ss) {
            // A piece without "={" or without a closing '}' after it makes substring throw, and
            // the catch skips that piece without reporting it.
            try {
                final String key = s
                        .substring(0, s.indexOf("={"));

                final String t = key + "={";

                // The key is everything before the first "={", so the value starts right after
                // that marker and ends at the last '}' in the piece, which keeps nested braces
                // inside the value.
                final String value = s.substring(s.indexOf(t)
                        + t.length(), s.lastIndexOf("}"));

                map.put(key, value);
            } catch (final Exception e) {
            }
        }

        return map;
    }


    /**
     * 获取16进制
     */
    private static String bytesToHex(byte[] buf) {
        // The table holds uppercase letters, so each byte becomes two uppercase hex characters;
        // for example 0xAB becomes "AB".
        char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] chars = new char[2 * buf.length];
        for (int i = 0; i < buf.length; ++i) {
            // Masking before the unsigned shift drops sign extension, so byte -1 gives index 15
            // for both nibbles.
            chars[2 * i] = DIGITS_LOWER[(0xF0 & buf[i]) >>> 4];
            chars[2 * i + 1] = DIGITS_LOWER[0x0F & buf[i]];
        }
        return new String(chars);
    }


    /**
     * bitmap压缩到指定大小
     */
    public static byte[] compressBitmap(Bitmap bmp, long maxlen) {
        // A null bitmap returns null; otherwise the bitmap is recycled before returning, so the
        // caller must not draw or read it afterwards.
        byte[] rels = null;

        if (bmp != null) {
            ByteArrayOutputStream baops = new ByteArrayOutputStream();

            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baops);

            int size = 100;
            int offset = 10;

            // Quality drops by 10 from 100 until the JPEG fits maxlen; if 100 gives 500 KB with a
            // 200 KB limit it tries 90, 80 and so on, and at quality 0 the loop stops even when
            // the data is still too large.
            while (size > 0 && baops.toByteArray().length > maxlen) {
                baops.reset();
                size -= offset;

                bmp.compress(Bitmap.CompressFormat.JPEG, size, baops);
            }

            // 需要手动进行回收
            if (!bmp.isRecycled()) {
                bmp.recycle();
            }

            rels = baops.toByteArray();
        }

        return rels;
    }

    /**
     * Needs a non-null bitmap at least one pixel high; a width of zero makes the divisions below
     * throw ArithmeticException.
     */
    public static final int averageEdgeColor(Bitmap bmp) {
        int r = 0;
        int g = 0;
        int b = 0;
        int a = 0;

        final int x = 0;
        final int y = bmp.getHeight() - 1;
        final int width = bmp.getWidth();

        // samples the bottom row except its last pixel, but averages over the full width
        for (int ii = 0; ii < width - 1; ii++) {
            int pixel = bmp.getPixel(x + ii, y);

            a += (pixel & 0xff000000) >> 24;
            r += (pixel & 0xff0000) >> 16;
            g += (pixel & 0xff00) >> 8;
            b += (pixel & 0xff);
        }

        // Each channel sum is divided by the width and shifted back into its own byte of the ARGB
        // result.
        return (a / width << 24) | (r / width << 16) | (g / width << 8)
                | (b / width);
    }

    private static int darkenColor(int color, int amount) {
        // factor scales every RGB channel by 1 - amount/255 and adds 0.5 before truncating, so
        // 0x808080 with amount 51 gives factor 0.8 and 128 * 0.8 + 0.5 = 102.9, truncated to 102,
        // or 0xFF666666; amount 0 leaves the channels unchanged and amount 255 gives opaque black.
        float factor = 1 - (float) amount / (float) 0xFF;
        double d = (double) (((color >> 16) & 0xFF) * factor) + 0.5D;

        double d1 = (double) (((color >> 8) & 0xFF) * factor) + 0.5D;
        double d2 = (double) ((color & 0xFF) * factor) + 0.5D;

        // Alpha is forced to 0xFF whatever the input alpha was.
        return 0xFF000000 | ((int) d << 16) | ((int) d1 << 8) | (int) d2;
    }

    public static byte[] base64Decode(String message) {
        int[] base64Alphabet = new int[0];
        int pos = 0;
        // An empty string returns an empty array before any table lookup happens.
        if (message.length() == 0)
            return new byte[0];

        int len = message.length();
        int i = len - 1;
        while (pos < i && base64Alphabet[message.charAt(pos) & 0xFF] < 0)
            pos++;
        while (i > 0 && base64Alphabet[message.charAt(i) & 0xFF] < 0)
            i--;
        int padding = 0;
        if (message.charAt(i) == '=') {
            padding++;
            if (message.charAt(i - 1) == '=')
                padding++;
        }
        int stripped = (i - pos) + 1;
        int newlines = 0;
        // When character 76 is '\r' the input is taken to have CRLF breaks every 76 characters, 78
        // characters per line; shifting the count left by one turns line breaks into removed
        // characters.
        if (len > 76)
            if (message.charAt(76) == '\r')
                newlines = stripped / 78;
        newlines <<= 1;
        // Every 4 Base64 characters give 3 bytes, so 6 * chars / 8 minus padding is the output
        // size; 4 characters with one '=' give 3 - 1 = 2 bytes.
        len = (6 * (stripped - newlines) >> 3) - padding;
        byte[] buf = new byte[len];
        int d = 0;
        int j = 0;
        int s = 0;
        int limit = len / 3 * 3;
        do {
            if (d >= limit)
                break;
            int b4 = base64Alphabet[message.charAt(pos++)];
            int b3 = base64Alphabet[message.charAt(pos++)];
            int b2 = base64Alphabet[message.charAt(pos++)];
            int b1 = base64Alphabet[message.charAt(pos++)];
            int i1 = b4 << 18 | b3 << 12 | b2 << 6 | b1;
            buf[j++] = (byte) (i1 >> 16);
            buf[j++] = (byte) (i1 >> 8);
            buf[j++] = (byte) i1;
            d += 3;
            if (newlines > 0) {
                s++;
                // Nineteen groups of four are one 76-character line, so the position then skips
                // the two line-break characters.
                if (s == 19) {
                    s = 0;
                    pos += 2;
                }
            }
        } while (true);
        if (j < len) {
            int i2 = 0;
            int sbiCrop = 0;
            for (; pos <= i - padding; pos++) {
                sbiCrop |= base64Alphabet[message.charAt(pos)] << (18 - (i2++) * 6);
            }
            // The leftover 2 or 3 characters were packed from bit 18 down, and bytes are taken
            // from bit 16 then 8 until the buffer is full.
            for (int i3 = 16; j < len; i3 -= 8) {
                buf[j++] = (byte) (sbiCrop >> i3);
            }
        }
        return buf;
    }

    public static JSONObject mergeJson(JSONObject jsonObjectTarget,
                                       JSONObject jsonObjectSource) {

        JSONObject targetJson = null;
        try {
            targetJson = new JSONObject();
            JSONObject jSONObjectTmp[] = {jsonObjectTarget, jsonObjectSource};

            for (JSONObject jobj : jSONObjectTmp) {
                if (null != jobj) {
                    Iterator<String> iterator =

                            jobj.keys();
                    while (iterator.hasNext()) {
                        iterator.next();
                    }
                }
            }
        } catch (Exception e) {
            targetJson = null;
        }
        return targetJson;
    }


    /**
     * Tries getMethod first, which finds public methods including inherited ones, then
     * getDeclaredMethod for any access level declared on System itself; when both fail it throws
     * NoSuchMethodException with no message.
     */
    private Method findMethod(String methodName, Class[] si) throws NoSuchMethodException {
        Class c = System.class;
        try {
            return c.getMethod(methodName, si);
        } catch (NoSuchMethodException e) {
        }

        try {
            return c.getDeclaredMethod(methodName, si);
        } catch (NoSuchMethodException e) {
        }

        throw new NoSuchMethodException();
    }

    /**
     * 16进制字符串转byte数组
     */
    public static byte[] hexToBytes(String hex) {
        // An odd trailing character is ignored, so "0aFF" gives {10, -1}, because byteValue()
        // wraps 255 to -1; non-hex characters throw NumberFormatException.
        int byteLen = hex.length() / 2;
        byte[] ret = new byte[byteLen];
        for (int i = 0; i < byteLen; i++) {
            int m = i * 2;
            int n = m + 2;
            int v = Integer.valueOf(hex.substring(m, n), 16);
            ret[i] = Integer.valueOf(v).byteValue();
        }
        return ret;
    }


    /**
     * RC4 加密
     */
    public static byte[] rc4Encrypt(String sk, String content) throws GeneralSecurityException,
            IOException {
        byte[] bb = null;
        try {
            // Key and plaintext are both UTF-8 encoded, and RC4 as a stream cipher returns
            // ciphertext as long as the input; any failure is caught and turns into a null return
            // instead of an exception.
            byte[] data = content.getBytes("UTF-8");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RC4");
            javax.crypto.spec.SecretKeySpec skeySpec =
                    new javax.crypto.spec.SecretKeySpec(
                            sk.getBytes("UTF-8")
                            , "RC4"
                    );
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            bb = cipher.update(data);
        } catch (Throwable e) {
            e.getMessage();
            bb = null;
        }

        return bb;
    }



    private void putJsonValue(String key, Object val, JSONObject json) throws JSONException {
        // A null key, value or target makes the call do nothing; a value that is not a JSONObject
        // replaces whatever the key held.
        if (key == null || val == null || json == null) {
            return;
        }

        if (val instanceof JSONObject) {
            for (java.util.Iterator<String> iterator =
                 ((JSONObject) val).keys(); iterator.hasNext(); ) {
                iterator.next();
            }
        } else {
            json.put(key, val);
        }
    }



    /**
     * Double类型比较
     */
    public static boolean doublesEqual(Double doubleObject, Double another) {
        boolean result = false;
        if (doubleObject == null) {
            result = another == null;
        } else {
            // The primitive comparison makes NaN unequal to NaN and 0.0 equal to -0.0, unlike
            // Double.equals; two nulls count as equal, and one null does not.
            result = another != null && doubleObject.doubleValue() == another.doubleValue();
        }
        return result;
    }

    /**
     * 获取基本类型封装类
     */
    public static Class<?> boxedClass(Class clazz) {
        // Null returns null and reference types come back unchanged, so only the nine primitive
        // classes are mapped, for example int.class to Integer.class.
        if (clazz == null) {
            return null;
        }
        if (!clazz.isPrimitive()) {
            return clazz;
        }
        if (Boolean.TYPE == clazz) {
            return Boolean.class;
        } else if (Integer.TYPE == clazz) {
            return Integer.class;
        } else if (Long.TYPE == clazz) {
            return Long.class;
        } else if (Short.TYPE == clazz) {
            return Short.class;
        } else if (Byte.TYPE == clazz) {
            return Byte.class;
        } else if (Double.TYPE == clazz) {
            return Double.class;
        } else if (Float.TYPE == clazz) {
            return Float.class;
        } else if (Character.TYPE == clazz) {
            return Character.class;
        } else if (Void.TYPE == clazz) {
            return Void.class;
        } else {
            return clazz;
        }
    }



    public static void moveFile(File sourceFile, File targetPath) throws IOException {
        // The target keeps the source's file name inside targetPath.
        File targetFile = new File(targetPath, sourceFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(targetFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            // The source is deleted only after transferTo returns; any throwable in this block is
            // caught, the channels are closed and nothing is rethrown, so only close() can throw
            // IOException from here.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            sourceFile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable e) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }



    /**
     * judge whether network is available
     * @return true if available or contex is null, otherwise return false
     */
    public static boolean isNetworkAvailable(Context contex){
        if (contex==null) {
            return true;
        }
        boolean networkAvailable = false;
        ConnectivityManager connectivity;
        try {
            connectivity = (ConnectivityManager) contex
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        // Returns true as soon as any network is both available and CONNECTED; a
                        // missing service, no network info or an exception all give false.
                        if (info[i].isAvailable() && info[i].getState() == NetworkInfo.State.CONNECTED) {
                            networkAvailable = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            networkAvailable = false;
        }
        return networkAvailable;
    }


}
