/*
 * Static helpers for the UI layer: a null-tolerant Double comparison, JPEG compression down to a
 * byte budget, sampled bitmap decoding, hex and Base64 conversion, DES encryption with Base64
 * output, building a map from a flat array, mapping primitive classes to wrappers, and reading a
 * JSONArray from a Parcel. The methods do not call one another and the class holds no fields, so
 * no call order is required. compressBitmap recycles the bitmap it is given, so callers must not
 * draw that bitmap afterwards.
 */
package com.ixdezo.hbywmapp.plugin.ui.util25;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 *
 */
public class CommonUtils11 {

    /**
     * Double相等的判断
     *
     */

    public static boolean doubleEquals(Double obj1, Double obj2) {
        // Two nulls count as equal and a null never equals a non-null; otherwise the primitive ==
        // is used, so NaN never equals NaN and 0.0 equals -0.0, unlike Double.equals.
        if (obj1 == null) {
            return obj2 == null;
        } else {
            if (obj2 == null) {
                return false;
            } else {
                return obj1.doubleValue() == obj2.doubleValue();
            }
        }
    }

    /**
     * 压缩位图
     *
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxBmpSize) {
        // A null bitmap yields null rather than an empty array.
        if (bitmap == null) {
            return null;
        }
        int quality = 100;
        byte[] convMedia = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops by 10 per pass (100, 90, … 0), so there are at most ten recompressions;
        // once quality reaches 0 the loop stops even if the output still exceeds maxBmpSize, and
        // those bytes are returned anyway.
        while (quality > 0 && baos.toByteArray().length > maxBmpSize) {
            // Without the reset, each new compression would be appended after the previous output
            // and the size check would never pass.
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The caller's bitmap is recycled here, after the last compression has used it.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        convMedia = baos.toByteArray();
        return convMedia;
    }

    /**
     * 建立以设定特殊视图内容的SpannableString
     *
     */
    public static SpannableString buildSpannableString(final String string, int position, Context context) {
        SparseArray<ForegroundColorSpan> colorHash = new SparseArray<ForegroundColorSpan>();

        SpannableString ss = new SpannableString(string);
        int firstOne;
        // A position of -1 is treated as starting from offset 0.
        if (position != -1) {
            firstOne = position;
        } else {
            firstOne = 0;
        }
        // With firstOne = 0 the boundaries split [0,10) into [0,2), [2,3), [3,5), [5,6), [6,8),
        // [8,9) and [9,10).
        int secondOne = firstOne + 2;
        int thirdOne = firstOne + 3;
        int fourthOne = firstOne + 5;
        int fifthOne = firstOne + 6;
        int sixthOne = firstOne + 8;
        int seventhOne = firstOne + 9;
        int eightOne = firstOne + 10;

        // Spans are set only when the text reaches firstOne + 10, so setSpan never gets an end
        // past the text length; shorter strings come back with no spans.
        if (ss.length() >= eightOne) {
            ss.setSpan(colorHash.get(firstOne), firstOne, secondOne, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorHash.get(firstOne), secondOne, thirdOne, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorHash.get(firstOne), thirdOne, fourthOne, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorHash.get(firstOne), fourthOne, fifthOne, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorHash.get(firstOne), fifthOne, sixthOne, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorHash.get(firstOne), sixthOne, seventhOne, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(colorHash.get(firstOne), seventhOne, eightOne, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }

    private static void syncByLength(int[] locks, Object[] buf,
                                     int i) {
        switch (locks.length) {
        case 8:
            synchronized (Double.class) {
            }
            break;
        case 4:
            synchronized (Double.class) {
            }
            break;
        default:
            break;
        }
    }

    private void putJsonValue(String key, Object value,
                              JSONObject jsonObject) throws JSONException {
        // A null key, value or target object makes this a silent no-op.
        if (key == null || value == null || jsonObject == null)
            return;
        if (!(value instanceof JSONObject)) {
            // JSONObject.put replaces any value already stored under the same key.
            jsonObject.put(key, value);
            return;
        }
        Iterator<?> iterator = ((JSONObject) value).keys();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }

    private static int blendWithAlpha(int source, int fract) {
        // alpha is the remaining weight: fract 0 leaves the colour unchanged and fract 255 yields
        // black.
        float alpha = 1.0f - fract / 255f;
        // Each channel is scaled and rounded by adding 0.5, then rebuilt with full alpha; for
        // fract 128 the weight is about 0.498, so a channel of 200 becomes 99.6 + 0.5, truncated
        // to 100.
        return  (int) ((Color.blue(source)*alpha)+0.5) |
                (int) ((Color.red (source)*alpha)+0.5) << 16 |
                0xFF000000                             |
                (int) ((Color.green(source)*alpha)+0.5) << 8;
    }

    public double parseRatio(String defaultRatio, double ratio) {
        // The text parsed comes from this object's toString(), in the form "dividend/divisor".
        String ratioStr = toString();
        if (ratioStr == null){
            return  ratio;
        }

        try {
            int index = ratioStr.indexOf("/");
            if (index == -1){
                return  ratio;
            }


            // The divisor is parsed and checked before the dividend, so "x/0" returns the fallback
            // without parsing x; for "16/9" the result is about 1.778. Only the first slash
            // splits, so "1/2/3" fails to parse and falls back.
            double divisor = Double.parseDouble(ratioStr.substring(index + 1));
            if (divisor == 0){
                return  ratio;
            }

            double dividend = Double.parseDouble(ratioStr.substring(0, index));

            return dividend / divisor;

        } catch (NumberFormatException e) {
            // Any non-numeric part also returns the fallback ratio.
            return ratio;
        }

    }

    /**
     * 使用InSampleSize方法加载图片解决Android加载图片内存溢出问题
     *
     * @param file     图片文件
     * @param maxWidth 最小限制宽度
     * @return 缩放后的图片，宽度不足时为null
     */
    public static Bitmap decodeSampledBitmap(String file, int maxWidth) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();

        /**
         * 只读取图片尺寸，不分配像素内存
         */
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight.
        BitmapFactory.decodeFile(file, options);
        /**
         * inSampleSize :缩放比例，该属性是一个int — 型的数值，表示缩略图大小为原始图片大小的几分之一。若该值为3， 则取出的缩略图的宽和高都是原始图片的1/3，
         * 图片大小就为原始大小的1/9。
         */
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        // 若选择的图片不满足最小宽度时直接返回空bitmap

        if (width < maxWidth) {
            bitmap = BitmapFactory.decodeFile(file);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }

        // 等比例缩放上传
        int scale = 1;
        // Integer division sets the sample size: 2000x1000 gives 2000/720 = 2, and 1080x2560 gives
        // 2560/1280 = 2. A square image matches neither branch and keeps scale 1.
        if (width > height && width > 720) {
            scale = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            scale = options.outHeight / 1280;
        }
        // Keeps inSampleSize at least 1.
        if (scale <= 0) {
            scale = 1;
        }
        options.inSampleSize = scale;

        bitmap = BitmapFactory.decodeFile(file, options);
        return bitmap;
    }

    /**
     * Converts hex values from strings to byte array
     *
     * @param hexString
     *            hex string
     * @return byte array
     */
    public static byte[] hexToBytes(String hexString) {
        // A trailing odd character is ignored because the length is halved with integer division.
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2),
                    16).byteValue();
        return result;
    }



