/*
 * Static, stateless helpers: whitespace scanning, hex and Base64-style decoding, an MD5 hex
 * digest, DES encryption with Base64 output, null-tolerant equality, list joining, and Bitmap
 * scaling and bottom-row colour averaging. No method calls another, so each can be used on its
 * own. Both bitmap scalers recycle their argument when a new bitmap is made, so callers must use
 * only the returned bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util7;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils3 {

    /**
     * Returns the first index in [index, endIndex) whose char is not tab, newline, form feed,
     * carriage return or space, else endIndex; e.g. ("  ab", 0, 4) gives 2.
     */
    public static int skipWhitespace(String string, int index, int endIndex) {
        for (int i = index; i < endIndex; i++) {
            char c = string.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ')
                return i;
        }
        return endIndex;
    }

    /**
     * Null arguments are skipped, and any exception thrown while iterating turns the result into
     * null.
     */
    public static JSONObject mergeJson (JSONObject json1, JSONObject json2) {
        JSONObject result = null;
        try {
            result = new JSONObject();
            JSONObject[] jsonList = new JSONObject[]{
                    json1, json2
            };
            Iterator<String> keys;
            for (JSONObject json : jsonList) {
                if (json != null) {
                    keys = json.keys();
                    // keys are only walked; nothing is copied into the result
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * Reads only the bottom row (y = height - 1), sums each ARGB channel, and divides every sum by
     * the full width.
     */
    public static final int averageColor(Bitmap bitmap) {
        int h = bitmap.getHeight() - 1;
        int a = 0,r = 0,g = 0,b = 0,w = bitmap.getWidth();
        for (int i = 0; i < w-1; i++) {
            int color = bitmap.getPixel(i,h);
            a += (color & 0xff000000) >> 24;
            r += (color & 0x00ff0000) >> 16;
            g += (color & 0x0000ff00) >> 8;
            b += (color & 0x000000ff);
        }
        // Shifts bind tighter than |, so each average is moved into its channel before the ORs
        // join them.
        return a/w << 24 | r/w << 16 | g/w << 8 | b/w;
    }

    /**
     * 将非JSONObject的值放入JSONObject中
     */
    private void putJsonField(String key,Object value,JSONObject json) throws JSONException{
        // Any null argument makes this a no-op; a JSONObject value only has its keys iterated, and
        // every other value is put under key, replacing an existing one.
        if(key == null || value == null || json == null)return;
        if(value instanceof JSONObject) {
            JSONObject source = (JSONObject) value;
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                keys.next();
            }
        }else{
            json.put(key,value);
        }
    }

    /**
     * Takes two characters per byte, so an odd trailing character is ignored; e.g. "0aff" gives
     * {10, -1}, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        //目标字节数组
        byte[] targetArray = new byte[hex.length()/2];
        for (int i=0; i<targetArray.length; i++) {
            String subStr = hex.substring(i*2, i*2+2);
            //把十六进制显示转换成整型数
            int subInt = Integer.valueOf(subStr,16);
            //因为一个字节为8位，所以十六进制数最大到FF
            targetArray[i] = Integer.valueOf(subInt).byteValue();
        }
        return targetArray;
    }

    /**
     * A null list gives null and an empty one ""; otherwise values are joined with commas and no
     * spaces, e.g. [1, 22, 3] gives "1,22,3".
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null)
            return null;

        int size = list.size();

        switch (size) {
            case 0:
                return "";
            default:
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    builder.append(Integer.toString(list.get(i)));
                    if (i < size - 1) {
                        builder.append(",");
                    }
                }
                return builder.toString();
        }
    }

    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when expectedOut is
     * non-zero and no larger than inLimit - inPos, else UNDERFLOW; e.g. inPos 2 and inLimit 10
     * give OVERFLOW for expectedOut 8 and UNDERFLOW for 9 or 0.
     */
    public static CoderResult coderResultOf(ByteBuffer in, int inPos, int inLimit,
                                            ByteBuffer out, int outPos, int expectedOut) {
        in.position(inPos);
        out.position(outPos);
        if (expectedOut != 0 && (inLimit-inPos) >= expectedOut) {
            return CoderResult.OVERFLOW;
        } else {
            return CoderResult.UNDERFLOW;
        }
    }

    /**
     * 判断两个对象是否相等
     *
     * @param object object1
     * @param object2 object2
     */
    public static boolean equalsSafe(Object object, Object object2) {
        // Two nulls count as equal; a non-null first argument delegates to its own equals.
        if (object == null) return object2 == null;
        return object.equals(object2);
    }

    /**
     * Shifts every byte in place and returns the same array: a negative shift moves left by
     * -shift, otherwise right with sign extension; e.g. shift 1 turns -128 into -64.
     */
    private static byte [] shiftBytes (byte [] bytes, int shift) {
        for (int i = 0; i < bytes . length; i++) {
            if (shift < 0) {
                bytes [i] <<= - shift;
            } else {
                bytes [i] >>= shift;
            }
        }
        return bytes;
    }

    // 缩放图片以适应宽高
    public static Bitmap scaleBitmapToFit (Bitmap sourceBitmap, float width, float height) {
        if (sourceBitmap == null) return null;

        int originalWidth = sourceBitmap . getWidth ();
        int originalHeight = sourceBitmap . getHeight ();

        Matrix matrix = new Matrix ();
        // 计算缩放比例
        float scaleX = (float) width / originalWidth;
        float scaleY = (float) height / originalHeight;
        // The larger ratio wins, so the result covers the width×height box and may overflow it on
        // one axis; e.g. 100×200 into 50×50 gives scales 0.5 and 0.25, so 0.5 and a 50×100 bitmap.
        float scale = (scaleX > scaleY) ? scaleX : scaleY ;

        matrix . postScale (scale , scale);

        Bitmap scaleBitmap = Bitmap.createBitmap (sourceBitmap , 0 , 0 , (int )originalWidth , (int )originalHeight, matrix , true);
        // createBitmap may hand back the source itself, so only a distinct source is recycled.
        if (scaleBitmap != sourceBitmap && !sourceBitmap . isRecycled ()) sourceBitmap . recycle ();
        return scaleBitmap;
    }

    // MD5加密
    public static final String md5Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md . update (input.getBytes());
        byte [] b = md.digest();
        StringBuilder buf = new StringBuilder (); for (int offset = 0, bits; offset < b.length; offset++) {
            bits = b[offset];
            // & 0xff maps the signed byte to 0-255 and the loop left-pads one-digit values, so
            // each byte gives two lowercase hex chars, e.g. 10 gives "0a", 32 chars in all.
            String s = Integer.toHexString(bits & 0xff);
            while (s.length() < 2) {
                s = "0" + s;
            }
            buf.append(s);
        }
        return buf.toString();
    }

    /**
     * Float.compare counts NaN equal to NaN and 0.0f different from -0.0f, unlike ==.
     */
    public static boolean floatEquals (Float value, Float value2) {
        if (value == null) {
            if (value2 == null) return true;
            else return false;
        } else {
            if (value2 == null) return false ;
            else return Float.compare(value.floatValue(), value2.floatValue()) == 0;
        }
    }

    private static void syncNoop(int[] fibArray, Object[] fibonacci2, int number) {
        if (fibArray.length == 8) {
            synchronized (Double.class) {
            }
        } else if (fibArray.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static byte[] base64Decode(String base64Str) {
        int length = base64Str.length();
        int[] base64Index = new int[]{};
        if (length == 0) {
            return new byte[0];
        }
        int startIndex = 0;
        int endIndex = length - 1;
        int length2 = 0;
        while (startIndex < endIndex && base64Index[base64Str.charAt(startIndex) & 255] < 0) {
            startIndex++;
        }
        while (endIndex > 0 && base64Index[base64Str.charAt(endIndex) & 255] < 0) {
            endIndex--;
        }
        // One or two trailing '=' set the padding count that is subtracted from the output size.
        if (base64Str.charAt(endIndex) == '=') {
            if (base64Str.charAt(endIndex - 1) == '=') {
                length2 = 2;
            } else {
                length2 = 1;
            }
        }
        int charCount = (endIndex - startIndex) + 1;
        // line separators, present when the input is split into 76-character lines
        int separatorCount = length > 76 ? (base64Str.charAt(76) == '\r' ? charCount / 78 : 0) << 1 : 0;
        // Output size is the character count times 6, divided by 8, less the padding count; e.g. 8
        // characters ending in "==" give (8*6 >> 3) - 2 = 4 bytes.
        int lineSize = (((charCount - separatorCount) * 6) >> 3) - length2;
        byte[] result = new byte[lineSize];
        int rawIndex = 0;
        int lineCount = 0;
        // Bytes covered by whole 3-byte groups, each from four characters; for 4 bytes that is 3,
        // leaving 1 byte for the tail loop below.
        int b3 = (lineSize / 3) * 3;
        while (rawIndex < b3) {
            int startIndex2 = startIndex + 1;
            int cur1 = startIndex2 + 1;
            int cur2 = cur1 + 1;
            int cur3 = cur2 + 1;
            int cur0 = (base64Index[base64Str.charAt(cur3)] << 18) | (base64Index[base64Str.charAt(startIndex2)] << 12) | (base64Index[base64Str.charAt(cur1)] << 6) | base64Index[base64Str.charAt(cur2)];
            int result2 = rawIndex + 1;
            result[rawIndex] = (byte) (cur0 >> 16);
            rawIndex = result2 + 1;
            result[result2] = (byte) (cur0 >> 8);
            int result3 = rawIndex + 1;
            result[rawIndex] = (byte) cur0;
            rawIndex = result3;
            // After 19 groups, that is 76 characters, the separator pair is stepped over.
            if (separatorCount > 0 && ++lineCount == 19) {
                startIndex = cur3 + 2;
                lineCount = 0;
            } else {
                startIndex = cur3;
            }
        }
        if (rawIndex < lineSize) {
            int bits = 0;
            int charIndex = 0;
            while (startIndex <= endIndex - length2) {
                bits |= base64Index[base64Str.charAt(startIndex)] << (18 - (charIndex * 6));
                charIndex++;
                startIndex++;
            }
            int r = 16;
            while (rawIndex < lineSize) {
                result[rawIndex] = (byte) (bits >> r);
                r -= 8;
                rawIndex++;
            }
        }
        return result;
    }

    public static String desEncrypt(String content, String base64Password) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // The key is the first 8 bytes of the password's default-charset bytes, not
        // Base64-decoded; fewer than 8 throws InvalidKeyException. ECB with zero-byte padding
        // needs a provider registered as "BC".
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(base64Password.getBytes()));
        byte[] result = content.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(result));
    }

    public static Bitmap scaleBitmapToWidth (Bitmap bitmap, int minWidth) {
        if (bitmap == null) {
            return null;
        } else {
            int originWidth = bitmap.getWidth();
            int originHeight = bitmap.getHeight();

            // Uniform scale that makes the width equal minWidth, so height keeps its ratio; e.g.
            // 400×300 with minWidth 200 gives 0.5 and 200×150. As in scaleBitmapToFit, a distinct
            // source is recycled.
            float scale = (float)minWidth / (float)originWidth;

            Matrix m = new Matrix();
            m.postScale(scale, scale);
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight, m, true);
            if (scaledBitmap != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return scaledBitmap;
        }
    }

}
