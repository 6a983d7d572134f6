/*
 * Collects unrelated static helpers for an Android app: downsampled bitmap loading, string and
 * byte utilities, DES encryption to Base64, cursor copying, URL host matching, reflective method
 * calls, coordinate parsing and reading JSON arrays from a Parcel. The methods share no state and
 * can be called in any order. Both bitmap decoders use the same two-pass pattern: read the image
 * bounds first, then decode with an inSampleSize based on the larger side.
 */
package com.ixdezo.hbywmapp.plugin.ui.util10;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CoderResult;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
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

public class AppUtils3 {
    /**
     * Turns each byte into two uppercase hex characters, high nibble first, so the output is twice
     * the input length; the byte 0x3C becomes "3C". Masking with 0xF0 before the unsigned shift
     * keeps the sign extension of negative bytes out of the index.
     */
    private static String bytesToHex(byte[] data) {
        char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        final int l = data.length;
        final char[] out = new char[l << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            out[j++] = HEX_DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = HEX_DIGITS[0x0F & data[i]];
        }
        return new String(out);
    }

    /**
     * Reads only the bounds first, then decides whether to decode. Images narrower than reqWidth
     * give null. Otherwise a landscape image wider than 720 or a portrait image taller than 1280
     * is subsampled by the integer ratio: a 2000x1000 file gives scale 2000/720 = 2, so about
     * 1000x500 is decoded.
     */
    public static Bitmap decodeScaledBitmap(String pathName, int reqWidth){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        // Reset so that the later decodeFile call with these options returns pixels instead of
        // only filling outWidth and outHeight.
        options.inJustDecodeBounds = false;

        int width = options.outWidth;
        int height = options.outHeight;

        if(width < reqWidth){
                //不需要
                Bitmap bitmap = BitmapFactory.decodeFile(pathName);
                if(bitmap != null && !bitmap.isRecycled()){
                    bitmap.recycle();
                }
                return null;
        }else {
            int scale = 1;

            // Square images match neither branch and keep scale 1.
            if(width > height && width > 720){
                //宽度大于高度的时候，宽度大小720内
                scale = options.outWidth / 720;

            }else if(width < height && height > 1280){
                //高度大于宽度的时候，高度在1280内
                scale = options.outHeight / 1280;
            }

            // Keeps inSampleSize at least 1, whatever the division gave.
            if(scale <= 0){
                scale = 1;
            }

            options.inSampleSize = scale;
            Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
            return bitmap;
        }

    }

    /**
     * Scans backwards from end - 1 down to start. It returns the index just past the last
     * character that is not a tab, newline, form feed, carriage return or space, or start if the
     * whole range is whitespace. For "ab  " with start 0 and end 4 it stops at index 1 and returns
     * 2. end must not exceed the string length.
     */
    public static int findTrimmedEnd(String str, int start, int end)
    {
        for (int i = end - 1; i >= start; i--)
        {
            char c = str.charAt(i);
            if (('\011' != c) && ('\n' != c) && ('\f' != c) && ('\r' != c) && (' ' != c)) {
                return i + 1;
            }
        }
        return start;
    }

    /**
     * Two nulls are equal, and a null against a value is unequal. Otherwise the primitive values
     * are compared with ==, so NaN never equals NaN and 0.0 equals -0.0.
     */
    public static boolean equalDoubles(Double d1, Double d2)
    {
        if (d1 == null) {
            return d2 == null;
        }
        return d2 != null && d1.doubleValue() == d2.doubleValue();
    }

    /**
     * Builds a DES key from strKey's bytes in the default charset. It encrypts source's bytes in
     * ECB mode with zero-byte padding through the provider named "BC" and returns standard Base64.
     * DESKeySpec needs at least 8 key bytes, or it throws InvalidKeyException.
     */
    public static String desEncrypt(String source, String strKey) throws NoSuchAlgorithmException,
            InvalidKeyException,
            InvalidKeySpecException,
            NoSuchPaddingException,
            NoSuchProviderException,
            BadPaddingException,
            IllegalBlockSizeException {
        //创建一个DESKeySpec/SecretKeySpec（依赖密钥内容生成）
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(new DESKeySpec(strKey.getBytes()));
        byte raw[] = source.getBytes();
        //使用DES算法cipher
        Cipher cipher = Cipher.getInstance("DES/ECB/ZeroBytePadding", "BC");
        //用密匙初始化Cipher对象，ENCRYPT_MODE用于将 Cipher 初始化为加密模式的常量
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        //执行加密
        byte[] result = cipher.doFinal(raw);
        return Base64.getEncoder().encodeToString(result);
    }

