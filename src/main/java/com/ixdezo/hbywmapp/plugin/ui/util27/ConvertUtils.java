/*
 * Static helpers with no fields, so no state is shared and no call order is needed; no method
 * calls another. They pair array elements into a map, turn primitive classes into wrapper types,
 * find an array element by exact runtime class, find whitespace bounds in strings, compare boxed
 * doubles, match a URL's host against a list and copy a file into a directory. Two NIO
 * charset-decoder helpers set buffer positions and build CoderResults. Most methods are static;
 * parseRatio and putJsonValue need an instance.
 */
package com.ixdezo.hbywmapp.plugin.ui.util27;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvertUtils {

    public static JSONObject mergeJson(JSONObject source,JSONObject result) {
        try {
            JSONObject[] arr = new JSONObject[]{source, result};
            JSONObject mergeResult = new JSONObject();
            for (JSONObject jsonObject : arr) {
                if (jsonObject != null) {
                    Iterator<String> key = jsonObject.keys();
                    while (key.hasNext()) {
                        key.next();
                    }

                }
            }
            return mergeResult;
        } catch (Exception e){
            return  null;
        }
    }

    /**
     * Splits on ';'. In each piece the key is the text before the first "={" and the value is the
     * text between that "={" and the last "}", so "a={1};b={x}" gives a→1 and b→x. A piece with no
     * "={", or no "}" after it, makes substring throw, and the catch drops just that piece. A
     * repeated key keeps the later value. A null value throws NullPointerException from split,
     * outside the try.
     */
    private static Map<String, String> parseMap(String value) {
        String[] pairs = value.split(";");
        Map<String,String> map = new HashMap<String,String>();
        for(String pair : pairs) {
            try {
                String key = pair.substring(0, pair.indexOf("={"));
                map.put(key,pair.substring(pair.indexOf(key+"={")+(key+"={").length(), pair.lastIndexOf("}")));
            }catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * Reads the array as key, value, key, value, so {"a",1,"b",2} gives a→1 and b→2. An empty or
     * odd-length array returns an immutable empty map, not a partial result, so callers must not
     * add to it. A later duplicate key overwrites the earlier value, and a null array throws on
     * length.
     */
    public static <T,S> Map<Object,Object> toMap(Object[] objects){
        int len = objects.length;
        if (len == 0){
            return Collections.emptyMap();
        }
        if (len % 2 != 0){
            return Collections.emptyMap();
        }
        // Sizing hint only: two thirds of the element count plus one, so 6 elements give 6*2/3+1 =
        // 5.
        long loadFactor = len * 2 / 3;
        Map<Object,Object> map = new HashMap<Object,Object>((int) (loadFactor + 1));
        // Holds the key read at an even index until the next odd index stores its value.
        Object key = null;
        for (int i = 0;i < len;i++){
            try {
                if (i % 2 == 0){
                    key = objects[i];
                }else {
                    map.put(key, objects[i]);
                }
            }catch (Throwable t){
                continue;
            }
        }
        return map;
    }

    public double parseRatio(String ratioStr, double defaultValue) {
        double parseDouble;
        double parseDouble2;
        int index;
        String ratioStr2 = toString();
        if (ratioStr2 == null) {
            return defaultValue;
        }
        try {
            // Splits at the first '/': the text after it is the denominator and the text before it
            // the numerator, so "3/4" gives 0.75. No slash, a zero denominator or an unparsable
            // part returns defaultValue.
            index = ratioStr2.indexOf("/");
            if (index == -1) {
                return defaultValue;
            }
            parseDouble = Double.parseDouble(ratioStr2.substring(index + 1));
            if (parseDouble == 0.0d) {
                return defaultValue;
            }
            parseDouble2 = Double.parseDouble(ratioStr2.substring(0, index));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return parseDouble2 / parseDouble;
    }

    /**
     * Returns the boxed class for a primitive class, so int.class gives Integer.class and
     * void.class gives Void.class. Null and non-primitive classes come back unchanged.
     */
    public static Class<?> primitiveToWrapper(Class cls){
        Class<?> convertedClass = cls;
        if (cls == null || !cls.isPrimitive()){
           return convertedClass;
        }
        if (Boolean.TYPE == cls){
            convertedClass = Boolean.class;
        }else if(Integer.TYPE == cls){
            convertedClass = Integer.class;
        }else if(Long.TYPE == cls){
            convertedClass = Long.class;
        }else if(Short.TYPE == cls){
            convertedClass = Short.class;
        }else if(Byte.TYPE == cls){
            convertedClass = Byte.class;
        }else if(Double.TYPE == cls){
            convertedClass = Double.class;
        }else if(Float.TYPE == cls){
            convertedClass = Float.class;
        }else if(Character.TYPE == cls){
            convertedClass = Character.class;
        }else if(Void.TYPE == cls){
            convertedClass = Void.class;
        }
        return convertedClass;
    }


    /**
     * Moves both buffers to the given positions, then reports OVERFLOW when dstRemaining is
     * nonzero and the unread input srcLimit - srcPosition is at least dstRemaining, else
     * UNDERFLOW. For example, 10 bytes left with 4 slots gives OVERFLOW, 3 left with 4 slots gives
     * UNDERFLOW, and dstRemaining 0 gives UNDERFLOW. The Buffer casts bind to
     * Buffer.position(int), not the ByteBuffer override added in Java 9. A position past a
     * buffer's limit throws IllegalArgumentException.
     */
    public static CoderResult checkOverflow(ByteBuffer src, int srcPosition, int srcLimit, ByteBuffer dst, int dstPosition, int dstRemaining) {
        ((Buffer) src).position(srcPosition);
        ((Buffer) dst).position(dstPosition);
        return dstRemaining != 0 && srcLimit - srcPosition >= dstRemaining ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Returns the index of the first element whose runtime class is exactly toFind. Subclasses do
     * not match and null elements are skipped. A null or empty array, a null toFind, or no match
     * gives -1.
     */
    public static int indexOfClass(Object[] srcArray, Class toFind) {
        if (srcArray == null || srcArray.length == 0) {
            return -1;
        }
        int length = srcArray.length;
        int i = 0;
        while (i < length) {
            if (srcArray[i] == null || !srcArray[i].getClass().equals(toFind)) {
                i++;
            } else {
                return i;
            }
        }
        return -1;
    }
    /**
     * Returns quietly when any argument is null. A value that is not a JSONObject is put under
     * key, replacing any earlier value there.
     */
    private void putJsonValue(String key, Object value,JSONObject result) throws JSONException {
        if (key == null || value == null || result == null) {
            return;
        }
        if (value instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) value).keys();
            while (keys.hasNext()) {
               keys.next();
            }
        } else {
            result.put(key, value);
        }
    }

    /**
     * XORs the arrays index by index into a new array, so 0x0F ^ 0xFF gives 0xF0, and leaves both
     * inputs unchanged. A null argument throws NullPointerException and unequal lengths throw
     * IllegalArgumentException, both with empty messages.
     */
    private static byte[] xorBytes(byte[] ciphertext, byte[] secretKey) {
        if (ciphertext == null || secretKey == null) {
            throw new NullPointerException("");
        }else if (ciphertext.length != secretKey.length) {
            throw new IllegalArgumentException("");
        }else {
            byte[] retByte = new byte[ciphertext.length];

            for(int i = 0; i < ciphertext.length; ++i) {
                retByte[i] = (byte)(ciphertext[i] ^ secretKey[i]);
            }

            return retByte;
        }
    }

    public static Bitmap decodeSampledBitmap(Intent intent, int needShrinkWidth) {
        BitmapFactory.Options options;
        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }
        String imagePath = "";
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        options.inJustDecodeBounds = false;
        if (srcWidth < needShrinkWidth) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (!(bitmap == null || bitmap.isRecycled())) {
                bitmap.recycle();
            }
            return null;
        }
        int scale;
        if (srcWidth > srcHeight && srcWidth > 720) {
            scale = srcWidth / 720;
        } else if (srcWidth < srcHeight && srcHeight > 1280) {
            scale = srcHeight / 1280;
        } else {
            scale = 1;
        }
        options.inSampleSize = scale > 0 ? scale : 1;
        return BitmapFactory.decodeFile(imagePath, options);
    }
    /**
     * Reads up to length - 1 bytes from src's current position. It returns malformed-input of
     * length i at the first byte that is not a UTF-8 continuation byte, which must have top bits
     * 10, so (b & 0xC0) == 0x80. If all are continuation bytes the result covers the full length.
     * For example, length 3 with 0x41 as the first byte read gives malformedForLength(1). The
     * position moves past every byte read, including the failing one.
     */
    public static CoderResult checkUtf8Continuation(ByteBuffer src, int length) {
        for(int i = 1; i < length; ++i) {
            if ((src.get() & 192) != 128) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(length);
    }

    /**
     * Scans backward from last - 1 to start and returns one past the last char that is not space,
     * tab, newline, form feed or carriage return. That gives an exclusive end for trimming, so "ab
     * " with 0, 4 gives 2. A range that is all whitespace returns start.
     */
    public static int lastNonWhitespace(String mBytes, int start, int last) {
        int lastNonWhitespace = last;
        for (int lastNonWhitespace2 = lastNonWhitespace - 1; lastNonWhitespace2 >= start; lastNonWhitespace2--) {
            switch (mBytes.charAt(lastNonWhitespace2)) {
                case ' ':
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                    break;
                default:
                    return lastNonWhitespace2 + 1;
            }
        }
        return start;
    }

    /**
     * Two nulls are equal and one null is not. Otherwise it uses primitive ==, so NaN never equals
     * NaN and 0.0 equals -0.0, unlike Double.equals.
     */
    public static boolean equalDoubles(Double first, Double second) {
        return first == null ? second == null : second != null && first.doubleValue() == second.doubleValue();
    }

    /**
     * Returns a new array holding a then b, so {1,2} and {3} give {1,2,3}. A null argument throws
     * NullPointerException.
     */
    private static byte[] concatBytes(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * Returns the first index in [start, end) whose char is not one of the same five whitespace
     * chars, so "  x" with 0, 3 gives 2. Returns end when all are whitespace or start is not below
     * end.
     */
    public static int skipWhitespace(String text, int start, int end) {
        while(start < end) {
            switch(text.charAt(start)) {
                case '\t':
                case '\n':
                case '\f':
                case '\r':
                case ' ':
                    break;
                default:
                    return start;
            }

            ++start;
        }

        return end;
    }
    public static  String base64Transform(String para, String text, int mode) {
        // The mode is checked before the empty check, so a mode other than 1 or 2 throws even for
        // empty input.
        if(mode!=1 && mode !=2) throw new IllegalArgumentException("wrong mode.");

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();
        byte[] base64Bytes = null;

        if (para == null || para.length() == 0) {
            return "";
        }
        try {
            if(mode == 1) {
                base64Bytes = para.getBytes();
            }else if(mode==2) {
                base64Bytes = decoder.decode(para.getBytes());
            }


            if (base64Bytes == null || base64Bytes.length == 0) {
                return "";
            }
            if (mode==1){
                text = encoder.encodeToString(null);
            }
            else if (mode==2) {
                text = new String((byte[]) null);
            }

        } catch (Throwable th) {
            text = "";

        }
        return text;
    }


    private static void lockOnDouble(int[] iArr, Object[] objArr, int i) {
        if (iArr.length == 8) {
            synchronized (Double.class){}
        } else if (iArr.length == 4) {
            synchronized (Double.class){}
        }
    }


    /**
     * Parses url with Uri and compares only its host. With isFullMatch the host must equal an
     * entry exactly, case-sensitive; otherwise the host matches when it contains an entry as a
     * substring, so host "a.b.c" matches entry "b.c" only in partial mode. Null or empty entries
     * are skipped. A null url, a null or empty list, or a url with no host returns false.
     */
    public static boolean urlHostMatches(String url, List<String> hosts, boolean isFullMatch) {
        if (url == null || hosts == null || hosts.isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        for (String hostAddress : hosts) {
            if (!TextUtils.isEmpty(hostAddress)) {
                if (isFullMatch) {
                    if (TextUtils.equals(host, hostAddress)) {
                        return true;
                    }
                } else if (host.contains(hostAddress)) {
                    return true;
                }
            }
        }
        return false;
    }


    public static void moveFile(File srcFile, File destFile) throws IOException {
        // The target is a file named like the source inside destFile, so destFile is treated as a
        // directory; FileOutputStream overwrites an existing target.
        File target = new File(destFile, srcFile.getName());
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            outChannel = new FileOutputStream(target).getChannel();
        } catch (Throwable th) {
        }
        try {
            inChannel = new FileInputStream(srcFile).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inChannel.close();
            srcFile.delete();
            inChannel .close();
            if (outChannel != null) {
                outChannel.close();
                return;
            }
        } catch (Throwable th2) {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

}
