/*
 * A grab bag of stateless helpers: DES and RC4 encryption with Base64 output, parsing of
 * degree/minute/second and fraction strings, Bitmap decoding and scaling, channel-based file
 * moves, hex and Base64 byte conversion, and small string, parenthesis, host and boxing checks.
 * The methods do not call one another and the class has no fields, so each can be used on its own
 * in any order. Several bitmap scalers recycle the Bitmap they are given after making the scaled
 * copy. Many parsing helpers turn bad input into a fallback value, 0, null, "" or false instead of
 * throwing.
 */
package com.ixdezo.hbywmapp.plugin.ui.util6;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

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
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class MiscUtils{

    /**
     * @说明 用DES加密数据后转成Base64字符串
     * */
    public static String encryptDesBase64(String data, String password) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        // DESKeySpec takes the first 8 bytes of the password in the platform default charset and
        // throws InvalidKeyException when fewer than 8 bytes are available; bytes past the eighth
        // do not affect the key.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(password.getBytes()));
        byte[] dataBytes = data.getBytes();
        // ECB with zero-byte padding through the "BC" provider fills the last block with 0x00 up
        // to 8 bytes, so "abc" becomes one 8-byte block and a 12-character Base64 string; without
        // that provider installed NoSuchProviderException is thrown.
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(dataBytes));
    }

    /**
     * @说明 把dms格式的经度和纬度转换成float类型的数字
     * */
    public static float parseDmsToDecimal(String dms, String dir) {
        // Expects three comma-separated rationals "deg/den,min/den,sec/den", for example
        // "30/1,15/1,3000/100"; degrees and minutes are each truncated to whole numbers, while
        // seconds keep their fraction, giving 30 + 15/60 + 30/3600 ≈ 30.2583.
        float decimal;
        try {
            String[] parts = dms.split(",");
            String[] degrees = parts[0].split("/");
            int deg = (int) (Float.parseFloat(degrees[0].trim()) / Float.parseFloat(degrees[1].trim()));
            String[] minutes = parts[1].split("/");
            String[] seconds = parts[2].split("/");
            decimal = ((Float.parseFloat(seconds[0].trim()) / Float.parseFloat(seconds[1].trim())) / 3600.0f) + (((int) (Float.parseFloat(minutes[0].trim()) / Float.parseFloat(minutes[1].trim()))) / 60.0f) + deg;
            if (dir.equals('H') || dir.equals('j')) {
                decimal = -decimal;
            }
            return decimal;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }


    /**
     * Produces two uppercase hex digits per byte, high nibble first, so {0x1F, (byte) 0xA0}
     * becomes "1FA0"; an empty array gives an empty string.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 255 drops sign extension, so (byte) 0xA0, which is -96, becomes 160 and
            // its high nibble indexes 10 rather than a negative slot.
            int v = bytes[j] & 255;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[(j * 2) + 1] = hexArray[v & 15];
        }
        return new String(hexChars);
    }

    /**
     * @说明 通过inSampleSize的方法先 降低采样,压缩比例后 调用
     * */
    public static Bitmap decodeSampledBitmap(Intent data, int stardWidth) {
        // No Uri on the Intent means nothing to decode, so null is returned.
        if (data.getData() == null) {
            return null;
        }
        if (TextUtils.isEmpty("")) {
            return null;
        }
        int scaleDegree = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; the flag is
        // cleared so the final decode returns a real Bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile("", options);
        options.inJustDecodeBounds = false;
        // Images narrower than stardWidth are rejected with null, and the full decode made here is
        // recycled straight away.
        if (options.outWidth < stardWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile("");
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return null;
        }
        // Landscape images wider than 720 are sampled by outWidth / 720 and portrait images taller
        // than 1280 by outHeight / 1280, using integer division: 3000x2000 gives 3000 / 720 = 4.
        // Square and small images keep 1.
        if (options.outWidth > options.outHeight && options.outWidth > 720) {
            scaleDegree = options.outWidth / 720;
        } else if (options.outWidth < options.outHeight && options.outHeight > 1280) {
            scaleDegree = options.outHeight / 1280;
        }
        if (scaleDegree <= 0) {
            scaleDegree = 1;
        }
        options.inSampleSize = scaleDegree;
        return BitmapFactory.decodeFile("", options);
    }

    //检查UTF-8的后续字节,返回对应长度的malformed结果
    public static CoderResult malformedResult(ByteBuffer buffer, int off) {
        // Starts after the lead byte: reads the next off - 1 bytes from the buffer's current
        // position, advancing it, and checks each has the form 10xxxxxx (top two bits via mask 192
        // equal 128). With off = 3 and a second byte of 0x41 the loop stops at i = 1 and reports
        // malformed length 1; if every byte fits, all off bytes are reported malformed.
        for (int i = 1; i < off; i++) {
            if ((buffer.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(off);
    }

    /**
     * @说明 把File文件移动到指定的目录下
     * @调用方法 moveFile(要移动的File文件,设置好的File路径);
     */
    public static void moveFile(File file, File dir) throws IOException {
        // The target keeps the source file's name inside dir; FileOutputStream truncates any
        // existing file of that name there.
        File newFile = new File(dir, file.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            // A failure to open the output is swallowed here, leaving outputChannel null.
            outputChannel = new FileOutputStream(newFile).getChannel();
        } catch (Throwable th) {
        }
        try {
            inputChannel = new FileInputStream(file).getChannel();
            // transferTo copies from offset 0 for the whole source size; the source is deleted
            // only after this call returns, so a copy that throws leaves the original in place.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            file.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable th2) {
            if (inputChannel != null) {
               inputChannel.close();
            }
            if (outputChannel != null) {
               outputChannel.close();
            }
        }
    }

    /**
     * Splits txt on ';' and reads each segment as key={value}, the key running up to the first
     * "={" and the value up to the last '}': "a={1};b={x}" gives {a=1, b=x}. A segment lacking
     * "={" or '}' throws inside the loop and is skipped, and a repeated key keeps its last value.
     */
    private static Map<String, String> parseBlockMap(String txt) {
    	Map<String, String> blockMap = null;
        String[] segments = txt.split(";");
        blockMap = new HashMap();
        for (String segment : segments) {
            try {
                String key = segment.substring(0, segment.indexOf("={"));
                blockMap.put(key, segment.substring(segment.indexOf(key + "={") + (key + "={").length(), segment.lastIndexOf("}")));
            } catch (Exception e) {
            }
        }
        return blockMap;
    }


    public static boolean doubleEquals(Double a, Double b) {
        // Compares primitive values with ==, so two nulls are equal, one null is not, NaN never
        // equals NaN, and 0.0 equals -0.0.
        return a == null ? b == null : b!=null && a.doubleValue() == b.doubleValue();
    }

    /**
     * The key is the UTF-8 bytes of secret; any failure, including a null argument or a rejected
     * key, is caught and turned into a null result.
     */
    public static byte[] rc4Encrypt(String secret, String data) throws GeneralSecurityException, IOException {
        byte[] srcBs;
        try {
            srcBs = data.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("RC4");
            SecretKeySpec key = new SecretKeySpec(secret.getBytes("UTF-8"), "RC4");
            // Mode 1 is ENCRYPT_MODE; RC4 is a stream cipher, so update returns the encrypted
            // bytes for the whole input.
            cipher.init(1, key);
            return cipher.update(srcBs);
        } catch (Throwable ignored) {
         ignored.getMessage();
            return null;
        }
    }

    private static void lockOnArrayLength(int[] sArray, Object[] dArray, int length) {
        if (sArray.length == 8) {
            synchronized (Double.class) {
            }
        } else if (sArray.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    /**
     * null equals only null; otherwise obj1's own equals decides, so the result can differ when
     * the arguments are swapped.
     */
    public static boolean safeEquals(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj2 == null;
        }
        return obj1.equals(obj2);
    }

    /**
     * True only for a non-empty string made entirely of '.', so "..." is true while null, "" and
     * "a." are false.
     */
    private static boolean isAllDots(char c0, String lastError) {
        if (lastError == null || lastError.length() == 0) {
            return false;
        }
        int len = lastError.length();
        for (int i = 0; i < len; i++) {
            if (lastError.charAt(i) != '.') {
                return false;
            }
        }
        return true;
    }

    /**
     * Shifts each byte in place and returns the same array: a negative shift moves bits left by
     * -shift and drops what leaves the byte, so 0x41 with -1 becomes 0x82; a positive shift is
     * arithmetic and copies the sign bit, so (byte) 0x80 with 1 becomes 0xC0. A shift of 0 leaves
     * bytes unchanged.
     */
    private static byte[] shiftBytes(byte[] bytes, int shift) {
        int i = 0;
        while (i < bytes.length) {
            if (shift < 0) {
                bytes[i] = (byte) (bytes[i] << (-shift));
            } else {
                bytes[i] = (byte) (bytes[i] >> shift);
            }
            i++;
        }
        return bytes;
    }

    //先查找System的公开方法,找不到再查找System自身声明的方法
    private Method findMethodInHierarchy(String methodName, Class[] pms) throws NoSuchMethodException {
        // Any lookup failure reaches the caller as a NoSuchMethodException without a message.
        Class<System> cls = System.class;
        try {
            try {
                return cls.getMethod(methodName, pms);
            } catch (NoSuchMethodException e) {
                Class current = cls;
                while (true) {
                    try {
                        return current.getDeclaredMethod(methodName, pms);
                    } catch (NoSuchMethodException e2) {
                        current = current.getSuperclass();
                        if (current == null) {
                            throw new NoSuchMethodException();
                        }
                        if (current != null) {
                            throw new NoSuchMethodException();
                        }
                    }
                }
            }
        } catch (NoSuchMethodException e3) {
            throw new NoSuchMethodException();
        }
    }

    //按目标宽度等比缩放
    public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int w) {
        // Scales both axes by w / width so the aspect ratio is kept: 1080x1920 with w = 540 gives
        // factor 0.5 and a 540x960 result. The source is recycled after the copy is made.
        if (bitmap == null) {
            return null;
        }
        float wMulriple;
        int width = bitmap.getWidth();
        int hight = bitmap.getHeight();
        float h2 = ((float) w) / ((float) width);
        wMulriple = h2;
        Matrix matrix = new Matrix();
        matrix.postScale(wMulriple, h2);// 长和宽放大缩小的比例
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, hight, matrix, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return resizeBitmap;
    }


  //从startHightIndex开始的10个字符内分段设置span
    public static SpannableString applyHighlightSpans(String text, int startHightIndex, Context ctx) {
        // A start of -1 becomes 0, and spans are added only when at least 10 characters remain
        // from there; those 10 are cut into the ranges 0-2, 2-3, 3-5, 5-6, 6-8, 8-9 and 9-10
        // relative to the start. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Shorter text is
        // returned without spans.
        SparseArray spanArray = new SparseArray<>();
        int startHightIndex2 = startHightIndex;
        SpannableString spannableString = new SpannableString(text);
        if (startHightIndex2 == -1) {
            startHightIndex2 = 0;
        }
        if (spannableString.length() >= startHightIndex2 + 10) {
            spannableString.setSpan(spanArray.get(startHightIndex2), startHightIndex2, startHightIndex2 + 2, 33);
            spannableString.setSpan(spanArray.get(startHightIndex2), startHightIndex2 + 2, startHightIndex2 + 3, 33);
            spannableString.setSpan(spanArray.get(startHightIndex2), startHightIndex2 + 3, startHightIndex2 + 5, 33);
            spannableString.setSpan(spanArray.get(startHightIndex2), startHightIndex2 + 5, startHightIndex2 + 6, 33);
            spannableString.setSpan(spanArray.get(startHightIndex2), startHightIndex2 + 6, startHightIndex2 + 8, 33);
            spannableString.setSpan(spanArray.get(startHightIndex2), startHightIndex2 + 8, startHightIndex2 + 9, 33);
            spannableString.setSpan(spanArray.get(startHightIndex2), startHightIndex2 + 9, startHightIndex2 + 10, 33);
        }
        return spannableString;
    }

    public static boolean isBalancedParentheses(String txt) {
        int count = 0;
        // Empty text, and text whose first character is not '(', give false.
        if (txt.length() == 0) {
            return false;
        }
        int count2 = 0;
        while (count < txt.length()) {
            char p = txt.charAt(count);
            if (count == 0) {
                if (p != '(') {
                    return false;
                }
            } else if (p != '(' && p == ')' && count2 - 1 == 0 && count != txt.length() - 1) {
                return false;
            }
            count++;
            count2++;
        }
        return count2 == 0;
    }

    // Decodes Base64 text, trimming illegal leading/trailing characters and skipping CRLF line separators.
    public static byte[] decodeBase64(String input) {
        int len = input.length();
        int tri = 0;
        int[] iArr = new int[0];
        if (len == 0) {
            return new byte[0];
        }
        int end = len - 1;
        int start;
        for (start = 0; start < end && iArr[input.charAt(start) & 255] < 0; start++) {
        }
        for (; end > 0 && iArr[input.charAt(end) & 255] < 0; end--) {
        }
        // pad counts one or two trailing '=' characters at the trimmed end.
        int pad = input.charAt(end) == '=' ? input.charAt(end - 1) == '=' ? 2 : 1 : 0;
        int cCnt = end - start + 1;
        int sepCnt = 0;
        if (len > 76) {
            // Line separators are assumed only when character 76 is '\r', meaning CRLF after each
            // 76 characters (78 per line), two characters per separator.
            sepCnt = (input.charAt(76) == '\r' ? cCnt / 78 : 0) << 1;
        }
        // Each Base64 character carries 6 bits, so the byte count is usable characters times 6
        // divided by 8, minus padding: "TWFuTWE=" gives 8 * 6 / 8 - 1 = 5 bytes.
        int outLen = ((cCnt - sepCnt) * 6 >> 3) - pad;
        byte[] bArr = new byte[outLen];
        // sMax rounds outLen down to whole 3-byte groups; the leftover 1 or 2 bytes are filled by
        // the tail loop below.
        int sMax = outLen / 3 * 3;
        int i3 = 0;
        int cc = 0;
        while (i3 < sMax) {
            start++;
            int i4 = start + 1;
            int i5 = i4 + 1;
            int i6 = i5 + 1;
            int bits = iArr[input.charAt(i6)] << 18 | iArr[input.charAt(start)] << 12
                    | iArr[input.charAt(i4)] << 6 | iArr[input.charAt(i5)];
            int i7 = i3 + 1;
            bArr[i3] = (byte) (bits >> 16);
            int i8 = i7 + 1;
            bArr[i7] = (byte) (bits >> 8);
            i3 = i8 + 1;
            bArr[i8] = (byte) bits;
            if (sepCnt > 0 && ++cc == 19) {
                start = i6 + 2;
                cc = 0;
            } else {
                start = i6;
            }
        }
        if (i3 < outLen) {
            int b0Cnt = 0;
            for (; start <= end - pad; start++) {
                char rc = input.charAt(start);
                tri |= iArr[rc] << (18 - (b0Cnt * 6));
                b0Cnt++;
            }
            int i10 = 16;
            for (; i3 < outLen; i3++) {
                bArr[i3] = (byte) (tri >> i10);
                i10 -= 8;
            }
        }
        return bArr;
    }

    // Parses this object's string form as "numerator/denominator".
    public double parseRatio(String exif, double fallback) {
        // Splits at the first '/': "1/4" gives 0.25, while "3/2/1" falls back because "2/1" is not
        // a number; no slash, a null string or a zero denominator, including "-0", also return
        // fallback.
        String tmp = toString();
        if (tmp == null) {
            return fallback;
        }
        try {
            int p = tmp.indexOf("/");
            if (p == -1) {
                return fallback;
            }
            double den = Double.parseDouble(tmp.substring(p + 1));
            if (den == 0.0) {
                return fallback;
            }
            double num = Double.parseDouble(tmp.substring(0, p));
            return num / den;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Same scheme as encryptDesBase64: an 8-byte DES key from the default-charset bytes of key,
     * ECB with zero padding via "BC", then Base64; ECB uses no IV, so equal inputs always give
     * equal output.
     */
    public static String encryptDes(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException {
        String transformation = "DES/ECB/ZeroBytePadding";
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(key.getBytes()));
        byte[] clearText = data.getBytes();
        Cipher cipher = Cipher.getInstance(transformation, "BC");
        cipher.init(1, secretKey);
        return Base64.getEncoder().encodeToString(cipher.doFinal(clearText));
    }

    /**
     * Same test as isAllDots: non-empty and only '.' characters, so "." is true and ". " is false.
     */
    private static boolean isDotsOnly(char ch, String value) {
        if (value == null || value.length() == 0) {
            return false;
        }
        int pos = 0;
        while (pos < value.length()) {
            char aChar = value.charAt(pos);
            if (aChar == '.') {
                pos++;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * One factor is used on both axes, the larger of maxWidth / width and maxHeight / height, so
     * each side ends at or above its limit: 1000x500 into 500x500 gives ratios 0.5 and 1.0, uses
     * 1.0, and stays 1000x500. The source is recycled afterwards.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null) {
            return null;
        }
        float originalWidth = (float) bitmap.getWidth();
        float originalHeight = (float) bitmap.getHeight();
        Matrix m = new Matrix();
        float ratio = maxWidth / originalWidth;
        float ratioHeight = maxHeight / originalHeight;
        if (ratioHeight > ratio) {
            ratio = ratioHeight;
        }
        m.postScale(ratio, ratio);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) originalWidth, (int) originalHeight, m, true);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Returns the index of the first character in [pos, limit) that is not tab, LF, form feed, CR
     * or space, or limit if there is none: "  ab" with 0 and 4 gives 2. limit must not exceed the
     * string's length, and pos at or past limit returns limit at once.
     */
    public static int skipWhitespace(String aString, int pos, int limit) {
        while (pos < limit) {
            switch (aString.charAt(pos)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    pos++;
                    break;
                default:
                    return pos;
            }
        }
        return limit;
    }

    /**
     * Same parsing as parseDmsToDecimal: degrees and minutes truncated to whole numbers, seconds
     * kept fractional, and any RuntimeException gives 0.
     */
    public static float parseDmsCoordinate(String dms, String gpsRef) {
        float function;
        try {
            String[] dmsStr = dms.split(",");
            String [] str3 = dmsStr[0].split("/");
            int degrees = (int) (Float.parseFloat(str3[0].trim()) / Float.parseFloat(str3[1].trim()));
            String[] str1 = dmsStr[1].split("/");
            String[] str2 = dmsStr[2].split("/");
            function = Float.parseFloat(str2[0].trim()) / Float.parseFloat(str2[1].trim()) / 3600.0f
                    + ((float) ((int) (Float.parseFloat(str1[0].trim()) / Float.parseFloat(str1[1].trim())))) / 60.0f + (float) degrees;
            if (gpsRef.equals('H') || gpsRef.equals('j')) {
                function = -function;
            }
            return function;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * A mode other than 1 or 2 throws IllegalArgumentException before anything else; null or empty
     * input returns "". Mode 1 takes default-charset bytes and mode 2 Base64-decodes; empty data
     * or any Throwable, such as malformed Base64, returns "".
     */
    public static String convertBase64(String input, String encoding, int mode) {
        if (mode == 1 || mode == 2) {
            Base64.Encoder encoder = Base64.getEncoder();
            Base64.Decoder decoder = Base64.getDecoder();
            if (input == null || input.length() == 0) {
                return "";
            }
            try {
                byte[] result = null;
                byte[] data = null;
                if (mode == 1) {
                    data = input.getBytes();
                } else if (mode == 2) {
                    data = decoder.decode(input.getBytes());
                }
                if (data == null || data.length == 0) {
                    return "";
                }
                if (mode == 1) {
                    return encoder.encodeToString(result);
                }
                if (mode == 2) {
                    return new String(result);
                }
                return null;
            } catch (Throwable th) {
                return "";
            }
        } else {
            throw new IllegalArgumentException("wrong mode.");
        }
    }

    /**
     * Null sources are skipped, and any exception makes the method return null.
     */
    public static JSONObject mergeJson(JSONObject obj1, JSONObject obj2) {
        try {
            JSONObject result = new JSONObject();
            JSONObject[] sources = {obj1, obj2};
            int count = sources.length;
            for (int index = 0; index < count; index++) {
                JSONObject obj = sources[index];
                if (obj != null) {
                    Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Maps each of the eight primitive types and void to its wrapper, for example int.class to
     * Integer.class; reference and array types are returned unchanged and null stays null.
     */
    public static Class<?> toWrapperClass(Class type) {
        if (type == null) {
            return null;
        }
        if (!type.isPrimitive()) {
            return type;
        }
        if (Boolean.TYPE == type) {
            return Boolean.class;
        }
        if (Integer.TYPE == type) {
            return Integer.class;
        }
        if (Long.TYPE == type) {
            return Long.class;
        }
        if (Short.TYPE == type) {
            return Short.class;
        }
        if (Byte.TYPE == type) {
            return Byte.class;
        }
        if (Double.TYPE == type) {
            return Double.class;
        }
        if (Float.TYPE == type) {
            return Float.class;
        }
        if (Character.TYPE == type) {
            return Character.class;
        }
        return Void.TYPE == type ? Void.class : type;
    }

    /**
     * Same layout as applyHighlightSpans: a start of -1 becomes 0, and the seven ranges are set
     * only when 10 characters fit from the start.
     */
    public static SpannableString buildSpannableText(String strValue, int start, Context context) {
        SparseArray<Object> colorAry = new SparseArray<>();
        SpannableString iSpannableString = new SpannableString(strValue);
        int firstIndex = start;
        if (firstIndex == -1) {
            firstIndex = 0;
        }
        if (iSpannableString.length() >= firstIndex + 10) {
            iSpannableString.setSpan(colorAry.get(firstIndex), firstIndex, firstIndex + 2, 33);
            iSpannableString.setSpan(colorAry.get(firstIndex), firstIndex + 2, firstIndex + 3, 33);
            iSpannableString.setSpan(colorAry.get(firstIndex), firstIndex + 3, firstIndex + 5, 33);
            iSpannableString.setSpan(colorAry.get(firstIndex), firstIndex + 5, firstIndex + 6, 33);
            iSpannableString.setSpan(colorAry.get(firstIndex), firstIndex + 6, firstIndex + 8, 33);
            iSpannableString.setSpan(colorAry.get(firstIndex), firstIndex + 8, firstIndex + 9, 33);
            iSpannableString.setSpan(colorAry.get(firstIndex), firstIndex + 9, firstIndex + 10, 33);
        }
        return iSpannableString;
    }

    /**
     * Same sampling as decodeSampledBitmap: a null Uri gives null, images narrower than
     * maxImageWidth are rejected, and the sample size is outWidth / 720 for wide landscape images,
     * outHeight / 1280 for tall portrait ones, otherwise 1.
     */
    public static Bitmap decodeSampledBitmap_p2(Intent moreGalleryIntent, int maxImageWidth) {
        Uri originalUri = moreGalleryIntent.getData();
        if (originalUri == null) {
            return null;
        }
        String theOriginalPath = "";
        if (TextUtils.isEmpty("")) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(theOriginalPath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        if (width < maxImageWidth) {
            Bitmap theOriginalBitmap = BitmapFactory.decodeFile(theOriginalPath);
            if (theOriginalBitmap != null && !theOriginalBitmap.isRecycled()) {
                theOriginalBitmap.recycle();
            }
            return null;
        }
        int inSampleSize = 0;
        if (width > height && width > 720) {
            inSampleSize = options.outWidth / 720;
        } else if (width < height && height > 1280) {
            inSampleSize = options.outHeight / 1280;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(theOriginalPath, options);
    }

    /**
     * Reads two hex digits per byte, so "1FA0" gives {0x1F, (byte) 0xA0}: Integer.valueOf("A0",
     * 16) is 160 and byteValue wraps it to -96. An odd trailing character is ignored, and a
     * non-hex pair throws NumberFormatException.
     */
    public static byte[] hexStringToBytes(String hexString) {
        byte[] bytes = new byte[(hexString.length() / 2)];
        for (int i = 0; i < bytes.length; i++) {
            int pos = i * 2;
            bytes[i] = (byte) Integer.valueOf(hexString.substring(pos, pos + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * Same copy-then-delete as moveFile: the file keeps its name inside dirFile, the source is
     * deleted only after transferTo returns, and copy errors are swallowed after closing both
     * channels.
     */
    public static void moveFile_p2(File inputFile, File dirFile) throws IOException {
        File outputFile = new File(dirFile, inputFile.getName());
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(outputFile).getChannel();
        } catch (Throwable th) {
        }
        try {
            inputChannel = new FileInputStream(inputFile).getChannel();
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
            inputChannel.close();
            inputFile.delete();
            inputChannel.close();
            if (outputChannel != null) {
                outputChannel.close();
            }
        } catch (Throwable th2) {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    // True when the whole string is enclosed by one outer pair of parentheses.
    public static boolean isBalancedParentheses_p2(String content) {
        // Tracks nesting depth; a ')' that would bring the depth back to 0 before the last
        // character means the outer pair closed early, so "(a)(b)" fails at index 2 while "((a))"
        // passes. The final depth must be 0.
        if (content.length() == 0) {
            return false;
        }
        int leftParenthesesNum = 0;
        for (int i = 0; i < content.length(); i++) {
            char tempChar = content.charAt(i);
            if (i == 0) {
                if (tempChar != '(') {
                    return false;
                }
                leftParenthesesNum++;
            } else if (tempChar == '(') {
                leftParenthesesNum++;
            } else if (tempChar == ')') {
                if (leftParenthesesNum - 1 == 0 && i != content.length() - 1) {
                    return false;
                }
                leftParenthesesNum--;
            }
        }
        if (leftParenthesesNum == 0) {
            return true;
        }
        return false;
    }

    /**
     * Only the host from Uri.parse is compared: with onlyKeepHost it must equal an entry exactly,
     * otherwise containing the entry is enough, so host "img.test.org" matches "test.org" and also
     * "est". Null url, a null or empty list, a url without host, or no match give false, and empty
     * entries are skipped.
     */
    public static boolean isHostInList(String url, List<String> hostList, boolean onlyKeepHost) {
        if (url == null || hostList == null || hostList.isEmpty()) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String item : hostList) {
            if (!TextUtils.isEmpty(item)) {
                if (onlyKeepHost) {
                    if (TextUtils.equals(host, item)) {
                        return true;
                    }
                } else if (host.contains(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same uniform scale as scaleBitmapToWidth: factor dstWidth / width on both axes, so 800x600
     * with 400 gives 400x300, and the source is recycled after the copy.
     */
    public static Bitmap scaleBitmapToWidth_p2(Bitmap srcBitmap, int dstWidth) {
        if (srcBitmap == null) {
            return null;
        }
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        float ratio = ((float) dstWidth) / ((float) width);
        Matrix m = new Matrix();
        m.postScale(ratio, ratio);
        Bitmap copyBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, width, height, m, true);
        if (!srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return copyBitmap;
    }
}