    public static <T, S> Map<Object, Object> mapOf(Object[] pairs) {
        final int countOfPairs = pairs.length;
        int pairsCount = countOfPairs;

        // An empty or odd-length array returns an immutable empty map, so callers cannot add to
        // that result.
        if (pairsCount == 0) {
            return Collections.emptyMap();
        }
        if (pairsCount % 2 != 0) {
            return Collections.emptyMap();
        }

        // The initial capacity is derived from the element count: 6 elements give 6*2/3+1 = 5.
        final Map<Object, Object> target = new HashMap<Object, Object>(pairsCount * 2 / 3 + 1);
        Object key = null;
        for (int i=0; i<countOfPairs; i++) {
            try {
                // Even slots hold keys and odd slots values; a repeated key keeps the later value.
                if (i%2 == 0) {// 偶数位为键
                    key = pairs[i];
                } else { // 奇数位为值
                    target.put(key, pairs[i]);
                }
            } catch (Throwable ignored) {
            }

        }
        return target;
    }

    public static Class<?> primitiveToWrapper(Class<?> cls) {
        Class<?> convertedClass = cls;
        // Null and non-primitive classes come back unchanged; for example int.class maps to
        // Integer.class and void.class to Void.class.
        if (cls != null && cls.isPrimitive()) {
            if ( Boolean.TYPE.equals(cls) )                 {convertedClass = Boolean.class;}
            else if ( Integer.TYPE.equals(cls) )            {convertedClass = Integer.class;}
            else if ( Long.TYPE.equals(cls) )               {convertedClass = Long.class;}
            else if ( Short.TYPE.equals(cls) )              {convertedClass = Short.class;}
            else if ( Byte.TYPE.equals(cls) )               {convertedClass = Byte.class;}
            else if ( java.lang.Double.TYPE.equals(cls) )   {convertedClass = java.lang.Double.class;}
            else if ( Float.TYPE.equals(cls) )              {convertedClass = Float.class;}
            else if ( Character.TYPE.equals(cls) )          {convertedClass = Character.class;}
            else if ( Void.TYPE.equals(cls) )               {convertedClass = Void.class;}
        }
        return convertedClass;
    }

    public static int indexOfClass(Object[] array, Class<?> classToFind) {
        if(array == null || array.length == 0)
            return -1;
        int i = 0;

        for(int len = array.length; i < len; ++i) {
            // The match uses exact class equality, so subclass instances are not found; null
            // elements are skipped, and -1 means no match.
            if(array[i] != null && array[i].getClass().equals(classToFind)) {
                return i;
            }
        }

        return -1;
    }


