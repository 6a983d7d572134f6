/*
 * Stateless helpers, nearly all static, for bitmap scaling, compression and color math, building
 * JSON, maps and joined strings, reflection, text spans, hex, Base64 and RC4 conversion, and
 * parsing degree/minute/second strings. Several pairs do the same work under different names,
 * sometimes with slightly different edge cases. The class holds no fields and no method calls
 * another, so each can be used alone in any order. compressBitmap recycles the bitmap it receives,
 * which passes ownership to it. Most failures become a return value such as null, an empty string,
 * an empty map or 0, though invokeMethod, hexToBytes and trimEnd let exceptions escape.
 */
package com.ixdezo.hbywmapp.plugin.ui.util12;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CoderResult;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class MiscUtils {

    /**
     * Null-safe and based on Float.compare, so NaN equals NaN and 0.0f is not equal to -0.0f.
     */
    public static boolean equalFloats(Float left, Float right) {
        if (left == null) return (right == null);
        return ((right != null) && (Float.compare(left, right) == 0));
    }

    private static void syncDoubleLock(int[] values, Object[] args, int index) {
        if (values.length == 8) {
            synchronized (Double.class) {
            }
        } else if (values.length == 4) {
            synchronized (Double.class) {
            }
        }
    }
    
    /**
     * Returns the MD5 digest of v's default-charset bytes as 32 lowercase hex characters. Each
     * byte is masked to 0..255 and left-padded to two digits.
     */
    public static final String md5Hex(String v) throws NoSuchAlgorithmException {
        MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
        localMessageDigest.update(v.getBytes());
        byte[] arrayOfByte = localMessageDigest.digest();
        StringBuilder localStringBuilder = new StringBuilder();
        int k = arrayOfByte.length;
        for (int j = 0; j < k; j++) {
            String str = Integer.toHexString(arrayOfByte[j] & 0xFF);
            while (str.length() < 2) {
                str = "0".concat(str);
            }
            localStringBuilder.append(str);
        }
        return localStringBuilder.toString();
    }
    
    public static Bitmap loadScaledBitmap(Intent intent, int width) {
        
        BitmapFactory.Options newopts = new BitmapFactory.Options();
        Bitmap bitmap = null;
        int option = 1;
        
        String picturePath = "";
        
        if (intent.getData() == null) {
            return null;
        }
        
        if(picturePath.isEmpty()) {
            return null;
        }
        
        newopts.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(picturePath, newopts);
        newopts.inJustDecodeBounds = false;
        
        int w = newopts.outWidth, h = newopts.outHeight;
        
        if (w < width) {
            bitmap = BitmapFactory.decodeFile(picturePath);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            
            return null;
        }
        
        if (w > h && w > 720) {
            option = (int) (newopts.outWidth / 720);
        } else if (w < h && h > 1280) {
            option = (int) (newopts.outHeight / 1280);
        } else {
            option = 1;
        }
        
        if (option <= 0)
            option = 1;
        
        newopts.inSampleSize = option;
        bitmap = BitmapFactory.decodeFile(picturePath, newopts);
        
        return bitmap;
    }
    
    private static int blendColorWithAlpha(int color, int alpha) {
        // Scales every RGB channel by 1 - alpha/255, which darkens toward black as alpha rises,
        // rounds each channel by adding 0.5, and returns an opaque color. The alpha channel of
        // color is ignored. Example: 0xFF8040 with alpha 128 uses a factor of about 0.498, which
        // gives 127, 64 and 32, so the result is 0xFF7F4020.
        float alphaF = 1 - (float) alpha / 255;
        float red = ((color >> 16) & 0xFF) * alphaF;
        float green = ((color >> 8) & 0xFF) * alphaF;
        float blue = (color & 0xFF) * alphaF;
        return 0xFF000000 | (int) (red + 0.5) << 16 | (int) (green + 0.5) << 8 | (int) (blue + 0.5);
    }
    
    /**
     * Samples pixels from the bottom row (y = height - 1), sums each ARGB channel, divides every
     * sum by the bitmap width and packs the four averages back into one int.
     */
    public static final int averageBottomRowColor(Bitmap bitmap) {
        
        int alphaTotal = 0;
        int redTotal = 0;
        int greenTotal = 0;
        int blueTotal = 0;

        int rows = bitmap.getHeight() - 1;
        int cols = bitmap.getWidth();
        int maxCol = cols - 1;
        
        for (int i = 0; i < maxCol; i++) {

            int pixel = bitmap.getPixel(i, rows);

            alphaTotal += (pixel & 0xff000000) >> 24;
            redTotal += (pixel & 0x00ff0000) >> 16;
            greenTotal += (pixel & 0x0000ff00) >> 8;
            blueTotal += (pixel & 0x000000ff);
        }
        
        int alpha = alphaTotal / cols;
        int red = redTotal / cols;
        int green = greenTotal / cols;
        int blue = blueTotal / cols;
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * Parameter types are taken from each argument's runtime class, so the lookup needs an exact
     * declared signature. An Integer argument never matches an int parameter, and only methods
     * declared on the instance's own class are found, not inherited ones. setAccessible lets
     * private methods run. A null instance returns null, a null element in args throws
     * NullPointerException, NoSuchMethodException propagates, and an exception thrown by the
     * target is rethrown wrapped in RuntimeException.
     */
    public static Object invokeMethod(Object instance, String name, Object[] args) throws NoSuchMethodException {
        
        Method methodToInvoke = null;
        Object returnValue = null;

        if (instance == null)
            return null;

        Class[] parameterTypes = new Class[args.length];
        for (int j = 0; j < parameterTypes.length; j++)
            parameterTypes[j] = args[j].getClass();

        try {
            methodToInvoke = instance.getClass().getDeclaredMethod(name, parameterTypes);
            if (methodToInvoke != null) {
                methodToInvoke.setAccessible(true);
                returnValue = methodToInvoke.invoke(instance, args);
            }
        } catch (IllegalAccessException ex) {
            
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getTargetException());
        }

        return returnValue;
        
    }
    
    private Method findMethod(String name, Class<?>[] parameterTypes) throws NoSuchMethodException {
        Class<?> cls = System.class;
        try {
            return System.class.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            while (true) {
                try {
                    return cls.getDeclaredMethod(name, parameterTypes);
                } catch (NoSuchMethodException exc) {
                    cls = cls.getSuperclass();
                    if (cls == null) {
                        throw new NoSuchMethodException();
                    } else if (cls != null) {
                        throw new NoSuchMethodException();
                    }
                }
            }
        }
    }

    /**
     * Sets both buffer positions, then returns OVERFLOW when size is non-zero and max - pos is at
     * least size. Otherwise it returns UNDERFLOW.
     */
    public static CoderResult checkBufferOverflow(ByteBuffer src, int pos,
                                                  int max, ByteBuffer dst, int pos2, int size) {
        ((Buffer) src).position(pos);
        ((Buffer) dst).position(pos2);
        return ((size != 0) && (max - pos >= size)) ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }
    
    /**
     * Joins with bare commas and no spaces, so [3, 14, 15] gives "3,14,15". A null list returns
     * null, an empty list returns "", and a null element throws NullPointerException when it is
     * unboxed.
     */
    public static String joinIntegers(List<Integer> integers) {
        
        if (integers == null)
            return null;
        
        int len = integers.size();

        if(len == 0)
            return "";

        StringBuilder builder = new StringBuilder();
        String random = null;

        for(int i=0; i < len; i++) {
            random = Integer.toString(integers.get(i));
            builder.append(random);

            if (i < len-1)
                builder.append(",");
        }

        return builder.toString();
    }

    /**
     * Same matching rules as matchesHost: exact equality when exactly is true, substring
     * containment otherwise. Null or empty entries are skipped.
     */
    public static boolean urlHostMatches(String url, List<String> hosts, boolean exactly) {
        if (url == null ||hosts == null || hosts.isEmpty())
            return false;

        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) return false;

        for (String match : hosts) {
            if (!TextUtils.isEmpty(match)) {
                if (exactly) {
                    if (TextUtils.equals(host, match))
                        return true;
                } else {
                    if (host.contains(match))
                        return true;
                }
            }
        }

        return false;
    }

    public static boolean equalDoubles(Double left, Double right) {
        // Compares primitive values with ==, so NaN never equals NaN and 0.0 equals -0.0. This is
        // the opposite of the Float.compare rule used by the float helpers.
        if (left == null) return (right == null);
        return ((right != null) && (left.doubleValue() == right.doubleValue()));
    }

    public static JSONObject mergeJson(JSONObject a, JSONObject b) {
        try {
            JSONObject merged = new JSONObject();
            JSONObject[] objs = new JSONObject[] { a, b };
            for (JSONObject obj : objs) {
                if (obj != null) {
                    Iterator<String> keys = obj.keys();
                    while (keys.hasNext()) {
                        keys.next();
                    }
                }
            }
            return merged;
        } catch (Exception e) { }
        return null;
    }

    /**
     * Reads the array as key, value, key, value. Empty or odd-length input returns the immutable
     * Collections.emptyMap(), so callers must not put into the result. A later pair with an equal
     * key overwrites an earlier one. Example: {"a", 1, "b", 2} gives {a=1, b=2}, with an initial
     * capacity of 4 * 2 / 3 + 1 = 3.
     */
    public static<T, S> Map<Object, Object> buildMap(Object[] data) {
        int size = data.length;
        if (size == 0) {
            return Collections.emptyMap();
        }
        
        if (size % 2 != 0) return Collections.emptyMap();

        int capacity = (size * 2) / 3 + 1;
        HashMap<Object, Object> map = new HashMap<>(capacity);

        Object tmp = null;
        for (int index = 0; index < size; index ++) {
            try {
                if (index % 2 == 0) {
                    tmp = data[index];
                    continue;
                }

                map.put(tmp, data[index]);
            } catch (Throwable ignored) { }
        }

        return map;
    }

    public static SpannableString buildStyledText(String text, int score, Context context) {
        SparseArray<Object> spans = new SparseArray<>();
        SpannableString spannableString = new SpannableString(text);
        int index = score == -1 ? 0 : score;
        int count = spannableString.length();
        if (count < index + 10) {
            return spannableString;
        } else {
            spannableString.setSpan(spans.get(index), index, index + 2, 33);
            spannableString.setSpan(spans.get(index), index + 2, index + 3, 33);
            spannableString.setSpan(spans.get(index), index + 3, index + 5, 33);
            spannableString.setSpan(spans.get(index), index + 5, index + 6, 33);
            spannableString.setSpan(spans.get(index), index + 6, index + 8, 33);
            spannableString.setSpan(spans.get(index), index + 8, index + 9, 33);
            spannableString.setSpan(spans.get(index), index + 9, index + 10, 33);
            return spannableString;
        }
    }

    public double parseFraction(
        final String pNumber,
        final double pNaN)
    {
        final String numberString = this.toString();

        if (numberString == null) {
            return pNaN;
        }

        // Only the first slash splits the text. Everything after it must parse as one double, so
        // "6/3/1" ends in NumberFormatException and returns pNaN.
        final int divisionIndex = numberString.indexOf("/");

        if (divisionIndex == -1) {
            return pNaN;
        }

        try {
            final double denominator = Double.parseDouble(numberString.substring(divisionIndex + 1));

            // The denominator is parsed and checked before the numerator, so a zero denominator
            // returns pNaN instead of producing infinity or NaN from the division.
            if (denominator == 0) {
                return pNaN;
            }

            final double numerator = Double.parseDouble(numberString.substring(0, divisionIndex));

            // Example: "3/4" gives 3.0 / 4.0 = 0.75.
            return numerator / denominator;
        } catch (final NumberFormatException e) {
            return pNaN;
        }
    }

    /**
     * Uses exact class equality, so subclass instances do not match and null elements are skipped.
     * Example: {"a", 1, 2} with Integer.class returns 1. A null or empty array, or no match,
     * returns -1.
     */
    public static int indexOfClass(
        Object[] pArray,
        @SuppressWarnings("rawtypes") Class pClass)
    {
        if ((pArray == null) || pArray.length == 0) {
            return -1;
        }

        for (int i = 0, num = pArray.length; i < num; i++) {
            if ((pArray[i] != null) && pArray[i].getClass().equals(pClass)) {
                return i;
            }
        }

        return -1;
    }

    public static JSONObject mergeJson_p2(
        final JSONObject pJsonObject,
        final JSONObject pJsonObjectOthers)
    {
        try {
            final JSONObject json = new JSONObject();
            final JSONObject[] array = {pJsonObject, pJsonObjectOthers};

            for (final JSONObject o : array) {
                if (o == null) {
                    continue;
                }

                @SuppressWarnings("unchecked")
                final Iterator<String> iterator = o.keys();

                while (iterator.hasNext()) {
                    final String key = iterator.next();
                }
            }

            return json;
        } catch (final Exception ex) {
            return null;
        }
    }

    /**
     * Produces the same output as joinIntegers: null gives null, empty gives "", elements are
     * separated by commas, and a null element throws NullPointerException.
     */
    public static String joinIntegers_p2(final List<Integer> values) {
        if (values == null) {
            return null;
        }

        final int len = values.size();

        if (len == 0) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();

        for (int i = 0; i < len; i++) {
            sb.append(Integer.toString(values.get(i).intValue()));

            if (i < len - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    /**
     * The loop checks the size before each re-encode, so encoding stops at the first quality that
     * fits or at quality 0, whichever comes first. The stream is reset before each pass because
     * compress appends. The caller's bitmap is recycled before the bytes are returned.
     */
    public static byte[] compressBitmap(
        Bitmap bitmap,
        long maxLength)
    {
        if (bitmap != null) {
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bs);

            while ((quality > 0) && (bs.toByteArray().length > maxLength)) {
                bs.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bs);
            }

            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return bs.toByteArray();
        } else {
            return null;
        }
    }

    public static void moveFile(
        File absolutePath,
        File path)
        throws IOException
    {
        // The destination keeps the source's name inside path. If the output stream cannot be
        // opened, the later transfer fails inside the second try, and the source is neither moved
        // nor deleted.
        final File newFile = new File(path, absolutePath.getName());
        FileChannel inFileChannel = null;
        FileChannel outFileChannel = null;

        try {
            outFileChannel = new FileOutputStream(newFile).getChannel();
        } catch (final Throwable throwable) {
        }

        try {
            inFileChannel = new FileInputStream(absolutePath).getChannel();
            inFileChannel.transferTo(0, inFileChannel.size(), outFileChannel);
            inFileChannel.close();
            absolutePath.delete();
            inFileChannel.close();

            if (outFileChannel != null) {
                outFileChannel.close();
            }
        } catch (final Throwable throwable) {
            if (inFileChannel != null) {
                inFileChannel.close();
            }

            if (outFileChannel != null) {
                outFileChannel.close();
            }
        }
    }

    /**
     * Key and data are both encoded as UTF-8. RC4 is a stream cipher, so the output has as many
     * bytes as the input: "abc" gives 3 bytes. Any failure, including a rejected key, is caught
     * and returns null instead of throwing the declared exceptions.
     */
    public static byte[] rc4Encrypt(
        String key,
        String data)
        throws GeneralSecurityException, IOException
    {
        try {
            final byte[] input = data.getBytes("UTF-8");
            final Cipher c = Cipher.getInstance("RC4");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "RC4"));

            return c.update(input);
        } catch (final Throwable throwable) {
            throwable.getMessage();

            return null;
        }
    }

    // Parses a hex string into bytes, two digits per byte
    public static byte[] hexToBytes(String hexStr) {
        // Upper- or lowercase digits both parse. An odd final character is dropped, and any
        // non-hex pair throws NumberFormatException.
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = Integer.valueOf(hexStr.substring(2 * i, 2 * i + 2), 16)
                    .byteValue();
        }
        return result;
    }

    public static SpannableString highlightSpans(
        String content,
        int index,
        Context c)
    {
        SparseArray<ForegroundColorSpan> cs = new SparseArray<>();
        SpannableString sp = new SpannableString(content);

        // -1 is treated as the start of the text. Styling happens only when at least index + 10
        // characters exist, and the seven ranges are 2, 1, 2, 1, 2, 1 and 1 characters wide.
        if (index == -1) {
            index = 0;
        }

        if (sp.length() >= (index + 10)) {
            sp.setSpan(cs.get(index), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(cs.get(index), index + 2, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(cs.get(index), index + 3, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(cs.get(index), index + 5, index + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(cs.get(index), index + 6, index + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(cs.get(index), index + 8, index + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(cs.get(index), index + 9, index + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return sp;
    }

    public static <T, S> Map<Object, Object> arrayToMap(Object[] pKeyedArray) {
        // A null array throws NullPointerException here, before any other check.
        final int length = pKeyedArray.length;

        // nothing to do?
        if (length == 0) {
            return Collections.emptyMap();
        }

        // bad input
        if ((length % 2) != 0) {
            return Collections.emptyMap();
        }

        // Example: 6 elements, which are three pairs, give an initial capacity of 6 * 2 / 3 + 1 =
        // 5.
        final Map<Object, Object> result = new HashMap<Object, Object>((length * 2 / 3) + 1);
        Object currentKey = null;

        // for the whole array...
        for (int i = 0, arrayLength = length; i < arrayLength; i++) {
            try {
                // for even indices, assign keys
                if ((i % 2) == 0) {
                    currentKey = pKeyedArray[i];

                    continue;
                }

                // assign value to key
                result.put(currentKey, pKeyedArray[i]);
            } catch (final Throwable t) {
            }
        }

        return result;
    }

    public static Bitmap decodeScaledBitmap(Intent data,int max) {
        if (data.getData() == null) {
            return null;
        }

        String tempPhotoPath = "";

        if (TextUtils.isEmpty(tempPhotoPath)) {
            return null;
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(tempPhotoPath, opts);
        opts.inJustDecodeBounds = false;

        int outWidth = opts.outWidth;
        int outHeight = opts.outHeight;

        if (outWidth < max) {
            Bitmap bitmap = BitmapFactory.decodeFile(tempPhotoPath);

            if ((bitmap != null) && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return null;
        }

        int ratio = 1;

        if ((outWidth > outHeight) && (outWidth > 720)) {
            ratio = opts.outWidth / 720;
        } else if ((outWidth < outHeight) && (outHeight > 1280)) {
            ratio = opts.outHeight / 1280;
        }

        opts.inSampleSize = (ratio > 0) ? ratio : 1;

        return BitmapFactory.decodeFile(tempPhotoPath, opts);
    }

    /**
     * Emits two uppercase hex digits per byte, the high nibble from v >>> 4 and the low nibble
     * from v & 0xF. For example, {0x0A, (byte) 0xFF} becomes "0AFF".
     */
    private static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };
        char[] hexChars = new char[bytes.length * 2];

        for (int j = 0; j < bytes.length; j++) {
            final int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[(j * 2) + 1] = hexArray[v & 0xF];
        }

        return new String(hexChars);
    }

    /**
     * Parses the URL's host with Uri and tests it against each non-empty entry. When exactly is
     * false, any substring match counts. A null url, a null or empty list, or a URL without a host
     * returns false.
     */
    public static boolean matchesHost(
        String url,
        List<String> hosts,
        boolean exactly)
    {
        if ((url == null) || (hosts == null) || hosts.isEmpty()) {
            return false;
        }

        Uri uri = Uri.parse(url);
        final String host = uri.getHost();

        if (host == null) {
            return false;
        }

        for (String h : hosts) {
            if (TextUtils.isEmpty(h)) {
                continue;
            }

            if (exactly) {
                if (TextUtils.equals(host, h)) {
                    return true;
                }
            } else if (host.contains(h)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Two nulls are equal and one null is unequal. Otherwise Float.compare decides, so NaN matches
     * NaN.
     */
    public static boolean equalsFloat(
        Float first,
        Float second)
    {
        if (first == null) {
            return second == null;
        }

        if (second == null) {
            return false;
        }

        return Float.compare(first, second) == 0;
    }

    public static String base64Convert(
        String content,
        String charset,
        int mode)
    {
        // The mode is checked before the null check, so a bad mode throws IllegalArgumentException
        // even for null content.
        if ((mode != 1) && (mode != 2)) {
            throw new IllegalArgumentException("wrong mode.");
        }

        Base64.Encoder encoder = Base64.getEncoder();
        Base64.Decoder decoder = Base64.getDecoder();

        if ((content == null) || (content.length() == 0)) {
            return "";
        }

        try {
            byte[] data = null;

            // Mode 1 Base64-encodes the default-charset bytes of content, so "hi" becomes "aGk=".
            // Mode 2 decodes Base64 text back to a string, so "aGk=" becomes "hi". Null or empty
            // content returns "", and so does a decoded result with no bytes.
            if (mode == 1) {
                data = content.getBytes();
            } else if (mode == 2) {
                data = decoder.decode(content.getBytes());
            }

            if ((data == null) || (data.length == 0)) {
                return "";
            }

            if (mode == 1) {
                return encoder.encodeToString(data);
            } else if (mode == 2) {
                return new String(data);
            }

            return null;
        } catch (final Throwable t) {
        }

        return "";
    }

    private static void emptySyncBlock(
        int[] primes,
        Object[] lockers,
        int key)
    {
        if (primes.length == 8) {
            synchronized (Double.class) {
            }
        } else if (primes.length == 4) {
            synchronized (Double.class) {
            }
        }
    }

    public static int trimEnd(
        String b,
        int off,
        int end)
    {
        // Scans backward from end - 1 down to off and returns the index just after the last
        // character that is not a tab, LF, FF, CR or space, so b.substring(off, result) is
        // right-trimmed. Example: "ab  " with off 0 and end 4 returns 2. An all-whitespace range
        // returns off. Other Unicode spaces are not trimmed, and an end past the string's length
        // throws StringIndexOutOfBoundsException.
        for (int i = end - 1; i >= off; i--) {
            int c = b.charAt(i);

            if ((c != '\t') && (c != '\n') && (c != '\f') && (c != '\r') && (c != ' ')) {
                return i + 1;
            }
        }

        return off;
    }

    /**
     * Same rule as checkBufferOverflow, with srcByteLen as the limit and dstByteLen as the size:
     * OVERFLOW only when dstByteLen is non-zero and srcByteLen - srcLimit is at least dstByteLen.
     */
    public static CoderResult checkOverflow(
        ByteBuffer src,
        int srcLimit,
        int srcByteLen,
        ByteBuffer dest,
        int dstLimit,
        int dstByteLen)
    {
        ((Buffer) src).position(srcLimit);
        ((Buffer) dest).position(dstLimit);

        return ((dstByteLen != 0) && ((srcByteLen - srcLimit) >= dstByteLen))
               ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    /**
     * Parses three comma-separated "numerator/denominator" rationals for degrees, minutes and
     * seconds. Degrees and minutes are truncated to whole numbers, while seconds keep their
     * fraction. Example: "40/1,26/1,4635/100" gives 40 + 26/60 + 46.35/3600, about 40.4462. A
     * missing part, unparsable text, or a null argument throws a RuntimeException that is caught
     * here, and 0.0f is returned.
     */
    public static float dmsToDecimal(
        String dmsString,
        String ref)
    {
        float decimal = 0.0f;

        try {
            String[] dms = dmsString.split(",");
            String[] degrees = dms[0].split("/");
            float degreeNumerator = Float.parseFloat(degrees[0].trim());
            float degreeDenominator = Float.parseFloat(degrees[1].trim());
            // Float division by a zero denominator gives infinity rather than an exception, and
            // the int cast then clamps it to Integer.MAX_VALUE.
            final int deg = (int)(degreeNumerator / degreeDenominator);

            String[] minutes = dms[1].split("/");
            float minuteNumerator = Float.parseFloat(minutes[0].trim());
            float minuteDenominator = Float.parseFloat(minutes[1].trim());
            final int min = (int)(minuteNumerator / minuteDenominator);

            String[] seconds = dms[2].split("/");
            float secondNumerator = Float.parseFloat(seconds[0].trim());
            float secondDenominator = Float.parseFloat(seconds[1].trim());
            float sec = secondNumerator / secondDenominator;

            decimal = (sec / 3600.0f) + (min / 60.0f) + deg;

            if ((ref.equals('H')) || (ref.equals('j'))) {
                decimal = -decimal;
            }
        } catch (final RuntimeException e) {
            return 0.0f;
        }

        return decimal;
    }
}