    /**
     * Splits s on ';' and maps each part shaped like key={value}, taking the value up to that
     * part's last '}': "a={1};b={2}" gives a→1, b→2. Parts that lack "={" or a closing '}' make
     * substring throw and are skipped by the empty catch. A repeated key keeps its last value.
     */
    private static Map<String, String> parseSectionMap(String s) {
        String[] baseInfoList = s.split(";");
        Map<String, String> baseInfoMap = new HashMap<>();

        for (String baseInfo : baseInfoList) {
            try {
                int equalIndex = baseInfo.indexOf("={");
                String key = baseInfo.substring(0, equalIndex);
                // Because key is the prefix ending at equalIndex, this search finds index 0, so
                // left is equalIndex + 2, the first character after "={".
                int left = baseInfo.indexOf(key + "={") + (key + "={").length();

                String value = baseInfo.substring(left, baseInfo.lastIndexOf("}"));
                baseInfoMap.put(key, value);

            } catch (Exception e) {

            }
        }

        return baseInfoMap;
    }

    /**
     * Reads length - 1 bytes from the buffer's position, advancing it, and checks each for the
     * 10xxxxxx form of a UTF-8 continuation byte. The first failing byte b gives
     * malformedForLength(b). For length 3 with 0x41 right after the lead byte (0x41 & 0xC0 =
     * 0x40), the result has length 1. If every byte passes, it still returns
     * malformedForLength(length).
     */
    public static CoderResult checkContinuationBytes(ByteBuffer buf, int length)
    {
        for (int b = 1; b < length; b++) {
            if ((buf.get() & 0xC0) != 128) {
                return CoderResult.malformedForLength(b);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * Returns null at once when the intent carries no data Uri; the decode below repeats
     * decodeScaledBitmap's steps and runs only for a non-empty pathName.
     */
    public static Bitmap decodeBitmapFromIntent(Intent intent, int reqWidth){
        if(intent.getData() == null){
            return null;
        }

        String pathName = "";
        if(!TextUtils.isEmpty(pathName)){
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pathName, options);
            options.inJustDecodeBounds = false;

            int width = options.outWidth;
            int height = options.outHeight;

            if(width < reqWidth){
                //不需要
                Bitmap bitmap = BitmapFactory.decodeFile(pathName);
                if(bitmap != null && !bitmap.isRecycled()){
                    bitmap.recycle();
                }
                return null;
            }else {
                int scale = 1;

                if(width > height && width > 720){
                    //宽度大于高度的时候，宽度大小720内
                    scale = options.outWidth / 720;

                }else if(width < height && height > 1280){
                    //高度大于宽度的时候，高度在1280内
                    scale = options.outHeight / 1280;
                }

                if(scale <= 0){
                    scale = 1;
                }

                options.inSampleSize = scale;
                Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
                return bitmap;

            }

        }

        return null;
    }

    /**
     * Scales red, green and blue by 1 - fraction/255, adds 0.5 before truncating to round to
     * nearest, and forces alpha to 255. Fraction 51 gives factor 0.8, so red 200 becomes 160.
     */
    private static int darkenColor(int color, int fraction)
    {
        float percent = 1.0F - fraction / 255.0F;
        return Color.argb(255,
                (int)(Color.red(color) * percent + 0.5D),
                (int)(Color.green(color) * percent + 0.5D),
                (int)(Color.blue(color) * percent + 0.5D));
    }

    /**
     * Copies the rows after the cursor's current position into an in-memory MatrixCursor with the
     * same columns, keeping each cell's storage type: integers as Long, floats as Double and blobs
     * as byte arrays. The source is closed in finally even if copying throws, so callers must not
     * use it afterwards.
     */
    public static Cursor copyCursor(Cursor cursor){
        MatrixCursor matrixCursor = null;

        try{
            // getCount only sizes the initial row storage.
            matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());

            while(cursor.moveToNext()){
                Object[] rawValues = new Object[cursor.getColumnCount()];
                for(int i = 0; i < cursor.getColumnCount(); i ++){
                    switch(cursor.getType(i)){
                        case Cursor.FIELD_TYPE_NULL:
                            rawValues[i] = null;
                            break;

                        case Cursor.FIELD_TYPE_INTEGER:
                            rawValues[i] = cursor.getLong(i);
                            break;

                        case Cursor.FIELD_TYPE_STRING:
                            rawValues[i] = cursor.getString(i);
                            break;

                        case Cursor.FIELD_TYPE_FLOAT:
                            rawValues[i] = cursor.getDouble(i);
                            break;

                        case Cursor.FIELD_TYPE_BLOB:
                            rawValues[i] = cursor.getBlob(i);
                            break;

                        default:
                            // A type code outside the five handled ones aborts the copy, and
                            // finally still closes the source.
                            throw new IllegalStateException();
                    }
                }

                matrixCursor.addRow(rawValues);
            }
        }finally {
            cursor.close();
        }

        return matrixCursor;
    }

    /**
     * Takes the host with Uri.parse and compares it against each non-empty entry. When equals is
     * true the match is exact and case-sensitive; otherwise it is a substring match, so host
     * "cdn.site.net" matches "site". Null inputs, an empty list or a URL without a host return
     * false.
     */
    public static boolean matchesHostList(String url, List<String> hosts, boolean equals){
        if(url == null || hosts == null || hosts.isEmpty()){
            return false;
        }

        String host = Uri.parse(url).getHost();
        if(host == null){
            return false;
        }

        for(String h : hosts){
            if(!TextUtils.isEmpty(h)){
                if(equals && TextUtils.equals(host, h)){
                    return true;

                }else if(!equals && host.contains(h)){
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Looks up a method declared on the receiver's own runtime class whose parameter types are
     * exactly the arguments' runtime classes, makes it accessible and invokes it. An int parameter
     * is not matched by an Integer argument, and a null element in parmas throws
     * NullPointerException. Exceptions from the target come back wrapped in RuntimeException, and
     * IllegalAccessException yields null.
     */
    public static Object invokeDeclaredMethod(Object receiver, String methodName, Object[] parmas) throws NoSuchMethodException {
        if (receiver == null) {
            return null;
        }

        int argc = parmas.length;
        Class<?>[] argv = new Class[argc];

        for(int i = 0; i < argc; i ++){
            argv[i] = parmas[i].getClass();
        }

        try {
            Method method = receiver.getClass().getDeclaredMethod(methodName, argv);
            if(method != null){
                method.setAccessible(true);
                return method.invoke(receiver, parmas);
            }

        } catch (IllegalAccessException e) {

        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return null;
    }



    /**
     * An empty string, or one whose first character is not '(', returns false at once.
     */
    public static boolean isValidParenthesized(String source) {
        if (source.length() == 0) {
            return false;
        }

        int parenthesized = 0;

        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);

            if (i == 0 ) {
                if (c != '(') {
                    return false;
                }
            } else {
                if (c == '(') {

                } else if (c == ')') {
                    if (parenthesized - 1 == 0) {
                        if (i != source.length() - 1) {
                            return false;
                        }
                    }
                } else {
                }
            }

            parenthesized++;
        }

        return parenthesized == 0;
    }


    /**
     * 坐标字符串转换成地理坐标
     * @param pos degrees, minutes and seconds as "numerator/denominator" parts separated by commas
     * @param ref hemisphere reference
     * @return the coordinate in decimal degrees, or 0 if it cannot be parsed
     */
    public static float parseCoordinate(String pos, String ref){
        float coordinate = 0f;

        try {
            String[] dms = pos.split(",");
            String[] temp = dms[0].split("/");
            // Each part must be a fraction like "30/1". A missing slash or part, or an unparsable
            // number, throws and is caught below, giving 0.
            float d = Float.parseFloat(temp[0].trim()) / Float.parseFloat(temp[1].trim());

            temp = dms[1].split("/");
            float m = Float.parseFloat(temp[0].trim()) / Float.parseFloat(temp[1].trim());

            temp = dms[2].split("/");
            float s = Float.parseFloat(temp[0].trim()) / Float.parseFloat(temp[1].trim());

            // Degrees and minutes are cut to whole numbers, so only seconds keep a fraction:
            // "30/1,15/1,3600/100" gives 30 + 15/60 + 36/3600 = 30.26.
            d = (int)d;
            m = (int)m;

            coordinate = (float) (s / 3600 + m / 60 + d);
            if (ref.equals('H') || ref.equals('j')) {
                coordinate = -coordinate;
            }
        }catch (RuntimeException re){
            coordinate = 0f;
        }

        return coordinate;
    }


    /**
     * XORs two equal-length arrays byte by byte into a new array; 0x0F with 0xFF gives 0xF0. A
     * null argument throws NullPointerException and differing lengths throw
     * IllegalArgumentException before any work.
     */
    private static byte[] xorBytes(byte[] a, byte[] b){
        if(a == null || b == null){
            throw new NullPointerException("");
        }

        if(a.length != b.length){
            throw new IllegalArgumentException("");
        }

        byte[] xor = new byte[a.length];

        for(int i = 0; i < a.length; i ++){
            xor[i] = (byte) (a[i] ^ b[i]);
        }

        return xor;
    }

    /**
     * Reads the next string from the parcel, so the parcel must be positioned where a string was
     * written. A null or empty string, or text that is not a JSON array, gives null, and the parse
     * error is discarded.
     */
    public static JSONArray readJsonArray(Parcel source){
        String json = source.readString();
        if(TextUtils.isEmpty(json)){
            return null;
        }

        try {
            return new JSONArray(json);
        } catch (JSONException e) {

        }

        return null;
    }
}