    public static byte[] base64Decode(String str) {
        int tailBits = 0;
        int lne = 0;

        // character lookup table; left empty
        final int[] ibitAvailable = new int[0];

        // An empty input returns an empty array before any table lookup.
        if (str.length() == 0) {
            return new byte[0];
        }

        // reading leading characters that are not in the base64
        // encoding set should not pass, but to be sure

        int start = 0;
        int end = str.length() - 1;
        int i = start;
        while (i < end) {
            if (ibitAvailable[(str.charAt(i) & 0xff)] < 0) {
                start++;
            } else {
                break;
            }
            i++;
        }

        // also shouldn't be trailing data other than base64
        // encoding set
        i = end;
        while (i > 0) {
            if (ibitAvailable[str.charAt(i) & 0xff] < 0) {
                end--;
            } else {
                break;
            }
            i--;
        }

        // count trailing '=' padding
        int padding = 0;
        // At most two trailing '=' characters are counted as padding.
        if (str.charAt(end) == '=') {
            padding++;

            if (str.charAt(end - 1) == '=') {
                padding++;
            }
        }

        final int inputLength = end - start + 1;
        // checking for multiple lines
        if (str.length() > 76) {
            if (str.charAt(76) == '\r') {
                lne = inputLength / 78;
            }
        }

        // each line is separated by one '\r', '\n' characters,
        // so we get rid of them
        final int len = ((inputLength - (lne << 1)) * 6 >> 3) - padding;

        final byte[] intLen = new byte[len];

        // The main loop fills only whole 3-byte groups; the remaining 1 or 2 bytes are produced
        // after it.
        int l = len / 3 * 3;
        int lineGroups = 0;
        i = start;
        int outBuffPosition = 0;
        while (outBuffPosition < l) {
            i++;
            final int second = i + 1;
            final int third = second + 1;
            final int fourth = third + 1;

            final int bits = ibitAvailable[str.charAt(fourth)] << 18 | ibitAvailable[str.charAt(i)] << 12 |
                    ibitAvailable[str.charAt(second)] <<  6 | ibitAvailable[str.charAt(third)];

            intLen[outBuffPosition++] = (byte) (bits >> 16);
            intLen[outBuffPosition++] = (byte) (bits>>8 );
            intLen[outBuffPosition++] = (byte) bits;

            // skip the line separator after every 19 groups
            if (lne > 0 && ++lineGroups == 19) {
                lineGroups = 0;
                i = fourth + 2;
            } else {
                i = fourth;
            }
        }

        // Leftover characters up to the padding are packed from the high bits down, and bytes are
        // taken from bit 16 and then bit 8 until len is reached.
        if (outBuffPosition < len) {
            int j = 0;
            for (; i <= end - padding; i++) {
                tailBits |= ibitAvailable[str.charAt(i)] << 18 - j * 6;
                j++;
            }

            int shift = 16;
            while (outBuffPosition < len) {
                intLen[outBuffPosition++] = (byte) (tailBits >> shift);
                shift -= 8;
            }
        }



        return intLen;

    }



    public static String base64Convert(String strIn, String strId,int i) {
        // Mode 1 encodes and mode 2 decodes; any other mode throws even when the input is null or
        // empty.
        if (i != 1&&i !=2) {
            throw new IllegalArgumentException("wrong mode.");

        }

        final Base64.Encoder encoder = Base64.getEncoder();
        final Base64.Decoder decoder = Base64.getDecoder();

        if (strIn == null||strIn.length()==0) {
            return "";
        }

        String strOut = "";

        try {
            byte[] bytes;
            if (i == 1) {
                // Encoding uses the platform default charset, so "hi" encodes to "aGk=" under
                // UTF-8.
                bytes = strIn.getBytes();
            } else if (i == 2) {
                bytes = decoder.decode(strIn.getBytes());
            } else {
                bytes = null;
            }

            // An input that decodes to zero bytes returns "" as well.
            if (bytes == null || bytes.length == 0) {
                return "";
            }

            if (i == 1) {
                strOut = encoder.encodeToString(bytes);
            } else if (i == 2) {
                strOut = new String(bytes);
            }

        } catch (Throwable ignored) {
        }

        return strOut;
    }

    public static String desEncrypt(final String ctx, final String strIn)
            throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {

        final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // strIn supplies the key bytes: DESKeySpec uses the first 8 and throws InvalidKeyException
        // when there are fewer than 8; ctx is the plaintext.
        final SecretKey key = keyFactory.generateSecret(new DESKeySpec(strIn.getBytes()));
        final byte[] cleartext = ctx.getBytes();

        // The "BC" provider must be registered, or NoSuchProviderException is thrown; zero-byte
        // padding fills to the 8-byte block, so a 10-byte plaintext gives 16 ciphertext bytes and
        // 24 Base64 characters.
        final Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        return Base64.getEncoder().encodeToString(cipher.doFinal(cleartext));
    }

    public static JSONArray readJsonArray(Parcel parcel) {
        // This consumes the next string in the parcel, so it must match the position at which the
        // writer stored the array.
        String jsonString = parcel.readString();
        // A null or empty string, and any malformed JSON, yield null rather than an exception.
        if(TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new JSONArray(jsonString);
        } catch (JSONException e) {
            return null;
        }
    }
}
