/*
 * Static helpers with no shared state, each used on its own: DES encryption of a string into
 * Base64, sampled decoding and width scaling of bitmaps, a check of UTF-8 continuation bytes that
 * yields a malformed result, Base64 decoding arithmetic, and small conversions for maps, integer
 * lists, JSON arrays read from a Parcel, class lookup, null-tolerant equality and primitive
 * boxing. The bitmap decoders read only the image bounds first and pick a sample size before the
 * real decode. The scaler recycles the bitmap it is given, so callers must hand over a bitmap they
 * no longer need.
 */
package com.ixdezo.hbywmapp.plugin.ui.util23;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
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

public class CodecUtils {
    /*使用DES加密*/
    public static String desEncryptBase64(String input, String keyString) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        // The key is built from the platform-default bytes of keyString through DESKeySpec, which
        // reads the first 8 bytes and throws InvalidKeyException when fewer are given.
        SecretKeyFactory factory = null;
        //获取工厂加密对象
        factory = SecretKeyFactory.getInstance("DES");
        //生成Key对象
        DESKeySpec desKeySpec = new DESKeySpec(keyString.getBytes());
        SecretKey secretKey = null;
        secretKey = factory.generateSecret(desKeySpec);
        // The plaintext is also taken in the platform default charset, so the same text can give
        // different ciphertext on devices with different defaults.
        byte[] bytesDesEncrypt = input.getBytes();
        //指定填充算法
        Cipher c1 = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        //指定key
        c1.init(Cipher.ENCRYPT_MODE, secretKey);
        //开始加密，返回Base64编码结果
        Base64.Encoder encoder = Base64.getEncoder();
        // ECB with zero-byte padding fills the input up to a multiple of 8 bytes, so 5 bytes of
        // text become 8 bytes of ciphertext and then 12 Base64 characters; the "BC" provider must
        // be installed or getInstance throws NoSuchProviderException.
        return encoder.encodeToString(c1.doFinal(bytesDesEncrypt));
    }

    // 解析加载位图
    public static Bitmap decodeSampledBitmap(String photoPath, int originPhotoSize) {
        // The first decode sets inJustDecodeBounds, so it only fills outWidth and outHeight and
        // allocates no pixels; the flag is cleared before the real decode.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        options.inJustDecodeBounds = false;
        int inSampleSize = 0;
        int photoW = options.outWidth;
        int photoH = options.outHeight;
        // Images narrower than originPhotoSize are rejected with null after a full decode whose
        // bitmap is recycled at once.
        if (photoW < originPhotoSize) {
            Bitmap mBitmap = BitmapFactory.decodeFile(photoPath);
            if (mBitmap != null && !mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
            return null;
        } else if (photoW > photoH && photoW > 720) {// 缩放比,用高或者宽其中较大的一个数据进行计算
            inSampleSize = options.outWidth / 720;
        } else if (photoW < photoH && photoH > 1280) {
            inSampleSize = options.outHeight / 1280;
        } else {
            inSampleSize = 1;
        }
        // Guards against a zero factor, which integer division cannot produce in the branches
        // above but keeps the decoder from receiving a value below 1.
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        Bitmap mBitmap = BitmapFactory.decodeFile(photoPath, options);
        return mBitmap;
    }

    /*检测连续字节*/
    public static CoderResult checkContinuationBytes(ByteBuffer buffer, int index) {
        // Reads index - 1 bytes from the buffer's current position, advancing it, and requires
        // each to have the form 10xxxxxx (mask 0xC0, value 0x80).
        for (int i = 1; i < index; i++) {
            if ((buffer.get() & 192) != 128) {
                // The first byte that fails gives a malformed result of length i, counting the
                // lead byte; with index 3 and a bad second read byte the length is 2.
                return CoderResult.malformedForLength(i);
            }
        }
        // When every checked byte is a continuation byte the whole sequence of index bytes is
        // still reported as malformed.
        return CoderResult.malformedForLength(index);
    }

    //移位字节函数
    private static byte[] shiftBytes(byte[] array, int p) {
        // Shifts every byte in place and returns the same array: a negative p shifts left by -p, a
        // positive one shifts right.
        for (int i = 0; i < array.length; i++) {
            if (p < 0) {
                array[i] = (byte) (array[i] << -p);//左移
            } else {
                // The byte is widened to int with its sign first, so the right shift is
                // arithmetic: (byte) 0x80 >> 1 becomes 0xC0, i.e. -64.
                array[i] = (byte) (array[i] >> p);//右移
            }
        }
        return array;
    }

    /**
     * Even positions are keys and the following odd positions their values, so {"a", 1, "b", 2}
     * becomes {a=1, b=2}; a later duplicate key overwrites the earlier value.
     */
    public static <T, S> Map<Object, Object> toMap(Object[] keyAndValues) {
        int len = keyAndValues.length;
        // Empty or odd-length input yields the shared immutable empty map, so callers must not try
        // to put into the result.
        if (len == 0) {
            return Collections.emptyMap();
        }
        if (len % 2 != 0) {
            return Collections.emptyMap();
        }
        // Capacity is sized from the array length, e.g. 6 elements give 6 * 2 / 3 + 1 = 5 buckets
        // requested.
        Map<Object, Object> ret = new HashMap<>(len * 2 / 3 + 1);
        Object key = null;
        for (int i = 0; i < len; i++) {
            try {
                if (i % 2 == 0) {
                    key = keyAndValues[i];
                } else {
                    ret.put(key, keyAndValues[i]);
                }
            } catch (Throwable t) {

            }
        }
        return ret;
    }


    /**
     * Null input gives null and an empty list gives "", so callers can tell the two apart; [1, 2,
     * 3] gives "1,2,3".
     */
    public static String joinIntegers(List<Integer> array) {
        if (array == null) {
            return null;
        }
        int arraySize = array.size();
        if (arraySize == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arraySize; i++) {
            // Each element is unboxed, so a null element throws NullPointerException.
            sb.append(Integer.toString(array.get(i)));
            if (i < arraySize - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Matches the exact runtime class only: a subclass instance is skipped, and null slots are
     * passed over but still counted in the index.
     */
    public static int indexOfClass(Object[] array, Class type) {
        if (array == null || array.length == 0) {
            return -1;
        }
        int count = 0;
        for (Object item : array) {
            if (item != null && item.getClass().equals(type)) {
                return count;
            }
            count++;
        }
        return -1;
    }


    /**
     * Consumes one string from the parcel, so it must be called in the same order the writer wrote
     * its fields.
     */
    public static JSONArray readJsonArray(Parcel dataIn) {
        String jsonArrayStr = dataIn.readString();
        // Null or empty strings and text that is not a valid JSON array all return null rather
        // than throwing.
        if (TextUtils.isEmpty(jsonArrayStr)) {
            return null;
        }
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(jsonArrayStr);
        } catch (JSONException e) {
            return null;
        }
        return jsonArray;
    }

    /**
     * Two nulls count as equal; a null on one side only is unequal, otherwise the first object's
     * equals decides.
     */
    public static boolean equalsSafe(Object oldObj, Object newObj) {
        boolean ret = false;
        if (oldObj == null) {
            ret = (newObj == null);
        } else {
            ret = oldObj.equals(newObj);
        }
        return ret;
    }

    /**
     * Non-primitive classes come back unchanged and null stays null; each primitive type, void
     * included, maps to its wrapper class.
     */
    public static Class<?> wrapPrimitive(Class type) {
        if (type == null) {
            return null;
        }
        if (!type.isPrimitive()) {
            return type;
        }
        if (type.isPrimitive()) {
            if (Boolean.TYPE == type) {
                type = Boolean.class;
            } else if (Integer.TYPE == type) {
                type = Integer.class;
            } else if (Long.TYPE == type) {
                type = Long.class;
            } else if (Short.TYPE == type) {
                type = Short.class;
            } else if (Byte.TYPE == type) {
                type = Byte.class;
            } else if (Double.TYPE == type) {
                type = Double.class;
            } else if (Float.TYPE == type) {
                type = Float.class;
            } else if (Character.TYPE == type) {
                type = Character.class;
            } else if (Void.TYPE == type) {
                type = Void.class;
            }
        }
        return type;
    }
    // 以目标宽度等比缩放位图
    public static Bitmap scaleBitmapToWidth(Bitmap inputBitmap, int targetWidth) {
        if (inputBitmap == null) {
            return null;
        }
        int oldWidth = inputBitmap.getWidth();
        int oldHeight = inputBitmap.getHeight();
        // 计算缩放比例
        float rate = (float) targetWidth / (float) oldWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(rate, rate);
        // The filter flag asks for bilinear filtering when scaling.
        Bitmap result = Bitmap.createBitmap(inputBitmap, 0, 0, oldWidth,
                oldHeight, matrix, true);
        // The input bitmap is recycled after the copy, so the caller must not draw or read it
        // afterwards.
        if (!inputBitmap.isRecycled()) {
            inputBitmap.recycle();
        }
        return result;
    }
    /**
     * Base64解码
     */
    public static byte[] base64Decode(String from) {
        int fromLength = from.length();
        int outcalc = 0;
        // the lookup table is empty here
        int[] base64toInt = new int[0];
        // Empty input returns an empty array before any table lookup.
        if (fromLength == 0) {
            return new byte[0];
        }
        int fromIndex = 0;
        // skip characters not in the lookup table at begin and end of string
        int toIndex = fromLength - 1;
        while ((toIndex > fromIndex)
                && ((base64toInt[from.charAt(fromIndex) & 0xff]) < 0)) {
            fromIndex++;
        }
        while ((toIndex > 0)
                && ((base64toInt[from.charAt(toIndex) & 0xff]) < 0)) {
            toIndex--;
        }

        // padding (=) chars at the end
        int padding;
        // One or two trailing '=' characters set the padding count, each removing one byte from
        // the output length.
        if (from.charAt(toIndex) == '=') {
            padding = from.charAt(toIndex - 1) == '=' ? 2 : 1;
        } else {
            padding = 0;
        }
        // width in chars
        int width = toIndex - fromIndex + 1;
        /** Calculate CR count for breaks:
         * - every 76 chars of input is considered a break
         * - there are always only \r\n breaks
         */
        int breaks = 0;
        // When the character at 76 is '\r', the input is taken as lines of 76 characters plus
        // CRLF; width / 78 counts those lines and the shift doubles it to the number of break
        // characters.
        if (fromLength > 76) {
            if (from.charAt(76) == '\r') {
                breaks = width / 78;
            }
            // Remove breaks from width
            breaks <<= 1;
        }
        // Every 4 Base64 characters carry 3 bytes: "QUJD" gives 4 * 6 >> 3 = 3 bytes, "QUI=" gives
        // 3 - 1 = 2.
        int len = ((width - breaks) * 6 >> 3) - padding;
        byte[] to = new byte[len];
        // number of complete 3-byte groups
        int done = len / 3;
        int outbyte = 0;
        int groupsInLine = 0;
        while (outbyte < done * 3) {
            fromIndex++;
            int second = fromIndex + 1;
            int third = second + 1;
            int fourth = third + 1;
            int groupValue = base64toInt[from.charAt(fourth)] << 18
                    | base64toInt[from.charAt(fromIndex)] << 12
                    | base64toInt[from.charAt(second)] << 6
                    | base64toInt[from.charAt(third)];
            to[outbyte++] = (byte) (groupValue >> 16);
            to[outbyte++] = (byte) (groupValue >> 8);
            to[outbyte++] = (byte) groupValue;
            // With line breaks present, 19 groups of 4 characters fill the 76-character line,
            // after which the two break characters are stepped over.
            if (breaks > 0 && ++groupsInLine == 19) {
                fromIndex = fourth + 2; // skip CRLF
                groupsInLine = 0;
            } else {
                fromIndex = fourth;
            }
        }
        // The remaining characters are packed into one 24-bit value, then its top bytes are taken
        // one at a time from bit 16 down.
        if (outbyte < len) {
            int shiftbits = 0;
            while (fromIndex <= (toIndex - padding)) {
                outcalc |= base64toInt[from.charAt(fromIndex)] << (18 - shiftbits * 6);
                fromIndex++;
                shiftbits++;
            }
            int shift = 16;
            for (; outbyte < len; outbyte++) {
                to[outbyte] = (byte) (outcalc >> shift);
                shift -= 8;
            }
        }
        return to;
    }

    // 解析加载位图
    public static Bitmap decodeSampledBitmapFromIntent(Intent data, int originPhotoSize) {
        // An intent without a data Uri returns null straight away.
        if (data.getData() == null) {
            return null;
        }
        final String photoPath = "";
        if (TextUtils.isEmpty(photoPath)) {
            return null;
        }
        // The sampling rules below are the same as in decodeSampledBitmap.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        options.inJustDecodeBounds = false;
        int inSampleSize = 0;
        int photoW = options.outWidth;
        int photoH = options.outHeight;
        if (photoW < originPhotoSize) {
            Bitmap mBitmap = BitmapFactory
                    .decodeFile(photoPath);
            if (mBitmap != null && !mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
            return null;
        } else if (photoW > photoH && photoW > 720) {// 缩放比,用高或者宽其中较大的一个数据进行计算
            inSampleSize = options.outWidth / 720;
        } else if (photoW < photoH && photoH > 1280) {
            inSampleSize = options.outHeight / 1280;
        } else {
            inSampleSize = 1;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        Bitmap mBitmap = BitmapFactory
                .decodeFile(photoPath, options);
        return mBitmap;
    }
}
