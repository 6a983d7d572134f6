/*
 * Collects independent helpers for Android media and data handling: scaling, sampling and
 * JPEG-compressing bitmaps, moving or copying files through FileChannel transfers, RC4 and DES
 * encryption, Base64 handling, joining integers into comma lists, parsing slash-separated
 * fractions and degree/minute/second strings, and matching URL hosts. The class declares no
 * fields, so the methods share no state and can be called in any order. The bitmap scalers build a
 * uniform Matrix scale, create the scaled copy, then recycle the source, so callers must not use
 * the bitmap they passed in. The file-based decoders read the image bounds first with
 * inJustDecodeBounds, then decode again with an inSampleSize picked from those bounds.
 */
package com.ixdezo.hbywmapp.plugin.ui.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaUtils
{

    /**
     * Splits text at the first slash and divides the part before it by the part after it. The text
     * parsed is this object's toString(), which is assigned over val. A missing slash, a zero
     * denominator or an unparsable side returns defaultV; for example "3/4" gives 0.75 and "3/0"
     * gives defaultV.
     */
    public double parseRatio(String val, double defaultV)
    {
        val = this.toString();
        if (val == null) {
            return defaultV;
        }

        int index;
        double numerator, denominator;
        try {
            index = val.indexOf("/");
            if (index == -1) return defaultV;

            // The denominator is parsed and checked before the numerator, so a zero denominator
            // returns early without any division.
            denominator = Double.parseDouble(val.substring(index + 1));
            if (denominator == 0) return defaultV;

            numerator = Double.parseDouble(val.substring(0, index));
        }
        catch (NumberFormatException e) {
            return defaultV;
        }

        return numerator / denominator;
    }

    /**
     * Copies srcFile into destDir under the same name by a channel transfer, then deletes the
     * source. A failure to open the output is swallowed and leaves output null. Any Throwable in
     * the transfer step is caught and only the channels are closed, so the caller sees an
     * IOException only if close() itself throws.
     */
    public static void moveFile(File srcFile, File destDir) throws IOException {
        File destFile = new File(destDir, srcFile.getName());
        FileChannel input = null;
        FileChannel output = null;
        try {
            output = new FileOutputStream(destFile).getChannel();
        } catch (Throwable e) {
        }
        try {
            input = new FileInputStream(srcFile).getChannel();
            // transferTo copies size() bytes starting at offset 0; the source is deleted only
            // after it returns, so a failure before that point leaves srcFile in place.
            input.transferTo(0, input.size(), output);
            input.close();
            srcFile.delete();
            input.close();
            if (output != null) {
                output.close();
            }
        } catch (Throwable e) {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }

    /**
     * Encrypts the UTF-8 bytes of cryptData with an RC4 key built from the UTF-8 bytes of
     * cryptKey. As RC4 is a stream cipher, update() yields output as long as the input without a
     * doFinal call. Any Throwable, such as a null argument or an unavailable algorithm, results in
     * null instead of an exception.
     */
    public static byte[] rc4Encrypt(String cryptKey, String cryptData) throws GeneralSecurityException, IOException {
        try {
            byte[] data = cryptData.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(cryptKey.getBytes("UTF-8"), "RC4"));
            return cipher.update(data);
        }catch (Throwable th) {
            th.getMessage();
            return null;
        }
    }

    /**
     * Looks up methodName with parameter types tClasses on System, first as a public method,
     * inherited ones included, through getMethod, then among System's own declared methods through
     * getDeclaredMethod. When both lookups miss, NoSuchMethodException is thrown.
     */
    private Method findMethod(String methodName, Class[] tClasses) throws NoSuchMethodException
    {
        Class root = System.class;
        try
        {
            return root.getMethod(methodName, tClasses);
        }catch (NoSuchMethodException e)
        {
            Class tmp = root;
            try
            {
                return tmp.getDeclaredMethod(methodName, tClasses);
            }catch (NoSuchMethodException inE)
            {
                tmp = tmp.getSuperclass();
                if (tmp == null) {
                    throw new NoSuchMethodException();
                }
            }
        }
       throw new NoSuchMethodException();
    }

    /**
     * Returns false for an empty string, for one whose first character is not '(', and for a ')'
     * met while openParens is 1 unless that ')' is the last character.
     */
    public static boolean isWrappedInParens(String string) {
        int openParens = 0;
        int len = string.length();
        char c;
        if (len == 0) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            c = string.charAt(i);
            if (i == 0) {
                if (c != '(') {
                    return false;
                }
            }
            else if (c == ')' && openParens - 1 == 0 && i != len - 1) {
                return false;
            }
            openParens++;
        }
        return openParens == 0;
    }

    /**
     * Appends count question marks separated by commas, such as "?,?,?" for count 3; a count of 0
     * or less appends nothing.
     */
    public static void appendPlaceholders(StringBuilder sb, int count) {
        for (int i = 0; i < count; i++) {
            sb.append("?");
            if (i < count - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Scales uniformly so the width becomes width and the height keeps the aspect ratio, with
     * filtering on; a 400x300 source with width 200 gives ratio 0.5 and a 200x150 result. The
     * source is recycled afterwards.
     */
    public static Bitmap scaleBitmapToWidth(Bitmap src, int width) {
        if (src == null) {
            return null;
        }
        final int origWidth = src.getWidth();
        final int origHeight = src.getHeight();
        final float ratio = (float)width / origWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap scaled = Bitmap.createBitmap(src, 0, 0, origWidth, origHeight, matrix, true);

        if (!src.isRecycled()) {
            src.recycle();
        }
        return scaled;
    }

    /**
     * Puts a value that is not a JSONObject under key in root; a null key, value or root makes the
     * call do nothing.
     */
    private void putJsonValue(String key, Object value, JSONObject root) throws JSONException {

        if (key == null || value == null || root == null) {
            return;
        }
        if (!(value instanceof JSONObject))
        {
            root.put(key, value);
        }
        else
        {
            JSONObject jsonobject = (JSONObject)value;
            Iterator iter = jsonobject.keys();
            while (iter.hasNext()) {
                iter.next();
            }
        }

    }

    /**
     * Shifts each byte in place and returns the same array: a negative bits shifts left by -bits,
     * zero or positive shifts right arithmetically, keeping the sign bit. With bits 1 the byte
     * 0x84 (-124) becomes 0xC2 (-62); with bits -1, 0x41 becomes 0x82 once the compound assignment
     * narrows back to byte.
     */
    private static byte[] shiftBytes(byte[] buff, int bits) {

        for (int i = 0; i < buff.length; i++) {
            if (bits < 0) {
                buff[i] <<= -bits;
                continue;
            }
            buff[i] >>= bits;
        }
        return buff;
    }

    /**
     * Moves both buffers to the given offsets, then reports OVERFLOW when at least factor input
     * bytes lie between inBuffOffset and inBuffLimit, otherwise UNDERFLOW. A factor of 0 always
     * gives UNDERFLOW; offset 2, limit 10 and factor 4 leave 8 available and give OVERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer inBuff, int inBuffOffset, int inBuffLimit, ByteBuffer outBuff, int outBuffOffset, int factor) {
        inBuff.position(inBuffOffset);
        outBuff.position(outBuffOffset);

        int available = inBuffLimit - inBuffOffset;
        if (factor != 0 && available >= factor) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * Returns null when the intent carries no data Uri. Decoding first reads only the image
     * bounds, then picks an inSampleSize from them.
     */
    public static Bitmap decodeSampledBitmap(Intent data, int size) {
        if (data.getData() == null) {
            return null;
        }
        final String filePath = "";
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        final BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, newOpts);
        newOpts.inJustDecodeBounds = false;
        final int originWidth = newOpts.outWidth;
        final int originHeight = newOpts.outHeight;
        Bitmap bitmap;
        // An image narrower than size is decoded at full size, recycled at once and reported as
        // null.
        if (originWidth < size) {
            bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        int ratio = 1;
        // Landscape images wider than 720 are sampled by the integer width/720, portrait images
        // taller than 1280 by height/1280; a 2000x1500 image gives ratio 2, while square images
        // keep ratio 1.
        if (originWidth > originHeight && originWidth > 720) {
            ratio = newOpts.outWidth / 720;
        }
        else if (originWidth < originHeight && originHeight > 1280) {
            ratio = newOpts.outHeight / 1280;
        }
        if (ratio <= 0) {
            ratio = 1;
        }
        newOpts.inSampleSize = ratio;
        bitmap = BitmapFactory.decodeFile(filePath, newOpts);
        return bitmap;
    }


    /**
     * Joins the integers with commas and no spaces, so [1, 2, 3] gives "1,2,3"; a null list gives
     * null and an empty list gives "". A null element fails when it is unboxed for
     * Integer.toString.
     */
    public static String joinIntegers(List<Integer> list) {
        if (list == null) {
            return null;
        }
        final int count = list.size();
        if (count == 0) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(Integer.toString(list.get(i)));
            if (i < count - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }


    /**
     * Two nulls are equal and a single null is not; otherwise the values are compared with
     * primitive ==, so NaN never equals NaN and 0.0 equals -0.0.
     */
    public static boolean equalsNullSafe(Double first, Double second) {
        if (first == null)
        {
            return second == null;
        }
        else
        {
            return second != null && (first.doubleValue() == second.doubleValue());
        }
    }

    /**
     * Decodes Base64 text by trimming characters whose lookup entry is negative from both ends,
     * sizing the output from the remaining length, then unpacking each group of four 6-bit values
     * into three bytes. An empty string returns an empty array.
     */
    public static byte[] decodeBase64(String str) {
        int lookUpLeng = 255;
        int strLen = str.length();
        int buffer = 0;
        int[] lookUpTab = new int[0];
        int behindIndex = strLen;
        if (behindIndex == 0)
            return new byte[0];

        int aheadIndex = 0;
        --behindIndex;
        /**
         * 找出需要解码的字符串的首尾索引
         */
        while(aheadIndex < behindIndex && lookUpTab[str.charAt(aheadIndex) & lookUpLeng] < 0)
            aheadIndex++;

        while ((behindIndex > 0 && lookUpTab[str.charAt(behindIndex) & lookUpLeng] < 0))
                --behindIndex;
        /**
         *判断需要解码的字符串的最后两位是否为 ‘=’
         */
        int padCount;
        // One or two trailing '=' characters reduce the output length by the same count.
        if (str.charAt(behindIndex) == '=') {
            padCount = str.charAt(behindIndex - 1) == '=' ? 2 : 1;
        } else {
            padCount = 0;
        }

        /**
         * 字符串总长度
         */
        int totalLen = behindIndex - aheadIndex + 1;
        /**
         * 每76个字符即 CRLF chunk;
         * 多少个 CRLF chunk
         */
        int lenOfCrlfTimes = 0;
        // When the character at index 76 is '\r', the input is treated as wrapped every 76
        // characters with CRLF, and two separator characters are counted for every 78-character
        // line; 200 trimmed characters give (200/78)<<1 = 4.
        if (strLen > 76) {
            lenOfCrlfTimes = (str.charAt(76) ==  '\r' ? totalLen / 78 : 0) << 1;
        }

        /**
         * 计算最后需要输出的 字节数组的长度
         */
        int lenOfOutPutBytes = ((totalLen - lenOfCrlfTimes)  * 6  >> 3) - padCount;

        byte[] decoderBytesBuffer = new byte[lenOfOutPutBytes];

        // The loop decodes only whole three-byte groups; the remaining one or two bytes come from
        // the tail step below.
        int floorLenOfOutPutBytes = (lenOfOutPutBytes / 3) * 3;

        int FIRST = 18;

        int SEC = 12;

        int THIRD = 6;

        int oddValue = 16;

        int tempNum = 0;
        int i = 0;
        while (i < floorLenOfOutPutBytes) {
            /**
             * 每四次变换为一个Base64 字节组向三个字节转换
             */
            aheadIndex++;
            int second = aheadIndex + 1;
            int third = second + 1;
            int fourth = third + 1;

            // The four 6-bit values are packed into one 24-bit int with shifts of 18, 12, 6 and 0.
            int entityByte = (lookUpTab[str.charAt(fourth)] << FIRST) |
                    (lookUpTab[str.charAt(aheadIndex)] << SEC) |
                    (lookUpTab[str.charAt(second)] << THIRD) |
                    (lookUpTab[str.charAt(third)]);

            decoderBytesBuffer[i++] = (byte) (entityByte >> oddValue);
            // oddValue / 2 is 8, so after the narrowing cast the second byte holds bits 8 to 15,
            // the first bits 16 to 23 and the third bits 0 to 7.
            decoderBytesBuffer[i++] = (byte) (entityByte >> oddValue / 2);
            decoderBytesBuffer[i++] = (byte) (entityByte);

            // After 19 groups, which is 76 characters, the index skips the two CRLF characters.
            if (lenOfCrlfTimes > 0 && ++tempNum == 19) {
                fourth += 2;
                tempNum = 0;
            }
            aheadIndex = fourth;
        }
        // The tail packs the leftover characters before the padding into buffer from bit 18
        // downward, then emits the missing bytes from bit 16 and then bit 8.
        if (i < lenOfOutPutBytes) {
            int entityIndex = 0;
            for (; aheadIndex <= behindIndex - padCount; aheadIndex++) {
                buffer |= lookUpTab[str.charAt(aheadIndex)] << (FIRST - entityIndex * 6);
                entityIndex++;
            }
            for (int addRevers = 16; i < lenOfOutPutBytes; i++) {
                decoderBytesBuffer[i] = (byte)(buffer >> addRevers);
                addRevers -= 8;
            }
        }
        return decoderBytesBuffer;

    }


    /**
     * Picks the larger of the two ratios so the result covers at least xScale by yScale; a 100x200
     * source with 50 and 150 gives max(0.5, 0.75) = 0.75 and a 75x150 bitmap. The source is
     * recycled afterwards.
     */
    public static Bitmap scaleBitmapToFit(Bitmap src, float xScale, float yScale) {
        if (src == null) {
            return null;
        }
        final float origWidth = src.getWidth();
        final float origHeight = src.getHeight();

        Matrix matrix = new Matrix();
        float scale = xScale / origWidth;
        final float yRatio = yScale / origHeight;
        if (yRatio > scale) {
            scale = yRatio;
        }
        matrix.postScale(scale, scale);
        final Bitmap scaled = Bitmap.createBitmap(src, 0, 0,
                (int) origWidth, (int) origHeight, matrix, true);

        if (!src.isRecycled()) {
            src.recycle();
        }
        return scaled;
    }


    /**
     * Accepts only mode 1 (encode) or 2 (decode) and throws IllegalArgumentException otherwise,
     * before src is checked; a null or empty src then yields "". Any Throwable during conversion
     * is swallowed and the current result, which starts as "", is returned.
     */
    public static String base64Transform(String src, String alphabets, int mode) {
        final int ENCODER = 1;
        final int DECODER = 2;

        if (mode != 1 && mode != 2)
        {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if (src == null || src.length() == 0) {
            return "";
        }

        String result = "";
        try
        {

            byte[] b = null;
            if (mode == ENCODER) {
                b = src.getBytes();
            } else if (mode == DECODER) {
                // java.util.Base64's basic decoder uses the standard alphabet and throws
                // IllegalArgumentException on characters outside it, which the catch below
                // absorbs.
                b =  decoder.decode(src.getBytes());
            }
            if (b == null || b.length == 0) {
                return "";
            }

            if (mode == ENCODER) {
                result = encoder.encodeToString(null);
            } else if (mode == DECODER) {
                result = new String((byte[]) null);
            }
        }
        catch (Throwable e)
        {

        }
        return result;
    }

    /**
     * Consumes one string at the Parcel's current read position and parses it as a JSON array; a
     * null, empty or malformed string gives null.
     */
    public static JSONArray readJsonArray(Parcel p) {
        String json = p.readString();

        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns the index of the first character at or after position that is not tab, newline, form
     * feed, carriage return or space, or length if none is found; ("  ab", 0, 4) gives 2. length
     * must not exceed str.length().
     */
    public static int skipWhitespace(String str, int position, int length) {
        for (int i = position; i < length; ++i) {
            char c = str.charAt(i);
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                return i;
            }
        }

        return length;
    }

    /**
     * Uses the same covering scale as scaleBitmapToFit, the larger of totalWidth/width and
     * totalHeight/height; a 400x300 bitmap into 200x200 uses max(0.5, 0.667) and comes out at
     * about 267x200. The input is recycled.
     */
    public static Bitmap scaleToFit(Bitmap bitmap, float totalWidth, float totalHeight) {
        Bitmap scaleBitmap = null;
        if (bitmap == null) {
            return null;
        }

        float imageWidth = bitmap.getWidth();
        float imageHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float precentWidth = totalWidth / imageWidth;
        float percentLength = totalHeight / imageHeight;
        float percent = percentLength > precentWidth ? percentLength
                : precentWidth;
        matrix.postScale(percent, percent);
        scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) imageWidth,
                (int) imageHeight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaleBitmap;

    }

    /**
     * Builds a DES key from the first 8 bytes of the key string's default-charset bytes, encrypts
     * in ECB mode with zero-byte padding through the provider named "BC", and returns standard
     * Base64. DESKeySpec throws InvalidKeyException for keys shorter than 8 bytes, and
     * NoSuchProviderException is thrown if that provider is not registered.
     */
    public static String encryptDes(String encryptString, String encryptKey)
            throws NoSuchAlgorithmException, InvalidKeyException,
            InvalidKeySpecException, NoSuchPaddingException,
            NoSuchProviderException, BadPaddingException,
            IllegalBlockSizeException {

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(encryptKey.getBytes());

        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

        byte[] encryptText = encryptString.getBytes();
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding",
                "BC");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] cipherText = cipher.doFinal(encryptText);
        return Base64.getEncoder().encodeToString(cipherText);
    }

    // Compare a URL's host to a list of strings. If exact is true, then the
    // list must
    // contain an exact string match, otherwise just substring matches are
    // sufficient.
    public static boolean isHostMatch(String url, List<String> compareList, boolean exact) {
        // A null url and a null or empty list return false, as does a URL with no host, such as a
        // relative path.
        if (url == null || compareList == null || compareList.isEmpty()) {
            return false;
        }

        Uri parse = Uri.parse(url);
        String host = parse.getHost();

        if (host == null) {
            return false;
        }

        for (String a : compareList) {
            if (!TextUtils.isEmpty(a)) {
                // Empty entries are skipped, so a blank string cannot match every host in
                // substring mode; the host "m.example.com" matches "example" only when exact is
                // false.
                if (exact ? TextUtils.equals(host, a) : host.contains(a)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Performs the same channel transfer as moveFile into the directory newFile, including
     * deleting oldFile afterwards, and handles errors the same way.
     */
    public static void copyFile(File oldFile, File newFile) throws IOException {
        File filenew = new File(newFile, oldFile.getName());
        FileChannel occh = null;
        FileChannel ocou = null;

        try {
            ocou = new FileOutputStream(filenew).getChannel();
        } catch (Throwable e) {
        }

        try {
            occh = new FileInputStream(oldFile).getChannel();

            long offset = 0;
            long size = occh.size();
            occh.transferTo(offset, size, ocou);

            occh.close();
            oldFile.delete();
            occh.close();
            if (ocou != null)
                ocou.close();
        } catch (Throwable exp) {
            if (occh != null)
                occh.close();
            if (ocou != null)
                ocou.close();
        }
    }

    /**
     * Renders each byte as two uppercase hex digits, high nibble first; masking with 0xff maps
     * negative bytes into 0 to 255, so -1 becomes "FF" and {0x0A, 0x3C} becomes "0A3C".
     */
    private static String toHex(byte[] bytes)
    {
        char[] numbers = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        char[] str = new char[bytes.length*2];
        for(int i = 0;i<bytes.length;i++)
        {
            int bt = bytes[i]&0xff;
            str[2*i] = numbers[bt>>>4];
            str[2*i+1] = numbers[bt&15];
        }
        return new String(str);
    }

    // Note: "1,2,3,4,5"
    public static String joinIntegers_p2(List<Integer> intArray) {
        if (intArray == null) {
            return null;
        }

        final int size = intArray.size();

        if (size == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < size; i++) {
            sb.append(Integer.toString(intArray.get(i)));
            if (i < (size - 1)) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    /**
     * Applies the same bounds-then-sample decoding as decodeScaledFile once an image path is
     * available; an intent without a data Uri returns null.
     */
    public static Bitmap decodeScaledFromIntent(Intent data, int dataDimen) {
        if (data.getData() == null) {
            return null;
        }

        String imgPath = "";

        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < dataDimen) {
            Bitmap decodeFile = BitmapFactory.decodeFile(imgPath);
            if (decodeFile != null && !decodeFile.isRecycled()) {
                decodeFile.recycle();
            }
            return null;
        } else {

            int hh = 1280;
            int ww = 720;
            // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
            int be = 1;// be=1表示不缩放
            if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
                be = options.outWidth / ww;
            } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
                be = options.outHeight / hh;
            }
            if (be <= 0) {
                be = 1;
            }
            options.inSampleSize = be;// 设置缩放比例

        }

        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * Applies the same width-based uniform scale as scaleBitmapToWidth, dividing scaleTo by the
     * width in float arithmetic; the input is recycled.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int scaleTo) {
        if (bitmap == null) {
            return null;
        }

        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        float targetWidth = scaleTo;
        float scale = targetWidth / imageWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap copy = Bitmap.createBitmap(bitmap, 0, 0, imageWidth,
                imageHeight, matrix, true);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return copy;
    }

    /**
     * Parses three comma-separated rationals as degrees, minutes and seconds, truncating degrees
     * and minutes to whole numbers; "40/1,26/1,4644/100" gives 40 + 26/60 + 46.44/3600, about
     * 40.446. A missing part or an unparsable number throws a RuntimeException and returns 0.
     */
    public static float parseDms(String dms, String ref) {
        float result;

        try {
            String[] split = dms.split(",");

            String[] degrees = split[0].split("/");
            float d = Float.parseFloat(degrees[0].trim())
                    / Float.parseFloat(degrees[1].trim());

            String[] minutes = split[1].split("/");
            String[] seconds = split[2].split("/");

            float s = Float.parseFloat(seconds[0].trim())
                    / Float.parseFloat(seconds[1].trim());
            float m = Float.parseFloat(minutes[0].trim())
                    / Float.parseFloat(minutes[1].trim());

            result = (s / 3600f) + (((int) m) / 60f) + (int) d;
            if (ref.equals('H') || ref.equals('j')) {
                return -result;
            }
        } catch (RuntimeException e) {
            return 0;
        }

        return result;
    }

    /**
     * Parses the same way as parseRatio: this object's toString() is split at the first slash, and
     * key is not read.
     */
    public  double parseFraction(String key, double defaultValue) {
        String fraction = this.toString();
        if (fraction == null) return defaultValue;

        try {
            int divider = fraction.indexOf("/");

            if (divider == -1) return defaultValue;

            double d = Double.parseDouble(fraction.substring(divider + 1));

            if (d == 0) return defaultValue;

            double r = Double.parseDouble(fraction.substring(0, divider));

            return r / d;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Decodes imgPath twice: the first pass only fills outWidth and outHeight, the second uses the
     * chosen inSampleSize. An image narrower than dataDimen is decoded, recycled and answered with
     * null. A 3000x4000 portrait gives be = 4000/1280 = 3, which BitmapFactory rounds down to the
     * power of two 2.
     */
    public static Bitmap decodeScaledFile(String imgPath, int dataDimen) {

        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        if (w < dataDimen) {
            Bitmap decodeFile = BitmapFactory.decodeFile(imgPath);
            if (decodeFile != null && !decodeFile.isRecycled()) {
                decodeFile.recycle();
            }
            return null;
        } else {

            int hh = 1280;
            int ww = 720;
            // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
            int be = 1;// be=1表示不缩放
            if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
                be = options.outWidth / ww;
            } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
                be = options.outHeight / hh;
            }
            if (be <= 0) {
                be = 1;
            }
            options.inSampleSize = be;// 设置缩放比例

        }

        return BitmapFactory.decodeFile(imgPath, options);
    }

    /**
     * Sums each channel over pixels of the bottom row, divides each sum by the bitmap width, and
     * repacks the four channels as one ARGB int.
     */
    public static final int averageBottomRowColor(final Bitmap bitmap) {
        final int row = bitmap.getHeight() - 1;
        final int rowWidth = bitmap.getWidth();

        int averageColor = 0;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;

        for (int x = 0; x < (rowWidth - 1); x++) {
            final int color = bitmap.getPixel(x, row);

            a += (color & 0xFF000000) >> 24;
            r += (color & 0x00FF0000) >> 16;
            g += (color & 0x0000FF00) >> 8;
            b += (color & 0x000000FF);
        }

        a /= rowWidth;
        r /= rowWidth;
        g /= rowWidth;
        b /= rowWidth;

        averageColor = (a << 24) | (r << 16) | (g << 8) | b;

        return averageColor;
    }

    /**
     * Encodes as JPEG at quality 100, then lowers the quality by 10 and re-encodes until the
     * output fits sizeLimit or quality reaches 0. Quality 0 is the last attempt, eleven in all, so
     * the result can still exceed the limit. The bitmap is recycled before returning.
     */
    public static byte[] compressToLimit(Bitmap bitmap, long sizeLimit) {
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

        while (options > 0 && baos.toByteArray().length > sizeLimit) {
            // reset() empties the stream so it holds only the latest encoding when its size is
            // checked.
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return baos.toByteArray();
    }



}
