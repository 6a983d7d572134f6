/*
 * Static helpers for hex and MD5 encoding, hex and Base64-style decoding, URL host matching, color
 * darkening, joining integers, bitmap scaling, moving a file through channels, null-tolerant
 * equality, buffer positioning and mapping primitive classes to wrappers. The class has no fields,
 * so calls share no state and need no order. Each bitmap scaler recycles the bitmap it is given
 * once the scaled copy exists, so callers must stop using the input afterwards. putJsonValue is
 * the only instance method.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CodecUtils4 {

    /**
     * Each byte yields two uppercase digits, high nibble first, so the string is twice the array
     * length; 0x3C gives '3' then 'C'. The & 0xFF turns a negative byte into 0..255 before the
     * shift.
     */
    private static String toHexString(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int ci = bytes[i] & 0xFF;
            chars[i * 2] = hexDigits[ci >>> 4];
            chars[i * 2 + 1] = hexDigits[ci & 0x0F];
        }
        return new String(chars);
    }

    /**
     * Returns false for a null url, a null or empty list, or a url whose parsed host is null, and
     * skips empty entries. With exactMatch the host must equal an entry. Otherwise any entry
     * contained in the host counts, so entry "b.c" matches host "a.b.c" and also "b.cd".
     */
    public static boolean isHostInList(String url, List<String> urlList, boolean exactMatch) {
        if (url == null || urlList == null || urlList.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String item : urlList) {
            if (TextUtils.isEmpty(item)) continue;
            if (exactMatch) {
                if (TextUtils.equals(host, item)) {
                    return true;
                }
            } else {
                if (host.contains(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * factor runs 0..255 and scales each channel by 1 - factor/255, rounding half up; red 200 with
     * factor 51 gives 200*0.8+0.5 = 160.5, stored as 160. The input alpha is dropped and the
     * result is always fully opaque.
     */
    private static int darkenColor(int color, int factor) {
        float alpha = 1 - factor / 255f;
        int red = (int) (((color >> 16) & 0xFF) * alpha + 0.5);
        int green = (int) (((color >> 8) & 0xFF) * alpha + 0.5);
        int blue = (int) ((color & 0xFF) * alpha + 0.5);
        return (red << 16) | (green << 8) | blue | 0xFF000000;
    }

    /**
     * An empty string returns false, as does any string whose first character is not '('.
     */
    public static boolean isParenthesesBalanced(String s) {
        if(s.length()==0){
            return false;
        }
        int counter = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (i == 0) {
                if (ch != '(') {
                    return false;
                }
            } else if (ch != '(' && ch == ')' && counter - 1 == 0 && i != s.length() - 1) {
                return false;
            }
            counter++;
        }
        return counter==0;
    }

    /**
     * Hashes the bytes of the string in the platform default charset. Each byte is left-padded to
     * two lowercase hex digits, so the result has 32 characters; byte 0x0A becomes "0a", not "a".
     */
    public final static String md5Digest(String paramString) throws NoSuchAlgorithmException {
        MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
        localMessageDigest.update(paramString.getBytes());
        byte[] arrayOfByte = localMessageDigest.digest();
        StringBuilder localStringBuilder = new StringBuilder();
        for (int i = 0, j = arrayOfByte.length; i < j; i++) {
            String str = Integer.toHexString(0xFF & arrayOfByte[i]);
            while (str.length() < 2) {
                str = "0" + str;
            }
            localStringBuilder.append(str);
        }
        return localStringBuilder.toString();
    }


    /**
     * The destination keeps the source's file name inside distDir, and opening it for output
     * truncates any file already there. Bytes are copied with one transferTo from position 0 over
     * the source size, and the source is deleted only after that call returns. A Throwable while
     * opening or copying is caught and the open channels are closed, so only close() can propagate
     * an IOException.
     */
    public static void moveFile(File src, File distDir) throws IOException {
        File dist = new File(distDir, src.getName());
        FileChannel srcChannel = null;
        FileChannel distChannel = null;
        try {
            distChannel = new FileOutputStream(dist).getChannel();
        } catch (Throwable e) {
        }
        try {
            srcChannel = new FileInputStream(src).getChannel();
            srcChannel.transferTo(0, srcChannel.size(), distChannel);
            srcChannel.close();
            src.delete();
            srcChannel.close();
            if (distChannel != null) {
                distChannel.close();
            }
        } catch (Throwable t) {
            if (srcChannel != null) {
                srcChannel.close();
            }
            if (distChannel != null) {
                distChannel.close();
            }
        }
    }

    /**
     * A null list gives null and an empty list gives "". Otherwise values are comma separated with
     * no spaces, so [1, 20, 3] gives "1,20,3".
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        int size = list.size();
        if (size == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < size; i++) {
            result.append(Integer.toString(list.get(i)));
            if (i < size - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }


    /**
     * The larger of the two ratios is used for both axes, so the result covers the max box rather
     * than fitting inside it. A 200x100 bitmap with max 100x100 gets ratios 0.5 and 1.0, takes
     * 1.0, and stays 200x100.
     */
    public static Bitmap scaleBitmapToFit(Bitmap original, float maxWidth, float maxHeight) {
        if (original == null) {
            return null;
        }
        float width = original.getWidth();
        float height = original.getHeight();
        Matrix matrix = new Matrix();
        float widthRatio = maxWidth / width;
        float heightRatio = maxHeight / height;
        float scaleFactor = heightRatio > widthRatio ? heightRatio : widthRatio;
        matrix.postScale(scaleFactor, scaleFactor);
        Bitmap result = Bitmap.createBitmap(original, 0, 0, (int) width, (int) height, matrix, true);
        if (!original.isRecycled()) {
            original.recycle();
        }
        return result;
    }

    /**
     * Both axes are scaled by width/bitmapWidth, keeping the aspect ratio; a 400x300 bitmap scaled
     * to width 200 uses 0.5 and becomes 200x150.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float widthRatio = (float) width / bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(widthRatio, widthRatio);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    public static byte[] decodeBase64(String value) {

        int[] ALPHABET = new int[0];

        int sLenOrig = value.length();
        int sIx = 0;
        if (sLenOrig == 0) return new byte[0];

        // Characters that ALPHABET maps to a negative value are trimmed from both ends before the
        // padding count is taken.
        int sLenNoPad = sLenOrig - 1;
        while (sIx < sLenNoPad && ALPHABET[value.charAt(sIx) & 0xff] < 0)
            ++sIx;
        while (sLenNoPad > 0 && ALPHABET[value.charAt(sLenNoPad) & 0xff] < 0)
            --sLenNoPad;
        // 末尾'='填充的个数
        int pad = value.charAt(sLenNoPad) == '=' ? (value.charAt(sLenNoPad - 1) == '=' ? 2 : 1) : 0;
        int sLen = sLenNoPad - sIx + 1;
        int numSeps = 0;
        // Input longer than 76 characters with '\r' at index 76 is treated as having two separator
        // characters per 78 characters, and the loop below skips two characters after every 19
        // groups of four.
        if (sLenOrig > 76) {
            numSeps = (value.charAt(76) == '\r' ? sLen / 78 : 0) << 1;
        }
        // Six bits per remaining character, divided by eight, minus the padding; with sLen 8, no
        // separators and pad 1 this is 48>>3 - 1 = 5 bytes.
        int len = ((sLen - numSeps) * 6 >> 3) - pad;
        byte[] dArr = new byte[len];
        int sepCnt = 0;
        {
            int sl = len / 3 * 3;
            int s = sIx;
            int d = 0;
            while (d < sl) {
                s++;
                // Four characters form 24 bits, which are then read out as three bytes from high
                // to low.
                int i = ALPHABET[value.charAt(s + 3)] << 18 |
                        ALPHABET[value.charAt(s)] << 12 |
                        ALPHABET[value.charAt(s + 1)] << 6 |
                        ALPHABET[value.charAt(s + 2)];
                dArr[d++] = (byte) (i >> 16);
                dArr[d++] = (byte) (i >> 8);
                dArr[d++] = (byte) i;
                s += 3;
                if (numSeps > 0 && ++sepCnt == 19) {
                    sepCnt = 0;
                    // 跳过换行符
                    s += 2;
                }
            }
            // The last one or two bytes come from the characters left before the padding, each
            // placed in a 6-bit slot from bit 18 down, then read eight bits at a time starting at
            // bit 16.
            if (d < len) {
                int i = 0;
                for (int j = 0; s <= sLenNoPad - pad; ++s, ++j) {
                    i |= ALPHABET[value.charAt(s)] << (18 - j * 6);
                }
                for (int r = 16; d < len; r -= 8) {
                    dArr[d++] = (byte) (i >> r);
                }
            }
        }
        return dArr;
    }

    /**
     * Two nulls are equal, and a null never equals a non-null. Otherwise object1.equals decides,
     * so the argument order matters for equals implementations that are not symmetric.
     */
    public static boolean isEqual(Object object1, Object object2) {
        if (object1 == null) {
            return object2 == null;
        }
        return object1.equals(object2);
    }


    /**
     * Reads two characters per byte in base 16, in either case, and ignores an odd trailing
     * character, so "ABC" gives the single byte 0xAB. "FF" parses to 255, and byteValue turns that
     * into -1. Non-hex characters throw NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            int start = i * 2;
            result[i] = Integer.valueOf(hex.substring(start, start + 2), 16).byteValue();
        }
        return result;
    }

    private static void lockDoubleClass(int[] pts, Object[] eps, int index) {
        if (pts.length == 8) {
            synchronized (Double.class) {
            }
        } else if (pts.length == 4) {
            synchronized (Double.class) {

            }
        }
    }

    /**
     * Both buffers are moved to the given positions before the result is chosen, so callers see
     * them repositioned in every case. OVERFLOW is returned only when length is non-zero and
     * srcLimit - srcPos is at least length; srcPos 0, srcLimit 10 and length 4 give OVERFLOW, and
     * length 0 always gives UNDERFLOW.
     */
    public static CoderResult processBuffers(ByteBuffer src, int srcPos, int srcLimit, ByteBuffer dst, int dstPos, int length) {
        ((Buffer) src).position(srcPos);
        ((Buffer) dst).position(dstPos);
        if (length != 0) {
            if (srcLimit - srcPos >= length) {
                return CoderResult.OVERFLOW;
            }
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Does nothing if any argument is null. A value that is not a JSONObject is stored under
     * fieldName, replacing any earlier entry. put throws JSONException for NaN or infinite
     * numbers.
     */
    private void putJsonValue(String fieldName, Object value, JSONObject json) throws JSONException {
        if (fieldName == null || value == null || json == null) {
            return;
        }
        if (!(value instanceof JSONObject)) {
            json.put(fieldName, value);
            return;
        }
        JSONObject object = (JSONObject) value;
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            keys.next();
        }
    }



    /**
     * The nine primitive classes, void included, map to their wrappers, so int.class gives
     * Integer.class. Any other class, a wrapper included, is returned unchanged, and null gives
     * null.
     */
    public static Class<?> wrapPrimitive(Class prim) {
        if (prim == null) {
            return null;
        }
        if (prim.isPrimitive()) {
            if (boolean.class == prim) {
                return Boolean.class;
            } else if (int.class == prim) {
                return Integer.class;
            } else if (long.class == prim) {
                return Long.class;
            } else if (short.class == prim) {
                return Short.class;
            } else if (byte.class == prim) {
                return Byte.class;
            } else if (double.class == prim) {
                return Double.class;
            } else if (float.class == prim) {
                return Float.class;
            } else if (char.class == prim) {
                return Character.class;
            } else if (void.class == prim) {
                return Void.class;
            }
        }
        return prim;
    }
}
